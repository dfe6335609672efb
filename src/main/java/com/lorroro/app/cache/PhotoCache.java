/*
 * Holds one set of media for display, either as ContentInfo items or as PhotoListInfo items, plus
 * a separate list of local media. Setting one of the first two kinds clears the other, so
 * getContentList can serve both shapes.
 */
package com.lorroro.app.cache;

import com.entity.ContentInfo;
import com.entity.PhotoListInfo;
import com.lorroro.multimedia2.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhotoCache {


    private static PhotoCache instance;

    private PhotoCache() {
    }

    public static PhotoCache getInstance() {
        if (instance == null) {
            instance = new PhotoCache();
        }
        return instance;
    }

    private List<PhotoListInfo> photoList = new ArrayList<>();
    private List<ContentInfo> contentList = new ArrayList<>();
    public ArrayList<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Returns the stored content list itself when it is non-empty. Otherwise it wraps each photo
     * in a new ContentInfo inside a fresh list, for example three photos give three items with
     * their photo field set. It returns null when both lists are empty.
     */
    public List<ContentInfo> getContentList() {
        if (contentList.size() > 0) {
            return contentList;
        }
        if (photoList.size() > 0) {
            List<ContentInfo> list = new ArrayList<>();
            for (PhotoListInfo photoListInfo : photoList) {
                ContentInfo contentInfo = new ContentInfo();
                contentInfo.photo = photoListInfo;
                list.add(contentInfo);
            }
            return list;
        }
        return null;
    }

    public ArrayList<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public boolean isEmpty() {
        return contentList.size() == 0 && photoList.size() == 0;
    }

    /**
     * A null argument still clears the photo list but leaves the previous content list in place;
     * setPhotoList mirrors this the other way round.
     */
    public void setContentList(List<ContentInfo> contentList) {
        photoList.clear();
        if (contentList != null) {
            this.contentList.clear();
            this.contentList.addAll(contentList);
        }
    }

    public void setPhotoList(List<PhotoListInfo> photoList) {
        contentList.clear();
        if (photoList != null) {
            this.photoList.clear();
            this.photoList.addAll(photoList);
        }
    }

    /**
     * Copies the given items into the existing list, so the caller's list is not kept; a null
     * argument leaves the list empty.
     */
    public void setLocalMediaList(ArrayList<LocalMedia> localMediaList) {
        this.localMediaList.clear();
        if (localMediaList != null) {
            this.localMediaList.clear();
            this.localMediaList.addAll(localMediaList);
        }
    }
}
