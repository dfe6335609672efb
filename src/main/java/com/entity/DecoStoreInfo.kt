/*
 * Parcelable decoration-store entry holding shop info, a link and a statSign string, all nullable.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//装修商城
@Parcelize
class DecoStoreInfo : Parcelable {
    var shortest_shop_info: DecorationShopInfo? = null
    var link: String? = ""
    var statSign: String? = ""
}
