/*
 * Draws a run of text in a fixed gray, 0.8 dp to the right, on a baseline picked by SubSpanType:
 * TOP, CENTER or the line's own baseline. The width it reserves is the plain measured width from
 * the paint it is given.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.lorroro.lib.utils.DisplayUtils

//主子span控制类
class SubSpanTextSpan(private val type: SubSpanType = SubSpanType.DEFAULT) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val subSequence = text.subSequence(start, end)
        val fm = paint.fontMetricsInt
        // Uses integer math. With ascent -30 and descent 8 the text height is 38, so TOP puts the
        // baseline at 38. With y = 60, CENTER puts it at (60 - 38) / 2 + 38 = 49.
        val baseline = when (type) {
            SubSpanType.TOP -> fm.descent - fm.ascent
            SubSpanType.CENTER -> (y - (fm.descent - fm.ascent)) / 2 + (fm.descent - fm.ascent)
            SubSpanType.DEFAULT -> y
        }
        // The gray replaces whatever color the surrounding text uses.
        paint.color = Color.parseColor("#B5B5B5")
        canvas.drawText(
            subSequence.toString(), x + DisplayUtils.dipToPxSystem(0.8f),
            baseline.toFloat(), paint
        )
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val sequence = text.subSequence(start, end)
        return paint.measureText(sequence.toString()).toInt()
    }

}
