package com.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * 服务拍摄点
 */
@Parcelize
class ServiceInfo() : Parcelable {
    @Expose
    var id = 0 // 服务地点Id
    var name: String? = "" // 服务地点名称
    var desc: String? = "" // 服务地点描述
    var selected = false // 是否选中

    override fun describeContents(): Int {
        return 0
    }
}
