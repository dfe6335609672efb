/*
 * Shows items as a horizontally paged grid, one RecyclerView grid per page, with a progress
 * indicator that slides across its track as pages scroll. setData builds a MultiHeightViewAdapter,
 * which creates every page's grid up front and computes each page's pixel height from its row
 * count. It then passes the adapter, those heights and the starting page to the pager. ItemAdapter
 * builds rows through a caller-supplied factory of ItemViewHolder subclasses. The page listener,
 * attached in onFinishInflate, turns the scroll position into a horizontal bias for the indicator.
 */
package com.lorroro.m.ui.homepage.home.research.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.MultiHeightViewPager
import com.lorroro.m.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

class SecondHoneycombLevelView : LinearLayout {

    private val mVpHoneycomb by lazy { findViewById<MultiHeightViewPager>(R.id.vpHoneycomb) }
    private val mClProgress by lazy { findViewById<ConstraintLayout>(R.id.cl_progress) }
    private val pageHeights = ArrayList<Int>()
    /**
     * Transparent and 0 mean "not set": the attribute constructor restyles the indicator only when
     * a value differs from these defaults.
     */
    var indicator_color: Int = Color.TRANSPARENT
    var indicator_bg_color: Int = Color.TRANSPARENT
    var indicator_width: Float = 0f

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_second_honeycomb_level, this, true)
    }

    /**
     * Only this constructor reads styled attributes; the other two just inflate the layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_second_honeycomb_level, this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SecondHoneycombLevelView)
        try {
            // The styleable is read by index: 1 is the indicator color, 2 its width in pixels, and
            // 0 the track background.
            indicator_color = ta.getColor(1, Color.TRANSPARENT)
            indicator_width = ta.getDimension(2, 0f)
            indicator_bg_color = ta.getColor(0, Color.TRANSPARENT)
        } finally {
            ta.recycle()
        }

        val tvProgress = findViewById<BLTextView>(R.id.tv_progress)
        val clProgress = findViewById<BLConstraintLayout>(R.id.cl_progress)
        if (indicator_color != Color.TRANSPARENT) {
            // A 90dp corner radius gives a pill shape for any indicator up to 180dp tall.
            tvProgress.background = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxSystem(90f))
                .setSolidColor(indicator_color).build()
        }
        if (indicator_width != 0f) {
            // The pixel dimension is truncated to an Int width.
            tvProgress.layoutParams.width = indicator_width.toInt()
        }
        if (indicator_bg_color != Color.TRANSPARENT) {
            clProgress.background = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxSystem(90f))
                .setSolidColor(indicator_bg_color).build()
        }
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_second_honeycomb_level, this, true)
    }

    private fun setupPageListener() {
        orientation = VERTICAL
        mVpHoneycomb.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val totalCount = mVpHoneycomb.adapter?.count ?: 0
                // Returns early when the adapter is missing or empty, before the count is used as
                // a divisor.
                if (totalCount == 0
                    || position == pageHeights.size - 1
                ) {
                    return
                }

                ConstraintSet().run {
                    clone(mClProgress)
                    // The bias spans 0 to 1 over all pages, e.g. with 3 pages, halfway from page 0
                    // to page 1 gives 0.5 / 2 = 0.25. Each scroll frame clones and reapplies the
                    // container's constraints.
                    setHorizontalBias(R.id.tv_progress, (position + positionOffset) / (totalCount - 1))
                    applyTo(mClProgress)
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // By now the constructor has inflated the layout, so the lazy pager lookup finds its view.
        setupPageListener()
    }

    /**
     * Each inner list of dataList becomes one page. The defaults are 54dp rows, 6dp spacing and 5
     * columns.
     */
    fun <T, VH : ItemViewHolder<T>> setData(
        currentPage: Int = 0,
        dataList: List<List<T>>,
        itemHeight: Int = 54 * DisplayUtils.dipToPx(context, 1f),
        itemSpacing: Int = 6 * DisplayUtils.dipToPx(context, 1f),
        spanCount: Int = 5,
        createVH: (parent: ViewGroup, viewType: Int) -> VH
    ) {
        mClProgress.visibility = View.VISIBLE
        val adapter = MultiHeightViewAdapter(context, dataList, itemHeight, itemSpacing, spanCount, createVH)
        mVpHoneycomb.setHeights(adapter, adapter.pageHeights, currentPage)
        mVpHoneycomb.isNestedScrollingEnabled = false
        // The indicator stays visible only with two or more pages, overriding the line above.
        mClProgress.isVisible = dataList.size > 1

        // The guard keeps dataList.size - 1 from being zero. For example, currentPage 2 of 5 pages
        // gives a bias of 2 / 4 = 0.5.
        if (dataList.size > 1) {
            ConstraintSet().run {
                clone(mClProgress)
                setHorizontalBias(R.id.tv_progress, currentPage.toFloat() / (dataList.size - 1))
                applyTo(mClProgress)
            }
        }
    }


    /**
     * 适配器
     *
     * @param dataList 数据
     * @param itemHeight 子项的高度
     */
    class MultiHeightViewAdapter<T, VH : ItemViewHolder<T>>(
        private val context: Context,
        dataList: List<List<T>>,
        private val itemHeight: Int,
        private val itemSpacing: Int,
        private val spanCount: Int,
        private val createVH: (parent: ViewGroup, viewType: Int) -> VH
    ) : PagerAdapter() {

        private val pageData = dataList
        private val mRecyclerViewList = ArrayList<RecyclerView>()
        val pageHeights = ArrayList<Int>()

        /**
         * All grids are built eagerly, so pageHeights[i] and mRecyclerViewList[i] both belong to
         * page i.
         */
        init {
            pageData.forEach {
                val rView = createRecyclerView(it)
                mRecyclerViewList.add(rView)
                pageHeights.add(rView.layoutParams.height)
            }
        }

        private fun createRecyclerView(dataList: List<T>): RecyclerView {
            val rView = RecyclerView(context)
            ViewPager.LayoutParams().apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Ceiling division: 12 items in 5 columns gives 2 + 1 = 3 rows, so the height is 3
                // item heights plus 2 spacings.
                val rows = (dataList.size / spanCount + if (dataList.size % spanCount == 0) 0 else 1)
                height = itemHeight * rows + itemSpacing * (rows - 1)
                rView.layoutParams = this
            }
            rView.isNestedScrollingEnabled = false
            rView.layoutManager = GridLayoutManager(rView.context, spanCount)
            rView.adapter = ItemAdapter(dataList, createVH)
            return rView
        }

        /**
         * The RecyclerView is only detached; it stays cached, and instantiateItem re-adds the same
         * instance.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(mRecyclerViewList[position])
        }

        override fun getCount(): Int {
            return pageData.size
        }

        /**
         * The page view itself is the key object, so isViewFromObject just compares it with the
         * view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val rView = mRecyclerViewList[position]
            container.addView(rView)
            return rView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    /**
     * viewType is always 0 here because getItemViewType is not overridden.
     */
    class ItemAdapter<T, VH : ItemViewHolder<T>>(
        mDataList: List<T>,
        private val createVH: (parent: ViewGroup, viewType: Int) -> VH)
        : RecyclerView.Adapter<VH>() {

        private val items = mDataList

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return createVH.invoke(parent, viewType)
        }
    }

    /**
     * Subclasses fill their views in bind with the item and its position within the page.
     */
    abstract class ItemViewHolder<T>(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T, position: Int)
    }

}
