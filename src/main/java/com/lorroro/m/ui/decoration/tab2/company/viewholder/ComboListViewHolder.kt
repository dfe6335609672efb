/*
 * Binds one package row: it reports the row's exposure, sends clBase clicks to the list listener
 * with the package's combo_id, and loads the image, title and price. When the price contains the
 * unit character, the part from that character on is drawn in a smaller size. A null bean skips
 * all of this, but itemView is still tagged with the user info.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.entity.MealListBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyComboListBinding
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ComboListViewHolder(vb: ItemDecorationCompanyComboListBinding, designerListClickListener: DecorationListClickListener) : RecyclerView.ViewHolder(vb.root) {

    /**
     * A var read inside the click lambda at click time, so assigning a new listener redirects
     * later clicks without rebinding.
     */
    var clickListener: DecorationListClickListener
    private val binding = vb

    init {
        clickListener = designerListClickListener
    }

    companion object Factory {
        fun create(parent: ViewGroup, designerListClickListener: DecorationListClickListener): ComboListViewHolder {
            val b = ItemDecorationCompanyComboListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboListViewHolder(b, designerListClickListener)
        }
    }

    fun bind(hzUserInfo: HZUserInfo, bean: MealListBean?) {
        if (bean != null) {
            // Exposure is tied to clBase using the bean's statSign.
            AnalysisReporter.reportViewExpose(bean.statSign, binding.clBase)
            binding.clBase.setOnClickListener {
                clickListener.onToComboInfoPagerListener(bean.combo_id)
            }

            BaseHhzImageLoader.loadImage(binding.ivCombo, bean.combo_img)
            binding.comboTitle.text = bean.combo_title
            // Plain text goes in first, so an empty price or one without the unit character stays
            // unstyled.
            binding.comboPrice.text = bean.combo_price
            if (bean.combo_price.isNotEmpty()){
                // The unit part starting at "元" is drawn smaller than the amount
                if (bean.combo_price.contains("元")){
                    // For "3999元起", sp1 is "3999" and sp2 is "元起". The 10dp span covers indices 4
                    // to 6, and sp1 + sp2 is the original text. A price without "元" stays plain
                    // text.
                    val sp1 = bean.combo_price.substring(0, bean.combo_price.indexOf("元"))
                    val sp2 = bean.combo_price.substring(bean.combo_price.indexOf("元"), bean.combo_price.length)
                    val asb = SpannableStringBuilder(sp1 + sp2)
                    // AbsoluteSizeSpan's int constructor takes pixels, hence the dip conversion of
                    // 10.
                    asb.setSpan(AbsoluteSizeSpan(DisplayUtils.dipToPxSystem(10f)), sp1.length, sp1.length + sp2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.comboPrice.text = asb
                }
            }

        }
        // Set outside the null check, so a reused holder always carries the current user info
        // under tag_userinfo.
        itemView.setTag(R.id.tag_userinfo, hzUserInfo)
    }
}
