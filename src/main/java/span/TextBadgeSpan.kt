/*
 * Draws a square drawable whose side equals the line height, then draws the text centered on it
 * with this span's text size and colour. getSize reserves the wider of the text width and that
 * square side, so short text still gets a full square.
 */
package span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.style.ReplacementSpan
import androidx.annotation.RequiresApi
import com.lorroro.piclooker.utils.ScreenUtils
import kotlin.math.roundToInt

/**
 * 以 Drawable 为背景、文字居中绘制的 Span
 */
class TextBadgeSpan(private val drawable: Drawable, private val textSize: Float) : ReplacementSpan() {

    private val padding = Rect()
    private var textColor: Int = Color.parseColor("#1e1018")
    private var backgroundColor: Int = Color.parseColor("#DEE389")
    private var radius: Float = textSize

    init {
        drawable.getPadding(padding)
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    fun getBackgroundColor(): Int {
        return backgroundColor
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun getRadius(): Float {
        return radius
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textWidth = ScreenUtils.convertSize(paint.measureText(text.toString()))
        val textHeight = bottom - top
        // The box is square, with side bottom minus top. With x=100, top=0 and bottom=40, the
        // drawable spans 100 to 140.
        val right = x + textHeight
        val rect = RectF(x, top.toFloat(), right, bottom.toFloat())
        drawable.setBounds(rect.left.toInt(), rect.top.toInt(), right.toInt(), rect.bottom.toInt())
        drawable.draw(canvas)

        // These settings change the passed Paint itself, so they stay on that object after this
        // call.
        paint.style = Paint.Style.FILL
        paint.textSize = textSize
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        // The text is centred on the box: textHeight/2 is integer division, so x=100 and height 41
        // place it at 120.
        canvas.drawText(text, start, end, x + textHeight / 2, y.toFloat(), paint)
    }

    /**
     * The width is the larger of the passed paint's measurement of the text and the square box side.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        // Measured with the paint as passed in, before draw sets textSize. For example, a text
        // width of 12.4 rounds to 12, and ascent -30 with descent 8 gives 38, so the result is 38.
        val metrics = paint.fontMetricsInt
        return maxOf(paint.measureText(text, start, end).roundToInt(), metrics.descent - metrics.ascent)
    }
}
