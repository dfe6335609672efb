package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 服务流程信息
 */
@Parcelize
data class ServiceInfoEntity(
        @SerializedName("serviceInfo_link") var serviceInfoLink: String?,  // 服务流程详情连接
        @SerializedName("service_flow") var serviceFlow: List<HZUserInfo.Common> = ArrayList(),  //拍摄流程
        @SerializedName("service_spot") var serviceSpot: List<HZUserInfo.ServiceSpot> = ArrayList() //服务拍摄点
) : Parcelable
