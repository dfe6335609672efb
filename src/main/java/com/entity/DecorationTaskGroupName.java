/*
 * Holds two pairs of group identity, id with name and group_id with group_name, and can be carried
 * through an Android Parcel. getGroupName here and DecorationTaskItem's getters pick between the
 * pairs, preferring id and name when they are set.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

//工区信息
public class DecorationTaskGroupName implements Parcelable{//任务对应的工区信息
    public DecorationTaskGroupName(){

    }
    public DecorationTaskGroupName(String name,int id){
        this.name=name;
        this.id=id;
    }
    /**
     * Returns name when it is non-empty and falls back to group_name. For example, name "" with
     * group_name "A" gives "A", and a null name with a null group_name gives null.
     */
    public String getGroupName(){
        if (!TextUtils.isEmpty(name)){
            return name;
        }
        return group_name;
    }
    /**
     * -1 marks id as unset. DecorationTaskItem.getGroupId treats -1 as the signal to use group_id
     * instead.
     */
    public int id=-1;
    public String name;
    public int group_id;
    public String group_name;
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, name, group_id, group_name. The Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.group_id);
        dest.writeString(this.group_name);
    }

    protected DecorationTaskGroupName(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.group_id = in.readInt();
        this.group_name = in.readString();
    }

    public static final Creator<DecorationTaskGroupName> CREATOR = new Creator<DecorationTaskGroupName>() {
        @Override
        public DecorationTaskGroupName createFromParcel(Parcel source) {
            return new DecorationTaskGroupName(source);
        }

        @Override
        public DecorationTaskGroupName[] newArray(int size) {
            return new DecorationTaskGroupName[size];
        }
    };
}
