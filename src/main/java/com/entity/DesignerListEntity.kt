/*
 * Gson-mapped question entry read from the question_id and sub_title JSON keys.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class DesignerListEntity() {
    /**
     * Runs after the no-arg constructor, so null arguments replace the empty-string defaults.
     */
    constructor(questionId: String?, subTitle: String?) : this(){
        this.questionId = questionId
        this.subTitle = subTitle
    }
    @SerializedName("question_id")
    var questionId: String? = ""
    @SerializedName("sub_title")
    var subTitle: String? = ""

}
