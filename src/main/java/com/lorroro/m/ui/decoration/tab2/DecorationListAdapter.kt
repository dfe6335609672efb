/*
 * Feeds a paged list of ContentInfo records into a RecyclerView, turning each record's numeric
 * type into one of several card view holders. getItemViewType reads the record's type,
 * onCreateViewHolder maps that number to a holder class, and onBindViewHolder picks the branch by
 * the holder's class and hands it the matching part of the record, often with the shared click
 * listener. The fields companyMode and designerDailyPosition are read only at bind time, so rows
 * already on screen keep their old values until they are rebound. A flag in the companion object
 * is shared by every adapter instance and can switch off item matching in the diff callback.
 */
package com.lorroro.m.ui.decoration.tab2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerDailyItemLayoutBinding
import com.lorroro.m.databinding.ItemDesignerListRecommendItemLayoutBinding
import com.lorroro.m.databinding.ItemEmptyBinding
import com.lorroro.m.ui.decoration.tab2.company.DecorateCompanyViewHolder
import com.lorroro.m.ui.decoration.tab2.company.viewholder.CompanyListBannerViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DecorationBannerViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DecorationDesignerListViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DecorationScrollViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DecorationTextViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DesignerListRecommendItemViewHolder
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DeviseQuestionCardViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerDailyItemViewHolder

