/*
 * Shows one page-loaded vertical list of DecorationTaskBill entries, with the data pushed in by
 * the host rather than fetched here. The host supplies a load-more listener, then feeds pages
 * through updateData, which clears the list on page 1, appends otherwise and advances the page
 * counter held in both the fragment and HhzLoadMorePageHelper. Item clicks arrive through
 * ItemClickListener and open detail routes or a share board whose edit and delete icons act on the
 * last bill clicked. A confirmed delete goes to DecorationTaskToolViewModel, and its result comes
 * back through billDeleteResult to remove the row and tell the host activity to refresh.
 */
package com.lorroro.m.decorationTask

import com.lorroro.mobile.utils.ErrorUtils
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.DecorationTaskBill
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.VideoInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DecorationTaskItemFragment : BaseLifeCycleSupportFragment() {
    companion object {
        const val ARGS_REQUEST_CODE = "request_code"

        /**
         * The only value passed in is the request code; when it is 10 the adapter gets false for
         * its last argument and the empty view sits 40dp down instead of 80dp.
         */
        fun newInstance(requestCode: Int): DecorationTaskItemFragment {
            val fragment = DecorationTaskItemFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_REQUEST_CODE, requestCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 only when the fragment has no arguments; an argument bundle without the key gives 0
     * from getInt.
     */
    private var requestCode = -1

    /**
     * The view model is scoped to this fragment, so the delete result observed here is for deletes
     * started from this fragment's dialog.
     */
    private val decorationViewModel by lazy {
        ViewModelProvider(this).get(DecorationTaskToolViewModel::class.java)
    }
    /**
     * Both views are looked up through requireView on every access, so they may only be used
     * between view creation and onDestroyView.
     */
    private val rv: RecyclerView get() = requireView().findViewById(R.id.rv)
    private val loadingView: HHZLoadingView get() = requireView().findViewById(R.id.loadingView)
    private var refreshDataListener: RefreshDataListener? = null
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private var clickMorePhotoListInfo: DecorationTaskBill? = null//记录当前点击的更多
    private var emptyText: String = ""
    private val dataList = arrayListOf<DecorationTaskBill>()
    /**
     * The next page to request: 1 means the next updateData replaces the list, and every
     * updateData adds one.
     */
    private var page: Int = 1
    private var onLoadMorePageListener: HhzLoadMorePageHelper.OnLoadMorePageListener<Int>? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity is only kept if it implements RefreshDataListener; otherwise deletes
        // are not reported upward.
        if (activity is DecorationTaskItemFragment.RefreshDataListener) {
            refreshDataListener = activity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestCode = it.getInt(ARGS_REQUEST_CODE)
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_decoration_task_item
    }

    private fun bindViewModel() {
        // Observed with viewLifecycleOwner, so a delete result is delivered only while the view
        // exists; a null second value is ignored.
        decorationViewModel.billDeleteResult.observe(viewLifecycleOwner) {
                    val deleteTag = it.second
                    deleteTag ?: return@observe
                    dataList.forEachIndexed { index, photoListInfo ->
                        if (TextUtils.equals(photoListInfo.id, deleteTag.id)) {
                            // Only the first bill with a matching id is removed, and the return
                            // right after stops the loop from going on over a list it has just
                            // changed.
                            dataList.removeAt(index)
                            rv.adapter?.notifyItemRemoved(index)
                            // Rebinding from the removed index to the end keeps the positions held
                            // by later rows current.
                            rv.adapter?.notifyItemRangeChanged(index, dataList.size)
                            refreshDataListener?.refresh()
                            if (dataList.isEmpty()) {
                                loadingView.showEmpty(R.mipmap.icon_empty_feed, emptyText)
                            }
                            return@observe
                        }
                    }
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

    private fun initView() {
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        context?.let {
            // When context is null no adapter is set, so updateData has nothing to notify.
            rv.adapter = DecorationTaskItemAdapter(it, dataList, itemClickListener, requestCode != 10)
        }
        // The helper gets the listener's value at this moment, so setLoadMoreListener has to be
        // called before the view is created or paging gets no listener.
        loadMorePageHelper = HhzLoadMorePageHelper(onLoadMorePageListener, page)
        loadMorePageHelper.addScrollListener(rv)
        val viewTopMargin = if (requestCode == 10) 40f else 80f
        loadingView.changeEmptyLocation(DisplayUtils.dip2px(context, viewTopMargin))
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        // The scroll listener is removed before super so it does not outlive the RecyclerView of
        // this view.
        loadMorePageHelper.removeScrollListener(rv)
        super.onDestroyView()
    }

    fun refresh() {
        // Resetting to 1 makes the next updateData clear the old rows before adding the new ones.
        page = 1
        loadMorePageHelper.refresh()
    }

    //判断是否加载空
    fun isEmpty(): Boolean {
        // Counts rows already loaded, not whether the server has more.
        return dataList.size == 0
    }

    fun loadFailed() {
        // loadMorePageHelper is lateinit and set in initView, so this, refresh and setNextStart
        // fail if called before the view is created.
        loadMorePageHelper.loadFailed()
    }

    private val itemClickListener = object : ItemClickListener {
        override fun onVideoClick(view: View) {
            val videoInfo  = view.getTag(R.id.tag_item) as? VideoInfo ?: return
            Router.open("decoTaskDetail",videoInfo,activity,-1)
        }

        override fun onPhotoExpandClick(view: View) {
            val photoInfo = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return
            val position = view.getTag(R.id.tag_position) as? Int ?: -1
            // A missing or non-Int position tag gives -1, which skips the update.
            if (position >= 0) {
                val photoItemInfo = photoInfo.photo_info
                if (photoItemInfo.isCollaps) {
                    photoItemInfo.isShowAllText = true
                    // Only a collapsed entry is expanded; the payload makes the adapter do a
                    // partial rebind of that one row.
                    rv.adapter?.notifyItemChanged(position, Any())
                }
            }
        }

        override fun onWikiClick(view: View) {
            val itemInfo = view.getTag(R.id.tag_item) as? DecorationTaskBill ?: return
            // A wiki id that is empty or "0" opens nothing.
            if (!TextUtils.isEmpty(itemInfo.wiki_id) && !TextUtils.equals(itemInfo.wiki_id, "0")) {
                Router.openWithAnalysis("decoTaskDetail",
                        itemInfo.wiki_id,
                        FromAnalysisInfo())
            }
        }

        override fun onMoreClick(view: View) {
            val itemInfo = view.getTag(R.id.tag_item) as? DecorationTaskBill ?: return
            // The clicked bill is kept so the edit and delete actions chosen later in the dialog
            // know which bill to use.
            clickMorePhotoListInfo = itemInfo
            // 跳转分享弹出框
            val otherOperateIconList = java.util.ArrayList<Int>()
            // canEditable is the editable flag from the last updateData and starts as true.
            if (canEditable) {
                otherOperateIconList.add(R.drawable.ic_share_edit)
                otherOperateIconList.add(R.drawable.ic_share_delete)
            }
            val operateString = ArrayList<String>()
            // The labels are only added when an activity is attached and the list is editable.
            activity?.takeIf { canEditable }?.let {
                operateString.add(it.resources.getString(R.string.image_edit_pic))
                operateString.add(it.resources.getString(R.string.image_delete_pic))
            }
            val shareInfo = ShareInfoWithAna().apply {
                this.type = "decoTaskDetail"
                this.value = itemInfo.id
                this.fromAnalysisInfo = FromAnalysisInfo()
            }
            val dialog = ShareBoardDialog.newInstance(shareInfo, operateString, otherOperateIconList, true, true)
            dialog.onOperationClickListener = onOtherOperationClickListener
            dialog.show(this@DecorationTaskItemFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }

        override fun onPhotoClick(view: View){
            val itemIndex = view.getTag(R.id.tag_id) as Int;
            val itemInfo = view.getTag(R.id.tag_item) as PhotoListInfo;
            RouteNavigator.toPhotoDetailAt(
                    itemInfo.photo_info.id,
                    itemInfo,
                    false,
                    itemIndex,
                    "decoTaskDetail",
                    FromAnalysisInfo(), "")
        }

        override fun onItemClick(view: View) {
            // Dispatch goes by the runtime type of the tag_item object; any other type does
            // nothing.
            when (view.getTag(R.id.tag_item)) {
                is DecorationTaskBill -> onWikiClick(view)
                is PhotoListInfo -> onPhotoClick(view)
                is VideoInfo -> onVideoClick(view)
            }
        }
    }

    val onOtherOperationClickListener = View.OnClickListener {
        // The tag holds the drawable id of the tapped icon, which is how edit and delete are told
        // apart.
        val iconID = it.getTag(R.id.tag_item) as Int
        when (iconID) {
            R.drawable.ic_share_edit -> {
                val hasLogined: Boolean = DialogUtils.shouldIntercept(context)
                // Edit opens only when DialogUtils.shouldIntercept returns false, and is opened
                // with request code 11.
                if (!hasLogined) {
                    // 跳转图片编辑界面
                    RouteNavigator.toKeepAccount(activity, "decoDiary", clickMorePhotoListInfo, 11)
                }
            }

            R.drawable.ic_share_delete -> {
                val alertDialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(getString(R.string.prompt))
                        .setMessage("确认删除")
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            decorationViewModel.deleteDeleteBill(clickMorePhotoListInfo)
                            dialog.dismiss()
                        }.create()
                alertDialog.show()
            }
        }
    }

    private var taskListId = ""
    private var canEditable = true
    private lateinit var loadMorePageHelper: HhzLoadMorePageHelper<Int>

    fun setLoadMoreListener(onLoadMorePageListener: HhzLoadMorePageHelper.OnLoadMorePageListener<Int>) {
        this.onLoadMorePageListener = onLoadMorePageListener
    }

    fun setNextStart(isOver: Int) {
        // The counter moves on even when the page was empty; for example, after refresh a first
        // updateData leaves page at 2, and the next one appends.
        page++
        loadMorePageHelper.updateLoadState(isOver, page)
    }

    /**
     * A null or empty list adds no rows but still advances the page, and the empty view shows only
     * if no rows are left.
     */
    fun updateData(taskListId: String, editable: Boolean, list: List<DecorationTaskBill>?, emptyText: String = "", isOver: Int) {
        this.canEditable = editable
        this.taskListId = taskListId
        this.emptyText = emptyText
        loadingView.loadingComplete()
        if (page == 1) {
            dataList.clear()
        }
        if (list?.isNotEmpty() == true) {
            dataList.addAll(list)
        }
        setNextStart(isOver)
        (rv.adapter as? DecorationTaskItemAdapter)?.setEnabled(canEditable)
        rv.adapter?.notifyDataSetChanged()
        if (dataList.isEmpty()) {
            loadingView.showEmpty(R.mipmap.icon_empty_feed, emptyText)
        }
    }

    /**
     * Returns the page the host should request next, not the page last shown.
     */
    fun getPage():Int{
        return page;
    }

    /**
     * Every method has an empty default body, so an implementer only overrides the clicks it
     * handles.
     */
    interface ItemClickListener {
        fun onItemClick(view: View) {}

        /**
         * 视频项：videoBean
         */
        fun onVideoClick(view: View) {}

        /**
         * 内容展开：photoBean
         */
        fun onPhotoExpandClick(view: View) {}

        /**
         * wikiID
         */
        fun onWikiClick(view: View) {}

        /**
         * 展示分享dialog
         */
        fun onMoreClick(view: View) {}

        /**
         * 图片列表中的某一项
         */
        fun onPhotoClick(view: View) {}

        fun onCloseClick(view: View) {}

        fun onItemDelete(view: View) {}
    }


    /**
     * Implemented by the host activity and picked up in onAttach; called after each row removed by
     * a delete.
     */
    interface RefreshDataListener {
        fun refresh()
    }

}
