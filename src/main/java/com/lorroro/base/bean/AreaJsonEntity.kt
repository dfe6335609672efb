/*
 * A Gson- and Parcelable-ready area record with a code, names and a first_charter value, where
 * subList nests child areas of the same type to form a tree.
 */
package com.lorroro.base.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class AreaJsonEntity(
    @SerializedName("code")
    var code: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("e_name")
    var eName: String? = "",

    @SerializedName("first_charter")
    var firstCharter: String? = "",

    @SerializedName("subList")
    var subList: MutableList<AreaJsonEntity>? = mutableListOf()
) : Parcelable
