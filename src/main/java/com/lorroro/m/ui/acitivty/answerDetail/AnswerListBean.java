/*
 * Holds one page of comment rows with an integer is_over flag.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import com.lorroro.m.entity.CommentInfo;

import java.util.List;

public class AnswerListBean {
    public int is_over;
    public List<CommentInfo> rows;
}
