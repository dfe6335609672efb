/*
 * Gson model for one question's detail: the asker, the question text and its list of answers. Each
 * Answer can also be built as a typed list row through itemType.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

class AskDetailEntity (
    @SerializedName("addtime")
    var addTime: String?,
    @SerializedName("answer_list")
    var answerList: MutableList<Answer>?,
    @SerializedName("avatar_small")
    var avatarSmall: String?,
    @SerializedName("nick")
    var nick: String?,
    @SerializedName("question")
    var question: String?,
    @SerializedName("question_id")
    var questionId: Int?,
    @SerializedName("store_id")
    var storeId: Int?,
    @SerializedName("num")
    var num: Int?,
    @SerializedName("uid")
    var uid: String?
){

    /**
     * One answer. like and likeNum arrive as integers, and every property is nullable so Gson can
     * store null for any of them.
     */
    class Answer(
        @SerializedName("addtime")
        var addTime: String?,
        @SerializedName("answer")
        var answer: String?,
        @SerializedName("answer_id")
        var answerId: String?,
        @SerializedName("avatar_small")
        var avatarSmall: String?,
        @SerializedName("like")
        var like: Int?,
        @SerializedName("like_num")
        var likeNum: Int?,
        @SerializedName("nick")
        var nick: String?,
        @SerializedName("uid")
        var uid: String?
    ) {
        /**
         * Not in the primary constructor, so it starts at 0 for parsed answers.
         */
        var itemType: Int = 0

        /**
         * Builds a placeholder answer with empty strings and both counts at 0. For example,
         * Answer(3) yields itemType 3 and likeNum 0.
         */
        constructor(itemType: Int = 0) : this("", "", "", "", 0, 0, "", "") {
            this.itemType = itemType
        }
    }
}
