package com.lorroro.m.ui.homepage.home.feed

import cn.jzvd.JZUtils
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.widget.TextView

import butterknife.OnClick
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.publish.video.file.VideoAutoPlayHelper
import com.lorroro.m.utils.LoadNoteListTagHelper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper

class NewFeedFragment1 : BaseLazyFragment1(), ResearchViewAdapter1.ResearchItemListener {

    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    private var onNewestFeedIdRefreshListener: NewestFeedIdRefreshListener? = null
    lateinit var feedsAdapter: NewFeedsAdapter
    private lateinit var loadMorePageHelper: LoadMorePageHelper<String>
    private var loadNoteListTagHelper: LoadNoteListTagHelper? = null
    private var feedsList: ArrayList<ContentInfo> = arrayListOf()
    private val tagList = ArrayList<String>()
    private var newFeedCount = 0
    private var startId = ""
    private var isRefreshing = false
    private var openRecUserListener: View.OnClickListener = View.OnClickListener { RouterHelper.openFindPage() }

    private fun closeCollectDilog() {
        DialogUtils.dismissCollectDialog(childFragmentManager)
    }

    private fun initTagList(feedsList: List<ContentInfo>?) {
        if (feedsList != null && feedsList.isNotEmpty()) {
            val len = feedsList.size
            for (i in 0 until len) {
                if (feedsList[i].type == 1020) {
                    // Type 1020 items need a non-null tag_list_holder; it is rebuilt with every
                    // tag unselected.
                    feedsList[i].tag_list_holder!!.clear()
                    tagList.clear()
                    for (s in feedsList[i].tags_list) {
                        feedsList[i].tag_list_holder!!.add(Pair(s, false))
                    }
                }
            }
        }
    }

    /**
     * index1说明在当前位
     */
    private fun mergeList(feedsAdvList: ArrayList<ContentInfo>) {
        // Sorting by ascending index lets each insert land at its final 1-based position. Example:
        // a 5-item list with indexes 4 and 2 goes in as 2 (position 1, size 6), then 4 (position
        // 3).
        feedsAdvList.sortWith(Comparator { first, second -> first.index - second.index })
        val len = feedsAdvList.size
        for (i in 0 until len) {
            val contentInfo = feedsAdvList[i]
            var pos = contentInfo.index - 1
            // 列表长度不足时跳过插入
            if (feedsList.size > pos) {
                // An index of 0 or below is clamped to the head.
                if (pos < 0) {
                    pos = 0
                }
                feedsList.add(pos, contentInfo)
            }
        }
    }

    private fun setFeedData(feed: Feed) {
        this.onNewestFeedIdRefreshListener?.onFeedIdRefresh()
        view!!.findViewById<HHZLoadingView>(R.id.loadingView)?.hideLoading()
        isRefreshing = false
        // With any follow_list or content_list entries, the dynamic feed, paging and empty view
        // are all skipped for this response.
        if ((feed.follow_list?.size ?: 0) > 0) {
            addRecUserInfoList(feed)
        } else if ((feed.content_list?.size ?: 0) > 0) {
            addRecUserInfoList(feed)
        } else {
            // A missing dynamic block counts as is_over 1, the same default used for paging below.
            feedsAdapter.setDynamicStatus(feed.have_dynamic, feed.dynamic?.is_over ?: 1)
            // An empty startId marks the first page: only then is the list rebuilt and the inserts
            // merged in.
            if (TextUtils.equals(startId, "")) {
                feedsList.clear()
                // 遍历中将标签转化成pair
                initTagList(feed.dynamic.dynamic_list)
                initTagList(feed.insert_list)
                feedsList.addAll(feed.dynamic.dynamic_list)
                mergeList(feed.insert_list)
            }

            // startId only advances when something is shown; otherwise it stays empty, so the next
            // load is treated as a first page again.
            if (feedsList.size > 0) {
                startId = feed.dynamic.start_id
            } else {
                val headerText = "云栖屋有很多有趣的人值得你去关注，来这里看看吧"
                val ssb = SpannableString(headerText)
                // The span colours characters 18 and 19 of headerText, so editing the text means
                // moving these offsets.
                ssb.setSpan(ForegroundColorSpan(context?.resources?.getColor(2131099970) ?: Color.parseColor("#2db7b5")), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view!!.findViewById<HHZLoadingView>(R.id.loadingView)!!.showEmpty(2131689564, ssb, openRecUserListener)
            }
            loadMorePageHelper.onLoadFinish(feed.dynamic?.is_over ?: 1, this.startId)
            loadNoteListTagHelper?.onDataLoaded()
        }

        feedsAdapter.notifyDataSetChanged()
    }

    private fun showNewFeedCount() {
        if (newFeedCount > 0) {
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.VISIBLE)
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.text = "有 " + newFeedCount + " 条新动态"
            // Runs 2000 ms later on the current thread's looper; view may be gone by then, hence
            // the safe call.
            Handler().postDelayed({
                view?.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.GONE)
            }, 2000)
        } else {
            view!!.findViewById<TextView>(R.id.tvNewFeedCount)?.setVisibility(View.GONE)
        }
    }

    fun getParamsTag(view: View){
        val uid=view.getTag(R.id.tv_uid) as String? ?: ""
        // Cleared on every call so params from an earlier click don't leak. fromAnalysisInfo must
        // be set in onCreate first.
        fromAnalysisInfo!!.act_params.clear()
        if (!TextUtils.isEmpty(uid)) {
            fromAnalysisInfo!!.act_params["uid"] = uid
        }

        if (view.getTag(R.id.tv_avatar) != null) {
            fromAnalysisInfo!!.act_params["content"] = "ads"
        }
        if (view.getTag(R.id.tv_title) != null) {
            val ad = view.getTag(R.id.tv_title) as PhotoInfo
            fromAnalysisInfo!!.act_params["topic_id"] = ad.id
        }
        if (view.getTag(R.id.tv_follow) != null) {
            fromAnalysisInfo!!.act_params["follow"] = "0"
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The listener is set only when the host implements it, and dropped in onDetach.
        if (activity is NewestFeedIdRefreshListener)
        this.onNewestFeedIdRefreshListener = activity
    }

    @OnClick(R.id.tvFind)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvFind->{
                RouterHelper.openFindPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo?.act_from = "Feed"

        bindViewModel()
    }


    override fun onDestroy() {
        if (videoAutoPlayHelper != null) videoAutoPlayHelper?.release()

        if (context != null) {
            JZUtils.clearSavedProgress(context, null)
        }

        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        this.onNewestFeedIdRefreshListener = null
    }

    interface NewestFeedIdRefreshListener {
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(count: Int)
    }
    companion object {

        fun newInstance(): NewFeedFragment1 = NewFeedFragment1()
    }
}
