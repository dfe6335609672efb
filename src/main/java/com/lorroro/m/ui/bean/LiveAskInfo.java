/*
 * Bundles a question_id string with a QuestionInfoBean and a Counter. toString quotes question_id
 * and uses the other two objects' own toString.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.ui.acitivty.searchTag.base.Counter;

public class LiveAskInfo {

    public String question_id;
    public QuestionInfoBean question_info;
    public Counter counter;

    @Override
    public String toString() {
        return "LiveAskInfo{" +
                "question_id='" + question_id + '\'' +
                ", question_info=" + question_info +
                ", counter=" + counter +
                '}';
    }
}
