/*
 * Immutable pairing of an album user's info with a list of album entries. Either may be null, so
 * callers must check both. The getters return the stored references, so changes made to the
 * returned list show up in this object.
 */
package com.lorroro.m.ui.trade.wikiList.bean;

import com.entity.AlbumInfo;
import com.entity.content.HhzContentExtend;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class StarAlbum {
    @Nullable
    private final AlbumUserInfo user_info;
    @Nullable
    private final ArrayList<HhzContentExtend<AlbumInfo>> album_list;

    public StarAlbum(@Nullable AlbumUserInfo user_info, @Nullable ArrayList<HhzContentExtend<AlbumInfo>> album_list) {
        this.user_info = user_info;
        this.album_list = album_list;
    }

    @Nullable
    public final ArrayList<HhzContentExtend<AlbumInfo>> getAlbum_list() {
        return this.album_list;
    }

    @Nullable
    public final AlbumUserInfo getUser_info() {
        return this.user_info;
    }
}
