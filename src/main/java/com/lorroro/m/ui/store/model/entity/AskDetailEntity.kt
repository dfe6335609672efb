/*
 * Gson maps the detail of one question into this class: the asker, the question text and its ids,
 * plus a nested list of Answer records with like values. Every field is nullable, so a key missing
 * from the JSON arrives as null.
 */
package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName

class AskDetailEntity(
        @SerializedName("addtime") var addTime: String?,
        @SerializedName("answer_list") var answerList: List<Answer>?,
        @SerializedName("avatar_small") var avatarSmall: String?,
        @SerializedName("nick") var nick: String?,
        @SerializedName("question") var question: String?,
        @SerializedName("question_id") var questionId: Int?,
        @SerializedName("store_id") var storeId: Int?,
        @SerializedName("num") var num: Int?,
        @SerializedName("uid") var uid: String?
) {
    class Answer(
            @SerializedName("addtime") var addTime: String?,
            @SerializedName("answer") var answer: String?,
            @SerializedName("answer_id") var answerId: String?,
            @SerializedName("avatar_small") var avatarSmall: String?,
            @SerializedName("like") var like: Int?,
            @SerializedName("like_num") var likeNum: Int?,
            @SerializedName("nick") var nick: String?,
            @SerializedName("uid") var uid: String?
    ) {
        var itemType: Int = 0

        /**
         * Builds a placeholder answer with empty strings, zero counts and only itemType chosen.
         * For example, Answer(2) has answer "" and itemType 2.
         */
        constructor(itemType: Int = 0) : this("", "", "", "", 0, 0, "", "") {
            this.itemType = itemType
        }
    }
}
