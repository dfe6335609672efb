package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleEditTextChangeEntity : Parcelable {
    var type = 0
    var text: String? = ""
    var qa: ArticleQAEntity? = null

    /**
     * Resets only the content; type keeps its value after clear().
     */
    fun clear() {
        text = ""
        qa = null
    }
}
