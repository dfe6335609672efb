/*
 * Backs the note detail page: it loads a note's comments and recommendation pages through
 * NoteDetailRepository and posts the results, or any failure, to LiveData the page observes. Most
 * other methods are handlers the page calls with its own views, adapter and row list
 * (mPhotoInfos). They build the share board, route clicks to other pages, send analytics, and
 * apply like or favorite results to the page's own note or to the matching row before refreshing
 * it. The caller owns the row list and adapter, and this class edits them in place. Recommendation
 * cards reach that list through insertRecommendCards, whose recommendType 1 pass must run before
 * later passes can place cards parked for lack of rows.
 */
package com.lorroro.m.ui.photo.note.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.BannerArticleInfo
import com.entity.CommentInfo
import com.entity.ContentInfo
import com.entity.FeedRecommendList
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.NoteBottomInfoEntity
import com.entity.NoteTagEntity
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.entity.UserDiaryBook
import com.entity.WaterFallIdeaBookInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.photo.note.NoteDetailFragment
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity
import com.lorroro.m.ui.photo.note.adapter.NoteDetailAdapter
import com.lorroro.m.ui.photo.note.repository.NoteDetailRepository
import com.lorroro.m.ui.photo.note.viewholder.NoteHeadViewHolder
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.getPicUrlById
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.ServerTimeUtils
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.ui.photo.note.NoOpDismissListener
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.lorroro.vmmapping.ModelCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analysis.AnalysisReporter
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps no view or adapter of its own; every view, adapter and row list arrives as an argument on
 * each call, so nothing here outlives the screen that passed it.
 */
class NoteDetailViewModel(app: Application) : BaseAndroidViewModel(app) {

    /**
     * Built on first use, which is the first comment or recommendation load.
     */
    private val repository: NoteDetailRepository by lazy { NoteDetailRepository() }

    /**
     * Receives the delay given to startCountingTime once that delay has passed.
     */
    val refreshLiveData = MutableLiveData<Any>()

    /**
     * Carries the page number that was requested alongside the response, so the observer can tell
     * a first page from an appended one.
     */
    val recommendLiveData = MutableLiveData<Pair<ApiModel<FeedRecommendList>, Int>>()

    /**
     * Shared by both loaders, so an observer cannot tell whether the comment or the recommendation
     * request failed.
     */
    val errorLiveData = MutableLiveData<Throwable>()

    val commentsLiveData = MutableLiveData<ApiModel<ApiList<CommentInfo>>>()

    // The single-row note page's signals between its activity and fragment: the idea-book result
    // closes the collect dialog, an edited note comes back (null: reload it), a collect succeeded,
    // the note's header is in view (the activity handles screenshots only then).
    private val closeCollect = MutableLiveData<Any?>()
    private val collectSuccess = MutableLiveData<Any?>()
    private val notePhotoInfo = MutableLiveData<com.entity.PhotoInfo?>()
    private val enableScreenShot = MutableLiveData<Boolean>()

    /**
     * The accessors come in pairs that return the same LiveData object: closeCollect and
     * addToIdeaBook share one, photoInfo and refreshNote share one, and enableScreenShot and
     * headerVisibility share one. A value posted through either name reaches observers of both.
     */
    fun closeCollectLiveData() = closeCollect
    fun addToIdeaBookLiveData() = closeCollect
    fun collectSuccessLiveData() = collectSuccess
    fun photoInfoLiveData() = notePhotoInfo
    fun refreshNoteLiveData() = notePhotoInfo
    fun enableScreenShotLiveData() = enableScreenShot
    fun headerVisibility() = enableScreenShot

    /**
     * Copies each row's contentInfo in order and keeps nulls, so index i in the result is row i of
     * mPhotoInfos; the BehaviorActionHelper fallbacks below rely on that alignment.
     */
    private fun toContentInfoList(dataList: ArrayList<NoteBottomInfoEntity>): ArrayList<ContentInfo?> {
        val contentInfos = ArrayList<ContentInfo?>()
        for (data in dataList) {
            contentInfos.add(data.contentInfo)
        }
        return contentInfos
    }

