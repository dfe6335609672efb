/*
 * Holds one combo record for the decoration company screens: nullable sections, a non-null list of
 * consult entries and an Int type. Parceling goes through the companion Parceler, not generated
 * code. Its write puts each field into the Parcel in a fixed order, and create reads them back in
 * that same order into a new instance, so the two sequences must change together.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.entity.CaseInfo
import com.entity.CompanyActivityInfo
import com.entity.DecoStoreInfo
import com.entity.DecorationCompanyConsultInfo
import com.entity.DecorationCompanyDesignInfo
import com.entity.DecorationCompanyShopInfo
import com.entity.DesignerTeamInfo
import com.entity.MealInfo

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

/**
 * It has no constructor properties, so create makes an instance with every field at its default
 * and then assigns each one.
 */
@Parcelize
class DecorationCompanyComboInfo : Parcelable {

    /*
     * 装修空间地址
     * */
    var address_info: DecoStoreInfo? = null
    /*
     * 装修公司
     * */
    var shop_info: DecorationCompanyShopInfo? = null
    /*
     * 餐
     * */
    var meal_info: MealInfo? = null

    var case_info: CaseInfo? = null
    /*
     * 设计
     * */
    var design_info: DecorationCompanyDesignInfo? = null
    /*
     * 客服
     * */
    var client_info: List<DecorationCompanyConsultInfo> = ArrayList()
    /*
     * 活动
     * */
    var activity_info: CompanyActivityInfo? = null
    /*
     *
     * 问题列表
     * */
    var question_info: DecorationCompanyQuestionInfo? = null
    /*
    *
    * 备忘录
    * */
    var book_info: ConstructionNoteEntity?=null
    /*
     *
     * 设计师团队
     * */
    var design_team_info: DesignerTeamInfo?=null
    /*
    *
    * 施工队
    * */
    var construction_staff_info: DesignerTeamInfo?=null
    /*
   *
   * 评论
   * */
    var evaluation_info:EvaluateCardListEntity?=null

    /*
   *
   * 服务内容
   * */
    var service_content:DecorationServiceFlowListEntity?=null

    /**
     * Unlike the sections, it cannot be null and is written with writeInt rather than writeValue.
     */
    var type: Int = 0

    companion object : Parceler<DecorationCompanyComboInfo> {
        /**
         * writeValue tags each value with its kind, so a null section is stored as a null marker
         * and is read back as null.
         */
        override fun DecorationCompanyComboInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(address_info)
            parcel.writeValue(shop_info)
            parcel.writeValue(meal_info)
            parcel.writeValue(case_info)
            parcel.writeValue(design_info)
            parcel.writeValue(client_info)
            parcel.writeValue(activity_info)
            parcel.writeValue(question_info)
            parcel.writeValue(book_info)
            parcel.writeValue(design_team_info)
            parcel.writeValue(construction_staff_info)
            parcel.writeValue(evaluation_info)
            parcel.writeValue(service_content)
            // This must stay last to match the final readInt in create; otherwise each read would
            // take another field's bytes.
            parcel.writeInt(type)
        }

        /**
         * readValue returns Any?, and the cast to List cannot check the element type at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): DecorationCompanyComboInfo {
            // readValue uses this loader to load the Parcelable classes it finds in the parcel. A
            // null client list read below becomes an empty ArrayList, which keeps client_info
            // non-null.
            val loader = DecorationCompanyComboInfo::class.java.classLoader
            val info = DecorationCompanyComboInfo()
            info.address_info = parcel.readValue(loader) as DecoStoreInfo?
            info.shop_info = parcel.readValue(loader) as DecorationCompanyShopInfo?
            info.meal_info = parcel.readValue(loader) as MealInfo?
            info.case_info = parcel.readValue(loader) as CaseInfo?
            info.design_info = parcel.readValue(loader) as DecorationCompanyDesignInfo?
            info.client_info = (parcel.readValue(loader) as List<DecorationCompanyConsultInfo>?) ?: ArrayList()
            info.activity_info = parcel.readValue(loader) as CompanyActivityInfo?
            info.question_info = parcel.readValue(loader) as DecorationCompanyQuestionInfo?
            info.book_info = parcel.readValue(loader) as ConstructionNoteEntity?
            info.design_team_info = parcel.readValue(loader) as DesignerTeamInfo?
            info.construction_staff_info = parcel.readValue(loader) as DesignerTeamInfo?
            info.evaluation_info = parcel.readValue(loader) as EvaluateCardListEntity?
            info.service_content = parcel.readValue(loader) as DecorationServiceFlowListEntity?
            info.type = parcel.readInt()
            return info
        }
    }
}
