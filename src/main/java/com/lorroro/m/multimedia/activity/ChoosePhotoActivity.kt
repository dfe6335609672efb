/*
 * Runs a media picker screen that lists device albums, lets the user switch between an album grid
 * and a second page, filters by all, photo or video, and returns the chosen items as Activity
 * results. On startup, onCreate builds the views and fragments in initView, registers LiveData
 * observers in bindViewModel, wires click handlers in setEvent, and then asks ChoosePhotoViewModel
 * to load media. The folder observer fills albumList, which the album adapter shares, picks an
 * album index and asks the ViewModel to load that folder. The ViewModel's selectedList is the
 * single source of the results sent back. Every exit path sends the same two extras: a list of
 * paths and a parcelable list of media.
 */
package com.lorroro.m.multimedia.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.DirPositionCache
import com.lorroro.m.databinding.ActivityChoosePhotoBinding
import com.lorroro.m.multimedia.adapter.ChooseAlbumAdapter
import com.lorroro.m.multimedia.adapter.ChoosePhotoFragmentAdapter
import com.lorroro.m.multimedia.fragment.ChoosePhotoFragment
import com.lorroro.m.multimedia.viewmodel.ChoosePhotoViewModel
import com.lorroro.m.ui.publish.releasedPhoto.ReleasedPhotoFragment
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.multimedia2.config.MediaConfig
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.multimedia2.entity.LocalMediaFolder
import com.yalantis.ucrop.util.FileUtils

@Route(path = "/publish/choosePhoto")
class ChoosePhotoActivity : BaseLifyCycleActivity() {


    /**
     * Filled in by ARouter as a route parameter. Most methods dereference it with !!, so a route
     * opened without it throws in initView.
     */
    @Autowired
    @JvmField
    var entryParams: ChoosePhotoEntryParams? = null

    /**
     * Passed unchanged to EventTracker.trackPage as the previous-page value.
     */
    @Autowired
    @JvmField
    var pre_page = ""

    /**
     * Both fragments are assigned in initView, so setNeedCamera or the result handlers must not
     * run before it.
     */
    lateinit var choosePhotoFragment: ChoosePhotoFragment
    lateinit var releasedPhotoFragment: ReleasedPhotoFragment

    /**
     * The adapter receives this same list instance, so the folder observer mutates it in place and
     * then notifies the adapter instead of handing over a new list.
     */
    private val albumList = ArrayList<LocalMediaFolder>()
    /**
     * Stays -1 until the first folder list arrives, and is then reset to 0 or to a restored
     * position.
     */
    private var chooseAlbumIndex = -1
    private val folderMap = HashMap<String, ArrayList<LocalMedia>>()
    private val mediaViewModel: ChoosePhotoViewModel by lazy {
        ViewModelProvider(this).get(ChoosePhotoViewModel::class.java)
    }

