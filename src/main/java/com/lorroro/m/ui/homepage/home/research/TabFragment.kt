/*
 * Shows a three-column grid of channel tabs passed in through fragment arguments and reports the
 * choice to the activity-scoped HomePageViewModel. newInstance stores the list in the Bundle,
 * onCreate copies it into mTabList, and onViewCreated hands that same list and mClickListener to
 * TabAdapter. A tap posts the chosen tab's tag to tabInfo, while the close image posts null, so
 * tabInfo observers get either a selection or a dismissal.
 */
package com.lorroro.m.ui.homepage.home.research

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.TabList
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentResearchTabBinding
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel

class TabFragment : BaseFragment<FragmentResearchTabBinding>() {


    private val mTabList = java.util.ArrayList<TabList>()
    /**
     * Lazy so the conversion runs on first use during layout, after the fragment has a context.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }
    private val mHomepageViewModel: HomePageViewModel by activityViewModels()

    companion object {

        const val ARGS_TAB = "tabs"

        fun newInstance(tabs: ArrayList<TabList>): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARGS_TAB, tabs)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = it.getParcelableArrayList<TabList>(ARGS_TAB)
            if (!args.isNullOrEmpty() && args.size > 0) {
                mTabList.addAll(args)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mRecyclerView = viewBinding.tabRecycler
        // Sizes the spacer to the status bar height so the grid starts below it.
        viewBinding.transparentView.updateLayoutParams {
            height = DisplayUtils.getStatusBarHeight()
        }
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 3)
        mRecyclerView.adapter = TabAdapter(mTabList, mClickListener)
        // Every item gets 5dp on left, right and bottom; at density 3 that is 15px per side.
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = 5 * dp1
                outRect.right = 5 * dp1
                outRect.bottom = 5 * dp1
            }
        })

        viewBinding.closeImage.setOnClickListener {
            mHomepageViewModel.tabInfo.postValue(null)
        }

    }

    /**
     * Initialised at construction, so it is already set when onViewCreated passes it to the
     * adapter; the TabList comes from the tag written by TabViewHolder.bind.
     */
    private val mClickListener = View.OnClickListener {
        val item = it.getTag(R.id.tag_item) as TabList
        ApiProxyFactory.getProxy(GioApi::class.java).logChannelOptionClick(item.tag.name)
        mHomepageViewModel.tabInfo.postValue(item.tag)
    }
}
