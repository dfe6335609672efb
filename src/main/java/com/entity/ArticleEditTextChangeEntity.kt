/*
 * Parcelable holder of an article edit's type code, text and optional QA entry.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleEditTextChangeEntity(
    var type: Int = 0,
    var text: String? = "",
    var qa: ArticleQAEntity? = null
) : Parcelable {

    /**
     * Resets text to empty and drops qa, but leaves type unchanged.
     */
    fun clear() {
        text = ""
        qa = null
    }
}
