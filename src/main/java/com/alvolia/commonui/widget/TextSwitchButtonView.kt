/*
 * Draws a pill-shaped toggle by hand: a background made of two semicircles and a rectangle, a
 * circular knob that slides between the ends, and a text label centered on the knob. onSizeChanged
 * derives the shapes and the knob travel from the view size, and onDraw renders them from the
 * current color and progress fields. A click runs three animators together for 250 ms to tween
 * background color, text color and progress. The checked flag flips only when that set ends, and
 * the listener is then told the new state. setState skips animation, jumps straight to a state and
 * notifies the listener.
 */
package com.alvolia.commonui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.R

class TextSwitchButtonView : View {

    private var stateChangedListener: SwitchStateChangedListener? = null
    private var bgSelectColor = 0
    private var bgUnSelectColor = 0
    private var fgColor = 0
    private var textSelectColor = 0
    private var textUnSelectColor = 0
    private var btnTextSize = 0
    private var borderWidth = 0
    private var radius = 0f
    private var travelDistance = 0

    private var currentBgColor = 0
    private var currentFgColor = 0
    private var currentTextColor = 0
    /**
     * Knob position from 0 at the left end to 1 at the right end, scaled by travelDistance in
     * onDraw.
     */
    private var progress = 0f
    private var text = ""

    private lateinit var mBackgroundPaint:Paint
    private lateinit var mForegroundPaint:Paint
    private lateinit var mTextPaint: Paint

    private var leftCapRect: RectF? = null
    private var rightCapRect: RectF? = null
    private var middleRect: RectF? = null

    private var bgColorAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    private var textColorAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Flipped only at the end of a click animation or by setState, so during an animation it still
     * holds the state being left.
     */
    private var checked = false
    /**
     * Guards the click handler so taps during a running animation are ignored.
     */
    private var animating = false
    /**
     * These start/end colors are read when a click builds its animators; because checked still
     * holds the old state, each tween runs from the current state's color to the other state's
     * color.
     */
    private val bgStartColor: Int
        get() = if (checked) bgSelectColor else bgUnSelectColor
    private val bgEndColor: Int
        get() = if (checked) bgUnSelectColor else bgSelectColor
    private val textStartColor: Int
        get() = if (checked) textSelectColor else textUnSelectColor
    private val textEndColor: Int
        get() = if (checked) textUnSelectColor else textSelectColor
    private var textWidth = 0f

    constructor(ctx: Context) : super(ctx) {
        initAttributes(null)
    }

    constructor(ctx: Context, attributeSet: AttributeSet) : super(
        ctx,
        attributeSet
    ) {
        initAttributes(attributeSet)
    }

    constructor(ctx: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        initAttributes(attributeSet)
    }

