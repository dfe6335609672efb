/*
 * Holds the service-flow section: a nullable list of flow details and a link string. Both are
 * constructor parameters with no defaults, and Parcelize and the data class build their code from
 * them.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DecorationServiceFlowListEntity(
        @SerializedName("service_flow")
        val serviceFlowList: List<ServiceFlowDetailEntity>?,

        @SerializedName("serviceInfo_link")
        val serviceInfoLink: String?
):Parcelable
