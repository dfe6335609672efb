/*
 * A task list made of an id, a list of DecorationTaskGroup and an integer version, parceled
 * through Android Parcels. Groups are nested with their items through typed lists. The nested
 * UploadDecorationInfo carries the same id and version, but holds group_list as a single string
 * instead of objects. Each class reads its Parcel in the order it writes.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskInfo implements Parcelable{
    @Expose
    public String task_list_id;
    @Expose
    public List<DecorationTaskGroup> group_list;
    @Expose
    public int version;
    /**
     * Built with an empty group list so that new instances never start with a null group_list.
     */
    public DecorationTaskInfo(){
        group_list=new ArrayList<>();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_list_id);
        // Each group goes through DecorationTaskGroup's writeToParcel, which in turn writes its
        // items. Reading rebuilds the whole tree through DecorationTaskGroup.CREATOR.
        dest.writeTypedList(this.group_list);
        dest.writeInt(this.version);
    }

    protected DecorationTaskInfo(Parcel in) {
        this.task_list_id = in.readString();
        this.group_list = in.createTypedArrayList(DecorationTaskGroup.CREATOR);
        this.version = in.readInt();
    }

    public static final Creator<DecorationTaskInfo> CREATOR = new Creator<DecorationTaskInfo>() {
        @Override
        public DecorationTaskInfo createFromParcel(Parcel source) {
            return new DecorationTaskInfo(source);
        }

        @Override
        public DecorationTaskInfo[] newArray(int size) {
            return new DecorationTaskInfo[size];
        }
    };
    /**
     * Same id and version as the outer class, but group_list is a plain String. It is written and
     * read with writeString and readString rather than as a typed list.
     */
    public static class UploadDecorationInfo implements Parcelable{
        public String task_list_id;
        public String group_list;// 任务清单json
        public int version;
        public UploadDecorationInfo(){

        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is id, group_list, version, matching the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.task_list_id);
            dest.writeString(this.group_list);
            dest.writeInt(this.version);
        }

        protected UploadDecorationInfo(Parcel in) {
            this.task_list_id = in.readString();
            this.group_list = in.readString();
            this.version = in.readInt();
        }

        public static final Creator<UploadDecorationInfo> CREATOR = new Creator<UploadDecorationInfo>() {
            @Override
            public UploadDecorationInfo createFromParcel(Parcel source) {
                return new UploadDecorationInfo(source);
            }

            @Override
            public UploadDecorationInfo[] newArray(int size) {
                return new UploadDecorationInfo[size];
            }
        };
    }
}
