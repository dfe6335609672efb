/*
 * Pairs one RowsInfo with its comments; is_over starts at 0.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class AnswerAndCommentList {
    public RowsInfo rowsInfo;
    public ArrayList<CommentInfo> commentInfos;
    public int is_over = 0;
}
