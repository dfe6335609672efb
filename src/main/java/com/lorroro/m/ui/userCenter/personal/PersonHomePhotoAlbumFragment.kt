/*
 * Shows a user's photo album as a paged vertical list, with month and year columns that follow the
 * list's scroll position, and opens tapped pictures in a full-screen image browser. Each page of
 * results from the shared PhotoAlbumViewModel is appended to photoAlbum and merged into the
 * adapter lists, and the page counter then advances for the load-more helper. Opening a picture
 * builds top and bottom cover bindings. PhotoBrowseListener refreshes those covers as the browser
 * moves between photos. Like and favorite results from BehaviorViewModel update the counters of
 * the photo whose bottom cover was bound last, then redraw its action view.
 */
package com.lorroro.m.ui.userCenter.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.AlbumByMonth
import com.entity.AlbumList
import com.entity.FromAnalysisInfo
import com.entity.PhotoAlbum
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.ShareInfoWithAna
import com.entity.getYearStr
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPhotoAlbumBinding
import com.lorroro.m.databinding.LayoutPhotoDetailCoverBottomBinding
import com.lorroro.m.databinding.LayoutPhotoDetailCoverTopBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.imageBrowseMidPage.adapter.bindContentLines
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.PhotoAlbumViewModel
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.mobile.utils.createEdgeSpacingDecoration
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import com.lorroro.piclooker.entity.AnalysisParam
import com.lorroro.piclooker.entity.HHZImageBrowseListener
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import io.reactivex.disposables.CompositeDisposable

class PersonHomePhotoAlbumFragment : BaseFragment<FragmentPhotoAlbumBinding>() {

    /**
     * Holds every album entry loaded so far, across all pages. The picture observer, openPicDetail
     * and PhotoBrowseListener read it to find photos by id or picture.
     */
    var photoAlbum: PhotoAlbum? = null

    private val compositeDisposable = CompositeDisposable()
    private var uid: String = ""

    private val photoAlbumViewModel: PhotoAlbumViewModel by activityViewModels()

    private val photoAdapter = PersonHomePhotoAdapter()
    private val monthAdapter = AlbumMonthAdapter()
    private val yearAdapter = AlbumYearAdapter()
    /**
     * The number of the page to request next. The result observer treats the value 1 as a fresh
     * load that replaces everything shown.
     */
    private var page = 1
    private val mBehaviorViewModel: BehaviorViewModel by lazy { ViewModelProvider(this).get(
        BehaviorViewModel::class.java) }
    /**
     * Created on first use with the value of page at that moment. It calls getPhoto with whatever
     * page number it is given, and its load state is updated after each result.
     */
    private val mLoadMoreHelper by lazy {
        HhzLoadMorePageHelper({ integer ->
            photoAlbumViewModel.getPhoto(uid, integer)
        }, page)
    }

    /**
     * Appends a page of month groups to the groups already shown. When a month is split across two
     * pages, its pictures are joined into one group instead of producing two rows for the same
     * month.
     */
    private fun addAllToAlbumList(current: List<AlbumByMonth>, incoming: List<AlbumByMonth>?): List<AlbumByMonth> {
        if (incoming.isNullOrEmpty()) return current
        val mutableList = mutableListOf<AlbumByMonth>()
        mutableList.addAll(current)
        // Example: current ends with month M of year Y holding 4 pictures, and incoming is [M/Y
        // with 2 pictures, N/Y]. The result ends with [M/Y with 6 pictures, N/Y].
        if (mutableList.lastOrNull()?.month == incoming.first().month &&
            mutableList.last().year == incoming.first().year) {
            // merge the first incoming month into the last loaded one
            val merged = AlbumByMonth(mutableList.last().month,
                mutableList.last().year,
                ArrayList<PicEntity>(mutableList.last().picList)).apply {
                picList.addAll(incoming.first().picList)
            }
            // The merged group is a new object with a copied picture list, so the item in the
            // adapter's current list is left untouched and submitList sees a changed item.
            mutableList.removeAt(mutableList.lastIndex)
            mutableList.add(merged)
            if (incoming.size > 1) {
                mutableList.addAll(incoming.subList(1, incoming.size))
            }
        } else {
            mutableList.addAll(incoming)
        }
        return mutableList
    }

