/*
 * Carries the login screen's options as public fields, set through chained setters and handed on
 * as a Parcelable. writeToParcel and the Parcel constructor move the nine fields in one fixed
 * order.
 */
package com.lorroro.m.ui.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of the login screen (route /account/registerAndLogin), once nested in the older
 * RegisterAndLoginActivity as EntryParams.
 */
public class LoginEntryParams implements Parcelable {
    /**
     * Values for type; a new object starts with FROM_TYPE_COMMUNITY.
     */
    public static final String FROM_TYPE_COMMUNITY = "community";
    public static final String FROM_TYPE_MALL = "mall";
    public String text;
    public String from = "default";
    /**
     * act_from and act_params have no setter; callers assign these fields directly.
     */
    public String act_from = null;
    public String act_params = null;
    public String type = FROM_TYPE_COMMUNITY;
    public int imageResource;
    public int real_name;
    public boolean designerRegist;
    public boolean isGuest;

    public LoginEntryParams() {
    }

    /**
     * Each setter returns this, so calls chain, as in new
     * LoginEntryParams().setFrom(x).setType(FROM_TYPE_MALL).
     */
    public LoginEntryParams setImageResource(int imageResource) {
        this.imageResource = imageResource;
        return this;
    }

    public LoginEntryParams setText(String text) {
        this.text = text;
        return this;
    }

    public LoginEntryParams setFrom(String from) {
        this.from = from;
        return this;
    }

    public LoginEntryParams setReal_name(int real_name) {
        this.real_name = real_name;
        return this;
    }

    public LoginEntryParams setGuest(boolean guest) {
        isGuest = guest;
        return this;
    }

    public LoginEntryParams setDesignerRegist(boolean designerRegist) {
        this.designerRegist = designerRegist;
        return this;
    }

    public LoginEntryParams setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.from);
        dest.writeString(this.act_from);
        dest.writeString(this.act_params);
        dest.writeString(this.type);
        dest.writeInt(this.imageResource);
        dest.writeInt(this.real_name);
        // Each flag is written as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.designerRegist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGuest ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the write order: five strings, two ints, two bytes; a mismatch would shift every
     * later field. The field defaults are overwritten here, so a from that was null when written
     * stays null after the trip.
     */
    protected LoginEntryParams(Parcel in) {
        this.text = in.readString();
        this.from = in.readString();
        this.act_from = in.readString();
        this.act_params = in.readString();
        this.type = in.readString();
        this.imageResource = in.readInt();
        this.real_name = in.readInt();
        this.designerRegist = in.readByte() != 0;
        this.isGuest = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoginEntryParams> CREATOR = new Parcelable.Creator<LoginEntryParams>() {
        @Override
        public LoginEntryParams createFromParcel(Parcel source) {
            return new LoginEntryParams(source);
        }

        @Override
        public LoginEntryParams[] newArray(int size) {
            return new LoginEntryParams[size];
        }
    };
}
