/*
 * A group of task items with id, name, description, an expand flag, an edit flag, a finish prompt
 * and a selection flag, carried through Android Parcels. Fields marked @Expose are kept when Gson
 * excludes fields without that annotation. isSelected lacks it, but it is still parceled. The
 * Parcel constructor reads values in the same order writeToParcel writes them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskGroup implements Parcelable{
    @Expose
    public int group_id;
    @Expose
    public String group_name;
    /**
     * Stored as an int. isExpand treats only 1 as expanded, so 0, 2 or -1 all read as collapsed.
     */
    @Expose
    public int is_expand;
    @Expose
    public List<DecorationTaskItem> task_list;
    @Expose
    public String group_desc;
    @Expose
    public DecorationFinishPrompt finish_prompt;
    /**
     * New groups default to 1 here. A parsed or unparceled value replaces that default.
     */
    @Expose
    public int is_edit_enable=1;
    public boolean isSelected;

    public boolean isExpand() {
        return is_expand==1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.group_id);
        dest.writeString(this.group_name);
        // task_list is written before group_desc and is_expand, out of declaration order. The
        // constructor below reads in this same order.
        dest.writeTypedList(this.task_list);
        dest.writeString(this.group_desc);
        dest.writeInt(this.is_expand);
        dest.writeParcelable(this.finish_prompt,flags);
        dest.writeInt(this.is_edit_enable);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Starting with an empty list keeps task_list non-null for groups built in code. A Parcel that
     * held null still rebuilds it as null.
     */
    public DecorationTaskGroup() {
        task_list=new ArrayList<>();
    }

    protected DecorationTaskGroup(Parcel in) {
        this.group_id = in.readInt();
        this.group_name = in.readString();
        // Each item is rebuilt through DecorationTaskItem.CREATOR, which carries its own nested
        // group_info and finish_prompt.
        this.task_list = in.createTypedArrayList(DecorationTaskItem.CREATOR);
        this.group_desc = in.readString();
        this.is_expand = in.readInt();
        this.finish_prompt =  in.readParcelable(DecorationFinishPrompt.class.getClassLoader());
        this.is_edit_enable = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<DecorationTaskGroup> CREATOR = new Creator<DecorationTaskGroup>() {
        @Override
        public DecorationTaskGroup createFromParcel(Parcel source) {
            return new DecorationTaskGroup(source);
        }

        @Override
        public DecorationTaskGroup[] newArray(int size) {
            return new DecorationTaskGroup[size];
        }
    };
}
