/*
 * One service listing: text content, image URL, tags and telephone number, each set and read
 * without validation. ServiceCleaningActivity reads the telephone to choose between dialling and
 * showing a message.
 */
package com.cq.mgs.entity.service;

public final class RenovationContentEntity {
    private String Content;
    private String ImgUrl;
    private String Tags;
    private String Tel;

    public final String getContent() {
        return this.Content;
    }

    public final String getImgUrl() {
        return this.ImgUrl;
    }

    public final String getTags() {
        return this.Tags;
    }

    public final String getTel() {
        return this.Tel;
    }

    public final void setContent(String str) {
        this.Content = str;
    }

    public final void setImgUrl(String str) {
        this.ImgUrl = str;
    }

    public final void setTags(String str) {
        this.Tags = str;
    }

    /**
     * A null telephone is treated as "no contact given"; an empty string is not.
     */
    public final void setTel(String str) {
        this.Tel = str;
    }
}
