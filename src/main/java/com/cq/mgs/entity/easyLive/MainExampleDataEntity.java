/*
 * Holds an int image value and a text string; img starts at 0 and text starts empty rather than
 * null, though setText can still store null.
 */
package com.cq.mgs.entity.easyLive;

public final class MainExampleDataEntity {
    private int img;
    private String text = "";

    public final int getImg() {
        return this.img;
    }

    public final String getText() {
        return this.text;
    }

    public final void setImg(int img) {
        this.img = img;
    }

    public final void setText(String str) {
        this.text = str;
    }
}
