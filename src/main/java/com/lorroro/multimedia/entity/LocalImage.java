/*
 * Holds one local image's path, parent folder, time and selection flag and carries it between
 * components as a Parcelable. It also acts as a SerializationService whose conversions delegate to
 * a new Gson instance on each call.
 */
package com.lorroro.multimedia.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class LocalImage implements Parcelable,SerializationService {
    public boolean selected;
    private String path;
    private String parentFolder;
    private long time;

    public LocalImage() {
    }
    /**
     * The field order here (path, parentFolder, time, selected) must match the Parcel constructor
     * exactly, because a Parcel is read positionally.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.parentFolder);
        dest.writeLong(this.time);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected LocalImage(Parcel in) {
        this.path = in.readString();
        this.parentFolder = in.readString();
        this.time = in.readLong();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<LocalImage> CREATOR = new Creator<LocalImage>() {
        @Override public LocalImage createFromParcel(Parcel source) {
            return new LocalImage(source);
        }

        @Override
        public LocalImage[] newArray(int size) {
            return new LocalImage[size];
        }
    };

    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public String getParentFolder() {
        return parentFolder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing needs setting up, because every conversion builds its own Gson.
     */
    @Override
    public void init(Context context) {

    }
    @Override public <T> T json2Object(String text, Class<T> clazz) {
        return new Gson().fromJson(text,clazz);
    }

    @Override public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    /**
     * Takes a reflective Type, so a generic target such as a list of LocalImage can be parsed,
     * which json2Object's Class parameter cannot express.
     */
    @Override public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }

}
