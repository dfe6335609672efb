/*
 * A SmartRefreshLayout header made of a 50dp blank spacer above a 44dp bar with a centered text
 * label. onStateChanged sets the label for each known state and adds a leading icon only in
 * ReleaseToTwoLevel. The child views are lazy and first built when init adds them, and building
 * mFrame also forces mTextView into being. onMoving clears the label once the pull is back at
 * zero, and onFinish asks for a 100 ms pause before the header closes.
 */
package com.lorroro.m.widget.smartRefreshLayout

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
import com.lorroro.m.utils.DensityUtil
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class RefreshHead @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {
    private var currentState: RefreshState? = null

    /**
     * First touched in init; adding mTextView here forces that lazy view to be created inside the
     * frame.
     */
    private val mFrame : FrameLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(context, 44f))
            background = ContextCompat.getDrawable(context, 2131231229)
            addView(mTextView)
        }
    }

    /**
     * Pushes the text bar 50dp below the header's top edge.
     */
    private val mSpace : View by lazy{
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(context, 50f))
        }
    }

    private val mTextView : AppCompatTextView by lazy{
        AppCompatTextView(context).apply {
            // FrameLayout params because the parent is mFrame; the cast is needed since
            // layoutParams is typed as the general ViewGroup kind.
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, 2131099807))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            // Centers the text inside the view itself, while the layout gravity above centers the
            // view inside the frame.
            gravity = Gravity.CENTER
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    fun setText(text: String) {
        mTextView.text = text
    }

    init {
        init(attrs)
    }

    @SuppressLint("Recycle")
    private fun init(attrs: AttributeSet?) {
        // Vertical order follows the addView calls, so the spacer sits above the bar.
        orientation = LinearLayout.VERTICAL
        addView(mSpace)
        addView(mFrame)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        currentState = newState
        // Every other state clears the icon, so it never stays after leaving ReleaseToTwoLevel.
        if (newState == RefreshState.ReleaseToTwoLevel) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, 2131690189), null, null, null)
            // 6dp gap between the icon and the text.
            mTextView.compoundDrawablePadding = DensityUtil.dpToPx(context, 6f)
        } else {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // States not listed, such as RefreshFinish, keep the previous label, for example the
        // refreshing text stays while the header closes.
        when (newState) {
            RefreshState.None -> mTextView.text = ""
            RefreshState.PullDownToRefresh -> mTextView.text = "下拉刷新"
            RefreshState.Refreshing -> mTextView.text = "正在刷新..."
            RefreshState.ReleaseToRefresh -> mTextView.text = "松开刷新"
            RefreshState.ReleaseToTwoLevel -> mTextView.text = "继续下拉进入二楼"
            else -> {
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, finishing: Boolean): Int {
        // Milliseconds SmartRefreshLayout waits before retracting the header.
        return 100
    }

    override fun a(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {}

    override fun b(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Exact match: a pull of 0.3 keeps the label, and only a fully retracted header at 0f
        // clears it.
        if (percent == 0f) {
            mTextView.text = ""
        }
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }
}
