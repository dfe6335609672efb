/*
 * Binds one goods-tag row in a RecyclerView from either a bare MallGoodsInfo or an
 * HhzContentExtend wrapper whose type is 1202. bindItem unwraps the wrapper, copies its statSign
 * into the goods and hands off to bindGoods. bindGoods picks which views show and what they say
 * from the goods' cover, brand, store, ranking, validity, tips, price and activity fields. The
 * view and favorite icon also carry the goods under R.id.tag_item, so the row and fav listeners
 * can read it back. updateFavIcon redraws only the favorite icon from is_fav.
 */
package com.lorroro.m.ui.publish.choiceTag

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.content.HhzContentExtend
import com.entity.MallGoodsInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemGoodsTagBinding
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * The listener passed in handles row clicks, while favorite clicks go to the separate
 * OnFavClickListener given to bindItem.
 */
class GoodsTagViewHolder(
        val viewBinding: ItemGoodsTagBinding,
        listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        /**
         * Inflates against the parent without attaching, as RecyclerView requires for item views.
         */
        fun create(parent: ViewGroup, listener: View.OnClickListener?): GoodsTagViewHolder {
            val binding = ItemGoodsTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodsTagViewHolder(binding, listener)
        }
    }

    /**
     * The same row click listener stays for the holder's whole life, and each bind only swaps the
     * goods stored in the view tags.
     */
    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * Any other object, or a wrapper of another type, leaves the views as the previous bind left
     * them.
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(info: Any, listener: GoodsTagAdapter.OnFavClickListener? = null) {
        if (info is MallGoodsInfo) {
            bindGoods(info, listener)
        }
        if (info is HhzContentExtend<*>) {
            // 1202: the content is a MallGoodsInfo
            if (info.type == 1202) {
                // The wrapper's statSign is set as a tag and reported, then copied into the goods
                // so the report inside bindGoods uses the same sign.
                itemView.setTag(R.id.tag_statsign, info.statSign)
                AnalysisReporter.reportViewClick(info.statSign, itemView)
                (info.content as MallGoodsInfo).statSign = info.statSign
                bindGoods(info.content, listener)
            }
        }
    }

    /**
     * A null listener means no favorite feature, so the favorite icon is hidden.
     */
    private fun bindGoods(info: MallGoodsInfo, listener: GoodsTagAdapter.OnFavClickListener? = null) {
        viewBinding.storeTitleText.visibility = if (info.show_group_title == 1) View.VISIBLE else View.GONE
        AnalysisReporter.reportViewClick(info.statSign, itemView)
        itemView.setTag(R.id.tag_item, info)
        viewBinding.favoriteIcon.setTag(R.id.tag_item, info)
        // Ranking and description are reset on every bind because holders are recycled and later
        // branches only turn them on or off.
        viewBinding.rankingText.visibility = View.GONE
        viewBinding.descText.visibility = View.VISIBLE
        // With no cover image the goods is treated as still being resolved: a default image, a
        // placeholder title and a parsing message, with no icons or favorite.
        if (TextUtils.isEmpty(info.cover_img)) {
            viewBinding.activityIcon.visibility = View.GONE
            viewBinding.icon.visibility = View.GONE
            viewBinding.favoriteIcon.visibility = View.GONE
            BaseHhzImageLoader.loadResourceImage(viewBinding.goodsImage, R.mipmap.icon_goods_default)
            viewBinding.titleText.text = "商品链接"
            viewBinding.descText.text = "商品信息正在解析中..."
        } else {
            BaseHhzImageLoader.loadImage(viewBinding.goodsImage, info.cover_img)
            // Title prefix order is brand name, then store name, then none; brand "A" with title
            // "Lamp" gives "A Lamp".
            when {
                info.brand_info?.name.isNullOrEmpty().not() -> {
                    viewBinding.titleText.text = info.brand_info?.name + " " + info.title
                }
                info.store_info != null -> {
                    if (info.store_info?.store_name.isNullOrEmpty().not()) {
                        viewBinding.titleText.text = info.store_info?.store_name + " " + info.title
                    } else {
                        viewBinding.titleText.text = info.title
                    }
                }
                else -> viewBinding.titleText.text = info.title
            }

            // Shown only when ranking info exists, otherwise it stays hidden from the reset above.
            if (info.ranking_info != null) {
                viewBinding.rankingText.visibility = View.VISIBLE
                viewBinding.rankingText.text = info.ranking_info?.ranking_title
            }

            // Status 0 overrides tips, brand, store and price, and shows an invalid-item message
            // in a darker gray.
            if (info.channel_spu_status == 0) {
                viewBinding.icon.visibility = View.GONE
                viewBinding.descText.setTextColor(Color.parseColor("#999999"))
                viewBinding.descText.text = "已失效，查看相似商品"
            } else {
                viewBinding.descText.setTextColor(Color.parseColor("#aeaeae"))
                // Any tips object wins over brand, store and price and hides the small logo.
                if (info.tips != null) {
                    viewBinding.icon.visibility = View.GONE
                    viewBinding.descText.text = info.tips?.text
                } else {
                    when {
                        // A missing brand or brand type counts as 0, so only types 3 and up show
                        // the brand logo and name; otherwise a non-null store name is used.
                        info.brand_info?.brand_type ?: 0 >= 3 -> {
                            viewBinding.icon.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(viewBinding.icon, info.brand_info?.logo)
                            viewBinding.descText.text = info.brand_info?.name
                        }
                        info.store_info?.store_name != null -> {
                            viewBinding.icon.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(viewBinding.icon, info.store_info?.logo)
                            viewBinding.descText.text = info.store_info?.store_name
                        }
                        else -> {
                            viewBinding.icon.visibility = View.GONE
                            viewBinding.descText.apply {
                                // A price pair of 0.0 and 0.0 counts as no price and hides the
                                // line; otherwise it is drawn as a min–max span.
                                if (info.actual_min_price == 0.0 && info.actual_max_price == 0.0) {
                                    visibility = View.GONE
                                } else {
                                    visibility = View.VISIBLE
                                    PriceUtils.setPriceSpan(viewBinding.descText, info.actual_min_price, info.actual_max_price, 12, 12, "#36b4b5", false)
                                }
                            }
                        }
                    }
                }
            }

            // Only the first activity's icon is shown.
            if (info.activity_list?.isNotEmpty() == true) {
                viewBinding.activityIcon.visibility = View.VISIBLE
                val bean = info.activity_list.get(0)
                BaseHhzImageLoader.loadImageWithListener(viewBinding.activityIcon, bean.icon, object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {

                        if (imageInfo == null) {
                            return
                        }
                        // Height is fixed at 16dp and width keeps the image's aspect ratio; a
                        // 60×20 image with 16dp = 48px gives a width of 60 × 48 / 20 = 144px.
                        val h = DisplayUtils.dipToPxSystem(16f)
                        val w = imageInfo.width * h / imageInfo.height
                        val lp = viewBinding.activityIcon.layoutParams
                        lp.height = h.toInt()
                        lp.width = w.toInt()
                        viewBinding.activityIcon.layoutParams = lp
                    }
                })
            } else {
                viewBinding.activityIcon.visibility = View.GONE
            }

            // The icon starts from is_fav, and clicking it does not change the image;
            // updateFavIcon redraws it once is_fav is updated.
            if (listener != null) {
                viewBinding.favoriteIcon.visibility = View.VISIBLE
                viewBinding.favoriteIcon.setImageResource(if (info.is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
                // Once the animation finishes, the static icon hidden during playback is shown
                // again.
                viewBinding.favoriteAnimation.onUpdateFinished {
                    viewBinding.favoriteIcon.visibility = View.VISIBLE
                }
                // The animation plays only when adding a favorite (is_fav 0), but the listener is
                // called on every click, including removing one.
                viewBinding.favoriteIcon.setOnClickListener {
                    if (info.is_fav == 0) {
                        viewBinding.favoriteIcon.visibility = View.INVISIBLE
                        viewBinding.favoriteAnimation.visibility = View.VISIBLE
                        viewBinding.favoriteAnimation.setAnimation("lottie_wiki_fav.json")
                        viewBinding.favoriteAnimation.playAnimation()
                    }
                    listener.onFavClick(info)
                }
            } else {
                viewBinding.favoriteIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Accepts the same two shapes as bindItem, plus null, which changes nothing.
     */
    fun updateFavIcon(info: Any?) {
        if (info is MallGoodsInfo) {
            viewBinding.favoriteIcon.setImageResource(if (info.is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
        }
        if (info is HhzContentExtend<*>) {
            if (info.type == 1202) {
                viewBinding.favoriteIcon.setImageResource(if ((info.content as MallGoodsInfo).is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
            }
        }
    }
}
