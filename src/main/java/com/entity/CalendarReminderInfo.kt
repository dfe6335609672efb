/*
 * Parcelable calendar reminder data; every field, including start and end times, is a non-null
 * String.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CalendarReminderInfo(
    val title: String,
    val desc: String,
    val success_tip: String,
    val start_time: String,
    val end_time: String,
    val link: String
) : Parcelable
