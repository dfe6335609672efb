/*
 * Lets a user write or edit an evaluation: a text body, star ratings, decoration date, house
 * status, budget, up to nine photos and one proof photo. onCreate passes the intent extras to
 * EvaluatePublishViewModel, sets up role-specific views for a decoration company or a designer,
 * wires the listeners, observes LiveData and then loads data. Every listener reads and writes the
 * shared editEvaluateDesignerInfo, and initData swaps it out wholesale. Publishing runs as a
 * chain: validation, then the local proof upload, then the local image uploads through
 * UploadViewModel, each success calling upload() again until nothing local is left and
 * uploadEditData runs.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.PicId
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.mobile.utils.DecimalInputFilter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.StarView
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluatePublishBinding
import com.lorroro.m.im.ui.decorationInfo.AddPhotoAdapter
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.EditEvaluateDesignerInfo
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.jakewharton.rxbinding3.widget.textChanges
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EvaluatePublishActivity :
    BaseLifyCycleActivity(),
    ChooseDateFragment.OnChoosedDateListener,
    ChooseNumFragment.NumChoosedListener {

    /**
     * MIN_SIZE and MAX_SIZE bound the evaluation text by character count. DEFAULT_DATE is handled
     * the same as an empty decoration date. The PARAM_ keys are the intent extras read in
     * initParams.
     */
    companion object {
        const val MIN_SIZE = 50
        const val MAX_SIZE = 500
        const val DEFAULT_DATE = "0000-00"

        const val PARAM_EVALUATE_ID = "evaluate_id"
        const val PARAM_DESIGNER_ID = "designer_id"
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        const val PARAM_USER_TYPE = "user_type"
    }

    private val uploadImageViewModel: UploadViewModel by viewModels()
    private val publishViewModel: EvaluatePublishViewModel by viewModels()

    private var addPhotoAdapter: AddPhotoAdapter? = null

    /**
     * This is the single model that every listener mutates. initData replaces the reference, so
     * code must read it through this property and never keep a captured copy.
     */
    private var editEvaluateDesignerInfo = EditEvaluateDesignerInfo()
    /**
     * Set true just before the proof upload and false just before the image upload, so
     * setUploadUrlToLocalList knows which list a result belongs to.
     */
    private var isUploadProof: Boolean = false
    /**
     * Blocks repeated publish taps. It turns false once publishing starts, and the failure paths
     * in bindViewModel set it back to true.
     */
    private var canUpload: Boolean = true
    /**
     * Set to true whenever the photo list or the proof changes.
     */
    private var picDataChanged: Boolean = false

    /**
     * These keywords are highlighted in the date text by initTextStatus when chooseDate runs.
     */
    private val houseTimeKeywords = arrayOf("年", "月")

    private var syncAdapter: DesignerSyncAdapter? = null

    /**
     * One listener is shared by all five StarViews, and the view id decides which score field it
     * writes. Only touch input enables publishing. A rating of 0 or less leaves the stored score
     * unchanged, while checkParams reads the bars themselves.
     */
    private val ratingBarChangeListener = StarView.OnRatingBarChangeListener { ratingBar, rating, fromUserTouch ->
        if (fromUserTouch) {
            enabledPublish(true)
        }
        if (rating <= 0) return@OnRatingBarChangeListener
        when (ratingBar.id) {
            R.id.rate_effect_score -> editEvaluateDesignerInfo.construction_score = rating
            R.id.rate_communication_score -> editEvaluateDesignerInfo.communication_score = rating
            R.id.rate_design_score -> editEvaluateDesignerInfo.designer_score = rating
            R.id.rate_service_score -> editEvaluateDesignerInfo.service_score = rating
            R.id.rate_price_score -> editEvaluateDesignerInfo.price_score = rating
        }
    }

    private val onProofPhotoClickListener = View.OnClickListener {
        // The visibility of ivDelete serves as the "proof present" flag: when it is visible,
        // tapping browses the proof, and otherwise it opens the picker.
        if (viewBinding.ivDelete.visibility == View.VISIBLE) {
            val evaluateImageList =
                editEvaluateDesignerInfo.proof.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) }
            HHZImageBrowseActivity.launch(this, null, null, evaluateImageList, 0)
        } else {
            // 89: contract proof photo
            choosePhoto(89, 1)
        }
    }

    private val onProofDeleteClickListener = View.OnClickListener {
        // Clears the proof and restores the placeholder. With an empty proof list, the publish
        // button skips the proof upload and goes straight to upload().
        picDataChanged = true
        it.visibility = View.GONE
        BaseHhzImageLoader.loadResourceImage(viewBinding.ivContract, R.mipmap.add_pic_evaluate)
        editEvaluateDesignerInfo.proof.clear()
    }

    var onPhotoClickListener = View.OnClickListener {
        // The position comes from the tag_position tag set on the clicked view, and it indexes
        // into images.
        val position = it.getTag(R.id.tag_position) as Int
        val evaluateImageList =
            editEvaluateDesignerInfo.images.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) }
        HHZImageBrowseActivity.launch(this, null, null, evaluateImageList, position)
    }

    private var onDeletePhotoClickListener = View.OnClickListener {
        picDataChanged = true
        val position = it.getTag(R.id.tag_position) as Int
        // After the removal, the range change makes the later items rebind, so their position tags
        // shift down by one.
        editEvaluateDesignerInfo.images.removeAt(position)
        addPhotoAdapter?.notifyItemRemoved(position)
        addPhotoAdapter?.notifyItemRangeChanged(position, editEvaluateDesignerInfo.images.size)
    }

    private var onAddPhotoClickListener = View.OnClickListener {
        // The limit of nine matches the maximum count passed to AddPhotoAdapter in initViews.
        if (editEvaluateDesignerInfo.images.size < 9) {
            // 88: evaluate photos
            choosePhoto(88, 9)
        } else {
            ToastUtil.showToastText(this, "最多支持九张图片")
        }
    }

    /**
     * Wraps each picked path in a PicEntity marked local. upload() later sends only local entries,
     * and setUploadUrlToLocalList matches results back to them through picFileInfo.filePath.
     */
    private fun addPhoto(list: List<String>?) {
        picDataChanged = true
        enabledPublish(true)
        list?.forEach {
            val picEntity = PicEntity()

            val picFileInfo = UploadPicInfo().apply {
                filePath = it
                corpPath = it
            }
            picEntity.picFileInfo = picFileInfo
            picEntity.local_pic_path = it
            picEntity.isLocal = true
            editEvaluateDesignerInfo.images.add(picEntity)
        }
        addPhotoAdapter!!.setPhotoList(editEvaluateDesignerInfo.images)
        // Scrolls to index images.size, which is one past the last photo.
        viewBinding.rvAddPhoto.scrollToPosition(editEvaluateDesignerInfo.images.size)
    }

    // Inflated reflectively, then set as the content view.
    val viewBinding: ActivityEvaluatePublishBinding by lazy {
        val binding = ActivityEvaluatePublishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEvaluatePublishBinding
        // This runs on the first access of viewBinding. onCreate then calls setContentView again
        // with the same root.
        setContentView(binding.root)
        binding
    }

    private fun bindViewModel() {
        // Handles results from both the proof upload and the image upload.
        uploadImageViewModel.videoUploadEvent.observe(this) {
            if (it.code == 1) {
                var isUpload = true
                // An entry with no URL marks the whole batch as failed, and canUpload is reset on
                // the first such entry. Entries that have a URL are still applied. Example: with
                // three images where only the second comes back without a URL, the first and third
                // become non-local, so a retry re-uploads only the second.
                for (imgInfo in it.uploadImgInfos) {
                    if (imgInfo.crop_o_nphone_url.isNullOrEmpty()) {
                        if (isUpload) {
                            canUpload = true
                        }
                        isUpload = false
                    } else {
                        setUploadUrlToLocalList(imgInfo)
                    }
                }
                if (isUpload) {
                    // When everything succeeds the chain continues: after the proof this uploads
                    // local images, and after the images it reaches uploadEditData.
                    upload()
                } else {
                    viewBinding.loadingView.loadingComplete()
                    ToastUtil.showToastText(this@EvaluatePublishActivity, "图片上传失败，请重试")
                }
            } else {
                canUpload = true
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(this@EvaluatePublishActivity, it.msg)
            }
        }

        publishViewModel.editedEvaluateInfo.observe(this, {
            initData(it)
        })

        // true ends the screen with RESULT_OK. false lets the user tap publish again.
        publishViewModel.sendSuccess.observe(this, {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                canUpload = true
                viewBinding.loadingView.loadingComplete()
            }
        })
        // Only designers observe the sync status. A null value hides the sync controls, a
        // non-empty designer list shows a single-row horizontal grid, and otherwise isShowSync ==
        // 1 shows the switch row.
        if (publishViewModel.isDesigner()) {
            publishViewModel.evaluateSyncStatus.observe(this, {
                if (it == null) {
                    viewBinding.syncButtonLayout.visibility = View.GONE
                    viewBinding.syncLine.visibility = View.GONE
                } else {
                    if (!it.syncDesignerList.isNullOrEmpty()) {
                        viewBinding.syncDesignerList.visibility = View.VISIBLE
                        viewBinding.syncLine.visibility = View.VISIBLE
                        syncAdapter = DesignerSyncAdapter(it.syncDesignerList)
                        viewBinding.rvDesignerList.layoutManager =
                            GridLayoutManager(this@EvaluatePublishActivity, 1, GridLayoutManager.HORIZONTAL, false)
                        viewBinding.rvDesignerList.adapter = syncAdapter
                    } else if (it.isShowSync == 1) {
                        viewBinding.syncButtonLayout.visibility = View.VISIBLE
                        viewBinding.syncLine.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * The result is inverted: true means invalid. The first rule that fails shows its toast and
     * stops. The rules run in this order: company proof, minimum length, the three common ratings,
     * then the designer price rating or the company effect rating.
     */
    private fun checkParams(): Boolean {
        when {
            publishViewModel.isDecorationCompany() && editEvaluateDesignerInfo.proof.isNullOrEmpty() -> {
                ToastUtil.showToastText(
                    applicationContext,
                    getString(R.string.please_upload_contract)
                )
                return true
            }
            // Length is counted in characters, so 49 characters is rejected and 50 passes.
            viewBinding.etEvaluate.text.length < MIN_SIZE -> {
                ToastUtil.showToastText(applicationContext, getString(R.string.evaluate_publish_hint_content, "$MIN_SIZE"))
                return true
            }
            viewBinding.rateDesignScore.rating == 0f || viewBinding.rateServiceScore.rating == 0f || viewBinding.rateCommunicationScore.rating == 0f -> {
                ToastUtil.showToastText(
                    applicationContext,
                    getString(R.string.please_select_rating)
                )
                return true
            }
            publishViewModel.isDesigner() && viewBinding.ratePriceScore.rating == 0f -> {
                ToastUtil.showToastText(
                    applicationContext,
                    getString(R.string.please_select_rating)
                )
                return true
            }
            publishViewModel.isDecorationCompany() && viewBinding.rateEffectScore.rating == 0f -> {
                ToastUtil.showToastText(
                    applicationContext,
                    getString(R.string.please_select_rating)
                )
                return true
            }
        }
        return false
    }

    /**
     * platformIndex becomes the picker's maximum count. selectedCount comes from the proof for
     * request 89 and from images otherwise. isMultiSelect is true only when the maximum is 1,
     * which is the proof picker. Exceptions from building the request or navigating are printed
     * and swallowed.
     */
    private fun choosePhoto(requestCode: Int, platformIndex: Int) {
        try {
            ChoosePhotoEntryParams(
                maxCount = platformIndex,
                title = "下一步"
            ).run {
                selectedCount =
                    if (requestCode == 89) editEvaluateDesignerInfo.proof.size else editEvaluateDesignerInfo.images.size
                isCameraEnabled = false
                isMultiSelect = platformIndex == 1
                isOriginalEnabled = true
                RouteNavigator.toChoosePhoto(
                    EvaluatePublishActivity::class.java.simpleName,
                    this,
                    this@EvaluatePublishActivity,
                    null,
                    requestCode
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the publish button's enabled state and its text colour together, so the colour shows
     * whether publishing is allowed.
     */
    private fun enabledPublish(enabled: Boolean) {
        if (enabled) {
            viewBinding.viewHead.rightButton.run {
                isEnabled = true
                setTextColor(this@EvaluatePublishActivity.resources.getColor(R.color.all_cont_color))
            }
        } else {
            viewBinding.viewHead.rightButton.run {
                isEnabled = false
                setTextColor(this@EvaluatePublishActivity.resources.getColor(R.color.hint_color))
            }
        }
    }

    /**
     * Gives the current choice for preselection in the house-status picker. A house_type of "0" or
     * empty maps to the first option in the tvStyle list, and anything else goes through
     * getHouseInfo.
     */
    private fun getHouseStatus(): String? {
        val type = editEvaluateDesignerInfo.house_type
        return if (TextUtils.equals(type, "0") || type.isNullOrEmpty()) {
            "毛坯"
        } else {
            EditEvaluateDesignerInfo.getHouseInfo(type)
        }
    }

    /**
     * Only the first occurrence of each keyword is recorded. The two lists are parallel, holding
     * the start index and the exclusive end index. Example: for "2020年5月" with keywords 年 and 月,
     * the starts are [4, 6] and the ends are [5, 7]. A keyword that is not found adds nothing.
     */
    private fun getStrIndexList(
        str: String,
        vararg arr: String
    ): Pair<ArrayList<Int>, ArrayList<Int>> {
        val startIndexList = ArrayList<Int>()
        val endIndexList = ArrayList<Int>()
        arr.forEach {
            val index = str.indexOf(it)
            if (index >= 0) {
                startIndexList.add(index)
                endIndexList.add(index + it.length)
            }
        }
        return Pair(startIndexList, endIndexList)
    }

    private fun initClickListener() {
        // textChanges also emits the current text when subscribing, so the counter is filled at
        // once.
        viewBinding.etEvaluate.textChanges().subscribe {
            if (!it.isNullOrEmpty()) {
                enabledPublish(true)
            }
            // Truncating calls setText, which emits again with exactly MAX_SIZE characters and
            // lands in the else branch. Example: pasting 520 characters leaves 500, puts the
            // cursor at the end and shows 500/500.
            if (it.length > MAX_SIZE) {
                ToastUtil.showToastText(applicationContext, "最多填写500字")
                viewBinding.etEvaluate.setText(it.subSequence(0, MAX_SIZE))
                viewBinding.etEvaluate.setSelection(MAX_SIZE)
                viewBinding.tvCount.text = "$MAX_SIZE" + "/" + MAX_SIZE
            } else {
                viewBinding.tvCount.text = it.length.toString() + "/" + MAX_SIZE
            }
        }

        // Companies get a DecimalInputFilter(6), which is set again on every non-empty change. A
        // value that parses to 0, such as "00", clears the field. A decimal such as "1.5" makes
        // toInt throw, and the empty catch swallows that, so the edit neither clears the field nor
        // enables publishing.
        viewBinding.tvHouseBudget.textChanges().subscribe {
            if (it.isNullOrEmpty()) return@subscribe
            if (publishViewModel.isDecorationCompany()) {
                viewBinding.tvHouseBudget.filters = arrayOf(DecimalInputFilter(6))
            }
            try {
                if (it.toString().toInt() == 0) {
                    viewBinding.tvHouseBudget.setText("")
                } else {
                    enabledPublish(true)
                }
            } catch (e: Exception) {
            }
        }
        viewBinding.ivContract.setOnClickListener(onProofPhotoClickListener)
        viewBinding.ivDelete.setOnClickListener(onProofDeleteClickListener)

        viewBinding.rateCommunicationScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        viewBinding.rateDesignScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        viewBinding.ratePriceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        viewBinding.rateServiceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        viewBinding.rateEffectScore.setOnRatingBarChangeListener(ratingBarChangeListener)

        viewBinding.tvTime.setOnClickListener {
            // With no date, or the DEFAULT_DATE placeholder, the picker opens on today. Otherwise
            // it opens on the first day of the stored month, so "2021-03" becomes "2021-03-01".
            // Selectable years run from 100 years ago up to the current year, and the latest
            // selectable date is today.
            val defaultDate = if (editEvaluateDesignerInfo.decoration_date.isNullOrEmpty() || TextUtils.equals(
                    editEvaluateDesignerInfo.decoration_date,
                    DEFAULT_DATE
                )
            ) {
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            } else {
                val dateTemp = editEvaluateDesignerInfo.decoration_date.split("-")
                "${dateTemp[0]}-${dateTemp[1]}-01"
            }
            val sdfMax = SimpleDateFormat("yyyy-MM-dd")
            ChooseDateFragment
                .getInstance(
                    defaultDate,
                    Calendar.getInstance().get(Calendar.YEAR) - 100,
                    Calendar.getInstance().get(Calendar.YEAR),
                    null,
                    sdfMax.format(Date()),
                    true
                )
                .show(supportFragmentManager, ChooseDateFragment::class.java.simpleName)
        }

        viewBinding.viewHead.rightButton.setOnClickListener {
            // The checks run in order: canUpload first, then validation, and only then is the
            // loading view shown.
            if (!canUpload) return@setOnClickListener
            if (checkParams()) return@setOnClickListener
            viewBinding.loadingView.showLoading()
            // The proof is uploaded first only when one exists and is still local. A proof that
            // was already uploaded, or no proof at all, goes straight to the image step.
            if (editEvaluateDesignerInfo.proof.isNullOrEmpty() || !editEvaluateDesignerInfo.proof[0].isLocal) {
                upload()
            } else {
                isUploadProof = true
                uploadImageViewModel.uploadPicsNew(PhotoInfo(), editEvaluateDesignerInfo.proof)
            }
            // Set after the upload call is started. The failure paths in bindViewModel and the
            // sendSuccess false path set it back to true.
            canUpload = false
        }
        viewBinding.tvStyle.setOnClickListener {
            val array = arrayOf("毛坯", "精装", "老房")
            val dataList = arrayListOf<List<String>>().apply {
                add(array.toList())
            }
            // The key "house_status" is the one chooseNum matches to store the selection.
            val chooseNumFragment = ChooseNumFragment.getInstance("house_status", getHouseStatus())
            chooseNumFragment.setDataList(listOf("empty_keywords"), dataList)
            chooseNumFragment.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
        }
        viewBinding.tvContractDemo.setOnClickListener {
            // Builds a single-image browse list with the example picture for the current role: the
            // company example for decoration companies and the contract example for everyone else.
            val imageList: MutableList<PicEntity> = mutableListOf<PicEntity>().apply {
                val picEntity = PicEntity()
                picEntity.pic_url =
                    if (publishViewModel.isDecorationCompany()) AppConstants.companyExampleImageUrl else AppConstants.contractExampleImageUrl
                add(
                    picEntity
                )
            }
            HHZImageBrowseActivity.launch(
                this,
                null,
                null,
                imageList.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) },
                0
            )
        }
    }

    /**
     * A null value is ignored. Every picture loaded here is marked non-local, so publishing does
     * not upload it again. The proof preview uses the thumbnail when there is one and falls back
     * to pic_url, and a proof without pic_url shows the add placeholder.
     */
    private fun initData(editEvaluate: EditEvaluateDesignerInfo?) {
        if (editEvaluate == null) return
        editEvaluateDesignerInfo = editEvaluate
        initItemEditDate()
        if (editEvaluateDesignerInfo.proof.isNullOrEmpty() || editEvaluateDesignerInfo.proof[0].pic_url.isNullOrEmpty()) {
            viewBinding.ivDelete.visibility = View.GONE
            BaseHhzImageLoader.loadResourceImage(viewBinding.ivContract, R.mipmap.add_pic_evaluate)
        } else {
            val proofPic = editEvaluateDesignerInfo.proof[0]
            val url = if (proofPic.thumb_pic_url.isNullOrEmpty()) proofPic.pic_url else proofPic.thumb_pic_url
            proofPic.isLocal = false
            viewBinding.ivDelete.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(viewBinding.ivContract, url)
        }
        viewBinding.etEvaluate.setText(editEvaluateDesignerInfo.content)
        if (!editEvaluateDesignerInfo.images.isNullOrEmpty()) {
            for (it in editEvaluateDesignerInfo.images) {
                it.isLocal = false
            }
            // addPhotoAdapter is accessed with ?. , so this only shows the photos if initViews has
            // already created the adapter.
            addPhotoAdapter?.setPhotoList(editEvaluateDesignerInfo.images)
        }
        viewBinding.rateServiceScore.rating = editEvaluateDesignerInfo.service_score
        viewBinding.ratePriceScore.rating = editEvaluateDesignerInfo.price_score
        viewBinding.rateDesignScore.rating = editEvaluateDesignerInfo.designer_score
        viewBinding.rateCommunicationScore.rating = editEvaluateDesignerInfo.communication_score
        viewBinding.rateEffectScore.rating = editEvaluateDesignerInfo.construction_score
    }

    /**
     * decoration_date is split on "-", with the year first and the month second. A house_type of
     * "0" is shown as unset here, while getHouseStatus maps the same value to the first option for
     * preselection.
     */
    private fun initItemEditDate() {
        if (editEvaluateDesignerInfo.decoration_date.isNullOrEmpty() || editEvaluateDesignerInfo.decoration_date == DEFAULT_DATE) {
            viewBinding.tvTime.isSelected = false
            viewBinding.tvTime.text = "请选择"
        } else {
            viewBinding.tvTime.isSelected = true
            val years = editEvaluateDesignerInfo.decoration_date.split("-")
            viewBinding.tvTime.text = getString(R.string.evaluate_info_time_detail, years[0], years[1])
        }
        if (editEvaluateDesignerInfo.house_type.isNullOrEmpty() || editEvaluateDesignerInfo.house_type == "0") {
            viewBinding.tvStyle.isSelected = false
            viewBinding.tvStyle.text = "请选择"
        } else {
            viewBinding.tvStyle.isSelected = true
            val house_type = EditEvaluateDesignerInfo.getHouseInfo(editEvaluateDesignerInfo.house_type)
            viewBinding.tvStyle.text = house_type
        }
        viewBinding.tvHouseBudget.setText(editEvaluateDesignerInfo.getPrice(publishViewModel.isDecorationCompany()))
    }

    private fun initNormalData() {
        // The sync status is always requested, but only designers observe it. An edit loads the
        // saved evaluation asynchronously, and its observer calls initData. A new evaluation
        // starts from an empty model.
        publishViewModel.loadEvaluateSyncStatus()
        if (publishViewModel.isEdited) {
            publishViewModel.loadEditedEvaluateInfo()
        } else {
            initData(EditEvaluateDesignerInfo())
        }
    }

    /**
     * Edit mode is decided only by a non-empty evaluate id. orderId is always passed as an empty
     * string.
     */
    private fun initParams() {
        val evaluateId = intent.getStringExtra(PARAM_EVALUATE_ID)
        val designerId = intent.getStringExtra(PARAM_DESIGNER_ID)
        val isEdit = !evaluateId.isNullOrEmpty()
        val evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as EvaluateType?
        val userType = intent.getStringExtra(PARAM_USER_TYPE)
        val orderId = ""
        publishViewModel.setPublishParams(evaluateId, designerId, isEdit, evaluateType, userType, orderId)
    }

    /**
     * isSelected follows whether the text is non-empty. When keywords are given and found, each
     * one is coloured with all_cont_color. Otherwise the plain text is shown, or the placeholder
     * prompt when the text is empty.
     */
    private fun initTextStatus(textView: TextView, text: String, vararg keywords: String) {
        val empty = text.isNullOrEmpty()
        textView.isSelected = !empty
        if (empty || keywords.isEmpty()) {
            textView.text = if (!empty) {
                text
            } else {
                "请选择"
            }
        } else {
            val list = getStrIndexList(text, *keywords)
            if (list.first.size > 0 && list.second.size > 0) {
                val builder = SpannableStringBuilder()
                builder.append(text)
                for (i in list.first.indices) {
                    val colorSpan =
                        ForegroundColorSpan(
                            resources.getColor(R.color.all_cont_color)
                        )
                    val start = list.first[i]
                    val end = list.second[i]
                    builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textView.text = builder
            } else {
                textView.text = text
            }
        }
    }

    private fun initViews() {
        viewBinding.viewHead.mainTitleText.text = "编辑评价"
        viewBinding.viewHead.rightButton.visibility = View.VISIBLE
        viewBinding.viewHead.rightButton.text = "发布"
        // Publishing starts enabled only when editing. After that, any user change enables it.
        enabledPublish(publishViewModel.isEdited)

        // Companies enter the budget as a decimal, limited to digits and a dot.
        if (publishViewModel.isDecorationCompany()) {
            viewBinding.tvHouseBudget.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            viewBinding.tvHouseBudget.keyListener = DigitsKeyListener.getInstance("0123456789.")
        }
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvAddPhoto.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets a 20dp left margin. Every item gets a 10dp right margin,
                // except the last, which gets 20dp. With three items the gaps read 20, 10, 10, 20.
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = DisplayUtils.dipToPxSystem(20f)
                }
                outRect.right = DisplayUtils.dipToPxSystem(10f)
                if (itemPosition == parent.adapter!!.itemCount - 1) {
                    outRect.right = DisplayUtils.dipToPxSystem(20f)
                }
            }
        })

        viewBinding.rvAddPhoto.layoutManager = layoutManager
        addPhotoAdapter =
            AddPhotoAdapter(
                applicationContext,
                null,
                9,
                onPhotoClickListener,
                onDeletePhotoClickListener,
                onAddPhotoClickListener
            )
        viewBinding.rvAddPhoto.adapter = addPhotoAdapter
        addPhotoAdapter?.setPlaceholderResId(R.mipmap.add_pic_evaluate)
        setItemNormalValueToView()
    }

    /**
     * Sets the role-specific labels, hints and visible rows. A user who is neither a decoration
     * company nor a designer keeps the layout defaults.
     */
    private fun setItemNormalValueToView() {
        if (publishViewModel.isDecorationCompany()) {
            viewBinding.priceHint.visibility = View.VISIBLE
            viewBinding.contractFlag.visibility = View.VISIBLE
            viewBinding.tvBudgetTitle.text = "装修费用"
            viewBinding.tvHouseBudgetSuffix.text = " 万元"
            viewBinding.rlEffect.visibility = View.VISIBLE
            viewBinding.rlPrice.visibility = View.GONE
            viewBinding.etEvaluate.hint = getString(R.string.evaluate_remark_company_hint)
            viewBinding.tvContractDesc.text = getString(R.string.upload_contract_company_hint)
        } else if (publishViewModel.isDesigner()) {
            viewBinding.tvBudgetTitle.text = "设计费"
            viewBinding.tvHouseBudgetSuffix.text = " 元/㎡"
            viewBinding.etEvaluate.setHint(R.string.evaluate_remark_hint)
            viewBinding.rlEffect.visibility = View.GONE
            viewBinding.etEvaluate.hint = getString(R.string.evaluate_remark_hint)
            viewBinding.tvContractDesc.text = getString(R.string.upload_contract_hint)
        }
    }

    /**
     * Only the first returned path is used. The proof list is replaced by a new one-element list
     * holding a local entry, so the next publish uploads it before the images.
     */
    private fun setProof(list: List<String>) {
        picDataChanged = true
        enabledPublish(true)
        val imagePath = list[0]
        val picEntity = PicEntity()

        val picFileInfo = UploadPicInfo().apply {
            filePath = imagePath
            corpPath = imagePath
        }
        picEntity.picFileInfo = picFileInfo
        picEntity.isLocal = true

        editEvaluateDesignerInfo.proof = arrayListOf()
        editEvaluateDesignerInfo.proof.add(picEntity)
        BaseHhzImageLoader.loadResizedFile(
            viewBinding.ivContract,
            picEntity.picFileInfo.filePath,
            70, 70
        )
        viewBinding.ivDelete.visibility = View.VISIBLE
    }

    /**
     * A proof result always goes to proof[0]. An image result is matched to every still-local
     * image with the same filePath, and entries that were already uploaded are skipped.
     */
    private fun setUploadUrlToLocalList(imgInfo: UploadImgInfo) {
        if (isUploadProof) {
            editEvaluateDesignerInfo.proof.get(0)?.apply {
                isLocal = false
                pic_id = imgInfo.crop_pic_id
                pic_org_id = imgInfo.ori_pic_id
                pic_url = imgInfo.crop_o_nphone_url
                thumb_pic_url = imgInfo.crop_sq_thumb_url
            }
        } else {
            editEvaluateDesignerInfo.images.forEach {
                if (it != null && it.isLocal && it.picFileInfo.filePath.equals(imgInfo.filePath)) {
                    it.apply {
                        isLocal = false
                        pic_id = imgInfo.crop_pic_id
                        pic_org_id = imgInfo.ori_pic_id
                        pic_url = imgInfo.crop_o_nphone_url
                        thumb_pic_url = imgInfo.crop_sq_thumb_url
                    }
                }
            }
        }
    }

    /**
     * Collects the images that are still local. If there are none, it moves on to uploadEditData.
     * isUploadProof is cleared before the upload so the observer applies the results to images.
     */
    private fun upload() {
        val photosList: MutableList<PicEntity> = mutableListOf()
        editEvaluateDesignerInfo.images.forEach {
            if (it.isLocal) {
                photosList.add(it)
            }
        }
        viewBinding.loadingView.showLoading()
        if (photosList.isNotEmpty()) {
            isUploadProof = false
            uploadImageViewModel.uploadPicsNew(PhotoInfo(), ArrayList(photosList))
        } else {
            uploadEditData()
        }
    }

    /**
     * Writes the budget and text into the model, then gathers PicIds. The proof is added only if
     * its pic_id is non-empty, and every image is added. A null images list is replaced with an
     * empty one before the loop.
     */
    private fun uploadEditData() {
        editEvaluateDesignerInfo.setPrice(
            viewBinding.tvHouseBudget.text.toString(),
            publishViewModel.isDecorationCompany()
        )

        editEvaluateDesignerInfo.content = viewBinding.etEvaluate.text.toString()

        val evaluatePhotos: MutableList<PicId> = mutableListOf()
        val proofPhotos: MutableList<PicId> = mutableListOf()
        if (!editEvaluateDesignerInfo.proof.isNullOrEmpty() && !editEvaluateDesignerInfo.proof[0].pic_id.isNullOrEmpty()) {
            proofPhotos.add(PicId(editEvaluateDesignerInfo.proof[0].pic_id))
        }
        if (editEvaluateDesignerInfo.images == null) {
            editEvaluateDesignerInfo.images = arrayListOf()
        }
        editEvaluateDesignerInfo.images.forEach {
            evaluatePhotos.add(PicId(it.pic_id))
        }

        if (viewBinding.syncButtonLayout.visibility == View.VISIBLE) {
            viewBinding.switchSync.isChecked
        }
        syncAdapter?.selectedUid
    }

    /**
     * Publishing is enabled even when the date is empty. Only the year and month are kept, so
     * "2021-03-15" is stored as "2021-03". A malformed date throws, and the exception is printed.
     */
    override fun chooseDate(date: String?) {
        enabledPublish(true)
        if (date.isNullOrEmpty()) return
        try {
            val years = date.split("-")
            viewBinding.tvTime.isSelected = true

            editEvaluateDesignerInfo.decoration_date = "${years[0]}-${years[1]}"
            initTextStatus(
                viewBinding.tvTime,
                getString(R.string.evaluate_info_time_detail, years[0], years[1]),
                *houseTimeKeywords
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the "house_status" key is handled. value is assumed non-null and is shown as it was
     * picked.
     */
    override fun chooseNum(key: String?, value: String?) {
        enabledPublish(true)
        if (TextUtils.equals(key, "house_status")) {
            editEvaluateDesignerInfo.house_type = EditEvaluateDesignerInfo.getHouseType(value)
            initTextStatus(viewBinding.tvStyle, value!!)
        }
    }

    /**
     * A missing or empty "result_data_photolist" is ignored. Request 88 appends to the photo list,
     * and request 89 replaces the proof.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 88: evaluate photos
            requestCode == 88 && resultCode == Activity.RESULT_OK -> {
                val list = data?.getStringArrayListExtra("result_data_photolist")
                if (list != null && list.size > 0) {
                    addPhoto(list)
                }
            }
            // 89: contract proof photo
            requestCode == 89 && resultCode == Activity.RESULT_OK -> {
                val list = data?.getStringArrayListExtra("result_data_photolist")
                if (list != null && list.size > 0) {
                    setProof(list)
                }
            }
        }
    }

    /**
     * The order matters. initParams configures the view model before any role or edit check.
     * initViews creates addPhotoAdapter before data can arrive. The observers are registered
     * before initNormalData starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initParams()
        initViews()
        initClickListener()
        bindViewModel()
        initNormalData()
    }
}
