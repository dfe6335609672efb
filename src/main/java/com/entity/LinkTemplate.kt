/*
 * Wraps one nullable app template string as a Parcelable generated by Parcelize.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LinkTemplate(
        var app_template: String?
) : Parcelable
