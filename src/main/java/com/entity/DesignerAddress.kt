/*
 * Holds one designer address as seven non-null strings, coordinates and flags included; Parcelize
 * generates the Parcelable code.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerAddress(
    var address_name: String,
    var company_address: String,
    var company_lat: String,
    var company_lng: String,
    var house_number: String,
    var is_show_homepage: String,
    var reserve_call: String
) : Parcelable
