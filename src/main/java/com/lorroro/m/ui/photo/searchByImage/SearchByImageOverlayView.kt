/*
 * Extends the uCrop overlay into a search-by-image selector. It draws the crop frame with custom
 * L-shaped corner brackets and puts a search icon at the centre of each detected box except the
 * selected one. setupCropBounds fixes the image area and places a default frame. Touches either
 * tap an icon, which selects that box and animates the frame onto it through transToBox, or drag a
 * corner or the whole frame inside the bounds set by clamp. Box coordinates are scaled by
 * mImageRatio and shifted by paddingLeft and cropTop plus verticalOffset. Every frame change ends
 * in updateGridPoints, which reports corners to CornerUpdateListener.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.entity.SearchByImageEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.yalantis.ucrop.util.RectUtils
import com.yalantis.ucrop.view.OverlayView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SearchByImageOverlayView : OverlayView {
    private var searchIcon: Bitmap? = null
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    /**
     * Multiplies every box coordinate into view pixels; with the default of 1 the box values are
     * used as they are.
     */
    var mImageRatio: Float = 1.toFloat()
    var mPaint: Paint? = null
    private var cornerUpdateListener: CornerUpdateListener? = null
    private lateinit var cropViewMoveAnimator: ValueAnimator //控制框体的平移动画
    /**
     * Summed by transY and added to cropTop in clamping, icon placement, hit testing and corner
     * reporting, so all of them follow the shifted image.
     */
    private var verticalOffset = 0f //竖直方向的平移量
    private var canDrawVertex = false
    /**
     * Reused for all four brackets; drawOth resets it before tracing each one.
     */
    private val cornerPath = Path()
    /**
     * Height of the image area from setupCropBounds: the view height, or width divided by the
     * target aspect ratio.
     */
    private var cropHeight = 0f
    private var cropTopOffset = 0f
    /**
     * Index in box of the box the frame sits on; its icon is neither drawn nor hit-tested.
     * setImageAnchorList resets it to 0.
     */
    private var selectedIndex = 0

    // 图片区域的顶部位置
    private val cropTop: Float
        get() = paddingTop + cropTopOffset

    /**
     * Thickness of each bracket arm, drawn outside the frame edge.
     */
    private val cornerWidth: Int by lazy {
        DisplayUtils.dp2px(context, 6.0f)
    }

    /**
     * Size of the small arcs that round the bracket tips.
     */
    private val smallArc: Int by lazy {
        DisplayUtils.dp2px(context, 1.0f)
    }
    /**
     * Overall bracket arm length; with 27 and 6 dp each arm runs 21 dp (entireWidth) along the
     * frame edge.
     */
    private val totalWidth: Int by lazy {
        DisplayUtils.dp2px(context, 27.0f)
    }

    private val defaultCropWidth: Int by lazy {
        DisplayUtils.dp2px(context, 138.0f)
    }

    private val defaultCropHeight: Int by lazy {
        DisplayUtils.dp2px(context, 184.0f)
    }

    private val box: MutableList<SearchByImageEntity.BoxInfo> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Frame top (index 1 of the corners array) plus the summed vertical offset.
     */
    fun getTransTop(): Float = verticalOffset + RectUtils.getCornersFromRect(mCropViewRect)[1]

    // 是否绘制框选控制点
    fun canDrawVertex(canDraw: Boolean) {
        canDrawVertex = canDraw
    }

    //画四个角的控制点
    override fun drawVertex(canvas: Canvas, cropViewRect: RectF, paint: Paint) {
        if (canDrawVertex) {
            drawOth(canvas, paint, cropViewRect.left, cropViewRect.top, true, true)
            drawOth(canvas, paint, cropViewRect.left, cropViewRect.bottom, true, false)
            drawOth(canvas, paint, cropViewRect.right, cropViewRect.top, false, true)
            drawOth(canvas, paint, cropViewRect.right, cropViewRect.bottom, false, false)
        }
    }

    //isLeft代表是否是左侧的角，isTop代表是否是顶部的角
    private fun drawOth(canvas: Canvas, paint: Paint, x0: Float, y0: Float, isLeft: Boolean, isTop: Boolean) {
        cornerPath.reset()
        // The ±1 factors mirror the top-left shape onto the other corners. The sweep sign flips
        // when exactly one axis is mirrored (top-right, bottom-left), so the arcs still bend
        // outward.
        val isX = if (isLeft) 1.0f else -1.0f
        val isY = if (isTop) 1.0f else -1.0f
        val startAngle = if (isTop) 90.0f else -90.0f
        val tempValue = if (isLeft != isTop) -1.0f else 1.0f
        val sweepAngle = tempValue * -90.0f

        val entireWidth = totalWidth - cornerWidth
        val xWidth = cornerWidth

        // The outline runs along the edge to the arm tip, rounds the tip, returns along the outer
        // side, rounds the outer corner, goes down the other arm, rounds its tip and closes back
        // at the frame corner.
        cornerPath.moveTo(x0, y0)
        cornerPath.lineTo((totalWidth - cornerWidth - smallArc) * isX + x0, y0)
        cornerPath.arcTo(x0 + (if (isLeft) entireWidth - smallArc else entireWidth) * isX,
                if (isTop) y0 - smallArc * isY else y0,
                x0 + (if (!isLeft) entireWidth - smallArc else entireWidth) * isX,
                if (!isTop) y0 - smallArc * isY else y0,
                startAngle,
                sweepAngle,
                false)
        var angle = startAngle + sweepAngle
        cornerPath.lineTo((totalWidth - cornerWidth) * isX + x0, (-xWidth + smallArc) * isY + y0)
        cornerPath.arcTo(x0 + (if (isLeft) entireWidth - smallArc else entireWidth) * isX,
                if (isTop) y0 - cornerWidth * isY else (-xWidth + smallArc) * isY + y0,
                x0 + (if (!isLeft) entireWidth - smallArc else entireWidth) * isX,
                if (!isTop) y0 - cornerWidth * isY else (-xWidth + smallArc) * isY + y0,
                angle,
                sweepAngle,
                false)
        angle += sweepAngle
        cornerPath.lineTo(x0, y0 - cornerWidth * isY)
        cornerPath.arcTo(if (isLeft) x0 - cornerWidth * isX else x0,
                if (isTop) y0 - cornerWidth * isY else y0,
                if (!isLeft) x0 - cornerWidth * isX else x0,
                if (!isTop) y0 - cornerWidth * isY else y0,
                angle,
                sweepAngle,
                false)
        angle += sweepAngle
        cornerPath.lineTo(x0 - cornerWidth * isX, (entireWidth - smallArc) * isY + y0)
        cornerPath.arcTo(if (isLeft) x0 - cornerWidth * isX else (-xWidth + smallArc) * isX + x0,
                y0 + (if (isTop) entireWidth - smallArc else entireWidth) * isY,
                if (!isLeft) x0 - cornerWidth * isX else (-xWidth + smallArc) * isX + x0,
                y0 + (if (!isTop) entireWidth - smallArc else entireWidth) * isY,
                angle,
                sweepAngle,
                false)
        cornerPath.lineTo(x0 - smallArc * isX, entireWidth * isY + y0)
        cornerPath.arcTo(if (isLeft) x0 - smallArc * isX else x0,
                y0 + (if (isTop) entireWidth - smallArc else entireWidth) * isY,
                if (!isLeft) x0 - smallArc * isX else x0,
                y0 + (if (!isTop) entireWidth - smallArc else entireWidth) * isY,
                angle + sweepAngle,
                sweepAngle,
                false)
        cornerPath.close()
        canvas.drawPath(cornerPath, paint)
    }

    override fun init() {
        super.init()
        // The icon's size serves twice: half of it centres the drawn icon, and the full size on
        // each side sets the tap tolerance in isHitSearchBitmap.
        searchIcon = BitmapFactory.decodeResource(resources, R.mipmap.icon_searchbyimage)
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint?.isFilterBitmap = true
        mPaint?.isDither = true
        iconWidth = searchIcon?.width ?: 0
        iconHeight = searchIcon?.height ?: 0

        // Runs 0 to 1 over 500 ms; transToBox replaces its update listener on each use.
        cropViewMoveAnimator = ValueAnimator.ofFloat(0f, 1f)
        cropViewMoveAnimator.duration = 500
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawImageBox(canvas)
    }

    /**
     * Acts only when the frame is non-empty, the base animator is idle, freestyle mode is non-zero
     * and no box transition is running; otherwise it returns false and consumes nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mCropViewRect.isEmpty
                && !valueAnimator.isRunning
                && mFreestyleCropMode != 0) {
            if (!cropViewMoveAnimator.isRunning) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // An icon tap consumes the gesture; otherwise the base class handles the
                        // press.
                        return if (isHitSearchBitmap(event.x, event.y)) true else super.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_MOVE -> {

                        // Only one-finger drags with a grabbed corner or frame (index other than
                        // -1) change the rect; the new position becomes the baseline for the next
                        // delta.
                        if (event.pointerCount == 1 && mCurrentTouchCornerIndex != -1) {
                            val x = event.x
                            val y = event.y
                            updateCropViewRect(x, y)
                            mPreviousTouchX = x
                            mPreviousTouchY = y
                            if (mCallback != null) {
                                mCallback?.onCropRectUpdated(mCropViewRect, false, true)
                            }
                            return true
                        }
                    }
                    // Clears drag state and then falls through to return false.
                    MotionEvent.ACTION_UP -> {
                        mPreviousTouchX = -1f
                        mPreviousTouchY = -1f
                        mCurrentTouchCornerIndex = -1
                    }
                    else -> return super.onTouchEvent(event)
                }
            }
        }
        return false
    }

    override fun processStyledAttributes(array: TypedArray) {
        super.processStyledAttributes(array)
        // Frame dragging is switched on regardless of the attributes read above.
        setCanDragFrame(true)
    }

    fun setCornerUpdateListener(listener: CornerUpdateListener) {
        cornerUpdateListener = listener
    }

    /**
     * Replaces the boxes and selects the first one. With a non-empty list the frame animates onto
     * it; with an empty list the frame stays put. The grid update here sees the frame before the
     * animation moves it.
     */
    fun setImageAnchorList(info: List<SearchByImageEntity.BoxInfo>) {
        this.box.clear()
        this.box.addAll(info)
        selectedIndex = 0

        if (this.box.isNotEmpty()) {
            transToBox()
        }

        updateGridPoints()
        postInvalidate()
    }

    /**
     * Example: for a 1080×1920 view with ratio 0.75, cropHeight is 1440 and cropTopOffset is 240.
     * With ratio 0, the image fills the height and the offset is 0.
     */
    override fun setupCropBounds() {
        cropHeight = mThisHeight.toFloat()
        if (mTargetAspectRatio != 0f) {
            cropHeight = mThisWidth / mTargetAspectRatio
        }

        if (cropHeight < mThisHeight) {
            cropTopOffset = (mThisHeight - cropHeight) / 2
        } else {
            cropTopOffset = 0f
        }

        //设置可以操作区域
        var width = defaultCropWidth.toFloat()
        // When the image is taller than the view, only the view height is usable; the frame is at
        // most defaultCropHeight tall.
        val visibleHeight = cropHeight.coerceAtMost(mThisHeight.toFloat())
        var height = visibleHeight

        if (height > defaultCropHeight) {
            height = defaultCropHeight.toFloat()
        }

        // Centres a frame defaultCropWidth wide: for 400 px in 1080 px, left is paddingLeft + 340
        // and right is paddingLeft + 740. Vertically it is centred in the visible image area below
        // cropTop.
        mCropViewRect.set(
                paddingLeft + (mThisWidth - width) / 2,
                (visibleHeight - height) / 2 + cropTop,
                paddingLeft + (mThisWidth + defaultCropWidth) / 2f,
                (visibleHeight + height) / 2 + cropTop)

        if (mCallback != null) {
            // The callback receives the whole image area, not the frame.
            mCallback?.onCropRectUpdated(RectF(paddingLeft.toFloat(), cropTop, (paddingLeft + mThisWidth).toFloat(), cropTop + cropHeight), false, true)
        }
    }

    /**
     * Moves the frame and its bounds together, so the frame keeps its place relative to the image;
     * offsets add up across calls.
     */
    fun transY(y: Float) {
        verticalOffset += y
        mCropViewRect.offset(0f, y)
        updateGridPoints()
        postInvalidate()
    }

    /**
     * Modes 0 to 3 match LEFT, TOP, RIGHT and BOTTOM. Horizontal limits are the padded view width;
     * vertical limits are the shifted image area. Each mode limits one side only, and an unknown
     * mode returns 0.
     */
    private fun clamp(coord: Float, clampMode: Int): Float {
        return when (clampMode) {
            0 -> if (coord > paddingLeft) {
                coord
            } else {
                paddingLeft.toFloat()
            }
            1 -> if (coord > cropTop + verticalOffset) {
                coord
            } else {
                cropTop + verticalOffset
            }
            2 -> if (coord < paddingLeft + mThisWidth) {
                coord
            } else {
                (paddingLeft + mThisWidth).toFloat()
            }
            3 -> if (coord < cropTop + cropHeight + verticalOffset) {
                coord
            } else {
                cropTop + cropHeight + verticalOffset
            }
            else -> 0f
        }
    }

    /**
     * Index 0 moves the top-left corner, 1 top-right, 2 bottom-right, 3 bottom-left, and 4 moves
     * the whole frame. Any other index leaves mTempRect equal to the frame.
     */
    override fun updateCropViewRect(touchX: Float, touchY: Float) {
        mTempRect.set(mCropViewRect)

        when (mCurrentTouchCornerIndex) {
            0 -> {
                val clampX = clamp(touchX, 0)
                val clampY = clamp(touchY, 1)
                mTempRect.set(clampX, clampY, mCropViewRect.right, mCropViewRect.bottom)
            }
            1 -> {
                mTempRect.set(mCropViewRect.left, clamp(touchY, 1), clamp(touchX, 2), mCropViewRect.bottom)
            }
            2 -> {
                mTempRect.set(mCropViewRect.left, mCropViewRect.top, clamp(touchX, 2), clamp(touchY, 3))
            }
            3 -> {
                mTempRect.set(clamp(touchX, 0), mCropViewRect.top, mCropViewRect.right, clamp(touchY, 3))
            }
            4 -> {

                var offsetX = touchX - mPreviousTouchX
                var offsetY = touchY - mPreviousTouchY

                // The move is shortened so the frame stops flush. With right at 1000, the limit at
                // 1080 and offsetX 120, offsetX becomes abs(min(0, -80)) = 80. A frame already
                // past the limit gets 0.
                if (mTempRect.right + offsetX > paddingLeft + mThisWidth) {
                    offsetX = abs(min(0f, mTempRect.right - mThisWidth - paddingLeft))
                }

                if (mTempRect.left + offsetX < paddingLeft) {
                    offsetX = max(0f, mTempRect.left - paddingLeft) * -1
                }

                if (mTempRect.bottom + offsetY >= cropTop + cropHeight + verticalOffset) {
                    offsetY = abs(min(0f, mTempRect.bottom - cropHeight - cropTop - verticalOffset))
                }

                if (mTempRect.top + offsetY <= cropTop + verticalOffset) {
                    offsetY = max(0f, mTempRect.top - cropTop - verticalOffset) * -1
                }

                mTempRect.offset(offsetX, offsetY)

                // The shifted rect is applied only if it still lies inside the bounds. The return
                // skips the minimum-size check below.
                if (mTempRect.left >= paddingLeft
                        && mTempRect.top >= paddingTop + verticalOffset
                        && mTempRect.right <= paddingLeft + mThisWidth
                        && mTempRect.bottom <= cropTop + cropHeight + verticalOffset) {
                    mCropViewRect.set(mTempRect)
                    updateGridPoints()
                    postInvalidate()
                }
                return
            }

        }

        // Width and height are checked separately against mCropRectMinSize. With a minimum of 100,
        // a temp rect 80 wide and 150 tall keeps the old left and right but takes the new top and
        // bottom. Nothing redraws if neither passes.
        val changeHeight = mTempRect.height() >= mCropRectMinSize
        val changeWidth = mTempRect.width() >= mCropRectMinSize
        mCropViewRect.set(if (changeWidth) mTempRect.left else mCropViewRect.left, if (changeHeight) mTempRect.top else mCropViewRect.top, if (changeWidth) mTempRect.right else mCropViewRect.right, if (changeHeight) mTempRect.bottom else mCropViewRect.bottom)

        if (changeHeight || changeWidth) {
            updateGridPoints()
            postInvalidate()
        }
    }

    override fun updateGridPoints() {
        super.updateGridPoints()
        if (canDrawVertex) {

            // The array holds x,y pairs; odd indices are y. Each y becomes relative to the shifted
            // image top and is clamped to [0, cropHeight]. Each x is clamped to [0, mThisWidth]
            // without removing paddingLeft.
            val corner = RectUtils.getCornersFromRect(mCropViewRect)
            for (i in 1 until corner.size step 2) {
                corner[i] -= cropTop + verticalOffset
                if (corner[i] < 0) {
                    corner[i] = 0f
                }
                if (corner[i] > cropHeight) {
                    corner[i] = cropHeight
                }
            }

            for (i in 0..corner.size - 1 step 2) {
                if (corner[i] < 0) {
                    corner[i] = 0f
                }
                if (corner[i] > mThisWidth) {
                    corner[i] = mThisWidth.toFloat()
                }
            }

            if (cornerUpdateListener != null) {
                cornerUpdateListener?.onCornersUpdated(corner)
            }
        }
    }

    /**
     * Centres each icon on its box: with xmin 100, xmax 300, ratio 2 and a 60 px icon, the icon's
     * left edge is paddingLeft + 400 − 30.
     */
    private fun drawImageBox(canvas: Canvas?) {
        if (box.isEmpty()) {
            return
        }
        for (i in box.indices) {
            if (i != selectedIndex) {
                val boxInfo = box[i]
                if (canvas != null) {
                    canvas.drawBitmap(searchIcon!!,
                            paddingLeft + boxInfo.box.xmin * mImageRatio + (boxInfo.box.xmax * mImageRatio - boxInfo.box.xmin * mImageRatio) / 2 - iconWidth / 2,
                            boxInfo.box.ymin * mImageRatio + (boxInfo.box.ymax * mImageRatio - boxInfo.box.ymin * mImageRatio) / 2 - iconHeight / 2 + cropTop + verticalOffset,
                            mPaint)
                }
            }
        }
    }

    /**
     * The tap area spans a full icon width and height on each side of the box centre, twice the
     * drawn icon. The first matching box in list order wins; on a hit it is selected, reported and
     * animated to.
     */
    private fun isHitSearchBitmap(touchX: Float, touchY: Float): Boolean {
        if (box.isEmpty()) {
            return false
        }
        for (i in box.indices) {
            if (i != selectedIndex) {
                val boxInfo = box[i]
                val clickX = paddingLeft + boxInfo.box.xmin * mImageRatio + (boxInfo.box.xmax * mImageRatio - boxInfo.box.xmin * mImageRatio) / 2
                val clickY = boxInfo.box.ymin * mImageRatio + (boxInfo.box.ymax * mImageRatio - boxInfo.box.ymin * mImageRatio) / 2 + cropTop + verticalOffset
                if (touchX > clickX - iconWidth && touchX < clickX + iconWidth) {
                    if (touchY > clickY - iconHeight && touchY < clickY + iconHeight) {
                        selectedIndex = i
                        cornerUpdateListener?.onAnchorSelected(box[i])
                        transToBox()
                        return true
                    }

                }
            }
        }
        return false
    }

    /**
     * The start is the frame at call time and the target is the scaled box. Each edge interpolates
     * linearly: left 100 toward 300 is 200 at value 0.5. Listeners are cleared first so only the
     * newest target drives the frame.
     */
    private fun transToBox() {
        val boxInfo = box[selectedIndex]
        val targetMinX: Float = paddingLeft + boxInfo.box.xmin * mImageRatio
        val targetMinY: Float = cropTop + verticalOffset + boxInfo.box.ymin * mImageRatio
        val targetMaxX: Float = paddingLeft + boxInfo.box.xmax * mImageRatio
        val targetMaxY: Float = cropTop + verticalOffset + boxInfo.box.ymax * mImageRatio

        val startMinX = cropViewRect.left
        val startMinY = cropViewRect.top
        val startMaxX = cropViewRect.right
        val startMaxY = cropViewRect.bottom
        cropViewMoveAnimator.removeAllUpdateListeners()
        cropViewMoveAnimator.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Float
            setCropRect(startMinX + (targetMinX - startMinX) * currentValue,
                    (startMinY + (targetMinY - startMinY) * currentValue),
                    (startMaxX + (targetMaxX - startMaxX) * currentValue),
                    (startMaxY + (targetMaxY - startMaxY) * currentValue))
        }
        cropViewMoveAnimator.start()
    }

    /**
     * Sets the frame directly, with no clamping or minimum-size check, then reports and redraws.
     */
    private fun setCropRect(minX: Float, minY: Float, maxX: Float, maxY: Float) {
        mCropViewRect.set(minX, minY, maxX, maxY)
        updateGridPoints()
        postInvalidate()
    }

    /**
     * onCornersUpdated gets the array from updateGridPoints. onAnchorSelected fires only on an
     * icon tap, not from setImageAnchorList.
     */
    interface CornerUpdateListener {
        fun onCornersUpdated(coords: FloatArray)
        fun onAnchorSelected(anchor: SearchByImageEntity.BoxInfo)
    }

    companion object {
        /**
         * These name clamp's modes, though clamp and its callers use the literal values.
         */
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3

    }
}
