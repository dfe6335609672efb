/*
 * Shows a two-column staggered list of collected content from which the user picks items to share
 * in a private message. Pages load through the fragment-scoped IMCollectContentViewModel, while
 * the chosen items and the custom messages to send go to the activity-scoped
 * IMChooseContentViewModel, which other screens can read. onViewCreated reads the mode, then
 * builds the list and paging helper, then registers observers, then starts the first load; the
 * observers dereference adapter and loadMorePageHelper, so initView must run first. A tap either
 * posts a custom message at once or toggles the item in chosenContents, which is capped at 3,
 * fetching share info first when the item has none.
 */
package com.lorroro.m.ui.collect.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.ImCostomInfo
import com.entity.ShareInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRecyclerAndLoadingLayoutBinding
import com.lorroro.m.event.TabDataDispatcher
import com.lorroro.m.ui.collect.adapter.AllCollectAdapter
import com.lorroro.m.ui.collect.viewmodel.IMChooseContentViewModel
import com.lorroro.m.ui.collect.viewmodel.IMCollectContentViewModel
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.ExceptionDialogHandler
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus

/**
 * 选择私信分享的内容
 */
class IMCollectContentFragment : BaseFragment<FragmentRecyclerAndLoadingLayoutBinding>() {

    /**
     * Created in initView. Its callback asks the view model for the next page, and updateLoadState
     * passes it is_over and last_id from each response.
     */
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null
    private var shareInfoViewModel: ShareInfoViewModel? = null
    private var mStaggeredGridLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * Scoped to this fragment, so each instance keeps its own mode and paging cursor.
     */
    private val allCollectPhotoViewModel by lazy { ViewModelProvider(this).get(IMCollectContentViewModel::class.java) }
    /**
     * Scoped to the activity, so chosenContents, selectedCountLive and customInfoLive are shared
     * with the host and sibling fragments.
     */
    private val iMChooseContentViewModel by lazy { ViewModelProvider(requireActivity()).get(IMChooseContentViewModel::class.java) }

    private var adapter: AllCollectAdapter? = null

    /**
     * The adapter is given this same list, so rows added here or selection flags changed here
     * appear only after notifyDataSetChanged.
     */
    private val photoList = ArrayList<ContentInfo>()


