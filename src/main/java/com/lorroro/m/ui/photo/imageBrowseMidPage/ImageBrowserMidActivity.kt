/*
 * Shows a full-screen, horizontally paged browser over photo notes, and opens it on the note whose
 * id came in through the route. The list arrives as ContentListEvent posts on the event bus:
 * registerEvent either rebuilds the pager or appends to it, and initData keeps only image notes.
 * All handlers share contentInfoList and mPosition, and that pair picks the note the top bar,
 * buttons and download act on. initObserver turns ViewModel results for follow, favourite, like
 * and tag requests into edits of those list entries, followed by adapter refreshes. A first-visit
 * guide animation and a bottom dialog for saving images complete the screen.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.NoteTagInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.RelationShipInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.datastore.getKV
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityImageBrowserMiddleBinding
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.event.ContentListEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.photo.imageBrowseMidPage.adapter.HHZImageBrowseAdapterK
import com.lorroro.m.ui.photo.imageBrowseMidPage.layoutmanager.LinearLayoutManagerImpl
import com.lorroro.m.ui.photo.note.viewModel.NoteDetailViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.UserInfoViewUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.MediaSaveListener
import com.lorroro.piclooker.utils.ScreenUtils
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.vmmapping.ModelCenter
import com.utils.LogUtil
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/photo/image_browser_middle_page")
class ImageBrowserMidActivity : BaseLifyCycleActivity() {

    /**
     * Photo id of the note to open on; initData compares each kept note's photo_info.id with it to
     * choose the starting page.
     */
    @JvmField
    @Autowired(name = "id")
    var id: String = ""

    /**
     * Holds only type-0, non-video notes with at least one image. The adapter is built over this
     * same list, so changing it in place needs a notify call to reach the screen.
     */
    var contentInfoList = ArrayList<ContentInfo>()
    /**
     * Index into contentInfoList of the page the top bar, share button, tag toggle and download
     * act on; initView, onBackPressed and the click handlers all read it.
     */
    var mPosition = 0
    /**
     * Starts true, matching ivTag.isSelected = true in initView; each ivTag click flips it and
     * passes the new value to the adapter.
     */
    var needShowTag = true

    private val showErrorObs: PublishSubject<Throwable> by lazy {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this)
    }
    private val viewModel: NoteDetailViewModel by lazy {
        ViewModelProvider(this).get(NoteDetailViewModel::class.java)
    }

    private val userOperationViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(this).get(UserOperationViewModel::class.java)
    }
    
    private val imageDetailViewModel: ImageDetailViewModel by lazy {
        ViewModelProvider(this).get(ImageDetailViewModel::class.java)
    }

    private val deleteViewModel: DeleteViewModel by lazy {
        ViewModelProvider(this).get(DeleteViewModel::class.java)
    }

    internal val circleFragmentViewModel: CircleFragmentViewModel by lazy {
        ViewModelProvider(this).get(CircleFragmentViewModel::class.java)
    }
    internal val fromAnalysisInfo = FromAnalysisInfo()
    /**
     * Note whose follow button was tapped last, set in initTopBarData. The follow observers read
     * it with !!, so they expect a tap to have set it first.
     */
    private var mContentInfo: ContentInfo? = null
    internal val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(this).get(BehaviorViewModel::class.java)
    }
    /**
     * Rebuilt on each initView call over the same contentInfoList.
     */
    private var hhzImageBrowseAdapter: HHZImageBrowseAdapterK? = null
    /**
     * The snap helper and scroll listener are kept so a later initView can detach them before it
     * attaches new ones. Otherwise a rebuild would leave two snap helpers and two listeners on
     * rvPhotos.
     */
    private var photoSnapHelper: PagerSnapHelper? = null
    private var photoScrollListener: PhotoScrollListener? = null
    val viewBinding: ActivityImageBrowserMiddleBinding by lazy { ActivityImageBrowserMiddleBinding.inflate(layoutInflater) }
    val pageName: String = "midpic_page"

    /**
     * The has_tags flag is read from the note's display image, so for a pinned note it is the
     * pinned picture's flag. When it is 1 the note's tags are requested and the toggle icon is
     * shown; any other value hides the icon.
     */
    internal fun alterTagInfo(currentPosition: Int) {
        val photoInfo = contentInfoList[currentPosition].photo.photo_info
        if (getRealDisplayImage(photoInfo).has_tags == 1) {
            requestTagInfo(currentPosition)
            viewBinding.ivTag.visibility = View.VISIBLE
        } else {
            viewBinding.ivTag.visibility = View.GONE
        }
    }

    /**
     * 加载原始数据
     */
    private fun getOriginalData() {
        // Only the key matters here; the posted payload is not read in this file.
        HHZEventBus.observeKeyClassWith("load_image_browser_data", String::class.java)
                .post("")
    }

    /***
     * 初始化UI数据
     * @param contentInfoList
     */
    private fun initData(contentInfoList: ArrayList<ContentInfo>) {
        // Keeps notes with type 0, no video_info and a non-empty image_list. getRealDisplayImage
        // needs that last rule, since it reads image_list[0]. Indices are counted in the filtered
        // list, so with input [video, photo A, photo B] and id equal to B's id, B ends up at index
        // 1, mPosition becomes 1, and tag info is requested for it.
        for (contentInfo in contentInfoList) {
            if (contentInfo.type == 0) {
                val photoInfo = contentInfo.photo.photo_info
                if (photoInfo.video_info == null) {
                    val imageList = photoInfo.image_list
                    if (imageList != null && imageList.size > 0) {
                        this.contentInfoList.add(contentInfo)
                        if (id == contentInfo.photo.photo_info.id) {
                            mPosition = this.contentInfoList.size - 1
                            alterTagInfo(mPosition)
                        }
                    }
                }
            }
        }
    }

    private fun initGuide() {
        // The flag is read with a default of true, so the guide shows on every visit until the key
        // holds false.
        val FIRST_GUIDE_IMAGE_MIDDLE_PAGE = AppConstants.FIRST_GUIDE_IMAGE_MIDDLE_PAGE
        // The flag defaults to true, so the guide shows until some other code stores false. It
        // is read on the datastore scope and handed back on the main thread.
        getKV(FIRST_GUIDE_IMAGE_MIDDLE_PAGE, true) { isFirst: Boolean ->
            if (isFirst) {
                // lifecycleScope drops this launch once the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    showGuide()
                }
            }
        }
    }

    /**
     * Each handler indexes contentInfoList with the current mPosition when it runs, so it acts on
     * whatever page is showing at click time.
     */
    private fun initListener() {
        viewBinding.apply {
            ivRight.setOnClickListener {
                // The share dialog gets a click listener for its more-menu items, and that
                // listener passes the current note and deleteViewModel to onMoreMenuItemClick.
                contentInfoList[mPosition].photo?.let { photo ->
                    viewModel.showPhotoShareDialog(it, null, fromAnalysisInfo,
                            photo, contentInfoList[mPosition].photo.photo_info.id, supportFragmentManager,
                            View.OnClickListener { view ->
                                viewModel.onMoreMenuItemClick(view, contentInfoList[mPosition].photo,
                                        contentInfoList[mPosition].photo.photo_info.id, deleteViewModel, this@ImageBrowserMidActivity, null)
                            })
                }
            }

            ivTag.setOnClickListener {
                // isSelected takes the old negated value, so it ends up equal to the new
                // needShowTag. For example, from true/true a tap gives isSelected false,
                // needShowTag false, and tells the adapter to hide tags at mPosition.
                ivTag.isSelected = !needShowTag
                needShowTag = !needShowTag
                hhzImageBrowseAdapter?.updateShowTags(needShowTag, mPosition)
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }

            ivIcon.setOnClickListener {
                // The avatar and the name both open the author's user center, using a fresh
                // FromAnalysisInfo that takes the author's stat sign.
                val user_info = contentInfoList[mPosition].photo.user_info
                RouteNavigator.openUserCenterWithParams(user_info.uid, "", null, null, FromAnalysisInfo().inheritStatSign(user_info))

            }
            tvName.setOnClickListener {
                val user_info = contentInfoList[mPosition].photo.user_info
                RouteNavigator.openUserCenterWithParams(user_info.uid, "", null, null, FromAnalysisInfo().inheritStatSign(user_info))
            }
        }
    }

    private fun initObserver() {

        // Writes the new follow state into mContentInfo, logs the follow, and shows a success
        // toast. The top bar is rebound only when the followed note is still the current page, so
        // a follow that finishes after a swipe does not overwrite the button of another author.
        observeSafely(userOperationViewModel.followResult,this) { response: Pair<ApiModel<RelationShipInfo>, String> ->
            mContentInfo!!.photo.user_info.is_follow_new = response.first.data.is_follow_new
            val bridge = ApiProxyFactory.getProxy(GioApi::class.java)
           bridge.logPhotoDetailMainFollow(mContentInfo!!.photo.user_info.uid,"user")
            ToastUtil.showToastText(this@ImageBrowserMidActivity, "关注成功")
            if (mContentInfo == contentInfoList[mPosition]) {
                viewBinding.apply {
                    HhzBizUtils.bindAttentionStatus(
                            tvJoin,
                            mContentInfo!!.photo.user_info.is_follow_new,
                            mContentInfo!!.photo.user_info.userClick,
                            isCurrentUser(mContentInfo!!.photo.user_info.uid))
                }
            }
        }.onError {
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }
        // Same path as follow, but with no analytics or toast. Its error goes through postError
        // instead of postErrorTo.
        observeSafely(userOperationViewModel.unFollowResult,this) { response: Pair<ApiModel<RelationShipInfo>, String> ->
            mContentInfo!!.photo.user_info.is_follow_new = response.first.data.is_follow_new
            if (mContentInfo == contentInfoList[mPosition]) {
                viewBinding.apply {
                    HhzBizUtils.bindAttentionStatus(
                            tvJoin,
                            mContentInfo!!.photo.user_info.is_follow_new,
                            mContentInfo!!.photo.user_info.userClick,
                            isCurrentUser(mContentInfo!!.photo.user_info.uid))
                }
            }
        }.onError {
            userOperationViewModel.postError(it)
        }

        // Handles the tag request from requestTagInfo. contentInfoList.first{} needs a note whose
        // id equals the response note_id. Otherwise it throws NoSuchElementException.
        observeSafely(imageDetailViewModel.noteTagLiveData, this){ data: Pair<ApiModel<NoteTagInfo>, PhotoInfo> ->
            val first = data.first
            if (first != null && first.data != null) {
                val tagInfo = first.data
                val tagList = tagInfo.pic_tag_list
                val contentInfo = contentInfoList.first{
                    it.photo.photo_info.id == tagInfo.note_id
                }
                if (tagList != null && tagList.size >= 0) {
                    // Finds the tag group whose pic_id equals the display image's pic_id. Tags are
                    // stored only when the image has none yet, so repeat responses do not replace
                    // tags that are already there.
                    for (i in tagList.indices) {
                        val tagListItem = tagList[i]
                        val photoItem = getRealDisplayImage(contentInfo.photo.photo_info)
                        if (photoItem.pic_id?.let { tagListItem.pic_id?.let { it1 -> it == it1 } } == true) {
                            if (photoItem.tags == null || getRealDisplayImage(contentInfo.photo.photo_info).tags.size == 0) {
                                photoItem.tags = tagListItem.img_tags
                                // The non-null payload asks for a partial rebind of that page, not
                                // a full one.
                                viewBinding.rvPhotos.adapter?.notifyItemChanged(contentInfoList.indexOf(contentInfo), Any())
                            }
                        }
                    }
                }
            }
        }.onError {
            imageDetailViewModel.postError(it)
        }
        // Marks every note with the returned id as favorited and adds one to its counter. The
        // adapter is then refreshed and the collection dialog is opened with the response and the
        // id.
        observeSafely(behaviorViewModel.favWikiLiveData,this) { observeData: Pair<ApiModel<Any>, String> ->
            for (contentInfo in contentInfoList) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, observeData.second)) {
                    contentInfo.photo.photo_info.is_favorited = 1
                    contentInfo.photo.counter.favorite++
                    ModelCenter.unregister(contentInfo.photo.toCounterEntity())
                }
            }
            hhzImageBrowseAdapter?.notifyDataSetChanged()
            DialogUtil.showCollectionDialog(supportFragmentManager, this@ImageBrowserMidActivity, observeData.first, observeData.second, fromAnalysisInfo)
        }.onError {
            behaviorViewModel.postError(it)
        }

    // Only the first note with a matching id is changed: is_favorited is set to 0 and the counter
    // drops by one. An id that is not found still refreshes the adapter.
    observeSafely(behaviorViewModel.favouriteLiveData,this) { response ->
        val index = contentInfoList.indexOfFirst {itemContentInfo-> TextUtils.equals(itemContentInfo.photo.photo_info.id, response.second) }
        if (index >= 0) {
            val contentInfo = contentInfoList[index]
            contentInfo.photo.photo_info.is_favorited = 0
            contentInfo.photo.counter.favorite--
            ModelCenter.unregister(contentInfo.photo.toCounterEntity())
        }
        hhzImageBrowseAdapter?.notifyDataSetChanged()
    }.onError {
        behaviorViewModel.postError(it)
    }

        // The like (true) and un-like (false) results are both given to circleFragmentViewModel
        // with contentInfoList, which updates the list; a changed position comes back through
        // positionChanged.
        observeSafely(behaviorViewModel.clocsAdLiveData,this) {
            LogUtil.log(this,"用户点赞")
            circleFragmentViewModel.convertContentsToPhotos(true, it, contentInfoList)
        }.onError {
            behaviorViewModel.postError(it)
        }

        observeSafely(behaviorViewModel.disFavouriteLiveData,this) {
            circleFragmentViewModel.convertContentsToPhotos(false, it, contentInfoList)
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Any refresh emission hides the guide, whether or not it is showing.
        viewModel.refreshLiveData.observe(this) {
            hideGuide()
        }

        // Applies a single-page partial rebind for each position circleFragmentViewModel reports.
        circleFragmentViewModel.positionChanged.observe(this) {
            hhzImageBrowseAdapter?.notifyItemChanged(it,Any())
        }

    }

    /**
     * Fills the avatar, name and follow button for one note; a null contentInfo leaves only the
     * button made visible. The click stores the note in mContentInfo before following, so the
     * result observers know which note's user_info to update.
     */
    internal fun initTopBarData(contentInfo: ContentInfo?) {
        viewBinding.tvJoin.apply {
            visibility = View.VISIBLE
            contentInfo?.let {
                UserInfoViewUtils.setUserInfoWithLevel(viewBinding.ivIcon, viewBinding.tvName, it.photo.user_info, true)
                val unify = contentInfo.photo.user_info
                if (unify != null) {
                    HhzBizUtils.bindAttentionStatus(
                            this,
                            unify.is_follow_new,
                            unify.userClick,
                            isCurrentUser(unify.uid)
                    )

                    setOnClickListener {
                        mContentInfo = contentInfo
                        viewModel.onUserFollowClick(contentInfo.photo,userOperationViewModel,FromAnalysisInfo(),this@ImageBrowserMidActivity)
                    }
                }
            }
        }

    }

    /**
     * Needs contentInfoList to hold at least one note, because it reads contentInfoList[mPosition]
     * for the top bar. It can run more than once, since registerEvent calls it on each changed
     * list, so it first detaches the snap helper and scroll listener from the previous run.
     */
    private fun initView() {
        initGuide()
        viewBinding.apply {
            ivTag.isSelected = true

            // Each handler gets the activity, so list clicks reach its internal methods and state.
            hhzImageBrowseAdapter = HHZImageBrowseAdapterK(contentInfoList) {
                onPhotoClick(PhotoClickHandler(this@ImageBrowserMidActivity))
                onLongClick(LongClickHandler(this@ImageBrowserMidActivity))
                onItemClick(ItemClickHandler(this@ImageBrowserMidActivity))
                onTagClick(TagClickHandler(this@ImageBrowserMidActivity))
                onFavoriteClick(FavoriteHandler(this@ImageBrowserMidActivity))
                onMoreClick(MoreHandler(this@ImageBrowserMidActivity))
                onLikeClick(LikeHandler(this@ImageBrowserMidActivity))
            }

            rvPhotos.adapter = hhzImageBrowseAdapter

            val linearLayoutManagerImpl = LinearLayoutManagerImpl(applicationContext, rvPhotos)
            rvPhotos.layoutManager = linearLayoutManagerImpl
            photoSnapHelper?.attachToRecyclerView(null)
            photoScrollListener?.let { rvPhotos.removeOnScrollListener(it) }
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(rvPhotos)
            photoSnapHelper = snapHelper
            // The item count given to the RecyclerView is the size at this moment; appended notes
            // do not call this again.
            rvPhotos.setItemSize(contentInfoList.size)

            // The scroll listener gets this snap helper and layout manager, so it must be created
            // after both are attached.
            photoScrollListener = PhotoScrollListener(snapHelper,linearLayoutManagerImpl,this@ImageBrowserMidActivity)
            rvPhotos.addOnScrollListener(photoScrollListener!!)

            initTopBarData(contentInfoList[mPosition])
            // 滚动到当前位置
            rvPhotos.scrollToPosition(mPosition)
        }

    }

    internal fun loadData() {
        getOriginalData()
    }

    /***
     * 注册全局事件
     */
    private fun registerEvent() {
        // The observer is bound to this activity's lifecycle. A list marked changed replaces
        // everything and rebuilds the pager; otherwise the same note filter as initData is applied
        // and matching notes are appended after the current ones.
        HHZEventBus.observeClassWith(ContentListEvent::class.java)
            .observe(this) {
                val contentInfos = it.getContentInfos()
                if (contentInfos != null) {
                    if (it.isChanged()) {
                        // contentInfoList is cleared before initData refills it, and initView
                        // builds a fresh adapter over the same list.
                        contentInfoList.clear()
                        // mPosition goes back to 0 before initData, so if no note matches id the
                        // pager opens at the first page.
                        mPosition = 0
                        initData(contentInfos)
                        initView()
                    } else {
                        for (contentInfo1 in contentInfos) {
                            if (contentInfo1.type == 0 && contentInfo1.photo.photo_info.video_info == null && !contentInfo1.photo.photo_info.image_list.isNullOrEmpty()) {
                                contentInfoList.add(contentInfo1)
                            }
                        }
                        hhzImageBrowseAdapter?.notifyDataSetChanged()
                    }
                }
            }
    }

    private fun requestTagInfo(currentPosition: Int) {
        // The response comes back through noteTagLiveData in initObserver; the empty PhotoInfo
        // passed here is not used by that observer.
        imageDetailViewModel.getNoteTagInfo(contentInfoList[currentPosition].photo.photo_info.id, PhotoInfo())
    }

    /**
     * getDownLoadDialog already shows the dialog; the later show call only acts on the same
     * instance again. Save closes the dialog before running the listener. The method always
     * returns true.
     */
    internal fun showDownLoadView(context: Context, listener: View.OnClickListener?): Boolean {
        val dialogView = View.inflate(context, R.layout.hhz_lib_pic_looker_dialog_save_pic, null)
        val dialog = getDownLoadDialog(dialogView, context)
        if (dialog != null) {
            val tx_save = dialog.findViewById<TextView>(R.id.save_image)
            val tx_cancel = dialog.findViewById<TextView>(R.id.cancel)
            tx_save?.setOnClickListener {
                dialog.cancel()
                listener?.onClick(it)
            }
            // findViewById may return null, and only the save button is null-checked; the cancel
            // button is expected in hhz_lib_pic_looker_dialog_save_pic.
            tx_cancel.setOnClickListener { dialog.cancel() }
        }
        dialog?.show()
        return true
    }

    internal fun showGuide() {
        // Starts a 5000 ms count on the detail ViewModel, then shows the looping Lottie guide with
        // its images read from the images/ asset folder. A tap on the overlay hides it.
        viewModel.startCountingTime(5000L)
        viewBinding.rlGuide.visibility = View.VISIBLE
        viewBinding.guideAnimation.imageAssetsFolder = "images/"
        viewBinding.guideAnimation.setAnimation("middle_pic_guide.json")
        viewBinding.guideAnimation.loop(true)
        viewBinding.guideAnimation.playAnimation()
        viewBinding.rlGuide.setOnClickListener {
            hideGuide()
        }
    }

    private fun hideGuide() {
        viewBinding.rlGuide.visibility = View.GONE
        // The animation is paused and cancelled, not just hidden, so a looping animation stops
        // running after the overlay is gone.
        viewBinding.guideAnimation.pauseAnimation()
        viewBinding.guideAnimation.cancelAnimation()
    }

    internal fun startDownload(currentPosition: Int) {
        val photo = contentInfoList[currentPosition].photo
        // The note id falls back to photo_info.id when photo.id is empty. The save is reported
        // with the display image's pic_id, and the image saved is the watermarked URL of that same
        // display image.
        val noteId = if (TextUtils.isEmpty(photo.id)) photo.photo_info.id else photo.id
        val pic_id = getRealDisplayImage(photo.photo_info).pic_id
        AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportSavePic("photo", noteId, pic_id)
        val water_pic_url = getRealDisplayImage(photo.photo_info).water_pic_url
        BaseHhzImageLoader.saveImageToGallery(this, water_pic_url, MediaSaveListener(this, water_pic_url))
    }

    /**
     * 创建保存图片弹窗
     */
    @SuppressLint("InlinedApi")
    @TargetApi(11)
    fun getDownLoadDialog(view: View?, context: Context): Dialog? {
        // Setting y to the full screen height places the window at the bottom. The layout is then
        // set to full width and wrap-content height. view must be non-null because of the !!.
        val dialog = Dialog(context, R.style.hhz_lib_pic_looker_transparent_dialog_style)
        val win = dialog.window
        val params = WindowManager.LayoutParams()
        params.x = 0
        params.y = ScreenUtils.getScreenHeight()
        win?.attributes = params
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view!!)
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        return dialog
    }

    override fun onBackPressed() {
        try {
            // Posts the id of the page being left so that listeners on the bus learn where
            // browsing stopped. The bounds check covers an empty list or a stale mPosition; any
            // exception is caught, so back navigation goes on in every case.
            if (contentInfoList.size > 0 && mPosition < contentInfoList.size) {
                val photoId = contentInfoList[mPosition].photo.photo_info.id
                if (photoId != null) {
                    HHZEventBus.observeKeyClassWith("current_image_browser_id", String::class.java).post(photoId)
                }
            }
        } catch (e: Exception) {
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears translucent status and paints a black status bar behind the image browser.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        StatusBarHelper.queryStatusBarType(this)
        setContentView(viewBinding.root)

        // registerEvent runs before the init key is posted, so the ContentListEvent observer
        // already exists when a reply arrives. Observers and listeners are registered next, and
        // the page view is tracked last.
        registerEvent()
        HHZEventBus.observeKeyClassWith("init_image_browser_data", String::class.java)
                .post("")

        initObserver()
        initListener()
        EventTracker.trackPage(this, pageName, null, pre_page)
    }

    companion object {
        /**
         * 获取展示的图片：优先置顶图片，否则取第一张
         */
        fun getRealDisplayImage(photoInfo: PhotoInfo): PicEntity {
            // Returns the image whose pic_id equals pin_pic_id when one is set and found;
            // otherwise it returns the first image. For example, with pin_pic_id "b" and images
            // [a, b, c] it returns b, and with an unmatched pin it returns a. An empty image_list
            // makes image_list[0] throw.
            if (!photoInfo.pin_pic_id.isNullOrEmpty()) {
                for (picEntity in photoInfo.image_list) {
                    if (picEntity.pic_id == photoInfo.pin_pic_id) {
                        return picEntity
                    }
                }
            }
            return photoInfo.image_list[0]
        }
    }
}
