/*
 * A text-only refresh header: a vertical LinearLayout with a 50dp blank view stacked above a 44dp
 * gradient strip. The strip holds a centred grey label. The label follows the refresh layout
 * through onStateChanged, which picks a prompt for each handled state and adds an icon only for
 * ReleaseToTwoLevel. onMoving empties the label once the pull is back at zero. The three views are
 * lazy and are first created when initView adds them, so building the strip also builds the label
 * inside it. setText lets callers write the label directly.
 */
package com.alvolia.commonui.widget.smartRefreshLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alvolia.commonui.R
import com.lorroro.lib.utils.DisplayUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class RefreshHead : LinearLayout, RefreshHeader {
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * First read in initView. Its apply block reads textView, which creates the label at that
     * moment, so the strip and label are built together.
     */
    private val frame by lazy {
        FrameLayout(context)
                .apply {
                    this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(this.context, 44f))
                    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_white_gradient_80_90)


                    addView(textView)
                }
    }

    /**
     * Its FrameLayout params match the strip it is added to. The size is in dip, so the text does
     * not follow the user's font scale.
     */
    private val textView by lazy {
        AppCompatTextView(context)
                .apply {
                    // Text as wide as its content, as tall as the strip, centred.
                    val textParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    textParams.gravity = Gravity.CENTER
                    this.layoutParams = textParams

                    setTextColor(ContextCompat.getColor(this.context, R.color.color_999999))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

                    gravity = Gravity.CENTER
                }
    }

    /**
     * A 50dp empty view above the strip; together the two children stack to 94dp.
     */
    private val space by lazy {
        View(context)
                .apply {
                    this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(this.context, 50f))
                }
    }

    /**
     * Both are set only in onStateChanged: currentState takes newState and previousState keeps
     * what currentState held before. Both stay null until the first state change.
     */
    private var currentState: RefreshState? = null

    private var previousState: RefreshState? = null

    @SuppressLint("Recycle")
    private fun initView(attrs: AttributeSet?) {
        // Vertical order puts space first, so the text strip sits at the bottom of the header.
        orientation = VERTICAL
        addView(space)
        addView(frame)
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag() = false

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent is the pull distance relative to the header height, so 0 means fully closed.
        // Clearing here removes the prompt left by the last state.
        if (percent == 0.0f) {
            textView.text = ""
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        previousState = currentState
        currentState = newState
        // The icon goes on the right of the label, at its intrinsic size and 3dp from the text,
        // only for ReleaseToTwoLevel. Every other state clears all four compound drawables, so the
        // icon does not linger.
        if (newState == RefreshState.ReleaseToTwoLevel) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.icon_enter_second_floor), null)
            textView.compoundDrawablePadding = DisplayUtils.dipToPx(context, 3f)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Each listed state writes its prompt: pull down to refresh, release to refresh,
        // refreshing, and keep pulling to enter the second floor. None empties the label. Other
        // states leave it as it was, for example text from setText or from the previous state.
        when (newState) {
            RefreshState.None -> {
                textView.text = ""
            }
            RefreshState.PullDownToRefresh -> {
                textView.text = "下拉刷新"
            }
            RefreshState.ReleaseToRefresh -> {
                textView.text = "松开刷新"
            }
            RefreshState.Refreshing -> {
                textView.text = "正在刷新..."
            }
            RefreshState.ReleaseToTwoLevel -> {
                textView.text = "继续下拉进入二楼"
            }
            else -> {
            }
        }
    }

    override fun getSpinnerStyle() = SpinnerStyle.Translate

    /**
     * Same 100 ms wait before the refresh layout closes the header after a finish.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = 100

    /**
     * Writes the label directly. A later state handled in onStateChanged, or a pull back to
     * percent 0, replaces it.
     */
    fun setText(text: String) {
        textView.text = text
    }
}
