/*
 * Shows a user's notes as a paged list, with a row of stage tabs that filter it. onViewCreated
 * wires observers on activity-scoped view models, builds the adapter, and requests both the tab
 * groups and page 1. Each list response either replaces or extends datalist, depending on mPage.
 * Like, favourite and delete results come back through LiveData; the matching item in datalist is
 * changed in place and its row is notified. Tab clicks, refresh and the load-more helper all
 * request pages through getDiaryList, using the stage in selectedStageId.
 */
package com.lorroro.m.ui.userCenter.personal

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ContentInfo
import com.entity.DiaryGroup
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalDiaryBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.common.listener.OpenTagListener
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.trade.mall.openBuyPage
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.disposables.CompositeDisposable

/**
 * 个人中心-笔记
 */
class PersonalDiaryFragment : BaseFragment<FragmentPersonalDiaryBinding>() {
    /**
     * Set in onCreate only when arguments exist, so the fragment must be built through newInstance
     * or given equivalent arguments before onViewCreated reads it.
     */
    private lateinit var uid: String
    /**
     * The next page to request: 1 means the next response replaces the list; each response then
     * adds one.
     */
    private var mPage = 1
    private lateinit var mAdapter: PersonalDiaryAdapter
    /**
     * The same list instance is handed to the adapter, so changes here reach the rows only after
     * one of the notify calls.
     */
    private val datalist = ArrayList<ContentInfo>()
    /**
     * One shared object: the listeners overwrite its statSign before sending it on, so whichever
     * item was acted on last decides the value later readers see.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    private var tab = 0
    /**
     * The index in llTag of the highlighted tab, and it survives tab rebuilds. Before any click it
     * is 0, so the first tab shows as selected even though the first list request passed no stage.
     */
    private var currentTab = 0
    /**
     * Never assigned, so it is always null. The first load therefore requests the list with no
     * group.
     */
    private val groupId: String? = null
    /**
     * The stage passed to every later list request. chooseTab sets it and it stays set, so refresh
     * and load-more keep the chosen stage.
     */
    private var selectedStageId: String? = groupId

    /**
     * Pixels per dp, computed once on first use, which needs the fragment attached; for example,
     * at a density of 3 it is 3, so the first tab's 16dp margin becomes 48px.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty uid when no user info was passed, and to a fresh FromAnalysisInfo
        // when no analysis info was passed.
        arguments?.let {
            tab = it.getInt(PARAM_FROM_TAB, 0)
            val userInfo: HZUserInfo? = it.getParcelable(PARAM_USER_INFO)
            uid = userInfo?.uid ?: ""
            fromAnalysisInfo = it.getParcelable(PARAM_FROM_ANALYSIS) ?: FromAnalysisInfo()
        }
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Activity-scoped, so these view models and their LiveData are shared with any other fragment
     * of the same activity that uses them.
     */
    private val decorationViewModel by activityViewModels<DecorationTaskToolViewModel>()
    private val behaviorViewModel by activityViewModels<BehaviorViewModel>()
    private val deleteViewModel by activityViewModels<DeleteViewModel>()

    /**
     * Null until onViewCreated; onMoreClickListener uses a safe call, so clicks before that do
     * nothing.
     */
    private var editMyNoteHelper: EditMyNoteHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered first; their handlers use mAdapter, which initView assigns
        // before this method returns.
        bindViewModel()
        editMyNoteHelper = EditMyNoteHelper(deleteViewModel)
        initView()

