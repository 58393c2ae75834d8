/*
 * Getters only and final throughout, so callers can read a banner but can neither change nor
 * subclass it.
 */
package com.cq.mgs.entity.homepage;

/**
 * An activity banner: the image shown and the page opened on a tap. Both start as empty strings.
 */
public final class ActivityBannerEntity {
    private String ImgUrl = "";

    private String LinkUrl = "";

    public final String getImgUrl() {
        return ImgUrl;
    }

    public final String getLinkUrl() {
        return LinkUrl;
    }
}
