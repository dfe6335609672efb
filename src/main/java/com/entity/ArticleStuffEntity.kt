package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleStuffEntity : Parcelable{
    /**
     * Starts at -1 rather than null, though the type still allows null.
     */
    var type: Int? = -1
    var name = ""
    var stuff = ""
    var description = ""
}
