/*
 * Gson maps one page of questions into this class: an is_over flag next to a nullable list of
 * QuestionAskEntity rows, each holding question, answer and num as strings.
 */
package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName

open class AskPagedListEntity(
    @SerializedName("is_over")
    var isOver: Int? = 0,
    @SerializedName("list")
    var list: List<QuestionAskEntity>?

) {
    open class QuestionAskEntity(
        @SerializedName("question_id")
        var questionId: String? = "",
        @SerializedName("question")
        var question: String? = "",
        @SerializedName("answer")
        var answer: String? = "",
        @SerializedName("num")
        var num: String? = ""
    ) {
        var itemType: Int = 0

        /**
         * Builds a row with empty strings that differs only by itemType, in the same way as the
         * nested Answer placeholder.
         */
        constructor(itemType: Int = 0) : this("", "", "", "") {
            this.itemType = itemType
        }
    }

}
