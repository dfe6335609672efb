/*
 * Parcelable staff profile holding avatar, nickname, working years and job.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyStuffInfo :Parcelable {
    var avatar = ""
    var nick = ""
    var work_age = ""
    var job = ""
}
