/*
 * Shows a paged, vertically scrolling list of one user's construction diary books, each row with a
 * title, stage, remark, house description and up to three picture thumbnails. The uid from the
 * fragment arguments goes into the view model in onCreate. onViewCreated then builds the load-more
 * adapter, starts observing the view model's LiveData and requests the first page, so results
 * always find an adapter to fill. Each successful result either replaces the rows on the first
 * page or is appended on later pages. The adapter's load-more callback asks the view model for the
 * next page, and row binding relies on the view model's formatDesc and openLink.
 */
package com.lorroro.m.ui.decoration.company.home.constructionnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration
import com.lorroro.adapter.AdapterConfig
import com.lorroro.adapter.CommonFooterBean
import com.lorroro.adapter.ItemProvider
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.loadmore.LoadMoreConfig
import com.lorroro.adapter.loadmore.LoadMoreFooter
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.tracking.ExposureTracker
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.base.DiffCallback
import com.lorroro.m.databinding.FragmentConstructionNodeBinding
import com.lorroro.m.databinding.ItemConstructionNoteBinding
import com.lorroro.m.databinding.ItemConstructionNoteImageBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryBookList
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * 施工笔记
 */
class ConstructionNoteFragment : BaseFragment<FragmentConstructionNodeBinding>() {

    /**
     * Scoped to this fragment; holds the uid, the current page and the over flag read by the
     * observer.
     */
    private val viewModel: ConstructionNoteViewModel by viewModels()

    /**
     * Created in initRecycleView; the observer uses safe calls, so a result arriving while it is
     * null changes nothing.
     */
    private var adapter: MultiLoadMoreAdapter<DiaryBookList>? = null

