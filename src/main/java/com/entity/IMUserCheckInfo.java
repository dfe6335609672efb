/*
 * Holds a status snapshot for a pair of chat users (the current user's flags, the other user's
 * flags and three top-level ints) and lets it travel between Android components as a Parcelable.
 * The outer class writes its two nested Parcelables first and then msg_type, is_aide and
 * is_show_follow_toast. Each nested class writes its own fields, and CurrentUserStatusEntity also
 * carries a nested StoreTipEntity. Each Parcel constructor reads in exactly the order its
 * writeToParcel writes, so adding or moving a field means editing both methods together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IMUserCheckInfo implements Parcelable {
    /**
     * May be null: writeParcelable records a null marker, and the read on the other side gives
     * back null.
     */
    public CurrentUserStatusEntity currentUserStatus;
    public ToUserStatusEntity toUserStatus;
    /**
     * With the no-arg constructor these three ints start at 0. They are written after the two
     * nested objects.
     */
    public int msg_type = 0;
    public int is_aide = 0;
    public int is_show_follow_toast = 0;

    public IMUserCheckInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects go first, and the Parcel constructor must read them first, in this
        // same order.
        dest.writeParcelable(this.currentUserStatus, flags);
        dest.writeParcelable(this.toUserStatus, flags);
        dest.writeInt(this.msg_type);
        dest.writeInt(this.is_aide);
        dest.writeInt(this.is_show_follow_toast);
    }

    protected IMUserCheckInfo(Parcel in) {
        // The class loader lets Parcel find the nested class by the name it stored when writing.
        this.currentUserStatus = in.readParcelable(CurrentUserStatusEntity.class.getClassLoader());
        this.toUserStatus = in.readParcelable(ToUserStatusEntity.class.getClassLoader());
        this.msg_type = in.readInt();
        this.is_aide = in.readInt();
        this.is_show_follow_toast = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild an IMUserCheckInfo. newArray only allocates
     * an array of nulls.
     */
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

    /**
     * Status fields of the current user: fifteen ints, one string and one nested StoreTipEntity.
     */
    public static class CurrentUserStatusEntity implements Parcelable {
        public int bind_Phone;
        public int is_demand;
        public int today_talk_limit;
        public int send_message;
        public int wait_replay_decoration;
        public int black;
        public int blacked;
        public int status;
        public int block_state;
        public int is_same_type;
        public int is_show_phone;
        public int reply_status;
        public int accept_reason;
        public int is_block_push;
        public int user_info;
        public String other_reason;
        public StoreTipEntity store_tip;

        public CurrentUserStatusEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // user_info and store_tip are written before the rest, out of their declared order.
            // The Parcel constructor mirrors this exact sequence, and any mismatch would shift
            // every later int.
            dest.writeInt(this.user_info);
            dest.writeParcelable(this.store_tip, flags);
            dest.writeInt(this.bind_Phone);
            dest.writeInt(this.is_demand);
            dest.writeInt(this.today_talk_limit);
            dest.writeInt(this.send_message);
            dest.writeInt(this.wait_replay_decoration);
            dest.writeInt(this.black);
            dest.writeInt(this.blacked);
            dest.writeInt(this.status);
            dest.writeInt(this.block_state);
            dest.writeInt(this.is_same_type);
            dest.writeInt(this.is_show_phone);
            dest.writeInt(this.reply_status);
            dest.writeInt(this.accept_reason);
            dest.writeInt(this.is_block_push);
            // other_reason comes last. A null string is written as null and read back as null.
            dest.writeString(this.other_reason);
        }

        protected CurrentUserStatusEntity(Parcel in) {
            this.user_info = in.readInt();
            this.store_tip = (StoreTipEntity) in.readParcelable(StoreTipEntity.class.getClassLoader());
            this.bind_Phone = in.readInt();
            this.is_demand = in.readInt();
            this.today_talk_limit = in.readInt();
            this.send_message = in.readInt();
            this.wait_replay_decoration = in.readInt();
            this.black = in.readInt();
            this.blacked = in.readInt();
            this.status = in.readInt();
            this.block_state = in.readInt();
            this.is_same_type = in.readInt();
            this.is_show_phone = in.readInt();
            this.reply_status = in.readInt();
            this.accept_reason = in.readInt();
            this.is_block_push = in.readInt();
            this.other_reason = in.readString();
        }

        /**
         * The outer class's readParcelable reaches this CREATOR, which rebuilds the entity through
         * the Parcel constructor.
         */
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

    /**
     * Status of the other user in the chat. Its five ints are written and read in declared order.
     */
    public static class ToUserStatusEntity implements Parcelable {
        public int black;
        public int blacked;
        public int status;
        public int block_state;
        public int is_send_deco_info;

        public ToUserStatusEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.black);
            dest.writeInt(this.blacked);
            dest.writeInt(this.status);
            dest.writeInt(this.block_state);
            dest.writeInt(is_send_deco_info);
        }

        protected ToUserStatusEntity(Parcel in) {
            this.black = in.readInt();
            this.blacked = in.readInt();
            this.status = in.readInt();
            this.block_state = in.readInt();
            is_send_deco_info = in.readInt();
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


    /**
     * Carries a tip message and its status int. Its only declared constructor reads from a Parcel,
     * msg then status, matching writeToParcel.
     */
    public static class StoreTipEntity implements Parcelable {
        public String msg;
        public int status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msg);
            dest.writeInt(this.status);
        }

        protected StoreTipEntity(Parcel in) {
            this.msg = in.readString();
            this.status = in.readInt();
        }

        public static final Creator<StoreTipEntity> CREATOR = new Creator<StoreTipEntity>() {
            @Override
            public StoreTipEntity createFromParcel(Parcel source) {
                return new StoreTipEntity(source);
            }

            @Override
            public StoreTipEntity[] newArray(int size) {
                return new StoreTipEntity[size];
            }
        };
    }
}
