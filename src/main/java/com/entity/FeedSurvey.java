/*
 * Models one feed question with its answer options, each option optionally carrying answer tips,
 * plus selectedOption and isSelected for the user's choice.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页feed流问答实体
 */
public class FeedSurvey {
    /**
     * Non-static inner classes, so building one by hand needs an enclosing FeedSurvey instance.
     */
    public class FeedSurveyAnswerTips{
        public String pic_url = "";
        public String title = "";
        public String desc = "";
        public int pic_type;
    }
    public class FeedSurveyOption{
        public String id = "";
        public String title = "";
        public String question_id = "";
        public int value;
        public FeedSurveyAnswerTips answer_tips;
    }

    public String question_id = "";
    public String title = "";
    public String is_single = "";
    public List<FeedSurveyOption> options = new ArrayList<>();
    public String tips = "";//补充提示语
    public FeedSurveyOption selectedOption;//选择的数据
    public boolean isSelected;//是否选择

}
