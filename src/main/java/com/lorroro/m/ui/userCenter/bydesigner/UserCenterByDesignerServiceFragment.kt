/*
 * Hosts the service adapter in a vertical RecyclerView for one user. newInstance packs the user
 * info and analysis info into the arguments. onCreate hands those arguments to the view model.
 * onViewCreated builds the adapter from viewModel.userInfo, then starts observing projectLiveData,
 * so the adapter exists before any project data is delivered. A non-empty project list becomes the
 * header row, and otherwise only the web row shows.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalBinding
import com.lorroro.m.ui.viewModel.UserCenterDesignerServiceViewModel

class UserCenterByDesignerServiceFragment : BaseFragment<FragmentPersonalBinding>() {
    private var mAdapter: UserCenterByDesignerServiceAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private val viewModel: UserCenterDesignerServiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onViewCreated, and initView reads viewModel.userInfo
        // later.
        viewModel.loadUserInfo(arguments)
    }

    private fun bindViewModel() {
        // The observer is tied to the view's lifecycle, so a recreated view observes again and
        // LiveData hands its latest value to the new adapter.
        viewModel.projectLiveData.observe(viewLifecycleOwner) { projectUnderWay ->
            if (projectUnderWay.projectList.isNullOrEmpty()) {
                return@observe
            }
            mAdapter?.insertProjectUnderWay(projectUnderWay)
        }
    }

    private fun initView() {
        mLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = UserCenterByDesignerServiceAdapter(context, viewModel.userInfo)
        viewBinding.rv.layoutManager = mLayoutManager
        viewBinding.rv.adapter = mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before bindViewModel, so that mAdapter is non-null when the observer
        // inserts the header.
        initView()
        bindViewModel()
    }

    companion object {
        /**
         * These are the argument keys newInstance writes the parcelables under.
         */
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        @JvmStatic
        fun newInstance(userInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?): Fragment {
            val fragment = UserCenterByDesignerServiceFragment()
            val bundle = Bundle().apply {
                putParcelable(PARAM_USER_INFO, userInfo)
                putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
