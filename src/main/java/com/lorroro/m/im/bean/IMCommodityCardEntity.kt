/*
 * Wraps a commodity card: the JSON "payload" object becomes the nested activity entity, kept
 * beside user info and a "type" value stored as fromType.
 */
package com.lorroro.m.im.bean

import android.os.Parcelable
import com.entity.HZUserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class IMCommodityCardEntity(
        @SerializedName("payload")
        var activityEntity: IMCommodityCardActivityEntity?,
        @SerializedName("userInfo")
        var userInfo: HZUserInfo?,
        @SerializedName("type")
        var fromType: Int?
):Parcelable
