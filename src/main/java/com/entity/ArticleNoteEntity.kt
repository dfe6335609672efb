package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Fields are declared in the primary constructor so that they are carried through a Parcel.
 */
@Parcelize
class ArticleNoteEntity(
    var a_p_id : String? = null,
    var photo_id : String? = null,
    var note_id: String? = null,
    var show_pics: ArrayList<PhotoInfo>? = ArrayList(),
    var name : String? = null
) : Parcelable{
}
