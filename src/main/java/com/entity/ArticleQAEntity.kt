package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleQAEntity : Parcelable{
    var type = 0
    /**
     * Strings start empty rather than null, though the type still accepts null.
     */
    var title: String? = ""
    var text: String? = ""
    var uid: String? = ""
}
