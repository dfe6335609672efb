/*
 * Shows topics in swipeable pages of up to three with an indicator, following the same initData
 * flow as CircleTopViewPager: it builds the listeners from the caller's lambda, chunks the list
 * and makes one TopTopicVPFragment per chunk. It then installs a fresh adapter and binds the
 * indicator to it. Unlike that pager, it never changes its own visibility and sets no title. The
 * findAllText view runs the click action.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.entity.TopicInfo
import com.alvolia.commonui.widget.indicator.utils.IndicatorUtils
import com.lorroro.m.databinding.ViewTopicTopVpBinding
import com.lorroro.m.widget.circleWidget.circleTopViewPager.fragment.TopTopicVPFragment

class TopicViewPager @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr) {

    private val binding =
        ViewTopicTopVpBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * The adapter holds this same list, so initData clears and refills it before installing a new
     * adapter.
     */
    var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * 将列表划分为多组
     */
    private fun <T> chunkList(list: List<T>, chunkSize: Int): List<List<T>> {
        // For example, seven items with size 3 give count 2 and mode 1, so the pages are [0,3),
        // [3,6) and [6,7).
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

    private inner class TopicFragmentAdapter(
        private val fragments: List<Fragment>,
        fragment: Fragment
    ) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
        override fun createFragment(position: Int): Fragment {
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
        data: List<TopicInfo>?,
        fragment: Fragment,
        listenerBuilder: TopicClickListeners.() -> Unit
    ) {
        val listeners = TopicClickListeners()
        listeners.listenerBuilder()

        fragments.clear()

        // A null list leaves no pages, and the adapter then reports zero items.
        data?.also { list ->
            val allList = chunkList(list, 3)
            allList.forEach { pager ->
                fragments.add(TopTopicVPFragment(pager, listeners.getItemClickAction()))
            }
        }

        binding.vp2.adapter = TopicFragmentAdapter(fragments, fragment)

        //indicator
        binding.indicator.run {
            setIndicatorStyle(4)
            setSliderGap(IndicatorUtils.dpToPx(3f))
            setSlideMode(4)
            setSliderHeight(IndicatorUtils.dpToPx(4f))
            setSliderWidth(IndicatorUtils.dpToPx(4f), IndicatorUtils.dpToPx(10f))
            setupWithViewPager(binding.vp2)
        }

        binding.vp2.setOnClickListener {
            //拦截 ViewPager 自身的点击
        }
        binding.headDes.findAllText.setOnClickListener {
            // Does nothing when the builder set no click action.
            listeners.getClickAction()?.invoke()
        }
    }

    /**
     * A later setter call overwrites an earlier one, and the nullable setters can clear an action.
     */
    inner class TopicClickListeners {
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
