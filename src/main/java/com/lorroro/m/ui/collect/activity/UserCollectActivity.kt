package com.lorroro.m.ui.collect.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCollectLayoutBinding
import com.lorroro.m.ui.collect.adapter.CollectPagerAdapter
import com.lorroro.m.ui.collect.viewmodel.UserCollectViewModel

/**
 * A user's collections: all collected content and the collection folders of the user in the "uid"
 * extra (the current user when it is missing), opened on the page in the "tab" extra.
 */
@Route(path = "/user/favorites")
class UserCollectActivity : BaseLifyCycleActivity() {

    val viewBinding: ActivityCollectLayoutBinding by lazy {
        ActivityCollectLayoutBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    /**
     * Scoped to this activity, so the pages share it (user, paging and manage mode).
     */
    val userCollectViewModel by lazy {
        ViewModelProvider(this).get(UserCollectViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userCollectViewModel.userId = intent.getStringExtra("uid") ?: currentUserUid()

        viewBinding.ivBack.setOnClickListener { finish() }
        val pagerAdapter = CollectPagerAdapter(this)
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, pagerAdapter.titles)
        viewBinding.viewPager.setCurrentItem(intent.getIntExtra("tab", 0), false)

        // Only the owner manages the collected content, from the first page.
        viewBinding.llManager.isVisible = userCollectViewModel.isSelf() && viewBinding.viewPager.currentItem == 0
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.llManager.isVisible = userCollectViewModel.isSelf() && position == 0
            }
        })
        viewBinding.llManager.setOnClickListener { userCollectViewModel.setLoadingAndNotify(true) }
        viewBinding.ivClose.setOnClickListener { userCollectViewModel.setLoadingAndNotify(false) }
        userCollectViewModel.loadingLiveData.observe(this) {
            viewBinding.viewPager.isUserInputEnabled = !it
            viewBinding.clManager.isVisible = it
        }
    }

    /**
     * Leaves manage mode and unlocks paging (after a collect dialog changed the collections).
     */
    fun checkAndsetRefresh() {
        userCollectViewModel.setLoadingAndNotify(false)
    }
}
