/*
 * Groups content related to one picture: comments, goods, photos, idea books, articles and note
 * extras, with no logic beyond setting up empty collections.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：图片关联内容
 * <p>
 */
public class PhotoRelaInfo {


    public ApiList<CommentInfo> base_comments;
    public ArrayList<MallGoodsInfo> rela_goods;
    public List<PhotoListInfo> rela_photos;
    public List<PicEntity> more_photos;
    public List<IdeaBookInfo> ideaBookInfos;
    public List<DiscoveryInfo> articles;
    public NoteGoodsEntity noteGoodsEntity;
    public NoteTagEntity noteTagEntity;
    public int goodsCount;
    public PhotoListInfo photoListInfo;
    public MallApiList<MallGoodsInfo> goods_list;

    /**
     * Six collections start empty so callers can add to them at once. noteGoodsEntity,
     * noteTagEntity, photoListInfo and goods_list stay null until assigned.
     */
    public PhotoRelaInfo() {
        this.base_comments = new ApiList<>();
        this.rela_goods = new ArrayList<>();
        this.rela_photos = new ArrayList<>();
        this.more_photos = new ArrayList<>();
        this.articles = new ArrayList<>();
        this.ideaBookInfos = new ArrayList<>();
    }


}
