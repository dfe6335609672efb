/*
 * Lists a company's shops between a header that shows the shop count and a bottom row. setData
 * looks for combo records of type 7; only these fill the shop list and enable one header slot and
 * one bottom slot. If no record has type 7, the list and the slot counts stay as they were. Each
 * shop row gets the three click listeners given to the constructor.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyComboInfo
import com.entity.DecorationShopInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.decorationCompany.viewHolder.ShopViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorationCompanyShopAdapter(
    context: Context,
    private val phoneClickListener: View.OnClickListener,
    private val locationClickListener: View.OnClickListener,
    private val dialogPhoneClickListener: View.OnClickListener
    ) : BaseMultipleItemAdapter(context){

    /**
     * Content rows; only setData changes this list.
     */
    private val shopList = mutableListOf<DecorationShopInfo>()

    fun setData(data: List<DecorationCompanyComboInfo>){
        // Each type-7 record clears the list, so if several arrive only the last one's shops
        // remain. A missing shop_info or shop_list leaves the list empty.
        data.forEach { comboInfo ->
            // type 7 carries the shop list
            if (comboInfo.type == 7){
                headerCount = 1
                bottomCount = 1
                shopList.clear()
                comboInfo.shop_info?.shop_list?.let {
                    shopList.addAll(it)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return HeadViewHolder.create(parent)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopViewHolder.create(parent, phoneClickListener, locationClickListener, dialogPhoneClickListener)
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun getContentItemCount(): Int = shopList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder){
            // With the single header slot, position 1 binds shopList[0].
            holder.bind(shopList[position - headerCount])
        }
        if (holder is HeadViewHolder){
            // The header's count equals the number of content rows below it.
            holder.setCount(shopList.size)
        }
        if (holder is BottomViewHolder){
            // The bottom row is bound without any shop data.
            holder.bind()
        }
    }
}
