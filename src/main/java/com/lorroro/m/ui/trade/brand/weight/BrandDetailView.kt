/*
 * Builds a brand detail screen from four stacked children: a rounded-top backdrop, a
 * LinkedScrollView that chains a top RecyclerView to a bottom FrameLayout, a BottomSheetLayout,
 * and a toolbar drawn over the rest. Scroll callbacks from the linked view and the recycler both
 * add their dy to one shared scrollDistance. That shared value slides the backdrop up and drives
 * the toolbar's process value. After each layout and each linked scroll, the bottom layout is
 * moved into the bottom sheet while its top sits low on screen, and moved back once it rises. One
 * registered listener hears scroll state and floating notifications.
 */
package com.lorroro.m.ui.trade.brand.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.brand.weight.LinkedScrollView
import kotlin.math.max

class BrandDetailView : FrameLayout {

    /**
     * Each dp value is turned into pixels once, with the fraction dropped: at density 2.0, 12f
     * becomes 24 px, 10f becomes 20 px, 44f becomes 88 px and 132f becomes 264 px.
     */
    private val spacingSmall = DisplayUtils.dipToPx(context, 12f).toInt()
    private val spacingTiny = DisplayUtils.dipToPx(context, 10f).toInt()
    private val toolBarHeight = DisplayUtils.dipToPx(context, 44f).toInt()
    private val topOffset = DisplayUtils.dipToPx(context, 132f).toInt()

    /**
     * The same 22 dp sum (spacingSmall + spacingTiny) is set as a negative top margin on
     * bottomContainer in every constructor, so change the two together.
     */
    private val linkedScrollView = LinkedScrollView(context).apply {
        offsetBottomContainer = (spacingSmall + spacingTiny).toFloat()
    }
    private val topCornerView: View
    val bottomSheetLayout: BottomSheetLayout
    val toolBar: ToolbarView
    /**
     * Running total of the dy values reported by both scroll listeners, kept at 0 or above and
     * never reset here; it feeds both the backdrop margin and the toolbar progress.
     */
    private var scrollDistance = 0f
    /**
     * Defaults to 44 + 12 + 10 = 66 dp in pixels. It is handed to the bottom sheet as the height
     * to show, and twice its value sets the floating threshold. It can be changed, but it is read
     * only when the next floating check runs.
     */
    var minBottomShowingHeight = toolBarHeight + spacingSmall + spacingTiny
    /**
     * True while bottomSheetLayout holds bottomLayout. updateBottomViewFloating compares against
     * it so the layout is moved only when the state flips, not on every check.
     */
    private var bottomViewFloating = false
    val topRecyclerView: RecyclerView
    val bottomLayout: FrameLayout

    var bottomScrollViewProvider: (() -> View?)? = null
        set(value) {
            // The constructors register bottomLayout while this property is still null, so a new
            // provider is passed on at once, unless the bottom sheet holds bottomLayout.
            if (!bottomViewFloating) linkedScrollView.attachBottomView(bottomLayout, value)
            field = value
        }

    val isBottomViewFloating: Boolean
        get() = bottomViewFloating

    private var bottomViewStateListener: OnBottomViewStateChangedListener? = null

    /**
     * Children are added in drawing order, so the toolbar, added last, draws above the sheet, the
     * scroll view and the backdrop. Property initializers have already run when this body starts,
     * so the spacing values and linkedScrollView can be used here. The other two constructors
     * repeat this body line for line, so any change must be copied to all three.
     */
    constructor(context: Context) : super(context) {
        topCornerView = View(context).apply {
            background = resources.getDrawable(R.drawable.bg_white_corner_top_12)
        }
        // The starting margin of 44 + 132 = 176 dp matches what updateTopViewMargin computes when
        // scrollDistance is 0.
        addView(topCornerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + topOffset
        })

