/*
 * Shows a two-column staggered feed of content items for one keyword, loaded page by page through
 * an activity-scoped DecorateViewModel. onViewCreated binds the observers, builds a load-more
 * helper that calls getNoteList(keyword, page), and requests the first page. Each content response
 * arrives as a pair of list and key, and only pairs whose key equals keyword reach addNoteList,
 * which fills infoList and advances mPage. BehaviorViewModel events change the matching item in
 * infoList in place and notify the adapter, and the click listeners read tags from the clicked
 * view, send analytics and open the matching detail screen.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.RecommendInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorateFullBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.WaterFullAdapter
import com.lorroro.m.ui.model.DecorateViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import analysis.AnalysisReporter
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Every row shown comes from infoList, so any change to it must be followed by an adapter notify
 * call.
 */
class DecorateNoteFragment : BaseFragment<FragmentDecorateFullBinding>(){

    /**
     * This is both the request key for getNoteList and the filter for incoming responses. It
     * starts empty, but getString can make it null, and either case triggers the parent fallback
     * in onViewCreated.
     */
    var keyword: String? = ""
    /**
     * The page number the next request or response belongs to. While it is 1, the next response
     * replaces the list, and addNoteList pre-increments it after each response: after the first
     * page it holds 2.
     */
    var mPage = 1
    var waterFullAdapter: WaterFullAdapter? = null
    /**
     * The adapter receives this same instance, so it is changed in place and never reassigned.
     */
    private val infoList: ArrayList<ContentInfo> = arrayListOf()
    private var mLayoutManager: WrapContentStaggereGridLayoutManager? = null

