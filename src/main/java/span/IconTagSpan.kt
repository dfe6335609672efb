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
        // The box is square, with its side equal to the line height, and starts 20px left of x.
        // For example, x=100, top=0, bottom=40 gives left 80 and right 120.
        val right = x + bottom - top - 20
        val rect = RectF(x - 20, top.toFloat(), right, bottom.toFloat())
        // Only the left edge is widened, by the drawable's left padding; top, right and bottom
        // follow the box.
        drawable.setBounds(rect.left.toInt() - padding.left, rect.top.toInt(), right.toInt(), rect.bottom.toInt())
        drawable.draw(canvas)
        canvas.drawText(text, start, end, x-20, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // The reported width is the text's measured width, not the square box's.
        return paint.measureText(text, start, end).roundToInt()
    }

}
