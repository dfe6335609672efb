/*
 * Draws a filled area under a curve through a list of integer values, each capped at 100, laid out
 * evenly across the view's width with 0 on the bottom edge. Data and size can arrive in either
 * order. setHeatingCurve and the setters rebuild through refreshCurve only once a size is known,
 * and onSizeChanged rebuilds whenever data is present. A rebuild turns the values into
 * curvePoints, derives cubic Bezier control points from neighbouring points when Bezier mode is
 * on, and builds the closed fill path that onDraw paints. In straight-line mode the fill is drawn
 * with rounded corners, and two extra paths, clipped to the fill, are painted without rounding at
 * the left and right edges.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorroro.m.R
import kotlin.math.min

class HeatingCurveView : View {
    private var width = 0
    private var height = 0
    /**
     * Raw values as given; only lists of three or more are ever stored here.
     */
    private val heatingValues = ArrayList<Int>()
    /**
     * firstControlPoints[i] and secondControlPoints[i] are the two control points for the segment
     * from curvePoints[i] to curvePoints[i + 1]; they are refilled only in Bezier mode.
     */
    private val firstControlPoints = ArrayList<PointF>()
    private val secondControlPoints = ArrayList<PointF>()
    /**
     * One point per value, in view pixels, with x ascending from 0 to about the width.
     */
    private val curvePoints = ArrayList<PointF>()
    /**
     * Horizontal gap between points: the width divided by one less than the value count.
     */
    private var pointSpacing = 0F
    /**
     * Created on first use, so it reads lineColor, which each constructor sets first; onDraw also
     * reassigns the colour on every frame.
     */
    private val paintLazy by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 5F
            style = Paint.Style.FILL
            color = lineColor
        }
    }
    /**
     * Bottom-left patch for straight-line mode, rebuilt in buildCurvePath and clipped to the fill
     * path.
     */
    private val cornerPathLeftLazy by lazy {
        Path().apply {
            fillType = Path.FillType.EVEN_ODD;
        }
    }
    private val cornerPathRightLazy by lazy {
        Path().apply {
            fillType = Path.FillType.EVEN_ODD;
        }
    }
    /**
     * Closed fill region: the curve, then down the right edge, along the bottom and back up the
     * left edge.
     */
    private val pathLazy by lazy {
        Path().apply {
            fillType = Path.FillType.EVEN_ODD;
        }
    }
    /**
     * In straight-line mode this rounds every corner of the fill with radius CORNER_SIZE,
     * including the bottom corners and the joins at the side edges.
     */
    private val cornerPathEffectLazy by lazy { CornerPathEffect(CORNER_SIZE) }
    /**
     * Fractions of the neighbour span used to place control points. At 0 the controls sit on the
     * end points and each segment is straight; larger values bow the curve more.
     */
    private var startControlFactor = 0.2F
    private var endControlFactor = 0.2F
    private var bezierEnabled = true
    /**
     * In Bezier mode a value of 100 reaches 90% of the height, not the top.
     */
    private val curveScale = 0.9F

    constructor(context: Context) : super(context) {
        lineColor = ContextCompat.getColor(context, R.color.live_blue_color_trans_50)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        lineColor = ContextCompat.getColor(context, R.color.live_blue_color_trans_50)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    ) {
        lineColor = ContextCompat.getColor(context, R.color.live_blue_color_trans_50)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attr,
        defStyleAttr,
        defStyleRes
    ) {
        lineColor = ContextCompat.getColor(context, R.color.live_blue_color_trans_50)
    }

    /**
     * Builds the first control point of segment index. It leaves curvePoints[index] along the
     * direction from the previous point to the next, scaled by startControlFactor; segment 0 has
     * no previous point and uses its own chord. Example with factor 0.2 and x values 0, 100, 200:
     * segment 0 gives 0 + 100 * 0.2 = 20, and segment 1 gives 100 + (200 - 0) * 0.2 = 140.
     */
    private fun computeStartControlPoint(index: Int): PointF {
        return if (index == 0) {
            PointF().apply {
                x = curvePoints[index].x + (curvePoints[index + 1].x - curvePoints[index].x) * startControlFactor
                y =
                    curvePoints[index].y + (curvePoints[index + 1].y - curvePoints[index].y) * startControlFactor
            }
        } else {
            PointF().apply {
                x =
                    curvePoints[index].x + (curvePoints[index + 1].x - curvePoints[index - 1].x) * startControlFactor
                y =
                    curvePoints[index].y + (curvePoints[index + 1].y - curvePoints[index - 1].y) * startControlFactor
            }
        }
    }

    /**
     * Builds the second control point of segment index. It is set back from curvePoints[index + 1]
     * along the direction from curvePoints[index] to curvePoints[index + 2]; the last segment has
     * no point after it and uses its own chord. With the same x values, segment 0 gives 100 - (200
     * - 0) * 0.2 = 60, and segment 1 gives 200 - 100 * 0.2 = 180.
     */
    private fun computeEndControlPoint(index: Int): PointF {
        return if (index == curvePoints.size - 2) {
            PointF().apply {
                x =
                    curvePoints[index + 1].x - (curvePoints[index + 1].x - curvePoints[index].x) * endControlFactor
                y =
                    curvePoints[index + 1].y - (curvePoints[index + 1].y - curvePoints[index].y) * endControlFactor
            }
        } else {
            PointF().apply {
                x =
                    curvePoints[index + 1].x - (curvePoints[index + 2].x - curvePoints[index].x) * endControlFactor
                y =
                    curvePoints[index + 1].y - (curvePoints[index + 2].y - curvePoints[index].y) * endControlFactor
            }
        }
    }

    /**
     * Needs at least two points and makes one pair per segment. With equal factors, the second
     * control of one segment and the first control of the next lie on one line through their
     * shared point (60, 100 and 140 above), so the curve joins smoothly.
     */
    private fun computeControlPoints() {
        firstControlPoints.clear()
        secondControlPoints.clear()
        for (index in 0 until curvePoints.size - 1) {
            firstControlPoints.add(computeStartControlPoint(index))
            secondControlPoints.add(computeEndControlPoint(index))
        }
    }

    /**
     * Rebuilds everything from heatingValues and the stored size, then invalidates even when there
     * is no data.
     */
    private fun updateCurvePoints() {
        curvePoints.clear()
        if (heatingValues.isNotEmpty()) {
            var x = 0F
            pointSpacing = width.toFloat() / (heatingValues.size - 1)
            for (value in heatingValues) {
                // y counts down from the bottom. With height 200, a value of 50 gives 200 * (1 -
                // 0.9 * 0.5) = 110 in Bezier mode and 100 otherwise. Values above 100 count as
                // 100, and 0 lands on the bottom edge.
                curvePoints.add(PointF().apply {
                    this.x = x
                    // values are clamped to 100; bezier mode leaves some headroom at the top
                    y =
                        height * (1 - (if (bezierEnabled) curveScale else 1F) * min(value / 100F, 1F))
                }.apply {
                    // The running x advances only after the point has taken it, so the first point
                    // sits at 0 and the last at about the full width.
                    x += pointSpacing
                })
            }
            // Control points must exist before buildCurvePath reads them by index.
            if (bezierEnabled) {
                computeControlPoints()
            }
            buildCurvePath()
        }
        invalidate()
    }

    /**
     * Assumes at least two points; straight-line mode also reads curvePoints[1] and the
     * second-to-last point.
     */
    private fun buildCurvePath() {
        pathLazy.reset()
        pathLazy.moveTo(curvePoints[0].x, curvePoints[0].y)
        for (index in 0 until curvePoints.size - 1) {
            if (bezierEnabled) {
                pathLazy.cubicTo(
                    firstControlPoints[index].x,
                    firstControlPoints[index].y,
                    secondControlPoints[index].x,
                    secondControlPoints[index].y,
                    curvePoints[index + 1].x,
                    curvePoints[index + 1].y
                )
            } else {
                pathLazy.lineTo(curvePoints[index + 1].x, curvePoints[index + 1].y)
            }
        };
        // Closing along the bottom turns the curve into a fillable area. The last point already
        // sits at the right edge, so this step drops straight down.
        pathLazy.lineTo(width.toFloat(), height.toFloat())
        pathLazy.lineTo(0F, height.toFloat())
        pathLazy.close()
        // CornerPathEffect also rounds the two bottom corners and the side joins, so this builds
        // patches that are painted back without the effect.
        if (!bezierEnabled) {
            cornerPathLeftLazy.reset()
            cornerPathRightLazy.reset()
            //设置左侧竖线数据
            if (curvePoints[0].y != height.toFloat()) {
                // The first value is above zero: patch a CORNER_SIZE square into the bottom-left
                // corner, which the rounded fill would cut off.
                cornerPathLeftLazy.addRect(
                    RectF(
                        0f,
                        height - CORNER_SIZE,
                        CORNER_SIZE,
                        height.toFloat()
                    ), Path.Direction.CW
                )
            } else {
                // The first value is zero, so the fill meets the bottom corner at a point. The
                // patch here spans from the left edge to the second point, and from the bottom up
                // to halfway between the bottom and that point's y.
                cornerPathLeftLazy.moveTo(0F, height.toFloat())
                cornerPathLeftLazy.lineTo(0F, height / 2F + curvePoints[1].y / 2F)
                cornerPathLeftLazy.lineTo(
                    curvePoints[1].x,
                    height / 2F + curvePoints[1].y / 2F
                )
                cornerPathLeftLazy.lineTo(curvePoints[1].x, height.toFloat())
                cornerPathLeftLazy.close()
            }
            //设置右侧竖线数据
            val lastIndex = curvePoints.size - 1
            // The same two cases, mirrored on the right. This square is added to the left patch
            // path, which is intersected and drawn the same way.
            if (curvePoints[lastIndex].y != height.toFloat()) {
                cornerPathLeftLazy.addRect(
                    RectF(
                        width - CORNER_SIZE,
                        height - CORNER_SIZE,
                        width.toFloat(),
                        height.toFloat()
                    ), Path.Direction.CW
                )
            } else {
                cornerPathRightLazy.moveTo(width.toFloat(), height.toFloat())
                cornerPathRightLazy.lineTo(
                    width.toFloat(),
                    height / 2F + curvePoints[lastIndex - 1].y / 2F
                )
                cornerPathRightLazy.lineTo(
                    curvePoints[lastIndex - 1].x,
                    height / 2F + curvePoints[lastIndex - 1].y / 2F
                )
                cornerPathRightLazy.lineTo(
                    curvePoints[lastIndex - 1].x,
                    height.toFloat()
                )
                cornerPathRightLazy.close()
            }
            // Intersecting with the fill keeps each patch inside the curve's area, so a patch
            // never shows above a low curve.
            cornerPathLeftLazy.op(pathLazy, Path.Op.INTERSECT)
            cornerPathRightLazy.op(pathLazy, Path.Op.INTERSECT)
        }
    }

    /**
     * Shared by the public setters; it does nothing while the size is still unknown.
     */
    private fun refreshCurve() {
        // Until the view has a size, no points are built; onSizeChanged builds them once a size
        // arrives.
        if (width != 0 && height != 0) {
            updateCurvePoints()
        }
    }

    /**
     * Without data nothing is painted, even though the paths from the last build remain.
     */
    override fun onDraw(canvas: Canvas?) {
        if (heatingValues.isNotEmpty()) {
            if (bezierEnabled) {
                paintLazy.color = lineColor
                paintLazy.pathEffect = null
                canvas?.drawPath(pathLazy, paintLazy)
            } else {
                paintLazy.pathEffect = cornerPathEffectLazy
                paintLazy.color = lineColor
                canvas?.drawPath(pathLazy, paintLazy)
                // The patches are drawn after clearing the effect so their corners stay square, in
                // the same colour over the rounded fill.
                paintLazy.pathEffect = null
                //单独绘制两个竖线
                canvas?.drawPath(cornerPathLeftLazy, paintLazy)
                canvas?.drawPath(cornerPathRightLazy, paintLazy)
            }
        }
    }

    /**
     * Stores the size in this class's own width and height fields, which every point and path
     * computation reads.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
        // Every size that arrives while data is present rebuilds the curve here. Data changes
        // rebuild through refreshCurve.
        if (heatingValues.isNotEmpty()) {
            updateCurvePoints()
        }
    }

    /**
     * The list is copied into heatingValues. A list of two or fewer values only clears the stored
     * data, so onDraw paints nothing on its next pass.
     */
    fun setHeatingCurve(info: List<Int>) {
        heatingValues.clear()
        if (info.isNotEmpty() && info.size > 2) {
            heatingValues.addAll(info)
            refreshCurve()
        }
    }

    fun setStrokeWidth(strokeWidth: Float) {
        paintLazy.strokeWidth = strokeWidth
        refreshCurve()
    }

    /**
     * onDraw copies lineColor into the paint on each frame, so the new colour shows on the next
     * draw.
     */
    fun setColor(color: Int) {
        lineColor = color
        refreshCurve()
    }

    /**
     * Only Bezier mode reads these; computeStartControlPoint shows how they place the control
     * points.
     */
    fun setControlFactor(startFactor: Float, endFactor: Float) {
        startControlFactor = startFactor
        endControlFactor = endFactor
        refreshCurve()
    }

    /**
     * Switching mode changes both the y scale and the path shape, so the points are rebuilt, not
     * just redrawn.
     */
    fun useBezier(enabled: Boolean) {
        if (bezierEnabled != enabled) {
            bezierEnabled = enabled
            refreshCurve()
        }
    }

    companion object {
        const val MAX_VALUE = 100
        /**
         * Rounding radius in straight-line mode, and the side length of the corner patch squares,
         * in pixels.
         */
        const val CORNER_SIZE = 50F

    }
    /**
     * Fill colour; each constructor sets it from a resource before the paint is created.
     */
    internal var lineColor: Int
}
