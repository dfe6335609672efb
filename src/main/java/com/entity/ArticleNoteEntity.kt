package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Like ArticleInfoEntity, fields declared in the body are not carried through a Parcel.
 */
@Parcelize
class ArticleNoteEntity : Parcelable{
    var a_p_id : String? = null
    var photo_id : String? = null
    var note_id: String? = null
    var show_pics: ArrayList<PhotoInfo>? = ArrayList()
    var name : String? = null
}
