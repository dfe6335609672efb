/*
 * Gson model for one page of a store's questions, returned by getAskPagedList. QuestionAskEntity
 * rows can also be created as typed placeholders through itemType.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

open class AskPagedListEntity (
        @SerializedName("is_over")
        var isOver: Int? = 0,
        @SerializedName("list")
        var list: MutableList<QuestionAskEntity>?
){

    /**
     * Unlike AskDetailEntity, num is a String here, and every field defaults to an empty string.
     */
    open class QuestionAskEntity(
        @SerializedName("question_id")
        var questionId: String? = "",
        @SerializedName("question")
        var question: String? = "",
        @SerializedName("answer")
        var answer: String? = "",
        @SerializedName("num")
        var num : String? = ""
    ) {
        var itemType: Int = 0

        /**
         * Placeholder row with empty text whose only set value is itemType.
         */
        constructor(itemType: Int = 0) : this("", "", "", "") {
            this.itemType = itemType
        }
    }
}
