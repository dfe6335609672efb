/*
 * A single task inside a group, with id, title, description, recommended links, source id, status,
 * delete flag, type, group info, finish prompt and UI flags, parceled through Android Parcels.
 * Static helpers decide whether an item counts as deleted and whether a task id string is usable.
 * The getters resolve the group id and name from group_info with fallbacks. The nested LinkInfo
 * pairs a link with its description.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskItem implements Parcelable, Cloneable {
    public static final int TYPE_SYSTEM=1;
    public static final int TYPE_CUSTOM=2;
    /**
     * The status values here are 0 and 1, not the 1, 2 and 3 used by DecorationTask. The two sets
     * of constants cannot be swapped for each other.
     */
    public static final int STATUS_UNCOMPLETE=0;
    public static final int STATUS_COMPLETE=1;
    @Expose
    public String task_id;
    /**
     * Sets only id and title. Every other field keeps its default: status 0, task_type
     * TYPE_SYSTEM, an empty task_rec_list and null group_info.
     */
    public DecorationTaskItem(String id,String title){
        this.task_id=id;
        this.task_title=title;
    }
    @Expose
    public String task_title;
    @Expose
    public String task_desc;
    @Expose
    public List<LinkInfo> task_rec_list=new ArrayList<>();
    @Expose
    public String source_id;
    @Expose
    public int status=0;
    @Expose
    public int is_delete;//未删除0 ，删除1
    @Expose
    public int task_type=TYPE_SYSTEM;
    public boolean isCheckedJustNow;
    public int diary_num;
    public DecorationTaskGroupName group_info;
    @Expose
    public DecorationFinishPrompt finish_prompt;
    public boolean isSelected;
    /**
     * A null item counts as not deleted. Only is_delete equal to 1 counts as deleted, so a value
     * of 2 returns false.
     */
    public static boolean isDelete(DecorationTaskItem item){
        if (item==null){
            return false;
        }
        return item.is_delete==1;
    }
    public DecorationTaskItem(){

    }
    /**
     * Numeric ids are judged by value: "12" gives true, while "0" and "-5" give false right away.
     * The string checks below are reached only when parsing fails. A null or empty id then gives
     * false, and a non-numeric id such as "abc" gives true.
     */
    public static boolean taskIdValid(String taskId){
        try {
            int tid=Integer.parseInt(taskId);
            return tid>0;
        }catch (Exception e){
        }
        if (TextUtils.isEmpty(taskId)||TextUtils.equals(taskId,"0")||TextUtils.equals(taskId,"-1")){
        return false;
        }
        return true;
    }

    /**
     * A null group_info gives -1. Otherwise id wins unless it is -1, in which case group_id is
     * used. For example, id -1 with group_id 5 gives 5.
     */
    public int getGroupId(){
        if (group_info==null){
            return -1;
        }
        if (group_info.id!=-1){
            return group_info.id;
        }
        return group_info.group_id;
    }
    /**
     * Follows the same rule as DecorationTaskGroupName.getGroupName, but returns "" rather than
     * failing when group_info is null.
     */
    public String getGroupName(){
        if (group_info==null){
            return "";
        }
        if (!TextUtils.isEmpty(group_info.name)){
            return group_info.name;
        }
        return group_info.group_name;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy is shallow. task_rec_list, group_info and finish_prompt are the same objects in the
     * clone and in the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The write order (task_id, source_id, task_title and so on) differs from the declaration
     * order. The Parcel constructor must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.source_id);
        dest.writeString(this.task_title);
        dest.writeString(this.task_desc);
        dest.writeTypedList(this.task_rec_list);
        dest.writeInt(this.status);
        dest.writeInt(this.diary_num);
        dest.writeParcelable(this.group_info, flags);
        // Booleans are stored as single bytes and read back as nonzero means true.
        dest.writeByte(this.isCheckedJustNow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.task_type);
        dest.writeParcelable(this.finish_prompt,flags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Each read mirrors the write at the same position. The two nullable Parcelables are resolved
     * with their own classes' loaders.
     */
    protected DecorationTaskItem(Parcel in) {
        this.task_id = in.readString();
        this.source_id = in.readString();
        this.task_title = in.readString();
        this.task_desc = in.readString();
        this.task_rec_list = in.createTypedArrayList(LinkInfo.CREATOR);
        this.status = in.readInt();
        this.diary_num = in.readInt();
        this.group_info = in.readParcelable(DecorationTaskGroupName.class.getClassLoader());
        this.isCheckedJustNow = in.readByte() != 0;
        this.is_delete = in.readInt();
        this.task_type = in.readInt();
        this.finish_prompt = in.readParcelable(DecorationFinishPrompt.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<DecorationTaskItem> CREATOR = new Creator<DecorationTaskItem>() {
        @Override
        public DecorationTaskItem createFromParcel(Parcel source) {
            return new DecorationTaskItem(source);
        }

        @Override
        public DecorationTaskItem[] newArray(int size) {
            return new DecorationTaskItem[size];
        }
    };

    public static class LinkInfo implements Parcelable {
        @Expose
        public String task_rec_link;
        @Expose
        public String task_rec_desc;

        public LinkInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.task_rec_link);
            dest.writeString(this.task_rec_desc);
        }

        protected LinkInfo(Parcel in) {
            this.task_rec_link = in.readString();
            this.task_rec_desc = in.readString();
        }

        public static final Creator<LinkInfo> CREATOR = new Creator<LinkInfo>() {
            @Override
            public LinkInfo createFromParcel(Parcel source) {
                return new LinkInfo(source);
            }

            @Override
            public LinkInfo[] newArray(int size) {
                return new LinkInfo[size];
            }
        };
    }
}