    companion object {
        /**
         * Caps how many thumbnails a row shows, and is also the span count of the thumbnail grid
         * and its spacing decoration.
         */
        const val PIC_SPAN_COUNT = 3  //图片行列数量
        /**
         * A ratio of 1 makes every thumbnail square.
         */
        const val PIC_SQUARE_RATION = 1f //图片尺寸比例（宽/高）

        @JvmStatic
        fun newInstance(uid: String): ConstructionNoteFragment {
            val fragment = ConstructionNoteFragment()
            val bundle = Bundle().apply {
                putString("arguments_uid", uid)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, viewModel.uid is left untouched; with arguments but no key, it
        // becomes an empty string.
        arguments?.let {
            val uid = it.getString("arguments_uid", "")
            viewModel.uid = uid
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        bindViewModel()

        // Passing false requests the first page rather than the next one.
        loadData(false)
    }

    private fun bindViewModel() {

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed;
        // StatefulObserver routes each state to one of the four callbacks below.
        viewModel.entityLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ConstructionNoteEntity> {
            override fun onSuccess(data: ConstructionNoteEntity) {
                viewBinding.loadingView.loadingComplete()

                val diaryBookList = data.diaryBookList
                // A success with no diary books only hides the loading view, leaving the rows and
                // the load-more state as they were.
                if (diaryBookList.isNullOrEmpty()) {
                    return
                }

                // The first page replaces the rows; later pages are appended and the loading
                // footer is cleared.
                if (viewModel.page == 1) {
                    adapter?.setData(data.diaryBookList)
                } else {
                    adapter?.addData(data.diaryBookList)
                    adapter?.loadMoreComplete()
                }

                // When the response's isOver equals the view model's over value, no further pages
                // are requested and the footer switches to its end state.
                if (data.isOver == viewModel.over) {
                    adapter?.loadMoreEnd()
                }
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingComplete()
                // Retry reloads from the first page, not the page that failed.
                viewBinding.loadingView.showError(getString(R.string.retry_tips)) { loadData(false) }
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onEmpty(message: String) {
                // Clears the rows and ends load-more, so scrolling to the footer no longer
                // triggers requests.
                adapter?.setData(mutableListOf())
                adapter?.loadMoreEnd()
                viewBinding.loadingView.loadingComplete()
                viewBinding.loadingView.showEmpty(R.drawable.img_placeholder_empty, getString(R.string.hint_data_empty))
            }
        }))
    }

    /**
     * Puts together the row inflater, a DiffCallback, the load-more listener and the row and
     * footer renderers.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<DiaryBookList> {

        return MultiLoadMoreAdapter(
            LoadMoreConfig(
                getItemProvider(),
                null,
                DiffCallback()
            ),
            object : LoadMoreListener {
                // Fired by the adapter when the footer is reached; it fetches the next page.
                override fun onLoadMore() = loadMore()
            },
            renderItem(),
            footerRenderer = renderFooter()
        )
    }

    private fun getItemProvider(): ItemProvider<DiaryBookList, ItemConstructionNoteBinding> {

        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches the row itself.
        return ItemProvider { parent, _ -> ItemConstructionNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
    }

    private fun initRecycleView() {
        adapter = createAdapter()

        // Single-column vertical list; the thumbnail grid inside each row has its own layout
        // manager.
        viewBinding.rvConstructionNote.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvConstructionNote.adapter = adapter
    }

    private fun loadData(isNextPage: Boolean) {

        viewModel.requestNoteData(isNextPage)
    }

    private fun loadMore() {
        loadData(true)
    }

    /**
     * Casts the footer binding to ViewFooterWithLoadingBinding, so any other footer binding type
     * throws ClassCastException.
     */
    private fun renderFooter(): Function3<ViewBinding, CommonFooterBean, Int, Unit> {

        return object : Function3<ViewBinding, CommonFooterBean, Int, Unit> {
            override fun invoke(p1: ViewBinding, p2: CommonFooterBean, p3: Int) {
                bindFooter(p1, p2, p3)
            }

            private fun bindFooter(viewBinding: ViewBinding, commonFooterBean: CommonFooterBean, position: Int) {
                val loadMoreFooter = viewBinding as ViewFooterWithLoadingBinding
                if (commonFooterBean is LoadMoreFooter) {
                    loadMoreFooter.normalTime.text = "— · END · —"
                    // If no diary books are loaded, the footer stays blank; otherwise the state
                    // the adapter set is kept.
                    val notedata = viewModel.entityLiveData.currentValue()
                    if (notedata?.diaryBookList.isNullOrEmpty()) {
                        commonFooterBean.loadState = LoadMoreFooter.LoadState.NONE
                    }

                    // Each state sets both views' visibility except the fallback branch, which
                    // hides only the text and leaves the animation as an earlier bind left it.
                    when (commonFooterBean.loadState) {
                        LoadMoreFooter.LoadState.LOADING -> {
                            loadMoreFooter.normalTime.visibility = View.GONE
                            loadMoreFooter.loadAnimationView.visibility = View.VISIBLE
                        }
                        LoadMoreFooter.LoadState.NO_MORE -> {
                            loadMoreFooter.normalTime.visibility = View.VISIBLE
                            loadMoreFooter.loadAnimationView.visibility = View.GONE
                        }
                        LoadMoreFooter.LoadState.NONE -> {
                            loadMoreFooter.normalTime.visibility = View.GONE
                            loadMoreFooter.loadAnimationView.visibility = View.GONE
                        }
                        else -> {
                            loadMoreFooter.normalTime.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun renderItem(): Function3<ViewBinding, DiaryBookList, Int, Unit> {

        return object : Function3<ViewBinding, DiaryBookList, Int, Unit> {
            override fun invoke(p1: ViewBinding, p2: DiaryBookList, p3: Int) {
                bindItem(p1, p2, p3)
            }

            private fun bindItem(viewBinding: ViewBinding, bean: DiaryBookList, position: Int) {

                // Bindings of any other type are left untouched.
                if (viewBinding is ItemConstructionNoteBinding) {

                    //事件上报
                    ExposureTracker.bindStatSign(bean.diaryBookInfo?.statSign, viewBinding.root)

                    val noteinfo = bean.diaryBookInfo
                    val picList: List<PicEntity>? = bean.diaryBookInfo?.photoInfo?.image_list
                    if (noteinfo != null) {
                        viewBinding.tvNoteTitle.text = noteinfo.diaryBookName
                        viewBinding.tvNotePhase.text = noteinfo.stageName
                        viewBinding.tvContent.text = noteinfo.photoInfo?.remark
                        val houseType = noteinfo.houseType
                        val houseArea = noteinfo.houseArea
                        // The area text appears only when both houseType and houseArea are
                        // non-empty; otherwise it is cleared so a recycled row does not show old
                        // text.
                        if (!houseType.isNullOrEmpty() && !houseArea.isNullOrEmpty()) {
                            viewBinding.tvArea.text = viewModel.formatDesc(houseType, houseArea)
                        } else {
                            viewBinding.tvArea.text = ""
                        }
                    }

                    // The listener is replaced on every bind; a tap opens the detail link only
                    // when it is non-empty.
                    viewBinding.root.setOnClickListener {
                        if (!bean.diaryBookInfo?.detailLink.isNullOrEmpty()) {
                            viewModel.openLink(bean.diaryBookInfo?.detailLink!!)
                        }
                    }

                    // picList is null when diaryBookInfo, photoInfo or image_list is null, and
                    // that case is handled like an empty list.
                    renderPhotoRecyclerView(picList, viewBinding)
                }
            }
        }
    }

    private fun renderPhotoRecyclerView(picList: List<PicEntity>?, viewBinding: ItemConstructionNoteBinding) {

        // Detaching the inner adapter keeps a recycled row from showing the previous row's
        // thumbnails; the return skips touch, decoration and layout setup.
        if (picList.isNullOrEmpty()) {
            viewBinding.rvImages.adapter = null
            return
        }

        //图片列表的触摸事件交给条目根视图处理
        viewBinding.rvImages.setOnTouchListener { _, event ->
            viewBinding.root.onTouchEvent(event)
        }

        // Only the first PIC_SPAN_COUNT pictures are kept. For example, 5 pictures keep indices 0
        // to 2 and set isMoreShow; 2 pictures keep both and leave it false.
        val showList = mutableListOf<PicEntity>()
        var isMoreShow = false
        if (picList.size > PIC_SPAN_COUNT) {
            for (i in 0 until PIC_SPAN_COUNT) {
                showList.add(i, picList[i])
            }
            isMoreShow = true

        } else {
            showList.addAll(picList)
        }

        // A new adapter is built on every bind, and its lambda captures this row's showList,
        // picList and isMoreShow.
        val adapter = MultiViewBindingAdapter<PicEntity>(
            AdapterConfig(
                BindingCreator {
                    parent, _ ->
                    ItemConstructionNoteImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            ), { viewBinding, info, index ->

            when (viewBinding) {
                is ItemConstructionNoteImageBinding -> {

                    // The count is set on every cell even though visibility below decides where it
                    // shows; with 2 pictures it would read "+0" but stays hidden.
                    if (showList.isNotEmpty()) {
                        viewBinding.tvImageNum.text = "+${picList.size - showList.size}"
                    }
                    viewBinding.ivImage.setAspectRatio(PIC_SQUARE_RATION)
                    ImageLoader.loadImage(viewBinding.ivImage, info.pic_url)
                    // The "+N" badge appears only on the last shown cell, and only when the item
                    // has more than PIC_SPAN_COUNT pictures. For example, 7 pictures show 3 cells,
                    // and the third reads "+4".
                    if (isMoreShow && index == (showList.lastIndex)) {
                        viewBinding.tvImageNum.visibility = View.VISIBLE
                    } else {
                        viewBinding.tvImageNum.visibility = View.GONE
                    }
                }
            }
        })

        //条目复用时避免重复添加间距
        if (viewBinding.rvImages.itemDecorationCount == 0) {
            // 5dp of spacing converted to pixels, over PIC_SPAN_COUNT columns.
            val itemDecoration = PhotoItemDecoration(ScreenUtils.dpToPx(5f), PIC_SPAN_COUNT, 0, 0)
            viewBinding.rvImages.addItemDecoration(itemDecoration)
        }

        // A fresh layout manager is set on each bind, replacing the one from the row's previous
        // use.
        viewBinding.rvImages.layoutManager = StaggeredGridLayoutManager(PIC_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rvImages.adapter = adapter
        // Data is set after the adapter is attached, so the grid fills with the shown thumbnails
        // immediately.
        adapter.setData(showList)
    }
}
