/*
 * Shares one photo list between screens, held either as PhotoListInfo items or as ContentInfo
 * items. Each setter empties the other form, so after any set at most one of them is filled. A
 * separate list of local media entries is kept alongside and has its own getter and setter.
 */
package com.lorroro.m.cache;

import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.utils.LocalMediaHelper;

import java.util.ArrayList;
import java.util.List;

public class FlipPhotoCache {

    private List<PhotoListInfo>   photoList;
    private List<ContentInfo> contentInfo;
    public ArrayList<LocalMediaHelper.MediaData> photoPathList;

    private static FlipPhotoCache mInstance = null;

    private FlipPhotoCache() {
        photoList = new ArrayList<>();
        contentInfo = new ArrayList<>();
        photoPathList = new ArrayList<>();
    }

    public static FlipPhotoCache getInstance() {
        if (mInstance == null) {
            mInstance = new FlipPhotoCache();
        }
        return mInstance;
    }

    public List<ContentInfo> getPhotoList() {
        // ContentInfo items are returned as the cached list itself. PhotoListInfo items are each
        // wrapped in a new ContentInfo inside a fresh list, so edits to that result do not reach
        // the cache. When both lists are empty, the result is null.
        if (contentInfo.size() > 0) {
            return contentInfo;
        } else if (photoList.size() > 0) {
            List<ContentInfo> infoList = new ArrayList<>();
            for (PhotoListInfo info : photoList) {
                ContentInfo contentInfo = new ContentInfo();
                contentInfo.photo = info;
                infoList.add(contentInfo);
            }
            return infoList;
        }
        return null;
    }

    public boolean isCacheNull() {
        return contentInfo.size() == 0 && photoList.size() == 0;
    }

    public void setPhotoList(List<PhotoListInfo> photoList) {
        contentInfo.clear();
        // A null argument still clears contentInfo but keeps the previous photoList.
        if (photoList != null) {
            this.photoList.clear();
            this.photoList.addAll(photoList);
        }
    }

    public void setContentList(List<ContentInfo> contentInfo) {
        photoList.clear();
        if (contentInfo != null) {
            this.contentInfo.clear();
            this.contentInfo.addAll(contentInfo);
        }
    }

    public void setPhotoPathList(ArrayList<LocalMediaHelper.MediaData> photoList) {
        // A null argument leaves the path list empty. A non-null one replaces its contents, while
        // the same list object is kept.
        photoPathList.clear();
        if (photoList != null) {
            this.photoPathList.clear();
            this.photoPathList.addAll(photoList);
        }
    }

    public ArrayList<LocalMediaHelper.MediaData> getPhotoPathList() {
        return  photoPathList;
    }
}
