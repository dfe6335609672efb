/*
 * One survey question with its options and a locally chosen option. The question fields start as
 * empty strings and options as an empty list, so a new instance has no null strings until
 * something assigns null; FeedSurveyOption and FeedSurveyAnswerTips are inner classes, each tied
 * to an enclosing FeedSurvey.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class FeedSurvey {
    /**
     * "question_id": "112", 调查ID
     * "title": "您认为本次作品会员日活动如何?"
     * "options" : ["pic_url":"所对应的图片","value":4,"id":115,
     * "title":"非常好,下次还要","question_id":112,"answer_tips":{"title":"喜欢就买买买","desc":"别忘了将作品\r\n收藏起来哦","pic_url":""}]
     */
    public String question_id = "";
    public String title = "";
    public String is_single = "";
    public List<FeedSurveyOption> options = new ArrayList<>();
    public String tips = "";
    // 用于显示的选项
    public boolean isSelected;
    /**
     * Holds the picked option alongside the isSelected flag.
     */
    public FeedSurveyOption selectedOption;

    public class FeedSurveyOption {
        /**
         * "pic_url":"所对应的图片","value":4,"id":115,
         * "title":"非常好,下次还要","question_id":112,"answer_tips":{"title":"喜欢就买买买","desc":"别忘了将作品\r\n收藏起来哦","pic_url":""}
         */
        public String id = "";
        public String title = "";
        public String question_id = "";
        public FeedSurveyAnswerTips answer_tips;
        public int value;
    }

    public class FeedSurveyAnswerTips {
        public String title = "";
        public String desc = "";
        public String pic_url = "";
        public int pic_type;
    }
}
