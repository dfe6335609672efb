/*
 * Parcelable holder for a designer's service area, other service cities, design fee and
 * construction contracting, each a nullable string.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerHeadService(
        var service_area: String?,//service_area
        var other_service_city: String?,//other_service_city
        var design_price: String?,//设计费用
        var construction: String?//施工承包
): Parcelable
