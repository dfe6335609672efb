/*
 * Holds three search stat strings that Gson reads, each defaulting to empty when absent.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class StatInfo (
@SerializedName("search_reason")
var search_reason: String="",
@SerializedName("search_request_id")
var search_request_id: String="",
@SerializedName("tag")
var tag: String="",

)
