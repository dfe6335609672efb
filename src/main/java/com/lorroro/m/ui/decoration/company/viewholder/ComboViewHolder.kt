/*
 * Renders one combo from a meal group, with an optional group header above it and an optional
 * "view all" button and divider below it. bind first hides the header, button and divider, then
 * shows each one only when this call's flags ask for it, so a recycled holder never keeps them
 * from an earlier row. It then tags the image with the combo id, attaches MealClickListener and
 * hands the meal_list entry at position to bindCombo, which fills the image, texts and price. The
 * header's more text and the bottom button share titleClickListener, which is set once in init.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.MealInfo
import com.entity.MealListBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.lib.utils.StringUtils
import com.lorroro.m.stat.ExposureTracker
import com.lorroro.m.databinding.ItemDecorationCompanyComboBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class ComboViewHolder(vb: ItemDecorationCompanyComboBinding, private val titleClickListener: View.OnClickListener, private val mealClickListener: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {
    private val binding = vb

    init {
        vb.tvMoreBtn.setOnClickListener(titleClickListener)
        binding.clTitle.tvMore.setOnClickListener(titleClickListener)
    }

    fun bind(info: MealInfo?, position: Int, showTitle: Boolean, showMore: Boolean) {
        info?.let { info ->
            run {
                // These resets matter because holders are reused; without them a row bound with
                // showTitle or showMore false could still show an earlier row's header or button.
                binding.clTitle.root.visibility = View.GONE
                binding.tvMoreBtn.visibility = View.GONE
                binding.split.visibility = View.GONE
                // position indexes info.meal_list directly, so it must be a valid index into that
                // list, and the entry is cast to MealListBean.
                ExposureTracker.bindStatSign((info.meal_list[position] as MealListBean).statSign, binding.ivCombo)//套餐埋点
                binding.ivCombo.setTag(2131364573, (info.meal_list[position] as MealListBean).combo_id)
                binding.ivCombo.setOnClickListener(MealClickListener(info, this, info, position, showTitle, showMore))
                if (showTitle) {
                    binding.clTitle.root.visibility = View.VISIBLE
                    binding.clTitle.run {
                        //显示分组
                        tvTitle.text = info.meal_title
                        tvSubTitle.text = info.meal_desc
                        tvMore.text = "共" + info.meal_total + "个套餐"
                        // The link and the "decoration_company" tag ride on the view that
                        // titleClickListener receives.
                        tvMore.setTag(2131364573, info.link)
                        tvMore.setTag(2131364600, "decoration_company")
                    }
                }

                if (showMore) {
                    // The button appears only above three combos. With meal_total 5 it reads
                    // "查看全部5个套餐"; with 3 or fewer only the divider shows.
                    if (info.meal_total > 3) {
                        binding.tvMoreBtn.visibility = View.VISIBLE
                        binding.tvMoreBtn.text = "查看全部" + info.meal_total + "个套餐"
                        binding.tvMoreBtn.setTag(2131364573, info.link)
                        binding.tvMoreBtn.setTag(2131364600, "decoration_company")
                    }
                    // The divider shows whenever showMore is set, whatever the count.
                    binding.split.visibility = View.VISIBLE
                }
                bindCombo(info.meal_list[position] as MealListBean?, position)
            }
        }
    }

    fun bindCombo(bean: MealListBean?, position: Int) {
        bean ?: return
        binding.run {
            ImageLoader.load(ivCombo, bean.combo_img)
            tvComboTitle.text = bean.combo_title//套餐名称
            tvComboSubtitle.text = bean.combo_deuce
            val spannable = SpannableStringBuilder(bean.combo_price)
            //套餐价格
            val priceRange = StringUtils.getNumberRange(bean.combo_price)
            if (priceRange[0] < (priceRange[1])) {
                spannable.setSpan(AbsoluteSizeSpan(18, true), priceRange[0], priceRange[1] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//大尺寸文字
            }
            tvComboPrice.text = spannable
        }
    }

    /**
     * onClick uses only holder. It reports the tap to VdsAgent and then forwards it to the
     * holder's mealClickListener.
     */
    private class MealClickListener(val info: MealInfo, val holder: ComboViewHolder, info1: MealInfo?, position: Int, showTitle: Boolean, showMore: Boolean) : View.OnClickListener {
        @Instrumented
        override fun onClick(it: View) {
            VdsAgent.onClick(this, it)
            holder.mealClickListener.onClick(it)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, titleClickListener: View.OnClickListener, mealClickListener: View.OnClickListener): ComboViewHolder {
            val binding = ItemDecorationCompanyComboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboViewHolder(binding, titleClickListener, mealClickListener)
        }
    }
}
