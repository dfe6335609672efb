/*
 * Converts goods data between the GoodsTag, PhotoTag, StoreInfo and MallGoodsInfo shapes, and
 * keeps one shared, ordered list of goods. The conversion functions read only their arguments and
 * touch no cached state. The cached goods are kept in two lists, one for goods taken from picture
 * tags and one for goods set directly. Each of setGoods and setTagsFromPics empties both lists
 * before it fills its own, so whichever was called last decides the contents. Methods that touch
 * the lists are synchronized on this object, and containsGoods drops entries whose id is already
 * present.
 */
package com.lorroro.app.cache

import android.text.TextUtils
import com.entity.GoodsBrand
import com.entity.GoodsTag
import com.entity.MallGoodsInfo
import com.entity.PhotoTag
import com.entity.PicEntity
import com.entity.StoreInfo
import com.entity.content.HhzContentExtend

object MallGoodsCache {

    @JvmField val instance = this

    /**
     * Filled only by setGoods.
     */
    private val goodsList: MutableList<HhzContentExtend<MallGoodsInfo>?> = ArrayList()
    /**
     * Filled only by setTagsFromPics.
     */
    private val tagGoodsList: MutableList<HhzContentExtend<MallGoodsInfo>?> = ArrayList()

    // Goods taken from picture tags come first, followed by the other goods
    val allGoods: List<HhzContentExtend<MallGoodsInfo>?>
        @Synchronized
        get() {
            // Builds a new list on each read, so a later set call does not change a list a caller
            // already holds; the elements themselves are shared.
            val result = ArrayList<HhzContentExtend<MallGoodsInfo>?>()
            result.addAll(tagGoodsList)
            result.addAll(goodsList)
            return result
        }

    /**
     * Returns null for a null tag. Each price is written to both the original and the actual
     * field, so a tag with max_price 199 gives ori_max_price 199 and actual_max_price 199.
     */
    fun toMallGoodsInfo(goodsTag: GoodsTag?): MallGoodsInfo? {
        if (goodsTag == null) {
            return null
        }
        val goodsInfo = MallGoodsInfo()
        goodsInfo.ori_max_price = goodsTag.max_price
        goodsInfo.actual_max_price = goodsInfo.ori_max_price
        goodsInfo.ori_min_price = goodsTag.min_price
        goodsInfo.actual_min_price = goodsInfo.ori_min_price
        val brandInfo = GoodsBrand()
        brandInfo.name = goodsTag.brand_name
        goodsInfo.brand_info = brandInfo
        goodsInfo.id = goodsTag.goods_id
        goodsInfo.cover_img = goodsTag.spec_img_url
        goodsInfo.title = goodsTag.title
        return goodsInfo
    }

    /**
     * Returns null when the tag has no goods_info; otherwise the goods are wrapped with the fixed
     * type code 1202 and an empty third argument.
     */
    fun toContentExtend(tag: PhotoTag): HhzContentExtend<MallGoodsInfo>? {
        if (tag.goods_info != null) {
            val extend = MallGoodsInfo()
            val brand = GoodsBrand()
            extend.brand_info = brand
            val goodsInfo = tag.goods_info
            extend.id = goodsInfo.goods_id
            extend.title = goodsInfo.title
            brand.name = goodsInfo.brand_name
            extend.cover_img = goodsInfo.spec_img_url
            extend.ori_max_price = goodsInfo.max_price
            extend.actual_max_price = extend.ori_max_price
            extend.ori_min_price = goodsInfo.min_price
            extend.actual_min_price = extend.ori_min_price
            return HhzContentExtend(1202, extend, "")
        }
        return null
    }

    /**
     * Uses the same tag_type 15 as toPhotoTagFromGoods, but only sets the name and id, with no
     * goods_info attached.
     */
    fun toPhotoTag(goodsTag: GoodsTag?): PhotoTag? {
        if (goodsTag != null) {
            val photoTag = PhotoTag()
            photoTag.tag_type = 15
            photoTag.fromWhere = "goods"
            photoTag.tag_name = goodsTag.title
            photoTag.tag_id = goodsTag.goods_id
            return photoTag
        } else {
            return null
        }
    }

