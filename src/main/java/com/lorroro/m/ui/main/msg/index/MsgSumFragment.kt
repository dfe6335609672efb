package com.lorroro.m.ui.main.msg.index

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMsgSumBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.entity.MsgMergeInfo
import com.lorroro.m.ui.main.model.entity.NoticeAllBean
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType
import com.lorroro.m.ui.main.msg.msgset.SettingMsgActivity
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.NotificationUtils

class MsgSumFragment : BaseFragment<FragmentMsgSumBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment rather than its activity, so other fragments do not share this
     * instance.
     */
    private val viewModel: MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    /**
     * Shared by the banner and its close button. Either tap hides the banner, but only a tap on
     * the banner itself opens the guide dialog.
     */
    private var onNotifyClickListener = View.OnClickListener {
        viewBinding.relaHeadNotify.root.visibility = View.GONE
        if (it.id == R.id.rela_head_notify) {
            DialogUtil.showNotificationGuideDialog(it.context)
        }
    }

    /**
     * The view's tag must hold a MsgMergeInfo; any other value, or no tag, makes this cast throw.
     */
    private val onMsgItemClickListener = View.OnClickListener { v ->
        val msgMergeInfo = v.getTag(R.id.tag_item) as MsgMergeInfo
        // Types are matched as exact strings and unknown types do nothing. "11" opens its page
        // without a login check.
        when (msgMergeInfo.type) {
            "1020" -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosTypeInfo(
                        "notification_page",
                        "order_second",
                        "link",
                        "activity_providing"
                    )
                    RouteNavigator.openSystemMsg("message", msgMergeInfo.type, "")
                }
            }

            "1010" -> {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosTypeInfo(
                        "notification_page",
                        "order_first",
                        "link",
                        "sys_messages"
                    )
                    RouteNavigator.openSystemMsg("message", msgMergeInfo.type, "")
                }
            }

            "11" -> {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosTypeInfo(
                        "notification_page",
                        "order_third",
                        "link",
                        "push_selection"
                    )
                RouteNavigator.openWebPage("message",AppConstants.getGrowthPushUrl())
            }

            else -> {
            }
        }
    }

    private var mOnMsgTabNumClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_msg_comment_called -> {
                if (RouteNavigator.redirectIfNotLoggedIn()) {
                    // 去登录
                    return@OnClickListener
                }
                RouteNavigator.openMergeDetails(javaClass.simpleName, "204")
                EventTracker.trackPageView(requireActivity(), this, "comment_at_page", null, "message")
            }

            R.id.tv_msg_praise_private -> {
                if (RouteNavigator.redirectIfNotLoggedIn()) {
                    // 去登录
                    return@OnClickListener
                }
                EventTracker.trackPageView(requireActivity(), this,"like_fav_page", null, "message")

                RouteNavigator.openHappeningMsg("message", "", NoticeMsgType.LIKE_FAV.ordinal)
            }
            R.id.tv_msg_attent -> {
                // The tag is set only in initResponseData, so this branch needs a successful load
                // first. The cast is not null-safe.
                val allBean = v.getTag(R.id.tag_item) as NoticeAllBean
                if (RouteNavigator.redirectIfNotLoggedIn()) {
                    // 去登录
                    return@OnClickListener
                }

                // The two counts are passed separately; the badge shows their sum.
                RouteNavigator.openNewAttent("message"
                        ,0
                        ,allBean.new_follow?.num?:0
                        ,allBean.follow_idea_book?.num?:0
                )

                EventTracker.trackPageView(requireActivity(), this,"new_focus_page", null, "message")
            }

            R.id.tv_msg_happing -> {
                if (RouteNavigator.redirectIfNotLoggedIn()) {
                    // 去登录
                    return@OnClickListener
                }

                RouteNavigator.openHappeningMsg("message", "", NoticeMsgType.HAPPENING.ordinal)
                EventTracker.trackPageView(requireActivity(), this,"happening_page", null, "message")
            }

            else -> {
            }
        }
    }

    private fun bindViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment may live on.
        viewModel.sumMsgLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<SumMsgEntity> {
            override fun onSuccess(value: SumMsgEntity) {
                initResponseData(value)
            }

            override fun onMessage(message: String) {
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            // Failure hides the skeleton and offers a retry that runs the same refresh path.
            override fun onFailure(message: String, cause: Throwable) {
                hideSkeleton()
                viewBinding.swipeRefresh.isRefreshing = false

                viewBinding.loadingView.showError("刷新") {
                    this@MsgSumFragment.onRefresh()
                }
            }
        }))
    }

    private fun hideSkeleton() {
        viewBinding.shimmerLayout.shimmer.stopShimmer()
        viewBinding.shimmerLayout.root.visibility = View.GONE
    }

    private fun initResponseData(entity: SumMsgEntity?) {
        // A null entity leaves the skeleton and the refresh spinner as they are.
        if (entity == null) {
            return
        }

        val notice_all = entity.notice_all

        hideSkeleton()
        viewBinding.apply {

            swipeRefresh.isRefreshing = false

            tvMsgAttent.setTag(R.id.tag_item, notice_all)
            val sumNum = initSumNum(notice_all)
            val activity = activity
            // The total badge is pushed only when the host is a MessageTabActivity; other hosts
            // show no total.
            if (activity is MessageTabActivity) {
                activity.setTabNum(sumNum)
            }

            tvMsgHapping.setMsgNumTabInfo("正在发生", notice_all?.follow_msg?.num?:0, R.mipmap.msg_happing, mOnMsgTabNumClickListener)

            val newFollowNum = notice_all?.new_follow?.num?:0
            val followIdeaNum = notice_all?.follow_idea_book?.num?:0
            // For example, 3 new follows plus 2 followed idea books show 5.
            tvMsgAttent.setMsgNumTabInfo("新增关注", newFollowNum+followIdeaNum, R.mipmap.msg_new_attent, mOnMsgTabNumClickListener)

            tvMsgCommentCalled.setMsgNumTabInfo("评论与@", (notice_all?.comment_at?.num ?: 0), R.mipmap.msg_comment, mOnMsgTabNumClickListener)
            tvMsgPraisePrivate.setMsgNumTabInfo("赞与收藏", (notice_all?.like_fav?.num ?: 0), R.mipmap.msg_like_praise, mOnMsgTabNumClickListener)

            vSystem.initMsgItem(notice_all?.sysmsg, onMsgItemClickListener)

            vNotify.initMsgItem(notice_all?.notice, onMsgItemClickListener)

            vPushChoiceness.initMsgItem(notice_all?.push_log, onMsgItemClickListener)
        }
    }

    /**
     * The total counts trade_msg, which has no tab here, and leaves out follow_msg and push_log.
     * For example, new_follow 2, comment_at 1 and trade_msg 4 give 7.
     */
    private fun initSumNum(bean: NoticeAllBean?): Int {
        var sum = 0
        if (bean == null) {
            return 0
        }
        sum += bean.new_follow?.num?:0
        sum += bean.follow_idea_book?.num?:0
        sum += bean.comment_at?.num?:0
        sum += bean.like_fav?.num?:0
        sum += bean.sysmsg?.num?:0
        sum += bean.notice?.num ?:0
        sum += bean.trade_msg?.num?:0
        return sum
    }

    private fun initView() {
        // The shimmer runs until the first success or failure calls hideSkeleton.
        viewBinding.shimmerLayout.shimmer.startShimmer()
        viewBinding.apply {
            swipeRefresh.setOnRefreshListener(this@MsgSumFragment)
            swipeRefresh.setColorSchemeResources(R.color.main_blue_color)

            vhTvRight.text = "设置"
            vhTvTitle.text = "消息"
            // 通知栏提示
            if (NotificationUtils.isNotificationEnabled(context)) {
                relaHeadNotify.root.visibility = View.GONE
            } else {
                relaHeadNotify.root.visibility = View.VISIBLE
                relaHeadNotify.root.setOnClickListener(onNotifyClickListener)
                relaHeadNotify.ivClose.setOnClickListener(onNotifyClickListener)
                relaHeadNotify.tvTitle.text = "打开推送通知，不错过重要装修消息"
                relaHeadNotify.tvOpen.text = "去开启"
            }
        }
    }

    companion object {
        /** Extra key of the notice type that RouterBase.toHomePage hands to the home screen. */
        const val TYPE_NOTICE = "notice_type"
        fun newInstance() = MsgSumFragment()
    }

    override fun onRefresh() {
        viewModel.getMsgListHead()
    }

    override fun onResume() {
        super.onResume()
        // The data reloads on every resume, so counts update after the user returns from a detail
        // page.
        onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewBinding.vhTvRight.setOnClickListener { SettingMsgActivity.LaunchActivity(view.context) }
        // Observation starts after initView, so the callbacks always find the views configured.
        bindViewModel()
    }
}
