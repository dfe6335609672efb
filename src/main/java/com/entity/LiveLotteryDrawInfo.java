/*
 * Holds a lottery id, a prize name and the list of drawn users, each a uid and nick in
 * LotteryUserList. writeToParcel writes the id, the name, then the list through writeTypedList,
 * and the Parcel constructor reads the same sequence, rebuilding each user through
 * LotteryUserList.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveLotteryDrawInfo implements Parcelable {

    /**
     * Defaults to an empty list for new instances, but after unparceling it holds whatever
     * createTypedArrayList returns.
     */
    public List<LotteryUserList> lottery_list = new ArrayList<>();
    public int lottery_id;
    public String prize_name;

    public LiveLotteryDrawInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order: the list is declared first but written last;
        // the constructor follows this write order, which is the one that matters.
        dest.writeInt(this.lottery_id);
        dest.writeString(this.prize_name);
        dest.writeTypedList(this.lottery_list);
    }

    protected LiveLotteryDrawInfo(Parcel in) {
        this.lottery_id = in.readInt();
        this.prize_name = in.readString();
        this.lottery_list = in.createTypedArrayList(LotteryUserList.CREATOR);
    }

    public static final Parcelable.Creator<LiveLotteryDrawInfo> CREATOR = new Parcelable.Creator<LiveLotteryDrawInfo>() {
        @Override
        public LiveLotteryDrawInfo createFromParcel(Parcel source) {
            return new LiveLotteryDrawInfo(source);
        }

        @Override
        public LiveLotteryDrawInfo[] newArray(int size) {
            return new LiveLotteryDrawInfo[size];
        }
    };

    /**
     * The only constructor declared takes a Parcel; uid is written and read before nick.
     */
    public static class LotteryUserList implements Parcelable {

        public String uid;
        public String nick;

        protected LotteryUserList(Parcel in) {
            uid = in.readString();
            nick = in.readString();
        }

        public static final Creator<LotteryUserList> CREATOR = new Creator<LotteryUserList>() {
            @Override
            public LotteryUserList createFromParcel(Parcel in) {
                return new LotteryUserList(in);
            }

            @Override
            public LotteryUserList[] newArray(int size) {
                return new LotteryUserList[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nick);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