    /**
     * When attrs is null the colors and text size stay 0 and the text stays empty, since defaults
     * are applied only inside the attribute branch.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchButtonView)
            try {
                bgSelectColor =
                    ta.getColor(R.styleable.TextSwitchButtonView_bgSelectColor, Color.parseColor("#2db7b5"))
                bgUnSelectColor =
                    ta.getColor(R.styleable.TextSwitchButtonView_bgUnSelectColor, Color.parseColor("#aaaaaa"))
                fgColor = ta.getColor(R.styleable.TextSwitchButtonView_fgColor, Color.parseColor("#aa0000"))

                textSelectColor =
                    ta.getColor(R.styleable.TextSwitchButtonView_textSelectColor, Color.parseColor("#2db7b5"))

                textUnSelectColor =
                    ta.getColor(R.styleable.TextSwitchButtonView_textUnSelectColor,Color.BLACK)

                //10sp
                btnTextSize = ta.getDimension(
                    R.styleable.TextSwitchButtonView_btnTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
                ).toInt()
                //2dp
                borderWidth = ta.getDimension(
                    R.styleable.TextSwitchButtonView_borderWidth,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
                ).toInt()

                // A missing btnText becomes an empty string, which gives a textWidth of 0.
                text = ta.getString(R.styleable.TextSwitchButtonView_btnText)?:""

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ta.recycle()
            }
        }

        mTextPaint = Paint().apply {
            textSize = btnTextSize.toFloat()
            textAlign = Paint.Align.LEFT
        }
        // Measured once here; onDraw uses it to center the label on the knob.
        textWidth = mTextPaint.measureText(text)

        mBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mForegroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Initial colors match the unchecked state, consistent with checked being false and
        // progress 0.
        currentBgColor = bgUnSelectColor
        currentFgColor = fgColor
        currentTextColor = textUnSelectColor

        setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            if (!animating) {
                // Cancelling any leftover animators keeps two runs from writing the same fields.
                bgColorAnimator?.cancel()
                textColorAnimator?.cancel()
                progressAnimator?.cancel()


                bgColorAnimator = ValueAnimator.ofArgb(bgStartColor,bgEndColor)
                bgColorAnimator?.addUpdateListener {
                    currentBgColor = it.animatedValue as Int
                    invalidate()
                }


                textColorAnimator = ValueAnimator.ofArgb(textStartColor,textEndColor)
                textColorAnimator?.addUpdateListener {
                    currentTextColor = it.animatedValue as Int
                    invalidate()
                }

                progressAnimator = ValueAnimator.ofFloat(0f, 1f)
                progressAnimator?.addUpdateListener {
                    progress = it.animatedValue as Float //0 - 1
                    // Progress always animates from 0 to 1 and is mirrored when leaving the
                    // checked state, so the knob then moves from 1 back to 0.
                    if (checked){
                        progress = 1 - progress
                    }
                    invalidate()
                }

                val set = AnimatorSet()
                animatorSet = set
                set.duration = 250
                set.playTogether(bgColorAnimator,textColorAnimator,progressAnimator)

                set.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // The set's listeners are removed, the busy flag cleared and checked
                        // flipped before the listener is told the new value.
                        set.removeAllListeners()
                        animating = false
                        checked = !checked
                        bgColorAnimator = null
                        textColorAnimator = null
                        progressAnimator = null
                        stateChangedListener?.onStateChanged(checked)

                    }

                    // A cancel leaves checked unchanged, so colors and progress stay wherever the
                    // animation stopped.
                    override fun onAnimationCancel(animation: Animator?) {
                        animating = false
                        bgColorAnimator = null
                        textColorAnimator = null
                        progressAnimator = null
                        set.removeAllListeners()
                    }

                    override fun onAnimationRepeat(p0: Animator?) {

                    }
                })
                set.start()
                animating = true
            }

        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mBackgroundPaint.color = currentBgColor

        // Sweeping -180 degrees from the top (-90) fills the left half of the square cap, the
        // right cap sweeps +180 for the right half, and useCenter true makes both filled
        // semicircles.
        leftCapRect?.let {
            canvas?.drawArc(it,-90f,-180f,true,mBackgroundPaint)
        }
        middleRect?.let {
            canvas?.drawRect(it,mBackgroundPaint)
        }
        rightCapRect?.let {
            canvas?.drawArc(it,-90f,180f,true,mBackgroundPaint)
        }

        mForegroundPaint.color = currentFgColor
        // With radius equal to h/2 - borderWidth, the center runs from h/2 to w - h/2; for example
        // w=100, h=40, borderWidth=4 gives radius 16 and centers from 20 to 80.
        val fgCenterX = borderWidth + radius + travelDistance * progress
        val fgCenterY = height / 2f
        canvas?.drawCircle(fgCenterX,fgCenterY,radius,mForegroundPaint)

        val fontMetricsInt = mTextPaint.fontMetricsInt
        // Integer baseline that centers the font's top-to-bottom box vertically in the view.
        val distance = (height/2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom)
        // The paint aligns left, so shifting by half the measured width centers the label on the
        // knob's x.
        val x = borderWidth + radius + travelDistance * progress - textWidth / 2

        mTextPaint.color = currentTextColor
        canvas?.drawText(text,x,distance.toFloat(),mTextPaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Caps are h-by-h squares, so their half-circles have radius h/2, and the middle rectangle
        // spans from h/2 to w - h/2 to join them.
        val cap = h.toFloat()
        //left cap
        leftCapRect = RectF(0f,0f,cap,cap)
        // w - h is also the distance between the two cap centers, which becomes the knob travel
        // below.
        val rightCapLeft = w - h
        rightCapRect = RectF(rightCapLeft.toFloat(),0f,w.toFloat(),cap)

        middleRect = RectF(cap/2,0f,(w-h/2).toFloat(),cap)

        // The knob radius leaves borderWidth of background showing above and below it.
        radius = (h - 2 * borderWidth) / 2f
        //圆心可以移动的距离
        travelDistance = rightCapLeft

    }


    /**
     * Detaching the set's and animators' listeners stops a running click animation from updating
     * fields or flipping checked after this call. The state is applied at once, and the listener
     * is notified even when the state did not change.
     */
    fun setState(_checked: Boolean) {
        animatorSet?.removeAllListeners()
        bgColorAnimator?.removeAllUpdateListeners()
        textColorAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllUpdateListeners()
        this.checked = _checked
        this.animating = false
        progress = if (_checked) 1f else 0f
        currentBgColor = if (_checked) bgSelectColor else bgUnSelectColor
        currentTextColor = if (_checked) textSelectColor else textUnSelectColor
        // postInvalidate lets the redraw request be made from a non-UI thread.
        postInvalidate()
        stateChangedListener?.onStateChanged(this.checked)
    }

    fun setStateChangedListener(stateChangedListener: SwitchStateChangedListener) {
        this.stateChangedListener = stateChangedListener
    }

}
