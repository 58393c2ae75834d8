/*
 * Describes one video and makes it Parcelable: its title, cover image, like count, ship name,
 * source URL, purchase flag and an attached product detail. writeToParcel and the Parcel
 * constructor handle the eight fields in the same fixed order, so a field added to one must be
 * added to the other at the same position. The nullable IsBuy goes through writeValue and
 * readValue, and ProductDetail goes through writeParcelable and readParcelable. Both pairs let
 * null survive the round trip.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

import com.cq.mgs.entity.productdetail.SandProductDetailEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoInfo implements Parcelable {
    /**
     * Android finds this creator through the static field named CREATOR and uses it to rebuild
     * VideoInfo instances from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private int ID;//	视频ID	int
    private String VideoTitle;//	视频标题	string
    private String ImageUrl;//	封面图URL地址	string
    private int LikesNum;//	 点赞数	int
    private String ShipName;// 	视频关联的船名	string
    //视频URL地址	string
    private String VideoSrc;
    // 	是否购买	bool
    private Boolean IsBuy;

    public final int getID() {
        return this.ID;
    }

    public final void setID(int id) {

        this.ID = id;
    }

    public final String getVideoTitle() {
        return this.VideoTitle;
    }

    public final void setVideoTitle(String videoTitle) {

        this.VideoTitle = videoTitle;
    }

    public final String getImageUrl() {
        return this.ImageUrl;
    }

    public final void setImageUrl(String imageUrl) {

        this.ImageUrl = imageUrl;
    }


    public final int getLikesNum() {
        return this.LikesNum;
    }

    public final void setLikesNum(int likesNum) {

        this.LikesNum = likesNum;
    }

    public final String getShipName() {
        return this.ShipName;
    }

    public final void setShipName(String shipName) {

        this.ShipName = shipName;
    }

    public final String getVideoSrc() {
        return this.VideoSrc;
    }

    public final void setVideoSrc(String videoSrc) {

        this.VideoSrc = videoSrc;
    }

    public final Boolean getIsBuy() {
        return this.IsBuy;
    }

    public final void setIsBuy(Boolean isBuy) {

        this.IsBuy = isBuy;
    }

    //商品详情

    private SandProductDetailEntity ProductDetail;


    public final SandProductDetailEntity getProductDetail() {
        return this.ProductDetail;
    }

    public final void setProductDetail(SandProductDetailEntity productDetail) {

        this.ProductDetail = productDetail;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeInt(this.ID);
        parcel.writeString(this.VideoTitle);
        parcel.writeString(this.ImageUrl);
        parcel.writeInt(this.LikesNum);
        parcel.writeString(this.ShipName);
        parcel.writeString(this.VideoSrc);
        // writeValue tags the value with its type, so a null IsBuy is written as a null marker
        // instead of failing on unboxing.
        parcel.writeValue(this.IsBuy);
        // A null ProductDetail is written as a null marker and reads back as null.
        parcel.writeParcelable(this.ProductDetail, flags);
    }

    public VideoInfo(Parcel parcel) {

        this.ID = parcel.readInt();
        this.VideoTitle = parcel.readString();
        this.ImageUrl = parcel.readString();
        this.LikesNum = parcel.readInt();
        this.ShipName = parcel.readString();
        this.VideoSrc = parcel.readString();
        // Boolean.TYPE is the primitive boolean class, so the loader passed here is null. A
        // Boolean value needs no loader to be read.
        Object isBuy = parcel.readValue(Boolean.TYPE.getClassLoader());
        // Anything other than a Boolean, including null, is stored as null.
        if (!(isBuy instanceof Boolean)) {
            isBuy = null;
        }

        this.IsBuy = (Boolean) isBuy;
        this.ProductDetail = (SandProductDetailEntity) parcel.readParcelable(SandProductDetailEntity.class.getClassLoader());
    }

    /**
     * Leaves every field at its default: 0 for ID and LikesNum and null for the rest.
     */
    public VideoInfo() {
    }

    public static final class CREATOR
            implements Parcelable.Creator<VideoInfo> {

        @Override
        public VideoInfo createFromParcel(Parcel parcel) {

            return new VideoInfo(parcel);
        }

        @Override
        public VideoInfo[] newArray(int size) {

            return new VideoInfo[size];
        }

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();

        }
    }

}
