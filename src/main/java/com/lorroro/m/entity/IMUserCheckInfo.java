/*
 * Holds two status records, one in currentUserStatus and one in toUserStatus, and lets Android
 * pass them between components through a Parcel. The outer object writes each nested entity with
 * writeParcelable, which records the nested class before its fields, so reading needs the matching
 * class loader. Each nested class writes its ints in one fixed sequence and reads them back in
 * that same sequence. The two sequences must stay aligned, or every later field shifts into the
 * wrong slot.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IMUserCheckInfo implements Parcelable {

    /**
     * May be null: writeParcelable then records a null marker and readParcelable returns null, so
     * a missing entity survives the round trip.
     */
    public CurrentUserStatusEntity currentUserStatus;
    public ToUserStatusEntity toUserStatus;

    public IMUserCheckInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currentUserStatus must be written before toUserStatus because the Parcel constructor
        // reads them in this order.
        dest.writeParcelable(this.currentUserStatus, flags);
        dest.writeParcelable(this.toUserStatus, flags);
    }

    /**
     * Reads the two entities in the order writeToParcel wrote them; each is built by its class's
     * CREATOR, found through the given class loader.
     */
    protected IMUserCheckInfo(Parcel in) {
        this.currentUserStatus = in.readParcelable(CurrentUserStatusEntity.class.getClassLoader());
        this.toUserStatus = in.readParcelable(ToUserStatusEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<IMUserCheckInfo> CREATOR = new Parcelable.Creator<IMUserCheckInfo>() {
        @Override
        public IMUserCheckInfo createFromParcel(Parcel source) {
            return new IMUserCheckInfo(source);
        }

        @Override
        public IMUserCheckInfo[] newArray(int size) {
            return new IMUserCheckInfo[size];
        }
    };

     public static class CurrentUserStatusEntity implements Parcelable {

        /**
         * All twelve fields are plain ints; this class only copies them into and out of a Parcel
         * and gives no meaning to their values.
         */
        public int user_info;
        public int bind_Phone;
        public int today_talk_limit;
        public int send_message;
        public int wait_replay_decoration;
        public int black;
        public int blacked;
        public int status;
        public int B1;
        public int is_same_type;
        public int is_show_phone;
        public int reply_status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twelve writeInt calls in field order. The Parcel constructor reads the same twelve
            // in the same order, so a new field must be added at the same position in both places.
            dest.writeInt(this.user_info);
            dest.writeInt(this.bind_Phone);
            dest.writeInt(this.today_talk_limit);
            dest.writeInt(this.send_message);
            dest.writeInt(this.wait_replay_decoration);
            dest.writeInt(this.black);
            dest.writeInt(this.blacked);
            dest.writeInt(this.status);
            dest.writeInt(this.B1);
            dest.writeInt(this.is_same_type);
            dest.writeInt(this.is_show_phone);
            dest.writeInt(this.reply_status);
        }

        public CurrentUserStatusEntity() {
        }

        /**
         * A Parcel stores no field names, so each readInt takes the next int in the stream; for
         * example, swapping the black and blacked lines here would load each value into the other
         * field.
         */
        protected CurrentUserStatusEntity(Parcel in) {
            this.user_info = in.readInt();
            this.bind_Phone = in.readInt();
            this.today_talk_limit = in.readInt();
            this.send_message = in.readInt();
            this.wait_replay_decoration = in.readInt();
            this.black = in.readInt();
            this.blacked = in.readInt();
            this.status = in.readInt();
            this.B1 = in.readInt();
            this.is_same_type = in.readInt();
            this.is_show_phone = in.readInt();
            this.reply_status = in.readInt();
        }

        public static final Creator<CurrentUserStatusEntity> CREATOR = new Creator<CurrentUserStatusEntity>() {
            @Override
            public CurrentUserStatusEntity createFromParcel(Parcel source) {
                return new CurrentUserStatusEntity(source);
            }

            @Override
            public CurrentUserStatusEntity[] newArray(int size) {
                return new CurrentUserStatusEntity[size];
            }
        };
    }

    public static class ToUserStatusEntity implements Parcelable {

        /**
         * Shares four field names with CurrentUserStatusEntity but is a separate class with its
         * own four-int layout.
         */
        public int black;
        public int blacked;
        public int status;
        public int B1;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four 4-byte ints, 16 bytes in all, which the constructor below reads back in
            // the same order.
            dest.writeInt(this.black);
            dest.writeInt(this.blacked);
            dest.writeInt(this.status);
            dest.writeInt(this.B1);
        }

        public ToUserStatusEntity() {
        }

        protected ToUserStatusEntity(Parcel in) {
            this.black = in.readInt();
            this.blacked = in.readInt();
            this.status = in.readInt();
            this.B1 = in.readInt();
        }

        public static final Creator<ToUserStatusEntity> CREATOR = new Creator<ToUserStatusEntity>() {
            @Override
            public ToUserStatusEntity createFromParcel(Parcel source) {
                return new ToUserStatusEntity(source);
            }

            @Override
            public ToUserStatusEntity[] newArray(int size) {
                return new ToUserStatusEntity[size];
            }
        };
    }
}
