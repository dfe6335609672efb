/*
 * One page of banner questions with an is_over flag; rows starts as an empty list.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;

public class QuestionListInfo {
    public int is_over;
    public ArrayList<BannerQuestion> rows;

    public QuestionListInfo() {
        rows = new ArrayList<>();
    }
}
