@file:JvmName("DecorationCompanyComboInfoKt")

package com.entity

/**
 * These values match the codes listed on DecorationCompanyComboInfo.type.
 */
const val TYPE_MEAL = 1//套餐
const val TYPE_CASE = 2//热销案例
const val TYPE_DESIGN = 3//热销设计
const val TYPE_CLIENT = 4//金牌客服
const val TYPE_DESIGN_TEAM = 5//设计师团队
const val TYPE_CONSTRUCTION_STAFF = 6//工程人员
const val TYPE_SHOP = 7//主材商城
