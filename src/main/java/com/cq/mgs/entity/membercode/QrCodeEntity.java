/*
 * Holds three strings, a bar code, a QR code and a head image, each starting empty; the setters
 * have no null check, so null can be stored.
 */
package com.cq.mgs.entity.membercode;

public final class QrCodeEntity {
  private String BarCode = "";
  private String HeadImg = "";
  private String QrCode = "";

  public final String getBarCode() {
    return this.BarCode;
  }

  public final String getHeadImg() {
    return this.HeadImg;
  }

  public final String getQrCode() {
    return this.QrCode;
  }

  public final void setBarCode(String value) {
    this.BarCode = value;
  }

  public final void setHeadImg(String value) {
    this.HeadImg = value;
  }

  public final void setQrCode(String value) {
    this.QrCode = value;
  }
}
