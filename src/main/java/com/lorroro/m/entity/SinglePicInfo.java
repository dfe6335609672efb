/*
 * Picture record that can be parcelled, with its tag list written as a typed list of PhotoTag. The
 * Parcel constructor reads fields in the same order writeToParcel writes them; is_orgin is the
 * only int, and every other field except img_tags is a string.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SinglePicInfo implements Parcelable {
    public String id;       //接口返回的数据没有这个参数，从Intent传进来的是有值的

    public String pic_url;
    public String uid;
    public String remark;

    public String pic_id;
    public String pic_org_id;   //如果是原创图片，就会有这个id
    /**
     * New instances start with an empty list; an unparcelled instance gets whatever
     * createTypedArrayList returns instead.
     */
    public List<PhotoTag> img_tags = new ArrayList<>();

    public String cover_pic_url;    //长图的封面url

    //小清新编辑图需要的参数
    public String ori_pic_url;
    public int is_orgin;

    public String mention_list_json;

    public String activity_id;

    public SinglePicInfo() {
    }

    protected SinglePicInfo(Parcel in) {
        id = in.readString();
        pic_url = in.readString();
        uid = in.readString();
        remark = in.readString();
        pic_id = in.readString();
        pic_org_id = in.readString();
        // createTypedArrayList rebuilds each element through PhotoTag.CREATOR without stored class
        // names, so the writer must use writeTypedList, not writeList, to match.
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        cover_pic_url = in.readString();
        ori_pic_url = in.readString();
        is_orgin = in.readInt();
        mention_list_json = in.readString();
        activity_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pic_url);
        dest.writeString(uid);
        dest.writeString(remark);
        dest.writeString(pic_id);
        dest.writeString(pic_org_id);
        dest.writeTypedList(img_tags);
        dest.writeString(cover_pic_url);
        dest.writeString(ori_pic_url);
        dest.writeInt(is_orgin);
        dest.writeString(mention_list_json);
        dest.writeString(activity_id);
    }

    public static final Creator<SinglePicInfo> CREATOR = new Creator<SinglePicInfo>() {
        @Override
        public SinglePicInfo createFromParcel(Parcel in) {
            return new SinglePicInfo(in);
        }

        @Override
        public SinglePicInfo[] newArray(int size) {
            return new SinglePicInfo[size];
        }
    };
}
