/*
 * Three strings with getters only; any value the page leaves out reads as null, so check before
 * use.
 */
package com.cq.mgs.entity.webview;

/**
 * Options a web page passes when it asks to open a bulk ("sand") product: the product ID, its sku
 * and its store.
 */
public class SandProductWebEntity {

    private String ID;
    private String Sku;
    private String StoreID;

    public String getID() {
        return ID;
    }

    public String getSku() {
        return Sku;
    }

    public String getStoreID() {
        return StoreID;
    }
}