        addView(linkedScrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + spacingSmall
        })

        bottomSheetLayout = BottomSheetLayout(context)
        addView(bottomSheetLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            // The sheet starts 44 - 10 = 34 dp from the top, which is 10 dp above the toolbar's
            // lower edge, so the toolbar covers its top strip.
            topMargin = toolBarHeight - spacingTiny
        })

        toolBar = ToolbarView(context)
        addView(toolBar, LayoutParams(LayoutParams.MATCH_PARENT, toolBarHeight))

        linkedScrollView.topContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linkedScrollView.bottomContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = -spacingSmall - spacingTiny
        }
        // The toolbar progress and the floating check run before this dy is added, so they see the
        // earlier scrollDistance together with the current scrollY. Only the backdrop margin uses
        // the updated total.
        linkedScrollView.setOnScrollListener(object : LinkedScrollView.LinkedScrollListener {
            override fun onScrolled(view: View, dx: Int, dy: Int) {
                updateToolBarProgress()
                updateBottomViewFloating()
                scrollDistance += dy
                // This floor keeps an upward fling past the start from pushing the total negative.
                // Without it, the backdrop margin would grow beyond topOffset.
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }

            override fun onScrollStateChanged(view: View, state: Int) {
                super.onScrollStateChanged(view, state)
                bottomViewStateListener?.onBottomViewProgress(state)
            }
        })
        // A change in the sheet's progress refreshes the toolbar, so the toolbar reaches full
        // progress whenever the sheet's state becomes 3.
        bottomSheetLayout.setOnProcessChangedListener {
            updateToolBarProgress()
        }
        bottomSheetLayout.setOnTouchListener { v, event ->
            bottomViewStateListener?.onBottomViewProgress(event)
        }

        // top recycler view
        topRecyclerView = RecyclerView(context)
        // The recycler's own scrolling feeds the same total, but unlike the linked listener it
        // never runs the floating check.
        topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                updateToolBarProgress()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }
        })
        // The recycler is attached as the top view, and the lambda returns the recycler itself as
        // the view that scrolls.
        linkedScrollView.attachTopView(topRecyclerView) {
            topRecyclerView
        }

        // bottom layout
        bottomLayout = FrameLayout(context)
        // bottomScrollViewProvider is still null at this point; its setter passes a later provider
        // on to the linked view.
        linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)

    }

    /**
     * Identical to the single-argument constructor apart from passing attrs to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        topCornerView = View(context).apply {
            background = resources.getDrawable(R.drawable.bg_white_corner_top_12)
        }
        addView(topCornerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + topOffset
        })

        addView(linkedScrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + spacingSmall
        })

        bottomSheetLayout = BottomSheetLayout(context)
        addView(bottomSheetLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight - spacingTiny
        })

        toolBar = ToolbarView(context)
        addView(toolBar, LayoutParams(LayoutParams.MATCH_PARENT, toolBarHeight))

        linkedScrollView.topContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linkedScrollView.bottomContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = -spacingSmall - spacingTiny
        }
        linkedScrollView.setOnScrollListener(object : LinkedScrollView.LinkedScrollListener {
            override fun onScrolled(view: View, dx: Int, dy: Int) {
                updateToolBarProgress()
                updateBottomViewFloating()
                scrollDistance += dy
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }

            override fun onScrollStateChanged(view: View, state: Int) {
                super.onScrollStateChanged(view, state)
                bottomViewStateListener?.onBottomViewProgress(state)
            }
        })
        bottomSheetLayout.setOnProcessChangedListener {
            updateToolBarProgress()
        }
        bottomSheetLayout.setOnTouchListener { v, event ->
            bottomViewStateListener?.onBottomViewProgress(event)
        }

        // top recycler view
        topRecyclerView = RecyclerView(context)
        topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                updateToolBarProgress()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }
        })
        linkedScrollView.attachTopView(topRecyclerView) {
            topRecyclerView
        }

        // bottom layout
        bottomLayout = FrameLayout(context)
        linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)

    }

    /**
     * Identical to the other constructors apart from passing attrs and defStyleAttr to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        topCornerView = View(context).apply {
            background = resources.getDrawable(R.drawable.bg_white_corner_top_12)
        }
        addView(topCornerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + topOffset
        })

        addView(linkedScrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight + spacingSmall
        })

        bottomSheetLayout = BottomSheetLayout(context)
        addView(bottomSheetLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = toolBarHeight - spacingTiny
        })

        toolBar = ToolbarView(context)
        addView(toolBar, LayoutParams(LayoutParams.MATCH_PARENT, toolBarHeight))

        linkedScrollView.topContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linkedScrollView.bottomContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = -spacingSmall - spacingTiny
        }
        linkedScrollView.setOnScrollListener(object : LinkedScrollView.LinkedScrollListener {
            override fun onScrolled(view: View, dx: Int, dy: Int) {
                updateToolBarProgress()
                updateBottomViewFloating()
                scrollDistance += dy
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }

            override fun onScrollStateChanged(view: View, state: Int) {
                super.onScrollStateChanged(view, state)
                bottomViewStateListener?.onBottomViewProgress(state)
            }
        })
        bottomSheetLayout.setOnProcessChangedListener {
            updateToolBarProgress()
        }
        bottomSheetLayout.setOnTouchListener { v, event ->
            bottomViewStateListener?.onBottomViewProgress(event)
        }

        // top recycler view
        topRecyclerView = RecyclerView(context)
        topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                if (scrollDistance < 0f) scrollDistance = 0f
                updateTopViewMargin()
                updateToolBarProgress()
                bottomViewStateListener?.onBottomViewFloatingChanged(false)
            }
        })
        linkedScrollView.attachTopView(topRecyclerView) {
            topRecyclerView
        }

        // bottom layout
        bottomLayout = FrameLayout(context)
        linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)

    }

    /**
     * The backdrop slides up one pixel for each pixel scrolled until it meets the toolbar. At
     * density 1 with scrollDistance 100, the margin is 44 + (132 - 100) = 76; from a distance of
     * 132 onward it stays at 44.
     */
    private fun updateTopViewMargin() {
        topCornerView.layoutParams = (topCornerView.layoutParams as LayoutParams).apply {
            topMargin = toolBarHeight + max(topOffset - scrollDistance.toInt(), 0)
        }
    }

    // the bottom layout moves into the bottom sheet while its top lies below height - 2 * minBottomShowingHeight
    private fun updateBottomViewFloating() {
        // This is the bottom container's top relative to the visible area of the linked view. For
        // example, y = 900 with scrollY = 300 gives 600.
        val bottomViewTop = linkedScrollView.bottomContainer.y - linkedScrollView.scrollY
        val shouldFloat = bottomViewTop > height - minBottomShowingHeight * 2

        // With height 800 and minBottomShowingHeight 66, the threshold is 800 - 132 = 668, so a
        // top at 700 floats and a top at 600 docks back. Both branches look up viewTopBg and
        // viewIndex inside bottomLayout, so its content must contain both ids before either state
        // flip can happen.
        if (shouldFloat && !bottomViewFloating) {
            bottomViewFloating = true
            linkedScrollView.clearBottomContainer()
            bottomSheetLayout.setContentView(bottomLayout, minBottomShowingHeight)
            bottomLayout.findViewById<AppCompatImageView>(R.id.viewTopBg).setImageResource(R.mipmap.ic_brand_floating)
            bottomLayout.findViewById<View>(R.id.viewIndex).visibility = View.VISIBLE
        } else if (!shouldFloat && bottomViewFloating) {
            bottomViewFloating = false
            bottomSheetLayout.removeContentView()
            linkedScrollView.attachBottomView(bottomLayout, bottomScrollViewProvider)
            bottomLayout.findViewById<AppCompatImageView>(R.id.viewTopBg).setImageResource(R.mipmap.ic_brand_floating_1)
            bottomLayout.findViewById<View>(R.id.viewIndex).visibility = View.GONE
        }
    }

    /**
     * The sheet's state 3 pins progress at 1. Otherwise progress is the larger of scrollDistance
     * and scrollY divided by the toolbar height, with no upper clamp. For example, with an 88 px
     * toolbar and a scrollDistance of 44, progress is 0.5, and a scrollDistance of 176 gives 2.
     */
    internal fun updateToolBarProgress() {
        toolBar.process = if (bottomSheetLayout.state == 3) {
            1f
        } else {
            max(scrollDistance.toFloat(), linkedScrollView.scrollY.toFloat()) / toolBarHeight.toFloat()
        }
    }

    /**
     * The floating check is posted so that it runs after this layout pass, when height and
     * bottomContainer.y hold their laid-out values. It is posted again on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        post { updateBottomViewFloating() }
    }

    /**
     * Only one listener is kept; each call replaces the one before it.
     */
    fun setOnBottomViewStateChanged(onBottomViewStateChanged: OnBottomViewStateChangedListener) {
        bottomViewStateListener = onBottomViewStateChanged
    }

    /**
     * onBottomViewProgress has an empty default body, so an implementer has to supply only
     * onBottomViewFloatingChanged.
     */
    interface OnBottomViewStateChangedListener {

        fun onBottomViewProgress(progress: Int) {}

        fun onBottomViewFloatingChanged(isFloating: Boolean)

    }

}
