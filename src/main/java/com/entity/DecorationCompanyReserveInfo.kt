/*
 * Gson-mapped reservation prompt data, where @SerializedName ties snake_case JSON keys to shorter
 * property names. Title and desc stay fixed after parsing, while phone, card and button can be
 * reassigned later.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a key missing from the JSON leaves that property null.
 */
class DecorationCompanyReserveInfo(
        //预约标题，
        @SerializedName("reserve_title")
        val title: String?,
        //预约描述
        @SerializedName("reserve_desc")
        val desc: String?,
        //预约电话
        @SerializedName("reserve_phone")
        var phone: String?,
        // 预约对象信息
        @SerializedName("card")
        var card: ReserveCardInfo?,
        @SerializedName("button_text")
        var button: String?
){

    /**
     * Integer codes for reservation kinds and entry points; the numbering skips 5, 6, 8 and 9.
     */
    companion object {
        //预约量房
        const val TYPE_MEASURE: Int = 1
        //预约设计
        const val TYPE_DESIGN: Int = 2
        //预约报价
        const val TYPE_OFFER: Int = 3
        //预约咨询
        const val TYPE_CONSULT: Int = 4

        // H5 版装修公司预约咨询按钮
        const val TYPE_H5_CONSULT: Int = 7
        //spu装修公司中间预约咨询
        const val TYPE_CONSULT_COMPANY_MIDDLE: Int = 10
        //spu装修公司底部预约咨询
        const val TYPE_CONSULT_COMPANY_BOTTOM: Int = 11

        //日记预约报价装修公司名
        const val SERVICE_TYPE_NOTE_DECO_COMPANY: Int = 12
        //文章预约报价装修公司名
        const val SERVICE_TYPE_ARTICLE_DECO_COMPANY: Int = 13
    }
}
