package com.lorroro.base.utils.location.typedata

/**
 * 只有名称和码的类型
 */
class DefaultAreaDataType(var code: String? = "", var name: String? = "")
