/*
 * Holds a user's per-category counts as strings, each starting as the empty string;
 * TitleUtils.getList shows a label only for non-empty fields and reads them with Integer.valueOf,
 * so a filled field must hold an integer.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

public class UserCounter {

    public String photo = "";
    public String article = "";
    public String ideabook = "";
    public String collected_article = "";
    public String answer = "";
    public String draft_article = "";
    public String favorite_answer = "";
    public String follow_question = "";


    @Override
    public String toString() {
        return "UserCounter{" +
                "photo='" + photo + '\'' +
                ", article='" + article + '\'' +
                ", ideabook='" + ideabook + '\'' +
                ", collected_article='" + collected_article + '\'' +
                ", answer='" + answer + '\'' +
                ", draft_article='" + draft_article + '\'' +
                ", favorite_answer='" + favorite_answer + '\'' +
                ", follow_question='" + follow_question + '\'' +
                '}';
    }
}
