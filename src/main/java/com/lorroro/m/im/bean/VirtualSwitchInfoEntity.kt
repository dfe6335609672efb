/*
 * Gson-mapped phone settings: a phone number, a virtual_switch integer, a flag for showing a
 * more-phones alert and an official phone name.
 */
package com.lorroro.m.im.bean

import com.google.gson.annotations.SerializedName

class VirtualSwitchInfoEntity(
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("virtual_switch") var virtualSwitch: Int? = 0,
    @SerializedName("show_alert_more_phone") var showAlertMorePhone:Boolean = false,
    @SerializedName("official_phone_name") var officialPhoneName:String? = ""
)