    var model: DecorateViewModel? = null
    var behaviorViewModel: BehaviorViewModel? = null
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    companion object {
        /**
         * The Bundle key shared by newInstance and onCreate.
         */
        var PARAMS_KEYWORD = "keyword"

        /**
         * A null keyWord is stored as null, and onViewCreated then falls back to the parent's mid.
         */
        fun newInstance(keyWord: String?): DecorateNoteFragment {
            return DecorateNoteFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_KEYWORD, keyWord)
                }
            }
        }

        //活动页来源
        const val FROM_TYPE_ACTIVITY = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, keyword keeps its empty initial value.
        arguments?.let {
            keyword = it.getString(PARAMS_KEYWORD)
            mPage = 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        // Both are reset here because the view can be rebuilt while this instance keeps its
        // fields, so a new view starts at page 1 with no stale items.
        mPage = 1
        infoList.clear()
        // mPage was just set to 1, so only the keyword check matters here. An empty argument is
        // replaced by the parent's mid, and that mid becomes the filter key for responses. The
        // parent must be a DecorateFragment or null, or the cast throws.
        if (mPage == 1 && TextUtils.isEmpty(keyword)){
            val decorateFragment = parentFragment as DecorateFragment?
            keyword = decorateFragment?.getMid()
        }
        // One FromAnalysisInfo is shared by the adapter, the routes and getParamsTag, which clears
        // and refills its act_params on each click.
        fromAnalysisInfo = FromAnalysisInfo().apply { act_from = "ThemeContens" }

        // The lambda requests the page number the helper passes in for the current keyword. The !!
        // throws if that page is null.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({ model?.getNoteList(keyword, it!!) }, mPage).apply {
            reset()
        }
        loadMorePageHelper?.addScrollListener(viewBinding.rlList)

        // GAP_HANDLING_NONE stops the layout manager from moving items between the two spans to
        // close gaps.
        mLayoutManager = WrapContentStaggereGridLayoutManager(2, RecyclerView.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        // The listener properties are initialized when the fragment is constructed, so they are
        // already set when the adapter receives them here.
        waterFullAdapter = WaterFullAdapter(context
                , infoList, fromAnalysisInfo
                , onClickTopicItemListener
                , openArticleDetailClickListener
                , openPhotoDetailClickListener
                , collectListener
                , null, null)
        viewBinding.rlList.layoutManager = mLayoutManager
        viewBinding.rlList.adapter = waterFullAdapter

        // This requests the first page directly. Later pages come from the helper's scroll
        // listener.
        model?.getNoteList(keyword, mPage)
    }

    private fun bindViewModel() {
        // Both view models are scoped to the activity and shared with other fragments, so content
        // responses carry a key and are filtered by keyword below.
        model = ViewModelProvider(requireActivity()).get(DecorateViewModel::class.java)
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        // A failure in this stream goes to postErrorTo with contentErrorLiveData as the target,
        // and the observer below handles it.
        model?.contentListLiveData?.observeSafely(viewLifecycleOwner) {
            if (TextUtils.equals(keyword, it.second)){
                addNoteList(it.first.data)
            }
        }?.setCallback {
            model?.postErrorTo(it, model?.contentErrorLiveData)
        }
        // On error the loading view stops, the helper is refreshed, and the error view offers a
        // retry that runs refresh(), which starts again from page 1.
        model?.contentErrorLiveData?.observe(viewLifecycleOwner) {
            viewBinding.loading.loadingComplete()
            loadMorePageHelper?.refresh()
            viewBinding.loading.showError(getString(R.string.error_msg)){
                refresh()
            }
        }

        // Each handler below searches infoList for the id in the pair's second element. Errors go
        // to postError.
        behaviorViewModel?.favWikiLiveData?.observeSafely(viewLifecycleOwner){
            fav(it)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }

        behaviorViewModel?.favouriteLiveData?.observeSafely(viewLifecycleOwner) {
                    disFav(it)
                }?.setCallback {
                    behaviorViewModel?.postError(it)
                }

        behaviorViewModel?.disLikePhotoLiveData?.observeSafely(viewLifecycleOwner) {
            behaviorFav(it)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }

        behaviorViewModel?.dislikeLiveData?.observeSafely(viewLifecycleOwner) {
            behaviorDisfav(it)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }

        behaviorViewModel?.disFavouriteLiveData?.observeSafely(viewLifecycleOwner) {
            // This and the next handler differ only in the fourth argument passed to
            // updateItemsByObjId.
            BehaviorActionHelper.updateItemsByObjId(waterFullAdapter, infoList, it.second, 2, 0, "recommend")
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }

        behaviorViewModel?.clocsAdLiveData?.observeSafely(viewLifecycleOwner) {
            BehaviorActionHelper.updateItemsByObjId(waterFullAdapter, infoList, it.second, 2, 1, "recommend")
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
    }

    /**
     * Only the first item with type 0 whose photo id equals the key is marked as favorited, and
     * its counter goes up by one. The collection dialog opens even when no item matched.
     */
    private fun fav(it: Pair<ApiModel<Any>, String>?) {
        var position = -1
        for ((index, value) in infoList.withIndex()) {
            if (value.type == 0 && TextUtils.equals(value.photo.photo_info.id, it?.second)) {
                position = index
                value.photo.photo_info.is_favorited = 1
                value.photo.counter.favorite++
                break
            }
        }
        if (position >= 0) {
            // The adapter position is the list index plus headerCount: index 3 with one header
            // notifies position 4. The non-null payload goes to the adapter's payload bind. The !!
            // throws if the adapter is null.
            waterFullAdapter?.notifyItemChanged(position + waterFullAdapter?.headerCount!!, Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, it?.first, it?.second, fromAnalysisInfo)
    }

    /**
     * This loops over items in list order and stops at the first one that matches by type and id:
     * type 1 by article aid, type 5 by blank bid, type 2 by guide id. Because && short-circuits,
     * only the part that matches the type is read. The matched item is marked as favorited, and
     * then the collection dialog opens.
     */
    private fun behaviorFav(it: Pair<ApiModel<String>, String>?) {
        var position = -1
        for ((index, value) in infoList.withIndex()) {
            if (value.type == 1 && TextUtils.equals(value.article.article_info.aid, it?.second)) {
                position = index
                value.article.article_info.is_favorited = 1
                value.article.counter.favorite++
                break
            }
            if (value.type == 5 && TextUtils.equals(value.blank.blank_info.bid, it?.second)) {
                position = index
                value.blank.blank_info.is_favorited = 1
                value.blank.counter.favorite++
                break
            }
            if (value.type == 2 && TextUtils.equals(value.guide.guide_info.id, it?.second)) {
                position = index
                value.guide.guide_info.is_favorited = 1
                value.guide.counter.favorite++
                break
            }
        }
        if (position >= 0) {
            waterFullAdapter?.notifyItemChanged(position + waterFullAdapter?.headerCount!!, Any())
        }
        DialogUtil.showCollectionDialog(childFragmentManager, context, it?.first, it?.second, fromAnalysisInfo)
    }

    /**
     * This mirrors behaviorFav with the same type and id matching, but it clears is_favorited,
     * lowers the counter by one and opens no dialog.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>?) {
        var position = -1
        for ((index, value) in infoList.withIndex()) {
            if (value.type == 1 && TextUtils.equals(value.article.article_info.aid, it?.second)) {
                position = index
                value.article.article_info.is_favorited = 0
                value.article.counter.favorite--
                break
            }
            if (value.type == 5 && TextUtils.equals(value.blank.blank_info.bid, it?.second)) {
                position = index
                value.blank.blank_info.is_favorited = 0
                value.blank.counter.favorite--
                break
            }
            if (value.type == 2 && TextUtils.equals(value.guide.guide_info.id, it?.second)) {
                position = index
                value.guide.guide_info.is_favorited = 0
                value.guide.counter.favorite--
                break
            }
        }
        if (position >= 0) {
            waterFullAdapter?.notifyItemChanged(position + waterFullAdapter?.headerCount!!, Any())
        }
    }

    /**
     * This mirrors fav for type-0 photo items: it clears the flag, lowers the counter and opens no
     * dialog.
     */
    private fun disFav(it: Pair<ApiModel<String>, String>?) {
        var position = -1
        for ((index, value) in infoList.withIndex()) {
            if (value.type == 0 && TextUtils.equals(value.photo.photo_info.id, it?.second)) {
                position = index
                value.photo.photo_info.is_favorited = 0
                value.photo.counter.favorite--
                break
            }
        }
        if (position >= 0) {
            waterFullAdapter?.notifyItemChanged(position + waterFullAdapter?.headerCount!!, Any())
        }
    }

    /**
     * The page-1 branch empties the list and hides the full-screen loading view, so a first page
     * or a refresh replaces the old items instead of being added to them.
     */
    private fun addNoteList(list: ApiList<ContentInfo>) {
        if (mPage == 1) {
            infoList.clear()
            waterFullAdapter?.notifyDataSetChanged()
            viewBinding.loading.loadingCompleteFullScreen()
        }
        // The helper receives the next page number: a first response with is_over false moves
        // mPage from 1 to 2 and passes 2.
        loadMorePageHelper?.updateLoadState(list.is_over, ++mPage)
        // Stat signs are filled on the new items before they join the shared list, so the adapter
        // only ever sees items that already have them.
        list.list.fillStatSigns()
        infoList.addAll(list.list)
        waterFullAdapter?.notifyDataSetChanged()
    }

    /**
     * The params object is parsed through toString(). If that text is not valid JSON, the
     * exception is logged and no event is reported.
     */
    private fun addAna(id: String, identity: Int, params: Any?) {
        try {
            if (params != null) {
                val json = JSONObject(params.toString())
                // If the payload has no "type", it is copied from "contents" when that key is
                // there.
                if (!json.has("type") && json.has("contents")) {
                    json.put("type", json["contents"])
                }
                AnalysisReporter.reportObjectEvent(id, identity, json)
            } else {
                AnalysisReporter.reportObjectEvent(id, identity, null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * This returns the tag_contents tag of the view, or null when none is set.
     */
    private fun getSugrsn(view: View): Any? {
        return if (view.getTag(R.id.tag_contents) != null) {
            view.getTag(R.id.tag_contents)
        } else null
    }

    /**
     * This rebuilds act_params on the shared fromAnalysisInfo from the view's tags. An ad tag adds
     * "content" = "ads", a RecommendInfo tag adds its tag, and a non-empty "contents" value in the
     * tag_contents JSON is copied over. It returns the recommend tag, or "" when there is none.
     * Invalid JSON is logged and leaves out only the "contents" entry.
     */
    fun getParamsTag(view: View): String {
        fromAnalysisInfo?.act_params?.clear()
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo?.act_params?.put("content", "ads")
        }
        val recommendInfo = view.getTag(R.id.tag_recommend_suggest) as RecommendInfo?
        var tag = ""
        if (recommendInfo != null) {
            fromAnalysisInfo?.act_params?.put("tag", recommendInfo.tag)
            tag = recommendInfo.tag
        }
        if (view.getTag(R.id.tag_contents) != null) {
            val contents = view.getTag(R.id.tag_contents)
            try {
                val json = JSONObject(contents.toString())
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (TextUtils.equals("contents", key)) {
                        // getString also turns a value that is not a string into text, so numeric
                        // contents are copied as strings.
                        val tempContents = json.getString(key)
                        if (!TextUtils.isEmpty(tempContents)) {
                            fromAnalysisInfo?.act_params?.put("contents", tempContents)
                        }
                        break
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return tag
    }

    /**
     * Each cast throws if the clicked view is missing the matching tag or holds the wrong type.
     */
    var onClickTopicItemListener = View.OnClickListener {
        val topicInfo = it.getTag(R.id.tag_topic) as TopicInfo
        val position = it.getTag(R.id.tag_position) as Int
        val statSign = it.getTag(R.id.tag_stat_sign) as String
        ApiProxyFactory
                .getProxy(GioApi::class.java)
                .trackObjectTypeAction(
                    "decothemedetail_photo_contents",
                    topicInfo.title,
                    "topic"
                )

        RouteNavigator.openTalkDetail("recommend", topicInfo.id, topicInfo.title, null, fromAnalysisInfo)
    }
    /**
     * 打开文章帖子/攻略帖子/样板间详情
     */
    var openArticleDetailClickListener = View.OnClickListener {
        // The recommend tag returned here is passed to the detail routes below. The call also
        // refreshes act_params before any event reads fromAnalysisInfo.
        val fromClocs = getParamsTag(it)

        val recommendContent = it.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = it.getTag(R.id.tag_recommend_position) as Int
        val type = recommendContent.type


        // When toggleLike handles the click, no navigation or click analytics follow.
        if (toggleLike(behaviorViewModel!!, it, recommendContent, fromAnalysisInfo)) {
            return@OnClickListener
        }

        // Types 1, 2 and 5 return early when their info object is null. Types not handled below do
        // nothing after getParamsTag.
        if (type == 1) {
            if (recommendContent.article.article_info == null) {
                return@OnClickListener
            }
            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackObjectTypeAction("decothemedetail_photo_contents", recommendContent.article.article_info.aid, "article")
            AnalysisProxyFactory.create(AnalysisAPI::class.java)
                    .clickTypeObjectFromSource("detail_page", recommendContent.article.article_info.aid, "1", "Suggest")

            // Ad items report a link click, and other items report through addAna with the
            // tag_contents payload.
            if (it.getTag(R.id.tag_ad) != null) {
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", recommendContent.article.article_info.aid, "2", "")
            } else {
                addAna(recommendContent.article.article_info.aid, LogicalProcessing.getObjType(recommendContent.article.article_info.aid), getSugrsn(it))
            }

            AnalysisReporter.reportBannerClick(recommendContent, position)
            RouteNavigator.openArticleDetailFull("recommend", null, recommendContent.article.article_info.aid, fromAnalysisInfo, false, fromClocs, -1,recommendContent.statSign)

            // Whenever the author's user_info type is "2", the branches log "Recommend".
            if (TextUtils.equals(recommendContent.article.user_info.type, "2")) {
                EventTracker.logText("Recommend")
            }

        } else if (type == 2) {

            if (recommendContent.guide.guide_info == null) {

                return@OnClickListener
            }

            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackObjectTypeAction("decothemedetail_photo_contents", recommendContent.guide.guide_info.id, "guide")

            // Unlike the article and blank branches, guides always report through addAna, even
            // when an ad tag is set.
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", recommendContent.guide.guide_info.id, "2", "Suggest")
            addAna(recommendContent.guide.guide_info.id, LogicalProcessing.getObjType(recommendContent.guide.guide_info.id), getSugrsn(it))
            AnalysisReporter.reportBannerClick(recommendContent, position)
            RouteNavigator.openGuideDetailTag("recommend", recommendContent.guide.guide_info.id, fromClocs, fromAnalysisInfo,recommendContent.statSign)
            if (TextUtils.equals(recommendContent.guide.user_info.type, "2")) {
                EventTracker.logText("Recommend")
            }

        } else if (type == 5) {
            if (recommendContent.blank.blank_info == null) {
                return@OnClickListener
            }

            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackObjectTypeAction("decothemedetail_photo_contents", recommendContent.blank.blank_info.bid, "blank")

            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", recommendContent.blank.blank_info.bid, "5", "Suggest")

            if (it.getTag(R.id.tag_ad) != null) {
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", recommendContent.blank.blank_info.bid, "5", "")
            } else {
                addAna(recommendContent.blank.blank_info.bid, LogicalProcessing.getObjType(recommendContent.blank.blank_info.bid), getSugrsn(it))
            }

            AnalysisReporter.reportBannerClick(recommendContent, position)
            RouteNavigator.openExperienceDetailTag("recommend", recommendContent.blank.blank_info.bid, false, fromClocs, fromAnalysisInfo,recommendContent.statSign)
            if (TextUtils.equals(recommendContent.blank.user_info.type, "2")) {
                EventTracker.logText("Recommend")
            }
        } else if (type == 8) {
            // Mock items always report a link click with their link. Those with video_info open
            // the quick video list, and all others open the link through LinkRouter.
            val mockInfo = recommendContent.mock.mock_info
            val link = mockInfo.link
            val id = mockInfo.id
            AnalysisProxyFactory.create(AnalysisAPI::class.java)
                    .reportLinkClickUrl("suggest_ads", id, "8", link)
            if (recommendContent.mock.mock_info.video_info != null) {
                ApiProxyFactory
                        .getProxy(GioApi::class.java)
                        .trackObjectTypeAction("decothemedetail_photo_contents", id, "adsA")
                RouteNavigator.openQuickVideoListDefault("recommend", recommendContent, fromAnalysisInfo)
            } else {
                ApiProxyFactory
                        .getProxy(GioApi::class.java)
                        .trackObjectTypeAction("decothemedetail_photo_contents", id, "adsA")

                LinkRouter.openLink(context, link, "recommend", fromAnalysisInfo,null)
            }
            if (TextUtils.equals(recommendContent.mock.user_info.type, "2")) {
                EventTracker.logText("Recommend")
            }
        } else if (type == 1018) {
            // Folder items open the idea book detail with info built from the folder, its nick and
            // its avatar, and they do not call addAna.
            if (recommendContent.folder == null) {

                return@OnClickListener
            }
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page",  recommendContent.folder.idea_book_id, "1018", "Suggest")
            AnalysisReporter.reportBannerClick(recommendContent, position)

            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackObjectTypeAction("decothemedetail_photo_contents", recommendContent.folder.idea_book_id, "collection")

            RouteNavigator.openIdeaBookDetail("recommend", WaterFallIdeaBookInfo.getIdeaBookInfo(recommendContent.folder), recommendContent.folder.nick, recommendContent.folder.avatar, activity, 0)
        }

    }

    var collectListener = View.OnClickListener {
        // The action is built from the view's tags by BehaviorActionHelper. Its objId and objType
        // are then tracked as a favorite event.
        val actionInfo = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        ApiProxyFactory
                .getProxy(GioApi::class.java)
                .trackObjectTypeEvent("decothemedetail_photo_favorite", actionInfo.objId, actionInfo.objType)
    }

    var openPhotoDetailClickListener = View.OnClickListener {
        // The returned tag is not needed here. The call still fills act_params for the reports and
        // routes that follow.
        getParamsTag(it)

        val recommendInfo = it.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = it.getTag(R.id.tag_recommend_position) as Int

        if (toggleLike(behaviorViewModel!!, it, recommendInfo, fromAnalysisInfo)) {

            return@OnClickListener
        }

        AnalysisReporter.reportBannerClick(recommendInfo, position)
        AnalysisProxyFactory.create(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", recommendInfo.photo.photo_info.id, "0", "suggest")

        if (it.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", recommendInfo.photo.photo_info.id, "1", "")
        } else {
            addAna(recommendInfo.photo.photo_info.id, LogicalProcessing.getObjType(recommendInfo.photo.photo_info.id), getSugrsn(it))
        }

        // This indexes infoList with the tag position, so that tag must be a list index without
        // the header offset, or the lookup can pick the wrong item or throw.
        if (ContentInfo.isVideo(infoList[position])) {
            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackParentedObjectEvent("decothemedetail_photo_video", recommendInfo.photo.photo_info.video_info.video_id, "video", recommendInfo.photo.photo_info.id, "note")

            RouteNavigator.openQuickVideoListDefault("recommend",infoList[position], fromAnalysisInfo)
        } else {
            ApiProxyFactory
                    .getProxy(GioApi::class.java)
                    .trackObjectTypeAction("decothemedetail_photo_contents", recommendInfo.photo.photo_info.id, "note")

            // The source name passed to the photo detail is the simple class name of the view's
            // context.
            RouteNavigator.openPhotoDetailStat(recommendInfo.photo.photo_info.id, recommendInfo.photo, false, it.context.javaClass.simpleName, fromAnalysisInfo, recommendInfo.statSign)
        }

        if (TextUtils.equals(recommendInfo.photo.user_info.type, "2")) {
            EventTracker.logText("Recommend")
        }

    }

    /**
     * Setting mPage back to 1 makes the next response clear the list and hide the full-screen
     * loading view shown here. The helper is reset so paging starts again.
     */
    fun refresh() {
        mPage = 1
        viewBinding.loading.showLoadingFullScreen()
        loadMorePageHelper?.reset()
        model?.getNoteList(keyword, mPage)
    }
}
