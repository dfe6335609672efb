/*
 * Parcelable record of a company address, with coordinates and display flags, that can be written
 * to and read from a Parcel.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each String field defaults to an empty string but may be null; is_show_homepage is a non-null
 * Int defaulting to -1, and the coordinates are kept as strings.
 */
@Parcelize
class CompanyAddress(
    var addtime : String? = "",
    var address_name : String? = "",
    var company_address : String? = "",
    var company_lat : String? = "",
    var company_lng : String? = "",
    var data_status : String? = "",
    var edittime : String? = "",
    var house_number : String? = "",
    var id : String? = "",
    var is_show_homepage : Int = -1,
    var is_tab_alert : String? = "",
    var reserve_call : String? = "",
    var main_area_code : String? = "",
    var uid : String? = ""
) : Parcelable
