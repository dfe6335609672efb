/*
 * A SmartRefreshLayout header that shows one 40dp image, loaded through Fresco from a resource id
 * and centered in a LinearLayout. The id comes from the first styleable attribute, and the image
 * request is built once during construction. Most RefreshHeader callbacks are empty, so the header
 * does not react to drag distance or refresh state. onFinish returns a fixed 100.
 */
package com.lorroro.m.widget.smartRefreshLayout

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class BasicHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Assigned in init, which runs from the init block before any other member can touch it.
     */
    private lateinit var mHeaderSdv: SimpleDraweeView
    private var noneImageResId: Int = 0

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    init {
        init(attrs)
    }

    @SuppressLint("Recycle")
    private fun init(attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        mHeaderSdv = SimpleDraweeView(context)
        // A 40dp square; DensityUtil turns dp into pixels for the current screen density.
        addView(mHeaderSdv, DensityUtil.dpToPx(context, 40f), DensityUtil.dpToPx(context, 40f))
        // Matches the image size so the header is never shorter than its image.
        minimumHeight = DensityUtil.dpToPx(context, 40f)
        if (attrs != null) {
            // Indexes 0, 1 and 2 below follow the attribute order in the BasicHeaderLayout
            // styleable.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BasicHeaderLayout)
            // Only the first attribute is used; the other two are read but not applied
            if (typedArray.hasValue(0)) {
                noneImageResId = typedArray.getResourceId(0, 0)
            }
            if (typedArray.hasValue(1)) {
                typedArray.getResourceId(1, 0)
            }
            if (typedArray.hasValue(2)) {
                typedArray.getResourceId(2, 0)
            }
            // Returns the TypedArray to the shared pool; it must not be read after this.
            typedArray.recycle()
        }

        val uri = Uri.parse("res://com.lorroro.m/$noneImageResId")
        //设置Uri
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(mHeaderSdv.controller)
            .setAutoPlayAnimations(true)
            .setUri(uri).build()
        mHeaderSdv.controller = controller
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    fun setRefreshingImageResource(refreshingImageResId: Int) {

    }

    fun setReleaseImageResource(releaseImageResId: Int) {

    }

    fun setNoneImageResource(noneImageResId: Int) {
        // Only updates the stored id; the request built in init is not rebuilt here.
        this.noneImageResId = noneImageResId
    }

    override fun a(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {}

    override fun b(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // SmartRefreshLayout reads this as milliseconds to wait before retracting the header.
        return 100
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }
}
