/*
 * Carries one note's id and the picture tags attached to it, so it can be passed between Android
 * components as a Parcelable. writeToParcel writes the id and then the tag list. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签实体类
 */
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
        // writeList writes the size and then each element through Parcel.writeValue, so every
        // element must be of a type Parcel knows how to write.
        dest.writeList(this.pic_tag_list);
    }

    protected NoteTagEntity(Parcel in) {
        this.note_id = in.readString();
        this.pic_tag_list = new ArrayList<PicTagEntity>();
        // The list is created fresh first because readList appends into an existing list.
        // PicTagEntity's class loader lets the elements be rebuilt.
        in.readList(this.pic_tag_list, PicTagEntity.class.getClassLoader());
    }

    public static final Creator<NoteTagEntity> CREATOR = new Creator<NoteTagEntity>() {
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
