/*
 * Shows a user's collected content as a two-column staggered grid, loaded page by page through
 * IdeaBookViewModel and kept in step with favorite and like results from BehaviorViewModel. The
 * user comes from the fragment arguments in onCreate, and onViewCreated builds the list, registers
 * the observers and then requests page 1. Each page result is added to dataList, which the adapter
 * shows, and mPage holds the next page to ask for; the first load, refreshFragment and the loader
 * in loadMorePageHelper all call the same view-model method. Behavior results find the matching
 * item in dataList by id, change its favorite flag and counter in place, and redraw only that row.
 */
package com.lorroro.m.ui.userCenter.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUsercenterAllideaBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.IdeaBookViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.disposables.CompositeDisposable

class PersonalAllIdeaBookFragment : BaseFragment<FragmentUsercenterAllideaBinding>() {

    /**
     * Built in initView over dataList; rows are redrawn through notify calls after dataList
     * changes.
     */
    private lateinit var adapter: PureWaterFallAdapter
    /**
     * Read from the arguments in onCreate. Its uid selects whose list is loaded and its nick fills
     * the empty hint; it may stay null, and then a null uid is passed on.
     */
    private var hzUserInfo: HZUserInfo? = null

    private lateinit var layoutManager: WrapContentStaggereGridLayoutManager
    /**
     * One instance is handed to the adapter, dialogs, routers and tracking calls alike, and it is
     * never replaced here.
     */
    private var fromAnalysisInfo = FromAnalysisInfo()

    /**
     * Cleared only when a page-1 result arrives, so during a refresh the old rows stay on screen
     * until the new ones land.
     */
    private val dataList = arrayListOf<ContentInfo>()
    /**
     * Starts at 1, is reset to 1 by refreshFragment, and grows by one after each result that
     * leaves dataList non-empty. For example, if the first page brings 10 items, mPage becomes 2,
     * and that value is passed to updateLoadState.
     */
    private var mPage = 1
    private val compositeDisposable by lazy { CompositeDisposable() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable returns null when the key is missing, which leaves hzUserInfo null.
        if (arguments != null) {
            hzUserInfo = requireArguments().getParcelable(ARG_USER_INFO)
        }
    }

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance.
     */
    private val behaviorViewModel: BehaviorViewModel by activityViewModels()

