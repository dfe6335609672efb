/*
 * Gathers the data for a post's detail view: the post, its first comments, related goods, tags,
 * photos and articles, and a goods list with a count. It is a plain holder and is never parcelled.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoRelaInfo {
    public PhotoListInfo photoListInfo;
    public List<CommentInfo> base_comments = new ArrayList<>();
    public ArrayList<MallGoodsInfo> rela_goods = new ArrayList<>();
    public NoteGoodsEntity noteGoodsEntity;
    public NoteTagEntity noteTagEntity;
    public List<PhotoListInfo> rela_photos = new ArrayList<>();
    public List<DiscoveryInfo> articles = new ArrayList<>();
    public int comment_is_over;
    public MallApiList<MallGoodsInfo> goods_list;
    public int goodsCount;

    public PhotoRelaInfo() {
    }
}
