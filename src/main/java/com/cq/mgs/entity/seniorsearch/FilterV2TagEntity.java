/*
 * Holds one selectable tag with a name, an ID and a selected flag that starts false.
 */
package com.cq.mgs.entity.seniorsearch;

public final class FilterV2TagEntity {

    /**
     * Strings start non-null, so the getters return a usable value until a setter stores null.
     */
    private String TagName = "";
    private String TagID = "";
    private boolean selected;

    public final String getTagName() {
        return this.TagName;
    }

    public final void setTagName(String tagName) {
        this.TagName = tagName;
    }

    public final String getTagID() {
        return this.TagID;
    }

    public final void setTagID(String tagID) {
        this.TagID = tagID;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
