/*
 * Builds a block of recommended search words inside a waterfall list. For each word in
 * association_word_info.list it inflates a row and styles it by is_display_pic. Mode 0 gives a
 * rounded box in the word's own color at 40 dp high; mode 1 gives a fixed-color rounded box over
 * the word's picture at 53 dp. Tapping a word reports the card's stat sign and posts a
 * TextInputEvent carrying the word on the default EventBus. A tap on the card itself goes to the
 * given listener, which can read the item and position tags.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.RecommendWordBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallRecommendWordLayoutBinding
import com.lorroro.m.decorationTask.parseHexColor
import com.lorroro.m.event.TextInputEvent
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import org.greenrobot.eventbus.EventBus

class WaterFallSearchRecommendWordViewHolder(val viewBinding: ItemWaterfallRecommendWordLayoutBinding, val clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bindRecommendWords(position: Int, contentInfo: ContentInfo) {
        val associationInfo = contentInfo.association_word_info

        // The card is reported once here with reportStatSign, while each word is reported below
        // with reportViewClick on its own text view.
        AnalysisReporter.reportStatSign(contentInfo.statSign)

        itemView.setTag(R.id.tag_item, contentInfo)
        itemView.setTag(R.id.tag_position, position)

        // Clears the words from the previous bind before adding the new ones.
        viewBinding.wordsContainer.removeAllViews()
        // A null list gives no words, and unlike the ranking card there is no cap, so every word
        // gets a row.
        associationInfo.list?.forEachIndexed { index, item ->
            val view: View = LayoutInflater.from(itemView.context).inflate(R.layout.item_search_recomend_word_layout, null, false)
            val ivBg: HhzImageView = view.findViewById(R.id.ivBg)
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)

            // The params object is changed in place, then assigned back below so the new height
            // takes effect.
            val params = ivBg.layoutParams
            // 0: plain colored word, 1: word over a picture
            when (associationInfo.is_display_pic) {
                0 -> {
                    // parseHexColor turns the word's color string into the box fill.
                    tvTitle.background = DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPxSystem(4f)).setSolidColor(parseHexColor(item.color)).build()
                    params.height = DisplayUtils.dipToPxSystem(40f)

                    tvTitle.setTextColor(Color.parseColor("#303030"))
                }
                1 -> {
                    tvTitle.background = DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPxSystem(4f)).setSolidColor(Color.parseColor("#66000000")).build()
                    params.height = DisplayUtils.dipToPxSystem(53f)

                    BaseHhzImageLoader.loadImage(ivBg, item.pic_url)
                    tvTitle.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            ivBg.layoutParams = params
            tvTitle.text = item.search_word

            AnalysisReporter.reportViewClick(item.statSign, tvTitle)
            // The lambda captures the card's contentInfo, so a word tap reports the card's stat
            // sign, not the word's.
            tvTitle.setOnClickListener { onWordClick(contentInfo, item, it) }

            viewBinding.wordsContainer.addView(view)
        }

        itemView.setOnClickListener(clickListener)
    }

    /**
     * The tapped word reaches other code only through the posted event, since nothing here calls
     * the click listener.
     */
    private fun onWordClick(info: ContentInfo, word: RecommendWordBean, view: View) {
        val statSign = info.statSign
        AnalysisReporter.reportStat(statSign)

        // The event is delivered to whatever subscribers are registered on the default EventBus
        // for TextInputEvent.
        EventBus.getDefault().post(TextInputEvent(word.search_word))
    }
}
