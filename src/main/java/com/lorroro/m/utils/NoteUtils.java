/*
 * Merges picture tag data into a note's image list, and finds the index of a pinned picture in
 * that list for use as a scroll position. Both work by matching each image's pic_id against ids
 * from another source.
 */
package com.lorroro.m.utils;

import android.text.TextUtils;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.NoteTagEntity;
import com.lorroro.m.entity.PhotoInfo;

/**
 * 笔记相关的数据操作
 *
 */
public class NoteUtils {

    public static PhotoInfo setPicTags(PhotoInfo data, NoteTagEntity tagdata){
        // When images exist but no tag list came back, the images keep whatever tags they already
        // carry. Otherwise each image takes the tags of any entry with the same pic_id, and gets
        // the user's show-tag setting only if those tags are non-empty.
        if(data.image_list.size() != 0 && tagdata.pic_tag_list.size() == 0){            //重用tag
        }else {
            for (int i = 0; i< data.image_list.size(); i++) {
                for(int j = 0; j< tagdata.pic_tag_list.size(); j++){
                    if(data.image_list.get(i).pic_id.equals(tagdata.pic_tag_list.get(j).pic_id)){
                        data.image_list.get(i).img_tags = tagdata.pic_tag_list.get(j).img_tags;

                        if(data.image_list.get(i).img_tags.size() != 0){
                            data.image_list.get(i).showTag = JApplication.getInstance().getCurrentUserCache().getCurrentShowTagSetting();
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * 获取要滚动的位置
     */
    public static int getNoteLocation(PhotoInfo data,String pin_id) {
        int location = 0;
        if (data == null)return location;
        if(!TextUtils.isEmpty(pin_id)){
            // A later match overwrites an earlier one, so with duplicate ids the last index wins;
            // no match or an empty id gives 0.
            for (int i = 0; i < data.image_list.size(); i++) {
                if(data.image_list.get(i).pic_id.equals(pin_id)){
                    location = i;
                }
            }
        }
        return location;
    }

    public static int getNoteLocation(PhotoInfo data) {
        return getNoteLocation(data,data.pin_pic_id);
    }
}
