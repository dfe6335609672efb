/*
 * Shows a titled, swipeable header of circles in pages of up to six, with an indicator under the
 * pager. initData runs the caller's builder on a fresh CircleClickListeners and splits the list
 * with chunkList. It then creates one page fragment per chunk and installs a new adapter hosted by
 * the given fragment's child manager and lifecycle. Calling initData again clears and rebuilds
 * every page.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.entity.CircleHeadData
import com.alvolia.commonui.widget.indicator.utils.IndicatorUtils
import com.lorroro.m.databinding.ViewCircleTopVpBinding
import com.lorroro.m.widget.circleWidget.circleTopViewPager.fragment.TopCircleVPFragment

class CircleTopViewPager @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr) {

    private val binding =
        ViewCircleTopVpBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * The adapter made in initData holds this same list, so the list is cleared and refilled
     * before each new adapter is set.
     */
    var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * 将列表划分为多组
     */
    private fun <T> chunkList(list: List<T>, chunkSize: Int): List<List<T>> {
        // Full chunks come first, and any remainder forms a shorter last chunk. For example, 14
        // items with size 6 give count 2 and mode 2, so the chunks are [0,6), [6,12) and [12,14).
        // An empty list gives no chunks. Each chunk is a subList view over the input, not a copy.
        val chunks = mutableListOf<List<T>>()
        val mode = list.size % chunkSize
        val count = list.size / chunkSize
        for (i in 0..<count) {
            val chunk = list.subList(i * chunkSize, (i + 1) * chunkSize)
            chunks.add(chunk)
        }
        if (mode != 0) {
            val chunk = list.subList(list.size - mode, list.size)
            chunks.add(chunk)
        }
        return chunks
    }

    private inner class CircleFragmentAdapter(
        private val fragments: List<Fragment>,
        fragment: Fragment
    ) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Returns the page fragment built in initData instead of creating one.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        fun getPageFragments(): List<Fragment> {
            return fragments
        }
    }


    fun initData(
        data: CircleHeadData?,
        fragment: Fragment,
        listenerBuilder: CircleClickListeners.() -> Unit
    ) {
        val listeners = CircleClickListeners()
        listeners.listenerBuilder()

        // Hides the view when data or its list is null or empty, but the pager is still given an
        // adapter with no pages.
        if (data?.list.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }

        fragments.clear()

        // This default title is replaced only when data carries a non-null title.
        binding.headDes.tvTopTitle.text = "为你推荐"
        data?.title?.let {
            binding.headDes.tvTopTitle.text = it
        }

        data?.list?.also { list ->
            val allList = chunkList(list, 6)
            allList.forEach { pager ->
                fragments.add(TopCircleVPFragment(pager, listeners.getItemClickAction()))
            }
        }

        binding.vp2.adapter = CircleFragmentAdapter(fragments, fragment)

        //indicator
        binding.indicator.run {
            setIndicatorStyle(4)
            setSliderGap(IndicatorUtils.dpToPx(3f))
            setSlideMode(4)
            setSliderHeight(IndicatorUtils.dpToPx(4f))
            setSliderWidth(IndicatorUtils.dpToPx(4f), IndicatorUtils.dpToPx(8f))
            setupWithViewPager(binding.vp2)
        }

        binding.vp2.setOnClickListener {
            //拦截 ViewPager 自身的点击
        }

        binding.headDes.clTitle.setOnClickListener {
            // Does nothing when no click action was set.
            listeners.getClickAction()?.invoke()
        }
    }

    /**
     * Filled by the caller's builder in initData. A later setter call overwrites an earlier one,
     * and the nullable setters can clear an action.
     */
    inner class CircleClickListeners {
        private var clickAction: (() -> Unit)? = null
        private var itemClickAction: ((Int) -> Unit)? = null

        fun setClickAction(action: () -> Unit) {
            clickAction = action
        }

        fun setNullableClickAction(action: (() -> Unit)?) {
            clickAction = action
        }

        fun getClickAction(): (() -> Unit)? {
            return clickAction
        }

        fun setItemClickAction(action: (Int) -> Unit) {
            itemClickAction = action
        }

        fun setNullableItemClickAction(action: ((Int) -> Unit)?) {
            itemClickAction = action
        }

        fun getItemClickAction(): ((Int) -> Unit)? {
            return itemClickAction
        }
    }
}