        decorationViewModel.getDiaryGroup(uid)
        decorationViewModel.getDiaryList(uid, mPage, groupId)
    }

    /**
     * Expects the clicked view's tag_item to hold an HZUserInfo; any other tag makes the cast
     * throw.
     */
    var userClickListener = View.OnClickListener { v ->
        val userInfo = v.getTag(R.id.tag_item) as HZUserInfo
        // Clicking the avatar of this page's own user, or of the signed-in account, does nothing.
        if (TextUtils.equals(userInfo.uid, uid) || isCurrentUser(userInfo.uid)) {
            return@OnClickListener
        }
        val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
        analysisAPI.clickFeedAvatar(userInfo.uid, "Dynamic")
        // A tag_suggest marker sends a new FromAnalysisInfo carrying the suggestion sign; without
        // it the fragment's shared analysis info is sent.
        if (v.getTag(R.id.tag_suggest) != null) {
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.act_from = "suggest_Feed"
            fromAnalysisInfo.suggestsign = userInfo.suggestsign
            RouteNavigator.toUserCenter(
                userInfo.uid,
                "userDetail",
                null,
                null,
                fromAnalysisInfo
            )
        } else {
            RouteNavigator.toUserCenter(
                userInfo.uid,
                "userDetail",
                null,
                null,
                fromAnalysisInfo
            )
        }
    }

    /**
     * Sends like or unlike depending on the current flag; the counters change only when the result
     * arrives, in behaviorLike or behaviorDislike.
     */
    var likePhotoClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item)
        if (item is PhotoListInfo) {
            fromAnalysisInfo.statSign = item.statSign
            // Only a like is tracked; an unlike goes straight to the view model.
            if (item.photo_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("userdetail_dynamic_like", item.photo_info.id, "note")
                behaviorViewModel.like("1", item.photo_info.id, "", fromAnalysisInfo)
            } else {
                behaviorViewModel.dislike("1", item.photo_info.id, "", fromAnalysisInfo)
            }
        }
    }

    var collectToIdeaBookListClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item)
        if (item is PhotoListInfo) {
            fromAnalysisInfo.statSign = item.statSign
            if (item.photo_info == null) {
                return@OnClickListener
            }
            // is_favorited 0 means favourite and track the event; any other value removes the
            // favourite without tracking.
            if (item.photo_info.is_favorited == 0) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord("userdetail_dynamic_favorite", item.photo_info.id, "note")
                behaviorViewModel.favourite("1", item.photo_info.id, fromAnalysisInfo)
            } else {
                behaviorViewModel.disFavourite("1", item.photo_info.id, fromAnalysisInfo)
            }
        }
    }

    /**
     * The comment_box click is reported for every item, but the comment page opens only for a
     * PhotoListInfo that has both photo and user info.
     */
    var openCommentDetailClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item)
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("comment_box")
        if (item is PhotoListInfo) {
            if (item.photo_info != null && item.user_info != null) {
                fromAnalysisInfo.statSign = item.statSign
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("userdetail_dynamic_comment", item.photo_info.id, "note")
                RouteNavigator.toCommentPublish(
                    "userDetail",
                    item.photo_info.id,
                    false,
                    "11",
                    fromAnalysisInfo,
                    null
                )
            }
        }
    }

    var shareClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item)
        // This local name hides the field; the field is reached as this.fromAnalysisInfo below and
        // is attached inside the share payload.
        val fromAnalysisInfo = ShareInfoWithAna()
        fromAnalysisInfo.event = "userdetail_dynamic_share"
        if (item is PhotoListInfo) {
            val itemInfo = v.getTag(R.id.tag_item) as PhotoListInfo
            fromAnalysisInfo.type = "note"
            fromAnalysisInfo.value = itemInfo.photo_info.id
            fromAnalysisInfo.shareInfo = itemInfo.share_info
            fromAnalysisInfo.fromAnalysisInfo = this.fromAnalysisInfo
            ShareBoardDialog.newInstance(
                fromAnalysisInfo,
                null,
                null,
                false,
                false
            ).show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * The tag must be a PhotoListInfo, because the cast is unchecked; seeMoreTextListener forwards
     * here only after checking this.
     */
    var openPhotoDetailClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item) as PhotoListInfo
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickObjectFrom("detail_page", item.photo_info.id, "0", "Dynamic")
        RouteNavigator.toPhotoDetailWithStatSign(
            item.photo_info.id,
            item,
            false,
            "userDetail",
            fromAnalysisInfo,
            item.statSign
        )
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("userdetail_dynamic_contents", item.photo_info.id, "note")
    }

    /**
     * A collapsed text expands in place, using tag_position as the adapter row; text that is not
     * collapsed opens the detail page instead.
     */
    var seeMoreTextListener = View.OnClickListener { v ->
        if (v.getTag(R.id.tag_item) is PhotoListInfo) {
            val item = v.getTag(R.id.tag_item) as PhotoListInfo
            val position = v.getTag(R.id.tag_position) as Int
            val photoInfo = item.photo_info
            if (photoInfo.isCollaps) {
                photoInfo.isShowAllText = true
                // A non-null payload asks for a partial rebind of that row rather than a full one.
                mAdapter.notifyItemChanged(position, Any())
            } else {
                openPhotoDetailClickListener.onClick(v)
            }
        }
    }

    private fun initView() {
        viewBinding.rvDiary.run {
            // Every click listener is a property initialized when the fragment is constructed, so
            // all of them exist by the time this runs.
            mAdapter = PersonalDiaryAdapter(
                context,
                datalist,
                userClickListener,
                null,
                likePhotoClickListener,
                collectToIdeaBookListClickListener,
                openCommentDetailClickListener,
                shareClickListener,
                openPhotoDetailClickListener,
                OpenTagListener("userDetail", fromAnalysisInfo),
                seeMoreTextListener,
                openMiddlePageListener,
                onCheckWikiListener,
                onMoreClickListener,
                fromAnalysisInfo
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The helper watches scrolling on this RecyclerView and calls its callback with the
            // next page number.
            mLoadMoreHelper.addScrollListener(this)
            adapter = mAdapter
        }
    }

    private fun bindViewModel() {
        // Each group response rebuilds the whole tab row.
        observeSafely(decorationViewModel.diaryGroups, viewLifecycleOwner) {
            initTab(it.data.list)
        }.onError {}

        observeSafely(decorationViewModel.contents, viewLifecycleOwner) {
            // Response handling for list pages. Example: after chooseTab, mPage is 1, so the old
            // rows are cleared, the new ones are added, and mPage becomes 2; the helper is then
            // given 2 and is_over, so it knows whether to fetch page 2.
            it.data.list.fillStatSigns()
            if (mPage == 1) {
                datalist.clear()
            }
            datalist.addAll(it.data.list)
            mPage++
            mLoadMoreHelper.updateLoadState(it.data.is_over, mPage)
            mAdapter.updateFooterState(it.data.is_over)
            mAdapter.notifyDataSetChanged()
        }.onError {}

        observeSafely(behaviorViewModel.clocsAdLiveData, viewLifecycleOwner) {
            behaviorLike(it)
        }.onError { behaviorViewModel.postError(it) }

        observeSafely(behaviorViewModel.disFavouriteLiveData, viewLifecycleOwner) {
            behaviorDislike(it)
        }.onError { behaviorViewModel.postError(it) }

        // Marks the first type-0 item whose photo id equals the pair's second value as favourited
        // and adds one to its count. The collection dialog is shown even when no item matches.
        observeSafely(behaviorViewModel.favWikiLiveData, viewLifecycleOwner) {
            var index = -1
            loop@for (i in datalist.indices) {
                val json = datalist[i]
                // Only type 0 is checked here, while the delete and favouriteLiveData handlers
                // also accept type 99.
                if (json.type == 0 && TextUtils.equals(json.photo.photo_info.id, it.second)) {
                    json.photo.photo_info.is_favorited = 1
                    json.photo.counter.favorite++
                    ModelCenter.unregister(json.photo.toCounterEntity())
                    index = i
                    break@loop
                }
            }
            //更新对应view
            if (index >= 0) {
                mAdapter.notifyItemChanged(index, Any())
            }
            DialogUtil.showCollectionDialog(
                childFragmentManager,
                context, it.first, it.second, fromAnalysisInfo
            )
        }.onError { behaviorViewModel.postError(it) }

        // Removes only the first item matching the deleted id. The full refresh is needed because
        // every later position shifts.
        observeSafely(deleteViewModel.photoLiveData, viewLifecycleOwner) {
            var index = -1
            loop@for (i in datalist.indices) {
                val json = datalist[i]
                if ((json.type == 0 || json.type == 99) && TextUtils.equals(json.photo.photo_info.id, it.second)) {
                    index = i
                    break@loop
                }
            }
            if (index >= 0) {
                datalist.removeAt(index)
                mAdapter.notifyDataSetChanged()
            }
        }.onError {
        }

        // The reverse of favWikiLiveData: the first type 0 or 99 match is marked not favourited
        // and its count drops by one.
        observeSafely(behaviorViewModel.favouriteLiveData, viewLifecycleOwner) {
            var index = -1
            loop@for (i in datalist.indices) {
                val json = datalist[i]
                if ((json.type == 0 || json.type == 99) && TextUtils.equals(json.photo.photo_info.id, it.second)) {
                    json.photo.photo_info.is_favorited = 0
                    json.photo.counter.favorite--
                    ModelCenter.unregister(json.photo.toCounterEntity())
                    index = i
                    break@loop
                }
            }
            if (index >= 0) {
                mAdapter.notifyItemChanged(index, Any())
            }
        }.onError { behaviorViewModel.postError(it) }
    }

    /**
     * Tabs are added in list order, so a tab's child index equals its index in the group list, and
     * currentTab relies on that.
     */
    private fun initTab(list: ArrayList<DiaryGroup>) {
        viewBinding.llTag.removeAllViews()
        list.forEachIndexed { index, diaryGroup ->
            viewBinding.llTag.addView(
                getTabView(index, diaryGroup.stage_name + " " + diaryGroup.count, diaryGroup.stage_id)
            )
        }
    }

    /**
     * Builds one tab: a LinearLayout whose StateListDrawable and TextView both follow isSelected.
     * The label is the stage name, a space and the count, for example "Stage 12".
     */
    private fun getTabView(index: Int, stageName: String, stageId: String): LinearLayout {
        val tabLL = LinearLayout(context)
        tabLL.orientation = LinearLayout.HORIZONTAL

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the first tab gets a 16dp left margin, which leaves the inset at the start of the
        // row.
        layoutParams.leftMargin =  if (index == 0) {
            16 * dp1
        } else {
            0
        }
        tabLL.layoutParams = layoutParams

        tabLL.setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)
        val shap_bg = StateListDrawable()
        shap_bg.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(tabLL.context, R.drawable.bg_gray_corner_90)
        )
        // The negated attribute matches the unselected state, so an unselected tab has no
        // background.
        shap_bg.addState(intArrayOf(-android.R.attr.state_selected), null)
        tabLL.background = shap_bg

        val tabBg = viewBinding.llTag
        // Selects the clicked tab and clears all others, both the container and the TextView found
        // by tvTitle, and records the clicked tab's index before loading its stage.
        tabLL.setOnClickListener { v ->
            val childCount = tabBg.childCount
            for (i in 0 until childCount) {
                (v === tabBg.getChildAt(i)).let { isSelect ->
                    tabBg.getChildAt(i).isSelected = isSelect
                    tabBg.getChildAt(i).findViewById<TextView>(R.id.tvTitle).isSelected = isSelect
                    if (isSelect) {
                        currentTab = i
                    }
                }
            }
            chooseTab(stageId)
        }

        // On a rebuild, the tab at the remembered index is highlighted, whatever stage it now
        // holds.
        tabLL.isSelected = index == currentTab

        val tabView = TextView(tabLL.context)
        // The click handler finds the label by this id, so it must stay set.
        tabView.id = R.id.tvTitle
        tabView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tabView.setTextColor(ContextCompat.getColorStateList(tabView.context, R.color.personal_homepage_tab_select_color))
        tabView.text = stageName
        tabView.isSelected = index == currentTab

        tabLL.addView(tabView)
        return tabLL
    }

    /**
     * Resets paging before the request, so the response clears the old rows rather than appending
     * to them.
     */
    private fun chooseTab(stageId: String) {
        mPage = 1
        mLoadMoreHelper.reset()
        selectedStageId = stageId
        decorationViewModel.getDiaryList(uid, mPage, stageId)
    }

    /**
     * The list is reloaded with the highlighted tab's stage, which currentTab keeps.
     */
    fun refresh() {
        // The helper must be reset together with mPage; otherwise it would go on asking for pages
        // after the old last one.
        mPage = 1
        mLoadMoreHelper.reset()
        decorationViewModel.getDiaryGroup(uid)
        decorationViewModel.getDiaryList(uid, mPage, selectedStageId)
    }

    /**
     * Built while the fragment is constructed, so it captures a starting page of 1. Its callback
     * loads with the stage that the first page of the current list was requested with.
     */
    private val mLoadMoreHelper =
        HhzLoadMorePageHelper<Int>({ decorationViewModel.getDiaryList(uid, it, selectedStageId) }, mPage)

    /**
     * 取消攒
     */
    private fun behaviorDislike(it: Pair<ApiModel<String>, String>) {
        // Marks the first type-0 item whose photo id matches the pair's second value as not liked,
        // and lowers its like count by one; nothing happens when no item matches.
        var index = -1
        loop@for (i in datalist.indices) {
            val json = datalist[i]
            if (json.type == 0 && TextUtils.equals(json.photo.photo_info.id, it.second)) {
                index = i
                json.photo.photo_info.is_liked = 0
                json.photo.counter.like--
                ModelCenter.unregister(json.photo.toCounterEntity())
                break@loop
            }
        }
        //更新对应item
        if (index >= 0) {
            mAdapter.notifyItemChanged(index, Any())
        }
    }

    /**
     * 加入攒
     */
    private fun behaviorLike(it: Pair<ApiModel<String>, String>) {
        // The mirror of behaviorDislike: the same single match is marked liked and its like count
        // rises by one.
        var index = -1
        loop@for (i in datalist.indices) {
            val json = datalist[i]
            if (json.type == 0 && TextUtils.equals(json.photo.photo_info.id, it.second)) {
                index = i
                json.photo.photo_info.is_liked = 1
                json.photo.counter.like++
                ModelCenter.unregister(json.photo.toCounterEntity())
                break@loop
            }
        }
        //更新对应item
        if (index >= 0) {
            mAdapter.notifyItemChanged(index, Any())
        }
    }

    /**
     * Here tag_id holds the index of the tapped picture in image_list; it is used both as the
     * start position of the browser and to pick the tracked pic_id.
     */
    var openMiddlePageListener = View.OnClickListener { v ->
        if (v.getTag(R.id.tag_item) is PhotoListInfo) {
            val currentPosition = v.getTag(R.id.tag_id) as Int
            val itemInfo = v.getTag(R.id.tag_item) as PhotoListInfo
            // When is_watermarking is 0 an empty nick goes to the image entities; otherwise the
            // user's nick does.
            val nick = itemInfo.user_info.let {
                if (it.is_watermarking == 0) {
                    ""
                } else {
                    it.nick
                }
            }
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickObjectFrom("transitional_page", itemInfo.photo_info.id, "0", "Dynamic")

            openPicDetail(
                itemInfo, currentPosition, nick, fromAnalysisInfo
            )
            // Tracked after the browser is launched; an index outside image_list would throw here.
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackObjectParentClick(
                    "userdetail_dynamic_pic",
                    itemInfo.photo_info.image_list[currentPosition].pic_id,
                    "pic",
                    itemInfo.photo_info.id, "note"
                )
        }
    }

    /**
     * Launches the image browser from whichever activity is resumed, rather than from this
     * fragment's host, and returns without doing anything when that activity is not a
     * BaseActivity.
     */
    private fun openPicDetail(
        data: PhotoListInfo?,
        showPosition: Int,
        nick: String,
        fromAnalysisInfo: FromAnalysisInfo
    ) {
        val activity = JApplication.instance.resumedActivity
        if (activity !is BaseActivity) return
        val bottomCover = HHZImageBrowseBottomCommentCover(activity, data, fromAnalysisInfo)
        val topCover = HHZImageBrowseTopCover(activity, showPosition, data, fromAnalysisInfo)
        // Prefers the item's own id, and uses the photo id when that id is null or empty.
        val id = if (data?.id.isNullOrEmpty()) {
            data?.photo_info?.id
        } else {
            data?.id
        }
        ImageBrowseConfig().run {
            this.topCover = topCover.viewBinding.root
            this.bottomCover = bottomCover.actionView
            this.canGroup = false
            this.showPosition = showPosition
            // The top cover both draws the header and receives browse events, so the one object is
            // used in two slots.
            this.imageBrowseListener = topCover
            this.imageUrlList = ImageConvertUtils.buildImageEntities(
                data?.user_info?.uid,
                data?.photo_info?.image_list,
                nick
            )
            this.analysis = ImageConvertUtils.buildAnalysisParam(
                data?.user_info?.uid,
                id,
                "userDetail",
                fromAnalysisInfo.statSign
            )
            HHZImageBrowseActivity.launch(
                activity,
                this
            )
        }
    }

    /**
     * Here tag_id holds the photo id as a String, not a position as in openMiddlePageListener.
     */
    var onCheckWikiListener = View.OnClickListener { v ->
        val wikiItem = v.getTag(R.id.tag_item) as MallGoodsInfo
        val pid = v.getTag(R.id.tag_id) as String
        // Only wiki goods are reported and open the buy page; the goods event below is tracked for
        // every type.
        if (wikiItem.type == MallGoodsInfo.TYPE_WIKI) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportPhotoGoodsVer(pid, "photo", wikiItem.id, "goods")

            wikiItem.openBuyPage("userDetail", pid, "userDetail", fromAnalysisInfo)
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent(
            "userdetail_dynamic_goods",
            wikiItem.id, "wiki", pid, "note"
        )
    }

    /**
     * Only content types 0 and 99 open the note share board; every other type is ignored.
     */
    var onMoreClickListener = View.OnClickListener { v ->
        val itemInfo = v.getTag(R.id.tag_item) as ContentInfo
        when(itemInfo.type) {
            0, 99 -> editMyNoteHelper?.showFragmentShareBoard(this@PersonalDiaryFragment, itemInfo.photo, "userDetail")
        }
    }

    /**
     * The argument keys that onCreate reads; newInstance writes all three.
     */
    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_TAB = "param_from_tab"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        /**
         * The builder that supplies the arguments onCreate needs for uid and fromAnalysisInfo.
         */
        @JvmStatic
        fun newInstance(
            hzUserInfo: HZUserInfo, tab: Int, fromAnalysisInfo: FromAnalysisInfo
        ) = PersonalDiaryFragment().apply {
            val args = Bundle()
            args.putParcelable(PARAM_USER_INFO, hzUserInfo)
            args.putInt(PARAM_FROM_TAB, tab)
            args.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            arguments = args
        }
    }
}
