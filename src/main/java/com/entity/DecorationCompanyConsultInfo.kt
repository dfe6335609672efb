/*
 * Parcelable consultation entry: service type, title and image, all non-null with defaults.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyConsultInfo : Parcelable {
    var service_type = 0
    var consult_title = ""
    var consult_img = ""
}
