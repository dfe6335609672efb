/*
 * Binds the block entries of a personal-centre list, covering both choosing the layout and filling
 * it. createProvider maps each entity to a view type taken from info.type and inflates one of two
 * root layouts: a points-mall card for type 5, or an empty container for every other type.
 * bindBlock must then be called with the binding created for that same item. It fills the mall
 * card directly, or clears the container and inflates one child layout chosen by type, by whether
 * num is 0, and by position. bindSummary and bindGoodsCount fill the text of the generic cards.
 * Every bind ends by tagging the root with the entity and attaching the shared click listener.
 */
package com.lorroro.m.ui.userCenter.personal

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.HomePageBlockBeanItem
import com.entity.NewHomePageBlockEntity
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTab5ActionContentBinding
import com.lorroro.m.databinding.ItemTab5ActionContentEmptyBinding
import com.lorroro.m.databinding.ItemTab5ContainerBinding
import com.lorroro.m.databinding.ItemTab5MyPointMallBinding
import com.lorroro.m.databinding.ItemTab5PublishContentBinding
import com.lorroro.m.databinding.ItemTab5PublishEmptyBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

fun createProvider(): IMultiTypeViewBindingProvider<NewHomePageBlockEntity> {
    return object : IMultiTypeViewBindingProvider<NewHomePageBlockEntity> {
        /**
         * Every view type is accepted, so this single provider serves all block types in the list.
         */
        override fun isViewTypeSupported(viewType: Int): Boolean {
            return true
        }

        override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val mView: ViewBinding
            // Types 1, 2 and every other value, including 0 from a missing info, share the
            // container layout, which bindBlock fills at bind time.
            if (viewType == 5) {
                mView = ItemTab5MyPointMallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                mView = ItemTab5ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return mView
        }

        override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
            return MultiViewBindingViewHolder(viewBinding)
        }

        override fun getItemViewType(item: NewHomePageBlockEntity): Int {
            // A null info maps to 0, which selects the container here and the final else branch in
            // bindBlock.
            return item.info?.type ?: 0
        }
    }
}

