package com.lorroro.mobile.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 1	整屋点赞/收藏             whole_house
 * 2	帖子点赞/收藏               note
 * 3	攻略点赞/收藏             guide
 * 4	空白点赞/收藏             blank
 * 5	图片点赞/收藏             photo
 * 6	动态点赞                  dynamic
 * 7	评论点赞                  answer
 * 8	视频点赞                  video
 * 9	作品集点赞/收藏             ideabook
 * 10	百科点赞/收藏              wiki
 * 11	品牌店点赞/收藏            user
 * 12	专题点赞/收藏              special
 * 13	徽章点赞/收藏              emblem
 * 14	模板盘点赞/收藏            mock
 * 15	问题点赞/收藏              question
 * 16	话题点赞/收藏              topic
 * 17	中奖列表查看              award_activity
 * 18	搬家点赞/收藏              card_move
 * 19	套图点赞／收藏             album_list
 */
public enum ResourceType {
    /**
     * Constants are in name order, so ordinal() does not follow the code; use getType(). NOTE_MOVE
     * carries 18, listed above as card_move, and USER carries 11, the brand store entry.
     */
    ALBUM_LIST("19"),
    ANSWER("7"),
    AWARD_ACTIVITY("17"),
    BLANK("4"),
    DYNAMIC("6"),
    EMBLEM("13"),
    GUIDE("3"),
    IDEABOOK("9"),
    MOCK("14"),
    NOTE("2"),
    NOTE_MOVE("18"),
    PHOTO("5"),
    QUESTION("15"),
    SPECIAL("12"),
    TOPIC("16"),
    USER("11"),
    VIDEO("8"),
    WHOLE_HOUSE("1"),
    WIKI("10")
    ;


    @NotNull
    private final String type;

    @NotNull
    public final String getType() {
        return this.type;
    }

    private ResourceType(String type) {
        this.type = type;
    }
}
