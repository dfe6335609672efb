/*
 * Holds a link, a fallback and a package string, and passes them through a Parcel in the order
 * link, fallback, package.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JumpAppParams implements Parcelable {
    public String link;
    public String fallback;
    /**
     * "package" is a Java keyword, so the field is named _package and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    public String _package;

    public JumpAppParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.fallback);
        dest.writeString(this._package);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping any two would
     * silently put values into the wrong fields.
     */
    protected JumpAppParams(Parcel in) {
        this.link = in.readString();
        this.fallback = in.readString();
        this._package = in.readString();
    }

    public static final Creator<JumpAppParams> CREATOR = new Creator<JumpAppParams>() {
        @Override
        public JumpAppParams createFromParcel(Parcel source) {
            return new JumpAppParams(source);
        }

        @Override
        public JumpAppParams[] newArray(int size) {
            return new JumpAppParams[size];
        }
    };
}