fun bindBlock(
    binding: ViewBinding,
    data: NewHomePageBlockEntity,
    position: Int,
    listener: View.OnClickListener?,
    fromAnalysisInfo: FromAnalysisInfo?,
    isMine: Boolean
) {
    // The view report runs first and for every binding kind, including bindings that match neither
    // branch below.
    AnalysisReporter.reportViewClick(data.statSign, binding.root)

    if (binding is ItemTab5MyPointMallBinding) {
        val binding = binding
        BaseHhzImageLoader.loadImage(binding.ivBg, data.info?.bottomImg)
        binding.tvTitle.text = "积分商城"
        binding.tvDesc.text = "${data.info?.num}积分"
    } else if (binding is ItemTab5ContainerBinding) {
        val binding = binding
        // The container is recycled across items, so the previous child must be removed. Each path
        // below then inflates with attachToParent true, which adds exactly one child per bind.
        binding.root.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        var isShow = false
        var isEmpty = false
        if (data.info?.type == 1) {
            // num is nullable, so only an explicit 0 counts as empty. A null num takes the content
            // branch.
            isEmpty = data.info?.num == 0
            // 装修日记
            if (isEmpty) {
                // The first block gets the publish-style empty card. Later positions get the
                // compact empty card with a type icon.
                if (position == 0) {
                    val childBinding = ItemTab5PublishEmptyBinding.inflate(inflater, binding.root, true)
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                    childBinding.tvTitle.text = "装修日记"
                } else {
                    val childBinding = ItemTab5ActionContentEmptyBinding.inflate(inflater, binding.root, true)
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                    childBinding.tvTitle.text = "装修日记"
                    childBinding.tvDesc.text = "记录家的装修"
                    childBinding.ivTypeIcon.setImageResource(R.mipmap.ic_tab5_diary)
                }
            } else {
                val childBinding = ItemTab5PublishContentBinding.inflate(inflater, binding.root, true)
                // The first backImg entry is preferred as the background, and bottomImg is the
                // fallback when the list is null or empty.
                isShow = !data.info?.backImg.isNullOrEmpty()
                if (isShow) {
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.backImg?.get(0))
                } else {
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                }
                childBinding.tvTitle.text = "装修日记"
                childBinding.tvDesc.text = "${data.info?.num}篇日记"
                // When the key was never stored, the default 0L is not today, so the tip can
                // appear.
                val lastDiaryClickTime = SpUtils.getLong3(childBinding.root.context, "diary_click_time", 0L)
                // The tip shows only on the user's own page, when todayStatus is 0 and the stored
                // click time is not today.
                if (isMine &&
                    data.info?.todayStatus == 0 &&
                    !DateUtils.isToday(lastDiaryClickTime)
                ) {
                    childBinding.tvTip.visibility = View.VISIBLE
                } else {
                    childBinding.tvTip.visibility = View.GONE
                }
                // Only the block in position 0 shows the divider line.
                childBinding.viewLine.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        } else if (data.info?.type == 2) {
            isEmpty = data.info?.num == 0
            // The title switches between the own-page and other-user wording. The same isMine rule
            // is used in bindSummary.
            val myHomeTitle: String = if (isMine) "我的整屋" else "ta的整屋"
            // 我的整屋
            if (isEmpty) {
                if (position == 0) {
                    val childBinding = ItemTab5PublishEmptyBinding.inflate(inflater, binding.root, true)
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                    childBinding.tvTitle.text = myHomeTitle
                } else {
                    val childBinding = ItemTab5ActionContentEmptyBinding.inflate(inflater, binding.root, true)
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                    childBinding.tvTitle.text = myHomeTitle
                    childBinding.tvDesc.text = "分享我的家"
                    childBinding.ivTypeIcon.setImageResource(R.mipmap.ic_tab5_article)
                }
            } else {
                val childBinding = ItemTab5PublishContentBinding.inflate(inflater, binding.root, true)
                isShow = !data.info?.backImg.isNullOrEmpty()
                if (isShow) {
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.backImg?.get(0))
                } else {
                    BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                }
                childBinding.tvTitle.text = myHomeTitle
                // House type and size are joined with no separator.
                childBinding.tvDesc.text = "${data.info?.houseType}${data.info?.houseSize}"
                childBinding.viewLine.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        } else {
            // The remaining types are described by bindSummary. A zero count gets the empty card
            // with an icon, and any other count gets the card with thumbnails.
            if (data.info?.num == 0) {
                val childBinding = ItemTab5ActionContentEmptyBinding.inflate(inflater, binding.root, true)
                BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                data.info?.let { bindSummary(it, childBinding.tvTitle, childBinding.tvDesc, childBinding.ivTypeIcon, isMine) }
            } else {
                val childBinding = ItemTab5ActionContentBinding.inflate(inflater, binding.root, true)
                BaseHhzImageLoader.loadImage(childBinding.ivBg, data.info?.bottomImg)
                // Up to three thumbnails are filled in list order. For example, two images fill
                // iv1 and iv2, and iv3 keeps its inflated default.
                data.info?.backImg?.let {
                    if (it.isNotEmpty()) {
                        BaseHhzImageLoader.loadImage(childBinding.iv1, it[0])
                    }
                    if (it.size > 1) {
                        BaseHhzImageLoader.loadImage(childBinding.iv2, it[1])
                    }
                    if (it.size > 2) {
                        BaseHhzImageLoader.loadImage(childBinding.iv3, it[2])
                    }
                }

                // A null icon is passed because this layout has no type icon, so the icon calls in
                // bindSummary do nothing.
                data.info?.let { bindSummary(it, childBinding.tvTitle, childBinding.tvDesc, null, isMine) }
                childBinding.viewLine.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        }
    }

    // The entity is stored under R.id.tag_item so the shared listener can find which item was
    // clicked.
    binding.root.setTag(R.id.tag_item, data)
    binding.root.setOnClickListener(listener)
}

/**
 * Sets the title and description for types 3, 6 and 4 only. For any other type the views keep
 * their inflated content. The icon is set only when num is 0 and an icon view was passed.
 */
private fun bindSummary(item: HomePageBlockBeanItem, tvTitle: TextView, tvDes: TextView, icon: ImageView?, isMine: Boolean) {
    when (item.type) {
        3 -> {
            // 我的圈子
            tvTitle.text = if (isMine) "我的圈子" else "ta的圈子"
            // For example, num 5 gives "已加入5个" and num 0 gives the discovery prompt.
            tvDes.text = if (item.num==0) "发现更多同好" else "已加入${item.num}个"
            if (item.num==0) {
                icon?.setImageResource(R.mipmap.ic_tab5_circle)
            }
        }
        6 -> {
            // 我的收藏
            tvTitle.text = if (isMine) "我的收藏" else "ta的收藏"
            // The count is shown as a number of items, or as the no-content text when num is 0.
            val defaultCollectSummary = if (item.num==0) "暂无内容" else "${item.num}个内容"
            tvDes.text = defaultCollectSummary
            if (item.num==0) {
                icon?.setImageResource(R.mipmap.ic_tab5_collect)
            }
        }
        4 -> {
            // 我的清单
            tvTitle.text = if (isMine) "我的清单" else "ta的清单"
            bindGoodsCount(tvDes, item, isMine)
            if (item.num==0) {
                icon?.setImageResource(R.mipmap.ic_tab5_goods_list)
            }
        }
    }
}

/**
 * A null status or a null isBusiness is read as 0. On the user's own page, isBusiness 1 with any
 * status other than 2 shows the creation prompt in color_B58240. Every other case shows the count
 * in color_bdbdbd. For example, num 3 gives "3个商品".
 */
private fun bindGoodsCount(view: TextView, item: HomePageBlockBeanItem, isMine: Boolean) {
    if (isMine &&
        (item.status ?: 0) != 2 &&
        (item.isBusiness ?: 0) == 1
    ) {
        view.text = "可创建清单"
        // The colour is set in both branches, so a recycled TextView never keeps the other
        // branch's colour.
        view.setTextColor(ContextCompat.getColor(view.context, R.color.color_B58240))
    } else {
        view.text = if (item.num == 0) "暂无商品" else "${item.num}个商品"
        view.setTextColor(ContextCompat.getColor(view.context, R.color.color_bdbdbd))
    }
}
