/*
 * Mutable detail record for a user's article: ids, title and text, cover data, admin and user
 * tags, timestamps, status, and two lists of content blocks. Many string fields default to "" and
 * status to "0", so those can be concatenated or compared without a null check on a fresh object.
 * bid, uid, remark, the timestamps and several others stay null until they are set.
 */
package com.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * 用户主页问卷info
 */

public class BlankArticleDetail {
    public String bid;
    public String uid;
    public String title   = "";
    public String remark;
    public String content = "";
    public String cover_pic_id = "";
    public String addtime;
    public String edittime;
    public String admin_score;
    public String admin_tag;
    public String user_tag = "";
    public String publish_time;
    public String adm_remark;
    public String is_origin = "";
    public String cover_pic_url = "";
    //自己的数据
    public String blank_id;
    public String status = "0";
    public String version = "";

    /**
     * LinkedList makes inserts and removals between blocks cheap, but an indexed get walks the
     * list from one end.
     */
    public List<BlankContentEntity> content_block    = new LinkedList<>();//用户主页头部摘要模块
    public List<BlankContentEntity> content_list     = new LinkedList<>();//内容
    public String                   cover_pic_path   = "";

    public String isAlert;// 为1是需要弹框 0是不需要弹框
    public String imposed;// 该字段用于标识是违规删除和用户删除两种情况


    public BlankArticleDetail() {
    }

    /**
     * Prints the scalar fields only and leaves out content_block, content_list and cover_pic_path.
     * Fields that are null print as the text null.
     */
    @Override
    public String toString() {
        return "BlankArticleDetail{" +
                "bid='" + bid + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", content='" + content + '\'' +
                ", cover_pic_id='" + cover_pic_id + '\'' +
                ", addtime='" + addtime + '\'' +
                ", edittime='" + edittime + '\'' +
                ", admin_score='" + admin_score + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", user_tag='" + user_tag + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", adm_remark='" + adm_remark + '\'' +
                ", is_origin='" + is_origin + '\'' +
                ", cover_pic_url='" + cover_pic_url + '\'' +
                ", blank_id='" + blank_id + '\'' +
                ", status='" + status + '\'' +
                ", version='" + version + '\'' +
                ", isAlert='" + isAlert + '\'' +
                ", imposed='" + imposed + '\'' +
                '}';
    }
}
