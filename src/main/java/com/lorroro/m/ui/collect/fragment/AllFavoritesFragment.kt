/*
 * Shows a user's favorites as a horizontal tag strip above a ViewPager2 with one or two child
 * pages: created favorites and followed favorites. Tapping a tag calls selectTab on the
 * fragment-scoped AllFavoritesViewModel. Its tabIndexLive observer then redraws the strip and
 * scrolls the pager, so the tags are the only way to switch pages. The activity-scoped
 * UserCollectViewModel supplies userId, page and isSelf. When page is 1, the strip is hidden and
 * the pager holds a single page. A page-visit record is reported on every resume and pause.
 */
package com.lorroro.m.ui.collect.fragment

import analysis.AnalysisReporter
import analysis.PageVisitTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAllFavoritesLayoutBinding
import com.lorroro.m.databinding.ItemDiaryStageLayoutBinding
import com.lorroro.m.ui.collect.viewmodel.AllFavoritesViewModel
import com.lorroro.m.ui.collect.viewmodel.UserCollectViewModel

class AllFavoritesFragment : BaseFragment<FragmentAllFavoritesLayoutBinding>() {

    companion object {
        fun newInstance(): AllFavoritesFragment {
            val args = Bundle()

            val fragment = AllFavoritesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the selected tab index belongs to this screen alone.
     */
    private val viewModel: AllFavoritesViewModel by lazy {
        ViewModelProvider(this).get(AllFavoritesViewModel::class.java)
    }

    /**
     * Scoped to the activity, so this fragment and its child pages read the same userId and page
     * values.
     */
    private val userCollectViewModel: UserCollectViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserCollectViewModel::class.java)
    }

    /**
     * Each tag reads viewModel.tabIndex at bind time, so a new selection only shows after the
     * notifyDataSetChanged call in bindViewModel.
     */
    private val tagAdapter: MultiViewBindingAdapter<String> by lazy {
        MultiViewBindingAdapter(MultiViewBindingProviderFactory.create { parent, viewType -> ItemDiaryStageLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false) }, {
            data: String, pos ->
            val binding = this as ItemDiaryStageLayoutBinding
            binding.hotWord.text = data

            // first tag gets a left margin, last tag a right margin
            val lp = binding.hotWord.layoutParams as RelativeLayout.LayoutParams
            // With two tags, position 0 gets a 16dp left margin and position 1 (itemCount - 1)
            // gets a 16dp right margin. A lone tag would take only the left-margin branch. Every
            // branch sets both margins because recycled views keep their old params.
            if (pos == 0) {
                lp.leftMargin = DisplayUtils.dipToPxSystem(16f)
                lp.rightMargin = DisplayUtils.dipToPxSystem(0f)
            } else if (pos == tagAdapter.itemCount - 1) {
                lp.leftMargin = DisplayUtils.dipToPxSystem(0f)
                lp.rightMargin = DisplayUtils.dipToPxSystem(16f)
            } else {
                lp.leftMargin = DisplayUtils.dipToPxSystem(0f)
                lp.rightMargin = DisplayUtils.dipToPxSystem(0f)
            }
            binding.hotWord.layoutParams = lp

            // The tag whose position equals the current tab index gets the highlight background
            // and color, and all other tags are reset to transparent.
            if (pos == viewModel.tabIndex) {
                binding.hotWord.setBackgroundResource(R.drawable.bg_item_filter_select_small)
                binding.hotWord.setTextColor(binding.hotWord.getResources().getColor(R.color.mall_category_color))
            } else {
                binding.hotWord.setBackgroundColor(ContextCompat.getColor(binding.hotWord.context, R.color.transparent))
                binding.hotWord.setTextColor(binding.hotWord.getResources().getColor(R.color.color_999999))
            }

            // The captured pos stays correct because every tab change rebinds the whole list.
            binding.hotWord.setOnClickListener {
                viewModel.selectTab(pos)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        bindViewModel()
    }

    private fun bindViewModel() {
        // Rebinds all tags to move the highlight, then animates the pager to the same index,
        // keeping the strip and the pages in step.
        viewModel.tabIndexLive.observe(viewLifecycleOwner, {
            tagAdapter.notifyDataSetChanged()
            viewBinding.viewPager.setCurrentItem(it, true)
        })
    }

    private fun initView() {
        val adapter = FavoritesPagerAdapter(this)
        viewBinding.viewPager.adapter = adapter
        // Swiping is off, so the pager moves only through tag selection.
        viewBinding.viewPager.isUserInputEnabled = false

        // Page 1 hides the tag strip, which matches the single page FavoritesPagerAdapter returns
        // in that case.
        if (userCollectViewModel.page == 1) {
            viewBinding.recyclerView.visibility = View.GONE
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = tagAdapter
        // Label order matches the pager positions: index 0 is created items and index 1 is
        // followed items.
        tagAdapter.setItems(if (userCollectViewModel.isSelf()) listOf("我创建的", "我关注的") else listOf("Ta创建的", "Ta关注的"))
    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    /**
     * Exactly one timestamp is non-null: the enter time on resume or the leave time on pause. The
     * host activity must be a BaseActivity, or the cast throws.
     */
    private fun setPv(isEnter: Boolean = true) {
        val mPageInfo = (requireActivity() as BaseActivity)
        val checked = if (isEnter) PageVisitTracker.getCurrentTimeStamp() else null
        val check = if (isEnter) null else PageVisitTracker.getCurrentTimeStamp()
        AnalysisReporter.reportPageEnter(currentUserUid(), "save_page", mPageInfo.pageRecordId, checked, check, mPageInfo.pre_page, mPageInfo.pageRecordId, mPageInfo.showId, AllFavoritesFragment::class.java.simpleName, mPageInfo.from_c_id)
    }

    inner class FavoritesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Page 1 yields one page, so only position 0 is ever created; any other page value
            // yields two.
            return if (userCollectViewModel.page == 1) 1 else 2
        }

        override fun createFragment(position: Int): Fragment {
            // Only the created-favorites page also receives the page value.
            return if (position == 0) {
                UserCreatedFavoritesFragment.newInstance(userCollectViewModel.userId,
                    userCollectViewModel.page)
            } else {
                UserFollowFavoritesFragment.newInstance(userCollectViewModel.userId)
            }
        }

    }
}
