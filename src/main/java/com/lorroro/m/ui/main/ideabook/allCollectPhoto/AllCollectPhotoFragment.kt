/*
 * Shows a user's collected photos and videos in a two-column staggered grid, paged by a keyword
 * tag and a last-id cursor, and lets the user select items to add to another book or to uncollect
 * them. Data flows from AllCollectPhotoViewModel's LiveData into photoList, which the adapter
 * renders. BehaviorViewModel carries like, favourite and uncollect results back into that same
 * list. A local broadcast action scoped by the host activity's hash code links the grid to a photo
 * pager: the pager asks for more pages or reports deleted notes, and the fragment announces each
 * new page. Selection state is held three ways that must stay in step: each photo's isSelected
 * flag, the selectedPhoto list and the selectPhotoCount counter.
 */
package com.lorroro.m.ui.main.ideabook.allCollectPhoto

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.annimon.stream.Stream
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HotTagInfo
import com.google.android.material.tabs.TabLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.databinding.FragmentAllCollectPhotoBinding
import com.lorroro.m.event.BooleanFlagEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity
import com.lorroro.m.ui.ideabook.allCollectPhoto.AllCollectPhotoAdapter
import com.lorroro.m.ui.main.model.repository.AllCollectPhotoViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.TabLayoutHelper
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

/**
 * Expects its arguments from newInstance before onCreate runs. The binding exists only between
 * onViewCreated and onDestroyView, so the click listeners and observers that touch it must run
 * inside that window.
 */
