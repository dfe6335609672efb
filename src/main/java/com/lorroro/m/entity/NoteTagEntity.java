/*
 * Holds the tags of one note as a Parcelable: the note id and a list of PicTagEntity items. The id
 * is written before the list and read back in that same order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NoteTagEntity implements Parcelable {
    public String note_id;
    public List<PicTagEntity> pic_tag_list = new ArrayList<>();

    public NoteTagEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.note_id);
        dest.writeList(this.pic_tag_list);
    }

    protected NoteTagEntity(Parcel in) {
        this.note_id = in.readString();
        // readList adds to an existing list, so a new empty one is set first. PicTagEntity's class
        // loader is passed so that each element can be recreated.
        this.pic_tag_list = new ArrayList<>();
        in.readList(this.pic_tag_list, PicTagEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<NoteTagEntity> CREATOR = new Parcelable.Creator<NoteTagEntity>() {
        @Override
        public NoteTagEntity createFromParcel(Parcel source) {
            return new NoteTagEntity(source);
        }

        @Override
        public NoteTagEntity[] newArray(int size) {
            return new NoteTagEntity[size];
        }

    };
}
