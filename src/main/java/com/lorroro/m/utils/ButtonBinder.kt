package com.lorroro.m.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.m.R

/**
 * Dresses a dialog button from its SystemButtonInfo: the info rides on R.id.tag_item (click
 * listeners read the link and scenes_type back from it), background and text colours when given,
 * and the title.
 */
object ButtonBinder {
    @JvmStatic
    fun bind(view: TextView?, info: SystemButtonInfo?) {
        if (view == null || info == null) return
        view.setTag(R.id.tag_item, info)
        if (!TextUtils.isEmpty(info.background_color)) {
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(info.background_color))
            drawable.cornerRadius = DisplayUtils.dipToPx(view.context, 3f).toFloat()
            view.background = drawable
        }
        if (!TextUtils.isEmpty(info.color)) {
            view.setTextColor(Color.parseColor(info.color))
        }
        view.text = info.title
    }
}
