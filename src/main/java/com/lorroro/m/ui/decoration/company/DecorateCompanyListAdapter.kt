/*
 * Shows a list of decoration companies, with an optional banner header at the top and a single
 * footer at the bottom, on top of BaseMultipleItemAdapter's header, content and footer sections.
 * setBannerInfos decides whether the header exists, and getDataCount decides whether the footer
 * exists. onBindViewHolder picks what to bind by the holder's class. Content rows subtract
 * headerCount from the position to find their entry in userInfoList.
 */
package com.lorroro.m.ui.decoration.company

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterDecorateCompanyFootBinding
import com.lorroro.m.ui.decoration.company.viewholder.DecorateBannerViewHolder

class DecorateCompanyListAdapter(context: Context,
                                 private val showDetail: Boolean,
                                 private val userInfoList: List<ContentInfo>,
                                 private val onItemClick: View.OnClickListener,
                                 private val onMealClick: View.OnClickListener,
                                 private val onBannerClick: View.OnClickListener,
                                 private val onMoreClick: View.OnClickListener,
                                 val toHomePageListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    private val bannerInfos = java.util.ArrayList<ItemBannerInfo>()
    /**
     * View type for the banner header, compared against in createHeaderViewHolder.
     */
    private val bannerViewType = 1

    init {
        headerCount = 0
    }

    /**
     * Rebuilds the header state from scratch each call, so repeated calls never stack banners. An
     * empty list leaves headerCount at 0 and no header type.
     */
    fun setBannerInfos(bannerInfos: ArrayList<ItemBannerInfo>) {
        headerCount = 0
        headerTypes.clear()
        this.bannerInfos.clear()
        if (bannerInfos.isNotEmpty()) {
            this.bannerInfos.addAll(bannerInfos)
            headerTypes.add(bannerViewType)
            headerCount++
        }
    }

    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyViewHolder.create(parent, onItemClick, onMealClick, onMoreClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyViewHolder) {
            // A bad index or missing user_info is printed and skipped, leaving the row unbound
            // rather than crashing.
            try {
                // With a banner shown, headerCount is 1, so adapter position 3 maps to
                // userInfoList[2].
                val userInfo: HZUserInfo = userInfoList[position - headerCount].user_info
                holder.bind(userInfo, showDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (holder is DecorateBannerViewHolder) {
            holder.bind(bannerInfos)
        } else if (holder is BottomViewHolder) {
            // The listener is set again on every bind, replacing the previous one.
            holder.binding.toHomePage.setOnClickListener { toHomePageListener.onClick(it) }
        }
    }

    class BottomViewHolder(vb: AdapterDecorateCompanyFootBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(vb.root) {

        val binding: AdapterDecorateCompanyFootBinding = vb

        companion object {
            fun create(parent: ViewGroup): BottomViewHolder = BottomViewHolder(
                AdapterDecorateCompanyFootBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            )
        }
    }

    override fun getDataCount(): Int {
        // Sets footerCount as a side effect, so the footer appears only when there is at least one
        // company.
        footerCount = if (userInfoList.isNotEmpty()) 1 else 0
        return userInfoList.size
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return if (viewType == bannerViewType) DecorateBannerViewHolder.create(parent, onBannerClick) else null
    }
}
