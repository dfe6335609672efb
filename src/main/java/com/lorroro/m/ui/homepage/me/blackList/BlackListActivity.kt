/*
 * Shows the signed-in user's blacklist in a list with pull-to-refresh and cursor-based paging.
 * onCreateBody binds the view models, requests the first page with an empty cursor and registers a
 * broadcast receiver. Each page response is appended to mData, which the adapter also reads, and
 * the last row's id becomes the cursor while more pages remain. Scrolling near the bottom asks for
 * the next page. Unblocking from a row removes that user once the view model reports the result,
 * and a broadcast from sendBlackRefresh reloads everything.
 */
package com.lorroro.m.ui.homepage.me.blackList

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FansInfoEntity
import com.entity.HZUserInfo
import com.entity.UserSycnBean
import com.lorroro.m.R
import com.lorroro.m.base.OldBaseActivity
import com.lorroro.m.databinding.ActivityFansBinding
import com.lorroro.m.ui.viewModel.UserListViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.orhanobut.logger.Logger

@Route(path = "/black/list")
class `BlackListActivity` : OldBaseActivity(), View.OnClickListener {
    private val mContext: Context = this

    private var mAdapter: BlackListAdapter? = null
    /**
     * The adapter is built on this same list instance, so adds, removes and clears here reach the
     * list view after notifyDataSetChanged.
     */
    private val mData: MutableList<HZUserInfo> = ArrayList()
    private var userListViewModel: UserListViewModel? = null
    /**
     * True from request() until a response or an error is handled, which stops the scroll listener
     * from sending a second page request meanwhile.
     */
    private var isLastRequest: Boolean = false
    /**
     * Empty means the next request is for the first page; otherwise it holds the id of the last
     * loaded row.
     */
    private var startId: String = ""

    /**
     * The first access inflates the layout through the binding's static inflate method and also
     * sets it as the content view.
     */
    val viewBinding: ActivityFansBinding by lazy {
        (ActivityFansBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFansBinding).apply { setContentView(root) }
    }
    private var hasMore: Boolean = false
    private var userOperationViewModel: UserOperationViewModel? = null

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("refresh")) {
                val mDatasync = intent.getParcelableExtra<UserSycnBean>("refresh")
                Logger.t(context.javaClass.simpleName).e(mDatasync.toString())
                initBroadcast(`mData`, mDatasync)
            }
        }
    }

    private fun bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this)
        userListViewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        userOperationViewModel = ViewModelProvider(this).get(UserOperationViewModel::class.java)

        // Each page stops the refresh spinner, appends its rows and then finishes the loading
        // state.
        userListViewModel!!.fansInfo.observeSafely(this) {
            viewBinding.swipeRefresh.isRefreshing = false
            initResponseData(it.data)
            loadComplete()
        }.onError {
            userListViewModel!!.postErrorTo(it!!, userListViewModel!!.error)
        }

        userListViewModel!!.error.observeSafely(this) {
            viewBinding.swipeRefresh.isRefreshing = false
            // An empty cursor means the first page failed, so the error state is shown; on later
            // pages only the flag is reset, and the next scroll to the bottom retries.
            if (TextUtils.isEmpty(startId)) {
                isLastRequest = false
                loadError()
            } else {
                isLastRequest = false
            }
        }.onError {}

        // The pair's second value is compared with each row's uid; the first match is removed. If
        // no row matches, the list stays unchanged.
        userOperationViewModel!!.cancelBlackResult.observeSafely(this) {
            var info: HZUserInfo? = null
            for (i in 0 until `mData`.size) {
                if (TextUtils.equals(`mData`[i].uid, it.second)) {
                    info = `mData`[i]
                    break
                }
            }
            if (info != null) {
                `mData`.remove(info)
                mAdapter!!.notifyDataSetChanged()
            }
        }.onError {
            userOperationViewModel!!.postError(it!!)
        }
    }

    private fun initBroadcast(mData: List<HZUserInfo>, bean: UserSycnBean?) {
        val state = bean!!.result_isban
        // Values 0 and 1 both reload the whole list; any other value is ignored.
        when (state) {
            0 -> onRefresh()
            1 -> onRefresh()
        }
    }

    private fun initResponseData(infoEntity: FansInfoEntity) {
        val rows = infoEntity.rows
        `mData`.addAll(rows)

        // The adapter is created on the first response only; later pages just notify it.
        if (mAdapter == null) {
            mAdapter = BlackListAdapter(mContext, userOperationViewModel, `mData`)
            viewBinding.listView.adapter = this.mAdapter
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
        // is_over 0 means more pages remain, so the cursor moves to the last row. For example, if
        // the last appended row has id "a9", the next request is made with start "a9".
        if (infoEntity.is_over == 0) {
            startId = `mData`[`mData`.size - 1].id
            hasMore = true
        } else {
            hasMore = false
            // The footer-count check keeps a refresh that reaches the end again from adding a
            // second footer.
            if (viewBinding.listView.footerViewsCount == 0) {
                viewBinding.listView.addFooterView(footView, null, false)
            }
        }

        if (`mData`.size <= 0) {
            viewBinding.loadAnimationView.showEmpty(R.mipmap.empty_search, "黑名单里没有人")
        }
        isLastRequest = false
    }

    private fun request(start: String) {
        isLastRequest = true
        // The flag is set before the call, so a request counts as in flight even before the view
        // model answers.
        userListViewModel!!.userList(0,start, "")
    }

    override fun initListener() {
        findViewById<View>(R.id.view_head).setOnClickListener {
            viewBinding.listView.smoothScrollToPosition(0)
        }

        viewBinding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
                // Paging fires only once scrolling stops. For example, with count 20, a last
                // visible position of 17 or more starts a request, provided none is in flight and
                // more pages exist.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.lastVisiblePosition >= view.count - 3) {
                        if (!isLastRequest && hasMore) {
                            request(startId)
                        }
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    override fun initView() {
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        viewBinding.listView.divider = null

    }

    override fun onClick(v: View) {
    }

    override fun onCreateBody() {
        // The observers are bound before the first request so that its response is received.
        bindViewModel()
        viewBinding.viewHead.headTitleText.text = "黑名单"
        request(startId)
        val filter = IntentFilter(BROARDCAST_RECEIVER)
        registerReceiver(mBroadcastReceiver, filter)
        DeviceApiHelper.trackPrePage(intent, mContext)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreateBody.
        unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Clearing the list and cursor makes the next response rebuild from the first page. The
     * adapter is notified of the cleared list at once.
     */
    override fun onRefresh() {
        `mData`.clear()
        mAdapter?.notifyDataSetChanged()
        startId = ""
        request(startId)
    }

    override fun contentViewID(): Int {
        return R.layout.activity_fans
    }

    companion object {
        /**
         * The same action is used for the receiver's filter and for the intent sent by
         * sendBlackRefresh.
         */
        const val BROARDCAST_RECEIVER = "com.alvolia.m.black"

        /**
         * 发送广播通知黑名单页面刷新
         */
        fun sendBlackRefresh(
            context: Context?,
            result_isban: Int,
            uid: String?
        ) {
            // With a null context the bean is built but no broadcast is sent.
            val mRefreshBean = UserSycnBean()
            mRefreshBean.uid = uid
            mRefreshBean.result_isban = result_isban
            val intent = Intent(BROARDCAST_RECEIVER)
            intent.putExtra("refresh", mRefreshBean)
            context?.sendBroadcast(intent)
        }
    }
}
