/*
 * Event carrying a list of selected local media and a ban flag. The list reference is stored as
 * passed, not copied.
 */
package com.lorroro.m.event;

import com.lorroro.multimedia2.entity.LocalMedia;

import java.util.ArrayList;

public class SelectedPhotosEvent {
    public ArrayList<LocalMedia> selectPhotoList;
    public boolean ban;

    public SelectedPhotosEvent(ArrayList<LocalMedia> selectPhotoList, boolean ban) {
        this.selectPhotoList = selectPhotoList;
        this.ban = ban;
    }
}
