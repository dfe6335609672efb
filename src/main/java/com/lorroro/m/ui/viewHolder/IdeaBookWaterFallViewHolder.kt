/*
 * Shows an idea-book folder in the shared waterfall item layout on top of BaseWaterFallViewHolder.
 * bindContent runs the base binding first and then, for non-null info, binds the folder and its
 * idea tags. bindFolder sets the cover, rounds all four corners, insets the photo, fills avatar,
 * name and description, and appends a count label through addLabel.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.entity.ContentInfo
import com.entity.WaterFallIdeaBookInfo
import com.lorroro.m.R

class IdeaBookWaterFallViewHolder(itemView: View, listener: View.OnClickListener?) : BaseWaterFallViewHolder(itemView, listener, null) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): IdeaBookWaterFallViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall, parent, false)
            return IdeaBookWaterFallViewHolder(view, listener)
        }
    }


    /**
     * adjustDescMargin is told whether a label will appear before anything is added. A null or
     * empty text adds no view. Otherwise a new single-line, ellipsized 11sp TextView is appended
     * to customContainer on each call.
     */
    private fun addLabel(text: String?) {
        val visible = !TextUtils.isEmpty(text)
        adjustDescMargin(visible)
        if (visible) {
            val view = TextView(itemView.context)
            view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.text = text
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            view.setTextColor(ContextCompat.getColor(itemView.context, R.color.comm_color))
            customContainer.addView(view)
        }
    }

    /**
     * Base binding goes first so the folder-specific settings below override it; a null info gets
     * only the base binding.
     */
    override fun bindContent(info: ContentInfo?, position: Int, bottomHeight: Int, hasCover: Boolean) {
        super.bindContent(info, position, bottomHeight, hasCover)
        if (info != null) {
            val folder = info.folder
            bindFolder(folder, position, bottomHeight, hasCover)
            bindIdeaTags(info, bottomHeight, hasCover)
        }
    }

    /**
     * onBindPlaceholder runs first so the placeholder state is in place before the cover and text
     * are set.
     */
    fun bindFolder(info: WaterFallIdeaBookInfo, position: Int, bottomHeight: Int, hasCover: Boolean) {
        onBindPlaceholder(position, bottomHeight, hasCover)
        val coverImg = info.cover_img
        // Uses the first cover image; a null or empty list gives an empty URL.
        val resourceUrl = if ((coverImg?.size ?: 0) > 0) info.cover_img[0] else ""
        val avatar = info.avatar
        val name = info.nick
        // The count is placed before a fixed suffix, e.g. count 5 puts "5" at the front of the
        // label.
        val countLabel = "${info.count}个灵感"
        setCoverImage(resourceUrl, 1.0f)
        // The round params are read, changed and assigned back so the image view picks up the new
        // corners.
        val params = photoImage.roundParams
        params.setRoundTopLeft(true)
        params.setRoundTopRight(true)
        params.setRoundBottomLeft(true)
        params.setRoundBottomRight(true)
        photoImage.roundParams = params
        (photoImage.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = dp1 * 12
            it.leftMargin = dp1 * 12
            it.rightMargin = dp1 * 12
            photoImage.layoutParams = it
        }
        hideRightTopAndCheck()
        setSelectable()
        bindAvatarAndName(avatar, name)
        bindIdeaBookTags(info, bottomHeight, hasCover)
        // A non-empty highlight is passed to bindHtmlDesc and takes priority over the plain title.
        if (!TextUtils.isEmpty(info.highlight)) {
            bindHtmlDesc(info.highlight)
        } else {
            bindDesc(info.title)
        }
        addLabel(countLabel)
    }
}
