/*
 * Shows a refreshable list of activities loaded through ClubViewModel. onCreate registers
 * observers first, then requests data, then wires the views. A successful load replaces the list
 * adapter with one built from the returned rows. A failed load is routed into errorLiveData, which
 * shows an error view whose retry button loads again.
 */
package com.lorroro.m.ui.topic.`fun`

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ActivityInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityClubBinding
import com.lorroro.m.ui.viewModel.ClubViewModel
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.observeSafely

@Route(path = "/funActivity/list")
class ClubActivity : BaseLifyCycleActivity(), SwipeRefreshLayout.OnRefreshListener {

    private var clubViewModel: ClubViewModel? = null
    /**
     * The first access inflates the layout and installs it as the content view, so it happens
     * once, on whichever call first touches the binding.
     */
    private val activityClubBinding: ActivityClubBinding by lazy { ActivityClubBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        clubViewModel = ViewModelProvider(this).get(ClubViewModel::class.java)
        // Failures arrive here from the onError branch below; tapping retry runs checkPage again.
        clubViewModel!!.errorLiveData.observe(this) {
            activityClubBinding.loadingView.showError(this.getString(R.string.error_msg), View.OnClickListener {
                checkPage()
            })
        }
        clubViewModel!!.activityListLiveData.observeSafely(this) {
            checkFun(it.data.rows)
        }.onError {
            clubViewModel!!.postErrorTo(it, clubViewModel!!.errorLiveData)
        }
    }

    /**
     * Each successful load builds a new adapter from the rows, replacing the previous list rather
     * than appending to it.
     */
    private fun checkFun(mFIrstInfo: MutableList<ActivityInfo>) {
        activityClubBinding.loadingView.loadingComplete()
        val funAdapter = FunAdapter(this, mFIrstInfo)
        activityClubBinding.listShare.adapter = funAdapter
    }

    /**
     * Called from onCreate, pull-to-refresh, the error retry and the tv_action click. The view
     * model must already be set, because the non-null assertion throws otherwise.
     */
    private fun checkPage() {
        activityClubBinding.loadingView.showLoading()
        if (NetworkUtils.isNetworkAvailable(this)) {
            clubViewModel!!.loadActivityList()
            // The title is set only when the network check passes.
            activityClubBinding.viewHead.headTitleText.text = "有趣活动"
        }
    }

    private fun initView() {
        activityClubBinding.rlRefresh.setOnRefreshListener(this)
        activityClubBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)
        activityClubBinding.listShare.setHasFixedSize(true)
        activityClubBinding.listShare.layoutManager = wrapContentLinearLayoutManager
        activityClubBinding.viewHead.backIcon.setOnClickListener(this::onClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers must be registered before checkPage starts the load so that its result is
        // delivered.
        bindViewModel()
        checkPage()
        initView()
    }

    override fun onRefresh() {
        checkPage()
        // The spinner is cleared as soon as the request starts; the loading view shows progress
        // instead.
        activityClubBinding.rlRefresh.isRefreshing = false
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.vh_iv_back -> {
                finish()
            }
            R.id.tv_action -> {
                checkPage()
            }
        }

    }
}
