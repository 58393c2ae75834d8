/*
 * Holds one string, read through getID; it is null unless set.
 */
package com.cq.mgs.entity.webview;

/**
 * Options a web page passes when it asks to open a product: the product ID.
 */
public class OptionsForOpen {

    private String ID;

    public String getID() {
        return ID;
    }
}
