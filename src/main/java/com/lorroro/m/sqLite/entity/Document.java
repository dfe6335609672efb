/*
 * Holds one draft row as a plain bean. greenDAO fills it through DocumentDao, and it can also
 * travel between screens as a Parcelable.
 */
package com.lorroro.m.sqLite.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 草稿表的一行：type 是草稿种类，document 是草稿内容的 json，updateTime 单位为秒
 */
public class Document implements Parcelable {
    // 笔记草稿
    public static final int TYPE_NOTE = 4;

    /**
     * Null until the row is inserted; DocumentDao then stores the new row id here.
     */
    private Long id;
    private int type;
    private String document;
    private String uid;
    private long updateTime;

    public Document() {
    }

    public Document(Long id, int type, String document, String uid, long updateTime) {
        this.id = id;
        this.type = type;
        this.document = document;
        this.uid = uid;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    protected Document(Parcel in) {
        // readValue pairs with writeValue below, so a null id survives the trip, which readLong
        // could not carry.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Fields must be read in exactly the order writeToParcel writes them: id, type, document,
        // uid, updateTime.
        type = in.readInt();
        document = in.readString();
        uid = in.readString();
        updateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(type);
        dest.writeString(document);
        dest.writeString(uid);
        dest.writeLong(updateTime);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild a Document from a parcel, for example when an Intent extra
     * holding one is read.
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
