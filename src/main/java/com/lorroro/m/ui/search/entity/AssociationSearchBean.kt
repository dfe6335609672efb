/*
 * Request body carrying one query string, which Gson serializes under the key query.
 */
package com.lorroro.m.ui.search.entity

import com.google.gson.annotations.SerializedName

class AssociationSearchBean(
    @SerializedName("query") var query: String = ""
)
