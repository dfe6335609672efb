/*
 * Pairs wrapped TodayNiceGoodEntity items with a non-null before_list_link string.
 */
package com.lorroro.m.ui.trade.brand.bean

import com.entity.content.HhzContentExtend
import java.util.ArrayList

class TodayNiceGoodListEntity(val list: ArrayList<HhzContentExtend<TodayNiceGoodEntity>>, val before_list_link: String)
