/*
 * Holds a head image string and a list of sign times as strings. HeadImg starts empty and rejects
 * null, but SignTime starts null and its setter takes null, so getSignTime can return null.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SignEntity {

    private ArrayList<String> SignTime;
    private String HeadImg ="";

    public final String getHeadImg() {
        return this.HeadImg;
    }

    public final ArrayList<String> getSignTime() {
        return this.SignTime;
    }

    public final void setHeadImg(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.HeadImg = value;
    }

    public final void setSignTime(ArrayList<String> value) {
        this.SignTime = value;
    }
}
