/*
 * Parcelable holder of two non-null strings: display text and link.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserManagerMenuBean(val text:String, val link:String):Parcelable
