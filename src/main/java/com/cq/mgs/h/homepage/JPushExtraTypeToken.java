/*
 * Gson type token used by VersionPresenter.handleJPush to parse push extras into JPushExtraEntity.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.jpush.JPushExtraEntity;
import com.google.gson.reflect.TypeToken;

public final class JPushExtraTypeToken extends TypeToken<JPushExtraEntity> {
    JPushExtraTypeToken() {
    }
}
