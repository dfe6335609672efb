/*
 * Holds one question entry of three nullable strings, each empty by default. Without
 * SerializedName, Gson matches JSON keys to the property names exactly as written.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyQuestionListInfo (
     /*
     * id
     * */
    var id: String? = "",
    /*
     * title
     * */
    var title: String? = "",
    /*
     * im_title
     * */
    var im_title: String? = ""

) : Parcelable
