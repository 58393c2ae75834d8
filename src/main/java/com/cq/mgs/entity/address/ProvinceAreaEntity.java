/*
 * Top level of the area tree: a province holding its cities as children. The list starts empty and
 * setChildren throws on null.
 */
package com.cq.mgs.entity.address;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProvinceAreaEntity extends BaseAreaBean {

    private ArrayList<CityAreaEntity> children = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<CityAreaEntity> getChildren() {
        return this.children;
    }

    public final void setChildren(ArrayList<CityAreaEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.children = arrayList;
    }
}
