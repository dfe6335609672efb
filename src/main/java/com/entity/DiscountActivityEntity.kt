/*
 * Maps JSON activity_name and activity_type through Gson; only activityType lacks a default.
 */
package com.entity

import com.google.gson.annotations.SerializedName

class DiscountActivityEntity(@SerializedName("activity_name") val activityName: String? = "",
                             @SerializedName("activity_type") val activityType: Int) {
}
