/*
 * Two strings with getters only; neither has a default, so either reads null when unset.
 */
package com.cq.mgs.entity.homeclass;

/**
 * A second-level class: its name and image URL.
 */
public class ClassChildren {

    private String Name;
    private String ImgUrl;

    public String getName() {
        return Name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
