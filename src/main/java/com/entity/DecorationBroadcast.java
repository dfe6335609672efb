/*
 * Holds a list of broadcast entries plus one skill link, and moves them between Android components
 * through Parcel. Each entry carries a tag, text, text colour, link and stat sign. The outer
 * writeToParcel writes the typed list and then skill_link. The protected Parcel constructor reads
 * them back in that same order, rebuilding each entry with Broadcast.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修 播报
 */

public class DecorationBroadcast implements Parcelable {

    /**
     * Starts empty for objects built with the no-arg constructor. After unparcelling it is
     * whatever createTypedArrayList returns, so a list written as null comes back null.
     */
    public List<Broadcast> broadcast_list = new ArrayList<>();
    public String skill_link;

    public DecorationBroadcast() {
    }

    public static class Broadcast implements Parcelable {

        public String tag;
        public String content;
        public String content_color;
        public String link;
        public String statSign;

        public Broadcast() {
        }

        /**
         * Reads the five strings in the exact order writeToParcel writes them, so adding or moving
         * a field means changing both methods together.
         */
        protected Broadcast(Parcel in) {
            tag = in.readString();
            content = in.readString();
            content_color = in.readString();
            link = in.readString();
            statSign = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeString(content);
            dest.writeString(content_color);
            dest.writeString(link);
            dest.writeString(statSign);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
            @Override
            public Broadcast createFromParcel(Parcel in) {
                return new Broadcast(in);
            }

            @Override
            public Broadcast[] newArray(int size) {
                return new Broadcast[size];
            }
        };
    }

    protected DecorationBroadcast(Parcel in) {
        broadcast_list = in.createTypedArrayList(Broadcast.CREATOR);
        skill_link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(broadcast_list);
        dest.writeString(skill_link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DecorationBroadcast> CREATOR = new Creator<DecorationBroadcast>() {
        @Override
        public DecorationBroadcast createFromParcel(Parcel in) {
            return new DecorationBroadcast(in);
        }

        @Override
        public DecorationBroadcast[] newArray(int size) {
            return new DecorationBroadcast[size];
        }
    };
}
