/*
 * Lays out a full-size background view, a LinkedScrollView, a BottomSheetLayout and a toolbar in
 * one FrameLayout. A RecyclerView sits in the linked view's top container and bottomLayout in its
 * bottom container. Scroll deltas from the linked view and from the RecyclerView add up in
 * scrollOffset, which slides the background upward and sets the toolbar progress. After each
 * layout pass and linked scroll, updateBottomState checks where the bottom container sits on
 * screen and moves bottomLayout between the linked view and the bottom sheet. A
 * BottomViewStateListener receives scroll and state notifications.
 */
package com.lorroro.m.ui.brand.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import kotlin.math.max

class BrandDetailView : FrameLayout {
    /**
     * Pixel sizes converted once from dp; margins, thresholds and toolbar progress below are all
     * derived from them.
     */
    private val spacingLarge = DensityUtil.dpToPx(context, 12f).toInt()
    private val spacingSmall = DensityUtil.dpToPx(context, 10f).toInt()
    private val toolbarHeight = DensityUtil.dpToPx(context, 44f).toInt()
    private val imageHeight = DensityUtil.dpToPx(context, 132f).toInt()
    /**
     * The combined 22dp spacing, already in pixels, is the amount the bottom container may sit
     * above the linked view's top and still count as visible in isViewVisible.
     */
    private val linkedScrollView = LinkedScrollView(context).apply {
        offsetBottomContainer = spacingLarge + spacingSmall.toFloat()
    }
    private val backgroundView: View = View(context).apply {
        background = resources.getDrawable(R.drawable.shape_banner_brand_bg)
    }
    private var bottomShowing = false
    /**
     * updateBottomState compares against twice this height: with a view height of 1000 and a value
     * of 100, bottomLayout is handed to the sheet once the bottom container's top lies below 800.
     */
    var minBottomShowingHeight = toolbarHeight + spacingLarge + spacingSmall
    private var scrollOffset = 0f
    val bottomSheetLayout: BottomSheetLayout
    val toolBar: ToolbarView
    /**
     * While bottomLayout sits in the sheet, the new provider is only stored; it is passed to the
     * linked view when updateBottomState moves bottomLayout back.
     */
    var bottomScrollViewProvider: (() -> View?)? = null
        set(value) {
            if (!bottomShowing) linkedScrollView.attachBottomView(bottomLayout, value)
            field = value
        }
    val topRecyclerView: RecyclerView
    val bottomLayout: FrameLayout
    private var bottomViewStateListener: BottomViewStateListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The background initially starts below the toolbar and image area; layoutBackground moves
        // this margin up as content scrolls.
        addView(backgroundView, LayoutParams(-1, -1).apply {
            topMargin = toolbarHeight + imageHeight
        })
        addView(linkedScrollView, LayoutParams(-1, -1).apply {
            topMargin = toolbarHeight + spacingLarge
        })
        bottomSheetLayout = BottomSheetLayout(context)
        // The sheet overlaps the toolbar by spacingSmall; the toolbar is added last so it draws
        // above the other views.
        addView(bottomSheetLayout, LayoutParams(-1, -1).apply {
            topMargin = toolbarHeight - spacingSmall
        })
        toolBar = ToolbarView(context)
        addView(toolBar, LayoutParams(-1, toolbarHeight))

        linkedScrollView.topContainer.layoutParams = LayoutParams(-1, -2)
        // FrameLayout subtracts margins when it measures a match-parent child, so this negative
        // margin makes the bottom container taller than the linked view by the combined spacing.
        linkedScrollView.bottomContainer.layoutParams = LayoutParams(-1, -1).apply {
            topMargin = -spacingLarge - spacingSmall
        }
        linkedScrollView.setOnScrollListener(object : LinkedScrollView.LinkedScrollListener {
            override fun onScrolled(view: View, dx: Int, dy: Int) {
                updateToolbarProcess()
                updateBottomState()
                // The offset is clamped at zero but has no upper bound; it is shared with the
                // RecyclerView listener below.
                scrollOffset += dy
                if (scrollOffset < 0) {
                    scrollOffset = 0f
                }
                layoutBackground()
                bottomViewStateListener?.onBottomScrollChanged(false)
            }

            override fun onScrollStateChanged(view: View, state: Int) {
                super.onScrollStateChanged(view, state)
                bottomViewStateListener?.onBottomProcessChanged(state)
            }
        })
        bottomSheetLayout.setOnProcessChangedListener { updateToolbarProcess() }
        bottomSheetLayout.setOnTouchListener { _, state -> bottomViewStateListener?.onBottomProcessChanged(state) }

