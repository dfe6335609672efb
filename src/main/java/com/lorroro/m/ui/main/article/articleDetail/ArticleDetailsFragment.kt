/*
 * Shows one article's detail page as a two-column staggered list, with a bottom action bar, a
 * collapsing title header, an optional live float window and a cover for the image browser.
 * onViewCreated binds the views, builds the adapter from the listener properties and calls
 * bindViewModel, then sends the detail, recommendation and visitor requests. The observers store
 * the results in articleDetails, commentsInfo and mHZUserInfo and call updateData, which fills the
 * header, the directory, the bottom bar and the list. Like, favorite, follow and delete results
 * come back through view models and patch the shared articleDetails before the bottom bar is
 * redrawn.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.JZVideoPlayer
import com.entity.ApiList
import com.entity.ArticleDetailsEntity
import com.entity.CommentInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.GoodsPrams
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.LivePopupInfo
import com.entity.PhotoTag
import com.entity.PicEntity
import com.entity.ShareInfoWithAna
import com.entity.Statistical
import com.entity.UserManagerBean
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.hasPermissionFor
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.temp.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.RecentContactCache
import com.lorroro.m.databinding.ActivityArticleDetailsNewBinding
import com.lorroro.m.databinding.LayoutPhotoArticleDetailCoverTopBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.im.bean.StartImFromType
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.comment.viewholder.ArticleDetailCommentsViewHolder
import com.lorroro.m.ui.comment.widget.CommentViewModel
import com.lorroro.m.ui.composition.VisitorViewAuthorityViewModel
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog
import com.lorroro.m.ui.live.floatView.system.AbsFloatView
import com.lorroro.m.ui.live.floatView.system.FloatViewManager
import com.lorroro.m.ui.live.floatView.system.LiveFloatView
import com.lorroro.m.ui.live.floatView.system.LiveFloatWindowCallbacks
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.photo.note.entity.NoteDetailsExpandState
import com.lorroro.m.ui.viewHolder.ItemAttentionDesignerViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteArticleViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.PublishHouseViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.GuideViewUtils
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.applyToArticleDetails
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzHeaderLayout
import com.lorroro.m.widget.HhzHeaderUtils
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover
import com.lorroro.piclooker.entity.HHZImageBrowseListener
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.lorroro.vmmapping.ModelCenter
import com.jakewharton.rxbinding3.view.clicks
import analysis.trackArticleDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class ArticleDetailsFragment : BaseFragment<ActivityArticleDetailsNewBinding>() {

    /**
     * Replaced as a whole by both detail observers. Handlers that read it with !! rely on one of
     * those observers having run, which is why many handlers return first when it is null.
     */
    @JvmField
    var articleDetails: ArticleDetailsEntity.ArticleDetails? = null
    @JvmField
    var articleId: String? = null
    /**
     * Directory offset set by initDirectory: 2 when the head info has a description, 1 otherwise.
     * The directory button passes it to ArticleDetailDirectoryFragment together with
     * articleDetails.
     */
    var head: Int = 0
    private var fromAnalysisInfo = FromAnalysisInfo()
    /**
     * Holds the article's counters so that counter changes coming from outside can be written back
     * into articleDetails; it is bound again at the end of each updateData.
     */
    private val articleObserverEntity = DataChangeBinder()
    /**
     * Cleared and rebuilt on every initDirectory call, with one entry per directory row holding
     * its text and count.
     */
    private val directoryInfos = mutableListOf<ArticleDetailState>()
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * Set just before openPhotoDetail is launched on the IO dispatcher. While it is true, further
     * image-browse events from HHZEventBus are dropped, so a burst of taps opens one browser. It
     * is volatile so that a write made on one thread is seen on another.
     */
    @Volatile
    @JvmField
    var openIngPhotoDetailFlag: Boolean = false
    @JvmField
    var mHZUserInfo: HZUserInfo? = null
    /**
     * Copied from the host BaseActivity in onViewCreated and left empty for any other host.
     * Handlers copy it into fromAnalysisInfo only when it is not empty.
     */
    @JvmField
    var mStatSign = ""
    /**
     * Cover height scaled to the screen width, computed in updateData. While it is 0 the scroll
     * listener does not add offsets, so the title cannot change before the first detail load.
     */
    var oriHeight: Int = 0
    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled dy once oriHeight is
     * known, and compared with getTopUserInfoHeight to pick the title state.
     */
    var i: Int = 0
    @JvmField
    var userOperationViewModel: UserOperationViewModel? = null
    /**
     * Next recommendation page to request. It starts at 1 and grows by one after each non-empty
     * page. refreshArticleDetail and the error retry do not reset it; they request its current
     * value again.
     */
    var mRecomendPageNo = 1

    private var sugg_tag: String? = null
    private var pre_page: String? = null

    private var recycleView: HhzRecyclerView? = null
    private var articleDetailsAdapter: ArticleDetailsAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var commentsInfo: ApiList<CommentInfo>? = null
    /**
     * Child index of bAction in the fragment root, captured by initBottomCover before the bar is
     * moved so that onPageStop can put it back in the same place. It is -1 when the bar was not a
     * child of the root, and addView then appends it.
     */
    private var bActionIndex: Int = -1
    private var bAction: HhzBottomWithWikiActionView? = null
    private var loadingView: HHZLoadingView? = null
    /**
     * Set only when articleRealInfo arrives and cleared by the error retry. It gates the full list
     * setup in updateData, the directory button and imToDesigner, and it decides how errors are
     * shown.
     */
    private var isDetailLoadCompleted: Boolean = false
    private var isPreview: Boolean = false
    /**
     * Set on the first collect tap in the bottom bar. The delayed collect guide in updateData is
     * created only if this is still false when the delay ends.
     */
    private var hasClickCollect = false
    private var frameFloat: FrameLayout? = null
    private var tvFloat: TextView? = null
    private var btnMsg: ImageView? = null
    private var btnDirectory: ImageView? = null
    private var headTabLayout: HhzHeaderLayout? = null
    private var visitorViewAuthorityViewModel: VisitorViewAuthorityViewModel? = null
    private var publishHouseViewModel: PublishHouseViewModel? = null
    private var deleteArticleViewModel: DeleteArticleViewModel? = null
    private var deleteViewModel: DeleteViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null
    private var guideView: View? = null
    private var ivDirectory: ImageView? = null
    private var ivDirectoryForDesignerTest: ImageView? = null
    private var tvGoodsForDesignerTest: TextView? = null
    /**
     * Current header mode. setTitleState compares against it so that the header is rebound only
     * when the state changes.
     */
    private var mTitleState = NoteDetailsExpandState.Top
    /**
     * Adapter position of the last content item. It is read from lastContentPosition the first
     * time the scroll passes the top user-info height. A first visible position beyond it switches
     * the header to the recommendation title.
     */
    private var mBottomFlowIndex = 0
    /**
     * Tells onResume whether to show the live float window again. initLiveInfo sets it, a failed
     * showLive clears it, and it follows the float view's playing state when that view detaches.
     */
    private var mHasLive = false
    private var mLiveInfo: LivePopupInfo? = null
    /**
     * Created once in showFloatLive and registered with the application. It is unregistered before
     * each new registration and in onPause when the activity is finishing.
     */
    private var mLifecycleCallbacks: LiveFloatWindowCallbacks? = null

    /**
     * Reads the link stored under R.id.tag. An empty link does nothing; any other link is routed
     * with the fragment's analysis info.
     */
    private val onLookBackClickListener = View.OnClickListener { v: View ->
        val link = v.getTag(R.id.tag) as String

        if (!TextUtils.isEmpty(link)) {
            LinkRouter.openLink(context, link, "articleDetail", fromAnalysisInfo, null)
        }
    }

    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Two slots because the layout manager has two spans; only the first span's first
            // visible position is used.
            val lastPositions = IntArray(2)
            val firstPos = layoutManager!!.findFirstVisibleItemPositions(lastPositions)[0]
            // Offsets count only after updateData sets oriHeight, so scrolling done before that is
            // never added to i.
            if (oriHeight != 0) {
                i += dy
                setTitleState(i, firstPos)
            }
        }
    }

    /**
     * Entry point for consult clicks from the adapter, the floating button and the header. A view
     * tagged "im_reserve" opens the phone verification dialog for the author instead of a chat.
     * Any other view must carry an HZUserInfo under tag_item and a String under tag_position, and
     * both are cast without checks.
     */
    var onMailClickListener = View.OnClickListener { v: View ->
        if (v.getTag(R.id.tag_type) != null && (v.getTag(R.id.tag_type) as String) == "im_reserve") {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_params.put("page", "article")
            //预约
            DecoCompanyVerifyPhoneDialog.newInstance(articleDetails!!.user_info.uid, 13, "", fromAnalysisInfo).showNow(
                childFragmentManager,
                DecoCompanyVerifyPhoneDialog::class.java.simpleName
            )
            return@OnClickListener
        }
        val user_info1 = v.getTag(R.id.tag_item) as HZUserInfo
        val tag_position = v.getTag(R.id.tag_position) as String

        // The two chat-click events report the user type and uid of mHZUserInfo, the article
        // author, while the consult events and the chat itself use the user taken from the view
        // tag. startIM is then called with an empty topic id.
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackClueClick(
                "article",
                tag_position,
                HhzBizUtils.getUserTypeKey(mHZUserInfo!!.type),
                mHZUserInfo!!.uid,
                "hhchat_click_normal"
            )
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackHhChatClick(
                "article",
                "hhchat_click_normal",
                tag_position,
                user_info1.uid,
                HhzBizUtils.getUserTypeKey(mHZUserInfo!!.type),
                mStatSign
            )
        AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java).clickConsult(user_info1.uid, "ArticleDetail")
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackObjectTypeEvent("articledetail_designerInfo_consult", user_info1.uid, "user")
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackImConsult(currentUserUid(), user_info1.uid, articleId, "ArticleDetail")
        startIM(user_info1, tag_position, "")
    }

    /**
     * Toggles follow for the author, or for designer_info when the view's tag_type is "designer".
     * FollowUtils.isFollowing decides between follow and unfollow. Preview mode and a missing
     * article make it do nothing. The result arrives in followResult or unFollowResult, and those
     * observers compare the uid with user_info to know which object to update.
     */
    private val attentionListener = View.OnClickListener { view: View ->
        if (isPreview) {
            return@OnClickListener
        }
        if (articleDetails == null) {
            return@OnClickListener
        }

        fromAnalysisInfo.statSign = mStatSign

        // act_params always carries the author's uid as user_id, also when the designer is the one
        // being followed.
        fromAnalysisInfo.act_params.put("article_id", articleId)
        fromAnalysisInfo.act_params.put("user_id", articleDetails!!.user_info.uid)

        if (TextUtils.equals(view.getTag(R.id.tag_type) as String?, "designer")) {
            if (!FollowUtils.isFollowing(articleDetails!!.designer_info)) {
                userOperationViewModel!!.followPhotoUser(
                    articleDetails!!.designer_info.uid,
                    fromAnalysisInfo
                )
            } else {
                userOperationViewModel!!.unFollowPhotoUser(
                    articleDetails!!.designer_info.uid,
                    fromAnalysisInfo
                )
            }
        } else {
            if (!FollowUtils.isFollowing(articleDetails!!.user_info)) {
                userOperationViewModel!!.followPhotoUser(articleDetails!!.user_info.uid, fromAnalysisInfo)
            } else {
                userOperationViewModel!!.unFollowPhotoUser(articleDetails!!.user_info.uid, fromAnalysisInfo)
            }
        }

    }

    /**
     * Handles the extra cells of the share board. The drawable id stored under tag_item is the key
     * and matches the ids that shareAndEdit put into shareOperate. Any other id falls through and
     * nothing happens. Preview mode ignores every cell.
     */
    var onOtherOperationClickListener =
        View.OnClickListener { view: View ->
            if (isPreview) {
                return@OnClickListener
            }
            when (view.getTag(R.id.tag_item) as Int) {
                R.drawable.ic_share_delete -> {
                    // Deleting needs a confirmation. The positive button calls deleteArticle, and
                    // the articleLiveData observer then shows a toast, notifies listeners and
                    // finishes the activity.
                    val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_article_hint)
                        .setNegativeButton(R.string.cancel) { dialog1, _ ->
                            dialog1.dismiss()
                        }.setPositiveButton(R.string.delete) { _, _ ->

                            deleteViewModel!!.deleteArticle(articleId)

                        }.create()
                    dialog.show()

                }
                R.drawable.ic_share_edit -> {
                    // Editing stops here while a phone binding is still required. Otherwise the
                    // lock state is fetched, and lockStateLiveData decides between opening the
                    // editor and showing a message dialog.
                    if (DialogUtil.checkBindPhoneRequired(requireActivity())) {
                        return@OnClickListener
                    }
                    publishHouseViewModel!!.fetchLockState(articleId)
                }
                R.drawable.ic_share_report -> {
                    // Reporting needs a login: when redirectIfNotLoggedIn returns true the click
                    // ends there. Otherwise the report page receives the id as "article_id:"
                    // followed by the article id.
                    if (RouteNavigator.redirectIfNotLoggedIn()) {
                        return@OnClickListener
                    } else {
                        RouteNavigator.openReport("articleDetail", "article_id:" + articleDetails!!.article_id, "", false)
                    }
                }
            }
        }

    /**
     * Click handler for recommended article cards. toggleLike is tried first, and when it returns
     * true the click counts as handled. Otherwise the card's article opens with sugg_tag and the
     * card's own statSign. Nothing opens when the card has no article_info.
     */
    var checkItemListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo
            if (toggleLike(behaviorViewModel!!, v, contentInfo, fromAnalysisInfo, true)) {
                return
            }
            EventTracker.logText("ArticleList")
            val articleFeedsEntity = contentInfo.article
            val articleInfo = articleFeedsEntity.article_info

            if (articleInfo != null) {
                RouteNavigator.openArticleDetailFull(
                    "articleList",
                    null,
                    articleInfo.aid,
                    fromAnalysisInfo,
                    false,
                    sugg_tag,
                    -1,
                    contentInfo.statSign
                )
                if (TextUtils.equals(articleFeedsEntity.user_info.type, "2")) {
                    EventTracker.logText("ArticleList")
                }
            }
        }
    }

    /**
     * Favorites or unfavorites a recommended article according to its is_favorited flag, where 0
     * means favorite it now. It uses a new FromAnalysisInfo that carries the card's statSign.
     * Cards of type 0 are tracked but no request is sent. The result reaches favouriteLiveData;
     * because the id differs from articleDetails, only the collection dialog and the header
     * animation run there.
     */
    var collectListener = View.OnClickListener { v: View ->

        val contentInfo = v.getTag(R.id.tag_recommend_content) as ContentInfo
        val fromAnalysisInfo = FromAnalysisInfo()
        val article_id = contentInfo.article.article_info.aid
        val tag = contentInfo.article.article_info.is_favorited
        fromAnalysisInfo.statSign = contentInfo.statSign
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackObjectTypeEvent(
                "decothemedetail_photo_favorite",
                article_id,
                "article"
            )

        if (contentInfo.type != 0) {
            if (tag == 0) {
                behaviorViewModel!!.favourite(
                    "2",
                    article_id,
                    fromAnalysisInfo
                )
            } else {
                behaviorViewModel!!.disFavourite("2", article_id, fromAnalysisInfo)
            }
        }
    }

    /**
     * Opens the goods list linked to a picture group. Without a note_id, the non-null entries of
     * image_list become a list of pic ids, so [a, null, b] gives [a, b], serialized as
     * GoodsPrams(null, ids). With a note_id, the note id is sent instead and the id list is null.
     * The JSON string is passed with source type "3" and the article counter.
     */
    private var photoGoodsClickListener = View.OnClickListener { v: View ->
        val gson = GsonFactory.newGsonBuilder().create()
        val entity = v.getTag(R.id.tag_item) as PicEntity
        var goodsParam: String? = ""
        if (TextUtils.isEmpty(entity.note_id)) {
            val itemIds = ArrayList<String>()

            if (entity.image_list != null && entity.image_list.size > 0) {
                for (i in 0 until entity.image_list.size) {
                    if (entity.image_list.get(i) != null) {
                        itemIds.add(entity.image_list.get(i)!!.pic_id)
                    }
                }
            }
            goodsParam = gson.toJson(
                GoodsPrams(
                    null, itemIds
                )
            )
        } else {
            goodsParam = gson.toJson(
                GoodsPrams(
                    entity.note_id, null
                )
            )
        }
        AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java)
            .clickTypedObject("article_goods_list", articleDetails!!.article_id, "article")

        RouteNavigator.toAssociatedGoodsWithParams(
            "articleDetail", articleDetails!!.article_id,
            goodsParam, "3", fromAnalysisInfo, articleDetails!!.counter
        )
    }

    /**
     * Moves the bottom action bar onto the image-browse cover, switching it to icon style 1 and
     * hiding its divider line. The chat area is shown only when the author's type and uid pass the
     * "user_permission_photo_detail_show_chat" check, and tapping it opens a chat from the
     * browser. onPageStop in imageBrowListener reverses all of this.
     */
    fun initBottomCover(cover: HHZBaseImageBrowseCover?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val root = viewBinding.root
            // The index must be read before the bar is removed, because once removed it no longer
            // has an index in the root.
            bActionIndex = root.indexOfChild(bAction)

            if (bAction?.parent != null) {
                (bAction?.parent as ViewGroup).removeView(bAction)
                cover?.addView(bAction)
            }

            bAction?.apply {
                setIconStyle(1)
                articleDetails?.let {
                    initRactiveOperation(it)
                }

                currentUserType()
                goneLine(true)
                val fromType = mHZUserInfo?.type?.toInt()
                if (hasPermissionFor("user_permission_photo_detail_show_chat", fromType, mHZUserInfo?.uid)) {
                    manageChatLayout(true, false) {
                        imToDesigner(mHZUserInfo, true)
                    }
                } else {
                    manageChatLayout(false, false, null)
                }
            }
        }
    }

    /**
     * Builds directoryInfos in this order: an optional house entry with count 0, an optional
     * foreword entry with count 1, then one entry per show_photo_info section. A section's count
     * is head plus the picture counts of all earlier sections. With head 2 and sections of 3, 5
     * and 2 pictures, the counts are 2, 5 and 10. Sections whose show_pics is null add nothing to
     * later counts.
     */
    private fun initDirectory(articleDetails: ArticleDetailsEntity.ArticleDetails?) {
        directoryInfos.clear()
        head = 0
        // head is 2 when the description is not empty and 1 otherwise, and the first section
        // starts from it.
        if (!TextUtils.isEmpty(articleDetails!!.article_info.head_info.description)) {
            head = 2
        } else {

            head = 1
        }

        //添加房屋信息
        if (articleDetails.article_info.house_info != null) {
            val houseItem = ArticleDetailState()
            houseItem.text = "房屋信息"
            houseItem.count = 0
            directoryInfos.add(houseItem)
        }

        //首先要判断说在前面是否都可显示
        val headInfo = articleDetails.article_info.head_info
        if (headInfo != null && !TextUtils.isEmpty(headInfo.description)) {
            val headItem = ArticleDetailState()
            headItem.text = "说在前面"
            headItem.count = 1
            directoryInfos.add(headItem)
        }

        for (i in 0 until articleDetails.article_info.show_photo_info.size) {
            val directoryInfo = ArticleDetailState()
            if (i == 0) {
                directoryInfo.text = articleDetails.article_info.show_photo_info[i].name
                directoryInfo.count = head
            } else {
                var size = head
                for (s in 0 until i) {
                    if (articleDetails.article_info.show_photo_info != null && articleDetails.article_info.show_photo_info[s] != null && articleDetails.article_info.show_photo_info[s].show_pics != null)
                        size = size + articleDetails.article_info.show_photo_info[s].show_pics.size
                }

                if (articleDetails.article_info.show_photo_info != null && articleDetails.article_info.show_photo_info[i] != null) {
                    directoryInfo.text = articleDetails.article_info.show_photo_info[i].name
                }

                directoryInfo.count = size

            }
            directoryInfos.add(directoryInfo)
        }

    }

    /**
     * Sets the visibility of the directory hints, the directory button and the floating consult
     * button. Preview hides all of them. A designer or company author gets the directory button
     * and, with "user_permission_show_call_button", the floating consult button. Any other author
     * gets only the client directory hint.
     */
    private fun initFB(articleDetails: ArticleDetailsEntity.ArticleDetails?) {
        if (isPreview) {
            ivDirectory!!.visibility = View.GONE
            frameFloat!!.visibility = View.GONE
            btnDirectory!!.visibility = View.GONE
            ivDirectoryForDesignerTest!!.visibility = View.GONE
            tvGoodsForDesignerTest!!.visibility = View.GONE
        } else if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            //用户是设计师，或者是公司，那隐藏客户端目录提示
            ivDirectory!!.visibility = View.GONE
            ivDirectoryForDesignerTest!!.visibility = View.GONE
            tvGoodsForDesignerTest!!.visibility = View.GONE
            btnDirectory!!.visibility = View.VISIBLE
            if (hasPermission("user_permission_show_call_button")) {
                frameFloat!!.visibility = View.VISIBLE
                // When special_deco_company is "1", the button shows the new message icon and no
                // text. Other authors get the older icon and the text from the A/B test config.
                if (mHZUserInfo?.special_deco_company.equals("1")) {
                    tvFloat!!.text = ""
                    btnMsg!!.setImageResource(R.mipmap.ich_person_send_msg_new)
                } else {
                    btnMsg!!.setImageResource(R.mipmap.ich_person_send_msg)
                    tvFloat!!.text = AppConfigCache.getInstance().abTest.abtest_map.designer_counsel_button_text
                }
                // throttleFirst keeps only the first click in each three-second window, so rapid
                // taps start at most one chat or reservation.
                frameFloat!!.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
                    if (mHZUserInfo!!.special_deco_company.equals("1")) {
                        // For special_deco_company "1", the fragment's root view is tagged
                        // "im_reserve" and passed to onMailClickListener, which then opens the
                        // phone dialog.
                        view?.setTag(R.id.tag_type, "im_reserve")
                        onMailClickListener.onClick(view)
                    } else {
                        val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                        gio.trackHhChatClick(
                            "article",
                            "hhchat_click_normal",
                            "suspended_bottom_right",
                            mHZUserInfo!!.uid,
                            HhzBizUtils.getUserTypeKey(mHZUserInfo!!.type),
                            mStatSign
                        )
                        imToDesigner(mHZUserInfo, false)
                    }
                }

            } else {
                frameFloat!!.visibility = View.GONE
            }
        } else {
            //用户不是设计师或者公司，那显示客户端目录提示
            ivDirectory!!.visibility = View.VISIBLE
            frameFloat!!.visibility = View.GONE
            btnDirectory!!.visibility = View.GONE
            ivDirectoryForDesignerTest!!.visibility = View.GONE
            tvGoodsForDesignerTest!!.visibility = View.GONE
        }
    }

    /**
     * Stores the live popup info, then shows the float window unless in preview or a LiveFloatView
     * already exists. The isCreated check runs first, so FloatViewManager.instance is touched only
     * once the manager exists. showFloatLive still does nothing without a pull URL.
     */
    private fun initLiveInfo(live_info: LivePopupInfo?) {
        mLiveInfo = live_info

        if (!isPreview && !(FloatViewManager.isCreated && FloatViewManager.instance.getFloatView(activity, LiveFloatView::class.java.simpleName) != null)) {
            mHasLive = true
            showFloatLive()
        } else {
            mHasLive = false
        }
    }

    /**
     * Added once showLive reports that the window is shown. When a LiveFloatView detaches,
     * mHasLive takes its playing state, so onResume brings back only a stream that was still
     * playing.
     */
    private val mDetachedListener = object : FloatViewManager.FloatViewDetachedListener {
        override fun onFloatViewDetached(floatView: AbsFloatView) {
            if (floatView is LiveFloatView) {
                mHasLive = floatView.isPlaying()
            }
        }
    }

    /**
     * 初始化图片
     */
    fun initTopCover(binding: LayoutPhotoArticleDetailCoverTopBinding, content: Map<String, List<ImageEntity>>, index: Int, count: Int) {
        // The close and share buttons are rebound on every call. Share opens the board on the
        // resumed image browser activity, so the dialog appears over the browser.
        binding.closeImage.setOnClickListener {
            binding.root.coverListener?.onClose()
        }

        binding.shareImage.setOnClickListener {
            //分享和编辑
            shareAndEdit(true, JApplication.getInstance().getResumedActivity() as HHZImageBrowseActivity?)
        }

        // Shows a 1-based position: index 0 with count 8 reads "1" and "/8".
        binding.photoPositionText.text = (index + 1).toString()
        binding.photoNumText.text = "/$count"

        // The title list is set up only once per binding, because this runs on every browser
        // scroll and calling addItemDecoration each time would stack the spacing.
        if (binding.titleRecyclerView.adapter == null) {
            binding.titleRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.titleRecyclerView.addItemDecoration(TopCoverSpacingDecoration(binding))
            binding.titleRecyclerView.adapter = PhotoArticleTopCoverAdapter(content)
        }
    }

    /**
     * Builds the browser listener that keeps the top cover and the bottom bar in step with the
     * image browser. A group change moves the title selection through photoDetailScroll. A page
     * scroll redraws the position counter and, for the first picture of a group, logs a slide
     * event. onPageStop puts bAction back in the fragment.
     */
    fun imageBrowListener(
        adapter: PhotoArticleTopCoverAdapter?,
        groupIds: List<String>?,
        coverTop: LayoutPhotoArticleDetailCoverTopBinding
    ): HHZImageBrowseListener =
        object : HHZImageBrowseListener {
            override fun onPagerCreate(lifecycle: Lifecycle, activity: AppCompatActivity) {
            }

            override fun onGroupChangeListener(currPicIndex: Int, currGroupPosition: Int, currGroupId: String?) {
                photoDetailScroll(currGroupId, adapter, groupIds, coverTop.titleRecyclerView)
            }

            override fun onTagClickListener(imageUrl: String, tagData: ImageTagEntity) {
            }

            override fun onScrollListener(
                picId: String, currPicIndex: Int, groupCount: Int, isReset: Boolean, currGroupPosition: Int,
                groupId: String, imageInfoMap: Map<String, List<ImageEntity>>?
            ) {
                if (imageInfoMap != null) {
                    // currGroupPosition is passed as the index, and the size of the current
                    // group's image list is passed as the count, or 1 when that group is missing.
                    initTopCover(coverTop, imageInfoMap, currGroupPosition, imageInfoMap[groupId]?.size ?: 1)

                    if (currPicIndex == 0) {
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .trackSlidePage(
                                "slide_page",
                                picId, imageInfoMap[groupId]?.get(currGroupPosition)?.imageUrl ?: "",
                                "article_midpic_page"
                            )
                    }
                }
            }

            override fun onPageStop() {
                // Restores icon style 2 and the divider line, hides the chat layout used in the
                // browser, and rebuilds the normal comment, wiki or chat actions.
                bAction?.also {
                    it.setIconStyle(2)
                    it.goneLine(false)
                    it.manageChatLayout(false, false, null)
                    articleDetails?.let { article ->
                        it.initRactiveOperation(article)
                        it.initCommentOrWikiOrChatAction(article)
                    }
                }

                // The bar goes back at the index recorded by initBottomCover and is aligned to the
                // bottom of the parent. Its layout params are cast to RelativeLayout params. An
                // exception from that cast or from addView is only printed.
                if (bAction?.parent != null) {
                    (bAction?.parent as ViewGroup).removeView(bAction)
                    try {
                        viewBinding.root.addView(bAction, bActionIndex)
                        //动态设置位置靠底部
                        val params = bAction?.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    /**
     * Selects the title item of the current group and scrolls it toward the middle. A null or
     * empty group id does nothing. A null id list selects position 0. findViewByPosition returns
     * null for an item that is not laid out, and that null is passed on to the scroll helper.
     */
    fun photoDetailScroll(currGroupId: String?, adapter: PhotoArticleTopCoverAdapter?, contentIds: List<String>?, rv: RecyclerView) {
        if (currGroupId.isNullOrEmpty()) {
            return
        }

        adapter?.also { a ->
            a.selectPosition(contentIds?.indexOf(currGroupId) ?: 0)
            val itemView = rv.layoutManager?.findViewByPosition(a.selectedPosition)
            //根据要显示的点击的选中,view滚动到中间. 这个方法要在主线程中运行
            lifecycleScope.launch(Dispatchers.Main) {
                scrollToPhotoCoverItem(itemView, rv, a, this@ArticleDetailsFragment)
            }
        }
    }

    /**
     * Reads the arguments written by getInstance. If the "fromAna" parcelable is missing or cannot
     * be read, including a null that !! turns into an exception, the catch falls back to an empty
     * FromAnalysisInfo. It also installs the move transition for shared-element entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val arguments = this.arguments
            articleId = arguments!!.getString("article_id")
            isPreview = arguments.getBoolean("is_preview")
            sugg_tag = arguments.getString("sugg_tag", "")
            pre_page = arguments.getString("pre_page", "")
            try {
                val fromAna = requireArguments().getParcelable<FromAnalysisInfo>("fromAna")
                fromAnalysisInfo = fromAna!!.clone()
            } catch (e: Exception) {
                e.printStackTrace()
                fromAnalysisInfo = FromAnalysisInfo()
            }

        }
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        setHasOptionsMenu(true)
    }

    /**
     * Lets the video player handle a back press before the view is destroyed. The unregister pairs
     * with the register in onViewCreated, so each new view registers exactly once.
     */
    override fun onDestroyView() {
        JZVideoPlayer.backPress()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The float window, the detach listener and the lifecycle callbacks are torn down only when
     * the activity is finishing and the callbacks exist. A plain pause keeps them so that onResume
     * can show the live window again. Videos are released on every pause.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null && requireActivity().isFinishing && mLifecycleCallbacks != null) {
            FloatViewManager.instance.removeFloatView(LiveFloatView::class.java.simpleName)
            FloatViewManager.instance.removeFloatViewDetachedListener(mDetachedListener)
            JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
        }
        JZVideoPlayer.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // Shows the live window again after a pause, as long as it was not dismissed and its
        // stream was still playing when it detached.
        if (mHasLive) {
            showFloatLive()
        }
    }

    /**
     * The order of steps matters. bindView must fill the view fields before the adapter and layout
     * are set up, and bindViewModel must assign the view models before the requests at the end use
     * them with !!. The listener properties handed to the adapter are already set, because
     * property initializers run when the fragment is constructed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view)
        BaseHhzImageLoader.clearMemoryCache()
        EventBus.getDefault().register(this)
        if (activity is BaseActivity) {
            mStatSign = (activity as BaseActivity?)!!.obj_statSign
        }

        if (!TextUtils.isEmpty(mStatSign)) {
            fromAnalysisInfo.statSign = mStatSign
        }

        loadingView!!.visibility = View.VISIBLE
        // A static placeholder stays until the first detail result or an error replaces it.
        loadingView!!.showStaticLoading(R.mipmap.fake_article)

        // Two vertical spans. GAP_HANDLING_NONE stops the layout manager from moving items around
        // to fill gaps between spans.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        (layoutManager as StaggeredGridLayoutManager).gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE

        articleDetailsAdapter = ArticleDetailsAdapter(
            activity,
            isPreview,
            onMailClickListener,
            attentionListener,
            articleId,
            openTagSearchClickListener,
            onLookBackClickListener,
            checkItemListener,
            collectListener,
            photoGoodsClickListener,
            object : ItemAttentionDesignerViewHolder.OnChatClickListener {
                override fun onChatClick(deUserInfo: HZUserInfo, topicId: String?) {
                    //埋点
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackHhChatClick(
                            "article", "hhchat_click_question", "bottom", deUserInfo.uid,
                            HhzBizUtils.getUserTypeKey(deUserInfo.type), mStatSign
                        )
                    startIM(deUserInfo, "quick_question", topicId ?: "")
                }
            },
            mStatSign
        )
        articleDetailsAdapter?.also { a ->
            a.setCommentsClickListener(object : ArticleDetailCommentsViewHolder.OnCommentsClickListener {
                // Besides opening the comment list, it marks the activity's waterAction as ready,
                // as the bottom bar's comment tap does and as its like and collect taps do when
                // they add a like or favorite.
                override fun onSeeAllClick() {
                    openCommentActivity(false)

                    val da = activity as ArticleDetailsActivity
                    da.waterAction.setReady(true)
                }

                // Taps on the user's own comment are ignored. A null comment opens a plain reply
                // to the article with source "2"; a real comment opens a reply to that comment
                // with source "12" and the commenter's nickname.
                override fun onCommentClick(commentInfo: CommentInfo?) {

                    if (commentInfo != null) {
                        if (isCurrentUser(commentInfo.user_info.uid)) {
                            return
                        }
                    }

                    AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java).clickButton("comment_paging")
                    if (commentInfo != null) {
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .clickCommentReply(articleId, "article", commentInfo.comment.id, "user")
                        RouteNavigator.openCommentReply(
                            "articleDetail", articleId, commentInfo.user_info.nick,
                            "12", fromAnalysisInfo, commentInfo.comment.id
                        )
                    } else {
                        RouteNavigator.openCommentReply("articleDetail", articleId, "", "2", fromAnalysisInfo, "")
                    }
                }

            })
        }

        recycleView!!.layoutManager = layoutManager
        recycleView!!.adapter = articleDetailsAdapter

        // The helper calls back with the page to load and starts at mRecomendPageNo. The
        // recommendation observer reports each outcome back through updateLoadState.
        loadMorePageHelper = HhzLoadMorePageHelper({
            deleteArticleViewModel!!.getRelatedRecommend(articleId, "" + it)
        }, mRecomendPageNo)

        loadMorePageHelper!!.addScrollListener(recycleView)

        bindViewModel()

        recycleView!!.addOnScrollListener(onTitleScrollListener)
        recycleView!!.addOnScrollListener(onScrollListener)

        bAction!!.setVibrateEnable(true)

        if (!isPreview) {
            bAction!!.visibility = View.VISIBLE
        } else {
            bAction!!.visibility = View.GONE
        }

        bAction!!.setiBottomActionClickListener(object : IBottomActionClickListener {
            override fun onGoodsClick(v: View) {
                if (articleDetails == null) {
                    return
                }
                AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java)
                    .clickTypedObject("article_goods_list", articleDetails!!.article_id, "article")
                RouteNavigator.openGoodsList(
                    "articleDetail", articleDetails!!.article_id,
                    "3", fromAnalysisInfo, articleDetails!!.counter
                )
            }

            override fun onLikeClick(v: View) {
                if (articleDetails == null) {
                    return
                }
                val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                gio.logArticleDetailTopsLike(articleDetails!!.article_id, "article")
                if (!TextUtils.isEmpty(mStatSign)) {
                    fromAnalysisInfo.statSign = mStatSign
                }
                if (articleDetails!!.article_info.is_liked == 1) {
                    behaviorViewModel!!.dislike("2", articleDetails!!.article_id, "", fromAnalysisInfo)
                } else {

                    val da = activity as ArticleDetailsActivity
                    da.needPopup = true
                    val da1 = activity as ArticleDetailsActivity
                    da1.waterAction.setReady(true)
                    behaviorViewModel!!.like("2", articleDetails!!.article_id, "", fromAnalysisInfo)

                }

            }

            override fun onCollectClick(v: View) {
                hasClickCollect = true
                if (articleDetails == null || TextUtils.isEmpty(articleDetails!!.article_id)) {
                    return
                }
                if (guideView != null) {
                    guideView!!.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(mStatSign)) {
                    fromAnalysisInfo.statSign = mStatSign
                }
                val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                gio.logArticleDetailTopsFavorite(articleDetails!!.article_id, "article")
                if (articleDetails!!.article_info.is_favorited == 1) {
                    //取消收藏
                    behaviorViewModel!!.disFavourite("2", articleDetails!!.article_id, fromAnalysisInfo)
                } else {
                    val da = activity as ArticleDetailsActivity
                    da.needPopup = true
                    val da1 = activity as ArticleDetailsActivity
                    da1.waterAction.setReady(true)
                    behaviorViewModel!!.favourite("2", articleDetails!!.article_id, fromAnalysisInfo)
                }
            }

            override fun onCommentClick(v: View) {
                if (articleDetails == null || TextUtils.isEmpty(articleDetails!!.article_id)) {
                    return
                }

                val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                gio.logArticleDetailTopsComment(articleDetails!!.article_id, "article")
                openCommentActivity(false)

                val da = activity as ArticleDetailsActivity
                da.waterAction.setReady(true)

            }

            override fun onEditCommentClick(v: View) {
                openCommentActivity(true)
            }

        })

        // Preview is sent as 1, anything else as 0. Recommendations are skipped in preview, and
        // the guest permission check runs only when no user is logged in.
        deleteArticleViewModel!!.getArticleArticleInfo(articleId, sugg_tag, if (isPreview) 1 else 0)

        if (!isPreview) {
            deleteArticleViewModel!!.getRelatedRecommend(articleId, "" + mRecomendPageNo)
        }

        if (!isLoggedIn()) {
            visitorViewAuthorityViewModel!!.visitorCanView(articleId)
        }

        // Each event carries the URL of the picture to open.
        HHZEventBus.observeKeyClassWith("article_detail_to_image_browse", String::class.java)
            .observeForever(viewLifecycleOwner) { nowShowPicUrl: String ->

                if (openIngPhotoDetailFlag) return@observeForever
                openIngPhotoDetailFlag = true

                lifecycleScope.launch(Dispatchers.IO) {
                    openPhotoDetail(nowShowPicUrl)
                }
            }
    }

    /**
     * EventBus handler on the main thread. Pinning or unpinning a comment reloads the comment
     * block through getComment. Any event whose pid equals this article's id is handed to the
     * adapter, whatever its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSimpleComments(commentsEvent: CommentSubmitEvent) {

        //刷新文章置顶
        when (commentsEvent.type) {
            CommentType.Top, CommentType.UnTop -> {
                deleteArticleViewModel!!.getComment(articleId)
            }
            else -> {
            }
        }

        if (TextUtils.equals(commentsEvent.pid, articleId)) {
            if (articleDetailsAdapter != null) {
                articleDetailsAdapter!!.refreshComments(commentsEvent)
            }
        }
    }

    /**
     * Opens the share board with extra cells that depend on the user: the author gets edit and
     * delete, everyone else gets report. Each label and its drawable id are added in the same
     * order, and those ids are the keys onOtherOperationClickListener switches on. From the image
     * browser the dialog goes on that activity's fragment manager so it shows above the browser;
     * otherwise it goes on the child fragment manager.
     */
    private fun shareAndEdit(fromPhoto: Boolean, activity: HHZImageBrowseActivity?) {
        if (articleDetails == null || articleDetails!!.user_info == null) {
            return
        }
        val shareOperate = ArrayList<Int>()
        val mCells = ArrayList<String>()
        if (isCurrentUser(articleDetails!!.user_info.uid)) {
            //只有自己有编辑和删除
            mCells.add(resources.getString(R.string.image_edit_house))
            shareOperate.add(R.drawable.ic_share_edit)
            mCells.add(resources.getString(R.string.image_delete_house))
            shareOperate.add(R.drawable.ic_share_delete)
        } else {
            mCells.add(resources.getString(R.string.image_report))
            shareOperate.add(R.drawable.ic_share_report)
        }

        val infoWithEvent = ShareInfoWithAna()
        infoWithEvent.event = "articledetail_tops_share"
        infoWithEvent.type = "article"
        infoWithEvent.value = articleDetails!!.article_id
        infoWithEvent.shareInfo = articleDetails!!.share_info
        infoWithEvent.fromAnalysisInfo = fromAnalysisInfo

        if (!TextUtils.isEmpty(mStatSign)) {
            infoWithEvent.fromAnalysisInfo.statSign = mStatSign
        }
        val shareDialog = ShareBoardDialog.newInstance(
            infoWithEvent,
            mCells,
            shareOperate
        )
        shareDialog.onOperationClickListener = onOtherOperationClickListener

        val showFM = if (fromPhoto && null != activity) {
            activity.supportFragmentManager
        } else {
            childFragmentManager
        }
        shareDialog.show(showFM, ShareBoardDialog::class.java.simpleName)
    }


    /**
     * 设置标题状态
     */
    private fun setTitleState(scrollY: Int, firstItem: Int) {

        // Picks one of three header modes. Above the user-info height the header is Top. Below it,
        // Middle shows the author on the left until the first visible position passes
        // mBottomFlowIndex, and then Bottom shows the recommendation title. For example, with a
        // top height of 1300 px, i at 1500 and mBottomFlowIndex 12, a first item of 10 gives
        // Middle and 14 gives Bottom.
        if (scrollY < getTopUserInfoHeight()) {
            if (mTitleState !== NoteDetailsExpandState.Top) {
                HhzHeaderUtils.setPhotoTitleOrHide(headTabLayout, true, "")
                mTitleState = NoteDetailsExpandState.Top
            }
        } else {
            // The first time the scroll goes past the top, mBottomFlowIndex is read from the
            // adapter and Middle is applied right away. If lastContentPosition is 0, this branch
            // runs again on every scroll below the top.
            if (mBottomFlowIndex == 0) {
                mBottomFlowIndex = articleDetailsAdapter!!.lastContentPosition
                headTabLayout!!.setLeftUserInfoVisible()
                HhzHeaderUtils.setPhotoTitleOrHide(headTabLayout, false, "")
                mTitleState = NoteDetailsExpandState.Middle
            } else {
                if (firstItem <= mBottomFlowIndex || mBottomFlowIndex == 0) {
                    //在中间状态显示用户信息
                    if (mTitleState !== NoteDetailsExpandState.Middle) {
                        headTabLayout!!.setLeftUserInfoVisible()
                        HhzHeaderUtils.setPhotoTitleOrHide(headTabLayout, false, "")
                        mTitleState = NoteDetailsExpandState.Middle
                    }
                } else {
                    //在底部展示更多推荐
                    if (mTitleState !== NoteDetailsExpandState.Bottom) {
                        HhzHeaderUtils.setPhotoTitleOrHide(headTabLayout, true, "更多推荐")
                        mTitleState = NoteDetailsExpandState.Bottom
                    }

                }

            }
        }
    }

    /**
     * Cover height plus 48, 67 and 50 dp, which is 165 dp in all. At density 3 with oriHeight 720,
     * this gives 720 + 495 = 1215 px.
     */
    private fun getTopUserInfoHeight(): Int {
        return oriHeight + DisplayUtils.dipToPx(48f) + DisplayUtils.dipToPx(67f) + DisplayUtils.dipToPx(50f)
    }

    private fun showFloatLive() {
        // Nothing happens without live info that has a non-empty pull_url. The callbacks are
        // unregistered before they are registered again, so repeated calls from onResume do not
        // add duplicates. showLive runs only while the fragment is attached to an activity.
        if (mLiveInfo != null && !TextUtils.isEmpty(mLiveInfo!!.pull_url)) {
            if (mLifecycleCallbacks != null) {
                JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
            } else {
                mLifecycleCallbacks = LiveFloatWindowCallbacks()
            }
            JApplication.getInstance().registerActivityLifecycleCallbacks(mLifecycleCallbacks)
            // false: the live window was not shown, so stop tracking it
            val callback: (Boolean?) -> Boolean = { isShown ->
                if (!isShown!!) {
                    mHasLive = false
                    JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
                } else {
                    FloatViewManager.instance.addFloatViewDetachedListener(mDetachedListener)
                }
                true
            }
            if (activity != null) {
                mLifecycleCallbacks!!.showLive(
                    activity!!,
                    mLiveInfo!!.pull_url,
                    mLiveInfo!!.room_id,
                    mLiveInfo!!.column_identy,
                    callback
                )
            }
        }
    }

    /**
     * Applies articleDetails to the page, and runs for both detail observers. The bottom bar
     * visibility, the header binding, the tracking and the counter binding happen every time. The
     * directory, the floating buttons, the bottom actions and the list data are set only once
     * isDetailLoadCompleted is true.
     */
    private fun updateData() {
        if (isPreview) {
            bAction!!.visibility = View.GONE
        } else {
            bAction!!.visibility = View.VISIBLE
            // The collect guide is scheduled only for articles that are not favorited and whose
            // author is not a designer or company. It appears after GuideViewUtils' display
            // duration, and not at all if the user tapped collect before then.
            if (articleDetails!!.article_info.is_favorited == 0) {
                if (!HZUserInfo.isDesignerIncludeCompany(articleDetails!!.user_info)) {
                    bAction!!.postDelayed({
                        if (!hasClickCollect) {
                            guideView = GuideViewUtils.createGuideView(bAction)
                        }
                    }, GuideViewUtils.getDisplayDuration().toLong())
                }
            }
        }


        // Prefers cover_pic_url_3_0 and falls back to cover_pic_url when it is empty. oriHeight is
        // the cover height scaled to the screen width: a picture 1200 wide and 800 high on a 1080
        // px screen gives 800 × 1080 / 1200 = 720. Integer division truncates, and a zero from
        // getImageHeight throws ArithmeticException.
        val picUrl =
            if (TextUtils.isEmpty(articleDetails!!.article_info.head_info.cover_pic_url_3_0)) articleDetails!!.article_info.head_info.cover_pic_url else articleDetails!!.article_info.head_info.cover_pic_url_3_0
        // getImageWidth gives the picture's h and getImageHeight its w
        oriHeight = BitmapUtils.getImageWidth(picUrl) * DisplayUtils.getScreenWidth() / BitmapUtils.getImageHeight(picUrl)

        HhzHeaderUtils.bindPhotoHeaderWithTitle(
            headTabLayout, articleDetails!!.user_info, "",
            object : HhzHeaderUtils.OnPhotoDetailListener {
                // The tag action in the header opens the share board on the fragment's own
                // fragment manager.
                override fun onPhotoTagAction(view: View) {
                    shareAndEdit(false, null)
                }

                // For author types "2" and "6" with the "user_permission_can_im_consulting"
                // permission, this starts a consult or a reservation through onMailClickListener,
                // tagging the view according to special_deco_company. In every other case it logs
                // a chat click and toggles follow through attentionListener.
                override fun onPhotoShareAction(view: View) {
                    var flag = false
                    if (TextUtils.equals("2", mHZUserInfo!!.type) || TextUtils.equals("6", mHZUserInfo!!.type)) {
                        if (hasPermission("user_permission_can_im_consulting")) {
                            flag = true
                            if (mHZUserInfo!!.special_deco_company.equals("1")) {
                                view.setTag(R.id.tag_type, "im_reserve")
                            } else {
                                view.setTag(R.id.tag_position, "title_ceiling")
                            }
                            onMailClickListener.onClick(view)
                        }
                    }
                    if (!flag) {
                        val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                        gio.trackHhChatClick(
                            "article",
                            "hhchat_click_normal",
                            "title_ceiling",
                            mHZUserInfo!!.uid,
                            HhzBizUtils.getUserTypeKey(mHZUserInfo!!.type),
                            mStatSign
                        )
                        attentionListener.onClick(view)
                    }

                }

                // Opens the author's user center with "blankDetail" as the source, after copying
                // statSign into the analysis info.
                override fun onPhotoUserAction(view: View) {
                    if (articleDetails == null || articleDetails!!.user_info == null) {
                        return
                    }

                    if (!TextUtils.isEmpty(mStatSign)) {
                        fromAnalysisInfo.statSign = mStatSign
                    }
                    val gio = ApiProxyFactory.getProxy(GioApi::class.java)
                    gio.trackHhChatClick(
                        "article",
                        "hhchat_click_normal",
                        "title_ceiling",
                        articleDetails!!.user_info.uid,
                        HhzBizUtils.getUserTypeKey(mHZUserInfo!!.type),
                        mStatSign
                    )
                    RouteNavigator.openUserCenterWithParams(
                        articleDetails!!.user_info.uid, "blankDetail",
                        null, null, fromAnalysisInfo
                    )
                }

                override fun onBack(view: View) {
                    requireActivity().onBackPressed()
                }


            })

        if (isDetailLoadCompleted) {
            initFB(articleDetails)

            //初始化目录
            initDirectory(articleDetails)

            bAction!!.initRactiveOperation(articleDetails!!)

            bAction!!.initCommentOrWikiOrChatAction(articleDetails!!)

            // The list receives both the details and the comment block from the same
            // articleRealInfo result.
            articleDetailsAdapter!!.setArticleData(articleDetails, commentsInfo)

            if (loadingView!!.isShown) {
                loadingView!!.loadingComplete()
            }
        }

        trackArticleDetail(
            activity!!,
            this@ArticleDetailsFragment,
            pre_page!!,
            articleDetails!!.article_id,
            articleDetails!!.user_info.type,
            articleDetails!!.user_info.uid,
            articleDetails!!.article_info.is_example,
            articleDetails!!.counter.wiki
        )


        // Binds the current counters to the data-change binder. When a CounterEntity change
        // arrives, it is written back into articleDetails and the bottom bar is redrawn. Both the
        // binding and the callback are set again on every updateData.
        articleObserverEntity.bind(articleDetails!!.toCounterEntity())
        articleObserverEntity.setCallback {
            if (it is CounterEntity) {
                articleDetails!!.applyToArticleDetails(it)

                bAction!!.initRactiveOperation(articleDetails!!)
            }
        }
    }

    /**
     * Starts a chat with the given user after the login check. The loading view shows on start and
     * clears on every outcome. After a successful jump, the topic id is sent to that user as a
     * text message, which is how the adapter's quick questions pass on their topic.
     */
    private fun startIM(deUserInfo: HZUserInfo, quickQuestion: String, topicId: String?) {
        if (RouteNavigator.redirectIfNotLoggedIn()) {
            return
        }

        IMTalkHelper(
            loadingView!!.context,
            deUserInfo,
            object : IMTalkHelper.IMTalkStatusListener {
                override fun onUserCheckFailed(checkInfo: IMUserCheckInfo) {
                    loadingView!!.loadingComplete()
                }

                override fun onJumped() {
                    loadingView!!.loadingComplete()
                    ImMessageSender.sendTextMessage(
                        topicId,
                        deUserInfo.uid
                    )
                }

                override fun onStart() {
                    loadingView!!.showLoading()
                }

                override fun onError(error: String) {
                    loadingView!!.loadingComplete()
                }
            },
            null,
            StartImFromType.START_IM_FROM_H5_TYPE_HOUSE_CASE.ordinal
        ).start()
    }

    /**
     * This mirrors the favorite path of favouriteLiveData.
     */
    fun collectSuccess() {
        // Unlike the observer, it does not compare article ids and shows no collection dialog or
        // animation.
        articleDetails!!.article_info.is_favorited = 1
        articleDetails!!.counter.favorite++
        ModelCenter.register(articleDetails!!.toCounterEntity())
        bAction!!.initRactiveOperation(articleDetails!!)
    }

    fun scrollToIndex(idx: Int) {
        // An offset of 0 puts the item's top at the top edge of the list.
        layoutManager!!.scrollToPositionWithOffset(idx, 0)
    }

    fun refreshArticleDetail() {
        // Clears any current loading state before showing the spinner again, then asks for the
        // same detail and recommendation page as the first load.
        loadingView!!.loadingComplete()
        loadingView!!.showLoading()

        deleteArticleViewModel!!.getArticleArticleInfo(articleId, sugg_tag, if (isPreview) 1 else 0)
        if (!isPreview) {
            deleteArticleViewModel!!.getRelatedRecommend(articleId, "" + mRecomendPageNo)
        }
    }


    /**
     * Looks up the views by id. The shared directory listener opens ArticleDetailDirectoryFragment
     * only after the full detail has loaded. It adds the fragment by tag without a container and
     * uses commitAllowingStateLoss, so a tap after the state is saved does not throw.
     */
    private fun bindView(view: View) {
        recycleView = view.findViewById(R.id.recycle_view)
        loadingView = view.findViewById(R.id.loadingView)
        bAction = view.findViewById(R.id.bAction)
        frameFloat = view.findViewById(R.id.frame_float)
        btnMsg = view.findViewById(R.id.btn_float)
        tvFloat = view.findViewById(R.id.tv_float)
        btnDirectory = view.findViewById(R.id.btn_open)
        headTabLayout = view.findViewById(R.id.head_tabLayout)
        ivDirectory = view.findViewById(R.id.ivDirectory)
        ivDirectoryForDesignerTest = view.findViewById(R.id.ivDirectoryForDesignerTest)
        tvGoodsForDesignerTest = view.findViewById(R.id.tvGoodsForDesignerTest)

        val listener = View.OnClickListener {
            if (articleDetails != null && isDetailLoadCompleted) {
                AnalysisProxyFactory.create<AnalysisAPI>(
                    AnalysisAPI::class.java
                ).reportArticleElevatorWakeup(articleId)
                val fragment = ArticleDetailDirectoryFragment.newInstance(articleDetails, head)
                val fm = fragmentManager
                if (fm != null) {
                    fm.beginTransaction().add(fragment, "articleDiectory")
                        .commitAllowingStateLoss()
                }
            }
        }
        btnDirectory?.setOnClickListener(listener)
        ivDirectory?.setOnClickListener(listener)
        // Does the same as the bottom bar's onGoodsClick: logs the goods-list click and opens the
        // list with source type "3".
        tvGoodsForDesignerTest?.setOnClickListener {
            AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java)
                .clickTypedObject("article_goods_list", articleDetails!!.article_id, "article")
            RouteNavigator.openGoodsList(
                "articleDetail", articleDetails!!.article_id,
                "3", fromAnalysisInfo, articleDetails!!.counter
            )
        }
        ivDirectoryForDesignerTest?.setOnClickListener(listener)
    }

    /**
     * UserOperationViewModel and VisitorViewAuthorityViewModel belong to this fragment. The
     * comment, article, behavior, publish and delete view models belong to the activity, so they
     * are shared with anything else in it. Every observer uses viewLifecycleOwner and stops when
     * the view is destroyed.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        userOperationViewModel = ViewModelProvider(this).get(UserOperationViewModel::class.java)

        visitorViewAuthorityViewModel = ViewModelProvider(this).get(VisitorViewAuthorityViewModel::class.java)

        val model = ViewModelProvider(requireActivity()).get(CommentViewModel::class.java)
        deleteArticleViewModel = ViewModelProvider(requireActivity()).get(DeleteArticleViewModel::class.java)

        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)

        publishHouseViewModel = ViewModelProvider(requireActivity()).get(PublishHouseViewModel::class.java)

        deleteViewModel = ViewModelProvider(requireActivity()).get(DeleteViewModel::class.java)

        visitorViewAuthorityViewModel!!.visitorViewAuthority.observeSafely(viewLifecycleOwner) {
            // An is_showable of 0 shows a dialog that cannot be cancelled. Both of its buttons
            // finish the activity, the positive one after opening the login screen.
            if (it.data.is_showable == 0) {
                AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.guest_view_authority_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_login) { _: DialogInterface, _: Int ->
                        RouteNavigator.openLogin()
                        requireActivity().finish()
                    }
                    .setNegativeButton(R.string.not_now) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        requireActivity().finish()
                    }
                    .show()
            }
        }

        publishHouseViewModel!!.lockStateLiveData.observeSafely(viewLifecycleOwner) {
            // it.first is the lock response and it.second is the value handed to the publish
            // screen. An is_locked of 0 opens the editor with REQUEST_EDIT_ARTICLE; any other
            // value shows the message dialog.
            if (it.first.data.is_locked == 0) {
                RouteNavigator.toArticlePublishForResult(
                    "articleDetail", it.second, true, REQUEST_EDIT_ARTICLE, activity
                )
            } else {
                AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setMessage(getString(R.string.web_is_edit))
                    .setNegativeButton(getString(R.string.web_sure), null)
                    .show()
            }
        }.onError {
            publishHouseViewModel!!.postError(it)
        }


        // Once the detail has loaded, an error only dismisses the loading view. Before that, an
        // HHZToastException reveals the list and hides the bottom bar, and any other error shows
        // an error view with a retry.
        deleteArticleViewModel!!.error.observeSafely(viewLifecycleOwner) {
            if (isDetailLoadCompleted) {
                if (loadingView!!.isShown) {
                    loadingView!!.loadingComplete()
                }
            } else {
                if (it is HHZToastException) {
                    loadingView!!.loadingComplete()
                    recycleView!!.visibility = View.VISIBLE
                    bAction!!.visibility = View.GONE
                } else {
                    loadingView!!.showError(getString(R.string.error_msg)) {
                        // The retry clears the loaded flag, shows the placeholder again, requests
                        // the detail, the comments and, outside preview, the recommendations, and
                        // then empties the adapter.
                        isDetailLoadCompleted = false
                        loadingView!!.showStaticLoading(R.mipmap.fake_article)
                        deleteArticleViewModel!!.getArticleArticleInfo(articleId, sugg_tag, if (isPreview) 1 else 0)
                        deleteArticleViewModel!!.getComment(articleId)
                        if (!isPreview) {
                            deleteArticleViewModel!!.getRelatedRecommend(articleId, "" + mRecomendPageNo)
                        }

                        articleDetailsAdapter!!.clearData()
                    }
                }
            }
        }

        // The uid in it.second chooses between the author and the designer. The adapter and the
        // header follow button are then refreshed from the author's state.
        userOperationViewModel!!.followResult.observeSafely(viewLifecycleOwner) {
            if (it.second == articleDetails!!.user_info.uid) {
                articleDetails!!.user_info.is_follow_new = it.first.data.is_follow_new
            } else {
                articleDetails!!.designer_info.is_follow_new = it.first.data.is_follow_new
            }
            articleDetailsAdapter!!.notifyDataSetChanged()
            ToastUtil.showToastText(context, "关注成功")
            HhzBizUtils.bindAttentionStatus(
                headTabLayout!!.lefUserAttentionView, articleDetails!!.user_info.is_follow_new,
                true, isCurrentUser(articleDetails!!.user_info.uid)
            )
        }.onError {
            userOperationViewModel!!.postError(it)
        }

        //观察取关结果
        userOperationViewModel!!.unFollowResult.observeSafely(viewLifecycleOwner) {
            if (it.second == articleDetails!!.user_info.uid) {
                articleDetails!!.user_info.is_follow_new = it.first.data.is_follow_new
            } else {
                articleDetails!!.designer_info.is_follow_new = it.first.data.is_follow_new
            }
            articleDetailsAdapter!!.notifyDataSetChanged()
            HhzBizUtils.bindAttentionStatus(
                headTabLayout!!.lefUserAttentionView, articleDetails!!.user_info.is_follow_new,
                true, isCurrentUser(articleDetails!!.user_info.uid)
            )
        }.onError {
            userOperationViewModel!!.postError(it)
        }

        // Full load: stores the details, the comments and the author, and sets
        // isDetailLoadCompleted before updateData so that the list and the bottom bar get filled.
        // designerId is handed to the activity when the author type is "2", when there is no
        // recent contact, or when the SP_SHOW_CONTACT_DESIGNER flag is false.
        deleteArticleViewModel!!.articleRealInfo.observeSafely(viewLifecycleOwner) {
            articleDetails = it.data.articleDetails
            commentsInfo = it.data.commmentInfo
            mHZUserInfo = articleDetails!!.user_info
            isDetailLoadCompleted = true


            setFollowState()
            if (TextUtils.equals(mHZUserInfo?.type, "2") || !RecentContactCache.getInstance()
                    .haveRecentContact || !SpUtils.getBoolean(context, AppConstants.SP_SHOW_CONTACT_DESIGNER, true)
            ) {
                (requireActivity() as ArticleDetailsActivity).designerId = mHZUserInfo?.uid
            }

            initLiveInfo(it.data.articleDetails.live_info)
            updateData()
        }.onError {
            deleteArticleViewModel!!.postErrorTo(it, deleteArticleViewModel!!.error)
        }

        // A result carrying only details replaces articleDetails and keeps the comments and the
        // loaded flag as they were.
        deleteArticleViewModel!!.articleDetails.observeSafely(viewLifecycleOwner) {
            articleDetails = it.data
            updateData()
        }.onError {
            deleteArticleViewModel!!.postErrorTo(it, deleteArticleViewModel!!.error)
        }

        // The adapter receives every page. A page with non-empty recommend_block_list content
        // moves mRecomendPageNo on by one and reports 0. A null block, null content or empty
        // content reports 1 and keeps the page number.
        deleteArticleViewModel!!.articleRelaRecommend.observeSafely(viewLifecycleOwner) {
            articleDetailsAdapter!!.loadRecommendList(it.data)
            val recommend_block_list = it.data.recommend_block_list
            if (recommend_block_list != null) {
                if (recommend_block_list.content != null) {
                    val content = recommend_block_list.content
                    if (content!!.size > 0) {
                        mRecomendPageNo = mRecomendPageNo + 1
                        loadMorePageHelper!!.updateLoadState(0, mRecomendPageNo)
                        return@observeSafely
                    }
                }
            }
            loadMorePageHelper!!.updateLoadState(1, mRecomendPageNo)
        }.onError {
            deleteArticleViewModel!!.postErrorTo(it, deleteArticleViewModel!!.error)
        }

        // After deletion, a UserManagerBean event and a tab-refresh broadcast tell other screens,
        // and then the activity is finished.
        deleteViewModel!!.articleLiveData.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(requireActivity(), "删除成功")
            EventBus.getDefault()
                .post(UserManagerBean(UserManagerBean.TYPE_WEB_ARTICLE, it.second))
            val intent = Intent("com.zhuqu.m.TabHostChangeRecevied")
            intent.putExtra("should_refresh", true)
            requireActivity().sendBroadcast(intent)
            requireActivity().finish()
        }.onError {
            deleteViewModel!!.postError(it)
        }

        behaviorViewModel!!.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            // Marks the article as favorited and adds 1 to its favorite count. The counters are
            // then published to ModelCenter and the bottom bar refreshes.
            if (articleDetails!!.article_id == it.second) {
                articleDetails!!.article_info.is_favorited = 1
                articleDetails!!.counter.favorite++
                ModelCenter.register(articleDetails!!.toCounterEntity())
                bAction!!.initRactiveOperation(articleDetails!!)
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
            headTabLayout!!.startShareAnimation(lifecycle, headTabLayout!!.ivOperation)
        }.onError {
            behaviorViewModel!!.postError(it)
        }
        // Only a result for this article changes its state and counter, and no dialog or animation
        // follows.
        behaviorViewModel!!.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            if (articleDetails!!.article_id == it.second) {
                articleDetails!!.article_info.is_favorited = 0
                articleDetails!!.counter.favorite--
                ModelCenter.register(articleDetails!!.toCounterEntity())
                bAction!!.initRactiveOperation(articleDetails!!)
            }
        }.onError {
            behaviorViewModel!!.postError(it)
        }
        // A result for this article clears its like and lowers the like counter. Any other id is
        // tried as a comment like first; if the adapter does not find such a comment, it is tried
        // as a recommended article.
        behaviorViewModel!!.dislikeLiveData.observeSafely(viewLifecycleOwner) {
            if (TextUtils.equals(articleId, it.second)) {
                articleDetails!!.article_info.is_liked = 0
                articleDetails!!.counter.like--
                ModelCenter.register(articleDetails!!.toCounterEntity())
                bAction!!.initRactiveOperation(articleDetails!!)
            } else if (articleDetailsAdapter != null) {
                if (!articleDetailsAdapter!!.updateCommentLike(it.second, false)) {
                    articleDetailsAdapter!!.updateArticleCollect(it.second, false)
                }
            }
        }.onError {
            behaviorViewModel!!.postError(it)
        }
        // The header animation plays for every like result, whichever id it carries.
        behaviorViewModel!!.likeLiveData.observeSafely(viewLifecycleOwner) {
            headTabLayout!!.startShareAnimation(lifecycle, headTabLayout!!.ivOperation)
            if (TextUtils.equals(articleId, it.second)) {
                articleDetails!!.article_info.is_liked = 1
                articleDetails!!.counter.like++
                ModelCenter.register(articleDetails!!.toCounterEntity())
                bAction!!.initRactiveOperation(articleDetails!!)
            } else if (articleDetailsAdapter != null) {
                if (!articleDetailsAdapter!!.updateCommentLike(it.second, true)) {
                    articleDetailsAdapter!!.updateArticleCollect(it.second, true)
                }
            }
        }.onError {
            behaviorViewModel!!.postError(it)
        }

        // Same flow as the adapter's onCommentClick, but driven by the shared CommentViewModel;
        // here the null case also passes source "12".
        model.parentComment.observe(viewLifecycleOwner) {
            if (it != null) {
                if (isCurrentUser(it.user_info.uid)) {
                    return@observe
                }
            }

            AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java).clickButton("comment_paging")
            if (it != null) {
                ApiProxyFactory.getProxy(GioApi::class.java).clickCommentReply(articleId, "article", it.comment.id, "user")
                RouteNavigator.openCommentReply(
                    "articleDetail", articleId, it.user_info.nick,
                    "12", fromAnalysisInfo, it.comment.id
                )
            } else {
                RouteNavigator.openCommentReply("articleDetail", articleId, "", "12", fromAnalysisInfo, "")
            }
        }
        // Opens the reply editor under the tapped comment, logging the id of its first child
        // reply.
        model.replyComment.observe(viewLifecycleOwner) {
            if (it != null) {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .clickReplyComment(it.comment.id, "article", it.child.list[0].comment.id, "comment")
                RouteNavigator.openReplyPublish(
                    "articleDetail", articleId, it.comment.id, "", fromAnalysisInfo
                )
            }
        }

        // The emitted value is used as a user id: it is logged and that user's center is opened.
        model.toastMessage.observe(viewLifecycleOwner) {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackParentedObjectEvent("Artcledetail_comments_ownersecond", it, "user", articleId, "article")
            if (!TextUtils.isEmpty(mStatSign)) {
                fromAnalysisInfo.statSign = mStatSign
            }
            RouteNavigator.openUserCenterWithParams(it, "articleDetail", null, null, null)
        }
        // Toggles a comment like with type "11", the article id and the comment id, choosing by
        // the comment's is_like. Only new likes are tracked.
        model.likeComment.observe(viewLifecycleOwner) {
            if (it.comment.is_like == 1) {
                behaviorViewModel!!.dislike("11", articleId, it.comment.id, fromAnalysisInfo)
            } else {
                behaviorViewModel!!.like("11", articleId, it.comment.id, fromAnalysisInfo)
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackCommentLike(articleId, "article", it.comment.id, "comment")
            }
        }
        // Opens the commenter's user center, passing the comment id with "answer".
        model.deleteComment.observe(viewLifecycleOwner) {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .clickCommentUser(articleId, "article", it.comment.id, "user")

            if (!TextUtils.isEmpty(mStatSign)) {
                fromAnalysisInfo.statSign = mStatSign
            }
            RouteNavigator.openUserCenterWithParams(
                it.user_info.uid, "articleDetail",
                it.comment.id, "answer", fromAnalysisInfo
            )
        }
    }

    /**
     * Returns the x and y scroll that would center the view inside the padded list. With a width
     * of 1080, no padding, and a view at left 700 that is 200 wide: 700 - (1080 - 200) / 2 = 260.
     * A null view gives [0, 0].
     */
    fun getScrollAmount(recyclerView: RecyclerView, view: View?): IntArray {
        val scrollAmount = IntArray(2)
        val paddingLeft = recyclerView.paddingLeft
        val paddingTop = recyclerView.paddingTop
        val visibleRight = recyclerView.width - recyclerView.paddingRight
        val visibleBottom = recyclerView.height - recyclerView.paddingBottom
        if (view != null) {
            val left = view.left - view.scrollX
            val top = view.top - view.scrollY
            scrollAmount[0] = left - paddingLeft - (visibleRight - view.width) / 2
            scrollAmount[1] = top - paddingTop - (visibleBottom - view.height) / 2
        }
        return scrollAmount
    }

    /**
     * 设置关注状态
     */
    private fun setFollowState() {
        // Author types "2" and "6" with the consulting permission turn the header button into a
        // consult or reservation button that carries the author under tag_item. Every other case
        // shows the normal follow state.
        if (TextUtils.equals("2", mHZUserInfo!!.type) || TextUtils.equals("6", mHZUserInfo!!.type)) {
            if (hasPermission("user_permission_can_im_consulting")) {
                headTabLayout!!.getLefUserAttentionView().setTag(R.id.tag_item, mHZUserInfo)
                headTabLayout!!.getLefUserAttentionView().visibility = View.VISIBLE
                if (mHZUserInfo?.special_deco_company.equals("1")) {
                    headTabLayout!!.getLefUserAttentionView().text = "免费预约"
                } else {
                    headTabLayout!!.getLefUserAttentionView().text = "免费咨询"
                }
            } else {
                HhzBizUtils.bindAttentionStatus(
                    headTabLayout!!.getLefUserAttentionView(), mHZUserInfo!!.is_follow_new,
                    mHZUserInfo!!.userClick, isCurrentUser(mHZUserInfo!!.uid)
                )
            }
        } else {
            HhzBizUtils.bindAttentionStatus(
                headTabLayout!!.getLefUserAttentionView(), mHZUserInfo!!.is_follow_new,
                mHZUserInfo!!.userClick, isCurrentUser(mHZUserInfo!!.uid)
            )
        }
    }

    /**
     * On every scroll state change, the position and top offset of the first attached child are
     * saved into static fields of ArticleDetailsActivity.
     */
    var onTitleScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (recyclerView.layoutManager != null) {
                getPositionAndOffset()
            }
        }
    }

    private fun getPositionAndOffset() {
        //获取可视的第一个view
        val topView = layoutManager!!.getChildAt(0)
        // Nothing is saved while the list has no attached children.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            ArticleDetailsActivity.lastOffset = topView.top
            //得到该View的数组位置
            ArticleDetailsActivity.lastPosition = layoutManager!!.getPosition(topView)
        }
    }

    private fun openCommentActivity(isEditAction: Boolean) {
        // Does nothing until details exist. The list opens in edit mode when isEditAction is true,
        // with source "2".
        if (articleDetails != null) {
            //评论埋点
            AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java).clickButton("comment_paging")
            if (!TextUtils.isEmpty(mStatSign)) {
                fromAnalysisInfo.statSign = mStatSign
            }
            RouteNavigator.openCommentList(
                "articleDetail", articleDetails!!.article_id, isEditAction, "2", fromAnalysisInfo,
                null
            )
        }
    }

    /**
     * Only tags of type 15 do anything. With an empty link they open a keyword search for the tag
     * name; otherwise the link is routed. Every tagged click is tracked first, using the tag_id
     * string stored on the view.
     */
    var openTagSearchClickListener = View.OnClickListener {
        if (isPreview) {
            return@OnClickListener
        }

        if (it.getTag(R.id.tag_item) != null) {
            val tag = it.getTag(R.id.tag_item) as PhotoTag
            val tag_id = it.getTag(R.id.tag_id) as String

            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackTagClick(tag.tag_type, tag.tag_name, tag.tag_id, tag_id)

            if (tag.tag_type == 15) {
                if (TextUtils.isEmpty(tag.link)) {
                    val statistical = Statistical()
                    statistical.fromAnalysisInfo.from = "tagPhoto"
                    statistical.keyword = tag.tag_name
                    RouteNavigator.openSearchResult("articleDetail", statistical)
                } else {
                    LinkRouter.openLink(context, tag.link, "tagPhoto", null, null)
                }
            }
        }
    }

    /**
     * Opens a chat with the given user once the full detail has loaded. From the browser it logs a
     * chat click on the middle picture page; otherwise it logs a consult click for the author.
     * Unlike startIM, no message is sent after the jump.
     */
    fun imToDesigner(deUserInfo: HZUserInfo?, fromBrowse: Boolean) {
        if (articleDetails == null || !isDetailLoadCompleted) {
            return
        }
        loadingView!!.showLoading()
        if (fromBrowse) {
            val gio = ApiProxyFactory.getProxy(GioApi::class.java)

            gio.trackMidPicChatClick(
                "",
                "article_midpic_page",
                "hhchat_click_normal", mHZUserInfo?.uid
            )
        } else {
            AnalysisProxyFactory.create<AnalysisAPI>(AnalysisAPI::class.java).clickConsult(mHZUserInfo!!.uid, "ArticleDetail")
        }

        IMTalkHelper(
            loadingView!!.context, deUserInfo,
            object : IMTalkHelper.IMTalkStatusListener {

                override fun onUserCheckFailed(checkInfo: IMUserCheckInfo) {
                    loadingView!!.loadingComplete()
                }

                override fun onJumped() {
                    loadingView!!.loadingComplete()
                }

                override fun onStart() {
                    loadingView!!.showLoading()
                }

                override fun onError(error: String) {
                    loadingView!!.loadingComplete()
                }

            },
            null,
            StartImFromType.START_IM_FROM_H5_TYPE_HOUSE_CASE.ordinal
        ).start()
    }

    companion object {
        /**
         * Request code passed to the publish screen when editing.
         */
        const val REQUEST_EDIT_ARTICLE = 1

        /**
         * Packs the keys that onCreate reads. fromAnalysisInfo may be null; onCreate then replaces
         * it with a new object.
         */
        @JvmStatic
        fun getInstance(
            articleId: String?,
            isPreview: Boolean,
            suggTag: String?,
            prePage: String?,
            fromAnalysisInfo: FromAnalysisInfo?
        ): ArticleDetailsFragment {
            val fragment = ArticleDetailsFragment()
            val bundle = Bundle()
            bundle.putString("article_id", articleId)
            bundle.putString("pre_page", prePage)
            bundle.putBoolean("is_preview", isPreview)
            bundle.putString("sugg_tag", suggTag)
            bundle.putParcelable("fromAna", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
