package com.entity

/**
 * Des 属主简历实体类
 * */

class ResumeBean(
        //简历标题
        val category: String?,
        //简历内容
        val select_content: ArrayList<SelectContentBean>? = arrayListOf(),
        val fans: ArrayList<String>? = arrayListOf()
)
