/*
 * One page of brand content items; per_page and current_page are Strings, while total and is_over
 * are Ints.
 */
package com.entity

import com.entity.content.HhzContentExtend

class WikiMiddleResp (
    var brand_info: MallGoodsInfo.BannerInfo,
    var total: Int,
    var per_page: String,
    var current_page: String,
    var is_over: Int,
    var list: List<HhzContentExtend<MallGoodsInfo>>
)
