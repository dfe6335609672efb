/*
 * Parcelable data holder for a prompt that carries a type, text, image URLs, style strings,
 * page-tracking ids and a list of link buttons, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * CREATOR rebuilds an instance through that constructor. The nested Button follows the same
 * pattern for its two strings.
 */
package com.lorroro.dialog.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationFinishPrompt implements Parcelable {
    /**
     * These constants are possible values for type, but nothing in this class checks type against
     * them.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HIGHLIGHT = 2;
    public static final int TYPE_URGENT = 3;

    public int type;
    public String title;
    public String desc;
    public String imgUrl;
    public String iconUrl;
    public List<Button> buttons = new ArrayList<>();

    public String tag;
    public String titleColor;
    public String descColor;
    public String bgColor;
    public String bgTransparent;

    /**
     * These defaults only apply to objects built with the no-arg constructor. The Parcel
     * constructor overwrites them with whatever was written, which can be null.
     */
    public String pageRecordId = "";
    public String showId = "-1";

    public DecorationFinishPrompt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.imgUrl);
        dest.writeString(this.iconUrl);
        // Each Button writes itself through its own writeToParcel. A null list is written as a
        // marker, and createTypedArrayList turns that marker back into null rather than an empty
        // list.
        dest.writeTypedList(this.buttons);
        dest.writeString(this.tag);
        dest.writeString(this.titleColor);
        dest.writeString(this.descColor);
        dest.writeString(this.bgColor);
        dest.writeString(this.bgTransparent);
        dest.writeString(this.pageRecordId);
        dest.writeString(this.showId);
    }

    protected DecorationFinishPrompt(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.imgUrl = in.readString();
        this.iconUrl = in.readString();
        // This read must sit between iconUrl and tag to match the write order. If it moves, every
        // later string would be read from the wrong slot.
        this.buttons = in.createTypedArrayList(DecorationFinishPrompt.Button.CREATOR);
        this.tag = in.readString();
        this.titleColor = in.readString();
        this.descColor = in.readString();
        this.bgColor = in.readString();
        this.bgTransparent = in.readString();
        this.pageRecordId = in.readString();
        this.showId = in.readString();
    }

    public static final Parcelable.Creator<DecorationFinishPrompt> CREATOR = new Parcelable.Creator<DecorationFinishPrompt>() {
        @Override
        public DecorationFinishPrompt createFromParcel(Parcel source) {
            return new DecorationFinishPrompt(source);
        }

        @Override
        public DecorationFinishPrompt[] newArray(int size) {
            return new DecorationFinishPrompt[size];
        }
    };

    public static class Button implements Parcelable {
        public String buttonLink;
        public String buttonTitle;

        public Button() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title is written before link, the reverse of the field declarations. The Parcel
            // constructor below reads them in this same order.
            dest.writeString(this.buttonTitle);
            dest.writeString(this.buttonLink);
        }

        protected Button(Parcel in) {
            this.buttonTitle = in.readString();
            this.buttonLink = in.readString();
        }

        public static final Parcelable.Creator<Button> CREATOR = new Parcelable.Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel source) {
                return new Button(source);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }

}