    /**
     * The click handlers read photoInfo's flags at click time. That object belongs to the same
     * photo that initBottomCover stores in the photo field, so the behavior observers' flag
     * updates decide whether the next click adds or removes.
     */
    private fun getActionListener(list: AlbumList): IBottomActionClickListener {
        val photoInfo = list.photo.photo_info
        val cAnalysisInfo = FromAnalysisInfo().apply {
            statSign = list.statSign
            obj_id = photoInfo.id
        }
        return object : IBottomActionClickListener {
            override fun onCollectClick(view: View) {
                if (photoInfo.is_favorited == 1) {
                    mBehaviorViewModel.disLikePhoto(photoInfo.id, cAnalysisInfo)
                } else {
                    mBehaviorViewModel.likePhoto(photoInfo.id, cAnalysisInfo)
                }
            }

            override fun onLikeClick(view: View) {
                if (photoInfo.is_liked == 1) {
                    mBehaviorViewModel.dislike("1", photoInfo.id, "", cAnalysisInfo)
                } else {
                    mBehaviorViewModel.like("1", photoInfo.id, "", cAnalysisInfo)
                }
            }

            override fun onCommentClick(view: View) {
                // Commenting and editing a comment both open the comment publisher with identical
                // arguments.
                RouteNavigator.toCommentPublish(requireActivity().javaClass.simpleName, photoInfo.id, true, "1", cAnalysisInfo, null)
            }

            override fun onEditCommentClick(view: View) {
                RouteNavigator.toCommentPublish(requireActivity().javaClass.simpleName, photoInfo.id, true, "1", cAnalysisInfo, null)
            }

            override fun onGoodsClick(view: View) {

            }
        }
    }

    private fun hideSkeleton() {
        viewBinding.skeletonBinding.shimmer.stopShimmer()
        viewBinding.skeletonBinding.root.visibility = View.GONE
    }

    /**
     * The bottom cover of the image browser opened most recently. PhotoBrowseListener rebinds it
     * on group changes, and the behavior observers redraw its action view.
     */
    var coverBottom: LayoutPhotoDetailCoverBottomBinding? = null

    /**
     * The photo last bound into the bottom cover. This is the object the like and favorite
     * observers mutate.
     */
    private var photo: PhotoListInfo? = null

    fun initBottomCover(binding: LayoutPhotoDetailCoverBottomBinding?, list: AlbumList) {
        val photo = list.photo
        // A null binding skips all binding, and the photo field keeps its previous value.
        if (binding == null) return
        binding.titleText.text = photo.photo_info.title
        bindContentLines(photo.photo_info.remark, binding.contentLine1, binding.contentLine2)
        binding.actionView.initAlbumRactiveOperation(photo, false)
        binding.actionView.setiBottomActionClickListener(getActionListener(list))

        // Tapping the title or either content line opens the photo detail page for this photo.
        val detailClickListener = View.OnClickListener {
            RouteNavigator.toPhotoDetailWithStatSign(photo.photo_info.id, photo, false, "prePage", FromAnalysisInfo(), list.statSign)
        }
        binding.titleText.setOnClickListener(detailClickListener)
        binding.contentLine1.setOnClickListener(detailClickListener)
        binding.contentLine2.setOnClickListener(detailClickListener)
        this.photo = photo
    }