        // RecyclerView scrolls feed the same scrollOffset, so the background and toolbar react to
        // whichever view actually moved.
        topRecyclerView = RecyclerView(context).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffset += dy
                    if (scrollOffset < 0) {
                        scrollOffset = 0f
                    }
                    layoutBackground()
                    updateToolbarProcess()
                    bottomViewStateListener?.onBottomScrollChanged(false)
                }
            })
        }
        // The provider returns the RecyclerView itself, so upward deltas the linked view cannot
        // consume at its top are passed to the list.
        linkedScrollView.attachTopView(topRecyclerView) { topRecyclerView }
        bottomLayout = FrameLayout(context)
        linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Posted so the check runs after layout has settled and the container positions and height
        // are final.
        post {
            updateBottomState()
        }
    }

    fun setOnBottomViewStateChanged(onBottomViewStateChanged: BottomViewStateListener) {
        this.bottomViewStateListener = onBottomViewStateChanged
    }

    fun isBottomShowing(): Boolean {
        return bottomShowing
    }

    private fun layoutBackground() {
        val params = backgroundView.layoutParams as FrameLayout.LayoutParams
        // With imageHeight 300 and scrollOffset 120 the background starts 180 below the toolbar;
        // from an offset of 300 on it stays right under the toolbar.
        params.topMargin = toolbarHeight + Math.max(imageHeight - scrollOffset.toInt(), 0)
        backgroundView.layoutParams = params
    }

    private fun updateBottomState() {
        // The container's y minus the scroll position gives its top as seen inside the linked
        // view.
        val showing = linkedScrollView.bottomContainer.y - linkedScrollView.scrollY > height - minBottomShowingHeight * 2
        if (showing && !bottomShowing) {
            bottomShowing = true
            // bottomLayout is removed from the linked container before the sheet takes it, because
            // a view can have only one parent.
            linkedScrollView.clearBottomContainer()
            bottomSheetLayout.attachContent(bottomLayout, minBottomShowingHeight)
            bottomLayout.findViewById<AppCompatImageView>(R.id.iv_expand).setImageResource(R.mipmap.icon_arrow_down_gray)
            val indexView = bottomLayout.findViewById<View>(R.id.viewIndex)
            indexView.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(indexView, View.VISIBLE)
        } else if (!showing && bottomShowing) {
            bottomShowing = false
            // The sheet releases bottomLayout before it is re-added to the linked view, for the
            // same single-parent reason.
            bottomSheetLayout.detachContent()
            linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)
            bottomLayout.findViewById<AppCompatImageView>(R.id.iv_expand).setImageResource(R.mipmap.icon_arrow_up_gray)
            val indexView = bottomLayout.findViewById<View>(R.id.viewIndex)
            indexView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(indexView, View.GONE)
        }
    }

    private fun updateToolbarProcess() {
        // When the sheet reports state 3, the toolbar is held at full progress regardless of
        // scrolling.
        if (bottomSheetLayout.state == 3) {
            toolBar.setProcess(1f)
        } else {
            // The larger of the two offsets is divided by the toolbar height: an offset of 66 with
            // a 132px toolbar gives 0.5, and values above 1 are passed through unclamped.
            toolBar.setProcess(max(scrollOffset, linkedScrollView.scrollY.toFloat()) / toolbarHeight)
        }
    }

    /**
     * onBottomProcessChanged receives the linked view's scroll states and the sheet's touch
     * states; onBottomScrollChanged is called with false from every listener in this class.
     */
    interface BottomViewStateListener {
        fun onBottomProcessChanged(process: Int) {}
        fun onBottomScrollChanged(override: Boolean)
    }
}
