/*
 * Hosts the designer service list. In onCreate, the arguments built by newInstance go to the view
 * model, and once the view exists a RecyclerView gets a UserCenterByDesignerServiceAdapter.
 * Project data from the view model is then forwarded to that adapter. Projects with a null or
 * empty list are ignored, so the footer shows only when there is at least one project.
 */
package com.lorroro.m.ui.userCenter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalBinding
import com.lorroro.m.ui.viewModel.UserCenterDesignerServiceViewModel

class UserCenterByDesignerServiceFragment : BaseFragment<FragmentPersonalBinding>(){

    private val viewModel by viewModels<UserCenterDesignerServiceViewModel>()
    private var mAdapter: UserCenterByDesignerServiceAdapter? = null
    private var mLayoutManager : LinearLayoutManager? = null

    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        @JvmStatic
        fun newInstance(info: HZUserInfo?, analysisInfo: FromAnalysisInfo?): Fragment {
            return UserCenterByDesignerServiceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_USER_INFO, info)
                    putParcelable(PARAM_FROM_ANALYSIS, analysisInfo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run before bindViewModel so that mAdapter exists when the observer
        // delivers a value; otherwise the safe call would skip the project.
        initView()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes again with its new adapter.
        viewModel.projectLiveData.observe(viewLifecycleOwner, Observer {
            if (it.projectList.isNullOrEmpty()) return@Observer
            mAdapter?.showProject(it)
        })
    }

    private fun initView() {
        mLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter reads viewModel.userInfo after load(arguments) has already run in onCreate.
        mAdapter = UserCenterByDesignerServiceAdapter(context, viewModel.userInfo)
        viewBinding.rv.layoutManager = mLayoutManager
        viewBinding.rv.adapter = mAdapter
    }
}
