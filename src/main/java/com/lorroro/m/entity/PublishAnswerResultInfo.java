/*
 * Holds an answer id together with share data, with no logic.
 */
package com.lorroro.m.entity;

public class PublishAnswerResultInfo {
    public String answer_id;
    public ApiShareInfo share_info;

    public PublishAnswerResultInfo() {
    }
}
