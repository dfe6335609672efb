/*
 * Holds a question section: a title and a mutable list of entries, read by Gson from
 * question_title and question_list and parceled element by element through Parcelize.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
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
) : Parcelable