class AllCollectPhotoFragment : BaseLifeCycleSupportFragment() {
    /**
     * Read from the "book_type" argument. Value 1 switches to a fixed-tag layout that stays in
     * edit mode and uses a different analytics source; any other value uses tag tabs.
     */
    private var bookType = 0
    /**
     * Snapshot of the items that were selected when the uncollect dialog opened;
     * setUnCollectCallBack removes exactly these from photoList.
     */
    var delList: MutableList<ContentInfo>? = null
    private var onCollectPhotoChangedListener: OnCollectPhotoChangedListener? = null
    private var photoCount = 0
    /**
     * Number of selected items shown in the edit bar. It must equal selectedPhoto.size while
     * editing, and setIsEditMode re-establishes this on entry.
     */
    private var selectPhotoCount = 0
    private var uid: String? = null
    private lateinit var viewBinding: FragmentAllCollectPhotoBinding
    val showErrorObs: PublishSubject<Throwable> = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)

    /**
     * Both view models are scoped to the hosting activity, so other fragments in it that request
     * the same class share their state and LiveData.
     */
    private val allCollectPhotoViewModel: AllCollectPhotoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AllCollectPhotoViewModel::class.java)
    }
    private val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
    }
    /**
     * Two spans laid out vertically (orientation value 1).
     */
    private val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, 1)
    }
    /**
     * The adapter reads photoList and selectedPhoto by reference, so changes to those lists show
     * up after the matching notify call.
     */
    private val ideaBookPhotoAdapter: AllCollectPhotoAdapter by lazy {
        AllCollectPhotoAdapter(activity, photoList, selectedPhoto, null, browsePhotoListener, collectListener, true)
    }
    private val deletePhotoList: MutableList<ContentInfo> = ArrayList()
    private val photoList: MutableList<ContentInfo> = ArrayList()
    private val mTitleData = ArrayList<String>()
    /**
     * Paging cursor. The empty string requests the first page; afterwards it holds the last_id of
     * the newest response.
     */
    private var lastId: String? = ""
    private var mKeyword: String? = ""
    private var fromAnalysisInfo = FromAnalysisInfo()
    /**
     * Each loadMore passes the helper's current cursor as start, together with the current keyword
     * and book type. The helper starts from "" and is moved forward through updateLoadState.
     */
    private val loadMorePageHelper: HhzLoadMorePageHelper<String> by lazy {
        HhzLoadMorePageHelper<String>({ start ->
            allCollectPhotoViewModel.getAllCollectPhoto(mKeyword, start, bookType)
        }, "")
    }

    var tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // resetData runs first so the fetch below uses the emptied cursor. The first page then
        // lands in an empty list, which lets the first-page empty check in the photo observer
        // fire.
        override fun onTabSelected(tab: TabLayout.Tab) {
            resetData()
            mKeyword = tab.text.toString()
            fromAnalysisInfo.act_params.clear()
            fromAnalysisInfo.act_params.put("tag", mKeyword)
            allCollectPhotoViewModel.getAllCollectPhoto(mKeyword, lastId, bookType)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    private val selectedPhoto = ArrayList<ContentInfo>()

    /**
     * Routes the item's collect button to the shared behaviour handler with this screen's
     * analytics info.
     */
    var collectListener: View.OnClickListener = View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo)
    }

    /**
     * In edit mode a tap toggles selection; otherwise it opens the detail page for the tapped
     * item.
     */
    var browsePhotoListener: View.OnClickListener = View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        if (ideaBookPhotoAdapter.isEditMode()) {
            val info = view.getTag(R.id.tag_item) as ContentInfo
            info.photo.isSelected = !info.photo.isSelected
            // The buttons are enabled on every selection but disabled only when a deselection
            // brings the count back to 0. For example, selecting two items and then deselecting
            // one leaves them enabled.
            if (info.photo.isSelected) {
                selectPhotoCount++
                viewBinding.addToIdeabookText.isEnabled = true
                viewBinding.addToIdeabookText.setBackgroundResource(R.drawable.bg_36b4b5_corner_3)
                viewBinding.deleteText.isEnabled = true
                viewBinding.deleteText.setBackgroundResource(R.drawable.bg_333333_corner_3)
            } else if (--selectPhotoCount == 0) {
                viewBinding.addToIdeabookText.isEnabled = false
                viewBinding.addToIdeabookText.setBackgroundResource(R.drawable.bg_cccccc_corner_3)
                viewBinding.deleteText.isEnabled = false
                viewBinding.deleteText.setBackgroundResource(R.drawable.bg_cccccc_corner_3)
            }
            // 1 adds the item to selectedPhoto and -1 removes it, keeping the list in step with
            // the flag just flipped.
            dealWithAction(info, if (info.photo.isSelected) 1 else -1)
            val spannableString = SpannableString(getString(R.string.ideabook_select_content_count, "" + selectPhotoCount))
            // The enlarged span runs from offset 3 to the digit count plus 4. For example, 12
            // selected gives offsets 3..6. setSpan throws if that end passes the formatted text's
            // length.
            spannableString.setSpan(RelativeSizeSpan(1.5f), 3, selectPhotoCount.toString().length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.selectPhotoCountText.text = spannableString
            // Payload 0 asks for a partial rebind of just this item. With change animations turned
            // off in onViewCreated, it redraws without a cross-fade.
            ideaBookPhotoAdapter.notifyItemChanged(photoList.indexOf(info), 0)
        } else {
            val position = view.getTag(R.id.tag_position) as Int
            val info = view.getTag(R.id.tag_item) as ContentInfo
            // The tag position is range-checked before it is used to index photoList.
            if (position < photoList.size && position >= 0) {
                // A true result from toggleLike means the click has been consumed, so no
                // navigation or tracking happens.
                if (toggleLike(behaviorViewModel, view, info, fromAnalysisInfo)) {
                    return@OnClickListener
                }
                // Videos are tracked with their video id and parent note id before navigating;
                // plain photos navigate first and then track the note id.
                if (photoList[position].photo.photo_info.video_info != null) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackObjectParentTypeEvent("collectiondetail_single_video",
                            photoList[position].photo.photo_info.video_info.video_id, "video",
                            info.photo.photo_info.id, "note")
                    val photo = info.photo
                    RouteNavigator.toPhotoDetailWithStatSign(photo.photo_info.id, photo, false, "myCollectionList", fromAnalysisInfo, info.statSign)
                } else {
                    val photo = info.photo
                    RouteNavigator.toPhotoDetailWithStatSign(photo.photo_info.id, photo, false, "myCollectionList", fromAnalysisInfo, info.statSign)
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackObjectTypeEvent("mycollectionlist_photo_contents", photoList[position].photo.photo_info.id, "note")
                }
                if (TextUtils.equals(photoList[position].photo.user_info.type, "2")) {
                    EventTracker.logText("Collection")
                }
            }
        }
    }

    var onClickListener: View.OnClickListener = View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        when (view.id) {
            R.id.ivLeft -> requireActivity().onBackPressed()
            // Joins the selected ids with commas and drops the trailing one: ids 11 and 12 give
            // "11,12,", cut to "11,12". The count guard is what keeps at least one id in the
            // buffer before the trim.
            R.id.tvAddToOtherIdeabook -> if (selectPhotoCount > 0) {
                val sb = StringBuffer()
                Stream.of(photoList).filter { photo -> photo.photo.isSelected }
                    .forEach { photo -> sb.append(photo.photo.photo_info.id + ",") }
                DialogUtil.showCollectionDialogSimple(childFragmentManager, context, sb.substring(0, sb.length - 1), 1, "", fromAnalysisInfo, bookType)
            }
            R.id.tvDelete -> if (selectPhotoCount > 0) {
                showUnCollectDialog()
            }
            R.id.tvRight -> setIsEditMode(true)
            else -> {
            }
        }
    }

    // Handles load-more requests and note deletions sent from the photo pager
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Intents carrying loadMore with type "tag_all_collect" fetch the next page, and intents
        // carrying deleteNoteId drop that note from the grid. The needRefreshVp intent this
        // fragment sends carries neither extra, so its own copy is ignored here.
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type") == "tag_all_collect") {
                    loadMorePageHelper.loadMore()
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                // The loop runs to the end, so when several entries share the id only the last
                // match is removed.
                var index = -1
                val deleteNoteId = intent.getStringExtra("deleteNoteId")
                for (i in 0 until photoList.size) {
                    if (TextUtils.equals(photoList[i].photo.photo_info.id, deleteNoteId)) {
                        index = i
                    }
                }
                if (index >= 0) {
                    photoList.removeAt(index)
                    ideaBookPhotoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach picks it up and setForResult calls it with true.
     */
    interface OnCollectPhotoChangedListener {
        fun onCollectPhotoChanged(changed: Boolean)
    }

    companion object {
        const val ARG_PHOTO_COUNT = "photo_count"
        const val ARG_UID = "uid"
        const val REQUEST_ADD_TO_OTHER_IDEABOOK = 1

        @JvmStatic
        fun newInstance(photoCount: Int, uid: String?, bookType: Int): AllCollectPhotoFragment {
            val fragment = AllCollectPhotoFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PHOTO_COUNT, photoCount)
            bundle.putInt("book_type", bookType)
            bundle.putString(ARG_UID, uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentAllCollectPhotoBinding.bind(view)
        // Inside FavoriteActivity the loading view drops its margins.
        if (activity is FavoriteActivity) {
            (viewBinding.loadingView.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }
        val manager = LocalBroadcastManager.getInstance(requireContext())
        val intentFilter = IntentFilter()
        // Appending the host activity's hash code limits the broadcast to this activity instance;
        // with no activity the suffix is 0. The photo observer rebuilds the same string when
        // sending, so the two must change together.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
        manager.registerReceiver(mBroadcastReceiver, intentFilter)
        viewBinding.tabLayout.addOnTabSelectedListener(tabListener)
        viewBinding.deleteText.text = "取消收藏"
        // Only the owner of the collection sees the edit entry.
        if (!isCurrentUser(uid)) {
            viewBinding.rightText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.rightText, View.GONE)
        }
        // Gap strategy 0 is GAP_HANDLING_NONE, so the staggered grid does not move items to fill
        // gaps after layout.
        layoutManager.gapStrategy = 0
        viewBinding.recycleView.layoutManager = layoutManager
        viewBinding.rightText.setOnClickListener(onClickListener)
        viewBinding.leftImage.setOnClickListener(onClickListener)
        viewBinding.addToIdeabookText.setOnClickListener(onClickListener)
        viewBinding.deleteText.setOnClickListener(onClickListener)
        ideaBookPhotoAdapter.setSelectable(true)
        viewBinding.recycleView.adapter = ideaBookPhotoAdapter
        viewBinding.recycleView.setPadding(0, 0, 0, 0)
        // The cast assumes the default item animator. Turning off change animations stops the
        // flash on each notifyItemChanged that a selection triggers.
        val simpleItemAnimator = viewBinding.recycleView.itemAnimator as SimpleItemAnimator
        simpleItemAnimator.supportsChangeAnimations = false
        simpleItemAnimator.changeDuration = 0
        loadMorePageHelper.addScrollListener(viewBinding.recycleView)
        // Observers are bound before the first request below is issued.
        bindViewModle()
        // Book type 1 skips the tag tabs: it opens in edit mode with a fixed keyword and fetches
        // at once. Other types request tags instead, and photos are fetched when tabListener sees
        // a tab selected.
        if (bookType == 1) {
            setIsEditMode(true)
            viewBinding.deleteText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.deleteText, View.GONE)
            viewBinding.titleBarLayout.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.titleBarLayout, View.VISIBLE)
            viewBinding.leftImage.visibility = View.VISIBLE
            viewBinding.titleText.text = "全部图片与视频"
            viewBinding.addToIdeabookText.text = "添加到合集"
            mKeyword = "全部"
            fromAnalysisInfo.act_params.clear()
            fromAnalysisInfo.act_params.put("tag", mKeyword)
            allCollectPhotoViewModel.getAllCollectPhoto(mKeyword, lastId, bookType)
        } else {
            allCollectPhotoViewModel.intelligentTag()
        }
        // The loading state stays until an observer calls loadingComplete, showEmpty or showError.
        viewBinding.loadingView.showLoading()
    }

    /**
     * Entering restores the counter from selectedPhoto, so earlier selections still count. Leaving
     * resets the counter, disables both buttons and clears deletePhotoList, but leaves each
     * photo's isSelected flag as it is; onCloseClick and setForResult clear those flags. Either
     * way, a BooleanFlagEvent with the new mode is posted on the default EventBus.
     */
    fun setIsEditMode(isEdit: Boolean) {
        if (isEdit) {
            viewBinding.tabLayout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.tabLayout, View.GONE)
            viewBinding.editModeLayout.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.editModeLayout, View.VISIBLE)
            ideaBookPhotoAdapter.setEditMode(true)
            ideaBookPhotoAdapter.notifyDataSetChanged()
            viewBinding.rightText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.rightText, View.GONE)
            selectPhotoCount = selectedPhoto.size
            val spannableString = SpannableString(getString(R.string.ideabook_select_content_count, "" + selectPhotoCount))
            // Here a fixed one-character span at offsets 4 to 5 enlarges the count.
            spannableString.setSpan(RelativeSizeSpan(1.5f), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.selectPhotoCountText.text = spannableString
            if (selectPhotoCount == 0) {
                viewBinding.addToIdeabookText.isEnabled = false
                viewBinding.addToIdeabookText.setBackgroundResource(R.drawable.bg_cccccc_corner_3)
            }
        } else {
            viewBinding.tabLayout.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.tabLayout, View.VISIBLE)
            viewBinding.editModeLayout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.editModeLayout, View.GONE)
            viewBinding.rightText.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.rightText, View.VISIBLE)
            ideaBookPhotoAdapter.setEditMode(false)
            selectPhotoCount = 0
            viewBinding.addToIdeabookText.isEnabled = false
            viewBinding.deleteText.isEnabled = false
            deletePhotoList.clear()
        }
        val event = BooleanFlagEvent()
        event.flag = isEdit
        EventBus.getDefault().post(event)
    }

    /**
     * Copies the selection into delList and builds the comma-joined ids before the dialog shows,
     * so the confirmed request and the later removal refer to the same items.
     */
    private fun showUnCollectDialog() {
        delList = ArrayList()
        val sb = StringBuffer()
        Stream.of(photoList).filter { photo -> photo.photo.isSelected }
            .forEach { photo ->
                delList?.add(photo)
                sb.append(photo.photo.photo_info.id)
                sb.append(",")
            }
        val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("确定要将这些图片取消收藏吗？")
            .setPositiveButton(R.string.sure_collect) { dialogInterface, which ->
                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                dialogInterface.dismiss()
                // Drops the trailing comma. The reply arrives through unCollectNotesLiveData and
                // is handled by setUnCollectCallBack.
                behaviorViewModel.unCollectNotes(sb.substring(0, sb.length - 1))
            }
            .setNegativeButton(R.string.not_collect) { dialogInterface, which ->
                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                dialogInterface.dismiss()
            }
            .create()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Every stream gets an error handler. Photo and tag errors are reposted to errorData3 and
     * tagErrorData, which have their own observers further down.
     */
    private fun bindViewModle() {
        behaviorViewModel.unCollectNotesLiveData.observeSafely(viewLifecycleOwner) { data ->
            setUnCollectCallBack(data.second)
        }.onError { behaviorViewModel.handleError(it) }
        allCollectPhotoViewModel.hotTagData.observeSafely(viewLifecycleOwner) { data ->
            initResponseTitleData(data.data)
        }.onError { allCollectPhotoViewModel.postError(it, allCollectPhotoViewModel.tagErrorData) }
        allCollectPhotoViewModel.allCollectPhotos.observeSafely(viewLifecycleOwner) { data ->
            val result = data.data
            if (result != null) {
                // Empty rows on the first page mean nothing is collected, so the empty state
                // replaces the grid and the edit entry is greyed out and made unclickable. An
                // empty later page falls through and appends nothing.
                if (photoList.size == 0) {
                    val rows = result.rows
                    if (rows != null && rows.size == 0) {
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_photo, "你还没有收藏过图片")
                        viewBinding.rightText.setTextColor(resources.getColor(R.color.hint_color))
                        viewBinding.rightText.isClickable = false
                        return@observeSafely
                    }
                }
                // The 6dp side padding is applied only once there is content; resetData sets it
                // back to 0.
                val padding = DisplayUtils.dip2px(viewBinding.recycleView.context, 6f)
                viewBinding.recycleView.setPadding(padding, 0, padding, 0)
                lastId = data.data?.last_id
                loadMorePageHelper.updateLoadState(result.is_over, lastId)
                // start is taken before addAll so the inserted range is exact: 20 existing rows
                // plus 10 new ones give notifyItemRangeInserted(20, 10).
                val start = photoList.size
                val count = result.rows.size
                photoList.addAll(result.rows)
                viewBinding.loadingView.loadingComplete()
                ideaBookPhotoAdapter.notifyItemRangeInserted(start, count)
                photoCount = result.count
                viewBinding.messageText.text = "共 " + photoCount + " 张图片"
                // The new rows are also handed to PhotoCache, and a needRefreshVp broadcast on the
                // activity-scoped action follows.
                PhotoCache.getInstance().setContentList(result.rows)
                val intent = Intent("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
                intent.putExtra("needRefreshVp", true)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }
        }.onError { allCollectPhotoViewModel.postError(it, allCollectPhotoViewModel.errorData3) }
        allCollectPhotoViewModel.errorData3.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            // With nothing on screen, the failure becomes a full error view whose retry reuses the
            // current keyword and cursor. Otherwise it counts as a failed load-more, which the
            // helper reports.
            if (photoList.isEmpty()) {
                viewBinding.loadingView.showError(getString(R.string.error_msg), View.OnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    allCollectPhotoViewModel.getAllCollectPhoto(mKeyword, lastId, bookType)
                })
            } else {
                loadMorePageHelper.loadFailed()
            }
        }
        allCollectPhotoViewModel.tagErrorData.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
        }
        // Favourite and unfavourite results update matching items in place by object id. The fifth
        // argument is 0 for unfavourite and 1 for favourite.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            BehaviorActionHelper.updateItemsByObjId(ideaBookPhotoAdapter, photoList, data.second, 2, 0, "recommend")
        }.onError { behaviorViewModel.handleError(it) }
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            BehaviorActionHelper.updateItemsByObjId(ideaBookPhotoAdapter, photoList, data.second, 2, 1, "recommend")
        }.onError { behaviorViewModel.handleError(it) }
    }

    /**
     * The ids in the reply are only counted. If "a,b,c" yields three ids and delList holds three
     * items, all of delList is removed; any other count leaves photoList as it is. In both cases
     * the selection is cleared and edit mode ends.
     */
    private fun setUnCollectCallBack(params: String) {
        val delIds = listOf(*Regex(",").split(params, 0).toTypedArray())
        val list = delList
        if (list != null && delIds.size == list.size) {
            photoList.removeAll(list)
        }
        delList?.clear()
        selectedPhoto.clear()
        ideaBookPhotoAdapter.notifyDataSetChanged()
        setIsEditMode(false)
    }

    /**
     * Clears the list and the cursor and resets the paging helper, so the next fetch starts a
     * fresh first page.
     */
    private fun resetData() {
        viewBinding.loadingView.loadingComplete()
        lastId = ""
        photoList.clear()
        viewBinding.recycleView.setPadding(0, 0, 0, 0)
        viewBinding.loadingView.loadingComplete()
        ideaBookPhotoAdapter.notifyDataSetChanged()
        viewBinding.loadingView.showLoading()
        loadMorePageHelper.reset()
    }

    /**
     * No tags is treated as no collection and shows the same empty state as an empty first page.
     */
    private fun initResponseTitleData(data: HotTagInfo) {
        if (data.rows.size == 0) {
            viewBinding.loadingView.loadingComplete()
            viewBinding.loadingView.showEmpty(R.mipmap.empty_photo, "你还没有收藏过图片")
            viewBinding.rightText.setTextColor(resources.getColor(R.color.hint_color))
            viewBinding.rightText.isClickable = false
            return
        }
        mTitleData.clear()
        mTitleData.addAll(data.rows)
        // Builds one text tab per tag; tabListener, added in onViewCreated, reacts when one is
        // selected.
        TabLayoutHelper.setTextTabs(viewBinding.tabLayout, mTitleData, R.color.hint_color, R.color.white, null)
    }

    /**
     * An index of 1 appends the photo, and -1 removes the first entry with the same photo id; any
     * other value does nothing. On removal, an id with no match is ignored.
     */
    private fun dealWithAction(photo: ContentInfo, index: Int) {
        if (index == -1) {
            for (i in 0 until selectedPhoto.size) {
                if (TextUtils.equals(photo.photo.photo_info.id, selectedPhoto[i].photo.photo_info.id)) {
                    selectedPhoto.removeAt(i)
                    return
                }
            }
            return
        }
        if (index == 1) {
            selectedPhoto.add(photo)
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_all_collect_photo
    }

    /**
     * Arguments are read here, before onViewCreated uses bookType and uid. act_from is chosen from
     * bookType, and the tag param starts with the empty keyword.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) {
            photoCount = arg.getInt(ARG_PHOTO_COUNT)
            bookType = arg.getInt("book_type")
            uid = arg.getString(ARG_UID)
        }
        fromAnalysisInfo.act_from = if (bookType == 1) "collection_interactive" else "FavPhoto"
        fromAnalysisInfo.act_params.put("tag", mKeyword)
    }

    /**
     * Clears all selection state, returns to edit mode only for book type 1, scrolls to the top
     * and tells the host activity the collection changed.
     */
    fun setForResult() {
        LogUtils.info("setForResult", "setForResult")
        Stream.of(photoList).filter { photo -> photo.photo.isSelected }
            .forEach { photo ->
                photo.photo.isSelected = false
                ideaBookPhotoAdapter.notifyItemChanged(photoList.indexOf(photo), 0)
            }
        selectedPhoto.clear()
        setIsEditMode(bookType == 1)
        layoutManager.scrollToPositionWithOffset(0, 0)
        onCollectPhotoChangedListener?.onCollectPhotoChanged(true)
    }

    /**
     * Closes the collection dialog that the add button opens.
     */
    fun closeCollectDilog() {
        DialogUtil.dismissCollectDialog(childFragmentManager)
    }

    /**
     * The listener is set only when the host activity implements it, and onDetach drops it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnCollectPhotoChangedListener) {
            onCollectPhotoChangedListener = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        onCollectPhotoChangedListener = null
    }

    /**
     * Pairs with the registration in onViewCreated, so broadcasts are received only while the view
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val manager = LocalBroadcastManager.getInstance(requireContext())
        manager.unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Leaves edit mode and, unlike setIsEditMode(false) alone, also clears every item's isSelected
     * flag and selectedPhoto, then redraws the whole list.
     */
    fun onCloseClick() {
        setIsEditMode(false)
        Stream.of(photoList).forEach { photo -> photo.photo.isSelected = false }
        selectedPhoto.clear()
        ideaBookPhotoAdapter.notifyDataSetChanged()
    }
}
