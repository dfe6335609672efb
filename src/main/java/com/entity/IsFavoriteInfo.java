package com.entity;

/**
 * Both flags read 0 (no) until set, per the field comments.
 */
public class IsFavoriteInfo {
    public int is_favorited;// 是否收藏 0:否， 1:是
    public int is_like;//是否赞过 0:否， 1:是

}