class DecorationListAdapter(val clickListener: DecorationListClickListener) :
    PagingDataAdapter<ContentInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Passed to every company row when it binds; assigning it does not notify the adapter, so only
     * rows bound afterwards use the new value.
     */
    var companyMode = false
    /**
     * Starts at -1 and is handed unchanged to each designer daily holder on bind.
     */
    var designerDailyPosition = -1

    /**
     * Placeholders that are not loaded yet come back as null and get type 0, which matches no
     * constant, so onCreateViewHolder gives them the empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: 0
    }

    /**
     * Branches on the holder's class, not the view type, so an EmptyViewHolder matches no branch
     * and nothing is bound to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is DecorationBannerViewHolder -> {//banner
                holder.bind(item)
            }

            is DeviseQuestionCardViewHolder -> {//问答
                if (item != null) {
                    holder.setData(item, clickListener, position)
                }
            }

            is DecorationScrollViewHolder -> {//hori list
                holder.bind(item)
            }

            is DecorationTextViewHolder -> holder.bindPrompt(item)

            is DecorationDesignerListViewHolder -> {
                // Prefers user_info and falls back to designer. Whichever object is chosen gets
                // the record's statSign written onto it, so the nested object inside the record is
                // changed.
                val designer = item?.user_info ?: item?.designer
                designer?.statSign = item?.statSign
                if (designer != null) {
                    // The adapter position is passed for both position arguments.
                    holder.bind(designer, position, position)
                }
            }

            is DecorateCompanyViewHolder -> {
                // When user_info is null this branch binds nothing.
                val user = item?.user_info
                if (user != null)
                    holder.bind(user, companyMode)
            }

            is CompanyListBannerViewHolder -> {
                holder.bind(item?.preferentialBanner)
            }

            is DesignerDailyItemViewHolder -> {
                if (item != null)
                    holder.initViewHolder(position, item, designerDailyPosition)
            }
            is DesignerListRecommendItemViewHolder -> {
                holder.bind(item)
            }
        }
    }

    /**
     * Maps each type constant to a holder. By the code, TYPE_DESIGNER (2010) builds the horizontal
     * scroll holder and TYPE_DESIGNER_LIST (6000) builds the designer row holder. Any unknown
     * type, including 0, gets an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_topic_banner,
                        parent,
                        false
                    )
                DecorationBannerViewHolder(v)
            }

            TYPE_QUESTION_CARD -> {
                return DeviseQuestionCardViewHolder.create(parent)
            }

            TYPE_DECORATION -> {
                return DecorationTextViewHolder.create(parent)
            }

            TYPE_DESIGNER -> {
                return DecorationScrollViewHolder.create(parent)
            }

            TYPE_DESIGNER_LIST -> {
                return DecorationDesignerListViewHolder.create(parent, clickListener)
            }

            TYPE_COMPANY -> {
                return DecorateCompanyViewHolder.create(parent, clickListener)
            }

            TYPE_COMPANY_BANNER -> {
                return CompanyListBannerViewHolder.create(parent)
            }

            TYPE_DESIGNER_DAILY -> {
                return DesignerDailyItemViewHolder(
                    ItemDesignerDailyItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            }

            TYPE_RECOMMEND_DESIGNER -> {
                return DesignerListRecommendItemViewHolder(
                    ItemDesignerListRecommendItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> EmptyViewHolder(ItemEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    companion object {
        /**
         * These values must equal the type field carried by ContentInfo records, or the rows fall
         * through to the empty holder.
         */
        private const val TYPE_BANNER = 1000 // 大banner
        private const val TYPE_QUESTION_CARD = 1998 // 问答列表入口卡片
        private const val TYPE_DECORATION = 99998
        private const val TYPE_DESIGNER = 2010 // 设计师列表item
        private const val TYPE_DESIGNER_LIST = 6000 // 设计师列表item
        private const val TYPE_DESIGNER_DAILY = 99996
        private const val TYPE_COMPANY = 7000
        private const val TYPE_COMPANY_BANNER = 99997
        private const val TYPE_RECOMMEND_DESIGNER = 1994

        /**
         * Lives in the companion object, so setting it changes diffing for every instance of this
         * adapter.
         */
        private var enabled: Boolean = false

        fun setEnabled(status: Boolean) {
            enabled = status
        }

        fun getEnabled(): Boolean {
            return enabled
        }


        val DIFF_CALLBACK: DiffUtil.ItemCallback<ContentInfo> =
            object : DiffUtil.ItemCallback<ContentInfo>() {
                override fun areItemsTheSame(
                    oldItem: ContentInfo,
                    newItem: ContentInfo
                ): Boolean {
                    // While the flag is on, no two items ever match, so DiffUtil treats the whole
                    // list as removed and inserted again.
                    if (getEnabled()) {
                        return false
                    }
                    // Identity is type plus uid, with designer checked before user_info. For
                    // example, old and new records of type 6000 whose designer uid is 5 match.
                    // Records with neither object never match.
                    if (oldItem.designer != null) {
                        return oldItem.type == newItem.type && oldItem.designer.uid == newItem.designer?.uid
                    } else if (oldItem.user_info != null) {
                        return oldItem.type == newItem.type && oldItem.user_info.uid == newItem.user_info?.uid
                    }
                    return false
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: ContentInfo, newItem: ContentInfo): Boolean {
                    // Any change of type counts as changed content.
                    if (oldItem.type != newItem.type) {
                        return false
                    }
                    return when (oldItem.type) {
                        TYPE_DESIGNER -> {
                            // For the scroll row, the contents match only if both banner lists
                            // have the same size and every old banner has a new one with the same
                            // id and banner value, so order does not matter. For example, [A,B]
                            // against [B,A] counts as unchanged. A null or empty old list always
                            // counts as changed.
                            if (!oldItem.bannerRows.isNullOrEmpty()) {
                                if (oldItem.bannerRows.size != newItem.bannerRows.size) {
                                    false
                                } else {
                                    for (i in oldItem.bannerRows) {
                                        if (newItem.bannerRows.none { j ->
                                                j.banner.id == i.banner.id && j.banner.banner == i
                                                    .banner.banner
                                            }
                                        ) {
                                            return false
                                        }
                                    }
                                    true
                                }
                            } else {
                                false
                            }
                        }

                        TYPE_QUESTION_CARD -> {
                            // Question cards are compared only by their prompt text.
                            oldItem.prompt_txt == newItem.prompt_txt
                        }

                        // Designer and company rows fall back to ContentInfo's own equals.
                        TYPE_DESIGNER_LIST, TYPE_COMPANY -> oldItem == newItem

                        TYPE_BANNER -> {
                            // The large banner counts as unchanged when its link is the same, even
                            // if other banner fields differ.
                            oldItem.banner.link == newItem.banner.link
                        }

                        TYPE_COMPANY_BANNER -> {
                            // Compares the nested banner link. If banner_info is null on both
                            // sides, both links are null, so the rows count as equal.
                            oldItem.preferentialBanner.banner_info?.link == newItem.preferentialBanner.banner_info?.link
                        }

                        else -> false
                    }
                }
            }
    }
}
