/*
 * Describes one service-content entry for a decoration company as parsed by Gson, with
 * SerializedName mapping the snake_case JSON keys onto camelCase properties. Every parameter has a
 * default, which gives Kotlin a no-arg constructor for Gson to call, so keys absent from the JSON
 * keep null, an empty list or a type of 0.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.entity.CaseInfo
import com.entity.DecorationCompanyConsultInfo
import com.entity.DecorationCompanyDesignInfo
import com.entity.DecorationCompanyShopInfo
import com.entity.DesignerTeamInfo
import com.entity.MealInfo
import com.google.gson.annotations.SerializedName

/**
 *  装修公司服务内容实体
 */
class DecorationCompanyInfoEntity(
    @SerializedName("type")
    var type: Int? = 0,
    @SerializedName("meal_info")
    var mealInfo: MealInfo? = null,
    @SerializedName("case_info")
    var caseInfo: CaseInfo? = null,
    @SerializedName("design_info")
    var designInfo: DecorationCompanyDesignInfo? = null,
    @SerializedName("client_info")
    var clientInfo: List<DecorationCompanyConsultInfo> = ArrayList(),
    @SerializedName("question_info")
    var questionInfo: DecorationCompanyQuestionInfo? = null,
    @SerializedName("design_team_info")
    var designTeamInfo: DesignerTeamInfo ?=null,
    @SerializedName("construction_staff_info")
    var constructionStaffInfo: DesignerTeamInfo ?=null,
    @SerializedName("shop_info")
    var shopInfo: DecorationCompanyShopInfo? = null
) {
    /**
     * These are the named values for type, numbered 1 to 8 with no gaps; none is named for 0, the
     * default.
     */
    companion object {
        //套餐
        const val TYPE_MEAL = 1
        //案例
        const val TYPE_CASE = 2
        //设计
        const val TYPE_DESIGN = 3
        //客服
        const val TYPE_CLIENT = 4
        //设计师团队
        const val TYPE_DESIGN_TEAM = 5
        //施工队
        const val TYPE_CONSTRUCTION_STAFF= 6
        //商铺
        const val TYPE_SHOP = 7
        //问题列表
        const val TYPE_QUESTION_LIST = 8


    }
}
