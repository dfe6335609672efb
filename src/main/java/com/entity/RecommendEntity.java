/*
 * Serves only as an outer namespace for the nested RecommendInfo, which is a different type from
 * the top-level com.entity.RecommendInfo. That nested type carries photo rows, is_over, title,
 * desc, date and two more ints, and parcels them in declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendEntity {
    public static class RecommendInfo implements Parcelable {
        public List<PhotoListInfo> rows;
        public int is_over;
        public String title;
        public String desc;
        public String date;
        /**
         * vpItem and size are parcelled too, written after date as two ints.
         */
        public int vpItem;
        public int size;

        public RecommendInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.rows);
            dest.writeInt(this.is_over);
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.date);
            dest.writeInt(this.vpItem);
            dest.writeInt(this.size);
        }

        protected RecommendInfo(Parcel in) {
            // Rows are rebuilt through PhotoListInfo.CREATOR; a null list written earlier comes
            // back null.
            this.rows = in.createTypedArrayList(PhotoListInfo.CREATOR);
            this.is_over = in.readInt();
            this.title = in.readString();
            this.desc = in.readString();
            this.date = in.readString();
            this.vpItem = in.readInt();
            this.size = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
            @Override
            public RecommendInfo createFromParcel(Parcel source) {
                return new RecommendInfo(source);
            }

            @Override
            public RecommendInfo[] newArray(int size) {
                return new RecommendInfo[size];
            }
        };
    }
}
