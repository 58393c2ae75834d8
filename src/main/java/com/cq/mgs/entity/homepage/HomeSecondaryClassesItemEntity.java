/*
 * Holds a name and an image URL for one item and keeps both non-null. Every constructor and setter
 * passes its values through Kotlin's Intrinsics null checks, and the no-argument path fills both
 * fields with empty strings.
 */
package com.cq.mgs.entity.homepage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSecondaryClassesItemEntity {
    private String className;
    private String classImageUrl;
    public HomeSecondaryClassesItemEntity() {
        // Mask 3 is binary 11, so bits 1 and 2 are both set. The masked constructor therefore
        // replaces both null arguments with "" before the checking constructor runs.
        this(null, null, 3, null);
    }
    public HomeSecondaryClassesItemEntity(String className, String classImageUrl) {
        // Throws before any field is assigned if either argument is null, so a half-built object
        // is never left behind.
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(classImageUrl, "classImageUrl");
        this.className = className;
        this.classImageUrl = classImageUrl;
    }
    // Bits of mask select which arguments fall back to an empty string
    public HomeSecondaryClassesItemEntity(String className, String classImageUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : className, (mask & 2) != 0 ? "" : classImageUrl);
    }
    public final String getClassImageUrl() {
        return this.classImageUrl;
    }
    public final String getClassName() {
        return this.className;
    }
    public final void setClassImageUrl(String classImageUrl) {
        Intrinsics.checkNotNullParameter(classImageUrl, "<set-?>");
        this.classImageUrl = classImageUrl;
    }
    public final void setClassName(String className) {
        Intrinsics.checkNotNullParameter(className, "<set-?>");
        this.className = className;
    }
}
