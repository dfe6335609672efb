/*
 * Describes one feed entry. Integer constants name the category filters and the feed type codes.
 * Separate fields hold the photo, article, question and answer payloads, along with lists of
 * recommended banners, photos and users.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.bean.FeedAnswerInfo;
import com.lorroro.m.ui.bean.FeedQuestionInfo;

import java.util.List;

public class FeedNewInfo {
    //1：全部；2：推荐；3：关注；4：订阅
    public static final int CATEGORY_FILTER_ALL = 1;
    public static final int CATEGORY_FILTER_RECOMMEND = 2;
    public static final int CATEGORY_FILTER_FOLLOW = 3;
    public static final int CATEGORY_FILTER_SUBSCRIBE = 4;
    /**
     * The type codes are not consecutive: 11, 21, 41 and 44.
     */
    public static final int FEED_TYPE_ANSWER = 44;
    public static final int FEED_TYPE_QUESTION = 41;
    public static final int FEED_TYPE_ARTICLE = 21;
    public static final int FEED_TYPE_IMAGE = 11;
    public int type;
    /**
     * feed的id
     */
    public String feed_id;
    public String photo_id;
    public String article_id;
    public String question_id;
    public String answer_id;
    public String label;
    /**
     * 图片类型
     */
    public int photo_type;
    public RowsInfo photo_data;
    public DynamicPhotoDataInfo article_data;
    public FeedQuestionInfo question_data;
    public FeedAnswerInfo answer_data;
    public List<PhotoHomeInfo> recommend_banner;
    public List<RowsInfo> recommend_photo;
    public List<HZUserInfo> recommend_user;

    public FeedNewInfo() {
    }
}
