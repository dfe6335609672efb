/*
 * Draws a pill-shaped toggle: a track made of two half-circle arcs and a middle rectangle, a
 * circular thumb, and a text label centred on the thumb, all placed by a progress value from 0
 * (off) to 1 (on). A click runs three animators together for 250 ms that fade the track color,
 * fade the text color and slide the thumb. When the set ends, checked flips and the state listener
 * is told. setState jumps straight to a state with no animation. Colors, text size, padding and
 * label come from XML attributes; the one-argument constructor skips them, so colors and sizes
 * stay zero.
 */
package com.lorroro.m.widget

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
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.lorroro.m.R

class TextSwitchButtonView : View {

    constructor(ctx: Context) : super(ctx) {
        initView(null)
    }

    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet) {
        initView(attributeSet)
    }

    constructor(ctx: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(ctx, attributeSet, defStyleAttr) {
        initView(attributeSet)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        backgroundPaint.color = currentBgColor
        // The left arc starts at the top and sweeps -180 degrees (counterclockwise), filling the
        // left half-disc. The right arc sweeps +180 degrees, filling the right half. With
        // useCenter set to true, each arc is filled as a wedge.
        leftArc?.let { canvas?.drawArc(it, -90f, -180f, true, backgroundPaint) }
        centerRect?.let { canvas?.drawRect(it, backgroundPaint) }
        rightArc?.let { canvas?.drawArc(it, -90f, 180f, true, backgroundPaint) }
        foregroundPaint.color = thumbColor
        // Thumb centre x = padding + thumbRadius + travelDistance * progress. For example, with
        // w=100, h=40 and padding=2: thumbRadius is 18 and travel is 60, so x is 20 at progress 0
        // and 80 at progress 1. The thumb's right edge then sits at 98, leaving the padding free.
        canvas?.drawCircle(padding + thumbRadius + travelDistance * progress, height / 2f, thumbRadius, foregroundPaint)
        textPaint.fontMetricsInt.run {
            // fontMetrics top is negative and bottom positive, so this baseline puts the middle of
            // the font box at mid-height. For example, height 40, top -12, bottom 3 gives 20 + 7 -
            // 3 = 24 (integer maths).
            val baseLine: Int = height / 2 + (bottom - top) / 2 - bottom
            // Starts the text half its width left of the thumb centre, so the label stays centred
            // on the thumb as it slides. textWidth is measured only once, in initView.
            val centerX: Float = padding + thumbRadius + travelDistance * progress - textWidth / 2
            textPaint.color = currentTextColor
            canvas?.drawText(text, centerX, baseLine.toFloat(), textPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Arcs use h by h squares at each end, and the rectangle spans between their centres,
        // overlapping their inner halves.
        leftArc = RectF(0f, 0f, h.toFloat(), h.toFloat())
        rightArc = RectF((w - h).toFloat(), 0f, w.toFloat(), h.toFloat())
        centerRect = RectF(h.toFloat() / 2, 0f, (w - h / 2).toFloat(), h.toFloat())
        // The thumb diameter is h minus padding on both sides. This is why travelDistance is w -
        // h: diameter plus both paddings equals h.
        thumbRadius = (h - padding * 2) / 2f
        travelDistance = w - h
    }

    /**
     * Detaches the click set's listeners and every animator's update listener first. Otherwise an
     * animation already running would keep overwriting progress and colors, and its end callback
     * would flip checked again. The listener is notified even when the state doesn't change.
     */
    fun setState(state: Boolean) {
        toggleClickListener.set?.removeAllListeners()
        bgAnimator?.removeAllUpdateListeners()
        textAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllUpdateListeners()
        checked = state
        animating = false
        progress = if (state) 1f else 0f
        currentBgColor = if (state) colorOn else colorOff
        currentTextColor = if (state) textColorOn else textColorOff
        postInvalidate()
        stateListener?.onStateChanged(checked)
    }

    private lateinit var backgroundPaint: Paint
    private lateinit var foregroundPaint: Paint
    private lateinit var textPaint: Paint

    /**
     * These read checked, which keeps its old value until the click animation ends, so each
     * animation runs from the current look toward the opposite one.
     */
    @get:ColorInt private val bgStartColor get() = if (checked) colorOn else colorOff
    @get:ColorInt private val bgEndColor get() = if (checked) colorOff else colorOn
    @get:ColorInt private val textStartColor get() = if (checked) textColorOn else textColorOff
    @get:ColorInt private val textEndColor get() = if (checked) textColorOff else textColorOn

    @ColorInt private var colorOn: Int = 0
    @ColorInt private var colorOff: Int = 0
    @ColorInt private var defaultThumbColor: Int = 0
    @ColorInt private var textColorOn: Int = 0
    @ColorInt private var textColorOff: Int = 0
    @Px private var textSize: Int = 0
    @Px private var padding: Int = 0

    @Px private var thumbRadius: Float = 0f

    // horizontal distance the thumb moves between the off and on positions
    @Px private var travelDistance: Int = 0

    @ColorInt private var currentBgColor: Int = 0
    /**
     * Set once from defaultThumbColor; no animator changes it.
     */
    @ColorInt private var thumbColor: Int = 0
    @ColorInt private var currentTextColor: Int = 0

    // 0 -> 1 off -> on; 1 -> 0 on -> off
    private var progress: Float = 0f
    private var text: String = ""
    private var textWidth: Float = 0f

    private var leftArc: RectF? = null
    private var rightArc: RectF? = null
    private var centerRect: RectF? = null

    private var stateListener: StateChangedListener? = null

    private var checked: Boolean = false
    /**
     * True while a click animation runs; further clicks are ignored until it ends or is cancelled.
     */
    private var animating: Boolean = false

    private var bgAnimator: ValueAnimator? = null
    private var textAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * A single instance, so setState can reach the AnimatorSet it holds.
     */
    private val toggleClickListener = ToggleClickListener(this)

    private fun initView(attributeSet: AttributeSet?) {

        if (attributeSet != null) {
            // Missing attributes fall back to the parsed default colors, 10sp text and 2dp
            // padding, truncated to whole pixels. If reading fails, the exception is printed and
            // fields read so far keep their values. The array is recycled in every case.
            val t = context.obtainStyledAttributes(attributeSet, R.styleable.TextSwitchButtonView)
            try {
                colorOn = t.getColor(R.styleable.TextSwitchButtonView_colorOn, Color.parseColor("#2db7b5"))
                colorOff = t.getColor(R.styleable.TextSwitchButtonView_colorOff, Color.parseColor("#aaaaaa"))
                defaultThumbColor = t.getColor(R.styleable.TextSwitchButtonView_defaultThumbColor, Color.parseColor("#aa0000"))
                textColorOn = t.getColor(R.styleable.TextSwitchButtonView_textColorOn, Color.parseColor("#2db7b5"))
                textColorOff = t.getColor(R.styleable.TextSwitchButtonView_textColorOff, Color.parseColor("#000000"))
                textSize = t.getDimension(R.styleable.TextSwitchButtonView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)).toInt()
                padding = t.getDimension(R.styleable.TextSwitchButtonView_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)).toInt()
                text = t.getString(R.styleable.TextSwitchButtonView_text).orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                t.recycle()
            }
        }

        textPaint = Paint().apply {
            // The label is needed because inside apply, a bare textSize would refer to the Paint's
            // own property.
            textSize = this@TextSwitchButtonView.textSize.toFloat()
        }
        textPaint.textAlign = Paint.Align.LEFT
        textWidth = textPaint.measureText(text)

        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        foregroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        currentBgColor = colorOff
        thumbColor = defaultThumbColor
        currentTextColor = textColorOff

        setOnClickListener(toggleClickListener)
    }

    private class ToggleClickListener(private val switchView: TextSwitchButtonView) : View.OnClickListener {

        var set: AnimatorSet? = null

        override fun onClick(it: View?) {
            // The animators are nulled when a set ends or is cancelled, so the cancels below
            // usually act on nothing.
            if (switchView.animating) return
            switchView.bgAnimator?.cancel()
            switchView.textAnimator?.cancel()
            switchView.progressAnimator?.cancel()

            switchView.bgAnimator = ValueAnimator.ofArgb(switchView.bgStartColor, switchView.bgEndColor).apply {
                addUpdateListener {
                    switchView.currentBgColor = it.animatedValue as Int
                    switchView.invalidate()
                }
            }
            switchView.textAnimator = ValueAnimator.ofArgb(switchView.textStartColor, switchView.textEndColor).apply {
                addUpdateListener {
                    switchView.currentTextColor = it.animatedValue as Int
                    switchView.invalidate()
                }
            }
            switchView.progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    switchView.progress = it.animatedValue as Float
                    // Progress always animates 0 to 1 and is inverted while still checked, so
                    // turning off moves the thumb from 1 back to 0.
                    if (switchView.checked) switchView.progress = 1 - switchView.progress
                    switchView.invalidate()
                }
            }
            set = AnimatorSet().apply {
                // Duration set on the AnimatorSet applies to all three child animators.
                duration = 250
                playTogether(switchView.bgAnimator, switchView.textAnimator, switchView.progressAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // This resolves to the AnimatorSet from the enclosing apply, so the set
                        // fires these callbacks only once.
                        removeAllListeners()
                        switchView.animating = false
                        switchView.checked = !switchView.checked
                        switchView.bgAnimator = null
                        switchView.textAnimator = null
                        switchView.progressAnimator = null
                        switchView.stateListener?.onStateChanged(switchView.checked)
                    }

                    // A cancel leaves checked unchanged, while colors and progress stay at their
                    // last animated values.
                    override fun onAnimationCancel(animation: Animator?) {
                        switchView.animating = false
                        switchView.bgAnimator = null
                        switchView.textAnimator = null
                        switchView.progressAnimator = null
                        set?.removeAllListeners()
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
            }
            set?.start()
            switchView.animating = true
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setStateChangedListener(listener: StateChangedListener) {
        this.stateListener = listener
    }
}
