/*
 * Reads the NoticeAllBean extra "info" and hands its sysmsg, notice and push_log groups to three
 * rows. All three rows share one click listener that chooses where to go from the clicked group's
 * type.
 */
package com.lorroro.m.ui.main.msg.message

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentMsgSysBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.entity.MsgMergeInfo
import com.lorroro.m.ui.main.model.entity.NoticeAllBean
import com.lorroro.mobile.utils.AppConstants

/**
 * 系统通知: the message tab's system entry (RouteNavigator.toSystemMerge hands over its NoticeAllBean as "info"),
 * one row for each notice group, which opens that group's list as the message summary's rows do.
 */
@Route(path = "/msg/systemMerge")
class SystemMergeActivity : BaseLifyCycleActivity() {

    /**
     * The row's R.id.tag_item tag must hold a MsgMergeInfo; a missing tag or one of another type
     * makes the cast throw.
     */
    private val onMsgItemClickListener = View.OnClickListener { v ->
        val msgMergeInfo = v.getTag(R.id.tag_item) as MsgMergeInfo
        // Types 1010 and 1020 open the system list only when redirectIfNotLoggedIn returns false;
        // type 11 opens the growth push page with no such check; any other type does nothing.
        when (msgMergeInfo.type) {
            "1010", "1020" -> if (!RouteNavigator.redirectIfNotLoggedIn()) {
                RouteNavigator.openSystemMsg("system_notice_page", msgMergeInfo.type, "")
            }
            "11" -> RouteNavigator.openWebPage("system_notice_page", AppConstants.getGrowthPushUrl())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = FragmentMsgSysBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // A missing extra leaves info null, so each row gets a null group.
        val info: NoticeAllBean? = intent.getParcelableExtra("info")
        viewBinding.viewHead.mainTitleText.text = "系统通知"
        viewBinding.viewHead.backIcon.setOnClickListener { finish() }
        viewBinding.vSystem.initMsgItem(info?.sysmsg, onMsgItemClickListener)
        viewBinding.vNotify.initMsgItem(info?.notice, onMsgItemClickListener)
        viewBinding.vPushChoiceness.initMsgItem(info?.push_log, onMsgItemClickListener)
    }
}
