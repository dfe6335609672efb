/*
 * Lists decoration companies from userInfoList under an optional banner header and above a footer
 * whose tap opens a fixed web form address. updateBanners resets the base adapter's header count
 * and view types, and adds one banner header only when the given list is non-empty. The footer
 * count is recomputed inside getContentItemCount, so the footer appears only while there are
 * companies. Content positions are shifted by mHeaderCount before indexing userInfoList, and the
 * click listeners are passed through to the view holders created here.
 */
package com.lorroro.m.ui.decoration.tab2.company

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDecorateCompanyFootBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DecorateBannerViewHolder

class DecorateCompanyListAdapter(
        var context: Context?,
        var hasLocation: Boolean,
        var userInfoList: List<ContentInfo>,
        var onItemClick: View.OnClickListener,
        var onMealClick: View.OnClickListener,
        var onBannerClick: View.OnClickListener,
        var onMoreClick: View.OnClickListener,
        var toHomePageListener: View.OnClickListener

) : BaseMultipleItemAdapter(context) {
    var banners: ArrayList<ItemBannerInfo> = ArrayList()

    /**
     * View type of the single banner header; onCreateHeaderViewHolder builds a banner holder only
     * for this value.
     */
    var bannerType = 1

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            bannerType -> DecorateBannerViewHolder.create(parent, onBannerClick)
            else -> null
        }
    }

    init {
        mHeaderCount = 0
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return DecorateCompanyViewHolder.create(parent, onItemClick, onMealClick, onMoreClick)
    }

    override fun getContentItemCount(): Int {
        // Side effect: the footer count is set on every query, so an empty list shows neither
        // company rows nor a footer.
        mBottomCount = if (!userInfoList.isNullOrEmpty()) 1 else 0
        return userInfoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyViewHolder) {
            try {
                // With a banner header, mHeaderCount is 1, so adapter position 1 reads
                // userInfoList[0]; exceptions from the lookup or the bind are caught and printed.
                holder.bind(userInfoList[position - mHeaderCount].user_info, hasLocation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is DecorateBannerViewHolder) {
            holder.bind(banners)
        } else if (holder is BottomViewHolder) {
            holder.vb.tvSettleIn.run {
                val spannableString = SpannableString("我是装修公司,我要入驻")
                // Colors and underlines from index 9 to the end, which covers the last two
                // characters of the 11-character text.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DecorateCompanyListAdapter.context!!, R.color.color_36B3B5)), 9, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(UnderlineSpan(), 9, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text = spannableString
                setOnClickListener {
                    // Tapping the footer passes a fixed form address to Router.openWebPage.
                    Router.openWebPage("", "https://form.example/form/f99d0d06358344898febb2fe9489a435", null, 0)
                }
            }
        }
    }

    fun updateBanners(list: ArrayList<ItemBannerInfo>) {
        mHeaderCount = 0
        mHeaderViewTypes.clear()
        banners.clear()
        if (!list.isNullOrEmpty()) {
            banners.addAll(list)
            mHeaderViewTypes.add(bannerType)
            mHeaderCount++
        }
    }

    class BottomViewHolder(var vb: AdapterDecorateCompanyFootBinding) : RecyclerView.ViewHolder(vb.root) {
        companion object {
            fun create(parent: ViewGroup): BottomViewHolder {
                return BottomViewHolder(AdapterDecorateCompanyFootBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
