/*
 * Groups an answer in a question-and-answer feed with its author, its counter and the question it
 * answers. Its nested QuestionInfoBean and AnswerInfoBean are plain field holders, separate from
 * the same-named classes elsewhere in the package.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoDeedInfo;

/**
 * @brief 社区问答回答Entity
 **/

public class FeedAnswerInfo {
    public HZUserInfo user_info;
    //评论按钮数据
    public PhotoDeedInfo counter;
    //问题
    public QuestionInfoBean question_info;

    //问答Entity
    public AnswerInfoBean answer_info;

    public static class QuestionInfoBean {
        public String question_id;
        public String title;
    }

    public static class AnswerInfoBean {
        public String answer_id;
        public String content;
        public String pic_url;
        public int photo_num;
        public String addtime;
        public String be_reply_nick;
    }
}