    private fun bindViewModel() {
        shareInfoViewModel = ViewModelProvider(this).get(ShareInfoViewModel::class.java)
        allCollectPhotoViewModel.listLiveData.observe(viewLifecycleOwner, Observer { data ->
            if (data?.data != null) {
                // The empty view shows only when nothing has loaded yet and this page is empty; an
                // empty later page appends nothing and just updates the paging state.
                if (photoList.size == 0 && data.data!!.rows.size == 0) {
                    viewBinding.loading.showEmpty(R.mipmap.empty_photo, "你还没有收藏过图片")
                    return@Observer
                }
                // last_id becomes the start cursor of the next request.
                allCollectPhotoViewModel.startId = data.data!!.last_id
                loadMorePageHelper!!.updateLoadState(data.data!!.is_over, data.data!!.last_id)
                photoList.addAll(data.data!!.rows)
                viewBinding.loading.loadingComplete()
                adapter!!.notifyDataSetChanged()
            }
        })

        // User-facing errors only hide the loading view. Other errors show the full error view
        // with a retry only while the list is empty; otherwise the rows already shown stay
        // visible.
        observeSafely(allCollectPhotoViewModel.errorLiveData, this) { e: Throwable? ->
            if (ExceptionDialogHandler.isUserFacingError(e)) {
                viewBinding.loading.loadingComplete()
            } else if (adapter!!.dataCount <= 0) {
                viewBinding.loading.showError(getString(R.string.error_msg)) {
                    allCollectPhotoViewModel.loadByMode()
                }
            } else {
                viewBinding.loading.loadingComplete()
            }

            if (adapter!!.dataCount > 0) {
                loadMorePageHelper!!.refresh()
            }
        }.onError { e: Exception? ->
            allCollectPhotoViewModel.postErrorTo(e!!, allCollectPhotoViewModel.failureLiveData)
        }

        // Receives the errors that onError reposts when the observer above throws, and only hides
        // the loading view.
        observeSafely(allCollectPhotoViewModel.failureLiveData, this) {
            viewBinding.loading.loadingComplete()
        }

        observeSafely(shareInfoViewModel!!.errorData, this) {
            viewBinding.loading.loadingComplete()
        }

        // Answers getShareInfoBackWithContent from the click path. The pair carries the tapped
        // item, so the reply is applied to that item.
        observeSafely(shareInfoViewModel!!.shareWithContent, this) { pair: Pair<ApiModel<ShareInfo>, ContentInfo> ->
            viewBinding.loading.loadingComplete()
            val shareInfoApiModel = pair.first
            val contentInfo = pair.second
            val shareInfo = shareInfoApiModel.data

            // Stores the fetched share info on the photo, so a later tap on it goes straight to
            // parseData without another request.
            contentInfo.photo.share_info = shareInfo.share
            // Mode 3 sends a custom answer message instead of toggling selection, matching the
            // click path.
            if (allCollectPhotoViewModel.mode == 3) {
                val imCostomInfo = ImCostomInfo()
                imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_ANSWER
                imCostomInfo.im = contentInfo.photo.share_info.im
                iMChooseContentViewModel.customInfoLive.postValue(imCostomInfo)
            } else {
                parseData(contentInfo)
            }
        }

        // When another part reports a nonzero selected count, mode 0 clears the selection flags of
        // its loaded items. chosenContents is left as it is.
        iMChooseContentViewModel.selectedCountLive.observe(viewLifecycleOwner, Observer {
            if (it != 0) {
                if (allCollectPhotoViewModel.mode == 0) {
                    val iterator = photoList.iterator()
                    while (iterator.hasNext()) {
                        val contentInfoList = iterator.next()
                        contentInfoList.photo.isSelected = false
                    }
                    adapter?.notifyDataSetChanged()
                }

            }
        })
    }

    private fun initView() {
        loadMorePageHelper = HhzLoadMorePageHelper({ allCollectPhotoViewModel.loadByMode() }, "")
        loadMorePageHelper!!.addScrollListener(viewBinding.rlRecyclerView)

        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // With gap handling off, items are not moved between columns after layout.
        mStaggeredGridLayoutManager!!.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.rlRecyclerView.setLayoutManager(mStaggeredGridLayoutManager)
        // Pull-to-refresh is off; pages load only through the scroll listener.
        viewBinding.rlRefresh.setEnableRefresh(false)


        adapter = AllCollectAdapter(
            requireContext(),
            photoList,
            photoClickListener,
            { }
        )
        // Edit mode is on only for mode 0.
        adapter!!.editMode = allCollectPhotoViewModel.mode == 0
        viewBinding.rlRecyclerView.setAdapter(adapter)
    }

