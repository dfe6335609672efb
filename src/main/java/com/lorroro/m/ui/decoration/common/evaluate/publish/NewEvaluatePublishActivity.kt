/*
 * Collects an evaluation (text, pictures, an overall rating item with optional sub tags) and, when
 * the sign status is "1", house details and one proof picture, then publishes it. Launch extras go
 * to EvaluatePublishViewModel, which loads the existing evaluation and the sync status; observers
 * then fill the views, and publishEvaluateInfo in that view model is the shared state every
 * handler reads and writes. Publishing is a chain: checkParams validates, a local proof picture is
 * uploaded first through UploadViewModel, then local images, and the upload observer maps returned
 * URLs back and calls upload() again until uploadEditData hands everything to
 * publishViewModel.publish. canUpload blocks a second chain until an upload error or a failed send
 * resets it.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.PhotoInfo
import com.lorroro.piclooker.entity.ImageEntity
import com.entity.PicEntity
import com.entity.PicId
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.google.android.flexbox.FlexboxLayout
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityNewEvaluatePublishBinding
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.EditEvaluateDesignerInfo
import com.lorroro.m.ui.decoration.model.entity.EvaluateChooseEntity
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DecimalInputFilter
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.jakewharton.rxbinding3.widget.textChanges
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

/**
 * Registered as a router destination; callers pass the PARAM_ extras that initParams reads.
 */
@Route(path = "/evaluate/edit")
class NewEvaluatePublishActivity : BaseLifyCycleActivity(), ChooseNumFragment.NumChoosedListener {

    companion object {
        const val PARAM_EVALUATE_ID = "evaluate_id"
        const val PARAM_DESIGNER_ID = "designer_id"
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        const val PARAM_USER_TYPE = "user_type"
        const val PARAM_SIGN_STATUS = "sign_status"

        /**
         * Minimum content lengths checked in checkParams: 50 characters when signStatus is "1", 30
         * otherwise.
         */
        const val EVALUATE_TEXT_NO_SIGN_MIN_SIZE = 30
        const val EVALUATE_TEXT_SIGN_MIN_SIZE = 50
        /**
         * The textChanges subscriber cuts content longer than this back to this length.
         */
        const val EVALUATE_TEXT_MAX_SIZE = 500
        const val MAX_PHOTO_SIZE = 9
    }

    /**
     * True while the upload in flight is the proof picture; the upload observer and
     * setUploadUrlToLocalList use it to send results to proof[0] instead of images, and upload()
     * sets it back to false before uploading images.
     */
    private var isUploadProof = false

    /**
     * Inflated on first access, which also sets it as the content view.
     */
    val viewBinding by lazy {
        ActivityNewEvaluatePublishBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val uploadImageViewModel by viewModels<UploadViewModel>()

    private val publishViewModel by viewModels<EvaluatePublishViewModel>()

    /**
     * Assigned in initPhotoRecycleView during initViews; initData and addPhoto use it, so they
     * must not run before initViews.
     */
    private lateinit var addPhotoAdapter: EvaluatePublishPhotoAdapter

    /**
     * Created once, on the first loaded info with an overall_list; later loads only call
     * notifyDataSetChanged on the existing adapter.
     */
    private var chooseItemAdapter: EvaluatePublishChooseItemAdapter? = null

    /**
     * Only assigned when the sync status carries a non-empty designer list; uploadEditData takes
     * selectedUid from it, or an empty string when it is null.
     */
    private var syncAdapter: DesignerSyncAdapter? = null

    /**
     * False from a publish tap until an upload error or a failed send, so repeated taps cannot
     * start parallel upload chains.
     */
    private var canUpload = true
    /**
     * Set to true by every change to the proof or the image list.
     */
    private var picDataChanged = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // initParams must come first because initViews reads signStatus from the view model.
        initParams()
        initViews()
        initClickListener()

        // Observers are registered before initNormalData starts the loads, so their results reach
        // initData and the sync-status handler.
        bindViewModel()
        initNormalData()
    }

    private
    fun initParams() {
        val evaluateId = intent.getStringExtra(PARAM_EVALUATE_ID)
        val designerId = intent.getStringExtra(PARAM_DESIGNER_ID)
        // Edit mode is decided only by a non-empty evaluateId.
        val isEdit = !TextUtils.isEmpty(evaluateId)
        // A missing extra yields null through the nullable cast.
        val evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as EvaluateType?
        val userType = intent.getStringExtra(PARAM_USER_TYPE)
        val signStatus = intent.getStringExtra(PARAM_SIGN_STATUS)
        publishViewModel.setPublishParams(evaluateId, designerId, isEdit, evaluateType,
                userType, signStatus)
    }

