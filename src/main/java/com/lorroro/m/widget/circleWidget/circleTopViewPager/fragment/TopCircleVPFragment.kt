/*
 * Shows a two-column grid of circles for one pager page. It feeds the constructor's list into
 * TopCircleHeadAdapter and forwards the adapter's circle id to its own optional callback. The list
 * and callback are kept only in constructor fields, not in the fragment's arguments.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.entity.CircleInfo
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTopCircleVPBinding
import com.lorroro.m.widget.circleWidget.circleTopViewPager.adapter.TopCircleHeadAdapter
import com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration.GridItemDecoration

/**
 *    热门圈子
 */
class TopCircleVPFragment(val list: List<CircleInfo>, val onItemClick: ((Int) -> Unit)?) : BaseFragment<FragmentTopCircleVPBinding>() {

    private var param1: String? = null

    /**
     * With this constructor the grid gets an empty list, and clicks reach no callback.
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
            it.layoutManager = GridLayoutManager(activity, 2)
            it.addItemDecoration(GridItemDecoration(it.context))
            // The id arrives from the adapter already defaulted to 0 for circles without one, and
            // is passed on unchanged.
            it.adapter = TopCircleHeadAdapter(it.context, list) { circleId -> onItemClick?.invoke(circleId) }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
