/*
 * Shows a company's shops as a list with one header row showing the shop count and one footer row.
 * The fragment pushes data in through updateShops. Data rows are ShopViewHolders that receive the
 * three click listeners given to the constructor. onBindViewHolder picks the binding by holder
 * type, not by position.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.shop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyShopInfo
import com.entity.DecorationShopInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ShopViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorationCompanyShopAdapter(context: Context,val phoneClickListener:View.OnClickListener,val locationClickListener:View.OnClickListener,val dialogPhoneClickListener:View.OnClickListener) : BaseMultipleItemAdapter(context) {
    private val shops = mutableListOf<DecorationShopInfo>()

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }


    /**
     * A null or empty shop_list returns at once, so the previous shops and the header and footer
     * counts stay as they were.
     */
    fun updateShops(shopInfo: DecorationCompanyShopInfo) {

        val shops = shopInfo.shop_list
        if(shops.isNullOrEmpty()){
            return
        }

        // Header and footer counts are set here, so both rows appear only once a non-empty list
        // has arrived.
        headerCount = 1
        footerCount = 1
        this.shops.clear()
        this.shops.addAll(shops)
        notifyDataSetChanged()
    }
    override fun getDataCount(): Int {
        return shops.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder) {
            // Data positions are shifted by the header. With headerCount 1, adapter position 1
            // binds shops[0] and position 3 binds shops[2].
            holder.bind(shops[position - headerCount])
        }

        if (holder is HeadViewHolder) {
            // The header shows the full list size. For example, 3 shops give the title "共3家线下店".
            holder.setShopCount(shops.size)
        }

        if (holder is BottomViewHolder) {
            holder.showNormalTime()
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopViewHolder.create(parent,phoneClickListener,locationClickListener,dialogPhoneClickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return HeadViewHolder.create(parent)
    }



}
