/*
 * Hosts a single-column photo detail screen. It takes its routing extras, settles the photo id,
 * registers that id with the screenshot and share base class, and adds a
 * SingleRowNoteDetailFragment into flContent. The activity passes events to the activity-scoped
 * NoteDetailViewModel: activity results and collect success go out as LiveData posts, and a
 * screenshot flag comes back in. Lifecycle callbacks report page-visit timing, and saving state
 * stores the last viewed photo.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.utils.ToastUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.lorroro.m.utils.SharedPrefenceUtil
import com.lorroro.m.R
import com.lorroro.m.event.PrePageContentEvent
import analysis.AnalysisReporter
import analysis.PageVisitTracker
import com.lorroro.m.ui.photo.note.viewModel.NoteDetailViewModel
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity
import com.lorroro.m.ui.photo.RecommendTagHelper
import com.lorroro.m.widget.transition.TransUtils
import org.greenrobot.eventbus.EventBus

/**
 * 单列细节页Activity
 *
 * com.lorroro.m.ui.photo.note.SingleRowPhotoDetailsActivity
 *
 */
@Route(path = "/photo/SingleRowPhotoDetailsActivity", name = "新版图片详情")
class SingleRowPhotoDetailsActivity : SimpleScreenShotActivity() {

    @JvmField
    @Autowired
    var photoId: String = ""
    @JvmField
    @Autowired
    var photoInfo: PhotoListInfo? = null
    @JvmField
    @Autowired
    var isComm: Boolean = false
    @JvmField
    @Autowired
    var sugg_tag: String = ""
    @JvmField
    @Autowired
    var pin_id: String = ""
    @JvmField
    @Autowired
    var note_id: String = ""
    @JvmField
    @Autowired
    var pre_page: String = ""
    /**
     * This is used only as an argument to RecommendTagHelper.
     */
    @JvmField
    @Autowired
    var position: Int = 0

    /**
     * This is true only between onResume and onPause.
     */
    var isShowActivity: Boolean = false
    var insertInfo: ContentInfo? = null
    /**
     * It starts true, so screenshots are handled until the view model says otherwise. It is read
     * by onScreenShotHappened.
     */
    private var mEnableScreenShot = true
    /**
     * It is built in onCreate from the resolved photoId. onBackPressed reads its ContentInfo to
     * hand tag data back to the previous page.
     */
    var waterAction: RecommendTagHelper? = null
    /**
     * The viewModels delegate scopes this to the activity, so it survives configuration changes.
     * Every LiveData post in this class goes through it.
     */
    private val mNotedetailViewModel by viewModels<NoteDetailViewModel>()

    companion object {

        private const val FROM_NAME: String = "-PhotoDetail"
        // Each key equals the name of an @Autowired field, which is how ARouter matches extras to
        // fields.
        const val ARG_PHOTO_ID = "photoId"
        const val ARG_PHOTO_INFO = "photoInfo"
        const val ARG_NOTE_ID = ""
        const val ARG_SUGG_TAG = "sugg_tag"
        const val ARG_PIN_ID = "pin_id"
        const val ARG_PRE_PAGE = "pre_page"
    }

    /**
     * Mirrors the view model's screenshot flag into mEnableScreenShot while this activity's
     * lifecycle is active.
     */
    private fun bindViewModel() {
        mNotedetailViewModel.enableScreenShotLiveData().observe(this, Observer<Boolean> {
            mEnableScreenShot = it
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Whenever an intent comes back, the idea-book LiveData gets a null post as a signal.
            // The toast appears only if the ideaBook_name extra is present.
            200 -> {
                if (null != data) {
                    if (data.hasExtra("ideaBook_name")) {
                        val ideabookName = data.getStringExtra("ideaBook_name")
                        ToastUtil.show(this, "已添加到 「" + ideabookName + "」")
                    }
                    mNotedetailViewModel.addToIdeaBookLiveData().postValue(null)
                }
            }

            // Only RESULT_OK triggers a refresh post. The post carries the returned PhotoInfo, or
            // null when no intent came back.
            22 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var data1: PhotoInfo? = null
                    if (data != null) {
                        data1 = data?.getParcelableExtra<PhotoInfo>("refresh_data")
                    }
                    mNotedetailViewModel.refreshNoteLiveData().postValue(data1)
                }
            }

        }
    }

    override fun onBackPressed() {
        // The event is posted only when pre_page is "recommend" and the content has related tags.
        // suggest_reason is set to this photo's id first. The post happens before super, so it is
        // sent before the activity finishes.
        if (waterAction != null) {
            waterAction?.getContentInfo()?.let {
                if (it.relative_tags_new.isNotEmpty() && TextUtils.equals(pre_page, "recommend")) {
                    it.suggest_reason = photoId
                    EventBus.getDefault().post(PrePageContentEvent(pre_page, it))
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Relays the base class's collect success to the view model with a null payload as a plain
     * signal.
     */
    override fun onCollectSuccess() {
        super.onCollectSuccess()
        mNotedetailViewModel.collectSuccessLiveData().postValue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_row_photo_details)
        TransUtils.setCheckNotchFullScreen(this)
        // fromAna is inherited state. A missing one is created so the suffix below has a target;
        // for example, an act_from of "home" becomes "home-PhotoDetail".
        if (fromAna == null) {
            fromAna = FromAnalysisInfo()
        }
        fromAna?.act_from += FROM_NAME
        // photoInfo takes priority over the photoId extra: its own id is used if non-empty,
        // otherwise the nested photo_info id. This must run before setObjectId, RecommendTagHelper
        // and the fragment, which all take photoId.
        photoInfo?.let {
            photoId = if (TextUtils.isEmpty(it.id)) it.photo_info.id else it.id
        }
        super.setObjectId(photoId)
        super.setSnapshotType("1", "photo")
        super.setFromAnalysisInfo(fromAna)
        // Share info is passed to the base only when photoInfo carries one.
        photoInfo?.let {
            if (it.share_info != null) {
                super.setShareInfo(photoInfo?.share_info)
            }
        }
        waterAction = RecommendTagHelper(photoId, pre_page, position, this)
        // The screenshot-flag observer is registered before the fragment is added.
        bindViewModel()
        addFragment(R.id.flContent, SingleRowNoteDetailFragment.newInstance(photoId, pin_id, sugg_tag, photoInfo, fromAna, SingleRowNoteDetailFragment.Type_LAYOUT_FRAGMENT, isComm, pre_page), SingleRowNoteDetailFragment::class.java.simpleName)
    }

    override fun onPause() {
        // onResume puts the current timestamp in the fourth argument and null in the fifth, and
        // this call does the reverse. Both calls use the same pageRecordId.
        AnalysisReporter.reportPageEnter(photoId, "photo", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId, SingleRowPhotoDetailsActivity::class.java.simpleName, from_c_id)
        super.onPause()
        isShowActivity = false
    }

    override fun onResume() {
        super.onResume()
        AnalysisReporter.reportPageEnter(photoId, "photo", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId, SingleRowPhotoDetailsActivity::class.java.simpleName, from_c_id)
        isShowActivity = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is skipped for an empty id, so the stored last page always includes a photo id.
        if (!TextUtils.isEmpty(photoId)) {
            SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LAST_PAGE, "hhz://photo:$photoId")
        }
        super.onSaveInstanceState(outState)
    }

    override fun onScreenShotHappened() {
        // When the view model has turned screenshots off, the base handling is skipped entirely.
        if (mEnableScreenShot) {
            super.onScreenShotHappened()
        }
    }

}
