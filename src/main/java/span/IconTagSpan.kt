package span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class IconTagSpan(private val drawable: Drawable) : ReplacementSpan() {
    private val padding = Rect()
    var textColor: Int = Color.parseColor("#FEB937")
    var backgroundColor: Int = Color.parseColor("#3792e5")

    init {
        drawable.getPadding(padding)
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The box spans the text's measured width and the line height, and starts at x.
        // For example, x=100, top=0, bottom=40 and a text width of 30 gives left 100 and right 130.
        val right = x + measureText(paint, text, start, end)
        val rect = RectF(x, top.toFloat(), right, bottom.toFloat())
        // Only the left edge is widened, by the drawable's left padding; top, right and bottom
        // follow the box.
        drawable.setBounds(rect.left.toInt() - padding.left, rect.top.toInt(), right.toInt(), rect.bottom.toInt())
        drawable.draw(canvas)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // The reported width is the text's measured width, which the box also spans.
        return paint.measureText(text, start, end).roundToInt()
    }

}
