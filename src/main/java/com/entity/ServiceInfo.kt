/*
 * Holds one service shooting spot and parcels it through a custom companion Parceler, which writes
 * id, name, desc and selected in turn. create reads them back in that same order.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parceler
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

    companion object : Parceler<ServiceInfo> {
        override fun ServiceInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeByte(if (selected) 1 else 0)
        }

        /**
         * create must read fields in the order write wrote them; reordering either side shifts
         * every value after the change.
         */
        override fun create(parcel: Parcel): ServiceInfo = ServiceInfo().apply {
            id = parcel.readInt()
            name = parcel.readString()
            desc = parcel.readString()
            // selected travels as one byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            selected = parcel.readByte() != 0.toByte()
        }
    }
}
