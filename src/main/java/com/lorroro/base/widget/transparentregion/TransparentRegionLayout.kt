/*
 * Wraps the layout's background in a ClipDrawable and gives it a path built by buildNotchPath, a
 * shape hanging from the top edge and centred at half the screen width. Each constructor calls
 * initBackground after the superclass constructor, so a background from XML attributes is already
 * set and is the one that gets wrapped. The path is built on the first enabled updateClip and then
 * cached. updateClip runs on every layout pass and on setBackgroundColor, and setTransparentEnable
 * forces a new layout to switch between the cached path and null.
 */
package com.lorroro.base.widget.transparentregion

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorroro.base.util.DensityUtil
import kotlin.math.asin
import kotlin.math.pow

class TransparentRegionLayout : FrameLayout {
    private var notchCenterX = 0F
    /**
     * With u = dp2px(1), notchDepth is 14u and notchRadius is 24u; the other offsets in
     * buildNotchPath (2u, -8u, 40u) use the same unit.
     */
    private val notchDepth = DensityUtil.dp2px(context!!, 1F).toFloat() * 14
    private val notchRadius = DensityUtil.dp2px(context!!, 1F).toFloat() * 24
    private var clipDrawable: ClipDrawable? = null
    private var clipPath: Path? = null
    private var statusBarHeight = 0
    private var transparentEnabled = true

    constructor(context: Context) : super(context) {
        initBackground(context, null, 0)
    }

    @SuppressLint("NewApi")
    private fun initBackground(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // statusBarHeight holds the screen width here and only serves to place notchCenterX at its
        // midpoint.
        statusBarHeight = DensityUtil.getScreenWidth()
        notchCenterX = statusBarHeight / 2F
        // 默认为背景
        val originalDrawable = background ?: ColorDrawable()
        clipDrawable = ClipDrawable(originalDrawable)
        background = clipDrawable
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateClip()
    }

    override fun setBackgroundColor(color: Int) {
        val colorDrawable = ColorDrawable(color)
        clipDrawable = ClipDrawable(colorDrawable)
        // updateClip runs before the new wrapper becomes the background, so it is installed with
        // the current clip path already set.
        updateClip()
        background = clipDrawable
        invalidate()
    }

    fun setTransparentEnable(transparentEnable: Boolean) {
        transparentEnabled = transparentEnable
        // requestLayout leads to onLayout, which calls updateClip and applies the new flag.
        requestLayout()
    }

    private fun updateClip() {
        if (!transparentEnabled) {
            clipDrawable!!.setClipPath(null)
        } else {
            if (clipPath == null) {
                clipPath = Path().also {
                    buildNotchPath(it)
                }
            }
            clipDrawable!!.setClipPath(clipPath)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBackground(context, attrs, 0)
    }

    /**
     * With u = dp2px(1), r1 = sqrt((24u)^2 - (2u)^2) = u*sqrt(572) ≈ 23.92u, and angle =
     * asin(2u/24u) ≈ 4.78 degrees. The arc's point at -angle is (notchCenterX + r1, 16u - 2u) =
     * (notchCenterX + r1, 14u), exactly notchDepth, so both arc ends meet the shoulder curves.
     */
    fun buildNotchPath(path: Path) {
        // 深色区域的圆半切线位置
        val r1 = Math.sqrt((notchRadius.toDouble()).pow(2.0) - (DensityUtil.dp2px(context!!, 1F) * 2.0).pow(2)).toFloat()
        // 圆弧起止角度（角度制）
        val angle = asin(((DensityUtil.dp2px(context!!, 1F) * 2
        ) / notchRadius).toDouble()
        ).toFloat() * 180 / Math.PI

        // Left shoulder: a quadratic curve starts on the top edge notchDepth left of the arc and
        // bends down to (notchCenterX - r1, notchDepth). A line then climbs back to the top edge,
        // enclosing a rounded fillet.
        path.moveTo(notchCenterX - notchDepth - r1, 0f)
        path.quadTo(notchCenterX - r1, 0f, notchCenterX - r1, notchDepth)
        path.rLineTo(0f, -notchDepth)

        val p = Path()
        // The oval spans ±24u horizontally and -8u..40u vertically, a circle of radius 24u centred
        // at (notchCenterX, 16u). Angles run clockwise from 3 o'clock, so the sweep goes through
        // the bottom at y=40u. Path.op fills the open arc as if it were closed by its chord at
        // y=14u.
        p.arcTo(
            RectF(
                notchCenterX - notchRadius, (-DensityUtil.dp2px(context!!, 1F) * 4 * 2).toFloat(),
                notchCenterX + notchRadius, (DensityUtil.dp2px(context!!, 1F) * 20 * 2).toFloat()
            ),
            (-angle).toFloat(), (180 + 2 * angle).toFloat()
        )
        path.op(p, Path.Op.UNION)

        // 位置下面补齐三角特效
        val subPath = Path()
        // This rectangle fills the gap between the top edge and that chord, joining the circle to
        // the top.
        subPath.moveTo(notchCenterX - r1, 0f)
        subPath.lineTo(notchCenterX + r1, 0f)
        subPath.lineTo(notchCenterX + r1, notchDepth)
        subPath.lineTo(notchCenterX - r1, notchDepth)
        subPath.close()
        path.op(subPath, Path.Op.UNION)

        // 右边包圆角

        val rightPath = Path()
        // Mirror of the left shoulder, running from the arc's right end out to notchDepth beyond
        // it on the top edge.
        rightPath.moveTo(notchCenterX + r1, notchDepth)//位移到x,y，在曲线绘制的时候，就是起点位置
        rightPath.quadTo(notchCenterX + r1, 0f, notchCenterX + notchDepth + r1, 0f)//用曲线连接当前坐标和点(x,y)
        rightPath.rLineTo(-notchDepth, 0f)//用直线连接当前坐标和距离当前坐标dx dy的点
        path.op(rightPath, Path.Op.UNION)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBackground(context, attrs, defStyleAttr)
    }

}
