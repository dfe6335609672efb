/*
 * Carries the list of photos a user has released and makes every level Parcelable so the list can
 * travel in an Intent. The entity parcels its ReleasedPhotoInfo, which writes is_over and then the
 * RPInfo rows as a typed list rebuilt through RPInfo.CREATOR. Each level's Parcel constructor
 * reads fields back in the order they were written. Only five RPInfo fields cross the parcel, so
 * some data does not survive the round trip.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReleasedPhotoEntity extends BaseEntity implements Parcelable {

    public ReleasedPhotoInfo data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written; whatever BaseEntity holds is not part of this parcel.
        dest.writeParcelable(this.data, flags);
    }

    public ReleasedPhotoEntity() {
    }

    protected ReleasedPhotoEntity(Parcel in) {
        this.data = in.readParcelable(ReleasedPhotoInfo.class.getClassLoader());
    }

    public static final Creator<ReleasedPhotoEntity> CREATOR = new Creator<ReleasedPhotoEntity>() {
        @Override
        public ReleasedPhotoEntity createFromParcel(Parcel source) {
            return new ReleasedPhotoEntity(source);
        }

        @Override
        public ReleasedPhotoEntity[] newArray(int size) {
            return new ReleasedPhotoEntity[size];
        }
    };

    /**
     * Static nested, so it can be created and parcelled without an outer entity.
     */
    public static class ReleasedPhotoInfo implements Parcelable {
        public List<RPInfo> rows;
        public int is_over;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is is_over then rows; the constructor below must read in that same order.
            dest.writeInt(this.is_over);
            dest.writeTypedList(this.rows);
        }

        public ReleasedPhotoInfo() {
        }

        protected ReleasedPhotoInfo(Parcel in) {
            this.is_over = in.readInt();
            // A null rows list is written as a marker and comes back as null.
            this.rows = in.createTypedArrayList(RPInfo.CREATOR);
        }

        public static final Creator<ReleasedPhotoInfo> CREATOR = new Creator<ReleasedPhotoInfo>() {
            @Override
            public ReleasedPhotoInfo createFromParcel(Parcel source) {
                return new ReleasedPhotoInfo(source);
            }

            @Override
            public ReleasedPhotoInfo[] newArray(int size) {
                return new ReleasedPhotoInfo[size];
            }
        };

        /**
         * One released photo with several image URL variants, its tags and a flag for joining an
         * activity.
         */
        public static class RPInfo implements Parcelable {
            public String remark;
            public String pic_url;
            public String new_pic_url;
            public String phone_pic_url;
            public String thumb_pic_url;
            public String photo_id;
            public ArrayList<PhotoTag> tags = new ArrayList<>();
            public int is_join_activity;//（int）  图片是否参与了活动，1是


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes remark, pic_url, photo_id, is_join_activity and phone_pic_url only. After
                // unparcelling, new_pic_url and thumb_pic_url are null and tags is the empty list
                // from its initializer.
                dest.writeString(this.remark);
                dest.writeString(this.pic_url);
                dest.writeString(this.photo_id);
                dest.writeInt(this.is_join_activity);
                dest.writeString(this.phone_pic_url);
            }

            public RPInfo() {
            }

            protected RPInfo(Parcel in) {
                // Same order as writeToParcel; the int sits between the strings, so moving it on
                // one side alone would corrupt every later read.
                this.remark = in.readString();
                this.pic_url = in.readString();
                this.photo_id = in.readString();
                this.is_join_activity = in.readInt();
                this.phone_pic_url = in.readString();
            }

            public static final Creator<RPInfo> CREATOR = new Creator<RPInfo>() {
                @Override
                public RPInfo createFromParcel(Parcel source) {
                    return new RPInfo(source);
                }

                @Override
                public RPInfo[] newArray(int size) {
                    return new RPInfo[size];
                }
            };
        }
    }
}