    private val fragments = ArrayList<Fragment>()
    /**
     * The first access inflates the layout and also calls setContentView, so the screen content is
     * attached by whichever line touches viewBinding first.
     */
    val viewBinding by lazy { ActivityChoosePhotoBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var chooseAlbumAdapter: ChooseAlbumAdapter? = null

    /**
     * Copied from isCropEnabled in onCreate. When true, the chosen album position is saved to and
     * restored from DirPositionCache.
     */
    private var isFormArticle = false
    /**
     * Sent to mediaViewModel.onAction at the end of onCreate to start loading. It stays 0 when
     * entryParams is null.
     */
    private var needWhat = 0

    /**
     * Request codes sent to child screens and result codes they send back, both matched in
     * onActivityResult.
     */
    companion object {
        const val REQUEST_CROP_VIDEO = 304
        const val RESULT_NEXT_STEP = 301
        const val RESULT_BACK = 302

        const val REQUEST_PREVIEW_PHOTO = 300
        /**
         * Key of the string extra read from results with request code 112.
         */
        const val PARAM_IMG_URI = "imgUri"
    }

    /**
     * Must run after initView, because the observers dereference chooseAlbumAdapter with !! and
     * use the fragments created there.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindViewModel() {
        mediaViewModel.bindMediaViewModel(this, this)
        mediaViewModel.folderListLive.observe(this, { folders ->
            albumList.clear()
            albumList.addAll(folders)
            chooseAlbumIndex = 0
            if (!isFormArticle) {
                if (albumList.isNotEmpty()) {
                    viewBinding.tvChooseAlbumName.text = albumList[0].name
                }
            } else {
                // The cached entry pairs a position (first) with an album name (second), and both
                // must match. For example, a cached (2, "Camera") restores index 2 only if
                // albumList[2] is named "Camera". Otherwise chooseAlbumIndex stays 0.
                val index = DirPositionCache.getInstance().dirIndex
                if (index != null) {
                    for (i in albumList.indices) {
                        if (TextUtils.equals(
                                index.second,
                                albumList[i].name
                            ) && index.first != null && index.first == i
                        ) {
                            chooseAlbumIndex = i
                            break
                        }
                    }
                }
                // As elsewhere, the name is read only when the list is non-empty.
                if (albumList.isNotEmpty()) {
                    viewBinding.tvChooseAlbumName.text = albumList[chooseAlbumIndex].name
                }
            }
            chooseAlbumAdapter!!.selectedIndex = chooseAlbumIndex
            chooseAlbumAdapter!!.notifyDataSetChanged()
            // Guards the first load: with an empty list, index 0 would be out of range, so no
            // folder is selected.
            if (albumList.isNotEmpty() && chooseAlbumIndex < albumList.size) {
                mediaViewModel.selectFolder(this, albumList[chooseAlbumIndex], chooseAlbumIndex)
            }
        })

        mediaViewModel.countLive.observe(this, { size ->
            if (entryParams!!.isMultiSelect) {
                // In this mode, any count change publishes the current selection as the result, if
                // it is non-empty, and the screen closes either way.
                singleOldSelecter()
                finish()
            } else {
                // The confirm label shows the count. For example, three selected items give "确定
                // (3)", and zero hides the whole bottom bar.
                if (size > 0) {
                    viewBinding.llChooseBottom.visibility = View.VISIBLE
                    viewBinding.tvChooseConfirm.text = "确定 ($size)"
                } else {
                    viewBinding.llChooseBottom.visibility = View.GONE
                }
            }
        })
    }

    private fun initView() {
        val gridLayoutManager = WrapContentLinearLayoutManager(this)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.rvChooseAlbum.layoutManager = gridLayoutManager
        // albumList is passed by reference, so the adapter sees every later clear and addAll.
        chooseAlbumAdapter = ChooseAlbumAdapter(this, albumList, onAlbumClickListener)
        viewBinding.rvChooseAlbum.adapter = chooseAlbumAdapter
        releasedPhotoFragment = ReleasedPhotoFragment.newInstance(entryParams)
        choosePhotoFragment = ChoosePhotoFragment.newInstance(entryParams)
        // Insertion order matters: the pager's page 0 and page 1 are switched by setCurrentItem in
        // setEvent.
        fragments.add(choosePhotoFragment)
        fragments.add(releasedPhotoFragment)
        viewBinding.vpChoosePhoto.setDisableScroll(true)

        viewBinding.vpChoosePhoto.adapter = ChoosePhotoFragmentAdapter(supportFragmentManager, entryParams!!.isCameraEnabled, fragments)

        if (!entryParams!!.isCameraEnabled) {
            viewBinding.tvChooseOldPhoto.visibility = View.GONE
        }

        // With crop enabled, the type row starts hidden; otherwise it is shown. setNeedSelect only
        // changes anything when preview is enabled.
        if (entryParams!!.isCropEnabled) {
            setNeedSelect(false, entryParams!!.isPreviewEnabled)
        } else {
            setNeedSelect(true, entryParams!!.isPreviewEnabled)
        }
        viewBinding.tvChooseAll.isSelected = true
        viewBinding.llChooseAlbum.isSelected = true
        viewBinding.ivChooseTriangle.isSelected = true
        viewBinding.tvChooseOldPhoto.isSelected = false
        viewBinding.tvChooseAll.setOnClickListener {
            viewBinding.tvChooseAll.isSelected = true
            viewBinding.tvChoosePhoto.isSelected = false
            viewBinding.tvChooseVideo.isSelected = false
            // The tab handlers send 3 for all, 1 for photo and 2 for video to the ViewModel. Only
            // the all tab keeps the camera entry in the grid.
            mediaViewModel.onAction(3, this)
            setNeedCamera(true)
        }
        viewBinding.tvChoosePhoto.setOnClickListener {
            viewBinding.tvChooseAll.isSelected = false
            viewBinding.tvChoosePhoto.isSelected = true
            viewBinding.tvChooseVideo.isSelected = false
            mediaViewModel.onAction(1, this)
            setNeedCamera(false)
        }
        viewBinding.tvChooseVideo.setOnClickListener {
            viewBinding.tvChooseAll.isSelected = false
            viewBinding.tvChoosePhoto.isSelected = false
            viewBinding.tvChooseVideo.isSelected = true
            mediaViewModel.onAction(2, this)
            setNeedCamera(false)
        }
    }

    /**
     * Sets a result only when something is selected, and never finishes the Activity itself.
     * Callers decide whether to close.
     */
    fun singleOldSelecter() {
        if (mediaViewModel.selectedList.size > 0) {
            val intent = Intent()
            val results: ArrayList<String> = ArrayList()
            for (blm in mediaViewModel.selectedList) {
                results.add(blm.path)
            }
            intent.putStringArrayListExtra("result_data_photolist", results)
            intent.putParcelableArrayListExtra(
                "result_data_mutipart_pic_list",
                mediaViewModel.selectedList
            )
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Snaps the arrow to startRotate, then animates it to endRotate over 250 ms. The code uses 0
     * to -180 when opening the album list and -180 to 0 when closing it.
     */
    private fun rotateTriangle(startRotate: Float, endRotate: Float) {
        ViewCompat.setRotation(viewBinding.ivChooseTriangle, startRotate)
        ViewCompat.animate(viewBinding.ivChooseTriangle).rotation(endRotate).setDuration(250).start()
    }

    /**
     * Reads the row position from the R.id.tag_position tag, and the cast to Int fails if that tag
     * is absent. Tapping the album that is already chosen skips reloading and only collapses the
     * list.
     */
    private var onAlbumClickListener: View.OnClickListener = View.OnClickListener {
        val index: Int = it.getTag(R.id.tag_position) as Int
        if (index != chooseAlbumIndex) {
            viewBinding.tvChooseAlbumName.text = albumList[index].name
            if (isFormArticle)
                // Only article-mode screens remember the pick, matching the restore step in the
                // folder observer.
                DirPositionCache.getInstance().setDirIndex(albumList[index].name, index)
            chooseAlbumIndex = index
            chooseAlbumAdapter!!.selectedIndex = chooseAlbumIndex
            chooseAlbumAdapter!!.notifyDataSetChanged()
            mediaViewModel.selectFolder(this, albumList[chooseAlbumIndex], chooseAlbumIndex)
        }
        viewBinding.rvChooseAlbum.visibility = View.GONE
        rotateTriangle(-180f, 0f)
    }

    /**
     * Back first collapses an open album list. Only a press with the list closed restores the
     * cache state and closes the screen.
     */
    private fun setEvent() {
        viewBinding.ivChooseBack.setOnClickListener {
            if (viewBinding.rvChooseAlbum.isShown) {
                viewBinding.rvChooseAlbum.visibility = View.GONE
                rotateTriangle(-180f, 0f)
            } else {
                DirPositionCache.getInstance().restoreState(false)
                finish()
            }
        }
        viewBinding.tvChooseOldPhoto.setOnClickListener {
            // Hides the type row before switching to page 1, and updates the selection state so
            // that the album-name click knows which page is active.
            setNeedSelect(false, entryParams!!.isPreviewEnabled)
            viewBinding.vpChoosePhoto.setCurrentItem(1, true)
            if (viewBinding.rvChooseAlbum.visibility == View.VISIBLE) {
                viewBinding.rvChooseAlbum.visibility = View.GONE
                rotateTriangle(-180f, 0f)
            }
            viewBinding.tvChooseOldPhoto.isSelected = true
            viewBinding.ivChooseTriangle.isSelected = false
            viewBinding.llChooseAlbum.isSelected = false
            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("album_old_click")
        }
        viewBinding.tvChooseAlbumName.setOnClickListener {
            setNeedSelect(true, entryParams!!.isPreviewEnabled)
            // A tap while the album page is active toggles the dropdown. A tap from page 1 only
            // switches back to page 0 and leaves the list closed.
            if (viewBinding.llChooseAlbum.isSelected) {
                if (viewBinding.rvChooseAlbum.visibility == View.VISIBLE) {
                    viewBinding.rvChooseAlbum.visibility = View.GONE
                    rotateTriangle(-180f, 0f)
                } else {
                    viewBinding.rvChooseAlbum.visibility = View.VISIBLE
                    rotateTriangle(0f, -180f)
                }
            } else {
                viewBinding.tvChooseOldPhoto.isSelected = false
                viewBinding.llChooseAlbum.isSelected = true
                viewBinding.ivChooseTriangle.isSelected = true
                viewBinding.vpChoosePhoto.setCurrentItem(0, true)
            }
        }
        // Confirm always finishes, even with an empty selection, and sends both result extras
        // built from selectedList.
        viewBinding.tvChooseConfirm.setOnClickListener {
            val intent = Intent()
            val results: ArrayList<String> = ArrayList()
            for (blm in mediaViewModel.selectedList) {
                results.add(blm.path)
            }
            intent.putStringArrayListExtra("result_data_photolist", results)
            intent.putParcelableArrayListExtra(
                "result_data_mutipart_pic_list",
                mediaViewModel.selectedList
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setNeedCamera(b: Boolean) {
        choosePhotoFragment.showCamera(b)
    }

    /**
     * Does nothing when preview is disabled, so the type row keeps whatever visibility it already
     * has.
     */
    private fun setNeedSelect(b: Boolean, previewEnabled: Boolean) {
        if (previewEnabled) {
            if (b) viewBinding.llChooseType.visibility = View.VISIBLE else viewBinding.llChooseType.visibility = View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PREVIEW_PHOTO -> {
                if (null != data) {
                    // The preview screen must return its PhotoPreEntryParams under "entryParams".
                    // A missing extra throws at !!.
                    val imageEntryParams = data.getParcelableExtra<PhotoPreViewActivity.PhotoPreEntryParams>(
                        "entryParams"
                    )!!
                    val entity = imageEntryParams.selectedMedia
                    if (null != entity)
                        when (resultCode) {
                            // The preview's selection replaces the local one before results are
                            // built. An empty selection still closes the screen, but without
                            // setting a result.
                            RESULT_NEXT_STEP -> {
                                if (entity.size > 0) {
                                    mediaViewModel.replaceSelectedList(entity)
                                    val intent1 = Intent()
                                    val results1 = arrayListOf<String>()
                                    for (blm in mediaViewModel.selectedList) {
                                        results1.add(blm.path)
                                    }
                                    intent1.putStringArrayListExtra("result_data_photolist", results1)
                                    intent1.putParcelableArrayListExtra(
                                        "result_data_mutipart_pic_list",
                                        mediaViewModel.selectedList
                                    )
                                    setResult(Activity.RESULT_OK, intent1)
                                }
                                finish()
                            }
                            RESULT_BACK -> {
                                //大图选择页面返回的，保存选择结果并刷新选择界面
                                mediaViewModel.replaceSelectedList(entity)
                                choosePhotoFragment.refreshSelectPhoto()
                            }
                        }
                }
            }
            // A cropped video comes back as a LocalMedia under "entryParams". Its mimeType is
            // overwritten with "mp4" before it is returned under "result_data_video".
            REQUEST_CROP_VIDEO -> {
                if (null != data) {
                    val imageEntryParams = data.getParcelableExtra<LocalMedia>("entryParams")
                    when (resultCode) {
                        RESULT_NEXT_STEP -> {
                            if (null != imageEntryParams) {
                                val intent1 = Intent()
                                imageEntryParams.mimeType = "mp4"
                                intent1.putExtra("result_data_video", imageEntryParams)
                                setResult(Activity.RESULT_OK, intent1)
                            }
                            finish()
                        }
                    }
                }
            }
            // Handles a single returned image URI. It is appended to the current selection, and
            // the whole selection is returned at once.
            112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val localMedia = LocalMedia()
                    val url = data!!.getStringExtra(PARAM_IMG_URI)!!
                    // content:// URIs are resolved to a file path
                    val realPath =
                        if (url.startsWith("content://")) FileUtils.getPath(
                            JApplication.getInstance(),
                            Uri.parse(url)
                        ) else url
                    // path keeps the raw string exactly as received, while realPath holds the
                    // resolved file path. For a plain file path the two are equal.
                    localMedia.path = data.getStringExtra(PARAM_IMG_URI)
                    localMedia.realPath = realPath
                    localMedia.mimeType = MediaConfig.getImageMimeType()
                    mediaViewModel.selectedList.add(localMedia)
                    val intent1 = Intent()
                    val results1 = arrayListOf<String>()
                    for (blm in mediaViewModel.selectedList) {
                        results1.add(blm.path)
                    }
                    intent1.putStringArrayListExtra("result_data_photolist", results1)
                    intent1.putParcelableArrayListExtra(
                        "result_data_mutipart_pic_list", mediaViewModel
                            .selectedList
                    )
                    setResult(Activity.RESULT_OK, intent1)
                    finish()
                }
            }
            // Passes the child's result Intent back unchanged and closes, but only on RESULT_OK.
            999 -> {
                if (Activity.RESULT_OK == resultCode) {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (entryParams != null) {
            // Article mode is keyed on the crop flag. Saving the cache state here pairs with
            // restoreState(false) on back.
            this.isFormArticle = entryParams!!.isCropEnabled
            this.needWhat = entryParams!!.type
            if (isFormArticle) {
                DirPositionCache.getInstance().saveState()
            }
            EventTracker.trackPage(
                this,
                if (entryParams!!.selectedPosition == -2) "videoPublisherSelect" else "picPublisherSelect",
                null,
                pre_page
            )
        }
        DeviceApiHelper.trackPrePage(intent, this)

        // Order matters: views and the adapter first, then observers that rely on them, then click
        // handlers. The load request comes last, so its results reach registered observers.
        initView()
        bindViewModel()
        setEvent()
        mediaViewModel.onAction(needWhat, this)
    }
}
