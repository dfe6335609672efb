/*
 * Holds one non-null MallGoodsInfo wrapped in HhzContentExtend.
 */
package com.entity

import com.entity.content.HhzContentExtend

class OnlyOneMallGoodsInfo(var mallGoodsInfo: HhzContentExtend<MallGoodsInfo>)
