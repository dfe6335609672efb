/*
 * Holds a team's member and staff counts, titles and lists. With no SerializedName, JSON keys must
 * match the snake_case property names.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerTeamInfo:Parcelable {
   var member_num=0
   var staff_num = 0
   var member_title=""
   var member_list: List<DecorationCompanyStuffInfo> = ArrayList()
   var staff_title=""
   var staff_list: List<DecorationCompanyStuffInfo> = ArrayList()
}
