/*
 * Shows a vertical list of construction diary books, each row with title, stage, remark, house
 * type and area, and a grid of at most three photos. In onCreate the arguments written by
 * newInstance go to the view model. onViewCreated then builds the list adapter, observes
 * entityLiveData and requests the first data. The LiveData states drive the full-screen loading
 * view, the header card and the list: page 1 replaces the items and later pages are appended.
 * Load-more requests from the adapter come back through loadData, and header clicks go to a
 * listener the host sets.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.constructionnote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import analysis.AnalysisReporter
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.LoadMoreBean.LoadingMoreState
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.ui.topic.channel.ViewBindingItemProvider
import com.lorroro.m.databinding.FragmentConstructionNodeBinding
import com.lorroro.m.databinding.ItemConstructionNoteBinding
import com.lorroro.m.databinding.ItemConstructionNoteImageBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryBookList
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ConstructionNoteFragment :
    BaseFragment<FragmentConstructionNodeBinding>() {
    /**
     * Stays null until initRecycleView runs in onViewCreated. Every use goes through ?., so an
     * update that arrives before then does nothing.
     */
    private var adapter: MultiLoadMoreAdapter<DiaryBookList>? = null
    /**
     * Set by the host through setOnMoreClickListener. While it is null, clicks on the header count
     * and the "more" button do nothing.
     */
    private var onMoreClickListener: View.OnClickListener? = null

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and not just
     * its view. The arguments are passed into it once in onCreate.
     */
    private val viewModel: ConstructionNoteViewModel by viewModels()

    private fun bindViewModel() {
        // Observed with viewLifecycleOwner, so the callbacks stop when the view is destroyed and
        // never touch a dead viewBinding. StatefulObserver sends each value to one of the four
        // state callbacks below.
        viewModel.entityLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ConstructionNoteEntity> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loadingView.loadingComplete()
                // The retry action reloads with needShowLoadingView set to false.
                viewBinding.loadingView.showErrorFullScreen(getString(R.string.error_msg)) {
                    loadData(false)
                }
            }

            override fun onEmpty(message: String) {
                // Clears any rows shown before and switches the footer to its no-more state, so
                // stale rows are not left under the empty placeholder.
                adapter?.setItems(ArrayList())
                adapter?.showNoMore()
                //关闭所有加载提示
                viewBinding.loadingView.loadingComplete()
                viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_feed,
                    getString(R.string.construction_note_empty))
            }

            override fun onSuccess(value: ConstructionNoteEntity) {
                viewBinding.loadingView.loadingComplete()
                // A success with a null or empty list only hides the loading view. The header and
                // the rows keep what they showed before.
                if (value.diaryBookList.isNullOrEmpty()) {
                    return
                }
                initTitleView(value)
                renderViewFromData(value)
            }
        }))
    }

    private fun initRecycleView() {
        // Must run before bindViewModel, so the adapter exists when the first state arrives.
        adapter = createAdapter()
        viewBinding.rvConstructionNote.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        viewBinding.rvConstructionNote.adapter = adapter
    }

    private fun loadData(needShowLoadingView: Boolean) {
        viewModel.requestNoteData(needShowLoadingView)
    }

    private fun createAdapter(): MultiLoadMoreAdapter<DiaryBookList> {
        // Row bindings come from getItemProvider and the footer from FooterViewProvider. The
        // second slot is passed as null.
        val provider =
            MultiLoadMoreAdapterProvider(getItemProvider(),
                null,
                FooterViewProvider())
        val multiLoadMoreDelegate: MultiLoadMoreDelegate = object : MultiLoadMoreDelegate() {
            // The adapter calls this when more rows are wanted, and it goes back through loadMore
            // to loadData(true).
            override fun onLoadMore() {
                loadMore()
            }
        }
        return MultiLoadMoreAdapter(provider,
            multiLoadMoreDelegate,
            renderItem(),
            footInit = { _, _, _ -> })
    }

    private fun loadMore() {
        loadData(true)
    }

    private fun getItemProvider(): ViewBindingProvider<DiaryBookList, ItemConstructionNoteBinding> {
        return ViewBindingProvider { parent: ViewGroup, type: Int ->
            ItemConstructionNoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    private fun renderItem(): (viewBinding: ViewBinding, data: DiaryBookList, type: Int) -> Unit {
        return { viewBinding, data, type ->
            if (viewBinding is ItemConstructionNoteBinding) {
                // An analytics view event is reported each time a row is bound, keyed by the
                // book's statSign.
                AnalysisReporter.reportViewClick(data.diaryBookInfo?.statSign, viewBinding.root)
                viewBinding.let {
                    val info = data.diaryBookInfo
                    val photoList = data.diaryBookInfo?.photoInfo?.image_list
                    // When diaryBookInfo is null the text views are not written, so a recycled row
                    // keeps the previous book's text. The click handler and the photo grid below
                    // are still reset.
                    info?.let { temp ->
                        it.tvNoteTitle.text = temp.diaryBookName
                        it.tvNotePhase.text = temp.stageName
                        it.tvContent.text = temp.photoInfo?.remark
                        val houseType = temp.houseType
                        val houseArea = temp.houseArea
                        // tvArea is written only when both the house type and the area are
                        // non-empty. Otherwise it is cleared.
                        if (!houseType.isNullOrEmpty() && !houseArea.isNullOrEmpty()) {
                            it.tvArea.text = viewModel.formatRoomModel(houseType, houseArea)
                        } else {
                            it.tvArea.text = ""
                        }
                    }

                    // The detail link is read when the click happens, and only a non-empty link is
                    // opened through the view model.
                    it.root.setOnClickListener {
                        data.diaryBookInfo?.detailLink?.let { link ->
                            if (link.isNotEmpty()) {
                                viewModel.openLink(link)
                            }
                        }

                    }
                    renderPhotoRecyclerView(photoList, viewBinding)
                }
            }
        }
    }


    private fun renderPhotoRecyclerView(
        photoList: List<PicEntity>?,
        viewBinding: ItemConstructionNoteBinding,
    ) {
        // The grid is cleared first, so a null or empty photo list leaves it empty.
        viewBinding.rvImages.adapter = null
        photoList?.run {
            if (photoList.isEmpty()) return
            // Touches on the photo grid are forwarded to the row's root view, so a tap on a photo
            // still reaches the row's click listener set above. The root's result is returned as
            // the grid's result.
            viewBinding.rvImages.setOnTouchListener { _: View?, event: MotionEvent? ->
                viewBinding.root.onTouchEvent(event)
            }
            var needShowMoreTag = false
            // Only the first PIC_SPAN_COUNT photos are shown. For example, 5 photos give a
            // showList of the first 3 and set needShowMoreTag. With 3 or fewer photos all are
            // copied and no tag is needed.
            val showList = if (photoList.size > PIC_SPAN_COUNT) {
                needShowMoreTag = true
                ArrayList<PicEntity>().apply {
                    for (index in 0 until PIC_SPAN_COUNT) {
                        add(index, photoList[index])
                    }
                }
            } else {
                ArrayList(photoList)
            }

            val adapter = MultiViewBindingAdapter(
                MultiTypeViewBindingProviderSet(
                    ViewBindingItemProvider { parent, type ->
                        ItemConstructionNoteImageBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false)
                    }
                ),
                { data: PicEntity, state: Int -> val binding = this
                    (binding as? ItemConstructionNoteImageBinding)?.let {
                        if (showList.isNotEmpty()) {
                            // The badge counts the hidden photos. With 5 photos and 3 shown this
                            // gives "+2".
                            it.tvImageNum.text = "+${photoList.size - showList.size}"
                        }
                        it.ivImage.setAspectRatio(PIC_SQUARE_RATION)
                        BaseHhzImageLoader.loadImage(it.ivImage, data.pic_url)
                        // The badge is visible only when photos were cut off and state equals
                        // showList.lastIndex, which is 2 for three cells. On every other cell it
                        // is hidden.
                        it.tvImageNum.visibility =
                            if (needShowMoreTag && state == showList.lastIndex) View.VISIBLE else View.GONE
                    }
                })
            // Row bindings are reused by the outer list, so this check adds the spacing decoration
            // only once. Without it, each rebind would add another PhotoItemDecoration and the
            // gaps would grow.
            if (viewBinding.rvImages.itemDecorationCount == 0) {
                // A 5dp gap is converted to pixels for the current screen density.
                val space = DisplayUtils.dip2px(5F)
                viewBinding.rvImages.addItemDecoration(
                    PhotoItemDecoration(space,
                        PIC_SPAN_COUNT,
                        0,
                        0)
                )
            }
            // A new three-column layout manager is set on each bind, together with a new adapter
            // for this row's photos.
            viewBinding.rvImages.layoutManager =
                StaggeredGridLayoutManager(PIC_SPAN_COUNT, LinearLayoutManager.VERTICAL)
            viewBinding.rvImages.adapter = adapter
            adapter.setItems(showList)
        }
    }


    private fun renderViewFromData(entity: ConstructionNoteEntity) {
        // When viewModel.loading is true, the items are always replaced and the footer is set to
        // loading and then to no-more. In that case no further pages are appended here.
        if (viewModel.loading) {
            adapter?.setItems(entity.diaryBookList)
            adapter?.showLoading()
            adapter?.showNoMore()
        } else {
            // Page 1 replaces the list, for example on the first load or a retry. Later pages are
            // appended, and the footer goes back to loading so the next page can be requested.
            if (viewModel.page == 1) {
                adapter?.setItems(entity.diaryBookList)
            } else {
                adapter?.addItems(entity.diaryBookList)
                adapter?.showLoading()
            }
        }
    }

    private fun renderFooter(): (viewBinding: ViewBinding, emptyAdapterMarker: EmptyAdapterMarker, type: Int) -> Unit {
        return { viewBinding, emptyAdapterMarker, _ ->
            val itemFooterWithLoadingBinding: ViewFooterWithLoadingBinding =
                viewBinding as ViewFooterWithLoadingBinding
            if (emptyAdapterMarker is LoadMoreBean && !viewModel.loading) {
                itemFooterWithLoadingBinding.normalTime.text = "— · END · —"
                val loadState = viewModel.entityLiveData.valueOrNull
                if (loadState?.diaryBookList.isNullOrEmpty()) {
                    emptyAdapterMarker.state = LoadingMoreState.NONE
                } else {
                    emptyAdapterMarker.state = LoadingMoreState.NO_MORE
                }
                when (emptyAdapterMarker.state) {
                    LoadingMoreState.LOADING -> {
                        itemFooterWithLoadingBinding.normalTime.visibility = View.GONE
                        itemFooterWithLoadingBinding.loadAnimationView.visibility = View.VISIBLE
                    }
                    LoadingMoreState.NONE -> {
                        itemFooterWithLoadingBinding.normalTime.visibility = View.GONE
                        itemFooterWithLoadingBinding.loadAnimationView.visibility = View.GONE
                    }
                    LoadingMoreState.NO_MORE -> {
                        itemFooterWithLoadingBinding.loadAnimationView.visibility = View.GONE
                        itemFooterWithLoadingBinding.normalTime.visibility = View.VISIBLE
                    }
                    else -> itemFooterWithLoadingBinding.normalTime.visibility = View.GONE
                }
            } else if (viewModel.loading) {
                itemFooterWithLoadingBinding.normalTime.visibility = View.GONE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, initialize is never called. With them, uid defaults to an empty
        // string, the entity may be null, and the flag defaults to false when it is absent.
        arguments?.run {
            val uid = getString("arguments_uid", "")
            val data =
                getParcelable<ConstructionNoteEntity>(ARGUMENTS_DATA)
            val viewFromType = getBoolean(ARGUMENTS_NO_CAN_LOAD_MORE)
            viewModel.initialize(uid, data, viewFromType)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        // Observing starts before the first request, so the loading state it sends is seen.
        bindViewModel()
        loadData(true)
    }


    private fun setViewShowFromType(viewFromTypeIsDetail: Boolean,
        constructionNoteEntity: ConstructionNoteEntity) {
        // The "more" button appears only when the flag is true and there are more than three
        // books. For example, a bookTotal of 5 shows it and 3 hides it. bookTotal is read only
        // when the flag is true, and it must be non-null then.
        viewBinding.tvMoreBtn.visibility =
            if (viewFromTypeIsDetail && constructionNoteEntity.bookTotal!! > 3) View.VISIBLE else View.GONE
        viewBinding.cardTitle.visibility = if (viewFromTypeIsDetail) View.VISIBLE else View.GONE
        viewBinding.cardRightMore.visibility =
            if (viewFromTypeIsDetail) View.VISIBLE else View.GONE
        viewBinding.cardSubTitle.visibility = if (viewFromTypeIsDetail) View.VISIBLE else View.GONE
        viewBinding.cardLine.visibility = if (viewFromTypeIsDetail) View.VISIBLE else View.GONE
    }


    fun initTitleView(data: ConstructionNoteEntity) {
        // viewModel.loading is the flag for both the header visibility and the text below. When it
        // is false the header views are hidden and left unwritten.
        setViewShowFromType(viewModel.loading, data)
        if (viewModel.loading) {
            viewBinding.cardTitle.text = data.bookTitle
            viewBinding.cardSubTitle.text = data.bookDesc
            // The count is joined into both labels. For example, a bookTotal of 12 gives "共12篇日记"
            // and "查看全部12篇日记".
            viewBinding.cardRightMore.text = "共" + data.bookTotal + "篇日记"
            viewBinding.tvMoreBtn.text = "查看全部" + data.bookTotal + "篇日记"
            viewBinding.cardRightMore.setOnClickListener {
                onMoreClickListener?.onClick(it)
            }
            viewBinding.tvMoreBtn.setOnClickListener {
                onMoreClickListener?.onClick(it)
            }
        }
    }

    fun setOnMoreClickListener(onMoreClickListener: View.OnClickListener) {
        this.onMoreClickListener = onMoreClickListener
    }


    companion object {
        const val ARGUMENTS_DATA = "arguments_data_list"
        const val ARGUMENTS_NO_CAN_LOAD_MORE = "arguments_no_can_load_more"

        /**
         * This value is both the grid's column count and the most photos shown per row.
         */
        const val PIC_SPAN_COUNT = 3
        /**
         * A ratio of 1.0 makes each photo cell square.
         */
        const val PIC_SQUARE_RATION = 1.0f

        @JvmStatic
        fun newInstance(uid: String): ConstructionNoteFragment {
            return ConstructionNoteFragment().apply {
                arguments = Bundle().apply {
                    putString("arguments_uid", uid)
                    putBoolean(ARGUMENTS_NO_CAN_LOAD_MORE, false)
                }
            }
        }

        @JvmStatic
        fun newInstance(
            uid: String,
            data: ConstructionNoteEntity?,
        ): ConstructionNoteFragment {
            return ConstructionNoteFragment().apply {
                arguments = Bundle().apply {
                    putString("arguments_uid", uid)
                    putParcelable(ARGUMENTS_DATA, data)
                    putBoolean(ARGUMENTS_NO_CAN_LOAD_MORE, true)
                }
            }
        }
    }
}