    private fun initViews() {
        viewBinding.apply {
            viewHead.apply {
                titleText.text = "编辑评价"
                rightText.visibility = View.VISIBLE
                rightText.text = "发布"
            }
            detailedLayout.apply {
                // The house size field accepts only digits and a dot, and DecimalInputFilter(7)
                // restricts the typed value further.
                itemRightHouseSize.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                itemRightHouseSize.keyListener = DigitsKeyListener.getInstance("0123456789.")
                itemRightHouseSize.filters = arrayOf(DecimalInputFilter(7))
            }
            initPhotoRecycleView(basicLayout.rvAddPhoto)
            val signStatus = publishViewModel.signStatus
            // The detailed section and its divider lines are made visible only for signStatus "1";
            // otherwise they keep the layout's default visibility.
            if (!TextUtils.isEmpty(signStatus) && signStatus == "1") {
                detailedLayout.root.visibility = View.VISIBLE
                centerLine.visibility = View.VISIBLE
                basicLayout.line1.visibility = View.VISIBLE
                basicLayout.line2.visibility = View.VISIBLE
            }
        }
    }

    private fun initClickListener() {
        viewBinding.apply {
            // Publish action: guard, validate, then start the upload chain described in the
            // observers below.
            viewHead.rightText.setOnClickListener {
                if (!canUpload) {
                    return@setOnClickListener
                }
                // checkParams returns true when something is missing; it has already shown the
                // toast, so the tap just ends.
                if (checkParams()) {
                    return@setOnClickListener
                }
                loadingView.showLoading()
                val proof: ArrayList<PicEntity> = publishViewModel.publishEvaluateInfo.proof
                // A locally picked proof picture is uploaded first, the images follow in upload()
                if (proof.isNotEmpty() && publishViewModel.publishEvaluateInfo.proof[0].isLocal) {
                    // Makes the upload observer store the results in proof[0] and then call
                    // upload() for the images.
                    isUploadProof = true
                    val photoInfo = PhotoInfo()
                    uploadImageViewModel.uploadPicsNew(
                            photoInfo,
                            publishViewModel.publishEvaluateInfo.proof
                    )
                } else {
                    upload()
                }
                // Set after the chain has started; only the upload observer's error branch or a
                // false sendSuccess turns it back on.
                canUpload = false
            }
            // Opens a one-column picker with three options, preselected from houseStatus; the
            // choice comes back through chooseNum with id "house_status".
            detailedLayout.itemRightPropertyType.setOnClickListener {
                val items = arrayOf<String>("毛坯", "精装", "老房")
                val dataList = ArrayList<List<String>>()
                dataList.add(items.asList())
                val chooseNumFragment = ChooseNumFragment.getInstance(
                        "house_status",
                        houseStatus
                )
                // One key list to match the single column in dataList.
                chooseNumFragment.setDataList(listOf("empty_keywords"), dataList)
                chooseNumFragment.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
            }
            // Same pattern as the property type picker, preselected from furnishStatus and
            // answered through chooseNum with id "decoration_method".
            detailedLayout.itemRightDecorationMethod.setOnClickListener {
                val items = arrayOf<String>("全包", "半包", "清包")
                val dataList = ArrayList<List<String>>()
                dataList.add(items.asList())
                val chooseNumFragment = ChooseNumFragment.getInstance(
                        "decoration_method",
                        furnishStatus
                )
                chooseNumFragment.setDataList(listOf("empty_keywords"), dataList)
                chooseNumFragment.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
            }
            // Area chooser preselected by the current area_code; the callback stores only the city
            // code and shows "province city".
            detailedLayout.itemRightHouseCity.setOnClickListener {
                SimpleAreaChooseFragment.newInstance(
                        false, true, publishViewModel.publishEvaluateInfo.area_code
                ) { province, city ->
                    detailedLayout.itemRightHouseCity.isSelected = true
                    publishViewModel.publishEvaluateInfo.area_code = city.code
                    detailedLayout.itemRightHouseCity.text = province.name + " " + city.name
                }.show(supportFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
            }
            // contractScreenshot acts as the remove control for the proof: hiding it, restoring
            // the add placeholder and clearing proof means uploadEditData later sends no
            // authorization picture.
            detailedLayout.contractScreenshot.setOnClickListener {
                picDataChanged = true
                it.visibility = View.GONE
                BaseHhzImageLoader.loadResourceImage(detailedLayout.contractScreenshotPic, R.mipmap.add_pic_evaluate)
                publishViewModel.publishEvaluateInfo.proof.clear()
            }
            detailedLayout.contractScreenshotPic.setOnClickListener {
                // Visibility of contractScreenshot tells whether a proof is set: visible opens the
                // browser on the proof, gone opens the picker with request code 89 and at most one
                // photo.
                if (detailedLayout.contractScreenshot.visibility == View.VISIBLE) {
                    val imageEntities = ArrayList<ImageEntity>()
                    val images = publishViewModel.publishEvaluateInfo.proof
                    if (images.isNotEmpty()) {
                        for (pic in images) {
                            imageEntities.add(ImageConvertUtils.toImageEntity(pic))
                        }
                    }
                    HHZImageBrowseActivity.launch(
                            this@NewEvaluatePublishActivity,
                            images = imageEntities,
                            position = 0
                    )
                } else {
                    choosePhoto(89, 1)
                }
            }
            // Emits on every content change; over the limit the text is cut back, and that setText
            // emits again with exactly 500 characters, which lands in the else branch. Example:
            // pasting up to 520 characters keeps the first 500 and puts the cursor at the end.
            basicLayout.editEvaluateText.textChanges()
                    .subscribe {
                        if (it.length > EVALUATE_TEXT_MAX_SIZE) {
                            ToastUtil.showToastText(applicationContext, "最多填写500字")
                            basicLayout.editEvaluateText.setText(it.subSequence(
                                    0,
                                    EVALUATE_TEXT_MAX_SIZE
                            ))
                            basicLayout.editEvaluateText.setSelection(EVALUATE_TEXT_MAX_SIZE)
                            basicLayout.textNumber.text = EVALUATE_TEXT_MAX_SIZE.toString()
                        } else {
                            basicLayout.textNumber.text = it.length.toString()
                        }
                    }
            // Shows one example image, with the URL chosen by isDecorationCompany.
            detailedLayout.contractScreenshotDemo.setOnClickListener {
                val photos = ArrayList<PicEntity>()
                val pic = PicEntity()
                if (publishViewModel.isDecorationCompany()) {
                    pic.pic_url = AppConstants.CompanyExampleImageUrl
                } else {
                    pic.pic_url = AppConstants.ContractExampleImageUrl
                }
                photos.add(pic)
                val imageEntities = ArrayList<ImageEntity>()
                if (photos.isNotEmpty()) {
                    for (photo in photos) {
                        imageEntities.add(ImageConvertUtils.toImageEntity(photo))
                    }
                }
                HHZImageBrowseActivity.launch(
                        this@NewEvaluatePublishActivity,
                        images = imageEntities,
                        position = 0
                )
            }
            // The input tab row is shown only while the keyboard is up, the content field has
            // focus and the loaded info's signStatus is "1"; publishEvaluateInfo is replaced by
            // initData, so this uses the loaded value.
            KeyboardChangeListener(this@NewEvaluatePublishActivity)
                    .setKeyBoardListener { isShow: Boolean, _: Int ->
                        if (isShow && basicLayout.editEvaluateText.hasFocus() && publishViewModel.publishEvaluateInfo.signStatus == "1") {
                            inputTabLayout.visibility = View.VISIBLE
                        } else {
                            inputTabLayout.visibility = View.GONE
                        }
                    }
            // Each tab appends its heading prompt to the content through
            // setNormalEditEvaluateItem.
            inputItem1.setOnClickListener { setNormalEditEvaluateItem("选店理由：") }
            inputItem2.setOnClickListener { setNormalEditEvaluateItem("设计方案：") }
            inputItem3.setOnClickListener { setNormalEditEvaluateItem("施工效果：") }
            inputItem4.setOnClickListener { setNormalEditEvaluateItem("软装搭配：") }
            // Same visibility rule as the keyboard listener, applied when focus changes.
            basicLayout.editEvaluateText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && publishViewModel.publishEvaluateInfo.signStatus == "1") {
                    inputTabLayout.visibility = View.VISIBLE
                } else {
                    inputTabLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun bindViewModel() {
        // Each loaded evaluation is handed to initData, which replaces publishEvaluateInfo and
        // refills the views.
        publishViewModel.editedEvaluateInfo.observe(this) {
            initData(it)
        }

        // Sync status is observed only for designers; for other users these views keep their
        // layout visibility.
        if (publishViewModel.isDesigner()) {
            publishViewModel.evaluateSyncStatus.observe(this) {
                // A null status hides the switch, the designer list and the divider.
                if (it == null) {
                    viewBinding.switchSyncLayout.visibility = View.GONE
                    viewBinding.syncDesignerList.visibility = View.GONE
                    viewBinding.centerLine.visibility = View.GONE
                } else {
                    // A non-empty designer list takes priority over the switch; it is shown in a
                    // one-row horizontal grid whose adapter later supplies selectedUid.
                    if (it.syncDesignerList != null && it.syncDesignerList.isNotEmpty()) {
                        viewBinding.syncDesignerList.visibility = View.VISIBLE
                        viewBinding.centerLine.visibility = View.VISIBLE

                        syncAdapter = DesignerSyncAdapter(it.syncDesignerList)
                        viewBinding.rvDesignerList.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
                        viewBinding.rvDesignerList.adapter = syncAdapter
                    } else {
                        // Without a list, the switch appears only when isShowSync is 1, with the
                        // divider following signStatus; other values leave the views unchanged.
                        if (it.isShowSync == 1) {
                            viewBinding.switchSyncLayout.visibility = View.VISIBLE
                            if (publishViewModel.signStatus == "1") {
                                viewBinding.centerLine.visibility = View.VISIBLE
                            } else {
                                viewBinding.centerLine.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        uploadImageViewModel.videoUploadEvent.observe(this, {
            // Code 1 means the upload succeeded; each returned entry that has a crop_o_nphone_url
            // is written back onto the matching local picture.
            if (it.code == 1) {
                for (imgInfo in it.uploadImgInfos) {
                    if (imgInfo.crop_o_nphone_url != null) {
                        setUploadUrlToLocalList(imgInfo)
                    }
                }
                // Continue publishing once the uploaded pictures are mapped back
                if (publishViewModel.publishEvaluateInfo.images.none { pic -> pic.isLocal } || isUploadProof) {
                    // After the proof upload this runs upload() to start the images; after an
                    // images upload it runs once no image is still local, and upload() then finds
                    // nothing to upload and calls uploadEditData.
                    upload()
                }
            } else {
                // On failure the loading view is closed and publishing is enabled again, showing
                // the server message.
                canUpload = true
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(this, it.msg)
            }
        })

        publishViewModel.sendSuccess.observe(this) {
            // A successful send returns RESULT_OK to the caller and closes the screen; a failed
            // one closes the loading view and enables publishing again.
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                canUpload = true
                viewBinding.loadingView.loadingComplete()
            }
        }
    }

    /**
     * Returns true when publishing must stop. Checks run in order: an overall item must be chosen,
     * the content must reach the minimum length, and for signStatus "1" the house size and fees
     * text are copied into the info before validateDesignerInfo decides. Example: signStatus "1"
     * and 40 characters gives 40 < 50, a toast and true.
     */
    private fun checkParams(): Boolean {
        if (TextUtils.isEmpty(publishViewModel.publishEvaluateInfo.overall_type)) {
            ToastUtil.showToastText(
                    application,
                    JApplication.getInstance().getString(R.string.please_upload_item_choose)
            )
            return true
        }
        val minInputLength = if (publishViewModel.signStatus == "1") {
            EVALUATE_TEXT_SIGN_MIN_SIZE
        } else {
            EVALUATE_TEXT_NO_SIGN_MIN_SIZE
        }
        // The minimum value is inserted into the hint string, so the toast shows the limit that
        // applies.
        if (viewBinding.basicLayout.editEvaluateText.text.length < minInputLength) {
            ToastUtil.showToastText(
                    applicationContext,
                    getString(R.string.evaluate_publish_hint_content, minInputLength.toString())
            )
            return true
        }
        // The copy must happen here, before validation, because the size and fees fields have no
        // listeners that keep the info up to date.
        if (publishViewModel.signStatus == "1") {
            publishViewModel.publishEvaluateInfo.house_space =
                    viewBinding.detailedLayout.itemRightHouseSize.text.toString()
            publishViewModel.publishEvaluateInfo.house_fees =
                    viewBinding.detailedLayout.itemPriceValue.text.toString()

            return publishViewModel.validateDesignerInfo()
        } else {
            return false
        }
    }

    /**
     * Sets up the horizontal picture row: every item gets an 8dp right gap, the first a 16dp left
     * edge and the one at itemCount - 1 a 16dp right edge.
     */
    private fun initPhotoRecycleView(photoRV: HhzRecyclerView) {
        val manage = LinearLayoutManager(applicationContext)
        manage.orientation = RecyclerView.HORIZONTAL
        photoRV.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                outRect.right = DisplayUtils.dipToPxSystem(8f)
                parent.adapter?.let {
                    if (pos == it.itemCount - 1) {
                        outRect.right = DisplayUtils.dipToPxSystem(16f)
                    }
                    if (pos == 0) {
                        outRect.left = DisplayUtils.dipToPxSystem(16f)
                    }
                }
            }
        })
        photoRV.layoutManager = manage
        // Built with no photos; initData and addPhoto assign the images list later.
        addPhotoAdapter = EvaluatePublishPhotoAdapter(applicationContext,
                null, object : EvaluatePublishPhotoClickListener {
            override fun onAddPhotoClick() {
                // The picker opens only while fewer than nine images exist, with request code 88
                // and nine as its maximum; choosePhoto passes the current count.
                if (publishViewModel.publishEvaluateInfo.images.size < 9) {
                    choosePhoto(88, 9)
                } else {
                    ToastUtil.showToastText(applicationContext, "最多支持九张图片")
                }
            }

            // Removes the entry from the shared image list; notifyItemRangeChanged rebinds the
            // items after it so the positions they report in later clicks stay correct.
            override fun onDeletePhotoClick(position: Int) {
                picDataChanged = true
                publishViewModel.publishEvaluateInfo.images.removeAt(position)
                addPhotoAdapter.notifyItemRemoved(position)
                addPhotoAdapter.notifyItemRangeChanged(position, publishViewModel.publishEvaluateInfo.images.size)
            }

            // Opens the browser on all images, starting at the tapped one.
            override fun onPhotoClick(index: Int) {
                val imageEntities = ArrayList<ImageEntity>()
                val images = publishViewModel.publishEvaluateInfo.images
                if (images.isNotEmpty()) {
                    for (pic in images) {
                        imageEntities.add(ImageConvertUtils.toImageEntity(pic))
                    }
                }
                HHZImageBrowseActivity.launch(
                        this@NewEvaluatePublishActivity,
                        images = imageEntities,
                        position = index
                )
            }
        })
        photoRV.adapter = addPhotoAdapter

        addPhotoAdapter.addPhotoIconRes = R.mipmap.add_pic_evaluate
    }

    /**
     * For each marker, finds its first case-sensitive occurrence and records the start and the end
     * index (exclusive); markers that do not occur are skipped, so both lists stay the same
     * length. Example: "abcabc" with markers "bc" and "x" gives starts [1] and ends [3].
     */
    private fun getStrIndexList(targetStr: String, vararg markers: String)
            : Pair<ArrayList<Int>, ArrayList<Int>> {
        val startIndexList = arrayListOf<Int>()
        val endIndexList = arrayListOf<Int>()

        markers.forEach {
            val index = targetStr.indexOf(it, 0, false)
            if (index >= 0) {
                startIndexList.add(index)
                endIndexList.add(index + it.length)
            }
        }
        return Pair(startIndexList, endIndexList)
    }

    /**
     * Fills the screen from a loaded evaluation; null is ignored and the views keep their state.
     */
    private fun initData(info: EditEvaluateDesignerInfo?) {
        if (info == null) {
            return
        }
        // The whole info object is replaced, so later edits and the publish call work on the
        // loaded data.
        publishViewModel.publishEvaluateInfo = info
        initItemEditDate()
        // The proof is shown only when its first entry has a pic_url, preferring the thumbnail;
        // marking it non-local keeps the publish tap from uploading it again.
        if (info.proof != null && info.proof.isNotEmpty() && info.proof.size != 0) {
            if (!info.proof[0].pic_url.isNullOrEmpty()) {
                val photo: PicEntity = info.proof[0] as PicEntity
                val imgUrl = if (TextUtils.isEmpty(photo.thumb_pic_url)) {
                    photo.pic_url
                } else {
                    photo.thumb_pic_url
                }
                photo.isLocal = false
                viewBinding.detailedLayout.run {
                    contractScreenshot.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(contractScreenshotPic, imgUrl)
                }
            } else {
                viewBinding.detailedLayout.run {
                    contractScreenshot.visibility = View.GONE
                    BaseHhzImageLoader.loadResourceImage(contractScreenshotPic, R.mipmap.add_pic_evaluate)
                }
            }
        } else {
            viewBinding.detailedLayout.run {
                contractScreenshot.visibility = View.GONE
                BaseHhzImageLoader.loadResourceImage(contractScreenshotPic, R.mipmap.add_pic_evaluate)
            }
        }
        viewBinding.basicLayout.editEvaluateText.setText(info.content)
        // Loaded images are marked non-local so upload() skips them, then handed to the adapter.
        if (!publishViewModel.publishEvaluateInfo.images.isNullOrEmpty()) {
            for (pic in publishViewModel.publishEvaluateInfo.images) {
                pic.isLocal = false
            }
            addPhotoAdapter.photos = publishViewModel.publishEvaluateInfo.images
        }
        if (info.overall_list != null) {
            if (chooseItemAdapter == null) {
                chooseItemAdapter = EvaluatePublishChooseItemAdapter(
                        info.overall_list,
                        info.overall_type
                ).apply {
                    // Stores the chosen item string as overall_type; for signStatus "1" it clears
                    // the sub tags and overall_son and draws the tags of the chosen item, so sub
                    // selections never carry over between items.
                    setItemClickListener(object : EvaluatePublishItemClickListener {
                        override fun onItemClick(index: Int, item: String?) {
                            publishViewModel.publishEvaluateInfo.overall_type = item
                            if (publishViewModel.signStatus == "1") {
                                // Replace the sub options with those of the chosen item
                                viewBinding.basicLayout.evaluationChooseSub.removeAllViews()
                                publishViewModel.publishEvaluateInfo.overall_son?.clear()
                                viewBinding.basicLayout.evaluationChooseSub.visibility = View.VISIBLE
                                info.overall_list[index].sub?.forEach {
                                    viewBinding.basicLayout.evaluationChooseSub.addView(createTextView(it))
                                }
                            }
                        }
                    })
                }
            } else {
                chooseItemAdapter?.apply {
                    notifyDataSetChanged()
                }
            }
            // For signStatus "1", draws the sub tags of the current overall_type, creating
            // overall_son if needed and adding the id of each sub whose choose is 1. Example: a
            // sub with choose 1 is added to overall_son and drawn in the selected style.
            val overAllType = info.overall_type
            if (publishViewModel.signStatus == "1") {
                for (item in info.overall_list) {
                    if (item.id == overAllType && !item.sub.isNullOrEmpty()) {
                        viewBinding.basicLayout.evaluationChooseSub.run {
                            visibility = View.VISIBLE
                            if (publishViewModel.publishEvaluateInfo.overall_son == null) publishViewModel.publishEvaluateInfo.overall_son =
                                    arrayListOf()
                            for (subItems in item.sub) {
                                if (subItems.choose != null && subItems.choose!!.toInt() == 1) {
                                    publishViewModel.publishEvaluateInfo.overall_son?.add(subItems.id)
                                }
                                addView(createTextView(subItems))
                            }
                        }
                    }
                }
            }
            // Layout manager and adapter are set again on every load.
            viewBinding.basicLayout.evaluationChoose.apply {
                layoutManager = LinearLayoutManager(applicationContext).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                adapter = chooseItemAdapter
            }
        }
    }

    /**
     * Builds one 24dp-high sub tag for the FlexboxLayout. Its first look comes from choose, and
     * each tap toggles the selected state, the style and the item's id in overall_son; when
     * overall_son is null the tap changes only the look.
     */
    private fun createTextView(item: EvaluateChooseEntity): BLTextView {
        return BLTextView(JApplication.getInstance().appContext).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dipToPxSystem(24f)
            ).apply {
                rightMargin = DisplayUtils.dipToPxSystem(8f)
                bottomMargin = DisplayUtils.dipToPxSystem(8f)
            }
            gravity = Gravity.CENTER
            setPadding(
                    DisplayUtils.dipToPxSystem(12f),
                    0,
                    DisplayUtils.dipToPxSystem(12f),
                    0
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            if (item.choose != null && item.choose!!.toInt() == 1) {
                // A new view starts unselected, so this toggle leaves it selected and keeps the
                // tap handler below in step with the drawn style.
                isSelected = !isSelected
                setBackgroundDrawable(DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPxSystem(4f).toFloat())
                        .setSolidColor(Color.parseColor("#1A36B4B5"))
                        .build())
                setTextColor(Color.parseColor("#36B4B5"))
            } else {
                setBackgroundDrawable(DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPxSystem(4f).toFloat())
                        .setSolidColor(Color.parseColor("#f6f8f9"))
                        .build())
                setTextColor(Color.parseColor("#CC000000"))
            }
            text = item.key
            setOnClickListener {
                isSelected = !isSelected
                if (isSelected) {
                    setBackgroundDrawable(DrawableCreator.Builder()
                            .setCornersRadius(DisplayUtils.dipToPxSystem(4f).toFloat())
                            .setSolidColor(Color.parseColor("#1A36B4B5"))
                            .build())
                    setTextColor(Color.parseColor("#36B4B5"))
                    publishViewModel.publishEvaluateInfo.overall_son?.add(item.id)
                } else {
                    setBackgroundDrawable(DrawableCreator.Builder()
                            .setCornersRadius(DisplayUtils.dipToPxSystem(4f).toFloat())
                            .setSolidColor(Color.parseColor("#f6f8f9"))
                            .build())
                    setTextColor(Color.parseColor("#CC000000"))
                    publishViewModel.publishEvaluateInfo.overall_son?.remove(item.id)
                }
            }
        }
    }

    /**
     * Fills the detailed fields from the info. Empty or "0" means unset, which shows the
     * placeholder unselected; other values are mapped to their labels by EditEvaluateDesignerInfo.
     */
    private fun initItemEditDate() {
        val isHouseTypeEmpty = TextUtils.isEmpty(publishViewModel.publishEvaluateInfo.house_type)
        if (isHouseTypeEmpty || TextUtils.equals("0", publishViewModel.publishEvaluateInfo.house_type)) {
            viewBinding.detailedLayout.itemRightPropertyType.isSelected = false
            viewBinding.detailedLayout.itemRightPropertyType.text = "请选择"
        } else {
            viewBinding.detailedLayout.itemRightPropertyType.isSelected = true
            val houseInfo = EditEvaluateDesignerInfo.getHouseInfo(
                    publishViewModel.publishEvaluateInfo.house_type
            )
            viewBinding.detailedLayout.itemRightPropertyType.text = houseInfo
        }
        if (TextUtils.isEmpty(publishViewModel.publishEvaluateInfo.decoration_mode)
                || TextUtils.equals("0", publishViewModel.publishEvaluateInfo.decoration_mode)) {
            viewBinding.detailedLayout.itemRightDecorationMethod.isSelected = false
            viewBinding.detailedLayout.itemRightDecorationMethod.text = "请选择"
        } else {
            viewBinding.detailedLayout.itemRightDecorationMethod.isSelected = true
            val furnishInfo = EditEvaluateDesignerInfo.getFurnishInfo(
                    publishViewModel.publishEvaluateInfo.decoration_mode
            )
            viewBinding.detailedLayout.itemRightDecorationMethod.text = furnishInfo
        }
        // House size is written only when present, while fees are always written, even when empty.
        if (publishViewModel.publishEvaluateInfo.house_space.isNotEmpty()) {
            viewBinding.detailedLayout.itemRightHouseSize
                    .setText(publishViewModel.publishEvaluateInfo.house_space)
        }
        viewBinding.detailedLayout.itemPriceValue.setText(publishViewModel.publishEvaluateInfo.house_fees)
        val areaCode = publishViewModel.publishEvaluateInfo.area_code
        // The callback marks the city field selected and shows "province city" for the stored
        // code.
        HHZAreaKit.getProvinceAndCityNameByCode(areaCode, true, true) { province, city ->
            viewBinding.detailedLayout.itemRightHouseCity.run {
                isSelected = true
                text = "$province $city"
            }
        }
    }

    /**
     * Shows textValue on the view, selected when not empty; the first occurrence of each marker is
     * colored with all_cont_color, and an empty value shows the placeholder unselected.
     */
    private fun initTextStatus(
            view: TextView, textValue: String?,
            vararg markers: String
    ) {
        val isEmpty = TextUtils.isEmpty(textValue)
        view.isSelected = !isEmpty
        if (!isEmpty) {
            if (markers.isNotEmpty()){
                // The non-null assertion holds because this branch runs only when textValue is not
                // empty.
                val ranges = getStrIndexList(textValue!!, *markers)
                if (ranges.first.isNotEmpty() && ranges.second.isNotEmpty()){
                    val sp = SpannableStringBuilder()
                    sp.append(textValue)
                    for (i in ranges.first.indices) {
                        val span = ForegroundColorSpan(
                                resources.getColor(R.color.all_cont_color)
                        )
                        sp.setSpan(
                                span,
                                ranges.first[i],
                                ranges.second[i],
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    view.text = sp
                } else {
                    view.text = textValue
                }
            } else {
                view.text = textValue
            }
        } else {
            view.text = if (isEmpty) "请选择" else textValue
        }
    }

    /**
     * Starts both loads; their results arrive through the observers in bindViewModel.
     */
    private fun initNormalData() {
        publishViewModel.loadEvaluateSyncStatus()
        publishViewModel.loadEditedEvaluateInfo()
    }

    /**
     * Maps the chosen label back to its stored code through EditEvaluateDesignerInfo; the code is
     * stored even when item is null, but the label is only shown when it is not.
     */
    override fun chooseNum(id: String?, item: String?) {
        if (id == "house_status") {
            publishViewModel.publishEvaluateInfo.house_type = EditEvaluateDesignerInfo.getHouseType(item)
            if (item != null) {
                initTextStatus(viewBinding.detailedLayout.itemRightPropertyType, item)
            }
        } else if (id == "decoration_method") {
            publishViewModel.publishEvaluateInfo.decoration_mode = EditEvaluateDesignerInfo.getFurnishType(item)
            if (item != null) {
                initTextStatus(viewBinding.detailedLayout.itemRightDecorationMethod, item)
            }
        }
    }

    /**
     * Replaces the proof with one local entry built from the first picked path, shows a 70x70
     * preview, and makes contractScreenshot visible so later taps browse the proof; callers must
     * pass a non-empty list.
     */
    private fun setProof(mPhotos: List<String>) {
        picDataChanged = true
        val photo = mPhotos[0]
        val pic = PicEntity()
        val picFileInfo = UploadPicInfo()
        picFileInfo.filePath = photo
        picFileInfo.corpPath = photo
        pic.picFileInfo = picFileInfo
        pic.isLocal = true
        // A new list, so any earlier proof (loaded or picked) is dropped.
        publishViewModel.publishEvaluateInfo.proof = ArrayList()
        publishViewModel.publishEvaluateInfo.proof.add(pic)
        BaseHhzImageLoader.loadResizedFile(
                viewBinding.detailedLayout.contractScreenshotPic,
                pic.picFileInfo.filePath,
                70,
                70
        )
        viewBinding.detailedLayout.contractScreenshot.visibility = View.VISIBLE
    }

    /**
     * Appends each picked path as a local picture, then gives the adapter the whole list and
     * scrolls to the position equal to the image count.
     */
    private fun addPhoto(pics: List<String>?) {
        picDataChanged = true
        if (pics != null) {
            for (pic in pics) {
                val photo = PicEntity()
                val picFileInfo = UploadPicInfo()
                photo.picFileInfo = picFileInfo
                picFileInfo.filePath = pic
                picFileInfo.corpPath = pic
                photo.local_pic_path = pic
                photo.isLocal = true
                publishViewModel.publishEvaluateInfo.images.add(photo)
            }
        }
        addPhotoAdapter.photos = publishViewModel.publishEvaluateInfo.images
        viewBinding.basicLayout.rvAddPhoto.scrollToPosition(
                publishViewModel.publishEvaluateInfo.images.size
        )
    }

    /**
     * index is also the request code: 89 means the proof, any other value means the images, and it
     * picks the list whose size becomes selectedCount. The camera is off, and any exception is
     * printed and swallowed, leaving the screen unchanged.
     */
    private fun choosePhoto(index: Int, maxNum: Int) {
        try {
            val params = ChoosePhotoEntryParams(maxNum, "下一步")
            val selectedCount = if (index == 89) {
                publishViewModel.publishEvaluateInfo.proof.size
            } else {
                publishViewModel.publishEvaluateInfo.images.size
            }
            params.selectedCount = selectedCount
            params.isCameraEnabled = false
            params.isMultiSelect = maxNum == 1
            RouteNavigator.openChoosePhoto(
                    NewEvaluatePublishActivity::class.java.simpleName,
                    params,
                    this,
                    null,
                    index
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes server ids and URLs onto local pictures. While the proof is uploading every result
     * goes to proof[0]; otherwise each still-local image whose filePath matches the result is
     * updated and marked non-local, so two images with the same path both take the same result.
     */
    private fun setUploadUrlToLocalList(imgInfo: UploadImgInfo) {
        if (isUploadProof) {
            val photo = publishViewModel.publishEvaluateInfo.proof[0]
            if (photo != null) {
                photo.isLocal = false
                photo.pic_id = imgInfo.crop_pic_id
                photo.pic_org_id = imgInfo.ori_pic_id
                photo.pic_url = imgInfo.crop_o_nphone_url
                photo.thumb_pic_url = imgInfo.crop_sq_thumb_url
            }
        } else {
            val imagePics = publishViewModel.publishEvaluateInfo.images
            for (photo in imagePics) {
                if (photo != null && photo.isLocal && photo.picFileInfo.filePath == imgInfo.filePath) {
                    photo.isLocal = false
                    photo.pic_id = imgInfo.crop_pic_id
                    photo.pic_org_id = imgInfo.ori_pic_id
                    photo.pic_url = imgInfo.crop_o_nphone_url
                    photo.thumb_pic_url = imgInfo.crop_sq_thumb_url
                }
            }
        }
    }

    /**
     * Preselection for the property type picker: the first option when house_type is unset or "0",
     * otherwise the label for the stored code.
     */
    private val houseStatus: String
        get() {
            val houseType = publishViewModel.publishEvaluateInfo.house_type
            return if (TextUtils.equals(houseType, "0")
                    || TextUtils.isEmpty(houseType)) {
                "毛坯"
            } else {
                EditEvaluateDesignerInfo.getHouseInfo(houseType)
            }
        }

    /**
     * Preselection for the decoration method picker, following the same rule with decoration_mode.
     */
    private val furnishStatus: String
        get() {
            val houseType = publishViewModel.publishEvaluateInfo.decoration_mode
            return if (TextUtils.equals(houseType, "0")
                    || TextUtils.isEmpty(houseType)) {
                "全包"
            } else {
                EditEvaluateDesignerInfo.getFurnishInfo(houseType)
            }
        }

    /**
     * Request code 88 adds the picked paths as images and 89 sets the proof; canceled results or
     * empty lists change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 88
                && resultCode == Activity.RESULT_OK) {
            val pics = data?.getStringArrayListExtra("result_data_photolist")
            if (pics != null && pics.size > 0) {
                addPhoto(pics)
            }
        } else if (requestCode == 89
                && resultCode == Activity.RESULT_OK) {
            val pics = data?.getStringArrayListExtra("result_data_photolist")
            if (pics != null && pics.size > 0) {
                setProof(pics)
            }
        }
    }

    /**
     * Uploads only the images still marked local, with isUploadProof cleared so results are
     * matched to images; the upload observer calls back here, and when nothing local is left the
     * data are sent. Example: three images with two local uploads two, then the next call finds
     * none and calls uploadEditData.
     */
    private fun upload() {
        val imagesList = publishViewModel.publishEvaluateInfo.images
        val uploadList = arrayListOf<PicEntity>()
        for (item in imagesList) {
            if (item.isLocal) {
                uploadList.add(item)
            }
        }
        viewBinding.loadingView.showLoading()
        if (uploadList.isNotEmpty()) {
            isUploadProof = false
            val photoInfo = PhotoInfo()
            uploadImageViewModel.uploadPicsNew(
                    photoInfo,
                    uploadList
            )
        } else {
            uploadEditData()
        }
    }

    private fun uploadEditData() {
        viewBinding.apply {
            basicLayout.apply {
                // Content is read from the field here, at send time, not kept in sync while
                // typing.
                publishViewModel.publishEvaluateInfo.content = editEvaluateText.text.toString()

                val authorizationPics = arrayListOf<PicId>()
                val idPicList = arrayListOf<PicId>()

                val images = publishViewModel.publishEvaluateInfo.images
                if (images != null) {
                    for (pic in images) {
                        // Every image, loaded or just uploaded, is sent by pic_id in list order.
                        idPicList.add(PicId(pic.pic_id))
                    }
                }
                // The proof is sent as an authorization picture only for signStatus "1" and only
                // when one is set.
                if (publishViewModel.signStatus == "1") {
                    if (!publishViewModel.publishEvaluateInfo.proof.isNullOrEmpty()) {
                        authorizationPics.add(
                                PicId(publishViewModel.publishEvaluateInfo.proof[0].pic_id)
                        )
                    }
                }
                // -1: sync switch not shown, otherwise 1/0 for checked/unchecked
                val isSync = if (switchSyncLayout.visibility == View.VISIBLE) {
                    if (switchSync.isChecked) {
                        1
                    } else {
                        0
                    }
                } else {
                    -1
                }

                // The selected designers from the sync list, or an empty string when no list was
                // shown.
                val syncUids = if (syncAdapter != null) syncAdapter?.selectedUid else ""

                publishViewModel.publish(authorizationPics, idPicList, isSync, syncUids)
            }
        }
    }

    /**
     * Appends a heading prompt, on a new line when the content already has text, and moves the
     * cursor to the end. Example: empty content becomes the prompt itself; "abc" becomes "abc", a
     * newline, then the prompt.
     */
    private fun setNormalEditEvaluateItem(tips: String) {
        val normalText = viewBinding.basicLayout.editEvaluateText.text
        viewBinding.basicLayout.editEvaluateText.setText(
                viewBinding.basicLayout.editEvaluateText.text.append(
                        if (normalText.isEmpty()) tips else "\n$tips"
                )
        )
        viewBinding.basicLayout.editEvaluateText.setSelection(viewBinding.basicLayout.editEvaluateText.length())
    }
}
