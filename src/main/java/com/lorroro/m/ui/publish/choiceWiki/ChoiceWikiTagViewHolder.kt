/*
 * Draws one goods row of the choice list, for a MallGoodsInfo given directly or wrapped in an
 * HhzContentExtend of type 1202. bindGoods first syncs the goods' isSelect and unSelect flags with
 * the adapter's selectedGoods list. It then fills title, description, badges and the favourite
 * button, and wires a row tap that toggles selection and forwards to the adapter's click listener.
 * The goods is stored as a view tag on the row and on the favourite button so listeners can read
 * it back. updateFavIcon is the light path used by payload binds and only changes the heart image.
 */
package com.lorroro.m.ui.publish.choiceWiki

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.MallActivityEntity
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWikiTagBinding
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * When hideSelect is true, ivSelect is hidden on every goods row; clickListener receives the row
 * view after each selection toggle.
 */
class ChoiceWikiTagViewHolder(val binding: ItemWikiTagBinding, var clickListener: View.OnClickListener?,var hideSelect: Boolean) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup, listener: View.OnClickListener?,hideSelect: Boolean): ChoiceWikiTagViewHolder {
            return ChoiceWikiTagViewHolder(
                ItemWikiTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener,
                hideSelect
            )
        }
    }

    /**
     * Holders are recycled, so every call sets each view's visibility and content explicitly
     * instead of relying on layout defaults.
     */
    private fun bindGoods(goods: MallGoodsInfo, selectedGoods: java.util.ArrayList<MallGoodsInfo>,favClickListener: ChoiceWikiAdapter.OnFavClickListener? = null) {
        // Mark the goods as selected or locked according to the current selection list
        goods.isSelect =  false
        // Goods are matched by id, not by reference. A match with unSelect set marks the goods
        // locked, which wins over selected when the mark is drawn. The flags are written onto the
        // goods object itself, so they stay on the item after the bind.
        selectedGoods.forEach {
            if (it.id == goods.id) {
                if (it.unSelect){
                    goods.unSelect = true
                }else{
                    goods.isSelect = true
                }
            }
        }

        binding.ivSelect.isVisible = !hideSelect
        binding.tvStoreTitle.visibility = if (goods.show_group_title == 1) View.VISIBLE else View.GONE
        AnalysisReporter.reportViewClick(goods.statSign, itemView)
        // Later click handlers read the goods back from R.id.tag_item, so both the row and the
        // favourite button carry it.
        itemView.setTag(R.id.tag_item, goods)
        binding.ivFavorite.setTag(R.id.tag_item, goods)

        // Reset here because later branches switch these on or off only for some goods, and a
        // recycled view would otherwise keep the previous row's state.
        binding.tvRanking.visibility = View.GONE
        binding.tvDesc.visibility = View.VISIBLE
        // With no cover image, placeholder texts are shown, the selection mark shows the current
        // state, the row takes no click, and the rest of this method (icons, favourite) is skipped.
        if (TextUtils.isEmpty(goods.cover_img)) {
            itemView.setOnClickListener(null)
            binding.ivSelect.setBackgroundResource(if (goods.unSelect) R.mipmap.icon_choice_wiki_u else if (goods.isSelect) R.mipmap.icon_choice_wiki_s else R.mipmap.icon_choice_wiki_n)
            binding.ivIcon.visibility = View.GONE
            binding.ivFavorite.visibility = View.GONE
            BaseHhzImageLoader.loadResourceImage(binding.ivGoods, R.mipmap.icon_goods_default)
            binding.tvTitle.text = "商品链接"
            binding.tvDesc.text = "商品信息正在解析中..."
        } else {
            BaseHhzImageLoader.loadImage(binding.ivGoods, goods.cover_img)
            // The title prefix prefers the brand name, then the store name; e.g. brand "Acme" and
            // title "Lamp" give "Acme Lamp".
            if (goods.brand_info != null && !TextUtils.isEmpty(goods.brand_info.name)) {
                binding.tvTitle.text = goods.brand_info.name + " " + goods.title
            } else {
                binding.tvTitle.text =
                    if (goods.store_info != null && !TextUtils.isEmpty(goods.store_info!!.store_name)) goods.store_info!!.store_name + " " + goods.title
                    else goods.title
            }

            // A ranking line takes space, so the title drops to one line; without it the title may
            // wrap to two.
            if (goods.ranking_info != null) {
                binding.tvRanking.visibility = View.VISIBLE
                binding.tvRanking.text = goods.ranking_info.ranking_title
                binding.tvTitle.maxLines = 1
            } else {
                binding.tvTitle.maxLines = 2
            }

            // Status 0 overrides every other description source and hides the logo.
            if (goods.channel_spu_status == 0) {
                binding.ivIcon.visibility = View.GONE
                binding.tvDesc.setTextColor(Color.parseColor("#999999"))
                binding.tvDesc.text = "已失效，查看相似商品"
            } else {
                binding.tvDesc.setTextColor(Color.parseColor("#999999"))
                // The first match wins: tips text, then a brand with brand_type of 3 or more (logo
                // plus brand name), then a store with a name (logo plus store name), and only then
                // the price range.
                when {
                    goods.tips != null -> {
                        binding.ivIcon.visibility = View.GONE
                        binding.tvDesc.text = goods.tips.text
                    }
                    goods.brand_info != null && goods.brand_info.brand_type >= 3 -> {
                        binding.ivIcon.visibility = View.VISIBLE
                        BaseHhzImageLoader.loadImage(binding.ivIcon, goods.brand_info.logo)
                        binding.tvDesc.text = goods.brand_info.name
                    }
                    goods.store_info != null && goods.store_info!!.store_name != null -> {
                        binding.ivIcon.visibility = View.VISIBLE
                        BaseHhzImageLoader.loadImage(binding.ivIcon, goods.store_info!!.logo)
                        binding.tvDesc.text = goods.store_info!!.store_name
                    }
                    else -> {
                        binding.ivIcon.visibility = View.GONE
                        // Both prices at exactly 0.0 hide the description line entirely; otherwise
                        // PriceUtils formats the min and max prices into it.
                        if (goods.actual_min_price == 0.0 && goods.actual_max_price == 0.0) {
                            binding.tvDesc.visibility = View.GONE
                        } else {
                            binding.tvDesc.visibility = View.VISIBLE
                            PriceUtils.setPriceSpan(binding.tvDesc, goods.actual_min_price, goods.actual_max_price, 12, 12, "#999999", false)
                        }
                    }
                }
            }
            // Only the first activity's icon is shown.
            if (goods.activity_list != null && goods.activity_list.size > 0) {
                binding.ivActivityIcon.visibility = View.VISIBLE
                val mallActivityEntity: MallActivityEntity = goods.activity_list[0]
                BaseHhzImageLoader.loadImageWithListener(binding.ivActivityIcon, mallActivityEntity.icon, object : BaseControllerListener<ImageInfo>() {
                    // Runs once the image has loaded; a null imageInfo leaves the current layout
                    // size untouched.
                    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                        if (imageInfo == null) return
                        // Fixed 16dp height, width follows the icon's aspect ratio
                        val height: Float = DisplayUtils.dp2px(16f).toFloat()
                        // Example: 16dp at 3x density is 48px, so a 120 by 40 icon gets a width of
                        // 120 * 48 / 40 = 144px.
                        val width = imageInfo.width * height / imageInfo.height
                        val layoutParams: ViewGroup.LayoutParams = binding.ivActivityIcon.layoutParams
                        layoutParams.height = height.toInt()
                        layoutParams.width = width.toInt()
                        binding.ivActivityIcon.layoutParams = layoutParams
                    }
                })
            } else {
                binding.ivActivityIcon.visibility = View.GONE
            }
            // The favourite button appears only when the adapter supplies a favourite listener.
            if (favClickListener != null) {
                binding.ivFavorite.visibility = View.VISIBLE
                binding.ivFavorite.setImageResource(if (goods.is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
                // Registers a callback on the animation view that makes the static icon visible
                // again, undoing the INVISIBLE set on tap.
                binding.lavFavorite.onUpdateFinished { binding.ivFavorite.visibility = View.VISIBLE }
                binding.ivFavorite.setOnClickListener {
                    // Only a goods that is not yet favourited plays the animation; unfavouriting
                    // just calls the listener. is_fav is not changed here, so the icon changes
                    // only when the adapter rebinds, for example through the payload path and
                    // updateFavIcon.
                    if (goods.is_fav == 0) {
                        binding.ivFavorite.visibility = View.INVISIBLE
                        binding.lavFavorite.visibility = View.VISIBLE
                        binding.lavFavorite.setAnimation("lottie_wiki_fav.json")
                        binding.lavFavorite.playAnimation()
                    }
                    favClickListener.onFavClick(goods)
                }
            } else {
                binding.ivFavorite.visibility = View.GONE
            }
            // Locked goods always show the locked mark; the others show selected or not selected.
            if (goods.unSelect){
                binding.ivSelect.setBackgroundResource(R.mipmap.icon_choice_wiki_u)
            }else{
                binding.ivSelect.setBackgroundResource(if(goods.isSelect) R.mipmap.icon_choice_wiki_s else R.mipmap.icon_choice_wiki_n)

            }
            // Taps on locked goods are ignored. The toggle changes only goods.isSelect and the
            // mark, and selectedGoods is left to the outer listener, which receives the row view
            // and can read the goods from its tag.
            itemView.setOnClickListener {
                if (!goods.unSelect) {
                    goods.isSelect = !goods.isSelect
                    binding.ivSelect.setBackgroundResource(if(goods.isSelect) R.mipmap.icon_choice_wiki_s else R.mipmap.icon_choice_wiki_n)
                    itemView.setTag(R.id.tag_item, goods)
                    clickListener?.onClick(it)
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: Any, favClickListener: ChoiceWikiAdapter.OnFavClickListener? = null, selectedGoods: java.util.ArrayList<MallGoodsInfo>) {
        when (item) {
            is MallGoodsInfo -> {
                bindGoods(item,selectedGoods,favClickListener)
            }
            is HhzContentExtend<*> -> {
                when(item.type){
                    1202 -> {
                        // The wrapper's statSign is stored on the row and copied onto the inner
                        // goods, so bindGoods reports and tags with the wrapper's value.
                        itemView.setTag(R.id.tag_statsign, item.statSign)
                        AnalysisReporter.reportViewClick(item.statSign, itemView)
                        (item.content as MallGoodsInfo).statSign = (item.statSign)
                        bindGoods(item.content,selectedGoods,favClickListener)
                    }
                }
            }
        }
    }

    /**
     * Uses the same is_fav rule as bindGoods: 1 shows the collected icon and anything else the
     * gray one. Visibility and listeners stay as they are, and other item types change nothing.
     */
    fun updateFavIcon(info: Any?) {
        when(info){
            is MallGoodsInfo -> {
                binding.ivFavorite.setImageResource(if (info.is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
            }
            is HhzContentExtend<*> -> {
                when(info.type){
                    1202 -> {
                        binding.ivFavorite.setImageResource(if ((info.content as MallGoodsInfo).is_fav == 1) R.drawable.ic_wiki_collected else R.drawable.ic_wiki_collect_gray)
                    }
                }
            }
        }
    }




}
