/*
 * Shows a paged list of system or activity notices, chosen by the "type" argument passed to
 * newInstance. onViewCreated sets up the list and the loading view, then asks the view model for
 * the first page. The observers in bindViewModel pass each response to initResponseData, which
 * adds the rows and moves the cursor mStartId to the last row's id. Pull-to-refresh clears the
 * cursor so the next response replaces the list, and the load-more helper asks for later pages
 * while the user scrolls. Tapping a row clears its unread flag, follows its link if it has one,
 * and sends tracking events.
 */
package com.lorroro.m.ui.main.msg.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FromAnalysisInfo
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMsgBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.main.model.entity.MsgListBean
import com.lorroro.m.ui.main.model.entity.SystemMsgEntity
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel
import com.lorroro.mobile.utils.RemindUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import analysis.AnalysisReporter

class SystemMsgFragment : BaseFragment<FragmentMsgBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Number of unread rows, counted where is_new reads as "1". It is rebuilt from each response
     * alone, not from the whole list, and lowered by one for each unread row the user taps.
     */
    private var msgNum = 0
    private val mDataList: MutableList<MsgListBean> = ArrayList()
    // id of the last loaded message, used as the cursor for the next page
    private var mStartId: String? = ""
    /**
     * Read from the arguments in onCreate. "1010" picks the system-message title and tracking
     * type; any other value, null included, picks the activity ones.
     */
    private var mType: String? = null
    private val listManager: NpaLinearLayoutManager by lazy {
        NpaLinearLayoutManager(context)
    }
    private val loadMorePageHelper: HhzLoadMorePageHelper<String> by lazy {
        // The helper's page value goes straight to requestSystemMsg as the cursor. It starts empty
        // and is updated from mStartId through updateLoadState.
        HhzLoadMorePageHelper(HhzLoadMorePageHelper.OnLoadMorePageListener<String> { page -> mMergeDetailsViewModel.requestSystemMsg(page, mType) }, "")
    }

    private val mMergeDetailsViewModel: MergeDetailsViewModel by lazy {
        ViewModelProvider(this).get(MergeDetailsViewModel::class.java)
    }

    private val mAdapter: SystemMsgAdapter by lazy {
        SystemMsgAdapter(activity, mDataList, mOnClickListener)
    }

    override fun onRefresh() {
        // An empty cursor makes initResponseData clear mDataList before adding rows, so the
        // refreshed page replaces the list instead of being appended to it.
        mStartId = ""
        loadMorePageHelper.reset()
        mMergeDetailsViewModel.requestSystemMsg(mStartId, mType)
    }

    var mOnClickListener = View.OnClickListener { v: View? ->
        val bean = v!!.getTag(R.id.tag_item) as MsgListBean

        if (bean.is_new == 1) {
            bean.is_new = 0
            // is_new is cleared first, so a row lowers msgNum only once, however often it is
            // tapped.
            msgNum--
        }
        if (!TextUtils.isEmpty(bean.link)) {
            val info = FromAnalysisInfo()
            info.act_from = "SystemNotice"
            DeepLinkRouter.routeLinkWithStat(bean.link, v.context, 0, info, bean.statSign)
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .clickSystemNotice(bean.id, bean.msg_code)
            AnalysisReporter.reportStat(bean.statSign)
        }
        val position = v.getTag(R.id.tag_position) as Int
        // For example, mType "1010" gives "sysmessage_contents", and "2000" or null gives
        // "notice_contents".
        val type: String = if ("1010" == mType) "sysmessage_contents" else "notice_contents"
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentIndex(type, bean.id, "sysNotice", null,null,position)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            viewHead.mainTitleText.text = if ("1010" == mType) "系统消息" else "有奖活动"
            swipeRefresh.setOnRefreshListener(this@SystemMsgFragment)
            swipeRefresh.isRefreshing = false
            swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
            recycleView.setPadding(0, 0, 0, 0)
            recycleView.layoutManager = listManager
            recycleView.setBackgroundColor(ContextCompat.getColor(view.context,R.color.color_f5))
            recycleView.adapter = mAdapter
            loadMorePageHelper.addScrollListener(recycleView)

            loadingView.showLoading()
        }

        bindViewModel()
        // The first request uses the empty cursor, so its response fills the list from scratch.
        mMergeDetailsViewModel.requestSystemMsg(mStartId, mType)
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        mMergeDetailsViewModel.logisticsErrorLiveData.observeSafely(viewLifecycleOwner){
            viewBinding.loadingView.loadingComplete()
            viewBinding.swipeRefresh.isRefreshing = false

            // The error screen appears only when no rows are shown, so a failed later page keeps
            // the rows already loaded. Retry reuses the current cursor.
            if (mDataList.isEmpty()) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) { mMergeDetailsViewModel.requestSystemMsg(mStartId, mType)
                }
            }
        }
        mMergeDetailsViewModel.systemMsgLiveData.observeSafely(viewLifecycleOwner){ apiModel: ApiModel<SystemMsgEntity> ->
            viewBinding.loadingView.loadingComplete()
            initResponseData(apiModel.data)
        }.onError {
            // Failures of the message request are sent on to logisticsErrorLiveData, so the error
            // observer above handles them.
            mMergeDetailsViewModel.postErrorTo(it, mMergeDetailsViewModel.logisticsErrorLiveData)
        }

        mMergeDetailsViewModel.sumErrorLiveData.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()

            loadMorePageHelper.refresh()
        }.onError {}
    }

    private fun initResponseData(entity: SystemMsgEntity) {
        viewBinding.swipeRefresh.isRefreshing = false
        msgNum = 0
        // A null msg_list counts as zero rows.
        val count = entity.msg_list?.size ?: 0
        for (i in 0 until count) {
            if (TextUtils.equals("1",entity.msg_list?.get(i)?.is_new?.toString())) {
                msgNum++
            }
        }
        if (count > 0) {
            if (TextUtils.isEmpty(mStartId)) {
                mDataList.clear()
            }
            entity.msg_list?.let {
                mDataList.addAll(it)
            }
            // mStartId still holds the cursor from before this response, so the new-message notice
            // fires only for later pages, never for a first or refreshed page.
            if (!mStartId.isNullOrEmpty()) {
                RemindUtils.notifyNewMessage(activity, msgNum)
            }
            mAdapter.notifyDataSetChanged()
            if (mDataList.size > 0) {
                // For example, rows with ids a, b and c make "c" the cursor for the next request.
                mStartId = mDataList[mDataList.size - 1].id
            }
            loadMorePageHelper.updateLoadState(entity.is_over, mStartId)
        } else if (mStartId.isNullOrEmpty()) {
            // Shown only when the first or refreshed page comes back empty.
            viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "没有新的消息")
        } else {
            // An empty later page only updates the paging state.
            loadMorePageHelper.updateLoadState(entity.is_over, mStartId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mType = arguments!!.getString("type")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String?): SystemMsgFragment {
            val fragment = SystemMsgFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
