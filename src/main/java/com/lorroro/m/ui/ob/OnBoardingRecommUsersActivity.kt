/*
 * Loads the recommended users once in onCreate and again on each pull to refresh, and leaves for
 * the home screen after a follow result or on "pass". The users list is owned here and handed by
 * reference to the adapter, so bindViewModel refills it in place and then notifies the adapter
 * instead of replacing it. initView and bindViewModel run before the first load, so the refresh
 * listener and both observers are in place before any answer is handled.
 */
package com.lorroro.m.ui.ob

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.entity.HZUserInfo
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.PageNames
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityRecommUsersBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.ob.viewmodle.OnBoardingViewModel

/**
 * The onboarding's recommended users (Onboarding/GetRecommend for the tags picked on the tags page,
 * RouteNavigator.toOnboardingRecommendUsers's pickPubbles and isSkip), each checked as it comes.
 * "Go" follows the checked ones (Onboarding/setAtFollow) and then opens the home screen; "pass"
 * opens it without following anyone.
 */
@Route(path = "/HOME/OnBoardingRecommUserActivity")
class OnBoardingRecommUsersActivity : BaseLifyCycleActivity() {
    private val viewBinding by lazy { ActivityRecommUsersBinding.inflate(layoutInflater) }
    private val userListViewModel: OnBoardingViewModel by lazy { ViewModelProvider(this).get(
        OnBoardingViewModel::class.java) }
    /**
     * Both extras are read on first use and passed unchanged to the load and the follow request;
     * isSkip is 0 when the extra is absent.
     */
    private val pickPubbles by lazy { intent.getStringExtra("pickPubbles") }
    private val isSkip by lazy { intent.getIntExtra("isSkip", 0) }
    private val users = ArrayList<HZUserInfo>()
    private val usersAdapter by lazy { OnBoardingRecommUsersAdapter(users) }

    private fun initView() {
        viewBinding.apply {
            listPic.layoutManager = WrapContentLinearLayoutManager(root.context)
            listPic.adapter = usersAdapter
            refreshLayout.setOnRefreshListener { loadUsers() }
            passText.setOnClickListener { toHomepage() }
            // With nobody checked there is no one to follow, and the home screen opens at once.
            goText.setOnClickListener {
                // For example, checked users with uids "7" and "9" give "7,9"; with nobody checked
                // the result is the empty string.
                val uids = users.filter { it.isChecked }.joinToString(",") { it.uid }
                if (uids.isEmpty()) {
                    toHomepage()
                } else {
                    // The home screen is not opened here; it opens when followResult posts, in
                    // bindViewModel.
                    userListViewModel.setAtFollow(uids, isSkip)
                }
            }
        }
    }

    fun bindViewModel() {
        // Each answer stops the refresh spinner, ends the loading view and replaces the whole list
        // with every user checked; a null answer or a null list leaves the list empty.
        userListViewModel.recommendUsers.observe(this) {
            viewBinding.refreshLayout.isRefreshing = false
            viewBinding.loadingView.loadingComplete()
            users.clear()
            it?.list?.forEach { user ->
                user.isChecked = true
                users.add(user)
            }
            usersAdapter.notifyDataSetChanged()
        }
        userListViewModel.followResult.observe(this) {
            toHomepage()
        }
    }

    private fun loadUsers() {
        userListViewModel.loadRecommendUsers(pickPubbles = pickPubbles, isSkip = isSkip)
    }

    private fun toHomepage() {
        // finish() follows the navigation, so back from the home screen does not return to
        // onboarding.
        RouteNavigator.openHomepageWithShare(this, javaClass.simpleName, null, 0, "", false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        bindViewModel()
        // The loading view is shown before the request, and loadingComplete in the observer hides
        // it.
        viewBinding.loadingView.showLoading()
        loadUsers()
        EventTracker.trackPage(this, PageNames.OB_RECOMMEND_PAGE, null, pre_page)
    }
}
