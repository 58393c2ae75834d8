/*
 * Captures the generic type of a ProvinceAreaEntity list so Gson can parse the cached area JSON.
 */
package com.cq.mgs.h.address;

import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProvinceAreaTypeToken extends TypeToken<List<? extends ProvinceAreaEntity>> {
    ProvinceAreaTypeToken() {}
}
