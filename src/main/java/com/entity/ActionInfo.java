/*
 * Activity item with a type code, add time, user and forwarded message, plus tables of int codes
 * for actions on kinds of content. In the grouped codes, the tens digit picks the content kind.
 * The last digit picks the action: 1 post, 2 like, 3 favorite, 4 comment, 5 reply. Likes on a
 * comment use the 80s. The TYPE_ codes overlap the finer codes in value; for example, TYPE_FOLLOW
 * and FOLLOW are both 1. getTypeString turns a code into a short Chinese phrase.
 */
package com.entity;

public class ActionInfo {
    public static final int TYPE_FOLLOW = 1;// 关注
    public static final int TYPE_LIKE = 2;// 喜欢
    public static final int TYPE_FAVOR = 3;// 收藏
    public static final int TYPE_COMMENT = 4;// 评论
    public static final int TYPE_ADMIN_MSG = 5;// 小助手
    public static final int TYPE_QUESTION = 6;// 答题问卷


    /**
     * 小助手消息
     */
    public static final int ADMIN_MSG = 0;

    /**
     * 关注内容
     */
    public static final int FOLLOW = 1;// 关注用户
    public static final int QUESTION_PUSH = 511;// 推荐的问题
    public static final int BUY_GOODS = 176; //购买了商品
    public static final int INTEREST_PHOTO = 111;// 感兴趣的图片

    /**
     * 我发表的+被赞的
     */
    // 美照
    public static final int POST_PHOTO = 11;
    public static final int LIKE_PHOTO = 12;
    public static final int FAV_PHOTO = 13;
    public static final int CMT_PHOTO = 14;
    public static final int RPL_CMT_PHOTO = 15;
    public static final int CMT_PHOTO_LIKE = 81;

    public static final int FOLLOW_QUESTION = 40;

    // 草图集
    public static final int POST_BLANK = 51;
    public static final int LIKE_BLANK = 52;
    public static final int FAV_BLANK = 53;
    public static final int CMT_BLANK = 54;
    public static final int RPL_CMT_BLANK = 55;
    public static final int CMT_BLANK_LIKE = 85;

    // 美搭
    public static final int POST_GUIDE = 31;
    public static final int LIKE_GUIDE = 32;
    public static final int FAV_GUIDE = 33;
    public static final int CMT_GUIDE = 34;
    public static final int RPL_CMT_GUIDE = 35;
    public static final int CMT_GUIDE_LIKE = 83;

    // 文编
    public static final int POST_ARTICLE = 21;
    public static final int LIKE_ARTICLE = 22;
    public static final int FAV_ARTICLE = 23;
    public static final int CMT_ARTICLE = 24;
    public static final int RPL_CMT_ARTICLE = 25;
    public static final int CMT_ARTICLE_LIKE = 82;

    // 问题
    public static final int POST_QUESTION = 41;
    public static final int LIKE_ANSWER = 42;
    public static final int FAV_ANSWER = 43;
    public static final int CMT_ANSWER = 44;
    public static final int RPL_CMT_ANSWER = 45;
    public static final int CMT_QUESTION_LIKE = 84;

    // 素材
    public static final int POST_SIGNET = 71;
    public static final int LIKE_SIGNET = 72;
    /**
     * This group has no favorite code, so the numbers jump from 72 to 74.
     */
    public static final int CMT_SIGNET = 74;
    public static final int RPL_CMT_SIGNET = 75;
    public static final int CMT_SIGNET_LIKE = 87;

    // 笔记
    public static final int NOTE = 18;
    // ideaBook
    public static final int IDEABOOK = 16;
    public static final int FAV_GOODS = 173;
    public int type;
    public String addtime;
    public HZUserInfo user_info;
    public String forward_message;

    /**
     * Only like, favorite, follow, topic-follow, question-push and interest codes get text. For
     * example, 22 gives 赞了 and 13 gives 收藏了. Post, comment, reply and comment-like codes, and any
     * unknown code, fall through to an empty string.
     */
    public static String getTypeString(int type) {
        switch (type) {
            case LIKE_PHOTO:
            case LIKE_BLANK:
            case LIKE_GUIDE:
            case LIKE_ARTICLE:
            case LIKE_ANSWER:
            case LIKE_SIGNET:
                return "赞了";
            case FAV_PHOTO:
            case FAV_BLANK:
            case FAV_GUIDE:
            case FAV_ARTICLE:
            case FAV_ANSWER:
                return "收藏了";
            case FOLLOW:
                return "关注了";
            case FOLLOW_QUESTION:
                return "关注话题";
            case QUESTION_PUSH:
                return "根据你关注的话题推荐";
            case INTEREST_PHOTO:
                return "你可能感兴趣";
            // Returns the same empty text as the fallback after the switch.
            case FAV_GOODS:
                return "";
        }
        return "";
    }


}
