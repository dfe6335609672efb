/*
 * Records one change at a list position and may carry a photo.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleSortChange(
    var position: Int = 0,
    var type: Int = 0,
    var phoneInfo: PhotoInfo? = null
) : Parcelable{

    /**
     * The five codes, 1 through 5, stand for up, down, delete, edit and new.
     */
    companion object {
        const val TYPE_UP = 1
        const val TYPE_DOWN = 2
        const val TYPE_DELETE = 3
        const val TYPE_EDIT = 4
        const val TYPE_NEW = 5
    }
}
