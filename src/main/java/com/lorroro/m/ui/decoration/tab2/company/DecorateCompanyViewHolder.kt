/*
 * Binds one company card in the decoration list. It fills in the avatar, certification badge,
 * name, location, rating, discount activity, service tags, up to three packages and an average
 * price line. Because holders are recycled, each branch in bind resets the views it left alone on
 * the other path. Clicks on the header and avatar, package clicks, and the full-extent pull on the
 * package strip all go to the shared DecorationListClickListener.
 */
package com.lorroro.m.ui.decoration.tab2.company

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.CompanyTag
import com.entity.HZUserInfo
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterDecorateCompanyBinding
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener
import com.lorroro.m.ui.decoration.tab2.company.viewholder.ComboListViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.DecorateTagViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecorateCompanyViewHolder(
        private val vb: AdapterDecorateCompanyBinding,
        val clickListener: DecorationListClickListener,
) : RecyclerView.ViewHolder(vb.root) {

    /**
     * Listeners are wired once per holder. bind re-tags these views with the current
     * HZUserInfo on every bind, so a click passes the listener a view tagged with the item
     * currently shown.
     */
    init {
        // bindingAdapterPosition is read when the click happens, so it gives the holder's current
        // position rather than the one it had at construction.
        vb.headLayout.setOnClickListener { clickListener.onToUserInfoListener(it.getTag(R.id.tag) as HZUserInfo?, bindingAdapterPosition) }
        vb.ivIcon.setOnClickListener { clickListener.onToUserInfoListener(it.getTag(R.id.tag) as HZUserInfo?, bindingAdapterPosition) }
    }

    fun bind(hzUserInfo: HZUserInfo, showLocation: Boolean) {
        vb.apply {
            jellyLayout.setTag(R.id.tag, hzUserInfo)
            headLayout.setTag(R.id.tag, hzUserInfo)
            ivIcon.setTag(R.id.tag, hzUserInfo)
            AnalysisReporter.reportViewExpose(hzUserInfo.statSign, itemView)
            BaseHhzImageLoader.loadImage(ivIcon, hzUserInfo.avatar)
            // A certified designer company gets the team badge and any other designer company gets
            // the designer badge. Every other account has its badge cleared so a recycled view
            // shows none.
            if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
                if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                    ivDesigner.setImageResource(R.drawable.icon_managing_company_authentication_team)
                } else {
                    ivDesigner.setImageResource(R.drawable.icon_managing_company_authentication_designer)
                }
            } else {
                ivDesigner.setImageDrawable(null)
            }
            tvName.text = hzUserInfo.nick
            if (showLocation) {
                tvLocation.text = hzUserInfo.shortest_word
            } else {
                // The location is blanked rather than left alone, so a previous item's location
                // cannot remain on a reused view.
                tvLocation.text = ""
            }
            // A null or empty favorRating shows "no reviews yet". Otherwise the value is shown as
            // a percentage, so "98" becomes 好评率98%.
            if (hzUserInfo.favorRating.isNullOrEmpty()) {
                tvFeedback.text = "暂无评价"
            } else {
                tvFeedback.text = "好评率${hzUserInfo.favorRating}%"
            }
            hzUserInfo.discountActivity?.let {
                // Activity type 5 shows the label 惠 and type 6 shows 礼. Any other type leaves the
                // icon text empty, but the icon and name views are still made visible.
                val prizeValue = when (it.activityType) {
                    5 -> "惠"
                    6 -> "礼"
                    else -> ""
                }
                tvActivityIcon.text = prizeValue
                tvActivity.text = it.activityName

                tvActivityIcon.visibility = View.VISIBLE
                tvActivity.visibility = View.VISIBLE
            } ?: run {
                tvActivityIcon.visibility = View.GONE
                tvActivity.visibility = View.GONE
            }

            if (hzUserInfo.service_tag.isNotEmpty()) {
                val data = arrayListOf<CompanyTag>()
                rlTag.visibility = View.VISIBLE
                // A new layout manager and adapter are installed on every bind. The anonymous
                // adapter captures this hzUserInfo, so the tag row always reads the tags of the
                // item just bound.
                rlTag.layoutManager = LinearLayoutManager(rvContent.context, LinearLayoutManager.HORIZONTAL, false)
                rlTag.adapter = object : BaseMultipleItemAdapter(rvContent.context) {
                    override fun getDataCount(): Int {
                        return hzUserInfo.service_tag.size
                    }

                    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }

                    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return DecorateTagViewHolder.create(parent)
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        (holder as DecorateTagViewHolder).bind(hzUserInfo.service_tag[position])
                    }

                    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }
                }
            } else {
                rlTag.visibility = View.GONE
            }

            if (hzUserInfo.combo_info.isNotEmpty()) {
                jellyLayout.visibility = View.VISIBLE
                // The package strip also gets a fresh horizontal adapter per bind, and each
                // package row receives both the company and its package.
                rvContent.layoutManager = LinearLayoutManager(rvContent.context, LinearLayoutManager.HORIZONTAL, false)
                rvContent.adapter = object : BaseMultipleItemAdapter(rvContent.context) {
                    // At most three packages are listed
                    override fun getDataCount(): Int {
                        // The count is capped at three. With five packages, only rows 0 to 2 are
                        // created and combo_info[3] and [4] are never bound.
                        return hzUserInfo.combo_info.size.let {
                            return if (it <= 3) it else 3
                        }
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        (holder as ComboListViewHolder).bind(hzUserInfo, hzUserInfo.combo_info[position])
                    }

                    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }

                    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        return ComboListViewHolder.Factory.create(parent, clickListener)
                    }

                    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                        return null
                    }
                }

                // Pull-to-see-more view at the end of the package list
                if (hzUserInfo.combo_info.size > 2) {
                    // The "more" view is inflated without attaching it to jellyLayout.
                    // setRightView then places it as the pull target at the right end of the
                    // strip.
                    val moreView = LayoutInflater.from(jellyLayout.context).inflate(R.layout.view_company_more, jellyLayout, false)
                    val tvMore = moreView.findViewById<TextView>(R.id.tvMore)
                    moreView.findViewById<View>(R.id.v).setBackgroundResource(R.drawable.border_top_bottom_ff4081_2dp)
                    // The newline between each character stacks the hint vertically, one character
                    // per line.
                    tvMore.text = "松\n开\n查\n看"
                    jellyLayout.setRightView(moreView)
                    // While dragging, the hint and arrow state follow the pull progress. Only a
                    // progress of exactly 1.0 selects the arrow and shows "release to view".
                    // Anything less shows "view more".
                    jellyLayout.onScrollChangedListener = { jellyLayout, _, _ ->
                        val ivMore = moreView.findViewById<ImageView>(R.id.ivMore)
                        ivMore.isSelected = jellyLayout.currProcess == 1.0f
                        if (jellyLayout.currProcess == 1.0f) {
                            tvMore.text = "松\n开\n查\n看"
                        } else {
                            tvMore.text = "查\n看\n更\n多"
                        }
                    }
                    // On release, onMoreListener fires only if the pull was at full extent, so a
                    // partial drag does nothing.
                    jellyLayout.onResetListener = {
                        if (it.currProcess == 1.0f) {
                            // The listener returns false after this check whether or not
                            // onMoreListener was called.
                            clickListener.onMoreListener(hzUserInfo)
                        }
                        false
                    }
                } else {
                    // With two or fewer packages, the right view and reset listener are removed.
                    // Without this, a recycled holder could keep a more view and a listener tied
                    // to a previous company.
                    jellyLayout.setRightView(null)
                    jellyLayout.onResetListener = null
                }
            } else {
                jellyLayout.visibility = View.GONE
            }

            hzUserInfo.service_price?.let {
                val str = StringBuilder()
                str.append("均价")
                // When the minimum and maximum average prices are equal, only one is shown. For
                // example, min "20" and max "20" gives 均价20万元/套, while min "20" and max "30" gives
                // 均价20-30万元/套.
                if (TextUtils.equals(hzUserInfo.service_price.avg_min_price, hzUserInfo.service_price.avg_max_price)) {
                    str.append(hzUserInfo.service_price.avg_min_price)
                } else {
                    str.append(hzUserInfo.service_price.avg_min_price + "-" + hzUserInfo.service_price.avg_max_price)
                }
                str.append("万元/套")
                tvNum.text = str.toString()
                line.visibility = View.VISIBLE
            } ?: let {
                tvNum.text = ""
                // Without a service price, the text is emptied and the divider hidden, so no stale
                // price or separator remains on a reused view.
                line.visibility = View.GONE
            }
        }
    }

    companion object Factory {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches the
         * item view itself.
         */
        fun create(parent: ViewGroup, clickListener: DecorationListClickListener): DecorateCompanyViewHolder {
            return DecorateCompanyViewHolder(AdapterDecorateCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener)
        }
    }
}
