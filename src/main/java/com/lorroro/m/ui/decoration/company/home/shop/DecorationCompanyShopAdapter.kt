/*
 * Shows a decoration company's shops in a RecyclerView as a header with the shop count, one row
 * per shop and a footer. setData takes the combo entries of type 7, copies their shop list into
 * shops and sets the header and footer counts to one. Before that, this class sets no header or
 * footer count. The three click listeners are passed to every shop row when it is created.
 */
package com.lorroro.m.ui.decoration.company.home.shop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyComboInfo
import com.entity.DecorationShopInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.decoration.company.viewholder.ShopViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorationCompanyShopAdapter(
    context: Context,
    private val phoneClickListener: View.OnClickListener,
    private val locationClickListener: View.OnClickListener,
    private val dialogPhoneClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * Backing list for the content rows; setData replaces its whole contents.
     */
    private val shops = ArrayList<DecorationShopInfo>()

    override fun getDataCount(): Int {
        return shops.size
    }

    override fun createFooterViewHolder(group: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(group)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopViewHolder.FACTORY.create(parent, phoneClickListener, locationClickListener, dialogPhoneClickListener)
    }

    override fun createHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return HeadViewHolder.FACTORY.create(group)
    }

    /**
     * Content positions are offset by headerCount, so with one header, adapter position 1 binds
     * shops[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder) {
            holder.bind(shops[position - headerCount])
        }
        if (holder is HeadViewHolder) {
            holder.setStoreCount(shops.size)
        }
        if (holder is BottomViewHolder) {
            holder.bind()
        }
    }

    /**
     * If several entries have type 7, each one replaces shops in turn, so the last one wins; with
     * no match, nothing changes. A null shop_info or shop_list leaves shops empty but still shows
     * the header and footer.
     */
    fun setData(data: MutableList<DecorationCompanyComboInfo>) {
        for (comboInfo in data) {
            if (comboInfo.type == 7) {
                headerCount = 1
                footerCount = 1

                shops.clear()
                comboInfo.shop_info?.shop_list?.let { shops.addAll(it) }
                notifyDataSetChanged()
            }
        }
    }

}
