/*
 * Carries one sub-stage entry: id, name and image strings for a sub-stage and its parent stage, a
 * position and a nested PublishSetting. Its only logic is Parcel round-tripping, whose order
 * differs from declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishDecorateSubTag implements Parcelable {
    public static final Parcelable.Creator<PublishDecorateSubTag> CREATOR = new Parcelable.Creator<PublishDecorateSubTag>() {
        @Override
        public PublishDecorateSubTag createFromParcel(Parcel source) {
            return new PublishDecorateSubTag(source);
        }

        @Override
        public PublishDecorateSubTag[] newArray(int size) {
            return new PublishDecorateSubTag[size];
        }
    };
    public int position;
    public PublishSetting publish_setting;
    public String stage_id;
    public String stage_name;
    public String sub_stage_id;
    public String sub_stage_img;
    public String sub_stage_name;
    public String sub_stage_selected_img;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sub_stage_id);
        dest.writeString(this.sub_stage_name);
        dest.writeString(this.sub_stage_img);
        dest.writeString(this.stage_name);
        dest.writeString(this.stage_id);
        dest.writeInt(this.position);
        dest.writeParcelable(this.publish_setting, flags);
        dest.writeString(this.sub_stage_selected_img);
    }

    public PublishDecorateSubTag() {
    }

    protected PublishDecorateSubTag(Parcel in) {
        this.sub_stage_id = in.readString();
        this.sub_stage_name = in.readString();
        this.sub_stage_img = in.readString();
        this.stage_name = in.readString();
        this.stage_id = in.readString();
        this.position = in.readInt();
        // PublishSetting is rebuilt with its own class's loader and cast; a null written by
        // writeParcelable comes back null.
        this.publish_setting = (PublishSetting) in.readParcelable(PublishSetting.class.getClassLoader());
        this.sub_stage_selected_img = in.readString();
    }
}
