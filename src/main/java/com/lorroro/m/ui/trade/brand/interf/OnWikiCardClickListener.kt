/*
 * Callbacks for a wiki card: expand and collapse by card position, goods and tag taps, sharing,
 * opening a wiki, and buying.
 */
package com.lorroro.m.ui.trade.brand.interf

import com.entity.MallGoodsInfo

interface OnWikiCardClickListener {

    /**
     * Empty default, like onGoodsItemClick and onGoodsClick; every other member must be
     * overridden.
     */
    fun onCardExpand(cardPosition: Int){
    }

    fun onCardCollapse(cardPosition: Int)


    fun onGoodsItemClick(cardPosition: Int, wiki: MallGoodsInfo, wikiId: String){
    }

    fun onWikiShare(wikiId: String)

    fun onTagClick(tag: String)

    fun onWikiClick(wikiId: String,wikiName:String)

    fun onGoodsClick(wikiId: MallGoodsInfo){
    }

    fun onGoodsBuyClick(goods: MallGoodsInfo)

}
