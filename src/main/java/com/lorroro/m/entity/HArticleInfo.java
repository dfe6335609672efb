/*
 * An article record with a link target, cover images, author, review status and a guide reference,
 * plus a toString for logging.
 */
package com.lorroro.m.entity;

public class HArticleInfo {
    /**
     * Constants exist for 1, 3 and 5 only; the rejected status 4 from the field note has no
     * constant.
     */
    public static final int STATUS_AUDITED = 1; //审核已通过
    public static final int STATUS_DRAFT = 3; //草稿
    public static final int STATUS_AUDITING = 5;//审核中

    public String article_id;
    public String title;
    public String small_title;
    public String link_type;    // "hhz_architect"   //外链类型
    public String link_dest;    // "1"               //跳转ID
    public String link;          //"http://www.baidu.com",
    public String img_url;
    public String uid;
    public HZUserInfo user_info;
    public int is_example;      // 1 设为样板
    public int status;          // "status": "4", // 1:表审核通过 3:草稿 4:审核不通过 5:审核中
    public String guide_id;     // "4", 攻略id
    /**
     * When this is 1, guide_id holds a doc_id per the field note.
     */
    public int guide_type;      // 1表示接口返回的是doc_id
    public String subhead;
    public String admin_tag;
    public long addtime;
    public String cover_pic_url;
    /**
     * A boxed Boolean defaulting to false. It can still be set to null, so unboxing it can throw.
     */
    public Boolean is_del = false;
    public int number;

    /**
     * Prints link under the label relas and cover_pic_url as cover_pic__url, and leaves out
     * is_del, so the log labels do not all match the field names.
     */
    @Override
    public String toString() {
        return "HArticleInfo{" +
                "article_id='" + article_id + '\'' +
                ", title='" + title + '\'' +
                ", small_title='" + small_title + '\'' +
                ", link_type='" + link_type + '\'' +
                ", link_dest='" + link_dest + '\'' +
                ", relas='" + link + '\'' +
                ", img_url='" + img_url + '\'' +
                ", uid='" + uid + '\'' +
                ", user_info=" + user_info +
                ", is_example=" + is_example +
                ", status=" + status +
                ", guide_id='" + guide_id + '\'' +
                ", guide_type=" + guide_type +
                ", subhead='" + subhead + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", addtime=" + addtime +
                ", cover_pic__url='" + cover_pic_url + '\'' +
                ", number=" + number +
                '}';
    }
}
