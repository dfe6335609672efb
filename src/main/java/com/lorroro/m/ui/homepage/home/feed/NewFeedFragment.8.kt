package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.view.View
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FeedMockInfo
import com.entity.FeedSignetInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.PhotoDeedInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.QuestionInfoBean
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentFeedNew1Binding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import analysis.AnalysisReporter

class NewFeedFragment : BaseLazyFragment<FragmentFeedNew1Binding>(), ResearchViewAdapter1.ResearchRefreshListener {

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    companion object {
        fun newInstance(): NewFeedFragment {
            return NewFeedFragment()
        }
    }

    //点击评论区详情
    private fun openCommentDetailClickListener(it: NewFeedFragment, v: View) {
        it.getParamsTag(v)
        val vTag = v.getTag(R.id.tag_item)
        // v.tag, when present, must be a String. Only COMMENT_MORE_TAG counts as "more"; any other
        // tag, or no tag, reports "comment_box".
        if (v.tag != null) {
            val tag = v.tag as String
            if (TextUtils.equals(tag, AppConstants.COMMENT_MORE_TAG)) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentsMore()
            } else {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("comment_box")
            }
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly("comment_box")
        }

        // Each branch returns without navigating when its content object or user_info is null.
        // statSign is copied only when non-empty, and only into an existing fromAnalysisInfo;
        // otherwise the previous value stays.
        if (vTag is BannerArticle) {
            if (vTag.article_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.article_info.aid, "12")

        } else if (vTag is BlankInfo) {
            if (vTag.blank_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.blank_info.bid, "12")
        } else if (vTag is BannerGuide) {
            if (vTag.guide_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.guide_info.id, "13")
        } else if (vTag is PhotoListInfo) {
            if (vTag.photo_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }

            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }

