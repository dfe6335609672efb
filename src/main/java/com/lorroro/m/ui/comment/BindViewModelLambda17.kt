/*
 * Function object that passes the goods list inside an API response to MallGoodsCache.setGoods.
 */
package com.lorroro.m.ui.comment

import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.app.cache.MallGoodsCache

/*package*/ object BindViewModelLambda17 : (ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>) -> Unit {
  override fun invoke(data: ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>) {
    // Two levels of unwrapping: ApiModel.data gives the ApiList, and its list holds the goods
    // entries.
    MallGoodsCache.setGoods(data.data.list)
  }
}
