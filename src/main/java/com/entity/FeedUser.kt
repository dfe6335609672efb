/*
 * Describes one feed user with profile text and button wording and colour, passable through a
 * Parcel.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedUser(
        var uid: String?,
        var name: String?,
        var avatar: String?,
        var introduce: String?,
        var button_word: String?,
        var button_color: String?,
        var statSign: String
) : Parcelable
