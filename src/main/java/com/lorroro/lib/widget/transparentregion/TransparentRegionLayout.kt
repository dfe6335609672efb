/*
 * A FrameLayout whose background is wrapped in a ClipPathDrawable, so that a notch-shaped region
 * at the top centre can be made transparent. setTransparentEnable stores the flag and requests
 * layout. onLayout then calls updateClipPath, which either clears the drawable's path or builds
 * the notch path once and caches it in clipPath. setBackgroundColor replaces the wrapper with one
 * around a new ColorDrawable and reapplies the cached path. The notch is centred on half the
 * screen width, not on this view's width.
 */
package com.lorroro.lib.widget.transparentregion

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorroro.lib.utils.DisplayUtils
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sqrt

class TransparentRegionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var clipDrawable: ClipPathDrawable? = null
    private var transparentEnable = false
    private var clipPath: Path? = null
    private var screenWidth = DisplayUtils.getScreenWidth()
    private var centerX = screenWidth/2f
    private val notchHeight = DisplayUtils.dipToPx(context, 1f) * 14f
    private val notchRadius = DisplayUtils.dipToPx(context, 1f) * 24f
    init {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("NewApi")
    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // A background inflated from XML attributes already exists at this point and gets wrapped;
        // with none, an empty ColorDrawable is wrapped instead.
        val background = background ?: ColorDrawable()
        clipDrawable = ClipPathDrawable(background)
        setBackground(clipDrawable)
    }
    private fun updateClipPath() {
        if (!transparentEnable) {
            clipDrawable!!.setClipPath(null)
            return
        }
        // The notch is built on the first enabled layout and reused afterwards. centerX never
        // changes, so the shape would be the same each time.
        var path: Path? = clipPath
        if (path == null) {
            path = Path()
            buildNotchPath(path)
            setClipPath(path)
        }
        clipDrawable!!.setClipPath(path)
    }

    private fun setClipPath(path: Path) {
        clipPath = path
    }

    // Builds the notch-shaped cut-out at the top edge, centred horizontally on the screen.
    fun buildNotchPath(path: Path) {
        var strokeWidth: Float = DisplayUtils.dipToPx(context, 1f) * 2f
        // This is the half-width of the opening where the circle meets a line strokeWidth from its
        // centre. For radius 24 and offset 2 (scaled by the same dp factor), it is sqrt(576 - 4) ≈
        // 23.92.
        val lineEndX = sqrt(notchRadius.toDouble().pow(2.0) - strokeWidth.toDouble().pow(2.0)).toFloat()
        // The value is in degrees: asin(2/24) ≈ 0.0835 rad ≈ 4.78°. The arc therefore sweeps from
        // -4.78° to 184.78°, slightly more than the lower half of the oval.
        val radian = asin((strokeWidth / notchRadius).toDouble()).toFloat() * 180 / Math.PI

        //left concave curve
        path.moveTo((centerX - notchHeight - lineEndX).toFloat(), 0f)
        path.quadTo((centerX - lineEndX).toFloat(), 0f, (centerX - lineEndX).toFloat(), notchHeight)
        path.rLineTo(0f, -notchHeight)
        val arcPath = Path()
        arcPath.arcTo(RectF((centerX - notchRadius), -strokeWidth * 4, centerX + notchRadius, strokeWidth * 20), (-radian).toFloat(), (180 + 2 * radian.toFloat()))
        path.op(arcPath, Path.Op.UNION)

        // This rectangle fills the band between the two flanks down to notchHeight, so no gap is
        // left between the arc and the top edge.
        val rectPath = Path()
        rectPath.moveTo((centerX - lineEndX).toFloat(), 0f)
        rectPath.lineTo((centerX + lineEndX).toFloat(), 0f)
        rectPath.lineTo((centerX + lineEndX).toFloat(), notchHeight)
        rectPath.lineTo((centerX - lineEndX).toFloat(), notchHeight)
        rectPath.close()
        path.op(rectPath, Path.Op.UNION)

        //right concave curve
        val path2 = Path()
        path2.moveTo((centerX + lineEndX).toFloat(), notchHeight)
        path2.quadTo((centerX + lineEndX).toFloat(), 0f, (centerX + notchHeight + lineEndX).toFloat(), 0f)
        path2.rLineTo(-notchHeight, 0f)
        path.op(path2, Path.Op.UNION)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateClipPath()
    }

    public override fun setBackgroundColor(color: Int) {
        clipDrawable = ClipPathDrawable(ColorDrawable(color))
        updateClipPath()
        setBackground(clipDrawable)
        invalidate()
    }

    fun setTransparentEnable(enable: Boolean) {
        transparentEnable = enable
        requestLayout()
    }
}
