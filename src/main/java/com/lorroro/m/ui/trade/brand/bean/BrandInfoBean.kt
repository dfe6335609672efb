/*
 * Pairs a brand id string with its HZUserInfo.Brand value.
 */
package com.lorroro.m.ui.trade.brand.bean

import com.entity.HZUserInfo

class BrandInfoBean(val brandId: String, val brand: HZUserInfo.Brand)
