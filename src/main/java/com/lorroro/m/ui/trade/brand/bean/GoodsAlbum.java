/*
 * Holds a brand's goods albums: a list of albums, a topic list of the same element type, and a
 * link for more albums. Every field may be null. The getters and setters pass list references
 * through without copying, so edits to a returned list change this object.
 */
package com.lorroro.m.ui.trade.brand.bean;

import org.jetbrains.annotations.Nullable;

public final class GoodsAlbum {

    /**
     * Null until set; check before iterating.
     */
    @Nullable
    private java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> album_list;
    @Nullable
    private String more_album_link;
    @Nullable
    private java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> topic;

    @Nullable
    public final java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> getAlbum_list() {
        return this.album_list;
    }

    @Nullable
    public final String getMore_album_link() {
        return this.more_album_link;
    }

    @Nullable
    public final java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> getTopic() {
        return this.topic;
    }

    public final void setAlbum_list(@Nullable java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> album_list) {
        this.album_list = album_list;
    }

    public final void setMore_album_link(@Nullable String more_album_link) {
        this.more_album_link = more_album_link;
    }

    public final void setTopic(@Nullable java.util.ArrayList<com.entity.content.HhzContentExtend<com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity>> topic) {
        this.topic = topic;
    }


}
