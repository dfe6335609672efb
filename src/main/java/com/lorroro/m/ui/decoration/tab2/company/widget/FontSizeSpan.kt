/*
 * Draws a span of text at its own fixed pixel size, shifted vertically by a set amount. Both
 * measuring and drawing go through one copied paint with the size applied, so the reserved width
 * matches what is drawn.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * textSize is in pixels. offset is added to the baseline, so 4f draws the text 4 px lower and -4f
 * draws it 4 px higher.
 */
class FontSizeSpan(private var textSize: Int, var offset: Float) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val subSequence = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        textPaint.fontMetricsInt
        canvas.drawText(subSequence.toString(), x, y + offset, textPaint)
    }

    /**
     * Returns only the width at the overridden size, truncated to Int; fm is left untouched here.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val sequence = text.subSequence(start, end)
        val measureText = createTextPaint(paint).measureText(sequence.toString())
        return measureText.toInt()
    }

    /**
     * Copies the caller's paint so the surrounding text keeps its own size.
     */
    private fun createTextPaint(paint: Paint): TextPaint {
        val textPaint = TextPaint(paint)
        textPaint.textSize = textSize.toFloat()
        return textPaint
    }
}
