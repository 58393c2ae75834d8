/*
 * Holds one comment entry, with its text, time, author head image and nickname, star rating, like
 * count and flag, shop reply and image list, and makes it Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in one shared order that differs from the declaration order. The
 * image list is created once and filled in place when read from a Parcel.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommentItemEntity implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    private String FlowID = "";
    private String Comment = "";
    private String AddTime = "";
    /**
     * LikesNum and Star are boxed Integers: they start at 0, but the setters and the Parcel
     * constructor can leave them null.
     */
    private Integer LikesNum = 0;
    private boolean IsLikes;
    private Integer Star = 0;
    private String ShopReviews = "";

    /**
     * ImgSrc starts as an empty list, and setImgSrc rejects null, so the field is never null.
     */
    private ArrayList<String> ImgSrc = new ArrayList<>();
    private String HeadImg = "";
    private String NickName = "";

    public CommentItemEntity() {
    }

    public final String getAddTime() {
        return this.AddTime;
    }

    public final String getComment() {
        return this.Comment;
    }

    public final String getFlowID() {
        return this.FlowID;
    }

    public final String getHeadImg() {
        return this.HeadImg;
    }

    /**
     * Returns the live list rather than a copy, so edits by the caller change this entity.
     */
    public final ArrayList<String> getImgSrc() {
        return this.ImgSrc;
    }

    public final boolean getIsLikes() {
        return this.IsLikes;
    }

    public final Integer getLikesNum() {
        return this.LikesNum;
    }

    public final String getNickName() {
        return this.NickName;
    }

    public final String getShopReviews() {
        return this.ShopReviews;
    }

    public final Integer getStar() {
        return this.Star;
    }

    public final void setAddTime(String str) {
        this.AddTime = str;
    }

    public final void setComment(String str) {
        this.Comment = str;
    }

    public final void setFlowID(String str) {
        this.FlowID = str;
    }

    public final void setHeadImg(String str) {
        this.HeadImg = str;
    }

    public final void setImgSrc(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.ImgSrc = arrayList;
    }

    public final void setIsLikes(boolean isLikes) {
        this.IsLikes = isLikes;
    }

    public final void setLikesNum(Integer num) {
        this.LikesNum = num;
    }

    public final void setNickName(String str) {
        this.NickName = str;
    }

    public final void setShopReviews(String str) {
        this.ShopReviews = str;
    }

    public final void setStar(Integer num) {
        this.Star = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentItemEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The reads follow writeToParcel exactly: FlowID, Comment, AddTime, HeadImg, NickName,
        // then Star, LikesNum, ShopReviews, the like flag and the image list. String fields read
        // as null stay null.
        this.FlowID = parcel.readString();
        this.Comment = parcel.readString();
        this.AddTime = parcel.readString();
        this.HeadImg = parcel.readString();
        this.NickName = parcel.readString();
        // A value that is not an Integer, such as a written null, gives null here.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.Star = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.LikesNum = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        this.ShopReviews = parcel.readString();
        this.IsLikes = parcel.readByte() != ((byte) 0);
        // readStringList fills the ImgSrc list that this() has just created, instead of assigning
        // a new list, so the list ends up holding exactly the written entries.
        parcel.readStringList(this.ImgSrc);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.FlowID);
        parcel.writeString(this.Comment);
        parcel.writeString(this.AddTime);
        parcel.writeString(this.HeadImg);
        parcel.writeString(this.NickName);
        // writeValue tags each Integer, so a null Star or LikesNum survives the trip.
        parcel.writeValue(this.Star);
        parcel.writeValue(this.LikesNum);
        parcel.writeString(this.ShopReviews);
        // The like flag goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.IsLikes ? (byte) 1 : (byte) 0);
        parcel.writeStringList(this.ImgSrc);
    }

    public static final class CREATOR implements Parcelable.Creator<CommentItemEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CommentItemEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CommentItemEntity(parcel);
        }

        @Override
        public CommentItemEntity[] newArray(int size) {
            return new CommentItemEntity[size];
        }
    }
}
