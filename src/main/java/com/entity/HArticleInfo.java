/*
 * Plain data holder for an article: ids, titles, link fields, images, author info, example flag,
 * status, guide fields and admin tag. It also has a toString used for readable output. The STATUS_
 * constants name the status codes 1, 3 and 5.
 */
package com.entity;

public class HArticleInfo {
    public String article_id;
    public String title;
    public String small_title;
    public String link_type;
    public String link_dest;
    public String link;
    public String img_url;
    public String uid;
    public String guide_id;
    /**
     * Boxed Boolean that defaults to false, so it stays non-null unless something writes null into
     * it.
     */
    public Boolean is_del = false;
    public String subhead;
    public long addtime;
    public String cover_pic_url;
    public int number;
    public HZUserInfo user_info;

    public int is_example;
    // 1：审核通过，3：草稿，5：审核中
    public static final int STATUS_AUDITED = 1;
    public static final int STATUS_AUDITING = 5;
    public static final int STATUS_DRAFT = 3;
    public int status;

    public int guide_type;

    public String admin_tag;

    @Override
    public String toString() {
        // Prints link under the label "relas" and cover_pic_url as "cover_pic__url", so output
        // uses those labels rather than the field names. is_del does not appear in the output.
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
