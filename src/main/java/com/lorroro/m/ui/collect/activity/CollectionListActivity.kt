/*
 * Lists the user's collections in a ViewPager2 with tabs and a manage mode. Manage mode is driven
 * by loadingLiveData in UserCollectViewModel: true disables swiping and shows clManager, false
 * restores both. The manage entry, the close button and checkAndsetRefresh only write that flag;
 * the observer set up in bindViewModel applies it to the views. onCreate sets page and userId on
 * the view model before building views, and it starts observing.
 */
package com.lorroro.m.ui.collect.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCollectLayoutBinding
import com.lorroro.m.ui.collect.adapter.CollectListPagerAdapter
import com.lorroro.m.ui.collect.viewmodel.UserCollectViewModel

@Route(path = "/me/favorite/IdeaBookActivity")
class CollectionListActivity : BaseLifyCycleActivity() {

    companion object {
        const val CONTENT_COUNT = "contentCount"
    }

    /**
     * Accessing this the first time inflates the layout and calls setContentView. The first access
     * is in initView, after super.onCreate.
     */
    val viewBinding: ActivityCollectLayoutBinding by lazy {
        ActivityCollectLayoutBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    val userCollectViewModel by lazy {
        ViewModelProvider(this).get(UserCollectViewModel::class.java)
    }

    /**
     * The observer runs on every loading change, and the two branches always set swiping and
     * clManager visibility as opposites.
     */
    private fun bindViewModel() {
        userCollectViewModel.loadingLiveData.observe(this) {
            if (it) {
                viewBinding.viewPager.isUserInputEnabled = false
                viewBinding.clManager.isVisible = true
            } else {
                viewBinding.viewPager.isUserInputEnabled = true
                viewBinding.clManager.isVisible = false
            }
        }
    }

    private fun initView(){
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        val mPagerAdapter = CollectListPagerAdapter(this)
        viewBinding.viewPager.apply {
            this.adapter = mPagerAdapter
            viewBinding.tabLayout.setupWithViewPager(this, mPagerAdapter.titles)

            // Shown at start because page 0 is selected first; the callback below keeps it in step
            // after that.
            viewBinding.llManager.isVisible = true

            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The manage entry appears only on the first tab.
                    viewBinding.llManager.isVisible = position == 0
                }
            })
        }

        viewBinding.llManager.setOnClickListener {
            userCollectViewModel.setLoadingAndNotify(true)
        }

        viewBinding.ivClose.setOnClickListener {
            userCollectViewModel.setLoadingAndNotify(false)
        }
    }

    /**
     * Leaves manage mode, the same as tapping ivClose.
     */
    fun checkAndsetRefresh() {
        userCollectViewModel.setLoadingAndNotify(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before initView, so the view model holds page 1 and the current user's id by the
        // time the pager adapter is created.
        userCollectViewModel.page = 1
        userCollectViewModel.userId = currentUserUid()

        initView()
        bindViewModel()

    }
}