    private fun parseData(info: ContentInfo) {
        // Only a new selection is blocked at the cap. With 3 chosen, tapping a selected item still
        // deselects it and leaves 2.
        if (!info.photo.isSelected && iMChooseContentViewModel.chosenContents.size >= 3) {
            //已选满3条时提示
            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(R.string.alert_choose_photo_max2)
                .setPositiveButton(R.string.i_know) { dialog, _ ->
                    adapter!!.notifyDataSetChanged()
                    dialog.dismiss()
                }.create()
            dialog.show()
            // Reports the shown dialog to the GrowingIO agent.
            VdsAgent.showDialog(dialog)
        } else {
            info.photo.let {
                // The flag is flipped first, so the branch below tests the new state.
                it.isSelected = !it.isSelected
                if (!it.isSelected) {
                    // Deselect path: posts a silent dispatcher event, then removes the first
                    // chosen entry with the same photo id. The match is by id rather than by
                    // reference.
                    val event = TabDataDispatcher()
                    event.setPhotoListDataSilently("photo", info.photo)
                    EventBus.getDefault().post(event)
                    val tempIt = iMChooseContentViewModel.chosenContents.iterator()
                    while (tempIt.hasNext()) {
                        val temp = tempIt.next()
                        if (TextUtils.equals(temp.photo.id, info.photo.id)) {
                            iMChooseContentViewModel.chosenContents.remove(temp)
                            break
                        }
                    }
                } else {
                    // Select path: posts the dispatcher event and appends the item to the shared
                    // chosen list.
                    val event = TabDataDispatcher()
                    event.setPhotoListData("photo", info.photo)
                    EventBus.getDefault().post(event)

                    iMChooseContentViewModel.chosenContents.add(info)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The tag R.id.tag_item must hold a ContentInfo. The cap applies only to unselected items of
     * types 0 and 4; the other types post their message whatever the count.
     */
    private val photoClickListener = View.OnClickListener { v: View ->
        if (iMChooseContentViewModel.chosenContents.size >= 3 &&
            (v.getTag(R.id.tag_item) as ContentInfo).let { (it.type == 0 || it.type == 4) && !it.photo.isSelected }) {
            //已选满3条时提示
            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(R.string.alert_choose_photo_max2)
                .setPositiveButton(R.string.i_know) { dialog, _ ->
                    adapter?.notifyDataSetChanged()
                    dialog.dismiss()
                }.create()
            dialog.show()
            VdsAgent.showDialog(dialog)
        } else {
            val contentInfo = v.getTag(R.id.tag_item) as ContentInfo

            when (contentInfo.type) {
                0,
                4 -> {
                    // In mode 3, an item that already has share info posts the answer message and
                    // is never selected.
                    if (allCollectPhotoViewModel.mode == 3 && contentInfo.photo.share_info != null) {
                        val imCostomInfo = ImCostomInfo()
                        imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_ANSWER
                        imCostomInfo.im = contentInfo.photo.share_info.im
                        iMChooseContentViewModel.customInfoLive.postValue(imCostomInfo)
                    } else {
                        if (contentInfo.photo.share_info != null) {
                            //有分享内容
                            parseData(contentInfo)
                        } else {
                            // With no share info, loading shows and the request goes out; the
                            // shareWithContent observer finishes the tap when the reply arrives.
                            viewBinding.loading.showLoading()
                            //无分享内容，动态获取分享内容
                            shareInfoViewModel!!.getShareInfoBackWithContent(contentInfo)
                        }
                    }
                }

                // Types 1 and 2 both send an ART message, taking share info from the article and
                // from the guide.
                1 -> {
                    val imCostomInfo = ImCostomInfo()
                    imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_ART
                    imCostomInfo.im = contentInfo.article.share_info.im
                    iMChooseContentViewModel.customInfoLive.postValue(imCostomInfo)
                }
                2 -> {
                    val imCostomInfo = ImCostomInfo()
                    imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_ART
                    imCostomInfo.im = contentInfo.guide.share_info.im
                    iMChooseContentViewModel.customInfoLive.postValue(imCostomInfo)
                }
                // A type with no branch here does nothing when tapped.
                5 -> {
                    val imCostomInfo = ImCostomInfo()
                    imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK
                    imCostomInfo.im = contentInfo.blank.share_info.im
                    iMChooseContentViewModel.customInfoLive.postValue(imCostomInfo)
                }
            }
        }
    }

    /**
     * 清空已选内容并重置列表的选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearStatus() {
        // Empties the shared chosen list and clears the flag on every loaded item. It uses
        // adapter!!, so it must be called after initView.
        iMChooseContentViewModel.chosenContents.clear()
        val iterator = photoList.iterator()
        while (iterator.hasNext()) {
            val cInfo = iterator.next()
            cInfo.photo.isSelected = false
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The mode defaults to 0 when the argument is missing. It has to be set before
            // initView, which reads it for editMode.
            allCollectPhotoViewModel.mode = getInt("POSITION", 0)
        }

        initView()
        bindViewModel()
        // The first page is requested only after the observers are in place.
        allCollectPhotoViewModel.loadByMode()
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): IMCollectContentFragment {
            val fragment = IMCollectContentFragment()
            val args = Bundle()
            // The key must match the one onViewCreated reads.
            args.putInt("POSITION", position)
            fragment.arguments = args
            return fragment
        }
    }
}
