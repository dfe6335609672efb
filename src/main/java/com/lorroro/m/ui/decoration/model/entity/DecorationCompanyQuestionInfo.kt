package com.lorroro.m.ui.decoration.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON fields keep these values.
 */
class DecorationCompanyQuestionInfo (
    /*
     * 标题
     * */
    @SerializedName("question_title")
    var questionTitle: String? = "",
    /*
     * 列表
     * */
    @SerializedName("question_list")
    var questionList:  MutableList<DecorationCompanyQuestionListInfo> = ArrayList()
)
