/*
 * Bundles a user's HZUserInfo with a list of BrandDecorationInfoBean entries and an optional
 * ranking and blind-box activity.
 */
package com.lorroro.m.ui.trade.brand.bean

import com.entity.BlindBoxActivity
import com.entity.BrandDecorationInfoBean
import com.entity.HZUserInfo
import com.entity.RankingEntity

class BrandUserInfoBean(val hzUserInfo: HZUserInfo,
                        val brandCustomCategoryBean: ArrayList<BrandDecorationInfoBean>,
                        val ranking: RankingEntity?,
                        val blindBoxActivity: BlindBoxActivity?)