    private val ideaBookViewModel: IdeaBookViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindView()
        // Either the list observer or the error observer clears this loading view again.
        viewBinding.loadingView.showLoading()
        ideaBookViewModel.getAllIdeaBookList(hzUserInfo?.uid, mPage)
    }

    private fun initView() {
        viewBinding.loadingView.changeEmptyLocation(DisplayUtils.dipToPx(context, 30f))
        layoutManager =
                WrapContentStaggereGridLayoutManager(
                    2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout from moving items between columns to close gaps after
        // scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.recycleList.layoutManager = layoutManager

        adapter = PureWaterFallAdapter(context, dataList, fromAnalysisInfo, onClickTopicItemListener,
            openArticleDetailClickListener, openPhotoDetailClickListener, collectListener
        )
        viewBinding.recycleList.adapter = adapter
        // This first access creates loadMorePageHelper lazily, so the start page it receives is
        // the value mPage has at this moment, which is 1 on the first view.
        loadMorePageHelper.addScrollListener(viewBinding.recycleList)
    }

    private fun bindView() {
        ideaBookViewModel.ideaBookList.observeSafely(viewLifecycleOwner) { data ->
            viewBinding.loadingView.loadingComplete()
            data.data.list.fillStatSigns()
            // A page-1 result replaces the list; every later page is appended.
            if (mPage == 1) {
                dataList.clear()
            }
            dataList.addAll(data.data.list)

            // The empty state appears only when dataList has no items after this page, as with a
            // first page of zero items. An empty later page leaves the current rows in place and
            // still advances mPage.
            if (dataList.size > 0) {
                mPage++
            } else {
                val hint = "${hzUserInfo?.nick ?: ""}还没收藏过任何内容"
                viewBinding.loadingView.showEmpty(R.mipmap.icon_ideabook_empty, hint)
            }
            // Passes the server's is_over flag together with mPage, which has already been
            // advanced above.
            loadMorePageHelper.updateLoadState(data.data.is_over, mPage)
            // A full refresh is used because a page-1 result can replace every row.
            adapter.notifyDataSetChanged()
        }.onError { }
        // A failed page ends the loading; the next scroll asks for the same page again.
        ideaBookViewModel.errorLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            loadMorePageHelper.loadFailed()
        }


        // pair.second is the object id and pair.first the response. The first photo item (type 0)
        // with that id is marked favorited and its favorite count is raised by one.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) { pair ->
            var position = -1
            for ((index, contentInfo) in dataList.withIndex()) {
                // type 0: photo
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    position = index
                    val entity = contentInfo.photo.apply {
                        photo_info.is_favorited = 1
                        counter.favorite++
                    }
                    ModelCenter.unregister(entity.toCounterEntity())
                    break
                }
            }
            if (position >= 0) {
                // Adapter positions are offset by headerCount. With one header, for example,
                // dataList index 3 is adapter position 4. The non-null payload asks for a partial
                // bind instead of a full rebind.
                adapter.notifyItemChanged(adapter.headerCount + position, Any())
            }
            val response = pair.first
            // The collection dialog is shown even when no matching item is in the list.
            DialogUtil.showCollectionDialog(childFragmentManager, context, response, pair.second, fromAnalysisInfo)
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Reverses the block above for photos: the flag is set to 0 and the count is lowered by
        // one, and no dialog is shown.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            var position = -1
            for ((index, contentInfo) in dataList.withIndex()) {
                // type 0: photo
                if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                    position = index
                    val entity = contentInfo.photo.apply {
                        photo_info.is_favorited = 0
                        counter.favorite--
                    }
                    ModelCenter.unregister(entity.toCounterEntity())
                    break
                }
            }
            if (position >= 0) {
                adapter.notifyItemChanged(adapter.headerCount + position, Any())
            }
        }.onError {
            behaviorViewModel.postError(it)
        }
        // This observer and the next both pass the object id to BehaviorActionHelper; only the
        // fourth argument differs, 0 here and 1 below.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            BehaviorActionHelper.updateItemsByObjId(adapter, dataList, pair.second, 2, 0, "userDetail")
        }.onError {
            behaviorViewModel.postError(it)
        }

        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) { pair ->
            BehaviorActionHelper.updateItemsByObjId(adapter, dataList, pair.second, 2, 1, "userDetail")
        }.onError {
            behaviorViewModel.postError(it)
        }

        // These results go to behaviorFav, which marks the item favorited and shows the collection
        // dialog.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) { pair ->
            behaviorFav(pair)
        }.onError {
            behaviorViewModel.postError(it)
        }
        // These results go to behaviorDisfav, which clears the favorited state of article, blank
        // and guide items.
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner) {
            behaviorDisfav(it)
        }.onError {
            behaviorViewModel.postError(it)
        }
    }

    /**
     * Finds the first article, blank or guide item whose id equals pair.second, sets its flag to
     * 0, lowers its favorite count by one and redraws that row. Other types, photos included, are
     * skipped, and when nothing matches no row is redrawn.
     */
    private fun behaviorDisfav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        for ((index, contentInfo) in dataList.withIndex()) {
            // Each type keeps its id in a different field: aid for articles, bid for blanks and id
            // for guides.
            when (contentInfo.type) {
                1 -> { // article
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        position = index
                        contentInfo.article.apply {
                            article_info.is_favorited = 0
                            counter.favorite--
                        }
                        break
                    }
                }
                5 -> { // blank
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        position = index
                        contentInfo.blank.apply {
                            blank_info.is_favorited = 0
                            counter.favorite--
                        }
                        break
                    }
                }
                2 -> { // guide
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        position = index
                        contentInfo.guide.apply {
                            guide_info.is_favorited = 0
                            counter.favorite--
                        }
                        break
                    }
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(adapter.headerCount + position, Any())
        }
    }

    /**
     * Runs the same search as behaviorDisfav but sets the flag to 1 and raises the count. It then
     * shows the collection dialog with the response and id, whether or not a match was found.
     */
    private fun behaviorFav(pair: Pair<ApiModel<String>, String>) {
        var position = -1
        for ((index, contentInfo) in dataList.withIndex()) {
            when (contentInfo.type) {
                1 -> { // article
                    if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                        position = index
                        contentInfo.article.apply {
                            article_info.is_favorited = 1
                            counter.favorite++
                        }
                        break
                    }
                }
                5 -> { // blank
                    if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                        position = index
                        contentInfo.blank.apply {
                            blank_info.is_favorited = 1
                            counter.favorite++
                        }
                        break
                    }
                }
                2 -> { // guide
                    if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                        position = index
                        contentInfo.guide.apply {
                            guide_info.is_favorited = 1
                            counter.favorite++
                        }
                        break
                    }
                }
            }
        }

        if (position >= 0) {
            adapter.notifyItemChanged(adapter.headerCount + position, Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, pair.first, pair.second, fromAnalysisInfo)
    }

    /**
     * The request code, result code and intent are ignored, so every call reloads from page 1.
     */
    fun refreshFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        refreshFragment()
    }

    /**
     * Paging is reset before the request, so the page-1 result clears dataList in the list
     * observer.
     */
    fun refreshFragment() {
        viewBinding.loadingView.showLoading()
        mPage = 1
        loadMorePageHelper.reset()
        ideaBookViewModel.getAllIdeaBookList(hzUserInfo?.uid, mPage)
    }

    /**
     * Views without a TopicInfo tag do nothing when clicked.
     */
    val onClickTopicItemListener = View.OnClickListener {
        val topicInfo = it.getTag(R.id.tag_topic) as TopicInfo?
        if (topicInfo != null) {
            RouteNavigator.toTopicDetail("userDetail", topicInfo.id, topicInfo.title, null, fromAnalysisInfo)
        }
    }
    /**
     * Each content view must carry a ContentInfo tag, or the cast throws. toggleLike runs first,
     * and when it returns true the click counts as a like and no page opens.
     */
    val openArticleDetailClickListener = View.OnClickListener {
        val itemInfo = it.getTag(R.id.tag_recommend_content) as ContentInfo
        val type = itemInfo.type
        if (toggleLike(behaviorViewModel, it, itemInfo, fromAnalysisInfo, false)) return@OnClickListener
        // Each branch opens the detail page for its type and logs a Recommend event when the
        // author's user_info.type equals "2".
        when (type) {
            1 -> { // article
                val articleInfo = itemInfo.article.article_info
                if (articleInfo != null) {
                    RouteNavigator.toArticleDetailWithStatSign("userDetail", null, articleInfo.aid, fromAnalysisInfo, false, itemInfo.statSign)
                    if (TextUtils.equals(itemInfo.article.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            5 -> { // blank
                val blankInfo = itemInfo.blank.blank_info
                if (blankInfo != null) {
                    RouteNavigator.toBlankDetailWithStatSign("userDetail", blankInfo.bid, false, fromAnalysisInfo, itemInfo.statSign)
                    if (TextUtils.equals(itemInfo.blank.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }
            }
            2 -> { // guide
                val guideInfo = itemInfo.guide.guide_info

                if (guideInfo != null) {
                    RouteNavigator.toGuideDetailWithStatSign("userDetail", guideInfo.id, fromAnalysisInfo, itemInfo.statSign)
                    if (TextUtils.equals(itemInfo.guide.user_info.type, "2")) {
                        EventTracker.logText("Recommend")
                    }
                }

            }
            8 -> { // mock
                val mockContent = itemInfo.mock.mock_info.link
                val mockContent1=itemInfo.mock.mock_info
                // A mock item with video_info opens the quick video view; any other mock item has
                // its link opened through LinkRouter.
                if (mockContent1.video_info!=null){//视频
                    RouteNavigator.toVideoQuickView(
                        "userDetail",
                        itemInfo,
                        fromAnalysisInfo
                    )
                }else{
                    LinkRouter.openLink(context, mockContent, "userDetail", fromAnalysisInfo, null)
                }


                if (TextUtils.equals(itemInfo.mock.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            // Opens the folder detail with the folder's nick and avatar; no Recommend event is
            // logged for this type.
            1018 -> { // idea book folder
                if (itemInfo.folder != null) {
                    RouteNavigator.toIdeaBookDetail("userDetail",
                        WaterFallIdeaBookInfo.getIdeaBookInfo(itemInfo.folder),
                        itemInfo.folder.nick,
                        itemInfo.folder.avatar,
                        activity,
                        0)
                }
            }
        }
    }


    /**
     * Photo views also carry their list index in a position tag, which is used to index dataList
     * directly, so it must match the current order of dataList.
     */
    val openPhotoDetailClickListener = View.OnClickListener {
        val itemInfo = it.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = it.getTag(R.id.tag_recommend_position) as Int
        // When toggleLike handles the click, the photo at that index is marked liked in dataList,
        // and no notify call is made here.
        if (toggleLike(behaviorViewModel, it, itemInfo, fromAnalysisInfo, false)) {
            dataList[position].photo.photo_info.is_liked = 1
            return@OnClickListener
        }
        // Video content goes to the quick view; any other photo opens the photo detail with the
        // photo object and its statSign.
        if (ContentInfo.isVideo(itemInfo)) {
            RouteNavigator.toVideoQuickView("userDetail", itemInfo, fromAnalysisInfo)
        } else {
            val photoInfo = itemInfo.photo
            RouteNavigator.toPhotoDetailWithStatSign(photoInfo.photo_info.id, photoInfo, false, "photoDetail", fromAnalysisInfo, itemInfo.statSign)
        }
        // The Recommend event is checked on both the video path and the photo path.
        if (TextUtils.equals(itemInfo.photo.user_info.type, "2")) {
            EventTracker.logText("Recommend")
        }
    }
    val collectListener = View.OnClickListener {
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
    }


    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Created on first use. Its loader requests the page it is given for the same uid, and the
     * value mPage holds at that first access becomes its start page.
     */
    val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper<Int>({
            ideaBookViewModel.getAllIdeaBookList(hzUserInfo?.uid, it)
        }, mPage)
    }

    companion object {

        /**
         * newInstance stores the user under this key, and onCreate reads it back from there.
         */
        const val ARG_USER_INFO = "user_info"

        /**
         * info may be null; the empty-state hint then names no user.
         */
        fun newInstance(info: HZUserInfo?): PersonalAllIdeaBookFragment {
            val fragment = PersonalAllIdeaBookFragment()
            val args = Bundle()
            args.putParcelable(ARG_USER_INFO, info)
            fragment.arguments = args
            return fragment
        }
    }


}
