/*
 * Shows a user's collected content in a two-column staggered grid, with a row of tag chips for
 * filtering, paging, pull-to-refresh and an edit mode for removing items in bulk or adding them to
 * another ideabook. onViewCreated sets up the views, then the observers, then requests the tag
 * list. Picking a tag makes tagNameLive fire, which resets the pager and loads again. Each
 * collectData result replaces the list or is appended to it, and its last_id is stored as the next
 * cursor. Edit mode is switched by the activity-scoped UserCollectViewModel's loadingLiveData;
 * while it is on, clicks change a selection held in selectedPhoto and selectPhotoCount instead of
 * opening a page.
 */
package com.lorroro.m.ui.collect.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.annimon.stream.Stream
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HotTagInfo
import com.entity.Rows
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAllCollectLayoutBinding
import com.lorroro.m.databinding.ItemDiaryStageLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.collect.adapter.AllCollectAdapter
import com.lorroro.m.ui.collect.viewmodel.AllCollectViewModel
import com.lorroro.m.ui.collect.viewmodel.UserCollectViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.isSelected
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.optimizeRecyclerView
import com.lorroro.mobile.utils.setSelected
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class AllCollectFragment : BaseFragment<FragmentAllCollectLayoutBinding>() {
    /**
     * Scoped to this fragment. The adapter is given its contents list, and the code below changes
     * contents and then notifies the adapter.
     */
    val viewModel: AllCollectViewModel by lazy { ViewModelProvider(this).get(AllCollectViewModel::class.java) }
    /**
     * Scoped to the activity, so userId, page, edit state and the finished flag are shared with
     * the host and with any other screen that gets it from the same activity.
     */
    private val userCollectViewModel: UserCollectViewModel by lazy { ViewModelProvider(requireActivity()).get(UserCollectViewModel::class.java) }
    private val behaviorViewModel: BehaviorViewModel by lazy { ViewModelProvider(this).get(BehaviorViewModel::class.java) }
    /**
     * Pager whose load action is getCollectData. reset() is called before every fresh load, on
     * refresh and on tag change, so paging starts again from the first page.
     */
    private val loadMorePageHelper: HhzLoadMorePageHelper<String> by lazy { HhzLoadMorePageHelper<String>({ viewModel.getCollectData() }, "") }

    /**
     * Lazy, so it is built on first use in initView. By then onItemClickListener, declared further
     * down, is already set.
     */
    private val allCollectAdapter: AllCollectAdapter by lazy { AllCollectAdapter(activity, viewModel.contents, onItemClickListener, null) }
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * Items picked in edit mode, in click order. The id strings for delete and add-to-ideabook are
     * built from this list, so it must stay in step with each item's isSelected flag.
     */
    private val selectedPhoto = ArrayList<ContentInfo>()
    /**
     * Number shown in the edit bar. It changes together with selectedPhoto in the click listener
     * and both are reset together when edit mode ends.
     */
    private var selectPhotoCount: Int = 0

    /**
     * Tag chips. The binder gives the first chip a 16dp left margin and the last a 16dp right
     * margin for edge padding, and highlights the chip equal to viewModel.tagName.
     */
    private val tagAdapter: MultiViewBindingAdapter<String> by lazy {
        MultiViewBindingAdapter<String>(
            MultiViewBindingProviderFactory.create { parent, _ ->
                ItemDiaryStageLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            },
            { info, i ->
                val itemBinding = this as ItemDiaryStageLayoutBinding
                itemBinding.hotWord.text = info
                val params = itemBinding.hotWord.layoutParams as RelativeLayout.LayoutParams
                // Position 0 is checked first, so a lone chip gets only the 16dp left margin and
                // no right margin.
                if (i == 0) {
                    params.leftMargin = DisplayUtils.dipToPxSystem(16f)
                    params.rightMargin = DisplayUtils.dipToPxSystem(0f)
                } else if (i == tagAdapter.itemCount - 1) {
                    params.leftMargin = DisplayUtils.dipToPxSystem(0f)
                    params.rightMargin = DisplayUtils.dipToPxSystem(16f)
                } else {
                    params.leftMargin = DisplayUtils.dipToPxSystem(0f)
                    params.rightMargin = DisplayUtils.dipToPxSystem(0f)
                }
                // Views are recycled, so every branch sets both margins. Assigning layoutParams
                // again applies them.
                itemBinding.hotWord.layoutParams = params


                // TextUtils.equals counts two nulls as equal, and a null against any string as
                // unequal.
                if (TextUtils.equals(viewModel.tagName, info)) {
                    itemBinding.hotWord.setBackgroundResource(R.drawable.bg_item_filter_select_small)
                    itemBinding.hotWord.setTextColor(itemBinding.hotWord.resources.getColor(R.color.mall_category_color))
                } else {
                    itemBinding.hotWord.setBackgroundColor(
                        ContextCompat.getColor(
                            itemBinding.hotWord.context,
                            R.color.transparent
                        )
                    )
                    itemBinding.hotWord.setTextColor(itemBinding.hotWord.resources.getColor(R.color.color_999999))
                }
                // Only informs the view model. The highlight moves when the tagNameLive observer
                // calls notifyDataSetChanged.
                itemBinding.hotWord.setOnClickListener {
                    viewModel.selectTag(info)
                }
            }
        )
    }

    /**
     * The ContentInfo comes from the view's tag_item tag, and clicks on views without one are
     * ignored. In edit mode the click changes selection. Otherwise toggleLike gets the first
     * chance to handle it, and then a detail page opens for the item's type.
     */
    private var onItemClickListener = View.OnClickListener {
        val item = it.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        if (allCollectAdapter.editMode) {
            var check = false
            // Types 0, 1, 2 and 5 use the photo, article, guide and blank sub-objects, each with
            // its own isSelected flag.
            when (item.type) {
                0 -> {
                    item.photo.isSelected = !item.photo.isSelected
                    check = item.photo.isSelected
                }
                1 -> {
                    item.article.isSelected = !item.article.isSelected
                    check = item.article.isSelected
                }
                2 -> {
                    item.guide.isSelected = !item.guide.isSelected
                    check = item.guide.isSelected
                }
                5 -> {
                    item.blank.isSelected = !item.blank.isSelected
                    check = item.blank.isSelected
                }
            }

            // Example: selecting two items gives a count of 2 with both buttons enabled.
            // Deselecting one leaves 1 and they stay enabled. Deselecting the last gives 0 and
            // disables them.
            if (check) {
                dealWithAction(item, 1)
                selectPhotoCount++
                viewBinding.tvAddToOtherIdeabook.isEnabled = true
                viewBinding.tvDelete.isEnabled = true
            } else {
                dealWithAction(item, -1)
                selectPhotoCount--
                if (selectPhotoCount == 0) {
                    viewBinding.tvAddToOtherIdeabook.isEnabled = false
                    viewBinding.tvDelete.isEnabled = false
                }
            }

            // fromHtml lets markup in the string resource render. The count is passed in as a
            // string argument.
            viewBinding.tvSelectPhotoCount.text = Html.fromHtml(
                requireContext().resources.getString(
                    R.string.ideabook_select_content_count,
                    selectPhotoCount.toString()
                )
            )
            // At 0 the buttons are dimmed to 0.4 alpha as well as disabled.
            viewBinding.tvDelete.alpha = if (selectPhotoCount == 0) 0.4f else 1.0f
            viewBinding.tvAddToOtherIdeabook.alpha = if (selectPhotoCount == 0) 0.4f else 1.0f

            // Payload 0 asks RecyclerView for a partial rebind of this one cell. indexOf finds the
            // item through ContentInfo equality.
            allCollectAdapter.notifyItemChanged(viewModel.contents.indexOf(item), 0)
        } else {
            // A true result means toggleLike handled the click, so no page is opened.
            if (toggleLike(behaviorViewModel, it, item, fromAnalysisInfo, false)) {
                return@OnClickListener
            }
            // Each branch passes "all_favorite_page" as the source page and the item's statSign
            // for analytics.
            when (item.type) {
                0 -> {
                    val photoListInfo = item.photo
                    RouteNavigator.toPhotoDetailWithStatSign(
                        photoListInfo.photo_info.id, photoListInfo, false,
                        "all_favorite_page", fromAnalysisInfo, item.statSign
                    )
                }
                1 -> {
                    val articleInfo = item.article
                    RouteNavigator.toArticleDetailWithStatSign(
                        "all_favorite_page",
                        null,
                        articleInfo.article_info.aid,
                        fromAnalysisInfo,
                        false,
                        item.statSign
                    )
                }
                2 -> {
                    val guideInfo = item.guide
                    RouteNavigator.toGuideDetailWithStatSign(
                        "all_favorite_page",
                        guideInfo.guide_info.id,
                        fromAnalysisInfo,
                        item.statSign
                    )
                }
                5 -> {
                    val experienceInfo = item.blank
                    RouteNavigator.toBlankDetailWithStatSign(
                        "all_favorite_page",
                        experienceInfo.blank_info.bid,
                        false,
                        fromAnalysisInfo,
                        item.statSign
                    )
                }
            }
        }

    }

    /**
     * Must run after initView, because the observers use the views and adapters set up there.
     * Observing with viewLifecycleOwner removes the observers when the view is destroyed.
     */
    private fun bindViewModel() {
        viewModel.also { b ->
            b.ownerId = userCollectViewModel.userId
            b.mode = userCollectViewModel.page
            // On failure the chip row is hidden. On success it is shown only when at least one tag
            // came back.
            b.favoriteTagData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<HotTagInfo> {
                override fun onFailure(message: String, error: Throwable) {
                    viewBinding.rvClazz.visibility = View.GONE
                }

                override fun onSuccess(result: HotTagInfo) {
                    viewBinding.rvClazz.visibility = if (result.rows.isNotEmpty()) View.VISIBLE else View.GONE
                    tagAdapter.setItems(result.rows)
                }
            }))

            // On each tag change: reset the pager, load the first page, jump to the top and redraw
            // the chips so the highlight follows the new tag.
            b.tagNameLive.observe(viewLifecycleOwner) {
                loadMorePageHelper.reset()
                b.getCollectData()
                viewBinding.rvContent.scrollToPosition(0)
                tagAdapter.notifyDataSetChanged()
            }

            b.collectData.observe(
                viewLifecycleOwner,
                StatefulObserver(object : StatefulCallback<Rows<ContentInfo>> {
                    override fun onLoading(message: String, progress: Float) {
                        viewBinding.loading.showLoading()
                    }

                    override fun onSuccess(result: Rows<ContentInfo>) {
                        viewBinding.loading.loadingComplete()
                        // tagId is the paging cursor. Null is taken to mean a first page, so the
                        // list is replaced and the refresh spinner stopped; otherwise rows are
                        // appended.
                        if (b.tagId == null) {
                            viewBinding.rlRefresh.finishRefresh()
                            b.contents.clear()
                            b.contents.addAll(result.rows)
                            allCollectAdapter.notifyDataSetChanged()

                            if (result.rows.isEmpty()) {
                                viewBinding.loading.showEmpty(
                                    R.mipmap.empty_collect,
                                    (if (userCollectViewModel.isSelf()) "你" else "Ta") + "还没有收藏过任何内容"
                                )
                            } else {
                                // Only a non-empty first page calls setFinishedAndNotify(true). An
                                // empty one shows the empty view, worded for self or for someone
                                // else.
                                userCollectViewModel.setFinishedAndNotify(true)
                            }
                        } else {
                            // Example: with 20 items on screen and 10 new rows, this notifies an
                            // insert of 10 at position 20.
                            val positionStart = b.contents.size
                            b.contents.addAll(result.rows)
                            allCollectAdapter.notifyItemRangeInserted(positionStart, result.rows.size)
                        }
                        // The next getCollectData continues from last_id. The pager also gets
                        // is_over with it to decide whether to keep loading.
                        b.tagId = result.last_id
                        loadMorePageHelper.updateLoadState(result.is_over, result.last_id)
                    }

                    // The error view appears only when the list is empty, so a failed later page
                    // keeps what is on screen. Retry calls getCollectData again.
                    override fun onFailure(message: String, error: Throwable) {
                        viewBinding.loading.loadingComplete()
                        viewBinding.rlRefresh.finishRefresh()
                        if (b.contents.isEmpty()) {
                            viewBinding.loading.showError(getString(R.string.error_msg)) { b.getCollectData() }
                        }
                    }
                })
            )

            // Un-like events: the pair's second value is compared with photo ids. Only type 0
            // items are checked, and a match gets is_liked 0 and its like count lowered by one.
            behaviorViewModel.disFavouriteLiveData.observe(viewLifecycleOwner) {
                viewModel.contents.forEachIndexed { index, collectInfo ->
                    if (collectInfo.type == 0) {
                        if (TextUtils.equals(collectInfo.photo.photo_info.id, it.second)) {
                            val photoListInfo = collectInfo.photo
                            photoListInfo.photo_info.is_liked = 0
                            photoListInfo.counter.like--
                            ModelCenter.unregister(photoListInfo.toCounterEntity())
                        }
                    }
                }
            }

            // The same for like events: matching photos get is_liked 1 and their like count raised
            // by one.
            behaviorViewModel.clocsAdLiveData.observe(viewLifecycleOwner) {
                viewModel.contents.forEachIndexed { index, collectInfo ->
                    if (collectInfo.type == 0) {
                        if (TextUtils.equals(collectInfo.photo.photo_info.id, it.second)) {
                            val photoListInfo = collectInfo.photo
                            photoListInfo.photo_info.is_liked = 1
                            photoListInfo.counter.like++
                            ModelCenter.unregister(photoListInfo.toCounterEntity())
                        }
                    }
                }
            }

            // true starts edit mode: chips hidden in mode 0, pull-to-refresh off, edit bar shown
            // with the current count. false undoes this and clears every selection, dims the
            // buttons and zeroes the count.
            userCollectViewModel.loadingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    if (viewModel.mode == 0) {
                        viewBinding.rvClazz.visibility = View.GONE
                    }

                    viewBinding.rlRefresh.setEnableRefresh(false)
                    allCollectAdapter.editMode = true
                    viewBinding.tvSelectPhotoCount.text = Html.fromHtml(
                        requireContext().resources.getString(
                            R.string.ideabook_select_content_count,
                            selectPhotoCount.toString()
                        )
                    )
                    viewBinding.rlEditMode.visibility = View.VISIBLE
                    allCollectAdapter.notifyDataSetChanged()
                } else {
                    if (viewModel.mode == 0) {
                        viewBinding.rvClazz.visibility = View.VISIBLE
                    }
                    viewBinding.rlRefresh.setEnableRefresh(true)
                    viewBinding.rlEditMode.visibility = View.GONE
                    allCollectAdapter.editMode = false
                    allCollectAdapter.notifyDataSetChanged()
                    // Clears each item's own selection flag, so old selections don't come back the
                    // next time edit mode opens.
                    Stream.of(viewModel.contents).filter { it1 -> isSelected(it1) }
                        .forEach { it1 -> setSelected(it1, false) }
                    selectedPhoto.clear()
                    selectPhotoCount = 0
                    viewBinding.tvDelete.alpha = if (selectPhotoCount == 0) 0.4f else 1.0f
                    viewBinding.tvAddToOtherIdeabook.alpha = if (selectPhotoCount == 0) 0.4f else 1.0f
                }
            }

            // The result's second value is a comma-separated id list. Example: "a,b,c" with three
            // items selected removes those three from contents. If the number of distinct ids
            // differs from selectedPhoto's size, nothing is removed. Either way the selection is
            // cleared and setLoadingAndNotify(false) ends edit mode through the observer above.
            behaviorViewModel.unCollectNotesLiveData.observeSafely(viewLifecycleOwner) {
                val split = it.second.split(",".toRegex()).toTypedArray()
                if (split.toSet().size == selectedPhoto.size) {
                    b.contents.removeAll(selectedPhoto)
                }
                selectedPhoto.clear()
                allCollectAdapter.notifyDataSetChanged()
                userCollectViewModel.setLoadingAndNotify(false)
            }.onError {
                behaviorViewModel.postError(it)
            }
        }
    }

    /**
     * flag 1 appends the item. flag -1 removes the first entry with the same type and id, so a
     * match is by id and not by object identity.
     */
    private fun dealWithAction(item: ContentInfo, flag: Int) {
        when (flag) {
            1 -> selectedPhoto.add(item)
            -1 -> {
                val size = selectedPhoto.size
                // The size is read before the loop. break follows each removeAt, so the loop never
                // reads past the shorter list.
                for (i in 0 until size) {
                    if (item.type == selectedPhoto[i].type) {
                        when (item.type) {
                            0 -> {
                                if (TextUtils.equals(item.photo.photo_info.id, selectedPhoto[i].photo.photo_info.id)) {
                                    selectedPhoto.removeAt(i)
                                    break
                                }
                            }
                            1 -> {
                                if (TextUtils.equals(item.article.article_info.aid, selectedPhoto[i].article.article_info.aid)) {
                                    selectedPhoto.removeAt(i)
                                    break
                                }
                            }
                            2 -> {
                                if (TextUtils.equals(item.guide.guide_info.id, selectedPhoto[i].guide.guide_info.id)) {
                                    selectedPhoto.removeAt(i)
                                    break
                                }
                            }
                            5 -> {
                                if (TextUtils.equals(item.blank.blank_info.bid, selectedPhoto[i].blank.blank_info.bid)) {
                                    selectedPhoto.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs before bindViewModel so the adapters and layout managers exist when the observers first
     * deliver.
     */
    private fun initView() {
        viewBinding.also {
            it.rvClazz.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.rvClazz.adapter = tagAdapter

            // Two staggered columns, scrolling vertically. The pager listens to this list's
            // scrolling.
            it.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.rvContent.adapter = allCollectAdapter
            it.rvContent.optimizeRecyclerView()
            loadMorePageHelper.addScrollListener(it.rvContent)

            // Page 1 shows neither chips nor delete. Other pages show delete, and show chips only
            // when the viewer owns the collection.
            if (userCollectViewModel.page == 1) {
                it.rvClazz.visibility = View.GONE
                it.tvDelete.visibility = View.GONE

            } else {
                it.tvDelete.visibility = View.VISIBLE

                it.rvClazz.visibility = if (userCollectViewModel.isSelf()) View.VISIBLE else View.GONE
            }

            // Pager is reset before refresh so the next load starts from the first page.
            it.rlRefresh.setOnRefreshListener {
                loadMorePageHelper.reset()
                viewModel.refresh()
            }
            // Swallows clicks so they don't fall through the edit bar
            it.rlEditMode.setOnClickListener { }
            it.tvDelete.setOnClickListener {
                showUnCollectDialog()
            }

            // Joins the selected ids with commas and drops the last one. Example: photo p1 and
            // article a7 give "p1,a7". With nothing selected the click does nothing.
            it.tvAddToOtherIdeabook.setOnClickListener {
                val stringBuffer = StringBuffer()
                Stream.of(selectedPhoto).forEach { it1 ->
                    when (it1.type) {
                        0 -> {
                            stringBuffer.append("${it1.photo.photo_info.id},")
                        }
                        1 -> {
                            stringBuffer.append("${it1.article.article_info.aid},")
                        }
                        2 -> {
                            stringBuffer.append("${it1.guide.guide_info.id},")
                        }
                        5 -> {
                            stringBuffer.append("${it1.blank.blank_info.bid},")
                        }
                    }
                }
                if (stringBuffer.isEmpty()) {
                    return@setOnClickListener
                }
                DialogUtil.showCollectionDialogSimple(
                    childFragmentManager,
                    context,
                    stringBuffer.substring(0, stringBuffer.length - 1),
                    1,
                    "",
                    fromAnalysisInfo,
                    userCollectViewModel.page
                )
            }
        }
    }

    /**
     * One report for both entering and leaving. isStart true fills the start time and leaves the
     * end null; false does the reverse. The host must be a BaseActivity, because its record ids
     * and source fields are read.
     */
    private fun setPv(isStart: Boolean = true) {
        (requireActivity() as BaseActivity).apply {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "all_favorite_page",
                pageRecordId,
                if (isStart) PageVisitTracker.getCurrentTimeStamp() else null,
                if (isStart) null else PageVisitTracker.getCurrentTimeStamp(),
                pre_page,
                pageRecordId,
                showId,
                AllCollectFragment::class.java.simpleName,
                from_c_id
            )
        }
    }

    /**
     * Builds the same comma-joined id list as add-to-ideabook and does nothing if it is empty. On
     * confirm, unCollectNotes runs and its result reaches the unCollectNotesLiveData observer.
     */
    private fun showUnCollectDialog() {
        val stringBuffer = StringBuffer()
        Stream.of(selectedPhoto).forEach { it ->
            when (it.type) {
                0 -> stringBuffer.append("${it.photo.photo_info.id},")
                1 -> stringBuffer.append("${it.article.article_info.aid},")
                2 -> stringBuffer.append("${it.guide.guide_info.id},")
                5 -> stringBuffer.append("${it.blank.blank_info.bid},")
            }
        }
        if (stringBuffer.isEmpty()) {
            return
        }
        val alertDialog =
            AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle).setMessage("确定取消收藏这些内容么？")
                .setPositiveButton("确认") { di, _ ->
                    di.dismiss()
                    // The id string is read when the button is pressed. The selection can't change
                    // in between because the dialog is open.
                    behaviorViewModel.unCollectNotes(stringBuffer.substring(0, stringBuffer.length - 1))
                }
                .setNegativeButton("不了") { di, _ ->
                    di.dismiss()
                }.create()
        alertDialog.show()
    }

    /**
     * Reports leaving the page each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    /**
     * Reports entering the page each time the fragment resumes, so every pause is paired with a
     * later enter.
     */
    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    /**
     * Order matters: views first, then observers, then the first tag request, so its result finds
     * an observer in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        viewModel.getFavoriteTag()
    }

    /**
     * Takes no arguments; any state comes from the shared activity view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): AllCollectFragment = AllCollectFragment()
    }
}