    /**
     * The index is zero-based within the photo's images. For the first of 5 images the cover shows
     * "1" and "/5".
     */
    fun initCoverTop(binding: LayoutPhotoDetailCoverTopBinding, list: AlbumList, index: Int) {
        val photo = list.photo
        binding.totalNumText.text = "/" + photo.photo_info.image_list.size
        binding.indexText.text = (index + 1).toString()
        // addtime is treated as seconds and multiplied by 1000 so it reaches the formatter as a
        // millisecond string.
        binding.timeText.text = TimeUtils.formatChineseDate((photo.photo_info.addtime.toLong() * 1000).toString())
        binding.closeImage.setOnClickListener {
            binding.root.coverListener?.onClose()
        }

        binding.shareImage.setOnClickListener {
            val shareInfo = photo.share_info
            val shareInfoWithAna = ShareInfoWithAna().apply {
                type = "note"
                event = "share"
                value = photo.photo_info.id

                this.shareInfo = photo.share_info
                fromAnalysisInfo = FromAnalysisInfo().apply {
                    statSign = list.statSign
                    obj_id = photo.photo_info.id
                    act_from = "home_album_page"
                }
            }

            val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            // The dialog is shown only when the resumed activity is the image browser, using that
            // activity's fragment manager. Otherwise the tap does nothing.
            if (JApplication.getInstance().resumedActivity is HHZImageBrowseActivity) {
                shareBoardDialog.show((JApplication.getInstance().resumedActivity as HHZImageBrowseActivity).supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
    }

    private fun initView() {
        viewBinding.skeletonBinding.shimmer.startShimmer()
        viewBinding.loadingView.isEnabledNestedScrolling(true)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = photoAdapter
        mLoadMoreHelper.addScrollListener(viewBinding.recyclerView)
        // The check keeps a second spacing decoration from being added when initView runs on a
        // list that already has one.
        if (viewBinding.recyclerView.itemDecorationCount == 0) {
            viewBinding.recyclerView.addItemDecoration(createEdgeSpacingDecoration(24, 20, false))
        }
        // keep the month and year columns in step with the photo list
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager
                // The month, year and photo adapters are built from the same dataList, so one
                // position lines up in all three lists.
                val firstVisibleItemPosition = (lm as LinearLayoutManager).findFirstVisibleItemPosition()
                viewBinding.monthRecyclerView.scrollToPosition(firstVisibleItemPosition)
                viewBinding.yearRecyclerView.scrollToPosition(firstVisibleItemPosition)
            }
        })
        viewBinding.monthRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.monthRecyclerView.adapter = monthAdapter
        viewBinding.monthRecyclerView.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Consuming every touch stops the user from scrolling or tapping the month
                    // column, so only the photo list's scroll moves it.
                    return true
                }
            }
        )

        viewBinding.yearRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.yearRecyclerView.adapter = yearAdapter
        viewBinding.yearRecyclerView.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return true
                }
            }
        )
    }

    /**
     * position is the picture's index in the flattened image list across all photos, and index is
     * its place within its own photo. The browser opens only when photoAlbum has been loaded.
     */
    private fun openPicDetail(position: Int, index: Int, imageList: List<ImageEntity>, albumList: AlbumList) {
        val photo = albumList.photo
        val coverTop = LayoutPhotoDetailCoverTopBinding.inflate(LayoutInflater.from(context))
        coverBottom = LayoutPhotoDetailCoverBottomBinding.inflate(LayoutInflater.from(context))
        val imageBrowseConfig = ImageBrowseConfig()
        initCoverTop(coverTop, albumList, index)
        initBottomCover(coverBottom, albumList)
        imageBrowseConfig.apply {
            setTopCover(coverTop.root)
            setBottomCover(coverBottom?.root)
            setCanGroup(true)
            setShowPosition(position)
            setImageBrowseListener(PhotoBrowseListener(photo, index, this@PersonHomePhotoAlbumFragment, coverTop))
        }
        photoAlbum?.let { ga ->
            imageBrowseConfig.setImageUrlList(imageList)
            // Logs the preview button click before the browser is launched.
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("pic_preview", "", "home_album_page")
            imageBrowseConfig.setAnalysis(AnalysisParam().apply {
                uid = ga.user_info.uid
                serverTime = JApplication.getInstance().firstTimeStamp
                nativeTime = JApplication.getInstance().lastTimeStamp
                apiUrl = "https://logcollector.example/v1/text/event_tracking"
                objId = photo.photo_info.id
                pageName = "album_midpic_page"
                from = "home_album_page"
                sessionId = JApplication.getInstance().sourceChannel
                source = albumList.statSign
            })
            HHZImageBrowseActivity.launch(context, imageBrowseConfig)
        }
    }

    /**
     * Registers all observers against the view lifecycle. Call it after initView, because the
     * callbacks use the adapters and bindings that initView set up.
     */
    private fun setObserve() {
        photoAlbumViewModel.photoAlbumResult.observe(viewLifecycleOwner) { model ->
            val dataList = if (page == 1) {
                // On the first page the adapter is cleared and photoAlbum is replaced outright, so
                // a refresh drops the earlier pages.
                photoAdapter.submitList(ArrayList())
                photoAlbum = model.data
                model.data.convertToAlbumList()
            } else {
                // On later pages photoAlbum is rebuilt with the old entries followed by the new
                // ones. is_over and user_info are taken from the latest page.
                photoAlbum?.let {
                    val list = mutableListOf<AlbumList>()
                    list.addAll(it.list)
                    list.addAll(model.data.list)
                    photoAlbum = PhotoAlbum(model.data.is_over, list, model.data.user_info)
                }
                addAllToAlbumList(photoAdapter.currentList, model.data.convertToAlbumList())
            }
            val monthList = dataList.map { it.month }
            val yearList = mutableListOf<String>()
            dataList.forEach {
                // Groups from the current year get a blank year label, so only earlier years show
                // their year.
                if (it.year == getYearStr((System.currentTimeMillis() / 1000).toString())) {
                    yearList.add(" ")
                } else {
                    yearList.add(it.year)
                }
            }
            photoAdapter.submitList(dataList)
            monthAdapter.submitList(monthList)
            yearAdapter.submitList(yearList)

            // The pre-increment moves page on before it is handed to the helper. After page 1
            // arrives, page becomes 2 and the helper is told 2 is next.
            mLoadMoreHelper.updateLoadState(model.data.is_over, ++page)
        }
        photoAlbumViewModel.picEntity.observe(viewLifecycleOwner) { entity ->
            photoAlbum?.let { ga ->
                val data = ga.convertToImageEntity()
                // Finds the picture's position in the flattened image list of all photos by
                // matching its URL.
                val index = data.indexOf(data.firstOrNull { it.imageUrl == entity.pic_url })
                // Picks the first album entry with an image whose pic_id matches. The browser
                // opens only if such an entry exists.
                val currentPhoto = ga.list.firstOrNull {
                    it.photo.photo_info.image_list.firstOrNull { pic -> pic.pic_id == entity.pic_id } != null
                }
                if (currentPhoto != null) {
                    openPicDetail(index, currentPhoto.photo.photo_info.image_list.indexOf(entity), data, currentPhoto)
                }
            }
        }
        photoAlbumViewModel.pageState.observe(viewLifecycleOwner) { integer ->
            when (integer) {
                0 -> viewBinding.loadingView.showLoading()
                1 -> {
                    viewBinding.loadingView.loadingComplete()
                    hideSkeleton()
                }
                2 -> {
                    viewBinding.loadingView.showEmpty(R.mipmap.bg_photo_album_empty, "ta还没有发过带图片的动态哦～")
                    hideSkeleton()
                }
                else -> {
                }
            }
        }
        compositeDisposable.clear()

        // On a disFavouriteLiveData event the held photo is marked not liked and its like count
        // drops by one. Errors are passed to postError.
        mBehaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            photo?.run {
                photo_info.is_liked = 0
                counter.like--
                coverBottom?.actionView?.initPartialRactiveOperation(this, false)
            }
        }.onError { mBehaviorViewModel.postError(it) }

        // On a clocsAdLiveData event the held photo is marked liked and its like count rises by
        // one.
        mBehaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) {
            photo?.run {
                photo_info.is_liked = 1
                counter.like++
                coverBottom?.actionView?.initPartialRactiveOperation(this, false)
            }
        }.onError { mBehaviorViewModel.postError(it) }

        // On a favouriteLiveData event the held photo is marked not favorited and its favorite
        // count drops by one.
        mBehaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            photo?.run {
                photo_info.is_favorited = 0
                counter.favorite--
                coverBottom?.actionView?.initPartialRactiveOperation(this, false)
            }
        }.onError { mBehaviorViewModel.postError(it) }

        // On a favWikiLiveData event the held photo is marked favorited and its favorite count
        // rises by one.
        mBehaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            photo?.run {
                photo_info.is_favorited = 1
                counter.favorite++
                coverBottom?.actionView?.initPartialRactiveOperation(this, false)
            }
        }.onError { mBehaviorViewModel.postError(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UID argument is required and is set by newInstance. A missing value throws here. The
        // view is then set up, the observers are attached, and the current page is requested, in
        // that order.
        uid = requireArguments().getString(UID)!!
        initView()
        setObserve()
        photoAlbumViewModel.getPhoto(uid, page)
    }

    /**
     * Resetting page to 1 makes the observer treat the next result as a fresh load. The helper is
     * reset as well, so its load state starts over.
     */
    fun refresh() {
        page = 1
        mLoadMoreHelper.reset()
        photoAlbumViewModel.getPhoto(uid, page)
    }

    /**
     * Keeps the browser's top cover in step as the user pages through images. position is
     * one-based, and imageCount is the image count of the current photo.
     */
    class PhotoBrowseListener(info: PhotoListInfo, index: Int, private val fragment: PersonHomePhotoAlbumFragment, private val binding: LayoutPhotoDetailCoverTopBinding) : HHZImageBrowseListener {
        var imageCount = info.photo_info.image_list.size
        var position = index + 1
        /**
         * When the browser enters another photo's group, both covers are rebound to that photo's
         * album entry. If groupId matches no loaded entry, the covers stay as they are.
         */
        override fun onGroupChangeListener(groupIndex: Int, imageIndex: Int, groupId: String?) {
            val albumList = fragment.photoAlbum?.list?.firstOrNull { it.photo.photo_info.id == groupId }
            if (albumList != null) {
                fragment.initCoverTop(binding, albumList, imageIndex)
                fragment.initBottomCover(fragment.coverBottom, albumList)
            }
        }

        /**
         * Updates imageCount and photoId from the entry matching groupId and sets position to
         * group + 1. For group 2 of a photo with 4 images, it logs "3 / 4" and the index text
         * shows 3. If no entry matches, the log has an empty id and the previous count.
         */
        override fun onScrollListener(c_id: String, groupIndex: Int, imageIndex: Int, isTurnLeft: Boolean, group: Int, groupId: String, map: Map<String, List<ImageEntity>>?) {
            var photoId = ""
            fragment.photoAlbum?.let {
                val albumList = it.list?.firstOrNull { it.photo.photo_info.id == groupId }
                if (albumList != null) {
                    imageCount = albumList.photo.photo_info.image_list.size
                    photoId = albumList.photo.photo_info.id
                }
            }
            position = group + 1
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickOidPos("slide_page", "order_general", photoId,"$position / $imageCount", "album_midpic_page")
            binding.indexText.text = position.toString()
        }

        override fun onTagClickListener(imageUrl: String, tagData: ImageTagEntity) {

        }

        override fun onPagerCreate(lifecycle: Lifecycle, activity: AppCompatActivity) {}
        override fun onPageStop() {}
    }


    /**
     * UID is the argument key that newInstance writes and onViewCreated reads.
     */
    companion object {
        const val UID = "uid"
        fun newInstance(uid: String) = PersonHomePhotoAlbumFragment().apply {
            arguments = Bundle().apply { putString(UID, uid) }
        }
    }
}
