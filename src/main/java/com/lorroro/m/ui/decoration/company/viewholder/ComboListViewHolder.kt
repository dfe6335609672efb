/*
 * Binds one combo entry into a list row: its image, its title, and a price whose unit part is
 * drawn smaller. Factory.create inflates the row binding without attaching it to the parent. The
 * constructor routes taps on the whole combo layout through TitleClickWrapper, which reports the
 * tap to VdsAgent and then forwards it to the caller's listener. bind runs once per bean and
 * stores combo_id as a tag on that same layout, so the view the listener receives carries the id.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.MealListBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.stat.ExposureTracker
import com.lorroro.m.databinding.ItemDecorationCompanyComboListBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class ComboListViewHolder(vb: ItemDecorationCompanyComboListBinding, private val titleClickListener: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {

    private val binding = vb

    init {
        vb.comboLayout.setOnClickListener(TitleClickWrapper(this))
    }

    fun bind(bean: MealListBean?) {
        // A null bean returns at once and clears no view, so a reused row keeps whatever the
        // previous bind set.
        bean ?: return
        binding.comboLayout.run {
            ExposureTracker.bindStatSign(bean.statSign, this)
            setTag(2131364573, bean.combo_id)
            ImageLoader.load(binding.comboImage, bean.combo_img)
            binding.comboTitle.text = bean.combo_title//套餐名称
            // comboPrice is styled only when the price contains "元". Otherwise it shows the price
            // as plain text.
            if (bean.combo_price.isNotEmpty() && bean.combo_price.contains("元")) {
                // The contains check makes indexOf non-negative, so both substrings are valid. For
                // "128元/m²", d is "128" and p is "元/m²". The span covers all of p, from the first
                // 元 to the end, at 10dp converted to pixels.
                bean.combo_price.let {
                    val d = it.substring(0, it.indexOf("元"))
                    val p = it.substring(it.indexOf("元"), it.length)
                    val spannable = SpannableStringBuilder(d + p)
                    spannable.setSpan(AbsoluteSizeSpan(ScreenUtils.dp2px(10f)), d.length, d.length + p.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//小尺寸文字
                    binding.comboPrice.text = spannable//套餐价格
                }
            } else {
                binding.comboPrice.text = bean.combo_price
            }
        }
    }

    /**
     * Kept as its own class so the click passes through VdsAgent before reaching the holder's
     * titleClickListener.
     */
    private class TitleClickWrapper(private val holder: ComboListViewHolder) : View.OnClickListener {
        @Instrumented
        override fun onClick(it: View) {
            VdsAgent.onClick(this,it)
            holder.titleClickListener.onClick(it)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, titleClickListener: View.OnClickListener): ComboListViewHolder {
            val binding = ItemDecorationCompanyComboListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboListViewHolder(binding, titleClickListener)
        }
    }
}
