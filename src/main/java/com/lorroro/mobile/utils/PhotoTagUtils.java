/*
 * Finds images in a photo note by pic id and copies per-image tags onto the note's images.
 * applyPicTags changes the given PhotoInfo in place and returns the same object.
 */
package com.lorroro.mobile.utils;

import android.text.TextUtils;

import com.entity.NoteTagEntity;
import com.entity.PhotoInfo;

public class PhotoTagUtils {

    public static int getPinPicIndex(PhotoInfo photoInfo) {
        return findPicIndex(photoInfo, photoInfo.pin_pic_id);
    }

    public static int findPicIndex(PhotoInfo photoInfo, String picId) {
        // Returns 0 when photoInfo is null, picId is empty or no image matches. When several
        // images share the id it returns the last match: for ids [a, b, a] and "a" the result is
        // 2.
        int pinIndex = 0;
        if (photoInfo != null && !TextUtils.isEmpty(picId)) {
            for (int i = 0; i < photoInfo.image_list.size(); i++) {
                if (photoInfo.image_list.get(i).pic_id.equals(picId)) {
                    pinIndex = i;
                }
            }
        }
        return pinIndex;
    }

    public static PhotoInfo applyPicTags(PhotoInfo photoInfo1, NoteTagEntity noteTagEntity) {
        if (noteTagEntity.pic_tag_list == null) {
            return photoInfo1;
        }
        // An empty image list with an empty tag list passes this check, but the loops below then
        // do nothing.
        if (photoInfo1.image_list.size() != 0 && noteTagEntity.pic_tag_list.size() == 0) {
            return photoInfo1;
        }
        for (int i = 0; i <photoInfo1.image_list.size();i++){
            for (int j = 0;j<noteTagEntity.pic_tag_list.size();j++){
                if (photoInfo1.image_list.get(i).pic_id.equals(noteTagEntity.pic_tag_list.get(j).pic_id)){
                    // If the tag list holds the same pic_id more than once, later entries
                    // overwrite earlier ones. showTag is set to 1 only for a non-empty tag list
                    // and is never cleared here.
                    photoInfo1.image_list.get(i).img_tags = noteTagEntity.pic_tag_list.get(j).img_tags;
                    photoInfo1.image_list.get(i).note_id = noteTagEntity.note_id;
                    if (photoInfo1.image_list.get(i).img_tags.size() != 0) {
                        photoInfo1.image_list.get(i).showTag = 1;
                    }
                }
            }
        }
        return photoInfo1;
    }

}
