/*
 * Holds a talk's head entry, its answer entries and an integer is_over flag that starts at 0.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import com.lorroro.m.entity.TalkDetails;

import java.util.List;

public class MergeTalkList {

    public TalkDetails talkHead;
    public List<TalkDetails> talkAnswerList;
    public int is_over = 0;

}