    /**
     * Opens the share board with analytics attached; photoInfo must be non-null, or the `!!`
     * throws before anything is shown. The extra operations are built as two parallel lists (label
     * and icon at the same index), and onMoreMenuItemClick later switches on these same drawable
     * ids.
     */
    fun showPhotoShareDialog(v: View, headerViewHolder: NoteHeadViewHolder?, fromAnalysisInfo: FromAnalysisInfo?, photoInfo: PhotoListInfo?, photoId: String, childFragmentManager: FragmentManager, onOtherOperationClickListener: View.OnClickListener) {
            val ana = ShareInfoWithAna()
            ana.event = "photodetail_tops_share"
            ana.type = "note"
            ana.value = photoId
            ana.shareInfo = photoInfo!!.share_info
            ana.fromAnalysisInfo = fromAnalysisInfo

            // topicId is filled from the topic's title, and only when a topic exists and its title
            // is not empty.
            if (photoInfo.photo_info.topic != null && !TextUtils.isEmpty(photoInfo.photo_info.topic.title)){
                ana.topicId = photoInfo.photo_info.topic.title
            }

            // With a header holder, the share carries the id and url of the image currently
            // visible in it; without one, or when no image is visible, both stay unset.
            if (headerViewHolder != null){
                val picEntity = headerViewHolder.getVisibleImage(photoInfo)
                if (picEntity != null) {
                    ana.picId = picEntity.pic_id
                    ana.picUrl = picEntity.pic_url
                }
            }

            val operationIcons = java.util.ArrayList<Int>()
            val operationTexts = java.util.ArrayList<String>()

            // The original-picture entry appears only when the note has at least one image. The
            // owner then gets edit and delete, while anyone else gets report, so the board shows
            // two or three operations.
            if (photoInfo.photo_info.image_list != null && photoInfo.photo_info.image_list.size > 0){
                operationTexts.add(v.context.resources.getString(R.string.image_original_pic))
                operationIcons.add(R.drawable.ic_share_eyescan)
            }

            if (isCurrentUser(photoInfo.user_info.uid)) {
                operationTexts.add(v.context.resources.getString(R.string.image_edit_pic))
                operationIcons.add(R.drawable.ic_share_edit)

                operationTexts.add(v.context.resources.getString(R.string.image_delete_pic))
                operationIcons.add(R.drawable.ic_share_delete)
            }else{
                operationTexts.add(v.context.resources.getString(R.string.image_report))
                operationIcons.add(R.drawable.ic_share_report)
            }

            val dialog = ShareBoardDialog.newInstance(ana, operationTexts, operationIcons, false, false)
            dialog.onOperationClickListener = onOtherOperationClickListener
            dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    /**
     * The note comes from the view's R.id.tag_keyword tag; the cast throws if that tag is missing
     * or holds another type. The route gets empty strings for its three middle arguments and only
     * the analysis info, with act_from "PhotoDetail" and aid set to the note id.
     */
    fun openUserHome(v: View) {
        val planInfo = FromAnalysisInfo()
        val photoListInfo = v.getTag(R.id.tag_keyword) as PhotoListInfo
        ApiProxyFactory.getProxy<GioApi>(GioApi::class.java).logPhotoDetailMainOwner(photoListInfo.user_info.uid, "user")

        planInfo.act_from = "PhotoDetail"
        planInfo.act_params["aid"] = photoListInfo.photo_info.id

        RouteNavigator.toUserCenter(photoListInfo.user_info.uid, "", "", "", planInfo)
    }

    /**
     * Returns without navigating when no note is loaded, even though the note itself is not
     * otherwise read here.
     */
    fun openCommentPage(photoListInfo: PhotoListInfo?, isLiked: Boolean, statsign: String, photoId: String) {
        if (photoListInfo == null) return
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = fromAnalysisInfo.act_from + "PhotoDetail"
        fromAnalysisInfo.act_params.putAll(fromAnalysisInfo.act_params)
        fromAnalysisInfo.act_params["aid"] = photoId
        // statSign is copied only when non-empty, so a blank one leaves the field at its default.
        if (!TextUtils.isEmpty(statsign)) {
            fromAnalysisInfo.statSign = statsign
        }
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("comment_paging")

        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailTopsComment(photoId, "note")
        RouteNavigator.toCommentPublish("photoDetail", photoId, isLiked, "11", fromAnalysisInfo, null)
    }

    /**
     * The context must be a PhotoDetailsActivity, because the covers are built on it; any other
     * context throws ClassCastException. The top cover is both the browser's top view and its
     * listener, and grouping is turned off.
     */
    fun showImageBrowse(context: Context, photoInfo: PhotoListInfo?, position: Int, fromSign: String?, fromAnalysisInfo: FromAnalysisInfo) {
        val activity = context as PhotoDetailsActivity
        val bottomCover = HHZImageBrowseBottomCommentCover(activity, photoInfo, fromAnalysisInfo)
        val topCover = HHZImageBrowseTopCover(activity, position, photoInfo, fromAnalysisInfo)
        
        // Get photoId for analysis
        val photoId = photoInfo?.id?.takeIf { it.isNotEmpty() } ?: photoInfo?.photo_info?.id
        
        // Build ImageBrowseConfig
        val config = ImageBrowseConfig()
        config.topCover = topCover.viewBinding.root
        config.bottomCover = bottomCover.actionView
        config.canGroup = false
        config.showPosition = position
        config.imageBrowseListener = topCover
        config.imageUrlList = ImageConvertUtils.buildImageEntities(
            photoInfo?.user_info?.uid,
            photoInfo?.photo_info?.image_list,
            fromSign
        )
        config.analysis = ImageConvertUtils.buildAnalysisParam(
            photoInfo?.user_info?.uid,
            photoId,
            "photo",
            fromAnalysisInfo.statSign
        )
        
        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailMainPic(photoId, "pic")
        HHZImageBrowseActivity.launch(context, config)
    }

    /**
     * Scales the banner to a fixed 80dp width and keeps the image's aspect ratio, then makes the
     * container 10dp larger in each dimension. At 3x density with a 400x300 image: width 240px,
     * height 300*240/400 = 180px, container 270x210px. Multiplying before dividing keeps integer
     * precision, and a zero image width throws ArithmeticException.
     */
    fun resizeBannerView(info: ItemBannerInfo, rlBanner: RelativeLayout, ivbanner: HhzImageView) {
        val imageViewWidth = BitmapUtils.getImageWidth(info.banner)
        val imageViewHeight = BitmapUtils.getImageHeight(info.banner)
        val width = DisplayUtils.dipToPx(rlBanner.context, 80f)
        val height = imageViewHeight * width / imageViewWidth

        var layoutParams = rlBanner.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = height + DisplayUtils.dipToPx(rlBanner.context, 10f)
        layoutParams.width = width + DisplayUtils.dipToPx(rlBanner.context, 10f)
        rlBanner.layoutParams = layoutParams

        layoutParams = ivbanner.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = height
        layoutParams.width = width
        ivbanner.layoutParams = layoutParams
    }

    /**
     * Sends the chat-icon click to both analytics services, and does nothing when the user is
     * null.
     */
    fun trackChatClick(hzUserInfo: HZUserInfo?, statSign: String) {
        if (hzUserInfo != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDesignerChatIcon(hzUserInfo.uid, "PhotoDetail")
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickOidStatSign(
                "photo", "hhchat_click_normal", "pic_left", hzUserInfo.uid,
                HhzBizUtils.getUserTypeKey(hzUserInfo.type), statSign
            )
        }
    }

    /**
     * Chooses between the like guide and the comment guide. While the SHOW_LIKE_GUIDE flag is true
     * (its default), only an unliked note triggers showGuide(null), which showGuideByType maps to
     * the like guide. Otherwise the comment guide (0) shows once at least 172,800,000 ms (two
     * days) have passed since COMMENT_GUIDE_SHOW_TIME. A missing timestamp reads as 0 and so
     * always passes. This method never writes either preference.
     */
    fun showBottomGuide(context: Context?, info: PhotoListInfo?, ivCommentGuideVisible: (Int) -> Unit, showGuide:(Int?)->Unit) {
        val guideShowTs = SpUtils.getLong3(context, AppConstants.COMMENT_GUIDE_SHOW_TIME, 0L)
        if (SpUtils.getBoolean(context, AppConstants.SHOW_LIKE_GUIDE, true)) {
            val isUnliked = info?.photo_info != null && info.photo_info.is_liked == 0
            if (isUnliked) {
                // The callbacks run inside a Dispatchers.Default coroutine, not on the main
                // thread, so callers that touch views from them must switch threads themselves.
                viewModelScope.launch(Dispatchers.Default) {
                    showGuide(null)
                    ivCommentGuideVisible(View.GONE)
                }
            }

        } else if (ServerTimeUtils.instance.getServerTime() - guideShowTs >= (2 * 24 * 3600 * 1000).toLong()) {
            viewModelScope.launch(Dispatchers.Default) {
                if (info != null) {
                    showGuide(0)
                    ivCommentGuideVisible(View.VISIBLE)
                }
            }
        }

    }

    /**
     * Sends the page-view event only for a loaded note. noteTagEntity must then be non-null, or
     * the `!!` throws. Every flag is "0" or "1" except is_goods, which is has_goods as text, and
     * is_ads, which is always "0".
     */
    fun reportPhotoDetailExposure(photoListInfo: PhotoListInfo?, noteTagEntity: NoteTagEntity?, requireActivity: FragmentActivity, prePage: String, noteDetailFragment: NoteDetailFragment) {
        if (photoListInfo != null) {
            val params = HashMap<String, String>()
            params["page_id"] = photoListInfo.photo_info.id
            params["owner_type"] = photoListInfo.user_info.type
            params["owner_uid"] = photoListInfo.user_info.uid
            params["is_goods"] = photoListInfo.photo_info.has_goods.toString() + ""
            params["is_video"] = if (photoListInfo.photo_info.video_info == null) "0" else "1"
            params["is_tag"] = if (photoListInfo.photo_info.remark_tags.size == 0) "0" else "1"
            params["is_topic"] = if (photoListInfo.photo_info.topic == null) "0" else "1"
            val pic_tag_list = noteTagEntity!!.pic_tag_list
            params["is_phototag"] = if (pic_tag_list == null || pic_tag_list.size == 0) "0" else "1"
            params["is_ads"] = "0"
            EventTracker.trackPageView(requireActivity, noteDetailFragment, "photoDetail", params, prePage)
        }
    }

    /**
     * Does nothing unless type is 8, then passes (animation centre y, image resource, height) to
     * func. Guide types 0, 1 and 2 pick the comment images with height from position. Any other
     * value, including the null that showBottomGuide passes for the like guide, picks the like
     * image with y 0 and height r.
     */
    fun showGuideByType(guideType: Int?, type: Int, position: Int, r: Int, func: (Int, Int, Int) -> Unit) {
        //新用户引导流程
        if (type == 8) {
            var animTopY: Int
            var imageRes: Int
            var h: Int
            when (guideType) {
                0->{
                    animTopY = 241 // 引导动画中心的点y值，用于 imageview 从什么位置开始播放动画
                    imageRes = R.mipmap.guide_comment
                    h = position
                }
                1->{
                    animTopY = 283
                    imageRes = R.mipmap.guide_comment_null_a
                    h = position
                }
                2 ->{
                    animTopY = 262 - 3
                    imageRes = R.mipmap.guide_comment_null_b
                    h = position
                }
                else ->{
                    animTopY = 0
                    imageRes = R.mipmap.guide_like
                    h = r
                }
            }
            func.invoke(animTopY, imageRes, h)
        }

    }


    /**
     * Builds the same operations as showPhotoShareDialog but with no analytics info and the final
     * flag true. It returns without a dialog when no note is loaded.
     */
    fun showShareBoard(photoInfo: PhotoListInfo?, childFragmentManager: FragmentManager, activity: Context,
                       onclick: View.OnClickListener) {

        if (photoInfo == null) return
        val items = java.util.ArrayList<Int>()
        val message = java.util.ArrayList<String>()


        if (photoInfo.photo_info.image_list != null && photoInfo.photo_info.image_list.size > 0) {
            message.add(activity.resources.getString(R.string.image_original_pic))
            items.add(R.drawable.ic_share_eyescan)
        }

        if (isCurrentUser(photoInfo.user_info.uid)) {
            message.add(activity.resources.getString(R.string.image_edit_pic))
            items.add(R.drawable.ic_share_edit)

            message.add(activity.resources.getString(R.string.image_delete_pic))
            items.add(R.drawable.ic_share_delete)
        } else {
            message.add(activity.resources.getString(R.string.image_report))
            items.add(R.drawable.ic_share_report)
        }

        val dialog = ShareBoardDialog.newInstance(null, message, items, true)
        dialog.onOperationClickListener = View.OnClickListener { v ->
            onclick.onClick(v)
        }
        dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    /**
     * Despite the name, opens the note owner's user center and passes this class's simple name,
     * the note id and "photo" as the route's source fields.
     */
    fun openPhotoDetail(
        photoInfo: PhotoListInfo, info: FromAnalysisInfo?
    ) {
        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailMainOwner(photoInfo.user_info.uid, "user")

        RouteNavigator.toUserCenter(
            photoInfo.user_info.uid,
            NoteDetailViewModel::class.java.simpleName,
            photoInfo.photo_info.id,
            "photo", info
        )
    }


    /**
     * Lets the adapter mark photoId liked first; only when it reports no match does the mall-goods
     * fallback run over the row contents. showPhotoPageSecond differs only in passing 1 instead of
     * 0 as the last numeric flag.
     */
    fun showPhotoPageFirst(fragmentManager: FragmentManager, photoId: String?, imageDetailAdapter:NoteDetailAdapter, mPhotoInfos:ArrayList<NoteBottomInfoEntity>) {
        if (!imageDetailAdapter.updateLike(photoId, true)) {
            BehaviorActionHelper.updateMallGoodsStatus(fragmentManager, imageDetailAdapter, toContentInfoList(mPhotoInfos), photoId, 1, 0, "photoDetail")
        }
    }

    /**
     * Each call starts its own coroutine, so overlapping calls each post their own delay. The post
     * is skipped if the view model is cleared first, because viewModelScope is cancelled then.
     * Example: startCountingTime(3000) posts 3000 after three seconds.
     */
    fun startCountingTime(l: Long) {
        viewModelScope.launch {
            delay(l)
            refreshLiveData.postValue(l)
        }
    }

    /**
     * data.second is the object id whose favorite was removed. Only article (1), guide (2) and
     * blank (5) cards are checked. The first match gets is_favorited 0, its counter lowered by one
     * and its row refreshed with payload "13", then the loop stops. Rows without content or of
     * other types are skipped.
     */
    fun unfavoriteInList(data: android.util.Pair<ApiModel<String>, String>, mPhotoInfos:ArrayList<NoteBottomInfoEntity>, imageDetailAdapter:NoteDetailAdapter) {

        for (i in 0 until mPhotoInfos.size) {
            val info = mPhotoInfos[i]
            if (info.contentInfo == null) {
                continue
            }
            val contentInfo = info.contentInfo!!
            when (contentInfo.type) {
                1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    contentInfo.article.article_info.is_favorited = 0
                    contentInfo.article.counter.favorite--
                    imageDetailAdapter.refreshContentItem(i, "13")
                    break
                }
                2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    contentInfo.guide.guide_info.is_favorited = 0
                    contentInfo.guide.counter.favorite--
                    imageDetailAdapter.refreshContentItem(i, "13")
                    break
                }
                5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    contentInfo.blank.blank_info.is_favorited = 0
                    contentInfo.blank.counter.favorite--
                    imageDetailAdapter.refreshContentItem(i, "13")
                    break
                }
            }
        }

    }

    /**
     * When the unliked id is this page's note, the header note is updated and the bottom bar
     * rebuilt; photoListInfo must then be non-null. Otherwise the adapter is tried first, and the
     * object-id fallback runs only when it finds nothing. Unregistering the counter entity from
     * ModelCenter follows the local counter change.
     */
    fun onUnlikeResult(currentPhotoId: String?, photoId: String, photoListInfo: PhotoListInfo?, mPhotoInfos:ArrayList<NoteBottomInfoEntity>, imageDetailAdapter:NoteDetailAdapter, bAction:HhzBottomWithWikiActionView ) {
        if (TextUtils.equals(currentPhotoId, photoId)) { // 如果点赞的对象同当前的photoId相同
            photoListInfo!!.photo_info.is_liked = 0
            photoListInfo.counter.like--
            ModelCenter.unregister(photoListInfo.toCounterEntity())
            bAction.initRactiveOperation(photoListInfo, true)
        } else {
            if (!imageDetailAdapter.updateLike(currentPhotoId, false)) {
                BehaviorActionHelper.updateItemsByObjId(imageDetailAdapter, toContentInfoList(mPhotoInfos), currentPhotoId, 2, 0, "photoDetail")
            }
        }
    }

    /**
     * For this page's note it mirrors onUnlikeResult with favorites and rebuilds the bar with
     * false. Otherwise it scans rows of type 9 (the row type insertRecommendCards gives inserted
     * cards) whose content is a photo (0). It does not stop at the first hit, so every matching
     * row is lowered and refreshed.
     */
    fun unfavoriteResult(currentPhotoId: String?, photoListInfo: PhotoListInfo?, mPhotoInfos:ArrayList<NoteBottomInfoEntity>, photoId: String, imageDetailAdapter:NoteDetailAdapter, bAction:HhzBottomWithWikiActionView) {
        if (TextUtils.equals(photoId, currentPhotoId)) { // 如果取消收藏的对象同当前的photoId相同
            photoListInfo!!.photo_info.is_favorited = 0
            photoListInfo.counter.favorite--
            ModelCenter.unregister(photoListInfo.toCounterEntity())
            bAction.initRactiveOperation(photoListInfo, false)

        } else {
            for (i in 0 until mPhotoInfos.size) {
                val info = mPhotoInfos[i]
                if (info.type == 9 && info.contentInfo?.type == 0) {
                    if (TextUtils.equals(info.contentInfo?.photo?.photo_info?.id, currentPhotoId)) {
                        val contentInfo = info.contentInfo
                        if (contentInfo != null) {
                            val photo = contentInfo.photo
                            photo.photo_info.is_favorited = 0
                            photo.counter.favorite--
                            imageDetailAdapter.refreshContentItem(i, "13")
                        }
                    }
                }
            }
        }
    }


    /**
     * Same as showPhotoPageFirst except that the last numeric flag is 1.
     */
    fun showPhotoPageSecond(fragmentManager: FragmentManager, photoId: String?, imageDetailAdapter:NoteDetailAdapter, mPhotoInfos:ArrayList<NoteBottomInfoEntity>) {
        if (!imageDetailAdapter.updateLike(photoId, true)) {
            BehaviorActionHelper.updateMallGoodsStatus(fragmentManager, imageDetailAdapter, toContentInfoList(mPhotoInfos), photoId, 1, 1, "photoDetail")
        }
    }

    /**
     * The reverse of unfavoriteInList for article, guide and blank cards: the first match is
     * marked favorited, counted up, refreshed with payload "13" and logged with its row index. The
     * collection dialog opens afterwards in every case, even when no row matched.
     */
    fun onFavoriteResult(data: android.util.Pair<ApiModel<String>, String>, mPhotoInfos:ArrayList<NoteBottomInfoEntity>,
                         imageDetailAdapter:NoteDetailAdapter, childFragmentManager: FragmentManager,
                         context:Context?, info: FromAnalysisInfo?) {
        for (i in 0 until mPhotoInfos.size) {
            val photoInfo = mPhotoInfos[i]
            val contentInfo = photoInfo.contentInfo ?: continue
            when (contentInfo.type) {
                1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    contentInfo.article.article_info.is_favorited = 1
                    contentInfo.article.counter.favorite++
                    imageDetailAdapter.refreshContentItem(i, "13")
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .logPhotoDetailRelateSuggestFavorite(contentInfo.article.article_info.aid, "note", i)
                    break
                }
                2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    contentInfo.guide.guide_info.is_favorited = 1
                    contentInfo.guide.counter.favorite++
                    imageDetailAdapter.refreshContentItem(i, "13")
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .logPhotoDetailRelateSuggestFavorite(contentInfo.guide.guide_info.id, "note", i)
                    break
                }
                5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    contentInfo.blank.blank_info.is_favorited = 1
                    contentInfo.blank.counter.favorite++
                    imageDetailAdapter.refreshContentItem(i, "13")
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .logPhotoDetailRelateSuggestFavorite(contentInfo.blank.blank_info.bid, "note", i)
                    break
                }
            }
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, data.first, data.second, info)
    }

    /**
     * data.second must be non-null. If it is this page's note, the header and bottom bar are
     * updated and the caller's info is used for the dialog, so info must be non-null too.
     * Otherwise the first photo card of row type 9 with that id is updated and logged, and the
     * dialog gets analysis info marked "SuggestPhoto" with that card's suggestsign.
     */
    fun onFavoriteResultWithAction(data: android.util.Pair<ApiModel<String>, String>, photoListInfo: PhotoListInfo?,
                                   photoId: String, bAction: HhzBottomWithWikiActionView, mPhotoInfos:ArrayList<NoteBottomInfoEntity>,
                                   childFragmentManager: FragmentManager, context: Context?, info:FromAnalysisInfo?,
                                   imageDetailAdapter:NoteDetailAdapter) {
        var fromAnalysisInfo = FromAnalysisInfo()
        // With no matching note or card, fromAnalysisInfo stays the blank instance created above
        // and is still passed to the dialog.
        if (TextUtils.equals(photoId, data.second!!)) { // 如果当前收藏的是photoId
            photoListInfo!!.photo_info.is_favorited = 1
            photoListInfo.counter.favorite++
            ModelCenter.unregister(photoListInfo.toCounterEntity())
            bAction.initRactiveOperation(photoListInfo, false)
            val currentInfo = info!!
            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailTopsFavorite(photoId, "note")
            fromAnalysisInfo = currentInfo
        } else { // 更新其他的
            for (i in mPhotoInfos.indices) {
                val photoInfo = mPhotoInfos[i]
                if (photoInfo.type == 9 && photoInfo.contentInfo?.type == 0) {
                    if (TextUtils.equals(photoInfo.contentInfo?.photo?.photo_info?.id, data.second)) {
                        val contentInfo = photoInfo.contentInfo
                        if (contentInfo != null) {
                            val photo = contentInfo.photo
                            photo?.photo_info?.is_favorited = 1
                            photo.counter.favorite++
                            ModelCenter.unregister(photo.toCounterEntity())
                            imageDetailAdapter.refreshContentItem(i, "13")
                            fromAnalysisInfo = FromAnalysisInfo()
                            fromAnalysisInfo.act_from = "SuggestPhoto"
                            fromAnalysisInfo.suggestsign = contentInfo.photo.photo_info.suggestsign
                            ApiProxyFactory.getProxy(GioApi::class.java)
                                .logPhotoDetailRelateSuggestFavorite(contentInfo.photo.photo_info.id, "note", i)
                        }
                        // The loop stops at the first row whose id matches, even if that row's
                        // content turned out null.
                        break
                    }
                }
            }
        }

        DialogUtil.showCollectionDialogDefault(childFragmentManager, context, data.second, data.first, NoOpDismissListener, fromAnalysisInfo)
    }


    /**
     * Defaults to page 1. A success posts the whole response to commentsLiveData, and a failure
     * posts the throwable to the shared errorLiveData. Since postValue is used, several results
     * posted before the main thread runs are collapsed and only the last reaches observers.
     */
    fun loadNoteDetailComments(photoId: String, pageNumber: Int = 1) {
        viewModelScope.launch{
            repository
                .getRecommendCommentList(photoId,pageNumber).onSuccess {
                    commentsLiveData.postValue(it)
                }.onError {
                    errorLiveData.postValue(it)
                }
        }
    }

    /**
     * Posts the response paired with pageNumber so the observer can tell a first page from a later
     * one.
     */
    fun loadNoteDetailRecommend(pageNumber: Int, photoId: String?) {
        viewModelScope.launch{
            repository
                .getNoteRecommend(pageNumber,  photoId).onSuccess {
                    recommendLiveData.postValue(Pair(it, pageNumber))
                }.onError {
                    errorLiveData.postValue(it)
                }
        }
    }


    /**
     * With recommendType 1, both holding lists are reset and the cards are inserted in ascending
     * index order as type 9 rows at index - 1. Sorting first matters because each insert shifts
     * later rows. Example: 3 rows and cards at 2 and 6 give an insert at position 1 (size 4), then
     * card 6 is parked since 4 < 5. An index of 0 would mean position -1, and ArrayList.add
     * throws.
     */
    fun insertRecommendCards(insert_list: List<ContentInfo>, recommendType: Int, indexOutOfBoundsList:ArrayList<ContentInfo>,
                             recommendInsertList: ArrayList<ContentInfo>, mPhotoInfos:ArrayList<NoteBottomInfoEntity>) {
        //如果是相关推荐，全部添加完；否则，部分添加完成
        if (recommendType == 1) {
            indexOutOfBoundsList.clear()
            recommendInsertList.clear()
            recommendInsertList.addAll(insert_list)
            if (recommendInsertList.size > 0) {
                // The comparator subtracts indexes, so lower index values come first and are
                // inserted first.
                recommendInsertList.sortWith(Comparator { t0, t1 -> t0.index - t1.index })
                for (contentInfo in recommendInsertList) {
                    if (mPhotoInfos.size >= contentInfo.index - 1) {//越界的index数据先暂存，之后再插入
                        // When the size equals index - 1, the position equals the size and the
                        // card is appended at the end.
                        mPhotoInfos.add(contentInfo.index - 1, NoteBottomInfoEntity(9, contentInfo))
                    } else {
                        indexOutOfBoundsList.add(contentInfo)
                    }
                }
            }
        } else if (indexOutOfBoundsList.size > 0) {
            val tmpList = ArrayList<ContentInfo>()
            for (c in indexOutOfBoundsList) {
                // On this pass the card also goes in at c.index - 1, and only once the
                // list has at least c.index rows.
                if (mPhotoInfos.size >= c.index) {
                    mPhotoInfos.add(c.index - 1, NoteBottomInfoEntity(9, c))
                    tmpList.add(c)
                }
            }
            if (tmpList.size > 0) {
                indexOutOfBoundsList.removeAll(tmpList)
            }
            tmpList.clear()
        }
    }

    /**
     * Like onUnlikeResult, but the like is counted up and logged as a header like only when it
     * hits this page's note. For another row, the position returned by the object-id fallback is
     * passed to notifyItemChanged.
     */
    fun onLikeResult(currentPhotoId: String?, photoId: String, mDetailInfo: PhotoListInfo?,
                     bAction: HhzBottomWithWikiActionView, imageDetailAdapter: NoteDetailAdapter, mPhotoInfos:ArrayList<NoteBottomInfoEntity>) {
        if (TextUtils.equals(currentPhotoId, photoId)) { // 如果当前的photoId相同
            mDetailInfo!!.photo_info.is_liked = 1
            mDetailInfo.counter.like++
            ModelCenter.unregister(mDetailInfo.toCounterEntity())
            bAction.initRactiveOperation(mDetailInfo, true)
            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailTopsLike(photoId, "note")
        } else {
            if (!imageDetailAdapter.updateLike(currentPhotoId, true)) {
                val position: Int = BehaviorActionHelper.updateItemsByObjId(imageDetailAdapter, toContentInfoList(mPhotoInfos), currentPhotoId, 2, 1, "photoDetail")
                imageDetailAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Marks the owner as clicked, then follows at once if not already following. Unfollowing goes
     * through a bottom confirm dialog where tv_one cancels the dialog and unfollows, and tv_two
     * only cancels it.
     */
    fun onUserFollowClick(mInfo: PhotoListInfo?, userOperationViewModel: UserOperationViewModel, info: FromAnalysisInfo?, context:FragmentActivity) {
        if (mInfo != null) {
            if (mInfo.user_info != null) {
                mInfo.user_info.userClick = true
            }
            if (!FollowUtils.isFollowing(mInfo.user_info)) {
                userOperationViewModel.followPhotoUser(mInfo.user_info.uid, info)
            } else {
                val rootView = View.inflate(context, R.layout.dialog_fonfirm_title, null)
                val dialog = DialogUtil.showBottomDialog(context, rootView)
                val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
                val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
                tvOne.setOnClickListener {
                    dialog.cancel()
                    userOperationViewModel.unFollowPhotoUser(mInfo.user_info.uid, info)

                }
                tvTwo.setOnClickListener { dialog.cancel() }
                dialog.show()
            }
        }
    }

    /**
     * Both tags are cast without checks, so a missing item or stat-sign tag throws. Navigation
     * happens only when the banner has a non-empty article id.
     */
    fun onBannerArticleClick(v: View, info: FromAnalysisInfo?) {
        val bannerInfo = v.getTag(R.id.tag_item) as BannerArticleInfo
        val statSign = v.getTag(R.id.tag_statsign) as String
        if (!TextUtils.isEmpty(bannerInfo.aid)) {
            RouteNavigator.toArticleDetailWithStatSign("photoDetail", null, bannerInfo.aid, info,
                false, statSign)
        }
    }

    /**
     * Returns quietly when the view has no item tag.
     */
    fun onDiaryBookClick(v: View) {
        if (v.getTag(R.id.tag_item) == null) {
            return
        }
        val mInfo = v.getTag(R.id.tag_item) as UserDiaryBook
        if (!TextUtils.isEmpty(mInfo.diaryBookId.toString())) {
            RouteNavigator.toDecorateDiaryDetail(mInfo.diaryBookId, "", mInfo.statSign, "photoDetail")
        }
    }

    /**
     * Returns when the view has no goods tag. The stat sign from the view is written into the
     * caller's FromAnalysisInfo, so the change stays after this call, and it becomes null when the
     * view has no such tag. The brand area opens the brand's user center; any other view logs and
     * opens the goods wiki.
     */
    fun onGoodsClick(view: View, info: FromAnalysisInfo?, photoId: String) {
        val goodsInfo = view.getTag(R.id.tag_item) as MallGoodsInfo?
        if (goodsInfo == null) {
            return
        }

        if (info != null) {
            val statSign = view.getTag(R.id.tag_statsign)
            info.statSign = statSign?.toString()
        }
        if (view.id == R.id.relaBrand) {
            RouteNavigator.toUserCenter(goodsInfo.brand_info.id, "photoDetail", null, null, info)
        } else {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackObjectParentTypeEvent("photodetail_main_goods",
                    goodsInfo.id, "wiki", photoId, "note")
            // The position tag is 0-based and reported 1-based; the cast throws if the tag is
            // missing.
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportCorrelationIndex("photo_rela_goods", photoId, "photo", goodsInfo.id, "goods", view.getTag(R.id.tag_position) as Int + 1)
            goodsInfo.jumpToWiki("photoDetail", "PhotoDetail", goodsInfo.id, info)
        }
    }

    /**
     * Throws if the tag is not a ContentInfo or the brand has no user info.
     */
    fun onBrandClick(view: View, info: FromAnalysisInfo?) {
        val contentInfo = view.getTag(R.id.tag_item) as ContentInfo
        RouteNavigator.toUserCenter(contentInfo.brand.user_info!!.uid, "photoDetail", null, null, info)
    }

    /**
     * Throws if the tag is not a ContentInfo or the category info is null.
     */
    fun onWikiCategoryClick(v: View, info: FromAnalysisInfo?) {
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo
        val categoryInfo = contentInfo.wiki_category.category_info
        LinkRouter.openLink(v.context, categoryInfo!!.link, "photoDetail", info, null)
    }

    fun onDesignerCardClick(v: View, info: FromAnalysisInfo?) {
        EventTracker.logText("note_recommend_card")
        val contentInfo = v.getTag(R.id.tag_item) as ContentInfo
        RouteNavigator.toUserCenter(contentInfo.designer_card.user_info!!.uid,
            "photoDetail", null, null, info)
    }

    /**
     * Tapping one's own comment does nothing, and so does any tap when no note is loaded. The new
     * analysis info copies the caller's params and stat sign, appends "PhotoDetail" to its
     * act_from and sets aid to the note id. With a comment, the publisher opens as a reply
     * carrying that comment's nick and id; without one, both are empty.
     */
    fun onCommentClick(item: CommentInfo?, mDetailInfo: PhotoListInfo?, photoId: String, info: FromAnalysisInfo?) {
        if (item != null && isCurrentUser(item.user_info.uid)) {
            return
        }
        if (mDetailInfo != null) {
            val fromAnalysisInfo = FromAnalysisInfo()
            if (info != null) {
                fromAnalysisInfo.act_from = info.act_from + "PhotoDetail"
                fromAnalysisInfo.act_params.putAll(info.act_params)
                fromAnalysisInfo.statSign = info.statSign
            }

            fromAnalysisInfo.act_params["aid"] = mDetailInfo.photo_info.id
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("comment_paging")

            if (item != null) {
                ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailCommentsContents(photoId, "note", item.comment.id, "user")
                RouteNavigator.toCommentPublishNoComment("photoDetail", photoId, item.user_info.nick, "11", fromAnalysisInfo, item.comment.id)
            } else {
                RouteNavigator.toCommentPublishNoComment("photoDetail", photoId, "", "11", fromAnalysisInfo, "")
            }
        }
    }

    /**
     * The log reads the first child reply's id, so a comment with an empty child list throws here
     * before navigation.
     */
    fun onCommentReply(item: CommentInfo?, photoId: String, analysisInfo:FromAnalysisInfo) {
        if (item != null) {
            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailCommentsContentsSecond(item.comment.id, "note", item.child.list[0].comment.id, "comment")
            RouteNavigator.toReplyCommentPublish("photoDetail", photoId, item.comment.id, "", analysisInfo)
        }
    }

    /**
     * The target id comes from a ContentInfo's store or directly from a StoreInfo; with any other
     * tag, null is passed as the id.
     */
    fun onStoreClick(v: View, info: FromAnalysisInfo?) {
        var id: String? = null
        if ((v.getTag(R.id.tag_item) is ContentInfo)) {
            val contentInfo = v.getTag(R.id.tag_item) as ContentInfo
            id = contentInfo.store.store_info!!.uid
        } else if ((v.getTag(R.id.tag_item) is StoreInfo)) {
            val storeInfo = v.getTag(R.id.tag_item) as StoreInfo
            id = storeInfo.uid
        }
        RouteNavigator.toUserCenter(id, "photoDetail", null, null, info)
    }

    fun onCommentAnswerClick(commentInfo: CommentInfo, photoId: String, info: FromAnalysisInfo?) {
        ApiProxyFactory.getProxy(GioApi::class.java)
            .logPhotoDetailCommentsOwner(photoId, "note", commentInfo.comment.id, "user")
        RouteNavigator.toUserCenter(commentInfo.user_info.uid, "photoDetail", commentInfo.comment.id, "answer", info)
    }

    /**
     * Reads the R.id.tag key, not R.id.tag_item. The stat is reported for every type, but only
     * article (1), photo (0) and blank (5) tags navigate.
     */
    fun onContentTagClick(view: View, info: FromAnalysisInfo?) {
        val contentTagInfo = view.getTag(R.id.tag) as ContentInfo
        AnalysisReporter.reportStat(contentTagInfo.statSign)
        if (contentTagInfo.type == 1) {
            RouteNavigator.toArticleDetailWithStatSign("photoTag", null, contentTagInfo.article.article_info.aid, info,
                false, contentTagInfo.statSign)
        } else if (contentTagInfo.type == 0) {
            val contentTag = contentTagInfo.photo
            RouteNavigator.toPhotoDetailWithPin(contentTag.photo_info.id, null, contentTag, false, "photoTag", info, contentTagInfo.statSign)
        } else if (contentTagInfo.type == 5) {
            RouteNavigator.toBlankDetailWithStatSign("photoTag", contentTagInfo.blank.blank_info.bid, false, info,
                contentTagInfo.statSign)
        }
    }

    /**
     * Acts only on a loaded note that is not yet liked, and info must then be non-null. clickType
     * is "double_click" only while like() runs and is then set to "", not back to its earlier
     * value, because the caller's object is changed in place.
     */
    fun onDoubleClickLike(mDetailInfo: PhotoListInfo?, photoId: String, behaviorViewModel: com.lorroro.m.ui.viewModel.BehaviorViewModel, info: FromAnalysisInfo?) {
        if (mDetailInfo == null || mDetailInfo.photo_info.is_liked != 0) {
            return
        }
        val fromAnalysisInfo = info!!
        fromAnalysisInfo.clickType = "double_click"
        behaviorViewModel.like("1", photoId, "", fromAnalysisInfo)
        fromAnalysisInfo.clickType = ""
        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailMainDoubleLike(photoId, "note")
    }

    /**
     * The view's item tag holds the drawable id of the tapped operation, matching the icons added
     * by showPhotoShareDialog and showShareBoard, and the cast throws if it is missing. Report and
     * original picture go ahead only when goLoginIfNeeded returns false, and edit only when no
     * phone binding is required.
     */
    fun onMoreMenuItemClick(v: View?, mDetailInfo: PhotoListInfo?, photoId: String, deleteViewModel: DeleteViewModel, requireActivity: FragmentActivity, fragment: Fragment?) {
        if (v == null || mDetailInfo == null) {
            return
        }

        when (v.getTag(R.id.tag_item) as Int) {
            R.drawable.ic_share_report -> {
                if (!RouteNavigator.goLoginIfNeeded()) {
                    RouteNavigator.toReport("photoDetail", "photo_id:" + photoId, "", false)
                }
            }
            R.drawable.ic_share_edit -> {
                if (!DialogUtil.checkBindPhoneRequired(v.context)) {
                    // Saves the current preview flag into old_preview before handing the note to
                    // the editor, which opens with request code 22.
                    mDetailInfo.photo_info.old_preview = mDetailInfo.photo_info.is_preview
                    RouteNavigator.toPublishNote("photoDetail", EntryParams().setPhotoInfo(mDetailInfo.photo_info).setWhat(3).setSecondEdit(true), requireActivity, fragment, 22)
                }
            }
            R.drawable.ic_share_delete -> {
                // Notes with is_relevance 1 get their own confirm text. For the rest, the message
                // depends on a permission or on the note not counting toward points, and building
                // the dialog is wrapped so a failure is only printed.
                if (mDetailInfo.photo_info?.is_relevance == 1) {
                    val dialog = AlertDialog.Builder(requireActivity, R.style.HHZAlerDialogStyle)
                        .setTitle(requireActivity.getString(R.string.prompt))
                        .setMessage(R.string.delete_pic_confirm)
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(R.string.delete) { _, _ ->
                            deleteViewModel.deletePhoto(photoId)
                        }.create()
                    dialog.show()
                } else {
                    try {
                        val dialog = AlertDialog.Builder(requireActivity, R.style.HHZAlerDialogStyle)
                            .setTitle(requireActivity.getString(R.string.prompt))
                            .setMessage(if (hasPermission("user_permission_delete_note_normal_hint_message") || mDetailInfo.photo_info.isNoCalculateIntegral) R.string.delete_confirm else R.string.delete_minus_intergal_confirm) // 删除后不再扣除积分.
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.delete) { _, _ ->
                                deleteViewModel.deletePhoto(photoId)
                            }.create()
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.drawable.ic_share_eyescan -> {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportOriginalPicBanner(mDetailInfo.photo_info.id, "note")
                if (!RouteNavigator.goLoginIfNeeded()) {
                    // Looks up the pinned image with argument 4 and falls back to argument 1 when
                    // that gives null. The single image shows the owner's nick as a watermark only
                    // when the owner's is_watermarking is 1.
                    val id1 = if (getPicUrlById(mDetailInfo.photo_info.image_list, mDetailInfo.photo_info.pin_pic_id, 4) == null) {
                        getPicUrlById(mDetailInfo.photo_info.image_list, mDetailInfo.photo_info.pin_pic_id, 1)
                    } else {
                        getPicUrlById(mDetailInfo.photo_info.image_list, mDetailInfo.photo_info.pin_pic_id, 4)
                    }
                    val images = ArrayList<ImageEntity>()
                    images.add(ImageEntity(
                        id1,
                        "",
                        null,
                        waterMark = if (mDetailInfo.user_info?.is_watermarking == 1) mDetailInfo.user_info?.nick else ""
                    ))
                    HHZImageBrowseActivity.launch(requireActivity, images = images, position = 0)
                }
            }
        }
    }

    /**
     * The info passed in is used or a new one is created, and a missing position tag counts as 0.
     * For a ContentInfo tag, toggleLike is tried first, and a true result ends the handling there.
     * Otherwise the card type picks the target page, and unknown types do nothing.
     */
    fun onContentItemClick(activity:Activity, view: View, info: FromAnalysisInfo?, behaviorViewModel: com.lorroro.m.ui.viewModel.BehaviorViewModel, photoInfo: PhotoListInfo?, photoId: String  ) {
            val fromAnalysisInfo = info ?: FromAnalysisInfo()
            val tag = view.getTag(R.id.tag_item)

            val position: Int = view.getTag(R.id.tag_position) as Int? ?: 0

            if (tag is ContentInfo) {
                var para = ""
                val data = tag
                if (toggleLike(behaviorViewModel,view, data, fromAnalysisInfo)) return
                when (data.type) {
                    0 -> {
                        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContentsIndex(data.photo.photo_info.id, "note", position, data.statSign)
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("photo_sys_photo", "", data.photo.photo_info.id, "note", position, data.statSign)
                        // Inside this branch photoInfo is the card's photo and shadows the
                        // parameter of the same name.
                        val photoInfo = data.photo
                        fromAnalysisInfo.act_from = "SuggestPhoto"
                        // Cards with video open the quick video view; others open the photo detail
                        // page.
                        if (photoInfo.photo_info.video_info != null) {
                            RouteNavigator.toVideoQuickView("photoTag", data, fromAnalysisInfo)
                        } else {
                            RouteNavigator.toPhotoDetailWithStatSign(photoInfo.photo_info.id, photoInfo, false, "photoDetail", fromAnalysisInfo, data.statSign)
                        }
                    }
                    1 -> {
                        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContentsIndex(data.article.article_info.aid, "note", position, data.statSign)
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("photo_sys_photo", "", data.article.article_info.aid, "article", position, data.statSign)
                        RouteNavigator.toArticleDetailWithStatSign("photoTag", null, data.article.article_info.aid, fromAnalysisInfo,
                            false, data.statSign)
                    }
                    2 -> {
                        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContentsIndex(data.guide.guide_info.id, "note", position, data.statSign)
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("photo_sys_photo", "", data.guide.guide_info.id, "guide", position, data.statSign)
                        RouteNavigator.toGuideDetailWithStatSign("photoTag", data.guide.guide_info.id, fromAnalysisInfo, data.statSign)
                    }
                    5 -> {
                        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContentsIndex(data.blank.blank_info.bid, "note", position, data.statSign)
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("photo_sys_photo", "", data.blank.blank_info.bid, "blank", position, data.statSign)
                        RouteNavigator.toBlankDetailWithStatSign("photoTag", data.blank.blank_info.bid, false, fromAnalysisInfo, data.statSign)
                    }
                    1300 -> LinkRouter.openLink(activity, data.ranking.ranking_info.link, "photoDetail", null, null)
                    1018 -> {
                        val folderIdeaBook = data.folder
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickObjectFrom("detail_page", folderIdeaBook.idea_book_id, "1018", "Suggest")
                        AnalysisReporter.reportBannerClick(data, position)
                        RouteNavigator.toIdeaBookDetail("photoDetail", WaterFallIdeaBookInfo.getIdeaBookInfo(folderIdeaBook), folderIdeaBook.nick, folderIdeaBook.avatar, activity, 0)
                    }
                    1019 -> {
                        val newWaterfallIdeaBookInfo = data.ideabook_item
                        // The count view opens the list of idea books that contain this note. It
                        // passes the first image's thumbnail, or "" when there are none, and needs
                        // the photoInfo parameter to be non-null. Any other view in the card opens
                        // the idea book itself.
                        if (view.id == R.id.tvNum) {
                            val currentPhoto = photoInfo!!
                            if (currentPhoto.photo_info.image_list.size > 0) {
                                para = currentPhoto.photo_info.image_list[0].thumb_pic_url
                            }
                            RouteNavigator.toContainPhotoIdeaList("photoDetail", photoId, newWaterfallIdeaBookInfo.belong_count.toString(), para)
                        } else {
                            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContents(newWaterfallIdeaBookInfo.ideabook_info.id, "ideabook", photoId, "note")
                            AnalysisReporter.reportBannerClick(data, position)
                            val ideaBookInfo = newWaterfallIdeaBookInfo.ideabook_info
                            RouteNavigator.toIdeaBookDetail("photoDetail", ideaBookInfo, ideaBookInfo.nick, ideaBookInfo.avatar, activity, 0)
                        }
                    }
                    else -> { }
                }
            } else {
                // Any tag that is not a ContentInfo is cast to PhotoListInfo; a null or other tag
                // throws here.
                val photoInfo = tag as PhotoListInfo
                if (photoInfo.photo_info != null) {
                    if (photoInfo.photo_info.video_info != null) {
                        RouteNavigator.toVideoQuickViewByPhoto("photoTag", photoInfo, fromAnalysisInfo)
                    } else {
                        RouteNavigator.toPhotoDetailWithStatSign(photoInfo.photo_info.id, photoInfo, false, "photoDetail", fromAnalysisInfo, photoInfo.statSign)
                    }
                    // The first tracker gets the 0-based position and the second gets position +
                    // 1.
                    ApiProxyFactory.getProxy(GioApi::class.java).logPhotoDetailRelateSuggestContentsIndex(photoInfo.photo_info.id, "note", position, "")
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportCorrelationIndex("photo_sys_photo", photoId, "photo", photoInfo.photo_info.id, "photo", position + 1)
                }
            }
        }
}
