/*
 * Holds the String codes that tag a message's kind, such as likes, collections, comments, replies
 * and mentions on guides, photo sets, albums, articles, notes, answers and short videos, plus one
 * message status code. The values are Strings, so callers compare them with equals rather than ==.
 * Several kinds have two codes, a short field ending in _OLD and a longer unsuffixed field, so a
 * check for such a kind that tests only one of them misses messages carrying the other.
 */
package com.lorroro.m.ui.msg.message;

/**
 * Has only static constants and no methods, so it serves purely as a namespace for the codes.
 */
public class MessageType {
    /**
     * 系统消息
     */
    public static final String SYSTEM_MSG = "0";
    /**
     * 关注你
     */
    public static final String ATTENTION_YOU = "1";
    /**
     * 问答-关注话题
     */
    public static final String ATTENTION_TOPIC_OLD = "40";
    /**
     * Long companion of ATTENTION_TOPIC_OLD; it has no doc comment of its own and shares the one
     * above, so both codes mean the same topic-follow kind.
     */
    public static final String ATTENTION_TOPIC = "10021002";

    /**
     * 点赞攻略
     */
    public static final String PRAISE_GUIDE = "32";
    /**
     * 点赞专辑
     */
    public static final String PRAISE_ALLHOUSE = "22";
    /**
     * 点赞文章
     */
    public static final String PRAISE_ARTICLE = "52";
    /**
     * 收藏攻略
     */
    public static final String COLLECT_GUIDE = "33";
    /**
     * 收藏图集
     */
    public static final String COLLECT_PHOTO = "13";
    /**
     * 收藏专辑
     */
    public static final String COLLECT_ALLHOUSE = "23";
    /**
     * 收藏文章
     */
    public static final String COLLECT_ARTICLE = "53";
    /**
     * 评论攻略
     */
    public static final String COMMENT_GUIDE = "34";
    /**
     * 评论图集
     */
    public static final String COMMENT_PHOTO = "14";
    /**
     * 评论专辑
     */
    public static final String COMMENT_ALLHOUSE = "24";
    /**
     * 评论文章
     */
    public static final String COMMENT_ARTICLE = "54";

    /**
     * 点赞评论（攻略）
     */
    public static final String LIKE_COMMENT_GUIDE = "83";
    /**
     * 点赞评论（图集）
     */
    public static final String LIKE_COMMENT_PHOTO = "81";
    /**
     * 点赞评论（专辑）
     */
    public static final String LIKE_COMMENT_ALLHOUSE = "82";

    /**
     * 点赞评论（文章）
     */
    public static final String LIKE_COMMENT_ARTICLE = "85";

    /**
     * 回复评论（攻略）
     */
    public static final String REPLY_GUIDE_COMMENT = "35";
    /**
     * 回复评论（图集）
     */
    public static final String REPLY_PHOTO_COMMENT = "15";
    /**
     * 回复评论（专辑）
     */
    public static final String REPLY_ALLHOUSE_COMMENT = "25";
    /**
     * 回复评论（文章）
     */
    public static final String REPLY_ARTICLE_COMMENT = "55";

