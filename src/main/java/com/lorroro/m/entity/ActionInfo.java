/*
 * Defines integer codes for feed actions and maps some of them to Chinese action labels. The TYPE_
 * constants form a separate small set from 1 to 6. Most other codes put the content kind in the
 * tens digit: 1 photo, 2 article, 3 guide, 4 question or answer, 5 blank and 7 signet. The units
 * digit gives the action: 1 post, 2 like, 3 favorite, 4 comment and 5 reply. For example, 31
 * through 35 cover post, like, favorite, comment and reply on a guide. getTypeString turns a code
 * into the verb shown before the target, and it returns an empty string for codes it does not
 * list.
 */
package com.lorroro.m.entity;

public class ActionInfo {
    /**
     * These category codes overlap numerically with the detailed codes below, since TYPE_FOLLOW
     * and FOLLOW are both 1, so a value alone does not show which set it came from.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_LIKE = 2;
    public static final int TYPE_FAVOR = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_ADMIN_MSG = 5;
    public static final int TYPE_QUESTION = 6;

    //管理员官方消息
    public static final int ADMIN_MSG = 0;
    public static final int FOLLOW = 1;   //关注
    public static final int POST_PHOTO = 11;   //发开图帖
    public static final int POST_GUIDE = 31;   //发开攻略
    public static final int POST_BLANK = 51;   //发开毛坯
    public static final int POST_ARTICLE = 21;   //发开文章
    public static final int POST_QUESTION = 41;   //发开提问
    public static final int POST_SIGNET = 71;   //发开晒家

    public static final int LIKE_PHOTO = 12;   //赞了图帖
    public static final int LIKE_GUIDE = 32;   //赞了攻略
    public static final int LIKE_BLANK = 52;   //赞了毛坯
    public static final int LIKE_ARTICLE = 22;   //赞了文章
    public static final int LIKE_ANSWER = 42;   //赞了解答
    public static final int LIKE_SIGNET = 72;   //赞了晒家

    public static final int FAV_PHOTO = 13;   //收藏了图帖
    public static final int FAV_GUIDE = 33;   //收藏了攻略
    public static final int FAV_BLANK = 53;   //收藏了毛坯
    public static final int FAV_ARTICLE = 23;   //收藏了文章
    public static final int FAV_ANSWER = 43;   //收藏了解答
    public static final int RPL_CMT_PHOTO = 15;   //回复了图帖
    public static final int RPL_CMT_GUIDE = 35;   //回复了攻略
    public static final int RPL_CMT_BLANK = 55;   //回复了毛坯
    public static final int RPL_CMT_ARTICLE = 25;   //回复了文章
    public static final int RPL_CMT_ANSWER = 45;   //回复了解答
    public static final int RPL_CMT_SIGNET = 75;   //回复了晒家
    public static final int CMT_PHOTO = 14;   //默认评论了图帖
    public static final int CMT_GUIDE = 34;   //默认评论了攻略
    public static final int CMT_BLANK = 54;   //默认评论了毛坯
    public static final int CMT_ARTICLE = 24;   //默认评论了文章
    public static final int CMT_ANSWER = 44;   //默认评论了解答
    public static final int CMT_SIGNET = 74;   //默认评论了晒家

    /**
     * Comment-like codes sit in the 80s, and their units digit matches the content's tens digit
     * above: 81 photo, 82 article, 83 guide, 84 question, 85 blank and 87 signet.
     */
    public static final int CMT_PHOTO_LIKE = 81;   //点赞了图帖
    public static final int CMT_GUIDE_LIKE = 83;   //点赞了攻略
    public static final int CMT_BLANK_LIKE = 85;   //点赞了毛坯
    public static final int CMT_ARTICLE_LIKE = 82;   //点赞了文章
    public static final int CMT_QUESTION_LIKE = 84;   //点赞提问下的解答
    public static final int CMT_SIGNET_LIKE = 87;   //点赞了晒家

    public static final int FOLLOW_QUESTION = 40;   //关注话题

    /***
     * 发开导购
     */
    public static final int BUY_GOODS = 176;   //发开导购

    /***
     * 收藏商品
     */
    public static final int FAV_GOODS = 173;   //收藏商品

    public static final int INTEREST_PHOTO = 111;   //你可能感兴趣
    public static final int QUESTION_PUSH = 511;   //根据你关注的话题推荐

    /***
     * 创意家
     */
    public static final int IDEABOOK = 16;   //创意家


    /**
     * Returns the label for an action code, using switch fall-through so that every like code
     * shares one label and every favorite code shares another. POST_, CMT_, RPL_CMT_, CMT_*_LIKE,
     * goods and ADMIN_MSG codes have no case, so they return the initial empty string, as any
     * unknown value does; for example, 14 (CMT_PHOTO) returns an empty string.
     */
    public static String getTypeString(int actionType) {
        // Because the result starts as an empty string, the method never returns null.
        String actTypeStr = "";
        switch (actionType) {
            case ActionInfo.FOLLOW:
                actTypeStr = "关注了";
                break;
            case ActionInfo.LIKE_PHOTO:
            case ActionInfo.LIKE_ARTICLE:
            case ActionInfo.LIKE_GUIDE:
            case ActionInfo.LIKE_BLANK:
            case ActionInfo.LIKE_ANSWER:
            case ActionInfo.LIKE_SIGNET:
                actTypeStr = "赞了";
                break;
            case ActionInfo.FAV_PHOTO:
            case ActionInfo.FAV_BLANK:
            case ActionInfo.FAV_ARTICLE:
            case ActionInfo.FAV_GUIDE:
            case ActionInfo.FAV_ANSWER:
                actTypeStr = "收藏了";
                break;
            // IDEABOOK is matched explicitly but sets nothing, so it returns the empty string just
            // as an unlisted code does.
            case ActionInfo.IDEABOOK:
                break;
            case ActionInfo.FOLLOW_QUESTION:
                actTypeStr = "关注话题";
                break;
            case ActionInfo.INTEREST_PHOTO:
                actTypeStr = "你可能感兴趣";
                break;
            case ActionInfo.QUESTION_PUSH:
                actTypeStr = "根据你关注的话题推荐";
                break;
        }
        return actTypeStr;
    }
}
