/*
 * Wraps HhzContentExtend-wrapped GoodsAlbumEntity items; as a data class, equality follows the
 * list.
 */
package com.lorroro.m.ui.trade.brand.bean

import com.entity.content.HhzContentExtend
import java.util.ArrayList

data class TopicAlbum(val list: ArrayList<HhzContentExtend<GoodsAlbumEntity>>)