    /**
     * 攻略@你
     */
    public static final String AT_COMMENT_GUIDE = "39";
    /**
     * 图集-描述中@你
     */
    public static final String AT_COMMENT_PHOTO = "19";
    /**
     * 图集-描述中@你
     */
    public static final String PHOTO_DESCRIP_AT_YOU = "1200";
    /**
     * 专辑-评论里面@你
     */
    public static final String AT_COMMENT_ALLHOUSE = "29";
    /**
     * 文章-评论里面@你
     */
    public static final String AT_COMMENT_ARTICLE = "59";
    /**
     * 回复你在图集中的评论
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_PHOTO = "1100";
    /**
     * 回复你在专辑中的评论
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_ALLHOUSE = "2100";
    /**
     * 回复你在文章中的评论
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_ARTICLE = "5100";
    /**
     * 评论动态
     */
    public static final String COMMENT_ADVANCE_DYNAMIC = "987";
    /**
     * 回复动态中的评论
     */
    public static final String REPLY_THE_COMMENT_OFADVANCE_DYNAMIC = "988";
    /**
     * 点赞小记
     */
    public static final String LIKE_SIGNET = "72";
    /**
     * 点赞评论（小记）
     */
    public static final String LIKE_COMMENT_SIGNET = "87";
    /**
     * 回复小记评论
     */
    public static final String REPLY_SIGNET_COMMENT = "75";
    /**
     * 评论小记
     */
    public static final String COMMENT_SIGNET = "74";
    /**
     * 点赞问答
     */
    public static final String LIKE_ANSWER_OLD = "41";
    /**
     * Long companion of LIKE_ANSWER_OLD; the same short and long pairing repeats for the collect,
     * comment, comment-like, reply and mention codes of answers below.
     */
    public static final String LIKE_ANSWER = "10012";
    /**
     * 收藏问答
     */
    public static final String COLLECT_ANSWER_OLD = "42";
    public static final String COLLECT_ANSWER = "10013";
    /**
     * 评论问答
     */
    public static final String COMMENT_ANSWER_OLD = "43";
    /**
     * Long companion of COMMENT_ANSWER_OLD, sharing its doc comment.
     */
    public static final String COMMENT_ANSWER = "10014";
    /**
     * 点赞评论（问答）
     */
    public static final String LIKE_COMMENT_ANSWER_OLD = "84";
    /**
     * This value 10011 is the first five characters of ADD_NEW_ANSWER_TO_TOPIC's 10011001, so
     * codes must be matched whole with equals, never with startsWith.
     */
    public static final String LIKE_COMMENT_ANSWER = "10011";
    /**
     * 回复评论（问答）
     */
    public static final String REPLY_ANSWER_COMMENT_OLD = "44";
    public static final String REPLY_ANSWER_COMMENT = "10015";
    /**
     * 问答@你
     */
    public static final String AT_COMMENT_ANSWER_OLD = "49";
    /**
     * Long companion of AT_COMMENT_ANSWER_OLD, sharing its doc comment.
     */
    public static final String AT_COMMENT_ANSWER = "10019";

    /**
     * ADD_ANSWER_AT_YOU_OLD and ADD_ANSWER_AT_YOU form another short and long pair, with no doc
     * comment describing them.
     */
    public static final String ADD_ANSWER_AT_YOU_OLD = "4200";
    public static final String ADD_ANSWER_AT_YOU = "1001200";
    /**
     * 收藏图集到灵感集
     */
    public static final String COLLECT_PHOTO_TO_IDEABOOK = "16";
    /**
     * 小视频
     */
    public static final String COLLECT_VIDEO = "10023";
    /**
     * Like COLLECT_VIDEO, these four short-video codes have no _OLD counterpart; the comment above
     * COLLECT_VIDEO attaches to it alone in Javadoc.
     */
    public static final String LIKE_VIDEO = "10022";
    public static final String COMMENT_VIDEO = "10024";
    /**
     * 10021 here is the first five characters of ATTENTION_TOPIC's 10021002, another case where a
     * prefix match would confuse two kinds.
     */
    public static final String LIKE_COMMENT_VIDEO = "10021";
    public static final String REPLY_VIDEO_COMMENT = "10025";
    //问答推送的类型
    /**
     * 话题有新回答
     */
    public static final String ADD_NEW_ANSWER_TO_TOPIC_OLD = "45";
    /**
     * Long companion of ADD_NEW_ANSWER_TO_TOPIC_OLD, sharing its doc comment.
     */
    public static final String ADD_NEW_ANSWER_TO_TOPIC = "10011001";
    /**
     * 小视频-描述中@你
     */
    public static final String VIDEO_DESCRIP_AT_YOU = "1002200";
    /**
     * 回复你在小视频中的评论
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_VIDEO = "1002100";
    /**
     * 回复你在问答中的评论
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_ANSWER_OLD = "4100";
    /**
     * Long companion of REPLY_THE_COMMENT_OF_YOUR_ANSWER_OLD; the photo, album and article reply
     * codes above have no such pair.
     */
    public static final String REPLY_THE_COMMENT_OF_YOUR_ANSWER = "1001100";

    /**
     * 消息的状态：删除
     */
    public static final String MSG_STATUS_DELETE = "0";
    /**
     * PUBLISH_PHOTO has no doc comment. SYSTEM_MSG and MSG_STATUS_DELETE both hold 0, so the value
     * alone does not tell a type from a status.
     */
    public static final String PUBLISH_PHOTO = "11";
}
