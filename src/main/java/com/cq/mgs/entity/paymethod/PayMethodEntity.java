/*
 * Holds one payment method's icon string, display name and icon resource id; the constructor and
 * setters keep both strings non-null by throwing NullPointerException on null.
 */
package com.cq.mgs.entity.paymethod;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayMethodEntity {

    private String icon;

    private String name;
    private int iconResID;

    public PayMethodEntity(String icon, String name, int iconResID) {
        // A null icon or name throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.name = name;
        this.iconResID = iconResID;
    }

    // Defaults: bit 1 -> icon, bit 2 -> name
    public PayMethodEntity(String str, String str2, int iconResID, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultsMask replaces icon with "" and bit 2 replaces name with "". For
        // example, mask 3 yields ("", "", iconResID). iconResID has no default.
        this((defaultsMask & 1) != 0 ? "" : str, (defaultsMask & 2) != 0 ? "" : str2, iconResID);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getIconResID() {
        return this.iconResID;
    }

    public final String getName() {
        return this.name;
    }

    public final void setIcon(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.icon = str;
    }

    public final void setIconResID(int iconResID) {
        this.iconResID = iconResID;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }
}
