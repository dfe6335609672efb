/*
 * Maps one service project record from JSON into read-only fields by their SerializedName keys.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * Every value, days and space included, is typed as a string, and only id is declared non-null.
 */
class DesignerServiceProject ( @SerializedName("id")
                                val id:String,
                               @SerializedName("name")
                               val name:String?,
                               @SerializedName("days")
                               val days:String?,
                               @SerializedName("space")
                               val space:String?,
                               @SerializedName("house_construction")
                               val houseConstruction:String?,
                               @SerializedName("current")
                               val current:String?
 )
