package com.lorroro.m.ui.homepage.home.feed

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.entity.ContentInfo
import com.entity.FeedSignetInfo
import com.entity.FeedSurvey
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.QuestionInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.utils.DialogUtils

class NewFeedFragment1 : BaseLazyFragment1(),
        ResearchViewAdapter1.ResearchItemListener {
    companion object Factory{
        fun newInstance():NewFeedFragment1{
            return NewFeedFragment1()
        }
    }

    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * 用户点击监听
     */
    private var userClickListener = View.OnClickListener { v ->
        getParamsTag(v)
        // Any tag under tag_object that is not an HZUserInfo makes the cast throw.
        if (v.getTag(R.id.tag_object) != null) {
            var userInfo = v.getTag(R.id.tag_object) as HZUserInfo?
            var tags = if (v.getTag(R.id.tag_tag) != null) v.getTag(R.id.tag_tag) as String? ?: "" else ""
            var position = v.getTag(R.id.tag_item) as String? ?: ""
            if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)){
                var uid = userInfo.uid
                // Only reached when the tagged user has a non-empty uid. Clicks on views without
                // one are ignored.
                ServiceLocator.get(ActionTracker::class.java).trackUserClick(uid, "Feed")
                ServiceLocator.get(AnalyticsService::class.java).trackOwnerClick(
                        "feed_owner",
                        uid, "user",
                        tags, position)

                // Suggested users get a fresh FromAnalysisInfo carrying their suggestsign.
                // Everyone else gets the fragment's fromAnalysisInfo, which may be null.
                if (v.getTag(R.id.tag_suggest) != null){
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.act_from = "Suggest_Feed"
                    fromAnalysisInfo.suggestsign = userInfo.suggestsign
                    RouterHelper.openUserCenter(uid, "feed", null, null, fromAnalysisInfo)
                }else{
                    RouterHelper.openUserCenter(uid, "feed", null, null, fromAnalysisInfo)
                }

                if (TextUtils.equals(userInfo.type, "2")) {
                    PageTracker.recordSource("Feed")
                }
            }
        }
    }

    private var pushQuestionClickListener = View.OnClickListener { v ->
        try {
            // Hard cast, so the view must carry a PhotoInfo under tag_photo_info. Otherwise the
            // click throws, because the try has no catch.
            val photoInfo = v.getTag(R.id.tag_photo_info) as PhotoInfo
            val location = IntArray(2)
            v.getLocationInWindow(location)
            // Offset of the view's bottom edge below the status bar, in window pixels. For
            // example, a window y of 500, a height of 120 and a 60-pixel status bar give 560.
            // context!! throws if the fragment is detached.
            val off = location[1] + v.height - DisplayUtils.getStatusBarHeight(context!!)
            val dialog: DislikeContentDialog = DialogUtils.createDislikeDialog(off)
            dialog.isCancelable = true
            dialog.setTalkDislike(View.OnClickListener { v ->
                    try {
                        // If behaviorViewModel is null, the dislike is skipped, but the dialog is
                        // still dismissed and the event still tracked. photoInfo.topic must be
                        // non-null here.
                        behaviorViewModel?.dislikeTalk(photoInfo.id, photoInfo.topic.id)
                        dialog.dismiss()
                        ServiceLocator.get(ActionTracker::class.java).trackDislikeTalk()
                    } finally {
                    }
                }
            )
            dialog.show(childFragmentManager, "dislike")
            ServiceLocator.get(ActionTracker::class.java).trackDislikeShow(photoInfo.id, "4")
        } finally {
        }
    }

    private var openRecUserListener = View.OnClickListener { }

    /**
     * 打开回答调查问题
     */
    private var openSurveyAnswerClickListener = View.OnClickListener { v ->
        var option = v.getTag(R.id.tag_object) as FeedSurvey.FeedSurveyOption?
        option?.let {
            // Tracking happens even when feedsViewModel is null and no answer is sent.
            ServiceLocator.get(ActionTracker::class.java).trackSurveyAnswer(it.question_id, it.id)
            feedsViewModel?.answerSurvey(it.question_id, it.id)
        }
    }
    /**
     * 切换标签
     */

    private var tagSwitchListener = object : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            // Reports the click to the GrowingIO agent before any handling, so it is recorded even
            // if the handler then throws.
            VdsAgent.onClick(this, v)
                try {
                    var photoInfo = v.getTag(R.id.tag_object) as PhotoInfo?

                    photoInfo?.let {
                        // Both the Int cast and the image_list index throw if the position tag is
                        // missing or out of range.
                        var position = v.getTag(R.id.tag_position) as Int
                        var picEntity = it.image_list[position]

                        ServiceLocator.get(ActionTracker::class.java).trackClick(
                           "feed_tagphoto",picEntity.pic_id, "0", "Feed")

                        // Tags are requested only while is_request_tag is unset for this photo.
                        if (!it.is_request_tag) {
                            imageDetailViewModel?.requestImageTags(it.id, it)
                        }
                    }
                } finally {
                }
        }
    }



    /**
     * 打开调查问题帮助
     */
    private var openSurveyHelpClickListener = object : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // A tag that is absent or null makes the click a no-op. A tag of any type
                    // other than FeedSurvey throws instead, and with no catch block the exception
                    // reaches the caller.
                    var option = v.getTag(R.id.tag_object) as FeedSurvey? ?: return
                    ServiceLocator.get(ActionTracker::class.java).trackSurveyHelp(option.question_id)
                    // Empty or null tips fall back to a fixed default text, so the dialog never
                    // shows a blank message.
                    var text: String = if (TextUtils.isEmpty(option.tips)) "你好" else option.tips

                    //显示帮助
                    var helpDialog: Dialog = AlertDialog.Builder(context!!, R.style.mydialog)
                            .setTitle(R.string.hint_help)
                            .setMessage(text)
                            .setPositiveButton("更新装修信息") { _, _ -> }
                            .setNegativeButton("不了") { _, _ -> }
                            .create()
                    // The dialog closes only through its buttons or back. Both button handlers are
                    // empty, so either button just dismisses it.
                    helpDialog.setCanceledOnTouchOutside(false)
                    helpDialog.show()
                }finally {

                }

        }
    }
    /**
     * 打开鉴定章描述
     */
    private var openSignetDesClickListener = object  : View.OnClickListener{

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    // The is check rejects null and other types, so the cast below cannot fail.
                    if (v.getTag(R.id.tag_object) is FeedSignetInfo) {
                        val feedSignetInfo: FeedSignetInfo? =
                            v.getTag(R.id.tag_object) as FeedSignetInfo?
                        if (feedSignetInfo?.signet_info != null) {
                            LinkRouter.openLink(
                                context,
                                feedSignetInfo.signet_info.link,
                                "feed",
                                fromAnalysisInfo,
                                null
                            )
                        }
                    }
                } finally {

                }
        }
    }

    /**
     * 打开鉴定章详情
     */
    private var openSignetDetailClickListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    if (v.getTag(R.id.tag_object) is FeedSignetInfo) {
                        val feedSignetInfo: FeedSignetInfo = v.getTag(R.id.tag_object) as FeedSignetInfo
                        if (feedSignetInfo.signet_info != null) {
                            //统计信息
                            ServiceLocator.get(AnalyticsService::class.java)
                                .trackContentClick("feed_contents", feedSignetInfo.signet_info.id, "badge")
                            ServiceLocator.get(ActionTracker::class.java).trackClick(
                                "detail_page", feedSignetInfo.signet_info.id, "7", "Feed")
                            RouterHelper.openSignetDetail("feed", feedSignetInfo, feedSignetInfo.signet_info.id, fromAnalysisInfo)
                        }
                    }
                } finally {

                }
        }
    }
    /**
     * 打开话题详情
     */
    private var openTalkDetailClickListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    if (v.getTag(R.id.tag_object) is QuestionInfoBean) {
                        val infoBean: QuestionInfoBean? = v.getTag(R.id.tag_object) as QuestionInfoBean?
                        if (infoBean != null) {
                            //统计信息
                            ServiceLocator.get(AnalyticsService::class.java)
                                .trackContentClick("feed_contents", infoBean.id, "topic")
                            ServiceLocator.get(ActionTracker::class.java).trackClick(
                                "detail_page", infoBean.id, "63", "Feed")
                            RouterHelper.openTopicDetail("feed", infoBean.id, null, fromAnalysisInfo)
                        }
                    }
                } finally {

                }
        }
    }

    /**
     * 打开模拟广告链接
     */
    private var openMockLinkListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    getParamsTag(v)
                    // Falls back to an empty string when the tag is absent or not a String, so
                    // tracking always gets a non-null value.
                    var feedTag = if (v.getTag(R.id.tag_tag) != null && v.getTag(R.id.tag_tag) is String) v.getTag(R.id.tag_tag) as String else ""
                    ServiceLocator.get(AnalyticsService::class.java).trackContentClick("feed_contents", feedTag, "adsA")
                    // ContentInfo takes precedence over a URL string. If neither is tagged, only
                    // the content-click event is sent.
                    if (v.getTag(R.id.tag_content) != null && v.getTag(R.id.tag_content) is ContentInfo) {
                        var contentInfo = v.getTag(R.id.tag_content) as ContentInfo
                        ServiceLocator.get(ActionTracker::class.java).trackMockLinkClick(feedTag)
                        RouterHelper.openContent("feed", contentInfo, fromAnalysisInfo)
                    } else if (v.getTag(R.id.tag_object) != null && v.getTag(R.id.tag_object) is String) {
                        val url: String? = v.getTag(R.id.tag_object) as String?
                        if (url != null) {
                            ServiceLocator.get(ActionTracker::class.java).trackAdClick("feed_ads",
                                    feedTag,
                                    "8", url)
                            LinkRouter.openLink(context, url, "feed", fromAnalysisInfo, null)
                        }
                    }
                } finally {
                }
        }
    }

    /**
     * 点击显示所有文本
     */
    private var  seeMoreTextListener = object : View.OnClickListener{
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
                try {
                    getParamsTag(v)
                    if (v.getTag(R.id.tag_object) is PhotoListInfo) {
                        var photoListInfo = v.getTag(R.id.tag_object) as PhotoListInfo
                        // Must be the item's adapter position. A missing tag throws on the Int
                        // cast.
                        var position = v.getTag(R.id.tag_position) as Int
                        // A collapsed item expands in place. Passing a non-null payload lets the
                        // adapter do a partial rebind instead of a full one. An expanded item
                        // opens the photo detail, reusing the same view and its tags.
                        if (photoListInfo.photo_info.isCollaps) {
                            photoListInfo.photo_info.isShowAllText = true
                            getFeedsAdapter().notifyItemChanged(position, Any())
                            imageDetailViewModel?.markTextExpanded(photoListInfo.photo_info.id)
                        }else{
                            openPhotoDetailClickListener.onClick(v)
                        }
                    }
                } finally {
                }
        }
    }


    interface PublishStateListener {
        fun onFeedIdRefresh()
        fun onBackgroundPublishCountChange(count: Int)
    }


}
