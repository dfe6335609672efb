/*
 * A pull-to-refresh header that shows one 40dp square Fresco image, centred. Construction reads
 * three optional resource ids from the BasicHeaderLayout styleable. It then builds a Fresco
 * controller for noneImageResource, with animation auto-play on. The callbacks that report drags,
 * state changes and release are all empty, so the image set during construction is the only one
 * ever shown.
 */
package com.alvolia.commonui.widget.smartRefreshLayout

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.alvolia.commonui.R
import com.lorroro.lib.utils.DisplayUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class BasicHeaderLayout : LinearLayout, RefreshHeader {
    constructor(context: Context) : super(context) {
        // Without attributes no resource ids are read, so noneImageResource is still 0 when the
        // image is loaded.
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     *  未刷新的时候显示的图片
     */
    var noneImageResource: Int = 0

    /**
     *  刷新中显示的图片
     */
    var refreshingImageResource: Int = 0

    /**
     *  释放刷新显示的图片
     */
    var releaseImageResource: Int = 0

    /**
     * Created and added in initView, which every constructor calls, so it exists before anything
     * else reads it.
     */
    private lateinit var headerView: SimpleDraweeView

    /**
     * Property initializers run before each secondary constructor body, so the 0 defaults are
     * already in place when this assigns the styled values, and nothing overwrites them
     * afterwards.
     */
    @SuppressLint("Recycle")
    private fun initView(attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        headerView = SimpleDraweeView(context)
        // The image is fixed at 40dp by 40dp, and the minimum height below keeps the header at
        // least that tall.
        addView(headerView, DisplayUtils.dipToPx(context, 40f), DisplayUtils.dipToPx(context, 40f))
        minimumHeight = DisplayUtils.dipToPx(context, 40f)

        // Each id is assigned only when its attribute is present, so an absent one keeps 0. The
        // typed array is recycled once all three are read.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BasicHeaderLayout)
            if (typedArray.hasValue(R.styleable.BasicHeaderLayout_basic_header_none)) {
                noneImageResource = typedArray.getResourceId(R.styleable.BasicHeaderLayout_basic_header_none, 0)
            }

            if (typedArray.hasValue(R.styleable.BasicHeaderLayout_basic_header_refreshing)) {
                refreshingImageResource = typedArray.getResourceId(R.styleable.BasicHeaderLayout_basic_header_refreshing, 0)
            }

            if (typedArray.hasValue(R.styleable.BasicHeaderLayout_basic_header_releasetorefresh)) {
                releaseImageResource = typedArray.getResourceId(R.styleable.BasicHeaderLayout_basic_header_releasetorefresh, 0)
            }
            typedArray.recycle()
        }

        val uri = Uri.parse("res://com.lorroro.m/$noneImageResource")
        // Passing the old controller lets Fresco reuse it. Auto-play starts an animated image as
        // soon as it has loaded.
        val controller = Fresco.newDraweeControllerBuilder().setOldController(headerView.controller)
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build()

        headerView.controller = controller
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag() = false

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    /**
     * Translate moves the header down together with the content as it is pulled.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    /**
     * The returned 100 is the number of milliseconds the refresh layout waits after a finish
     * before closing the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = 100
}
