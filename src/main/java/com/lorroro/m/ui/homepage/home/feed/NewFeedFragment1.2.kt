package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils
import android.view.View
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FeedMockInfo
import com.entity.FeedSignetInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.action.ActionTracker
import com.lorroro.m.action.ServiceLocator
import com.lorroro.m.base.BaseLazyFragment1
import com.lorroro.m.event.AnalyticsService
import com.lorroro.m.event.EventCenter
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.common.listener.LikePhotoListener
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.utils.EditMyNoteHelper

/**
 * 首页 Feed 列表。
 */
class NewFeedFragment1 : BaseLazyFragment1(),
    ResearchViewAdapter1.ResearchItemListener {

    interface FeedStateListener {
        fun onBackgroundPublishCountChange(count: Int)

        fun onFeedIdRefresh()
    }

    companion object {
        fun newInstance(): NewFeedFragment1 = NewFeedFragment1()
    }

    private var editMyNoteHelper: EditMyNoteHelper? = null

    /**
     * One analytics context is passed to every like and route call in this fragment, so a change
     * made by one listener is seen by the others.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private val likePhotoClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)

            // Dispatch goes by the class of the trackTag. A tag of any other class, or a null
            // inner info object, makes the click do nothing.
            val trackTag = v.getTag(R.id.trackTag)

            if (trackTag is PhotoListInfo) {
                val photoInfo = trackTag.photo_info

                // An is_liked of 0 means not yet liked, and any other value cancels. Only new
                // likes go to analytics, not cancels. The first argument is the content type code:
                // 1 note, 7 badge, 2 article, 5 blank, 3 guide, 8 adsA, each matching the label
                // given to reportLike.
                if (photoInfo.is_liked == 0) {
                    //点赞
                    EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", photoInfo.id, "note")
                    behaviorViewModel?.like("1", photoInfo.id, "", fromAnalysisInfo)
                } else {
                    //取消点赞
                    behaviorViewModel?.cancelLike("1", photoInfo.id, "", fromAnalysisInfo)
                }
            } else if (trackTag is FeedSignetInfo) {
                val signetInfo = trackTag.signet_info
                if (signetInfo != null) {
                    if (signetInfo.is_liked == 0) {
                        //点赞
                        EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", signetInfo.id, "badge")
                        behaviorViewModel?.like("7", signetInfo.id, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.cancelLike("7", signetInfo.id, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BannerArticle) {
                if (trackTag.article_info != null) {
                    if (trackTag.article_info.is_liked == 0) {
                        //点赞
                        EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", trackTag.article_info.aid, "article")
                        behaviorViewModel?.like("2", trackTag.article_info.aid, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.cancelLike("2", trackTag.article_info.aid, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BlankInfo) {
                if (trackTag.blank_info != null) {
                    if (trackTag.blank_info.is_liked == 0) {
                        //点赞
                        EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", trackTag.blank_info.bid, "blank")
                        behaviorViewModel?.like("5", trackTag.blank_info.bid, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.cancelLike("5", trackTag.blank_info.bid, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is BannerGuide) {
                if (trackTag.guide_info != null) {
                    if (trackTag.guide_info.is_liked == 0) {
                        //点赞
                        EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", trackTag.guide_info.id, "guide")
                        behaviorViewModel?.like("3", trackTag.guide_info.id, "", fromAnalysisInfo)
                    } else {
                        //取消点赞
                        behaviorViewModel?.cancelLike("3", trackTag.guide_info.id, "", fromAnalysisInfo)
                    }
                }
            } else if (trackTag is FeedMockInfo) {
                if (trackTag.mock_info != null) {
                    if (trackTag.mock_info.is_liked == 0) {
                        // 点赞
                        EventCenter.get(AnalyticsService::class.java).reportLike("feed_like", trackTag.mock_info.id, "adsA")
                        behaviorViewModel?.like("8", trackTag.mock_info.id, "", fromAnalysisInfo)
                    } else {
                        // 取消点赞
                        behaviorViewModel?.cancelLike("8", trackTag.mock_info.id, "", fromAnalysisInfo)
                    }
                }
            }
        }
    }

    private var onLikePhotoListener: LikePhotoListener = object : LikePhotoListener {
        override fun onLikePhoto(v: View) {
            getParamsTag(v)


            // fromAnalysisInfo is shared by every listener here, so the double-click marker is set
            // only around this like call; the !! means it must already be non-null when a double
            // tap arrives.
            fromAnalysisInfo!!.clickType = "double_click"

            val tag = v.getTag(R.id.trackTag) as PhotoListInfo
            if (tag.photo_info == null) return

            // A double tap only ever likes; an already liked note stays liked and nothing is sent.
            if (tag.photo_info.is_liked == 0) {
                //点赞
                behaviorViewModel?.like("1", tag.photo_info.id, "", fromAnalysisInfo)
            }

            // Clearing the marker keeps later single-tap likes and page opens from being reported
            // as double clicks.
            fromAnalysisInfo!!.clickType = ""
        }
    }

    private val openPhotoDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)

            val photoListInfo = v.getTag(R.id.trackTag) as PhotoListInfo

            //笔记
            ServiceLocator.get(ActionTracker::class.java).reportPageClick("detail_page", photoListInfo.photo_info.id, "0", "Feed")

            // Only the presence of this tag matters. When it is set, the open is also reported as
            // a note ad click.
            if (v.getTag(R.id.tag_auto_detail_page) != null) {
                ServiceLocator.get(ActionTracker::class.java).reportNoteAdClick(photoListInfo.photo_info.id, null, "Feed")
            }

            RouterHelper.openPhotoDetail(photoListInfo.photo_info.id, photoListInfo, false, "feed", fromAnalysisInfo)

            // TextUtils.equals is null-safe, so a missing type just skips recording the Feed
            // origin.
            if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
                PageTracker.pageRecorder.recordFrom("Feed")
            }

            EventCenter.get(AnalyticsService::class.java).reportFeedContentClick("feed_contents", photoListInfo.photo_info.id, "note")
        }
    }

    private val openArticleDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)
            val bannerArticle = v.getTag(R.id.trackTag)
            if (bannerArticle is BannerArticle) {
                if (bannerArticle.article_info != null) {

                    //文章
                    ServiceLocator.get(ActionTracker::class.java).reportPageClick("detail_page", bannerArticle.article_info.aid, "1", "Feed")

                    if (v.getTag(R.id.tag_auto_detail_page) != null) {
                        // Ad clicks use code 2 for articles and 5 for blanks. Guides have no ad
                        // report, and their detail click uses code 2, which is the article code in
                        // the ad report.
                        ServiceLocator.get(ActionTracker::class.java).reportAdClick("suggest_ads", bannerArticle.article_info.aid, "2", "")
                    }

                    EventCenter.get(AnalyticsService::class.java).reportFeedContentClick("feed_contents", bannerArticle.article_info.aid, "article")

                    RouterHelper.openArticleDetail("feed", null, bannerArticle.article_info.aid, fromAnalysisInfo, false)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.pageRecorder.recordFrom("Feed")
                    }
                }
            } else if (bannerArticle is BannerGuide) {
                if (bannerArticle.guide_info != null) {
                    EventCenter.get(AnalyticsService::class.java).reportFeedContentClick("feed_contents", bannerArticle.guide_info.id, "guide")

                    //攻略
                    ServiceLocator.get(ActionTracker::class.java).reportPageClick("detail_page", bannerArticle.guide_info.id, "2", "Feed")

                    RouterHelper.openGuideDetail("feed", bannerArticle.guide_info.id, fromAnalysisInfo)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.pageRecorder.recordFrom("Feed")
                    }
                }
            } else if (bannerArticle is BlankInfo) {
                if (bannerArticle.blank_info != null) {
                    ServiceLocator.get(ActionTracker::class.java).reportPageClick("detail_page", bannerArticle.blank_info.bid, "5", "Feed")

                    if (v.getTag(R.id.tag_auto_detail_page) != null) {
                        ServiceLocator.get(ActionTracker::class.java).reportAdClick("suggest_ads", bannerArticle.blank_info.bid, "5", "")
                    }

                    EventCenter.get(AnalyticsService::class.java).reportFeedContentClick("feed_contents", bannerArticle.blank_info.bid, "blank")

                    RouterHelper.openBlankDetail("feed", bannerArticle.blank_info.bid, false, fromAnalysisInfo)

                    if (TextUtils.equals(bannerArticle.user_info.type, "2")) {
                        PageTracker.pageRecorder.recordFrom("Feed")
                    }
                }
            }
        }
    }

    /**
     * 打开中间页
     */
    private val openMiddlePageListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Only photo cards open the middle page; any other tag is ignored.
            if (v.getTag(R.id.trackTag) != null) {
                if (v.getTag(R.id.trackTag) is PhotoListInfo) {

                    // The same position selects the picture in image_list below, so it must lie
                    // inside that list or the analytics call throws after the page has already
                    // been opened.
                    val position = v.getTag(R.id.tag_position) as Int
                    val photoListInfo = v.getTag(R.id.trackTag) as PhotoListInfo?

                    if (photoListInfo != null) {
                        // The nick becomes the logo title only when is_watermarking is not 0;
                        // otherwise an empty title is passed.
                        val logoTitle = if (photoListInfo.user_info.is_watermarking == 0) "" else photoListInfo.user_info.nick
                        ServiceLocator.get(ActionTracker::class.java).reportPageClick("transitional_page", photoListInfo.photo_info.id, "0", "Feed")

                        RouterHelper.openPhotoMiddlePage("feed", photoListInfo, fromAnalysisInfo, position, logoTitle)

                        if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
                            PageTracker.pageRecorder.recordFrom("Feed")
                        }
                        EventCenter.get(AnalyticsService::class.java).reportPicClick("feed_pic", photoListInfo.photo_info.image_list[position].pic_id, "pic", photoListInfo.photo_info.id, "note")
                    }
                }
            }
        }
    }

    private val openCommentDetailClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            getParamsTag(v)
            val object2 = v.getTag(R.id.trackTag)

            // When the plain view tag is set it must be a String, or the cast throws.
            // "from_comment_more" marks the more-comments entry, and any other value or no tag
            // counts as a comment box click.
            val commentClick: String?
            if (v.getTag() != null) {
                commentClick = v.getTag() as String
                if (TextUtils.equals(commentClick, "from_comment_more")) {
                    ServiceLocator.get(ActionTracker::class.java).reportCommentMoreClick()
                } else {
                    //评论框
                    ServiceLocator.get(ActionTracker::class.java).reportNodeClick("comment_box")
                }
            } else {
                //评论框
                ServiceLocator.get(ActionTracker::class.java).reportNodeClick("comment_box")
            }

            // Comment detail uses its own codes, which differ from the like codes: 12 for both
            // article and blank, 13 guide, 11 note, 17 badge, 18 adsA. user_info must be present
            // even though only the id is passed on.
            if (object2 is BannerArticle) {
                if (object2.article_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.article_info.aid, false, "12",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is BlankInfo) {
                if (object2.blank_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.blank_info.bid, false, "12",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is BannerGuide) {
                if (object2.guide_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.guide_info.id, false, "13",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is PhotoListInfo) {
                if (object2.photo_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.photo_info.id, false, "11",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is FeedSignetInfo) {
                if (object2.signet_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.signet_info.id, false, "17",
                            fromAnalysisInfo, null)
                }
            } else if (object2 is FeedMockInfo) {
                if (object2.mock_info != null && object2.user_info != null) {
                    RouterHelper.openCommentDetail("feed", object2.mock_info.id, false, "18",
                            fromAnalysisInfo, null)
                }
            }
        }
    }

    private val onMoreClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The trackTag must be a ContentInfo or the cast throws. Only type 0 shows the action
            // menu, and nothing happens while editMyNoteHelper is null.
            val contentInfo = v.getTag(R.id.trackTag) as ContentInfo
            if (contentInfo.type == 0) {
                editMyNoteHelper?.showMoreActions(this@NewFeedFragment1, contentInfo.photo, "feed")
            }
        }
    }

}
