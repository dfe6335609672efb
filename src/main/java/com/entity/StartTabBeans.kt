package com.entity

import com.google.gson.annotations.SerializedName

/**
 * 启动页
 * description：StartTabBeans
 */
class StartTabBeans(
    @SerializedName("festival") val festival: Int,
    @SerializedName("icon_list") val icon_list: ArrayList<StartTabBean>)
