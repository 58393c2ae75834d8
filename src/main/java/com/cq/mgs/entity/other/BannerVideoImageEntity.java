/*
 * Holds one banner item, a URL flagged as image or video, together with the video's playing flag
 * and saved position, and lets it travel inside an Android Parcel. The constructors fill the four
 * fields and the setters change them in place. writeToParcel and the Parcel constructor move the
 * fields in one fixed order: url, isVideo, isVideoPlaying, videoPosition. CREATOR is the hook the
 * platform uses to rebuild instances from a Parcel.
 */
package com.cq.mgs.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 图片或视频实体
 */
public final class BannerVideoImageEntity implements Parcelable {

    /**
     * Parcelable lookup point; its createFromParcel hands the Parcel straight to the Parcel
     * constructor below.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String url;
    private boolean isVideo;
    private boolean isVideoPlaying;
    /**
     * Saved playback position; it is forced to 0L when bit 8 of the defaults mask is set.
     */
    private long videoPosition;

    public BannerVideoImageEntity(String url, boolean isVideo, boolean isVideoPlaying, long videoPosition) {
        // A null url throws NullPointerException here; together with setUrl and the Parcel
        // constructor's fallback, this keeps url non-null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.isVideo = isVideo;
        this.isVideoPlaying = isVideoPlaying;
        this.videoPosition = videoPosition;
    }

    // Defaults: bit 2 -> isVideo, bit 4 -> isVideoPlaying, bit 8 -> videoPosition
    public BannerVideoImageEntity(String str, boolean video, boolean videoPlaying, long position, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit in defaultsMask replaces its argument. For example, mask 12 (4|8) keeps
        // video as passed but forces videoPlaying to false and position to 0L. url has no default
        // and always passes through.
        this(str, (defaultsMask & 2) != 0 ? false : video, (defaultsMask & 4) != 0 ? false : videoPlaying, (defaultsMask & 8) != 0 ? 0L : position);
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isVideoPlaying() {
        return this.isVideoPlaying;
    }

    public final long getVideoPosition() {
        return this.videoPosition;
    }

    public final void setVideoPosition(long position) {
        this.videoPosition = position;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setVideo(boolean video) {
        this.isVideo = video;
    }

    public final void setVideoPlaying(boolean videoPlaying) {
        this.isVideoPlaying = videoPlaying;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BannerVideoImageEntity(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null string read from the Parcel becomes "", so url stays non-null.
        if (readString == null) {
            readString = "";
        }
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString() ?: \"\"");
        this.url = readString;
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        this.isVideo = parcel.readByte() != ((byte) 0);
        this.isVideoPlaying = parcel.readByte() != ((byte) 0);
        this.videoPosition = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match the Parcel constructor's read order exactly, because a Parcel
        // carries no field names; swapping two writes would shift every later read.
        parcel.writeString(this.url);
        parcel.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isVideoPlaying ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.videoPosition);
    }


    public static final class CREATOR implements Parcelable.Creator<BannerVideoImageEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public BannerVideoImageEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BannerVideoImageEntity(parcel);
        }

        @Override
        public BannerVideoImageEntity[] newArray(int size) {
            return new BannerVideoImageEntity[size];
        }
    }
}
