/*
 * Parcelable name and phone pair that can be exported as an org.json object.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

@Parcelize
class VirtualPhoneInfo(var name: String? = "", var phone: String? = "") : Parcelable {
    /**
     * Builds a new JSONObject on each call; with org.json, putting a null value removes that key,
     * so a null field is left out.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("phone", phone)
            put("name", name)
        }
    }
}
