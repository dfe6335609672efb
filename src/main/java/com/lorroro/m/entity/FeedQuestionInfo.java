/*
 * Question feed item with user and counters; its static QuestionInfoBean holds three strings.
 */
package com.lorroro.m.entity;

public class FeedQuestionInfo {

    public QuestionInfoBean question_info;
    public HZUserInfo user_info;
    public PhotoDeedInfo counter;

    public static class QuestionInfoBean {
        public String title;
        public String nick;
        public String addtime;
    }

}
