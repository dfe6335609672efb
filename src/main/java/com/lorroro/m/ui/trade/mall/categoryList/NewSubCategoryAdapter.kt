/*
 * Shows a list of category rows in a RecyclerView: each ItemObjBean is given a view type, a holder
 * is built for that type, and the holder is filled from the bean's objData. The view type is
 * objType, except that objType -1 is settled by the class of objData. Holders get their click
 * listener when they are created, and each holder stores its bound bean as a view tag under
 * R.id.tag_item so the view that is clicked carries its data.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.entity.ItemObjBean
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAllcategorySubBinding
import com.lorroro.m.databinding.ItemAllcategorySubItemBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * headClickListener is passed only to the banner head holder; onClickItemListener is passed to
 * every ItemViewHolder, whichever branch creates it.
 */
class NewSubCategoryAdapter(
    context: Context?,
    data: List<ItemObjBean>,
    onClickItemListener: View.OnClickListener,
    private val headClickListener: View.OnClickListener?
) : BaseMultipleItemAdapter(context) {
    private val items: List<ItemObjBean> = data
    private val onItemClickListener: View.OnClickListener = onClickItemListener

    companion object {
        const val TYPE_SUB_CATEGORY = 2697
        const val TYPE_CATEGORY_TITLE  = 3802
    }

    /**
     * Only data rows are remapped; other positions keep the base adapter's type. For example,
     * objType -1 with a SubCateBean gives 2697, and objType -2 is returned as is.
     */
    override fun getItemViewType(position: Int): Int {
        // 9799 is the base adapter's view type for data rows
        return if (super.getItemViewType(position) == 9799) {
            if (items[position]
                    .objType == -1) {
                // SubCateBean is tested before GoodsCategory. Objects of any other class keep -1,
                // which onCreateDataViewHolder sends to its else branch.
                if (items[position].objData is GoodsCategory.SubCateBean)
                    TYPE_SUB_CATEGORY
                else if (items[position].objData is GoodsCategory)
                    TYPE_CATEGORY_TITLE
                else
                    items[position].objType
            } else {
                items[position].objType
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        return items.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The type values -3 and -2 come straight from objType. Any type not matched here,
        // including a leftover -1, gets an ItemViewHolder.
        return when (viewType) {
            // banner head
            -3 -> {
                HeadViewHolder(
                    ItemAllcategorySubBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), headClickListener
                )
            }
            // sub category item
            -2 -> {
                ItemViewHolder(
                    ItemAllcategorySubItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            TYPE_SUB_CATEGORY -> {
                BrandTitleViewHolder(
                    inflater.inflate(
                        R.layout.item_shop_brandcategory_title,
                        parent,
                        false
                    )
                )
            }
            TYPE_CATEGORY_TITLE -> {
                TitleViewHolder(
                    inflater.inflate(
                        R.layout.item_shop_category_title,
                        parent,
                        false
                    )
                )
            }
            else -> {
                ItemViewHolder(
                    ItemAllcategorySubItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, not by view type. Each cast assumes objData has
        // the class that getItemViewType matched, and a mismatch throws ClassCastException.
        when (holder) {
            is TitleViewHolder -> {
                holder.bind(items[position].objData as GoodsCategory)
            }
            is BrandTitleViewHolder -> {
                val data = items[position].objData as GoodsCategory.CateBean
                holder.bindSubCategory(data)
            }
            is ItemViewHolder -> {
                val subBean = items[position].objData as GoodsCategory.SubCateBean
                holder.bindSubCategory(subBean)
                // Holders are recycled, so a holder that once sat last would keep its 200 dp
                // bottom margin unless the margins are reset for every other position. itemCount
                // comes from the base adapter.
                if (position == itemCount - 1) {
                    holder.setLastItemMargin()
                } else {
                    holder.clearMargins()
                }
            }
            is HeadViewHolder -> {
                val contentInfo = items[position].objData as ContentInfo
                holder.bindBanner(contentInfo)
            }
        }
    }

    /**
     * The banner head takes a fixed width that is set once in init, not on each bind.
     */
    inner class HeadViewHolder(itemAllcategorySubBinding: ItemAllcategorySubBinding, listener: View.OnClickListener?) :
        RecyclerView.ViewHolder(itemAllcategorySubBinding.root) {
        var binding: ItemAllcategorySubBinding = itemAllcategorySubBinding

        init {
            itemView.setOnClickListener(listener)
            val layoutParams = itemView.layoutParams
            // Integer maths: on a 1080 px wide screen, 1080 / 4 * 3 = 810 px; if
            // dipToPxSystem(32f) returns 96, the width is 714 px.
            layoutParams.width =
                DisplayUtils.getScreenWidth() / 4 * 3 - DisplayUtils.dipToPxSystem(32f)
            itemView.layoutParams = layoutParams
        }

        fun bindBanner(contentInfo: ContentInfo?) {
            // A null contentInfo or an empty banner string hides the image, but the row keeps its
            // width and its click listener.
            if (contentInfo != null && !TextUtils.isEmpty(contentInfo.banner.banner)) {
                binding.ivBanner.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.ivBanner, contentInfo.banner.banner)
                // The click listener set in init receives this view, so it can read the banner
                // object from this tag.
                itemView.setTag(R.id.tag_item, contentInfo.banner)
                // Registers the view with the analytics reporter on every bind, using the
                // content's statSign.
                AnalysisReporter.reportViewClick(contentInfo.statSign, itemView)
            } else {
                binding.ivBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Both the -2 type and the fallback type use this holder, and all of them share
     * onItemClickListener.
     */
    inner class ItemViewHolder(itemAllcategorySubItemBinding: ItemAllcategorySubItemBinding, listener: View.OnClickListener?) :
        RecyclerView.ViewHolder(itemAllcategorySubItemBinding.root) {
        var binding: ItemAllcategorySubItemBinding = itemAllcategorySubItemBinding
        init {
            itemView.setOnClickListener(listener)
            val layoutParams =
                itemView.layoutParams
            itemView.layoutParams = layoutParams
        }

        fun bindSubCategory(subCateBean: GoodsCategory.SubCateBean) {
            binding.tvCate.text = subCateBean.title
            BaseHhzImageLoader.loadImage(binding.ivCate, subCateBean.icon)
            // The tag is overwritten on each bind, so a click always refers to the bean bound most
            // recently.
            itemView.setTag(R.id.tag_item, subCateBean)
        }

        /**
         * The cast assumes the RecyclerView uses a GridLayoutManager; with any other layout
         * manager it throws ClassCastException.
         */
        fun clearMargins() {
            (binding.root.layoutParams as GridLayoutManager.LayoutParams).setMargins(0,0,0,0)
        }

        /**
         * Adds 200 dp of bottom space below the last item, measured in pixels through dp2px.
         */
        fun setLastItemMargin() {
            (binding.root.layoutParams as GridLayoutManager.LayoutParams).setMargins(0,0,0,DisplayUtils.dp2px(200f))
        }
    }
}
