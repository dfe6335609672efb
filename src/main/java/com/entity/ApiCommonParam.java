/*
 * Holds one API request description (an id, a type tag, an HTTP verb, a uri and string parameters)
 * and carries it between Android components through Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep: four strings, then an entry count, then alternating key and
 * value strings. The CREATOR hands each incoming parcel to that constructor, so both halves of the
 * format live in this one class.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ApiCommonParam implements Parcelable {

    /**
     * Values meant for the type field; nothing in this class checks that type holds one of them.
     */
    public static final String TYPE_FAPI = "fapi";
    public static final String TYPE_YAPI = "yapi";
    public static final String TYPE_TAPI = "tapi";

    /**
     * Values meant for the method field; they are not compared anywhere in this class.
     */
    public static final String TYPE_METHOD_GET = "get";
    public static final String TYPE_METHOD_POST = "post";

    public String id;
    public String type;
    public String method;
    public String uri;
    /**
     * Null on a fresh instance until assigned, but never null on an instance rebuilt from a
     * parcel.
     */
    public Map<String, String> params;

    @Override
    public String toString() {
        return "ApiCommonParam{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", method='" + method + '\'' +
                ", uri='" + uri + '\'' +
                ", params=" + params +
                '}';
    }

    public ApiCommonParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.method);
        dest.writeString(this.uri);
        // A null params map is written as zero entries. The entry count is written before the pairs so the reader
        // knows how many key/value strings follow.
        if (this.params == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(this.params.size());
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A params map that was null on the
     * writing side comes back as an empty HashMap, because the count read is zero and the loop
     * never runs.
     */
    protected ApiCommonParam(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.method = in.readString();
        this.uri = in.readString();
        int size = in.readInt();
        // The count just read doubles as the initial capacity, so for example three entries
        // allocate room for three before any put.
        this.params = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            this.params.put(key, value);
        }
    }

    public static final Creator<ApiCommonParam> CREATOR = new Creator<ApiCommonParam>() {
        @Override
        public ApiCommonParam createFromParcel(Parcel source) {
            return new ApiCommonParam(source);
        }

        @Override
        public ApiCommonParam[] newArray(int size) {
            return new ApiCommonParam[size];
        }
    };
}
