/*
 * Holds the string codes that mark a ship file as an image ("1") or a video ("2").
 */
package com.cq.mgs.entity.ship;

public final class ShipFileTypes {
    public static final ShipFileTypes INSTANCE = new ShipFileTypes();

    public static final String TYPE_IMAGE = "1";//图片
    public static final String TYPE_VIDEO = "2";//视频

    private ShipFileTypes() {
    }
}
