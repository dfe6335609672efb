/*
 * Bundles a search result for publishing: matching topics, suggested tags and the keyword that
 * produced them, parcelled as two typed lists followed by the keyword. Both lists are rebuilt
 * through their element types' CREATOR fields, so TopicInfo and PublishSearchTagEntity must stay
 * Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PublishSearchEntity implements Parcelable {

    /**
     * topic_list : [{“topic_id”:”123”,”topic_title”:”XXXX”,”stat_sign”:””},{“topic_id”:”123”,”topic_title”:”XXXX”,”stat_sign”:””}
     * tag_list : [{“views”:”123456”,”title”:”随手晒花花草草”,”keyword”:”专家点评”,”isfirst”:连续搜索第一个，“stat_sign”:”“},{“views”:”123456”,”title”:”随手晒花花草草”,”keyword”:”专家点评”,”isfirst”:连续搜索第一个，“stat_sign”:”“}
     * keyword : 搜索关键词
     */

    public List<TopicInfo> topic_list;
    public List<PublishSearchTagEntity> tag_list;
    public String keyword;

    public PublishSearchEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.topic_list);
        dest.writeTypedList(this.tag_list);
        // The keyword goes last; the constructor reads it after both lists, and reading it earlier
        // would misalign every value.
        dest.writeString(this.keyword);
    }

    protected PublishSearchEntity(Parcel in) {
        // A list written as null comes back null, not empty.
        this.topic_list = in.createTypedArrayList(TopicInfo.CREATOR);
        this.tag_list = in.createTypedArrayList(PublishSearchTagEntity.CREATOR);
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishSearchEntity> CREATOR = new Creator<PublishSearchEntity>() {
        @Override
        public PublishSearchEntity createFromParcel(Parcel source) {
            return new PublishSearchEntity(source);
        }

        @Override
        public PublishSearchEntity[] newArray(int size) {
            return new PublishSearchEntity[size];
        }
    };
}
