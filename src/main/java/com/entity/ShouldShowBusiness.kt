package com.entity

// 查询是否需要显示商户
data class ShouldShowBusiness(val is_business: Int)
