/*
 * Bundles identifiers and text that one screen may pass to another as a single Parcelable. These
 * include ids for notes, stores, wikis, comments and pins, a keyword and a query, goods info and
 * publish settings. writeToParcel and the Parcel constructor handle all twenty fields in the same
 * order. goods and publish_setting are nested Parcelables read with their own class loaders.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonParam implements Parcelable {
    public String id;
    public String keyword;
    public String type;
    public String title;
    public String name;
    public MallGoodsInfo goods;
    public String q;
    public String pin_id;
    public String phone;
    public String store_id;
    public String wiki_id;
    public String obj_id;
    public String note_id;
    public String content;
    public String act_from;
    public PublishSetting publish_setting;
    public String root_comment_id;
    public String comment_id;
    public String statSign;
    public String uid;

    /**
     * This is the only constructor, and it is protected, so code outside com.entity and its
     * subclasses gets instances only through CREATOR.
     */
    protected CommonParam(Parcel in) {
        id = in.readString();
        keyword = in.readString();
        type = in.readString();
        title = in.readString();
        name = in.readString();
        // The nested Parcelable is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        goods = in.readParcelable(MallGoodsInfo.class.getClassLoader());
        q = in.readString();
        pin_id = in.readString();
        phone = in.readString();
        store_id = in.readString();
        wiki_id = in.readString();
        obj_id = in.readString();
        note_id = in.readString();
        content = in.readString();
        act_from = in.readString();
        publish_setting = in.readParcelable(PublishSetting.class.getClassLoader());
        root_comment_id = in.readString();
        comment_id = in.readString();
        statSign = in.readString();
        uid = in.readString();
    }

    public static final Creator<CommonParam> CREATOR = new Creator<CommonParam>() {
        @Override
        public CommonParam createFromParcel(Parcel in) {
            return new CommonParam(in);
        }

        @Override
        public CommonParam[] newArray(int size) {
            return new CommonParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must stay in step with the Parcel constructor. A field added to only one side, or at a
     * different position, makes every later field read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyword);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeParcelable(goods, flags);
        dest.writeString(q);
        dest.writeString(pin_id);
        dest.writeString(phone);
        dest.writeString(store_id);
        dest.writeString(wiki_id);
        dest.writeString(obj_id);
        dest.writeString(note_id);
        dest.writeString(content);
        dest.writeString(act_from);
        dest.writeParcelable(publish_setting, flags);
        dest.writeString(root_comment_id);
        dest.writeString(comment_id);
        dest.writeString(statSign);
        dest.writeString(uid);
    }
}
