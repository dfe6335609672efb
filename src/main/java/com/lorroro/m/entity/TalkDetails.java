package com.lorroro.m.entity;

import java.util.List;

/**
 * Inside this file QuestionInfoBean means the nested class below, not
 * com.lorroro.m.ui.bean.QuestionInfoBean used by RowsInfo. Ids and addtime stay strings; is_followed
 * is an int.
 */
public class TalkDetails {
    public HZUserInfo user_info;
    public AnswerInfoBean answer_info;
    public PhotoDeedInfo counter;
    public String id;
    public ShareInfoChangeable share_info;
    public QuestionInfoBean question_info;

    public static class AnswerInfoBean {
        public String q_id;
        public String answer_id;
        public String addtime;
        public String content;
        public String sort_id;
        public List<AnswerImgBean> imgs;

        public static class AnswerImgBean {
            public String new_pic_url;
            public String pic_id;
            public String thumb_pic_url;
        }
    }

    public static class QuestionInfoBean {
        public String q_id;
        public String title;
        public String content;
        public String banner_url;
        public int is_followed;
    }
}
