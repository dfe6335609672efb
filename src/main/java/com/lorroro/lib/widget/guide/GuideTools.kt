/*
 * Shows a guide tip next to a target view by inflating guide_layout into the window's decor view.
 * playOn stores the window and target, then setupView builds the tip only when the target is
 * attached to a window. setupToolTip fills the title as HTML with an optional highlighted phrase,
 * measures the tip, places it with the gravity helpers and clamps it to the decor width. Clicks on
 * the tip go to the listener, which may be set before or after playOn. cleanUp removes the tip, so
 * it needs the window passed to playOn.
 */
package com.lorroro.lib.widget.guide

import android.annotation.SuppressLint
import android.graphics.Point
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.R
import java.util.regex.Pattern

class GuideTools(val guideTip: GuideTip) {
    private var tipView: View? = null
    private var tvTitle: AppCompatTextView? = null
    private var targetView: View? = null
    private var onGuideListener: OnGuideListener? = null
    private var window: Window? = null

    /**
     * title中需要高亮处理文字的处理
     *
     * @param highLightTitle 高亮文字
     */
    private fun getHtmlContent(
        title: String,
        highLightTitle: String,
        highLightColor: String
    ): String {
        // 没有高亮文字时直接返回原标题
        if (highLightTitle.isEmpty()) {
            return title
        }
        var builder: String
        var text = title
        builder = ""
        // highLightTitle is matched literally, so characters such as '.', '(' or
        // '*' have no pattern meaning.
        val pattern = Pattern.compile(Pattern.quote(highLightTitle))
        val matcher = pattern.matcher(text)
        // Only the first match is searched, but String.replace then wraps every occurrence of that
        // text, e.g. title "Tap Save", highlight "Save", color "#f00" gives "Tap <font
        // color=\"#f00\">Save</font>".
        if (matcher.find()) {
            val content = matcher.group()
            //将高亮字符转换成相应的色值字符串
            text = text.replace(content, String.format("<font color=\"$highLightColor\">%s</font>", content), false)
        }
        return builder + text
    }

    /**
     * START puts the tip's right edge at the target's left edge and END puts its left edge at the
     * target's right edge, each pulled back by triangleOffset toward the target; otherwise the tip
     * is centred, e.g. x 100, target width 80, tip width 200 gives 40.
     */
    private fun getXForTooTip(view: View, gravity: Int, width: Int, x: Int, triangleOffset: Float) =
    when {
        (gravity and Gravity.START) == Gravity.START -> x - width + triangleOffset.toInt()
        (gravity and Gravity.END) == Gravity.END -> x + view.width - triangleOffset.toInt()
        else -> x + view.width / 2 - width / 2
    }


    /**
     * TOP places the tip above the target, anything else below it; with START or END the tip
     * overlaps the target by triangleOffset, without them it is pushed triangleOffset further
     * away.
     */
    private fun getYForTooTip(view: View, gravity: Int, height: Int, y: Int, triangleOffset: Float) =
        if ((gravity and Gravity.TOP) == Gravity.TOP) {
            if ((gravity and Gravity.START) == Gravity.START ||
                (gravity and Gravity.END) == Gravity.END
            ) {
                y - height + triangleOffset.toInt()
            } else {
                y - height - triangleOffset.toInt()
            }
        } else {
            if ((gravity and Gravity.START) == Gravity.START ||
                (gravity and Gravity.END) == Gravity.END
            ) {
                y + view.height - triangleOffset.toInt()
            } else {
                y + view.height + triangleOffset.toInt()
            }
        }

    @SuppressLint("SetTextI18n")
    private fun setupToolTip() {
        // A MATCH_PARENT width in GuideTip becomes WRAP_CONTENT here, so the tip sizes to its
        // content.
        val params = FrameLayout.LayoutParams(
            if (guideTip.width != ViewGroup.LayoutParams.MATCH_PARENT) guideTip.width else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val decorViewGroup = window?.decorView as ViewGroup
        tipView = LayoutInflater.from(decorViewGroup.context).inflate(R.layout.guide_layout, null)
        tvTitle = tipView?.findViewById(R.id.tvTitle)
        tipView?.let { tipView ->
            tvTitle?.text =
                Html.fromHtml(getHtmlContent(guideTip.title, guideTip.highLightTitle, guideTip.highLightColor))
            //保存target初始的x轴和y轴
            val locationXY = IntArray(2)
            // The target's screen coordinates are used directly as margins inside the decor view.
            this.targetView?.getLocationOnScreen(locationXY)
            val x = locationXY[0]
            val y = locationXY[1]
            // Unspecified specs give the tip's natural size, which is needed before it is added so
            // its position can be computed.
            tipView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            var width = if (guideTip.width != ViewGroup.LayoutParams.MATCH_PARENT)
                guideTip.width
            else
                tipView.measuredWidth
            val height = tipView.measuredHeight
            val point = Point()
            // 10dp in pixels, e.g. 20 at density 2, used as the distance from or overlap with the
            // target.
            val triangleOffset = (10 * tipView.resources.displayMetrics.density)

            //计算提示框的x和y坐标
            if (width > decorViewGroup.width) {
                point.x = getXForTooTip(
                    this.targetView!!,
                    guideTip.gravity, decorViewGroup.width, x, triangleOffset
                )
            } else {
                point.x = getXForTooTip(
                    this.targetView!!,
                    guideTip.gravity, width, x, triangleOffset
                )
            }
            point.y = getYForTooTip(this.targetView!!, guideTip.gravity, height, y, triangleOffset)
            decorViewGroup.addView(tipView, params)

            //重新修改布局的params（x，y，width）
            if (width > decorViewGroup.width) {
                tipView.layoutParams.width = decorViewGroup.width
                width = decorViewGroup.width
            }
            if (point.x < 0) {
                tipView.layoutParams.width = point.x + width
                point.x = 0
            }
            if (point.x + width > decorViewGroup.width) {
                tipView.layoutParams.width = decorViewGroup.width - point.x
            }
            // Margins are set on params, the object given to addView, so they place the tip at
            // point within the decor view.
            params.setMargins(point.x, point.y, 0, 0)
        }

        // Each click goes first to VdsAgent, then to whatever listener is set at click time.
        tipView?.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onGuideListener?.onClick()
        }
    }

    private fun setupView() {
        // Without an attached target nothing is inflated or added, and tipView keeps its previous
        // value.
        if (this.targetView == null || !ViewCompat.isAttachedToWindow(
                this.targetView!!
            )
        ) {
            return
        }
        setupToolTip()
    }

    /**
     * Cleanup.
     */
    fun cleanUp() {
        // The window must have been set to a non-null value by playOn, since casting a null decor
        // view throws.
        val decorViewGroup = window?.decorView as ViewGroup
        decorViewGroup.removeView(tipView)
    }

    /**
     * Each call that passes setupView adds a new tip and replaces tipView, so cleanUp then removes
     * only the latest one.
     */
    fun playOn(window: Window?, targetView: View): GuideTools {
        this.targetView = targetView
        this.window = window
        setupView()
        return this
    }

    fun setGuideListener(onGuideListener: OnGuideListener): GuideTools {
        this.onGuideListener = onGuideListener
        return this
    }
}
