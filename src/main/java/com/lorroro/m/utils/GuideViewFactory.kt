package com.lorroro.m.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorroro.m.R

/**
 * The note page's guide tips: a short word shown above the bottom action bar, in the activity's
 * content, after a delay. The page keeps the returned view and hides it on a tap or once the
 * guided action is done.
 */
object GuideViewFactory {

    private const val GUIDE_DELAY = 3000L

    fun getGuideDelay(): Long = GUIDE_DELAY

    /** The double-tap-to-like tip above the anchor; null without an activity. */
    fun showDoubleLikeGuide(activity: Activity?, anchor: View): View? =
        activity?.let { show(it, anchor, R.string.guide_double_like) }

    /** The collect tip above the anchor. */
    fun show(anchor: View): View? = (anchor.context as? Activity)?.let { show(it, anchor, R.string.guide_collect) }

    private fun show(activity: Activity, anchor: View, textRes: Int): View {
        val tip = TextView(activity)
        tip.setText(textRes)
        tip.setTextColor(ContextCompat.getColor(activity, R.color.white))
        tip.setBackgroundColor(ContextCompat.getColor(activity, R.color.guide_tip_bg))
        val padding = DensityUtil.dip2px(activity, 8f)
        tip.setPadding(padding, padding, padding, padding)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        params.bottomMargin = anchor.height
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(tip, params)
        return tip
    }
}
