/*
 * A history entry made of an add time, an integer type code and one nested info object per content
 * kind. The constants name the type codes, for example 27 for ARTICLE.
 */
package com.entity;

public class HistoryContentInfo {
    public static final int BLANK = 57;
    public static final int GUIDE = 37;
    public static final int IMAGE = 17;
    public static final int ARTICLE = 27;
    public static final int ANSWER = 177;

    public long addtime;

    public PhotoInfo photo_info;
    public HZUserInfo user_info;
    public QuestionInfoBean question_info;
    public LiveGuideInfo guide_info;
    public BannerArticleInfo article_info;
    public BlankInfoDetail blank_info;

    public int type;
}
