package com.lorroro.m.cache;

import com.entity.ContentInfo;
import com.entity.PhotoListInfo;
import com.lorroro.app.cache.PhotoCache;

import java.util.List;

/**
 * The list a screen hands on to the photo browser, kept in PhotoCache (which the browser reads);
 * the names are the ones the user-centre and decoration-node lists call.
 */
public class ContentCache {

    private static final ContentCache INSTANCE = new ContentCache();

    private ContentCache() {
    }

    public static ContentCache getInstance() {
        return INSTANCE;
    }

    public static ContentCache instance() {
        return INSTANCE;
    }

    public void setContentList(List<ContentInfo> contentList) {
        PhotoCache.getInstance().setContentList(contentList);
    }

    public void save(List<ContentInfo> contentList) {
        PhotoCache.getInstance().setContentList(contentList);
    }

    public void cacheRows(List<PhotoListInfo> photoList) {
        PhotoCache.getInstance().setPhotoList(photoList);
    }
}
