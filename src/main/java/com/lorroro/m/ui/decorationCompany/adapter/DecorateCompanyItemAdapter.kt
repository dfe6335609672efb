/*
 * Feeds a RecyclerView with an optional banner header, one row per ContentInfo, and a footer row,
 * using the header, content and bottom sections of BaseMultipleItemAdapter. setBannerList rebuilds
 * the header state, so at most one banner header is registered. onBindViewHolder shifts content
 * positions back by the header count before indexing userInfoList. getContentItemCount also sets
 * the footer count, so the footer exists only while there is content.
 */
package com.lorroro.m.ui.decorationCompany.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterDecorateCompanyFootBinding
import com.lorroro.m.ui.decorationCompany.viewHolder.DecorateBannerViewHolder
import com.lorroro.m.ui.decorationCompany.viewHolder.DecorateCompanyViewHolder

class DecorateCompanyItemAdapter(
    context: Context,
    private val isCompact: Boolean,
    private val userInfoList: MutableList<ContentInfo>,
    private val onItemClick: View.OnClickListener,
    private val onMealClick: View.OnClickListener,
    private val onBannerClick: View.OnClickListener,
    private val onMoreClick: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    private val bannerList = ArrayList<ItemBannerInfo>()
    /**
     * View type of the banner header, matched in onCreateHeaderViewHolder.
     */
    private val bannerViewType = 1

    init {
        mHeaderCount = 0
    }

    /**
     * Clearing first means an empty list removes the header. A non-empty list registers exactly
     * one header, whatever the number of banners.
     */
    fun setBannerList(list: ArrayList<ItemBannerInfo>) {
        mHeaderCount = 0
        mHeaderViewTypes.clear()
        bannerList.clear()
        if (list.isNotEmpty()) {
            bannerList.addAll(list)
            mHeaderViewTypes.add(bannerViewType)
            mHeaderCount++
        }
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyViewHolder.create(parent, onItemClick, onMealClick, onMoreClick)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        if (viewType == bannerViewType) {
            return DecorateBannerViewHolder.create(parent, onBannerClick)
        }
        // Any header type other than the banner gets no holder here.
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyViewHolder) {
            try {
                // With a banner, adapter position 1 maps to userInfoList[0]. Any exception, such
                // as an out-of-range index, is printed and the row stays unbound.
                val userInfo = userInfoList[position - mHeaderCount].user_info
                holder.bindData(userInfo, isCompact)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is DecorateBannerViewHolder) {
            // Each banner holder receives the whole banner list.
            holder.setBanners(bannerList)
        }
    }

    override fun getContentItemCount(): Int {
        // The footer count is set here as a side effect: 1 when at least one item exists, 0
        // otherwise.
        mBottomCount = if (userInfoList.isNotEmpty()) 1 else 0
        return userInfoList.size
    }

    /**
     * Footer row with no bound data; create inflates it without attaching, leaving that to
     * RecyclerView.
     */
    class BottomViewHolder(vb: AdapterDecorateCompanyFootBinding) :
        RecyclerView.ViewHolder(vb.root) {

        companion object {
            fun create(parent: ViewGroup): BottomViewHolder {
                val itemView = AdapterDecorateCompanyFootBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return BottomViewHolder(itemView)
            }
        }
    }
}
