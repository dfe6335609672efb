/*
 * Draws a span as an optional icon followed by its text in a fixed color, in place of normal text
 * rendering. getSize reports the text width plus the icon's intrinsic width and caches it in
 * textWidth, which draw uses for its background rectangle. A click passes the Block to the
 * listener only when both are present.
 */
package com.lorroro.lib.widget.textview.rich

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class IconTagSpan(
    private val icon: Drawable?,
    private val block: Block?,
    private val clickListener: OnRichItemClickListener?
) :
    ReplacementSpan(), RichSpan {
    private var textWidth: Int = 0

    private var highlighted: Boolean = false
    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val colorBackup = paint.color // 备份画笔的颜色
        paint.color = Color.TRANSPARENT // 设置用来绘制背景的画笔颜色为透明
        // The rectangle covers the ascent-to-descent band over textWidth, so it depends on getSize
        // having run first.
        canvas.drawRect(RectF(x, y + paint.ascent(), x + textWidth, y + paint.descent()), paint) // 绘制背景矩形
        paint.isAntiAlias = true // 允许抗锯齿
        paint.color = Color.parseColor("#2db7b5") // 设置用来绘制文本的画笔颜色
        // The text starts after the icon's intrinsic width, or at x when there is no icon.
        canvas.drawText(text, start, end, x + (icon?.intrinsicWidth ?: 0), y.toFloat(), paint) // 绘制文本
        paint.color = colorBackup // 恢复画笔的颜色
        if (icon != null) {
            canvas.save() // 保存画布状态
            // Centres the icon's bounds height within the ascent-to-descent band, e.g. a band of
            // 40 and an icon height of 30 give 5; the icon needs bounds set, since drawing uses
            // them.
            val translateY = (paint.descent() - paint.ascent() - icon.bounds.height()) / 2
            canvas.translate(x, y + paint.ascent() + translateY) // 平移画布到图片左上角
            icon.draw(canvas) // 绘制图片
            canvas.restore() // 恢复画布的偏移
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val iconWidth = icon?.intrinsicWidth ?: 0
        textWidth = paint.measureText(text, start, end).toInt() + iconWidth // 计算文本宽度
        return textWidth
    }


    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        if (block != null && clickListener != null) {
            clickListener.onItemClick(block)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.WHITE // 设置用来绘制文本的画笔颜色为白色
    }
}
