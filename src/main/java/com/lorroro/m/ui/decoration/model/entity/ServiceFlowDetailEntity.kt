/*
 * Parcelable holder pairing a nullable name with a nullable icon string.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceFlowDetailEntity(val name: String?, val icon: String?) : Parcelable
