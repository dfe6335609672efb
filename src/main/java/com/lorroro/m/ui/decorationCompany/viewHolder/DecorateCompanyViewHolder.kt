/*
 * Binds one decoration-company entry from an HZUserInfo into a list row: avatar, a badge chosen by
 * company type, name, optional region, a horizontal row of service tags, up to three combo cards
 * and an average-price line. Each bind creates new layout managers and anonymous
 * BaseMultipleItemAdapter instances over the entry's lists, so the nested rows read the current
 * entry directly. The entry is stored as the R.id.key_data tag on the clickable views, which is
 * how the shared listeners learn which entry was tapped. A pull-to-reveal view on the combo row
 * turns a full pull into an onMoreClick call.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterDecorateCompanyBinding
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * The three listeners are shared by every row and receive the tapped view, whose key_data tag
 * holds the bound entry; onMealClick is handed to each combo card, and onMoreClick fires only
 * after a completed pull on the combo row.
 */
class DecorateCompanyViewHolder(private val binding: AdapterDecorateCompanyBinding, val onItemClick: View.OnClickListener, val onMealClick: View.OnClickListener, val onMoreClick: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates the row layout without attaching it to parent, leaving attachment to the
         * RecyclerView.
         */
        fun create(
            parent: ViewGroup,
            onItemClick: View.OnClickListener,
            onMealClick: View.OnClickListener,
            onMoreClick: View.OnClickListener
        ): DecorateCompanyViewHolder {
            val binding =
                AdapterDecorateCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateCompanyViewHolder(binding, onItemClick, onMealClick, onMoreClick)
        }
    }

    /**
     * The budget-area listener is set once per holder, not once per bind; it forwards the budget
     * view itself, so onItemClick reads the entry from the key_data tag that bindData sets.
     */
    init {
        binding.rlBudget.let {
            it.setOnClickListener { view ->
                onItemClick.onClick(view)
            }
        }
    }

    fun bindData(hzUserInfo: HZUserInfo, withServiceRegion: Boolean) {
        binding.apply {
            // Both tags are overwritten on every bind, so a recycled holder reports the entry it
            // currently shows; jellyLayout is the view later passed to onMoreClick.
            jellyLayout.setTag(R.id.key_data, hzUserInfo)
            rlBudget.setTag(R.id.key_data, hzUserInfo)

            StatSignBinder.statSign(hzUserInfo.statSign, itemView)
            ImageLoader.loadAvatar(ivAvatar, hzUserInfo.avatar)
            // Certified designer companies get one badge and other designer companies another;
            // every other entry has its badge cleared, so a recycled row does not keep an old
            // icon.
            if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
                if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                    ivV.setImageResource(R.mipmap.ic_certified_designer_company_v)
                } else {
                    ivV.setImageResource(R.mipmap.ic_designer_company_v)
                }
            } else {
                ivV.setImageDrawable(null)
            }

            // Limits the name to a third of the screen width, so a long nickname cannot grow past
            // that.
            tvName.maxWidth = DisplayUtils.getScreenWidth() / 3
            tvName.text = hzUserInfo.nick
            if (withServiceRegion) {
                tvLocation.text = hzUserInfo.shortest_word
            } else {
                tvLocation.text = ""
            }
            if (hzUserInfo.service_tag.isNotEmpty()) {
                val dataList = ArrayList<Any>()
                rlTag.apply {
                    visibility = View.VISIBLE
                    // A new horizontal layout manager and adapter are made on each bind; the
                    // adapter reads service_tag from the captured entry, so its count and items
                    // match this bind.
                    layoutManager = LinearLayoutManager(rvContent.context, RecyclerView.HORIZONTAL, false)
                    adapter = object : BaseMultipleItemAdapter(rvContent.context) {
                        override fun getContentItemCount(): Int {
                            return hzUserInfo.service_tag.size
                        }

                        override fun onCreateContentViewHolder(parent: ViewGroup, positionStart: Int): RecyclerView.ViewHolder {
                            return DecorateTagViewHolder.create(parent)
                        }

                        override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                            return null
                        }

                        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
                            // The cast holds because onCreateContentViewHolder only creates
                            // DecorateTagViewHolder and the header and footer creators return
                            // null.
                            val vh = viewHolder as DecorateTagViewHolder
                            val tagItem = hzUserInfo.service_tag[position]
                            vh.bindTag(tagItem)
                        }

                        override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                            return null
                        }

                    }
                }
            } else {
                rlTag.visibility = View.GONE
            }
            if (hzUserInfo.combo_info.isNotEmpty()) {
                jellyLayout.apply {
                    visibility = View.VISIBLE
                    rvContent.layoutManager = LinearLayoutManager(
                        rvContent.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    rvContent.adapter = object : BaseMultipleItemAdapter(rvContent.context) {
                        override fun getContentItemCount(): Int {
                            // Shows at most three combo cards: with five combos this returns 3,
                            // and with two it returns 2.
                            return if (hzUserInfo.combo_info.size <= 3) {
                                hzUserInfo.combo_info.size
                            } else {
                                3
                            }
                        }

                        override fun onCreateContentViewHolder(parent: ViewGroup, positionStart: Int): RecyclerView.ViewHolder {
                            return ComboListViewHolder.create(parent, onMealClick)
                        }

                        override fun onBindViewHolder(
                            viewHolder: RecyclerView.ViewHolder,
                            position: Int
                        ) {
                            val vh = viewHolder as ComboListViewHolder
                            val tagItem = hzUserInfo.combo_info[position]
                            vh.bind(tagItem)
                        }

                        override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                            return null
                        }

                        override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                            return null
                        }

                    }
                }
                // The pull-to-reveal view is added only when there are more than two combos; with
                // exactly three, all three cards show and the view is also added.
                if (hzUserInfo.combo_info.size > 2)  {
                    val jellyView =
                        LayoutInflater.from(jellyLayout.context).inflate(R.layout.layout_decorate_more, jellyLayout, false)
                    val tvLookMore = jellyView.findViewById<TextView>(R.id.tv_look_more)
                    jellyView.findViewById<View>(R.id.fl).setBackgroundResource(R.drawable.bg_f5f5f5_radius_right_26)

                    tvLookMore.text = "松\n开\n查\n看"

                    jellyLayout.setJellyView(jellyView)

                    // While pulling, the arrow icon is selected and the label shows the release
                    // prompt only at full progress (currProcess == 1f); any smaller pull shows the
                    // view-more prompt.
                    jellyLayout.setOnScrollChangedListener { jellyLayout1, _, _ ->
                        jellyView.findViewById<ImageView>(R.id.iv).isSelected =
                            jellyLayout1.currProcess == 1f
                        if (jellyLayout1.currProcess == 1f) {
                            tvLookMore.text = "松\n开\n查\n看"
                        } else {
                            tvLookMore.text = "查\n看\n更\n多"
                        }
                    }

                    // On release, a pull that reached full progress calls onMoreClick with the
                    // jelly layout, whose key_data tag is the entry; the listener returns false in
                    // every case.
                    jellyLayout.setOnResetListener {
                        if (it.currProcess == 1f) {
                            onMoreClick.onClick(it)
                        }
                        false
                    }

                }
            } else {
                jellyLayout.visibility = View.GONE
            }

            // For example, a minimum of "20" and a maximum of "30" give 均价20-30万元/套, while equal
            // values are shown once, as 均价20万元/套; TextUtils.equals also treats two nulls as equal.
            // With no service_price the text is cleared.
            if (hzUserInfo.service_price != null) {
                val sb = StringBuilder()
                sb.append("均价")
                if (TextUtils.equals(
                        hzUserInfo.service_price.avg_min_price,
                        hzUserInfo.service_price.avg_max_price
                    )
                ) {
                    sb.append(hzUserInfo.service_price.avg_min_price)
                } else {
                    sb.append(hzUserInfo.service_price.avg_min_price + "-" + hzUserInfo.service_price.avg_max_price)
                }
                sb.append("万元/套")
                tvNum.text = sb.toString()
            } else {
                tvNum.text = ""
            }
        }
    }
}
