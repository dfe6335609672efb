/*
 * Binds a waterfall card for mock content on top of BaseWaterFallViewHolder. The base bindContent
 * and the placeholder run first, then, for non-null content, the cover, corner badge, reaction
 * state, user, tags, description and an optional ad line. The cover uses the video GIF URL when
 * video_info is present and the picture URL otherwise.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.entity.ContentInfo
import com.lorroro.m.R

class MockWaterFallViewHolder(itemView: View, listener: View.OnClickListener?, listener1: View.OnClickListener?) :
    BaseWaterFallViewHolder(itemView, listener, listener1) {

    override fun bindContent(content: ContentInfo?, adapterPosition: Int, position: Int, isMultiColum: Boolean) {
        // The base binding must run before the mock-specific steps, which then set the parts of
        // the card they handle.
        super.bindContent(content, adapterPosition, position, isMultiColum)
        onBindPlaceholder(adapterPosition, position, isMultiColum)
        content?.run {
            val videoInfo = this.mock.mock_info.video_info
            val mockUrl = if (videoInfo != null) videoInfo.gif_url else this.mock.mock_info.pic_url
            val user_info = this.mock.user_info
            val adv_text = this.adv_text
            // The ratio is derived from the same URL used for the cover, so the GIF and the
            // picture are each sized by their own image.
            val imgRatio = getImageRatio(mockUrl)
            setCoverImage(mockUrl, imgRatio)
            bindRightTopAndCheck(this)
            // cardActionAB picks between the prise style (0) and the like style (any other value);
            // both are bound with a count of 0.
            if (cardActionAB == 0) {
                bindPriseState(true, 0, 0)
            } else {
                bindLikeState(true, 0, 0)
            }
            bindUser(user_info)
            bindIdeaTags(this, position, isMultiColum)
            // A non-empty highlight is shown as HTML; otherwise the plain remark is used.
            if (!TextUtils.isEmpty(this.mock.mock_info.highlight)) {
                bindHtmlDesc(this.mock.mock_info.highlight)
            } else {
                bindDesc(this.mock.mock_info.remark)
            }
            addAdvTextView(adv_text)
        }
    }

    private fun addAdvTextView(advText: String) {
        val visible = !TextUtils.isEmpty(advText)
        // Called whether or not there is ad text, so the description margin follows the ad line's
        // visibility on every bind.
        adjustDescMargin(visible)
        if (visible) {
            val tv = TextView(itemView.context)
            // The ad line is limited to one line, ellipsized at the end, at 11sp.
            tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tv.text = advText
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tv.setTextColor(ContextCompat.getColor(itemView.context, R.color.comm_color))
            customContainer.addView(tv)
        }
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?, listener1: View.OnClickListener?): MockWaterFallViewHolder {
            // Inflated with attachToRoot false so that RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall, parent, false)
            return MockWaterFallViewHolder(view, listener, listener1)
        }
    }
}
