/*
 * Shows a vertical list of topics for one pager page by handing the constructor's list to
 * TopTopicHeadAdapter. The list and callback are kept only in constructor fields, not in the
 * fragment's arguments.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.TopicInfo
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTopTopicVPBinding
import com.lorroro.m.widget.circleWidget.circleTopViewPager.adapter.TopTopicHeadAdapter

/**
 *    热门话题
 */
class TopTopicVPFragment(val list: List<TopicInfo>, val onItemClick: ((Int) -> Unit)?) : BaseFragment<FragmentTopTopicVPBinding>() {

    private var param1: String? = null

    /**
     * This constructor leaves the list empty and the callback null.
     */
    constructor() : this(emptyList(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rv.let {
            it.layoutManager = LinearLayoutManager(activity)
            // Row taps are routed to RouteNavigator inside the adapter. This lambda only forwards
            // whatever Int it receives.
            it.adapter = TopTopicHeadAdapter(it.context, list) { position -> onItemClick?.invoke(position) }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
