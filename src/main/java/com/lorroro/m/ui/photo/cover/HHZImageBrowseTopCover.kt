/*
 * Drives the top bar shown over the full-screen photo browser for one photo post: the page
 * counter, back, share, tag toggle and a "more" menu whose entries open the original image, save
 * it, edit, delete or report. The constructor fills the bar from the given PhotoListInfo,
 * subscribes to the delete and download view models, and wires every button. The share board and
 * the more menu both send their item clicks to moreListener, which branches on the icon resource
 * id of the clicked item and always acts on the image at currentPosition. The browser calls back
 * through HHZImageBrowseListener: onScrollListener moves currentPosition, and onTagClickListener
 * routes a tapped tag to a goods page, a link or a tag search.
 */
package com.lorroro.m.ui.photo.cover

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.ShareInfoWithAna
import com.entity.Statistical
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.HhzImageBrowseTopCoverBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publishPhoto.vm.NoteViewModel
import com.lorroro.m.ui.snapshot.ScreenShotObserver
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.m.ui.trade.mall.openBuyPage
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.entity.HHZImageBrowseListener
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.MediaSaveListener
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import java.lang.ref.WeakReference

/**
 * 图片浏览页顶部的操作面板
 * 包括：标签，分享，编辑，删除，下载.
 */
