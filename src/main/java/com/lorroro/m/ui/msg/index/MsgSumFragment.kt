/*
 * Shows the message summary screen and keeps it in step with MessageViewModel. onViewCreated shows
 * the loading view, sets up swipe refresh and the notification banner, and registers the observer;
 * onResume then calls onRefresh, which asks the view model to load. Results reach initResponseData
 * through sumMsgLiveData, which fills each row, stops the spinner and passes the total count to a
 * MessageTabActivity host. Row clicks go either to mOnMsgTabNumClickListener, which branches on
 * view id, or to the shared MsgItemClickListener, which branches on the row's tagged type.
 */
package com.lorroro.m.ui.msg.index

import com.lorroro.lib.utils.FastClickUtils
import com.lorroro.m.router.RouteNavigator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.SumMsgEntity
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMsgSumBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity
import com.lorroro.m.utils.CollectDialogHelper
import com.lorroro.m.utils.DeviceUtils

/**
 * Registers itself as the swipe listener, so a pull-down and onResume both reload through
 * onRefresh.
 */
class MsgSumFragment : BaseFragment<FragmentMsgSumBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment and created on first use, which is in bindViewModel before any
     * onRefresh call.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    companion object {
        fun create(): MsgSumFragment {
            return MsgSumFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewBinding.vhTvRight.setOnClickListener(SettingClickListener(view))
        // The observer is in place before onResume triggers the first load, so the first result is
        // not missed.
        bindViewModel()
    }

    private fun bindViewModel() {
        // viewLifecycleOwner stops delivery once the fragment's view is destroyed, so viewBinding
        // is only touched while the view exists.
        viewModel.sumMsgLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<SumMsgEntity> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.swipeRefresh.isRefreshing = false
                // The retry button reruns the same load path as a swipe.
                viewBinding.loadingView.showError("刷新", View.OnClickListener { onRefresh() })
            }

            override fun onMessage(message: String) {
                ToastUtil.showToastText(viewBinding.root.context, message)
            }

            override fun onSuccess(value: SumMsgEntity) {
                initResponseData(value)
            }
        }))
    }

    private fun initResponseData(data: SumMsgEntity?) {
        // A null result returns early, leaving the loading view and the refresh spinner as they
        // are.
        if (data == null) {
            return
        }
        val head = data.notice_all
        viewBinding.loadingView.hide()
        viewBinding.swipeRefresh.isRefreshing = false
        // The ll_msg_attention branch below reads a NoticeAllBean from the clicked view's R.id.tag
        // to get the follow counts.
        viewBinding.vAttention.setTag(R.id.tag, head)
        val totalNum = initSumNum(head)

        // The total count is only passed on when the host activity is a MessageTabActivity; any
        // other host gets nothing.
        if (activity is MessageTabActivity) {
            (activity as MessageTabActivity).setTabNum(totalNum)
        }

        // 正在发生
        viewBinding.vFollow.setData("正在发生", head.follow_msg.num, R.drawable.fa_2, mOnMsgTabNumClickListener)

        // 新增关注
        val newAttentionNum = head.new_follow.num + head.follow_idea_book.num
        // Two counts make one row: new_follow 2 plus follow_idea_book 3 shows 5.
        viewBinding.vAttention.setData("新增关注", newAttentionNum, R.drawable.fa_5, mOnMsgTabNumClickListener)

        // 评论与@
        viewBinding.vComment.setData("评论与@", head.comment_at.num, R.drawable.fa_0, mOnMsgTabNumClickListener)

        // 赞与收藏
        viewBinding.vLike.setData("赞与收藏", head.like_fav.num, R.drawable.fa_3, mOnMsgTabNumClickListener)

        // 系统消息
        viewBinding.vSysmsg.setData(head.sysmsg, onMsgItemClickListener)

        // 公告
        viewBinding.vNotice.setData(head.notice, onMsgItemClickListener)

        // 交易消息
        viewBinding.vLogistics.setData(head.trade_msg, onMsgItemClickListener)

        // 推送服务
        viewBinding.vPushLog.setData(head.push_log, onMsgItemClickListener)

    }

    private fun initSumNum(head: SumMsgEntity.NoticeAllBean): Int {
        // Adds seven counts; follow_msg and push_log are not included. For example, a count of 1
        // in each of the seven gives 7.
        return head.new_follow.num + head.follow_idea_book.num + head.comment_at.num + head.like_fav.num + head.sysmsg.num + head.notice.num + head.trade_msg.num
    }

    private fun initView() {
        viewBinding.loadingView.showLoading()
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_color)
        viewBinding.vhTvRight.text = "设置"
        viewBinding.vhTvTitle.text = "消息"
        val haveConsult = JApplication.getInstance().currentUserCache.hasConsult()
        val showTips = JApplication.getInstance().currentUserCache.isShowTips()
        // vLogistics is shown only when both flags are false; if either is true, it is hidden.
        viewBinding.vLogistics.visibility = if (!showTips && !haveConsult) View.VISIBLE else View.GONE
        // This check runs once each time the view is created, so the banner does not change on
        // resume.
        if (DeviceUtils.isNotificationEnabled(context)) {
            viewBinding.relaHeadNotify.relaHeadNotify.visibility = View.GONE
            viewBinding.viewHead.visibility = View.GONE
        } else {
            viewBinding.viewHead.visibility = View.VISIBLE
            viewBinding.relaHeadNotify.relaHeadNotify.visibility = View.VISIBLE
            viewBinding.relaHeadNotify.relaHeadNotify.setOnClickListener(onNotifyClickListener)
            viewBinding.relaHeadNotify.ivClose.setOnClickListener(onNotifyClickListener)
            viewBinding.relaHeadNotify.tvTitle.text = "打开推送通知"
            viewBinding.relaHeadNotify.tvContent.text = "不错过任何一个家装妙计"
            viewBinding.relaHeadNotify.tvOpen.text = "立即打开"
        }
    }

    /**
     * Any click hides the banner. Any click other than the close icon also opens notification settings.
     */
    private var onNotifyClickListener = View.OnClickListener {
        viewBinding.relaHeadNotify.relaHeadNotify.visibility = View.GONE
        if (it != viewBinding.relaHeadNotify.ivClose) {
            CollectDialogHelper.openNotificationSettings(it.context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment reloads the summary.
        onRefresh()
    }

    override fun onRefresh() {
        // The result comes back through sumMsgLiveData, not as a return value.
        viewModel.loadMsgListHead()
    }

    /**
     * 消息点击事件
     */

    private val onMsgItemClickListener: View.OnClickListener = MsgItemClickListener

    /**
     * Branches on the clicked view's id; any id not listed is ignored.
     */
    private var mOnMsgTabNumClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ll_msg_attention -> {
                // This cast throws if the tag holds something other than a NoticeAllBean.
                val entity = it.getTag(R.id.tag) as SumMsgEntity.NoticeAllBean
                if (!FastClickUtils.isFastClick()) {
                    RouteNavigator.toNewAttent("message", 0, entity.new_follow.num, entity.follow_idea_book.num)
                    activity?.let { ac ->
                        EventTracker.trackPage(ac, this, "message", null, "message")
                    }
                }
            }
            R.id.ll_msg_say -> {
                if (!FastClickUtils.isFastClick()) {
                    Router.openSayMessages("message")
                }
            }
            R.id.ll_msg_praise -> {
                if (!FastClickUtils.isFastClick()) {
                    // The detail screen receives the code as a String, so the Int literal is
                    // converted first.
                    MergeDetailsActivity.LaunchActivity(it.context, 204.toString())
                    activity?.let { ac ->
                        EventTracker.trackPage(ac, this, "message", null, "message")
                    }
                }
            }
            R.id.ll_msg_new_content -> {
                if (!FastClickUtils.isFastClick()) {
                    MergeDetailsActivity.LaunchActivity(it.context, 203.toString())
                    activity?.let { ac ->
                        EventTracker.trackPage(ac, this, "message", null, "message")
                    }
                }
            }
        }
    }

}
