/*
 * Read-only holder for one ship's details: seven String fields with getters only and no setter or
 * constructor arguments. Any field never set reads as null, and a caller must parse sizes or
 * tonnage before doing arithmetic.
 */
package com.cq.mgs.entity.goods;

/**
 * Details of one big ship. The sizes and the tonnage come as text, as the server sends them.
 */
public class BoatEntityInfo {

    private String ShipName;
    private String Tonnage;
    private String LinkMan;
    private String LinkPhone;
    private String ShipLong;
    private String ShipWeigth;
    private String ShipHegight;

    public String getShipName() {
        return ShipName;
    }

    public String getTonnage() {
        return Tonnage;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public String getShipLong() {
        return ShipLong;
    }

    public String getShipWeigth() {
        return ShipWeigth;
    }

    public String getShipHegight() {
        return ShipHegight;
    }
}
