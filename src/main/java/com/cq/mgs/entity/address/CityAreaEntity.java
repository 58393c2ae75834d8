/*
 * A city in the area tree, holding its districts as children. The list starts empty and
 * setChildren throws on null.
 */
package com.cq.mgs.entity.address;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CityAreaEntity extends BaseAreaBean {

    private ArrayList<DistrictAreaEntity> children = new ArrayList<>();

    /**
     * Returns the stored list itself, so a caller's changes alter this object.
     */
    public final ArrayList<DistrictAreaEntity> getChildren() {
        return this.children;
    }

    public final void setChildren(ArrayList<DistrictAreaEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.children = arrayList;
    }
}
