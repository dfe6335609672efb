/*
 * Binds one related-goods row of a topic: the constructor wires the click listeners once, and
 * bind() refreshes the row's views and tags for each item. The row and the publish button share
 * one listener, which gets the item back from the clicked view's R.id.tag_item tag. The collect
 * icon is tagged with only the inner goods content. Tapping that icon while it is unselected hides
 * it and plays a Lottie animation, and the icon shows again when the animation reports it has
 * finished.
 */
package com.lorroro.m.ui.topic.relagoods

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import androidx.recyclerview.widget.RecyclerView
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTopicRelaGoodsBinding
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class TopicRelaGoodsViewHolder(val viewBinding: ItemTopicRelaGoodsBinding, onClickListener: View.OnClickListener, private val collectWikiListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    private val itemClickListener: View.OnClickListener

    init {
        this.itemClickListener = onClickListener
        itemView.setOnClickListener(onClickListener)
        viewBinding.tvToPublish.setOnClickListener(onClickListener)
        viewBinding.ivCollect.setOnClickListener{
            // Only an unselected icon animates; a selected icon skips the animation but still
            // reaches the collect listener below.
            if (!viewBinding.ivCollect.isSelected) {
                viewBinding.ivCollect.visibility = View.INVISIBLE
                viewBinding.priseAnimation.visibility = View.VISIBLE
                viewBinding.priseAnimation.setAnimation("lottie_wiki_fav.json")
                viewBinding.priseAnimation.playAnimation()
            }
            collectWikiListener.onClick(it)
        }

        // Brings back the icon hidden by the tap above once the animation ends; without this it
        // would stay invisible.
        viewBinding.priseAnimation.onUpdateFinished {
            viewBinding.ivCollect.visibility = View.VISIBLE
        }
    }

    fun bind(mallGoodsInfo: HhzContentExtend<out MallGoodsInfo>) {
        AnalysisReporter.reportViewClick(mallGoodsInfo.statSign, itemView)
        itemView.apply {
            // Copies the wrapper's statSign onto the content object, so a listener that reads only
            // the content, such as the collect icon's tag, sees the same value.
            mallGoodsInfo.content.statSign = mallGoodsInfo.statSign
            setTag(R.id.tag_item, mallGoodsInfo)
        }

        // The collect icon gets the inner content while the row and publish button get the
        // wrapper, so each listener must cast its tag to the matching type.
        viewBinding.ivCollect.setTag(R.id.tag_item, mallGoodsInfo.content)
        viewBinding.tvToPublish.setTag(R.id.tag_item, mallGoodsInfo)

        // An empty cover image is handled as a placeholder row: default image, fixed text and no
        // hot tag, but the fav state is still applied so a recycled view never keeps the old
        // selection.
        if (TextUtils.isEmpty(mallGoodsInfo.content.cover_img)) {
            BaseHhzImageLoader.loadResourceImage(viewBinding.ivPhoto, R.mipmap.icon_goods_default)
            viewBinding.tvTitle.text = "商品链接"
            viewBinding.tvPrice.text = "商品信息正在解析中..."
            viewBinding.ivTagHot.visibility = View.GONE
            viewBinding.ivCollect.isSelected = mallGoodsInfo.content.is_fav == 1
        } else {
            BaseHhzImageLoader.loadImage(viewBinding.ivPhoto, mallGoodsInfo.content.cover_img)
            // Only is_recommend == 1 shows the hot tag; any other value hides it, which also
            // resets a recycled row.
            viewBinding.ivTagHot.visibility = if (mallGoodsInfo.content.is_recommend == 1) View.VISIBLE else View.GONE
            viewBinding.tvTitle.text = mallGoodsInfo.content.title
            viewBinding.ivCollect.isSelected = mallGoodsInfo.content.is_fav == 1
            //设置价格
            PriceUtils.setPriceRangeSpan(viewBinding.tvPrice, mallGoodsInfo.content.actual_min_price, mallGoodsInfo.content.actual_max_price, 12, 12)
        }
    }

    companion object {

        /**
         * Inflates with attachToParent false, because RecyclerView attaches the item view itself.
         */
        fun create(
             parent: ViewGroup,
            itemClickListener: View.OnClickListener,
            collectWikiListener: View.OnClickListener
        ): TopicRelaGoodsViewHolder {
            return TopicRelaGoodsViewHolder(
                    ItemTopicRelaGoodsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), itemClickListener, collectWikiListener)
        }
    }
}
