/*
 * Plain holder for a home menu entry; its fields start null and are read through getters.
 */
package com.cq.mgs.entity.geticon;

/**
 * One home menu icon. Action "App" marks an in-app target, any other action a web target; Value
 * holds the target in both cases.
 */
public class HomeMenuItem {

    private String Title;
    private String ImgSrc;
    private String Label;
    private String Action;
    private String Value;

    public String getTitle() {
        return Title;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public String getLabel() {
        return Label;
    }

    /**
     * Label is the only field with a setter, so it alone can be overwritten after the entry is
     * filled.
     */
    public void setLabel(String label) {
        Label = label;
    }

    public String getAction() {
        return Action;
    }

    public String getValue() {
        return Value;
    }
}
