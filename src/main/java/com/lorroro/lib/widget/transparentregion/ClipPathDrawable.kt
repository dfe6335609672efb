/*
 * Wraps another drawable and, when a non-empty clip path is set, erases the area under the path so
 * whatever lies behind the view shows through. Alpha and colour filter are passed on to the inner
 * drawable. An opaque inner drawable with a hole cut in it is reported as translucent.
 */
package com.lorroro.lib.widget.transparentregion

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

// Draws the wrapped drawable and clears the area covered by the clip path.
class ClipPathDrawable(private val innerDrawable: Drawable) : Drawable() {
    private val clipPaint: Paint
    private var clipPath: Path? = Path()
    init {
        clipPath!!.addRect(100f, 100f, 200f, 200f, Path.Direction.CW)
        clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clipPaint.setColor(Color.WHITE)
    }

    fun setClipPath(path: Path?) {
        clipPath = path
    }

    override fun draw(canvas: Canvas) {
        // Bounds are copied on every draw, so the inner drawable always matches this drawable's
        // current size.
        innerDrawable.bounds = bounds
        if (clipPath == null || clipPath!!.isEmpty) {
            innerDrawable.draw(canvas)
        } else {
            // Drawing into a separate layer means CLEAR erases only the inner drawable's pixels.
            // Drawn straight onto the canvas, it would also erase content already painted beneath
            // this view.
            val saveCount = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), clipPaint, Canvas.ALL_SAVE_FLAG)
            innerDrawable.draw(canvas)
            clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawPath(clipPath!!, clipPaint)
            clipPaint.xfermode = null
            canvas.restoreToCount(saveCount)
        }
    }

    override fun setAlpha(alpha: Int) {
        innerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        innerDrawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        val opacity = innerDrawable.opacity
        return if (opacity == PixelFormat.OPAQUE && clipPath?.isEmpty == false) PixelFormat.TRANSLUCENT else opacity
    }
}
