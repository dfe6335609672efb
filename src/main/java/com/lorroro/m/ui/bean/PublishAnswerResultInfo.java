/*
 * Holds one public string, answer_id, and has no methods.
 */
package com.lorroro.m.ui.bean;

public class PublishAnswerResultInfo {

    public String answer_id;
}
