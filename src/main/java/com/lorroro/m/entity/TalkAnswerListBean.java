/*
 * A page of talk answers, with is_over held as an int.
 */
package com.lorroro.m.entity;

import java.util.List;

public class TalkAnswerListBean {

    public int is_over;

    public List<TalkDetails> rows;

}