            it.openCommentDetailCommentClick(vTag.counter, vTag.photo_info.id, "1")
        } else if (vTag is FeedSignetInfo) {
            if (vTag.signet_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.signet_info.id, "17")

        } else if (vTag is FeedMockInfo) {
            if (vTag.mock_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }
            it.openCommentDetailCommentClick(vTag.counter, vTag.mock_info.id, "18")

        } else if (vTag is Album) {
            if (vTag.album_info == null) {
                return
            }
            if (vTag.user_info == null) {
                return
            }

            if (!vTag.statSign.isNullOrEmpty()) {
                it.fromAnalysisInfo?.statSign = vTag.statSign
            }

            var albumId = ""
            vTag.album_info?.apply {
                albumId = album_id ?: ""
            }
            // counter must be non-null here. A null album_id becomes an empty id.
            it.openCommentDetailCommentClick(vTag.counter!!, albumId, "1")
        }
    }

    /**
     * Any positive comment count opens the comment list with the publish box. Zero opens the
     * publish page directly. sub is passed through unchanged to both.
     */
    private fun NewFeedFragment.openCommentDetailCommentClick(counter: PhotoDeedInfo, yourId: String, sub: String) {
        if (counter.comments > 0) { //有评论
            RouteNavigator.openCommentPublishWithComm("feed", yourId, false, sub, fromAnalysisInfo, null)
        } else { //没有评论
            RouteNavigator.openPublicComment("feed", yourId, "", sub, fromAnalysisInfo, "")
        }
    }

    //点击进入公共详情页
    private fun openMiddlePageListener(it: NewFeedFragment, v: View) {
        if (v.getTag(R.id.tag_item) == null) {
            return
        }

        if (v.getTag(R.id.tag_item) is PhotoListInfo) {
            // tag_id must hold an Int, and it must also be a valid index into image_list for the
            // tracking call below.
            val index = v.getTag(R.id.tag_id) as Int
            val info = v.getTag(R.id.tag_item) as PhotoListInfo? ?: return
            val userInfo = info.user_info
            // A nick is passed as watermark text only when is_watermarking is non-zero; zero gives
            // an empty string.
            val watermarking = if (userInfo.is_watermarking == 0) "" else userInfo.nick

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("transitional_page", info.photo_info.id, "0", "Feed")

            //跳转至集合详情
            it.openPicDetail(info, index, watermarking)
            if (TextUtils.equals(info.user_info.type, "2")) {
                EventTracker.logMessage.logText("Feed")
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentRelation("feed_pic", info.photo_info.image_list[index].pic_id, "pic", info.photo_info.id, "note")
        }
    }

    private fun openMockLinkListener(it: NewFeedFragment, v: View) {
        it.getParamsTag(v)
        // A missing or non-String tag_id gives an empty bid, which is still tracked.
        val bid = if (v.getTag(R.id.tag_id) != null && v.getTag(R.id.tag_id) is String) {
            v.getTag(R.id.tag_id) as String
        } else {
            ""
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", bid, "adsA")

        // A video tag takes precedence over a link. With neither, only the tracking call above
        // runs.
        if (v.getTag(R.id.tag_video) != null && v.getTag(R.id.tag_video) is ContentInfo) {
            val contentInfo = v.getTag(R.id.tag_video) as ContentInfo
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickVideoAdsPlay(bid)
            RouteNavigator.openQuickVideoListDefault("feed", contentInfo, it.fromAnalysisInfo)
        } else if (v.getTag(R.id.tag_item) != null && v.getTag(R.id.tag_item) is String) {
            val link = v.getTag(R.id.tag_item) as String? ?: return
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("feed_ads", bid, "8", link)

            LinkRouter.openLink(it.context, link, "feed", it.fromAnalysisInfo, null)
        }
    }

    //Feed内页, 点击打开详情
    private fun openPhotoDetailClickListener(it: NewFeedFragment, v: View) {
        it.getParamsTag(v)
        // tag_item must be a PhotoListInfo; any other value throws on the cast.
        val info = v.getTag(R.id.tag_item) as PhotoListInfo

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", info.photo_info.id, "0", "Feed")
        // The ad click is reported only for views carrying tag_ad.
        if (v.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLink(info.photo_info.id, null, "Feed")
        }
        RouteNavigator.openPhotoDetailStat(info.photo_info.id, info, false, "feed", it.fromAnalysisInfo, info.statSign)
        if (TextUtils.equals(info.user_info.type, "2")) {
            EventTracker.logMessage.logText("Feed")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", info.photo_info.id, "note")
    }

    private fun openPicDetail(photoListInfo: PhotoListInfo, index: Int, watermarking: String) {
        // requireActivity throws when the fragment is detached. A null fromAnalysisInfo is
        // replaced by a fresh empty one for both covers.
        val bottomCover = HHZImageBrowseBottomCommentCover(requireActivity() as BaseLifyCycleActivity, photoListInfo, fromAnalysisInfo
                ?: FromAnalysisInfo())
        val topCover = HHZImageBrowseTopCover(requireActivity() as BaseLifyCycleActivity, index, photoListInfo, fromAnalysisInfo
                ?: FromAnalysisInfo())
        // The list id is preferred. When it is null or empty, the photo id is used, which may
        // itself be null.
        var yourId = if (photoListInfo.id.isNullOrEmpty()) photoListInfo.photo_info?.id else photoListInfo.id
        val convert = ImageBrowseConfig().apply {
            this.topCover = topCover.viewBinding.root
            this.bottomCover = bottomCover.actionView
            isCanGroup = false
            showPosition = index
            imageBrowseListener = topCover

            val images = photoListInfo.photo_info?.image_list
            imageUrlList = ImageConvertUtils.buildImageEntities(photoListInfo.user_info?.uid, images, watermarking)
            analysis = ImageConvertUtils.buildAnalysisParam(photoListInfo.user_info?.uid, yourId, "feed", fromAnalysisInfo?.statSign)
        }

        HHZImageBrowseActivity.start(context, convert)
    }

    private fun openRecUserListener(v: View) {
        RouteNavigator.openRecommendUsers("feed", true, null, "")
    }

    private fun openSignetDesClickListener(it: NewFeedFragment, v: View) {
        if (v.getTag(R.id.tag_item) is FeedSignetInfo) {
            val info = v.getTag(R.id.tag_item) as FeedSignetInfo? ?: return
            // No link is opened when signet_info is null.
            if (info.signet_info == null) return
            LinkRouter.openLink(it.context, info.signet_info.link, "feed", it.fromAnalysisInfo, null)
        }
    }

    private fun openTalkDetailClickListener(it: NewFeedFragment, v: View) {
        if (v.getTag(R.id.tag_item) is QuestionInfoBean) {
            val questionInfoBean = v.getTag(R.id.tag_item) as QuestionInfoBean? ?: return
            // The topic is tracked and reported by its title, while navigation below uses its id.
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("feed_contents", questionInfoBean.title, "topic")

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", questionInfoBean.title, "63", "Feed")
            RouteNavigator.openTalkDetail("feed", questionInfoBean.id, questionInfoBean.title, null, it.fromAnalysisInfo)
        }
    }

    //Feed列表topic 点击踩事件
    private fun pushQuestionClickListener(it: NewFeedFragment, v: View) {
        val photoInfo = v.getTag(R.id.tag_topic) as PhotoInfo
        val location = IntArray(2)
        v.getLocationInWindow(location)
        // The dialog is placed at the bottom edge of v, in window coordinates minus the status
        // bar. For example, top 500, height 120 and status bar 60 give 560.
        val dislikeContentDialog = DialogUtil.getDislikeContentDialog(location[1] + v.height - DisplayUtils.getStatusBarHeight())
        dislikeContentDialog.isCancelable = true
        // The dialog is dismissed only after dislikeTopic is requested, and the dislike is
        // reported after that.
        dislikeContentDialog.setTalkDislike { _ ->
            it.getBehaviorViewModel().dislikeTopic(photoInfo.id, photoInfo.topic.title)
            dislikeContentDialog.dismiss()
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportFollowTopicDislike()
        }
        dislikeContentDialog.show(it.childFragmentManager, "dislike")

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickFollowTopic(photoInfo.id, "4")
    }

    private fun rollingItemClickListener(it: NewFeedFragment, v: View) {
        val itemBannerInfo = v.getTag(R.id.tag) as ItemBannerInfo? ?: return
        // tag_position must hold an Int.
        val position = v.getTag(R.id.tag_position) as Int

        // Each banner click builds its own FromAnalysisInfo from statType and the banner id,
        // leaving the fragment's instance untouched.
        val fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = itemBannerInfo.statType
            act_params.put("banner_id", itemBannerInfo.id)
        }

        AnalysisReporter.reportStat(itemBannerInfo.statSign)
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexStatSign("feed_contents", itemBannerInfo.id, "topic", position, itemBannerInfo.statSign)

        LinkRouter.openLink(it.context, itemBannerInfo.link, "feed", fromAnalysisInfo, null)
    }

    //轮播底下的off 更多
    private fun rollingMoreListener(it: NewFeedFragment, v: View) {
        // Missing id or link become empty strings, and openLink is still called with them.
        val cnt_id = v.getTag(R.id.tag_id) as String? ?: ""
        val link = v.getTag(R.id.tag_item) as String? ?: ""

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickRotate("-2", cnt_id)

        LinkRouter.openLink(it.context, link, "feed", null, null)
    }
}
