/*
 * Models one combo block on a decoration company page as a numeric type plus optional info fields
 * for each kind of content. Parceling carries only a presence marker, so an unparceled instance
 * always has default field values.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable

//套餐
class DecorationCompanyComboInfo() : Parcelable {
    /**
     * The codes 1 to 7 match the TYPE_ constants in DecorationCompanyComboInfoKt.
     */
    var type = 0//套餐类型，1：套餐，2：热销案例，3：热销设计，4：金牌客服，5：设计师团队，6：工程人员，7：主材商城
    var meal_info: MealInfo? = null//套餐信息
    var case_info: CaseInfo? = null//样板间信息
    var design_info: DecorationCompanyDesignInfo? = null//设计信息
    var construction_staff_info: DesignerTeamInfo? = null//工程人员
    var client_info: List<DecorationCompanyConsultInfo> = ArrayList()//金牌客服
    var shop_info: DecorationCompanyShopInfo? = null//主材商城
    var design_team_info: DesignerTeamInfo? = null//设计师团队

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the marker 1 and no field data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DecorationCompanyComboInfo> {
        override fun createFromParcel(parcel: Parcel): DecorationCompanyComboInfo? {
            // A marker of 0 returns null; any other value returns a fresh default instance.
            val hasValue = parcel.readInt()
            if (hasValue == 0) {
                return null
            }
            val result = DecorationCompanyComboInfo()
            return result
        }

        override fun newArray(size: Int): Array<DecorationCompanyComboInfo?> {
            return arrayOfNulls(size)
        }
    }
}
