/*
 * Holds one history entry: an addtime timestamp, an int type, the user info and one field per
 * content kind; the five int constants are content codes kept next to type.
 */
package com.lorroro.m.entity;

public class HistoryContentInfo {
    public static final int ARTICLE = 27;
    public static final int IMAGE = 17;
    public static final int ANSWER = 177;
    public static final int BLANK = 57;
    public static final int GUIDE = 37;
    public HZUserInfo user_info;
    public BannerArticleInfo article_info;
    public PhotoInfo photo_info;
    public BlankInfoDetail blank_info;
    public LiveGuideInfo guide_info;
    public QuestionInfoBean question_info;
    public long addtime;
    public int type;
}
