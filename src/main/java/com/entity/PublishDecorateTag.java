/*
 * Carries one decoration stage, its id and name, plus the sub-stages under it, and moves it
 * between Android components through a Parcel. writeToParcel and the Parcel constructor must keep
 * the same order: id, name, then the sub-stage list.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PublishDecorateTag implements Parcelable {

    /**
     * stage_id : 5
     * stage_name : 硬装
     * sub_stage_list : [{"sub_stage_id":"8","sub_stage_name":"墙面"},{"sub_stage_id":"10","sub_stage_name":"地面"},{"sub_stage_id":"6","sub_stage_name":"天花"},{"sub_stage_id":"12","sub_stage_name":"桌子"}]
     */

    public String stage_id;
    public String stage_name;
    public List<PublishDecorateSubTag> sub_stage_list;

    public PublishDecorateTag() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stage_id);
        dest.writeString(this.stage_name);
        // A null list is written as a marker and comes back null, while an empty list comes back
        // as an empty ArrayList.
        dest.writeTypedList(this.sub_stage_list);
    }

    protected PublishDecorateTag(Parcel in) {
        this.stage_id = in.readString();
        this.stage_name = in.readString();
        // Each element is rebuilt through PublishDecorateSubTag.CREATOR, so that type must stay
        // Parcelable.
        this.sub_stage_list = in.createTypedArrayList(PublishDecorateSubTag.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishDecorateTag> CREATOR = new Creator<PublishDecorateTag>() {
        @Override
        public PublishDecorateTag createFromParcel(Parcel source) {
            return new PublishDecorateTag(source);
        }

        @Override
        public PublishDecorateTag[] newArray(int size) {
            return new PublishDecorateTag[size];
        }
    };
}
