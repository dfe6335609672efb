/*
 * Shows one reply row under an evaluation: a title saying whether a decoration company or a
 * designer replied, the reply text, an optional publish time and a three-column photo grid. The
 * grid's layout manager, spacing and adapter are set once in init, and bind then only updates
 * text, visibility and the grid's pictures. bind first chooses the grid's visibility from the
 * photo count, then posts a second check to run after layout. That check hides the grid when the
 * text would need more than two lines of the content view's measured width.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.EvaluateDesignerInfo
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.decoration.common.evaluate.EvaluatePicAdapter
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

/**
 * showMoreAge decides whether the "more" icon is shown, and moreClickListener is attached to it;
 * clickListener is handed to the photo adapter.
 */
class EvaluateReplyViewHolder(itemView: View, 
                                   showContent: Boolean,
                                   showMoreAge: Boolean,
                                   moreClickListener: View.OnClickListener?,
                                   clickListener: View.OnClickListener?
) : RecyclerView.ViewHolder(itemView) {

    var titleView: TextView = itemView.findViewById(R.id.tvTitle)
    var contentView: TextView = itemView.findViewById(R.id.tvContent)
    var replyPhotoList: HhzRecyclerView = itemView.findViewById(R.id.rvReplyPhoto)
    var timeView: TextView = itemView.findViewById(R.id.tvTime)
    var moreView: ImageView = itemView.findViewById(R.id.ivMore)
    /**
     * Created once per holder and reused on every bind, so only its pictures change between rows.
     */
    private val adapter = EvaluatePicAdapter(itemView.context, clickListener)

    init {
        moreView.visibility = if (showMoreAge) View.VISIBLE else View.GONE
        moreView.setOnClickListener(moreClickListener)
        val manager = GridLayoutManager(itemView.context, 3)
        replyPhotoList.layoutManager = manager
        // Adds the spacing decoration only when the list has none, so spacing is not stacked; its
        // span count of 3 matches the layout manager.
        if (replyPhotoList.itemDecorationCount == 0) {
            val itemDecoration = GridSpacingItemDecoration(3, DisplayUtils.dipToPx(itemView.context, 15.0f), GridSpacingItemDecoration.EdgeType.NONE, false)
            replyPhotoList.addItemDecoration(itemDecoration)
        }
        replyPhotoList.adapter = adapter
    }

    /**
     * Sets the given paint to a 14 system-scaled dp size and measures the text as a single line;
     * null or empty text counts as not overflowing. For example, with a width limit of 600px, text
     * measuring 650px returns true.
     */
    private fun isTextOverflowing(text: String?, textView: TextPaint, width: Float): Boolean {
        if (!text.isNullOrEmpty()) {
            textView.textSize = DisplayUtils.dipToPxSystem(14f).toFloat()
            val widthOfText = textView.measureText(text)
            return widthOfText > width
        }
        return false
    }

    // Hides the photo grid when the content needs more than two lines of the content view's width.
    private fun applyContentOverflowVisibility(holder: EvaluateReplyViewHolder, info: EvaluateDesignerInfo.ReplyInfo) {
        // The limit is twice the view's width, treated as two lines; the width is only known after
        // layout, which is why this runs through post.
        val isOverflowing = isTextOverflowing(info.evaluation_info.content, holder.contentView.paint, (holder.contentView.width * 2).toFloat())
        val hasPhotos = (info.evaluation_info?.photo?.photoInfo?.imageList?.size ?: 0) > 0
        holder.replyPhotoList.visibility = if (isOverflowing || !hasPhotos) View.GONE else View.VISIBLE
    }

    fun bind(info: EvaluateDesignerInfo.ReplyInfo?, isOneLine: Boolean, isShowTime: Boolean, isCompanyReplied: Boolean, position: Int) {
        // The title is set before the null check, so a row with no evaluation info still shows it.
        titleView.text = if (isCompanyReplied) "装修公司回复:" else "设计师回复:"
        // Returns before touching the other views, which keep whatever they showed before.
        if (info?.evaluation_info == null) {
            return
        }

        // Limits the text to two lines with a trailing ellipsis; nothing here resets it when
        // isOneLine is false.
        if (isOneLine) {
            contentView.maxLines = 2
            contentView.ellipsize = TextUtils.TruncateAt.END
        }

        if (isShowTime) {
            timeView.visibility = View.VISIBLE
            timeView.text = info.evaluation_info.publish_time
        } else {
            timeView.visibility = View.GONE
        }

        val photos = info.evaluation_info?.photo?.photoInfo?.imageList
        val photoCount = photos?.size ?: 0
        replyPhotoList.visibility = if (photoCount == 0) View.GONE else View.VISIBLE

        // Repeats the visibility choice and passes the photos, with the row position, to the
        // adapter only when the list is non-empty.
        if (photos != null) {
            if (photos.size > 0) {
                replyPhotoList.visibility = View.VISIBLE
                adapter.setPicsWithPosition(photos, position)
            } else {
                replyPhotoList.visibility = View.GONE
            }
        }
        contentView.text = info.evaluation_info.content
        // Deferred until after layout, and it may then hide a grid that was just made visible.
        contentView.post{ applyContentOverflowVisibility(this, info)
        }
    }
}
