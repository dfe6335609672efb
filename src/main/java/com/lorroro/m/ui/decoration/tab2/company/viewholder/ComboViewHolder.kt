/*
 * Fills a package card in two modes. bindCombo sets the image, title and description, an optional
 * type label with a remotely loaded background, and a price whose digit runs are enlarged.
 * bindMeal shows one entry of a MealInfo list and may add the section header and a bottom split
 * before calling bindCombo. The two listeners from creation tell items apart through tags bindMeal
 * sets on views. BackgroundLoadListener puts the loaded bitmap behind the label, or a bundled
 * image if loading fails.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.MealInfo
import com.entity.MealListBean
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyComboBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ComboViewHolder(vb: ItemDecorationCompanyComboBinding,
                      private val titleClickListener: View.OnClickListener,
                      private val mealClickListener: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {

    private val binding = vb

    init {
        // Attached once, since the listener never changes; later binds only update the tags it
        // reads.
        vb.clTitle.tvMore.setOnClickListener(titleClickListener)
    }

    companion object Factory {
        fun create(parent: ViewGroup, titleClickListener: View.OnClickListener, mealClickListener: View.OnClickListener): ComboViewHolder {
            val b = ItemDecorationCompanyComboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboViewHolder(b, titleClickListener, mealClickListener)
        }
    }

    fun bindCombo(bean: MealListBean?, position: Int) {
        if (bean != null) {
            BaseHhzImageLoader.loadImage(binding.ivCombo, bean.combo_img)
            binding.tvComboTitle.text = bean.combo_title
            binding.tvComboDesc.text = bean.combo_deuce
            // An empty or null type hides the label and starts no background load.
            if (bean.combo_type.isNullOrEmpty()) {
                binding.labelTypeName.visibility = View.GONE
            } else {
                binding.labelTypeName.text = bean.combo_type
                BaseHhzImageLoader.loadBitmap(bean.combo_back_image?.eight_combo_link, BackgroundLoadListener(binding))
                binding.labelTypeName.visibility = View.VISIBLE
            }
            // Enlarge every run of digits in the price text
            val numStr = bean.combo_price
            // Splitting on every non-digit leaves only the digit runs. "12万-18万" gives ["12", "",
            // "18", ""], and the empty pieces are skipped. The two 18dp spans cover indices 0 to 2
            // and 4 to 6, each found by indexOf after the end of the previous run.
            val regex = "[^0-9]"
            val numList = numStr.split(regex.toRegex())

            // Spans sit on a copy of the whole price, so non-digit characters keep the view's
            // default size.
            val large = SpannableStringBuilder(bean.combo_price)
            var searchFrom = 0
            for (i in numList.indices) {
                if (numList[i].isNotEmpty()) {
                    // searchFrom stops a repeated run from matching the same spot: in "5万-5万" the
                    // pieces are ["5", "", "5", ""]; the first match is at 0, searchFrom becomes
                    // 1, and the second match is at 3.
                    val start = bean.combo_price.indexOf(numList[i], searchFrom)
                    // The true flag makes 18 a dip size rather than pixels.
                    large.setSpan(AbsoluteSizeSpan(18, true), start, start + numList[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    searchFrom = start + numList[i].length
                }

            }
            binding.tvComboPrice.text = large
        }
    }

    /**
     * position indexes data.meal_list and must be within it. Header and split are hidden first, so
     * a reused holder keeps neither unless topMargin or lastItem asks for it.
     */
    fun bindMeal(data: MealInfo?, position: Int, topMargin: Boolean, lastItem: Boolean) {
        if (data != null) {
            binding.clTitle.root.visibility = View.GONE
            binding.split.visibility = View.GONE
            AnalysisReporter.reportViewClick(data.meal_list[position].statSign, binding.ivCombo)
            // combo_id on ivCombo is how the shared mealClickListener knows which package was
            // tapped.
            binding.ivCombo.setTag(R.id.tag_item, data.meal_list[position].combo_id)
            binding.ivCombo.setOnClickListener(mealClickListener)
            if (topMargin) {
                binding.clTitle.root.visibility = View.VISIBLE
                binding.clTitle.tvTitle.text = data.meal_title
                binding.clTitle.tvSubTitle.text = data.meal_desc
                binding.clTitle.tvMore.text = "共" + data.meal_total + "个"
                // Link and type tags on tvMore are what titleClickListener reads when the header's
                // more text is tapped.
                binding.clTitle.tvMore.setTag(R.id.tag_item, data.link)
                binding.clTitle.tvMore.setTag(R.id.tag_type, "decoration_company")

            }

            if (lastItem) {
                binding.split.visibility = View.VISIBLE
            }

            val bean = data.meal_list[position]
            bindCombo(bean, position)

        }
    }


    /**
     * Keeps the binding, so the result lands on the label of whatever item the holder shows when
     * loading finishes.
     */
    class BackgroundLoadListener(private val binding: ItemDecorationCompanyComboBinding) : BaseHhzImageLoader.DownLoadImageFinishedListener {

        override fun onFinish(bitmap: Bitmap?) {
            binding.labelTypeName.background = BitmapDrawable(bitmap)
        }

        override fun onFailed() {
            binding.labelTypeName.setBackgroundResource(R.mipmap.ic_company_list_combo_type_bg)
        }
    }
}
