/*
 * Carries a set of URL parts (scheme, host, port, path) plus four string values, and lets the
 * object be written to and read back from an Android Parcel. writeToParcel writes the fields in
 * one fixed order. The nested Creator reads them back in that same order and rebuilds the object
 * through the eight-argument constructor, so the two sides must always be changed together. Every
 * field is nullable, including the boxed port.
 */
package com.cq.mgs.entity.jpush;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlInvokeExtraEntity implements Parcelable {
  /**
   * Android finds the Parcelable factory through this public static field named CREATOR, so both
   * its name and its static placement are required.
   */
  public static final Parcelable.Creator<HtmlInvokeExtraEntity> CREATOR = new HtmlInvokeExtraEntity.Creator();
  private String Pid;
  private String Sku;
  private String StoreID;
  private String Type;
  private String host;
  private String path;
  /**
   * Boxed so that an absent port can be told apart from 0; the parcel format below keeps that
   * distinction.
   */
  private Integer port;
  private String scheme;

  public HtmlInvokeExtraEntity(String scheme, String host, Integer port, String path, String Type, String Pid, String Sku, String StoreID) {
    this.scheme = scheme;
    this.host = host;
    this.port = port;
    this.path = path;
    this.Type = Type;
    this.Pid = Pid;
    this.Sku = Sku;
    this.StoreID = StoreID;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getHost() {
    return this.host;
  }

  public final String getPath() {
    return this.path;
  }

  public final String getPid() {
    return this.Pid;
  }

  public final Integer getPort() {
    return this.port;
  }

  public final String getScheme() {
    return this.scheme;
  }

  public final String getSku() {
    return this.Sku;
  }

  public final String getStoreID() {
    return this.StoreID;
  }

  public final String getType() {
    return this.Type;
  }

  public final void setHost(String host) {
    this.host = host;
  }

  public final void setPath(String path) {
    this.path = path;
  }

  public final void setPid(String pid) {
    this.Pid = pid;
  }

  public final void setPort(Integer port) {
    this.port = port;
  }

  public final void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public final void setSku(String sku) {
    this.Sku = sku;
  }

  public final void setStoreID(String storeID) {
    this.StoreID = storeID;
  }

  public final void setType(String type) {
    this.Type = type;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Throws at once on a null parcel instead of failing partway through the writes.
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.scheme);
    parcel.writeString(this.host);
    Integer port = this.port;
    int portValue = 0;
    // a leading 1 marks a present port; a null port is written as a single 0
    if (port != null) {
      parcel.writeInt(1);
      portValue = port.intValue();
    }

    // For a port of 8080 the parcel gets 1 then 8080; for null it gets only 0, which is why the
    // reader reads a second int only when the first is non-zero.
    parcel.writeInt(portValue);
    parcel.writeString(this.path);
    parcel.writeString(this.Type);
    parcel.writeString(this.Pid);
    parcel.writeString(this.Sku);
    parcel.writeString(this.StoreID);
  }

  public static final class Creator implements Parcelable.Creator<HtmlInvokeExtraEntity> {
    @Override
    public final HtmlInvokeExtraEntity createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "in");
      String scheme = source.readString();
      String host = source.readString();
      Integer port;
      // A non-zero flag means a port value follows; reading the second int unconditionally would
      // shift every later string by one slot.
      if (source.readInt() != 0) {
        port = source.readInt();
      } else {
        port = null;
      }

      // Java evaluates arguments left to right, so these five reads fill path, Type, Pid, Sku and
      // StoreID in the order they were written.
      return new HtmlInvokeExtraEntity(scheme, host, port, source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
    }

    @Override
    public final HtmlInvokeExtraEntity[] newArray(int size) {
      return new HtmlInvokeExtraEntity[size];
    }
  }
}
