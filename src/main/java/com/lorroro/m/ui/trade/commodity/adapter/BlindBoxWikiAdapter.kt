/*
 * Binds blind-box prize entries into list rows for the BaseAdapter it extends. createItemView
 * inflates the row layout, and bindItemView fills that row's image, title and price from dataList
 * at the given position.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.SimplePrize
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCommodityBlindboxWikiLayoutBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.lib.utils.formatPrice

class BlindBoxWikiAdapter (context: Context) : BaseAdapter<SimplePrize>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItemView(convertView: View, position: Int) {
        // Binding works only because convertView was inflated from this same layout in
        // createItemView; a view from another layout would fail to bind.
        with(ItemCommodityBlindboxWikiLayoutBinding.bind(convertView)) {
            BaseHhzImageLoader.loadImage(ivGoods, dataList[position].prize_img)
            tvWikiTitle.text = dataList[position].prize_title
            // The formatted price is joined to a fixed literal prefix, which is why the
            // SetTextI18n lint warning is suppressed.
            tvPrice.text = "价值 ￥${dataList[position].prize_price.formatPrice()}"
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        // attachToRoot is false, so the row comes back unattached and parent supplies only its
        // layout params.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_commodity_blindbox_wiki_layout, parent, false)
    }
}