    /**
     * The prices are taken from the actual prices, so passing the result through toContentExtend
     * writes these values into both the original and the actual fields.
     */
    fun toPhotoTagFromGoods(mallGoodsInfo: MallGoodsInfo): PhotoTag {
        val photoTag = PhotoTag()
        val goods_info = GoodsTag()
        photoTag.module_stat = "商品标签"
        photoTag.tag_type = 15
        val basic_title = mallGoodsInfo.basic_title
        // A non-empty basic_title wins over title for both the tag name and the goods title; an
        // empty basic_title falls back to title.
        if (basic_title != null && basic_title.isNotEmpty()) {
            photoTag.tag_name = basic_title
            goods_info.basic_title = basic_title
            goods_info.title = basic_title
        } else {
            photoTag.tag_name = mallGoodsInfo.title
            goods_info.title = photoTag.tag_name
        }
        val brandInfo = mallGoodsInfo.brand_info
        // brand_name is left unset when there is no brand or its name is empty.
        if (brandInfo != null) {
            if (!TextUtils.isEmpty(brandInfo.name)) {
                goods_info.brand_name = mallGoodsInfo.brand_info.name
            }
        }
        goods_info.goods_id = mallGoodsInfo.id
        val goodsId = goods_info.goods_id
        goods_info.spec_img_url = mallGoodsInfo.cover_img
        goods_info.max_price = mallGoodsInfo.actual_max_price
        goods_info.min_price = mallGoodsInfo.actual_min_price
        goods_info.wiki_status = mallGoodsInfo.wiki_status
        photoTag.goods_info = goods_info
        photoTag.fromWhere = "Search"
        // tag_id mirrors goods_id, so the tag and its goods_info share one id.
        photoTag.tag_id = goodsId
        photoTag.tag_icon = ""
        return photoTag
    }

    /**
     * Builds a tag_type 23 tag, with the store logo used both as tag_img and tag_icon.
     */
    fun storeToPhotoTag(store: StoreInfo): PhotoTag {
        val photoTag = PhotoTag()
        photoTag.tag_type = 23
        photoTag.tag_id = store.id
        photoTag.tag_name = store.store_name
        photoTag.tag_img = store.logo
        photoTag.tag_desc = store.show_address
        photoTag.tag_icon = store.logo
        return photoTag
    }

    /**
     * A null entry is never counted as present. TextUtils.equals treats two null ids as equal, so
     * an entry with a null id matches any cached entry whose id is also null.
     */
    @Synchronized
    private fun containsGoods(goods: HhzContentExtend<out MallGoodsInfo>?): Boolean {
        if (goods == null) {
            return false
        }
        for (extend in goodsList) {
            if (TextUtils.equals(goods.content.id, extend?.content?.id)) {
                return true
            }
        }
        for (extend in tagGoodsList) {
            if (TextUtils.equals(goods.content.id, extend?.content?.id)) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun setGoods(goods: List<HhzContentExtend<MallGoodsInfo>?>?) {
        // Both lists are cleared first, so duplicates are found only within the new input, and the
        // first copy is kept: ids A, B, A store A, B.
        tagGoodsList.clear()
        goodsList.clear()
        if (goods != null && goods.isNotEmpty()) {
            for (extend in goods) {
                // containsGoods is synchronized on the same monitor; the lock is reentrant, so
                // this nested call does not block.
                if (!containsGoods(extend)) {
                    goodsList.add(extend)
                }
            }
        }
    }

    @Synchronized
    fun setTagsFromPics(pics: List<PicEntity?>?) {
        // Clearing goodsList here also discards anything earlier passed to setGoods.
        tagGoodsList.clear()
        goodsList.clear()
        if (pics != null && pics.isNotEmpty()) {
            for (pic in pics) {
                // Null pictures and pictures without tags are skipped.
                if (pic?.img_tags != null && pic.img_tags.size > 0) {
                    for (tag in pic.img_tags) {
                        val goodsInfo = tag.goods_info
                        // Only tags with goods_info and a non-empty goods_id get through, so
                        // toContentExtend never returns null at this point; a goods id seen on
                        // several pictures is kept once.
                        if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.goods_id)) {
                            val extend = toContentExtend(tag)
                            if (!containsGoods(extend)) {
                                tagGoodsList.add(extend)
                            }
                        }
                    }
                }
            }
        }
    }
}
