/*
 * Question record with its question text and id and a list of reply answers. Gson maps these from
 * the JSON keys reply_q, reply_q_id and reply_a. All three may be null. The constructor and
 * setters store what they are given, and the getter returns the list itself rather than a copy, so
 * changes made through it show in this object.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class AideCommply {
    @SerializedName("reply_a")
    @Nullable
    private ArrayList<ReplyAnswer> replyAnswerList;
    @SerializedName("reply_q")
    @Nullable
    private String replyQuestion;
    @SerializedName("reply_q_id")
    @Nullable
    private String replyQuestionId;

    /**
     * The argument order is question, id, then answers, which is not the field order.
     */
    public AideCommply(@Nullable String replyQuestion, @Nullable String replyQuestionId, @Nullable ArrayList<ReplyAnswer> replyAnswerList) {
        this.replyQuestion = replyQuestion;
        this.replyQuestionId = replyQuestionId;
        this.replyAnswerList = replyAnswerList;
    }

    @Nullable
    public final ArrayList<ReplyAnswer> getReplyAnswerList() {
        return this.replyAnswerList;
    }

    @Nullable
    public final String getReplyQuestion() {
        return this.replyQuestion;
    }

    @Nullable
    public final String getReplyQuestionId() {
        return this.replyQuestionId;
    }

    public final void setReplyAnswerList(@Nullable ArrayList<ReplyAnswer> replyAnswerList) {
        this.replyAnswerList = replyAnswerList;
    }

    public final void setReplyQuestion(@Nullable String replyQuestion) {
        this.replyQuestion = replyQuestion;
    }

    public final void setReplyQuestionId(@Nullable String replyQuestionId) {
        this.replyQuestionId = replyQuestionId;
    }


}
