/*
 * Final value holder that code here can set only through the two-argument constructor.
 */
package com.cq.mgs.entity.homepage;

/**
 * A banner: the image shown and the link opened on a tap. The no-argument constructor leaves both
 * as empty strings.
 */
public final class BannerEntity {
    private String ImgUrl = "";

    private String ImgLink = "";

    public BannerEntity() {
    }

    /**
     * Stores the arguments as given, so passing null replaces the empty-string default with null.
     */
    public BannerEntity(String imgUrl, String imgLink) {
        ImgUrl = imgUrl;
        ImgLink = imgLink;
    }

    public final String getImgUrl() {
        return ImgUrl;
    }

    public final String getImgLink() {
        return ImgLink;
    }
}
