/*
 * Question feed card; the name QuestionInfoBean here resolves to the nested class below, not to a
 * top-level one.
 */
package com.entity;

public class FeedQuestionInfo {

    public PhotoDeedInfo counter;
    public QuestionInfoBean question_info;
    public HZUserInfo user_info;

    public static class QuestionInfoBean {

        public String nick;
        public String addtime;
        public String title;
    }
}
