/*
 * Renders one combo picked by index from a MealInfo group. It can add the group's title header and
 * a "view all" button, and it enlarges part of the price text. initViewHolder first hides every
 * optional view and then shows each one according to its flag. It tags the image with the combo
 * id, and tags the header and button with the group link and a trace type. It then delegates the
 * combo's content to bindCombo. Both "more" views go to titleClickListener, while the image goes
 * to mealClickListener.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.MealInfo
import com.entity.MealListBean
import com.lorroro.lib.utils.StringUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyComboBinding
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.piclooker.imageloader.ImageLoader

class ComboViewHolder(
    private val vb: ItemDecorationCompanyComboBinding,
    private val titleClickListener: View.OnClickListener,
    private val mealClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {

    init {
        // Both views share one listener and are told apart only by the tags set in initViewHolder.
        vb.tvMoreBtn.setOnClickListener(titleClickListener)
        vb.clTitle.tvMore.setOnClickListener(titleClickListener)
    }

    /**
     * index must be valid for meal_list, or meal_list[index] throws. A null info changes nothing.
     */
    fun initViewHolder(info: MealInfo?, index: Int, allowTile: Boolean, allowMoreBtn: Boolean) {
        info?.let {
            with(vb) {
                // Reset is needed because holders are recycled; otherwise a header or button shown
                // for an earlier group would stay visible.
                clTitle.root.visibility = View.GONE
                tvMoreBtn.visibility = View.GONE
                split.visibility = View.GONE

                StatSignBinder.bind(it.meal_list[index].statSign, ivComboImg)
                ivComboImg.setTag(R.id.treasure_detail_id, it.meal_list[index].combo_id)
                // Inside this lambda `it` is the clicked image view, not the MealInfo, so the
                // listener reads the combo id tag from it.
                ivComboImg.setOnClickListener {
                    mealClickListener.onClick(it)
                }
                if (allowTile) {
                    clTitle.root.visibility = View.VISIBLE
                    clTitle.tvTitle.text = it.meal_title
                    clTitle.tvSubTitle.text = it.meal_desc
                    clTitle.tvMore.text = "共${it.meal_total}个套餐"
                    clTitle.tvMore.setTag(R.id.treasure_detail_id, it.link)
                    clTitle.tvMore.setTag(R.id.traceType, "decoration_company")
                }
                if (allowMoreBtn) {
                    // The button appears only above three combos; e.g. meal_total 5 shows it with
                    // that count. The split is shown whenever allowMoreBtn is set, even when the
                    // button stays hidden.
                    if (it.meal_total > 3) {
                        tvMoreBtn.visibility = View.VISIBLE
                        tvMoreBtn.text = "查看全部${it.meal_total}个套餐"
                        tvMoreBtn.setTag(R.id.treasure_detail_id, it.link)
                        tvMoreBtn.setTag(R.id.traceType, "decoration_company")
                    }
                    split.visibility = View.VISIBLE

                }
                bindCombo(it.meal_list[index], index)
            }
        }
    }

    /**
     * Can be called on its own; a null bean leaves the views unchanged.
     */
    fun bindCombo(bean: MealListBean?, index: Int) {
        with(vb) {
            bean?.let {
                ImageLoader.loadImage(ivComboImg, bean.combo_img)
                tvComboTitle.text = bean.combo_title
                tvComboSubtitle.text = bean.combo_deuce
                val ss = SpannableStringBuilder(bean.combo_price)
                // Enlarge the marked range of the price text
                val r = StringUtils.getNumberRange(bean.combo_price)
                // r[1] is treated as an inclusive end, hence the +1. For example, r = [1, 3]
                // enlarges characters 1 to 3 to 18dp. When r[0] >= r[1] no span is set, so a
                // one-character range is never enlarged.
                if (r[0] < r[1])
                    ss.setSpan(
                        AbsoluteSizeSpan(18, true), r[0],
                        r[1] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                tvComboPrice.text = ss
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            titleClickListener: View.OnClickListener,
            mealClickListener: View.OnClickListener
        ): ComboViewHolder {
            val itemView =
                ItemDecorationCompanyComboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboViewHolder(itemView, titleClickListener, mealClickListener)
        }
    }

}
