/*
 * Parcelable quick-question entry with a nullable id and title.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerQuickQuestionBean(var id: String?, var title: String?) : Parcelable
