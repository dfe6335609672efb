/*
 * Groups a feed question with its asker and counter; the nested QuestionInfoBean keeps only title,
 * nick and addtime, all as strings.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.PhotoDeedInfo;

/**
 * @brief 社区问答提问Entity
 **/

public class FeedQuestionInfo {
    //提问人提示
    public HZUserInfo user_info;
    //评论按钮数据
    public PhotoDeedInfo counter;
    //问题Entity
    public QuestionInfoBean question_info;

    public static class QuestionInfoBean {
        public String title;
        public String nick;
        public String addtime;
    }
}
