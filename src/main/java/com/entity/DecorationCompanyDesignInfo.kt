/*
 * Parcelable design section: total count, title, description, a DesignListBean list and a link,
 * all non-null with defaults.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyDesignInfo : Parcelable {
    var design_total = 0
    var design_title = ""
    var design_desc = ""
    var design_list: List<DesignListBean> = ArrayList()
    var link = ""
}