class HHZImageBrowseTopCover(
    private var context: BaseActivity,
    private var initialPosition: Int = 0,
    private var photoListInfo: PhotoListInfo? = null,
    private var fromAnalysisInfo: FromAnalysisInfo
) : HHZImageBrowseListener {

    /**
     * Shared click handler for both share board dialogs; it is assigned at the end of init, and
     * the share button reads it only at click time, so it is always set by then.
     */
    var moreListener: View.OnClickListener

    /**
     * Obtained through the activity's ViewModelProvider, so it is the same DeleteViewModel
     * instance as any other code scoped to this activity uses.
     */
    private val deleteViewModel by lazy {
        ViewModelProvider(
            context
        ).get(
            DeleteViewModel::class.java
        )
    }
    /**
     * Built directly instead of through a provider, so this cover owns its own instance, and
     * picLiveData is only observed in bindViewModel.
     */
    private val noteViewModel by lazy { NoteViewModel(context.application) }
    private val imageDetailViewModel by lazy {
        ViewModelProvider(
            context
        ).get(
            ImageDetailViewModel::class.java
        )
    }

    private var screenShotObserver: ScreenShotObserver? = null

    val viewBinding: HhzImageBrowseTopCoverBinding by lazy { HhzImageBrowseTopCoverBinding.inflate(LayoutInflater.from(context)) }

    private var currentPosition = 0
    private var deleteResultRef: WeakReference<Unit>? = null

    /**
     * Resolved once on first access (in showOperationMenu) from the post owner's uid; it decides
     * between edit/delete and report.
     */
    private val isMe: Boolean by lazy {
        val uid = photoListInfo?.user_info?.uid
        isCurrentUser(uid)
    }

    /**
     * Set in init to the post id, or to photo_info.id when the post id is null or empty, and
     * passed to delete, report, screenshot and browse counting.
     */
    private var photoId: String? = ""

    /**
     * Cached on first use: later clicks keep using whichever activity was resumed at that moment,
     * or null if it was not an AppCompatActivity, in which case the finish, dialog and route calls
     * that go through it are skipped.
     */
    private val topActivity: AppCompatActivity? by lazy {
        if (JApplication.getInstance().resumedActivity is AppCompatActivity) {
            JApplication.getInstance().resumedActivity as AppCompatActivity
        } else {
            null
        }
    }

    /**
     * setPosition and refreshPageState both write the counter; the tag icon starts selected so
     * tags are shown until the user toggles it.
     */
    init {
        setPosition(initialPosition)
        viewBinding.tagIcon.isSelected = true
        // Example: id "" with photo_info.id "p9" gives "p9"; id "a1" gives "a1" whatever
        // photo_info holds.
        photoId = if (photoListInfo?.id.isNullOrEmpty()) photoListInfo?.photo_info?.id else photoListInfo?.id
        refreshPageState()
        bindViewModel()

        viewBinding.backButton.setOnClickListener { view ->
            topActivity?.finish()
        }
        viewBinding.moreMenuIcon.setOnClickListener { view ->
            showOperationMenu()
        }
        // Sharing needs photoListInfo; without it the tap does nothing.
        viewBinding.shareIcon.setOnClickListener { view ->
            photoListInfo?.let { listInfo ->
                val shareInfoWithAna = ShareInfoWithAna().apply {
                    type = "photo"
                    value = listInfo.photo_info.id
                    // Inside apply, the following statSign write goes to the share info's analysis
                    // object, the one assigned here from the cover.
                    fromAnalysisInfo = this@HHZImageBrowseTopCover.fromAnalysisInfo
                    shareInfo = this@HHZImageBrowseTopCover.photoListInfo?.share_info
                    listInfo.statSign?.let {
                        fromAnalysisInfo.statSign = it
                    }
                }
                val shareBoardDialog =
                    ShareBoardDialog.newInstance(shareInfoWithAna, null, null)
                // Operation buttons on the share board reuse the same handler as the more menu.
                shareBoardDialog.onOperationClickListener = moreListener
                topActivity?.let {
                    shareBoardDialog.show(
                        it.supportFragmentManager,
                        ShareBoardDialog::class.java.simpleName
                    )
                }
            }
        }
        // Flips the selection and passes the new state to the root view's coverListener, so
        // selected means tags visible.
        viewBinding.tagIcon.setOnClickListener { view ->
            viewBinding.tagIcon.isSelected = !viewBinding.tagIcon.isSelected
            viewBinding.root.coverListener?.onTagBtnClick(viewBinding.tagIcon.isSelected)
        }
        moreListener = View.OnClickListener { view ->
            photoListInfo?.let { listInfo ->
                listInfo.photo_info?.run {
                    // The clicked view's tag under R.id.tag_item is matched against the same icon
                    // ids that showOperationMenu put into iconList.
                    when (view.getTag(R.id.tag_item) as Int) {
                        R.drawable.ic_share_eyescan -> {
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                                .reportOriginalPicBanner(this.id, "note")
                            val picEntity = this.image_list[currentPosition]
                            // Continues only when goLoginIfNeeded returns false; then it closes
                            // the current browser and opens a new one showing ori_pic_url.
                            if (!RouteNavigator.goLoginIfNeeded()) {
                                topActivity?.finish()
                                HHZImageBrowseActivity.launch(
                                    topActivity,
                                    picEntity?.ori_pic_url,
                                    null,
                                    null,
                                    null,
                                    false
                                )
                            }
                        }
                        R.drawable.ic_share_download_no_watermark -> {
                            val picEntity = this.image_list[currentPosition]
                            ApiProxyFactory.getProxy(GioApi::class.java)
                                .trackBasicEvent("click_original_image")
                            // Only requests the URL; the save happens when picLiveData delivers it
                            // to the observer in bindViewModel.
                            picEntity?.pic_id?.let { noteViewModel.getDownLoadUrl(it) }
                        }
                        R.drawable.ic_share_download -> {
                            val picEntity = this.image_list[currentPosition]
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSavePic(
                                "photo", this@HHZImageBrowseTopCover.photoId, picEntity?.pic_id
                            )
                            // Saves the watermarked image directly, with no server round trip.
                            picEntity?.water_pic_url?.let {
                                BaseHhzImageLoader.saveImageToGallery(topActivity, it, MediaSaveListener(topActivity, it))
                            }
                        }
                        R.drawable.ic_share_report -> {
                            if (!RouteNavigator.goLoginIfNeeded()) {
                                // The report target is the string "photo_id:" followed by photoId,
                                // e.g. "photo_id:p9".
                                RouteNavigator.toReport(
                                    topActivity?.javaClass?.simpleName,
                                    "photo_id:${this@HHZImageBrowseTopCover.photoId}",
                                    "",
                                    false
                                )
                            }
                        }
                        R.drawable.ic_share_edit -> {
                            // Editing goes on only when checkBindPhoneRequired returns false.
                            if (!DialogUtil.checkBindPhoneRequired(topActivity)) {
                                val param = EntryParams()
                                    .setPhotoInfo(this)
                                    .setWhat(3)
                                    .setSecondEdit(true)
                                RouteNavigator.toPublishNote(
                                    "picDetail",
                                    param,
                                    topActivity ?: context,
                                    null,
                                    22
                                )
                            }
                        }
                        R.drawable.ic_share_delete -> {
                            // Posts with is_relevance equal to 1 always get the delete_pic_confirm
                            // text; both branches call deletePhoto only from the positive button.
                            if (this.is_relevance == 1) {
                                AlertDialog.Builder(
                                    topActivity ?: context,
                                    R.style.HHZAlerDialogStyle
                                )
                                    .setTitle(context.getString(R.string.prompt))
                                    .setMessage(R.string.delete_pic_confirm)
                                    .setNegativeButton(
                                        R.string.cancel
                                    ) { dialog, which -> dialog.dismiss() }
                                    .setPositiveButton(
                                        R.string.delete
                                    ) { dialog, which -> deletePhoto() }
                                    .create().show()
                            } else {
                                AlertDialog.Builder(
                                    topActivity ?: context,
                                    R.style.HHZAlerDialogStyle
                                )
                                    .setTitle(context.getString(R.string.prompt))
                                    .setMessage(
                                        if (!hasPermission("user_permission_delete_note_normal_hint_message") && !this.isNoCalculateIntegral())
                                            R.string.delete_minus_intergal_confirm
                                        else
                                            R.string.delete_confirm
                                    )
                                    .setNegativeButton(
                                        R.string.cancel
                                    ) { dialog, which -> dialog.dismiss() }
                                    .setPositiveButton(
                                        R.string.delete
                                    ) { dialog, which -> deletePhoto() }
                                    .create().show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both observers live as long as the activity: a successful delete shows a toast, an error is
     * handed back to the view model, and a non-empty original URL is saved to the gallery.
     */
    private fun bindViewModel() {
        deleteViewModel.photoLiveData.observeSafely(context) {
            ToastUtil.showToastText(topActivity, "删除成功")
        }.onError {
            deleteViewModel.postError(it)
        }

        deleteResultRef = WeakReference(Unit)
        noteViewModel.picLiveData.observe(context) {
            it.data?.ori_pic_url?.let { url ->
                if (url.isNotEmpty()) {
                    BaseHhzImageLoader.saveImageToGallery(
                        context,
                        it.data.ori_pic_url,
                        MediaSaveListener(context, it.data.ori_pic_url)
                    )
                }
            }
        }
    }

    /**
     * Example: position 0 with five images shows "1/5"; if the image list is null the total reads
     * "null".
     */
    private fun setPosition(m: Int) {
        currentPosition = m
        viewBinding.imageNumText.setText("${currentPosition + 1}/${photoListInfo?.photo_info?.image_list?.size}")
    }

    /**
     * Called from init and on every page scroll, so everything here must be safe to repeat.
     */
    private fun refreshPageState() {
        viewBinding.imageNumText.setText("${currentPosition + 1}/${photoListInfo?.photo_info?.image_list?.size}")

        // The suffix check keeps repeated calls from growing the value: "home" becomes
        // "home-photo" once and then stays.
        if (!fromAnalysisInfo.act_from.endsWith("-photo")) {
            fromAnalysisInfo.act_from += "-photo"
        }
        // The tag icon is hidden first and shown as soon as any image has has_tags equal to 1;
        // return@run stops the scan at the first match.
        photoListInfo?.photo_info?.image_list?.run {
            viewBinding.tagIcon.visibility = View.GONE
            forEach {
                if (it.has_tags == 1) {
                    viewBinding.tagIcon.visibility = View.VISIBLE
                    return@run
                }
            }
        }
    }

    /**
     * 显示更多按钮的弹出式菜单
     */
    private fun showOperationMenu() {
        // optionStrList and iconList are built in step, so the label at index i belongs with the
        // icon at index i.
        photoListInfo?.run {
            val optionStrList = ArrayList<String>()
            val iconList = ArrayList<Int>()

            optionStrList.add(context.resources.getString(R.string.image_original_pic))
            iconList.add(R.drawable.ic_share_eyescan)

            val picEntity: PicEntity?
            try {
                // A null image or an index outside the list ends the method, so no menu is shown.
                picEntity = this.photo_info.image_list[currentPosition] ?: return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // The save entry appears only when a watermarked URL exists, matching the field the
            // save branch reads.
            if (!picEntity.water_pic_url.isNullOrEmpty()) {
                optionStrList.add(context.resources.getString(R.string.image_save))
                iconList.add(R.drawable.ic_share_download)
            }
            // The no-watermark entry needs both the permission and the current user being the post
            // owner.
            if (hasPermission("user_permission_photo_no_water_303") && isCurrentUser(this.user_info?.uid)) {
                optionStrList.add("无水印图片下载")
                iconList.add(R.drawable.ic_share_download_no_watermark)
            }
            if (isMe) {
                optionStrList.add(context.resources.getString(R.string.image_edit_pic))
                iconList.add(R.drawable.ic_share_edit)

                optionStrList.add(context.resources.getString(R.string.image_delete_pic))
                iconList.add(R.drawable.ic_share_delete)
            } else {
                optionStrList.add(context.resources.getString(R.string.image_report))
                iconList.add(R.drawable.ic_share_report)
            }
            topActivity?.let {
                val fragmentManager = it.supportFragmentManager
                // Skips showing when the activity's fragment manager is already destroyed; showNow
                // adds the dialog at once instead of queuing it.
                if (!fragmentManager.isDestroyed) {
                    val shareBoradDialog =
                        ShareBoardDialog.newInstance(null, optionStrList, iconList, true)
                    shareBoradDialog.onOperationClickListener = moreListener
                    shareBoradDialog.showNow(
                        fragmentManager,
                        ShareBoardDialog::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * The outcome comes back through photoLiveData, observed in bindViewModel.
     */
    private fun deletePhoto() {
        deleteViewModel.deletePhoto(photoId)
    }

    override fun onPagerCreate(lifecycle: Lifecycle, activity: AppCompatActivity) {
        // The screenshot observer is created only once, with the photoId and share info known at
        // that time, and is then registered with the given lifecycle.
        if (screenShotObserver == null) {
            screenShotObserver = ScreenShotObserver(
                activity,
                photoId,
                photoListInfo?.share_info,
                "1",
                "photo",
                fromAnalysisInfo
            )
        }
        screenShotObserver?.let {
            lifecycle.addObserver(it)
        }
        // Each call to onPagerCreate reports one browse for photoId.
        imageDetailViewModel.browseAdd(photoId)
    }

    override fun onPageStop() {
    }

    override fun onScrollListener(
        c_id: String,
        index: Int,
        position: Int,
        flag: Boolean,
        index1: Int,
        groupId: String,
        map: Map<String, List<ImageEntity>>?
    ) {
        // Only position is used; refreshPageState then redraws the counter for the new page.
        currentPosition = position
        refreshPageState()
    }

    /**
     * Everything depends on photo_info; without it a tag tap does nothing.
     */
    override fun onTagClickListener(imageUrl: String, imageTagEntity: ImageTagEntity) {
        photoListInfo?.photo_info?.let {
            try {
                // Logging failures, such as currentPosition being outside image_list, are caught
                // so the navigation below still runs.
                ApiProxyFactory.getProxy(GioApi::class.java).logPicTagClick(imageTagEntity.tagType, imageTagEntity.tagName, imageTagEntity.eventId, it.image_list[currentPosition].pic_id)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Goods tags are type 15 with a non-empty eventId; otherwise a non-empty link is
            // opened, and failing that a tag search runs on tagName.
            if (imageTagEntity.eventId.isNotEmpty() && imageTagEntity.tagType == 15) {
                val hasTag = try {
                    // True when the current image has a tag whose tag_id equals eventId; any
                    // exception counts as false.
                    it.image_list[currentPosition].img_tags.filter { it1 -> it1.tag_id == imageTagEntity.eventId }.isNotEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // A matched tag opens the buy page with wiki_status 1; an unmatched one opens the
                // wiki page with wiki_status 0; both need a non-null photoId.
                if (hasTag) {
                    val mallGoodsInfo = MallGoodsInfo().apply {
                        id = imageTagEntity.eventId
                        title = imageTagEntity.tagName
                        wiki_status = 1
                    }
                    photoId?.let {
                        mallGoodsInfo.openBuyPage("PhotoDetail_photo", it, "PhotoDetail_photo", null)
                    }
                } else {
                    val mallGoodsInfo = MallGoodsInfo().apply {
                        id = imageTagEntity.eventId
                        title = imageTagEntity.tagName
                        wiki_status = 0
                    }
                    photoId?.let {
                        mallGoodsInfo.jumpToWiki(
                            "PhotoDetail_photo",
                            "PhotoDetail_photo",
                            it,
                            null
                        )
                    }
                }
            } else if (imageTagEntity.link.isNotEmpty()) {
                LinkRouter.openLink(topActivity, imageTagEntity.link, "tagPhoto", null, null)
            } else {
                // The search is labelled with the source "tagPhoto" and uses the tag name as its
                // keyword.
                val statistical = Statistical().also {
                    it.fromAnalysisInfo.from = "tagPhoto"
                    it.keyword = imageTagEntity.tagName
                }
                RouteNavigator.toTagSearch("tagPhoto", statistical)
            }
        }
    }

    override fun onGroupChangeListener(index: Int, index1: Int, groupId: String?) {
    }
}
