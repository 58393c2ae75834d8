/*
 * Holds a title and a usage description and passes them across Android components as a Parcelable.
 * The Parcel constructor, called by CREATOR, reads Title and then UseDesc, the order writeToParcel
 * writes them.
 */
package com.cq.mgs.entity.videov3;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityDesinfo  implements Parcelable {

    private String Title;
    private String UseDesc;

    protected ActivityDesinfo(Parcel in) {
        Title = in.readString();
        UseDesc = in.readString();
    }

    public static final Creator<ActivityDesinfo> CREATOR = new Creator<ActivityDesinfo>() {
        @Override
        public ActivityDesinfo createFromParcel(Parcel in) {
            return new ActivityDesinfo(in);
        }

        @Override
        public ActivityDesinfo[] newArray(int size) {
            return new ActivityDesinfo[size];
        }
    };

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUseDesc() {
        return UseDesc;
    }

    public void setUseDesc(String UseDesc) {
        this.UseDesc = UseDesc;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(UseDesc);
    }

}
