/*
 * Runs the screen where a user writes or edits a review of a designer or a decoration company: a
 * decoration date, house type, service scope, fee, one proof photo, up to nine photos, star
 * ratings and text. onCreate reads the intent extras, builds the views and wires the view-model
 * streams. It then fills the form either from a fetched review (edit mode) or from an empty
 * EditEvaluateDesignerInfo. Publishing validates the form, uploads a local proof picture if there
 * is one, then uploads local review photos, and sends the review once no local picture remains;
 * each successful upload round calls uploadPic again. All form state lives in
 * editEvaluateDesignerInfo, and canUpload blocks a second publish while one is in flight.
 */
package com.lorroro.m.ui.decoration.common.evaluate.ui

import com.lorroro.m.utils.ToastUtil
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.annimon.stream.Stream
import com.entity.EditEvaluateDesignerInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.PicId
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.utils.EditTextUtils
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.widget.StarView
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluatePublishBinding
import com.lorroro.m.im.ui.decorationInfo.AddPhotoAdapter
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.decoration.common.evaluate.model.DecorationAnalysisSource
import com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerViewModel
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.viewModel.UploadPicViewModel
import com.lorroro.m.utils.ApiSubscriber
import com.lorroro.m.utils.CommonUtils
import com.lorroro.m.utils.DisposableUtils
import com.lorroro.piclooker.imageloader.ImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Reachable through this router path; callers supply the extras read in initParams.
 */
@Route(path = "/evaluate/edit")
class EvaluatePublishActivity : BaseLifyCycleActivity(), ChooseDateFragment.DateChooseListener, ChooseNumFragment.NumChooseListener {
    companion object {
        /**
         * Intent extra keys; initParams reads the designer id, evaluation id and review type from
         * them.
         */
        const val PARAM_DESIGNER_ID = "designer_id"
        const val PARAM_EVALUATE_ID = "evaluate_id"
        /**
         * Request codes for the photo chooser; onActivityResult uses them to tell adding review
         * photos (88) apart from picking the single proof photo (89).
         */
        const val REQUEST_ADD_PHOTO = 88
        /**
         * Tags given to ChooseNumFragment so that chooseNum can tell which picker answered.
         */
        const val TAG_HOUSE_STATUS = "house_status"
        const val TAG_HOUSE_RANGE = "house_range"
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        const val PARAM_IS_COMPANY = "isCompany"

        const val UPLOAD_PROOF = 89
        /**
         * 默认的日期
         */
        const val DEFAULT_DATE = "0000-00"

        /**
         * Limits on the review text. The text observer cuts input longer than MAX_SIZE, and
         * publishing is refused below MIN_SIZE.
         */
        const val MAX_SIZE = 500
        const val MIN_SIZE = 50
    }

    /**
     * A non-empty evaluation_id switches the screen to edit mode (see initParams) and is passed to
     * both publish calls.
     */
    private var evaluation_id: String? = null
    /**
     * Passed through unchanged to both publish calls.
     */
    private var designer_id: String? = null


    /**
     * Created in initViews, which must run before initData because initData calls setData on it
     * with !!.
     */
    private var addPhotoAdapter: AddPhotoAdapter? = null

    /**
     * Both view models are null until bindViewModel creates them on one shared error subject.
     */
    private var evaluateDesignerViewModel: EvaluateDesignerViewModel? = null
    private var uploadPicViewModel: UploadPicViewModel? = null

    /**
     * Read from the intent. Equality with DECORATION_COMPANY picks the labels, required ratings,
     * fee input rules and publish call. A missing extra leaves it null, so the non-company
     * branches apply and the designer-only price check is skipped.
     */
    private var evaluateType: DecorationAnalysisSource? = null

    /**
     * 是否是编辑(或再次点评，即修改)
     */
    private var hasEdited = false
    /**
     * 图片数据是否有变化
     */
    private var picDataChanged = false
    /**
     * 编辑前数据的副本
     */
    private var oriInfo: EditEvaluateDesignerInfo? = null

    /**
     * 装修时间中高亮的关键字
     */
    private val houseTimeKeywords = arrayOf("年", "月")

    /**
     * 正在编辑的评价数据
     */
    private var editEvaluateDesignerInfo = EditEvaluateDesignerInfo()

    /**
     * Inflating also sets the layout as the content view, so the first access in onCreate attaches
     * it; listeners read binding only when they fire, which is later.
     */
    val binding: ActivityEvaluatePublishBinding by lazy { ActivityEvaluatePublishBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * One listener shared by all five StarViews. A change made by the user enables publish. A
     * positive rating is copied into the score field that matches the view id. Example: the user
     * sets the price stars to 4, so price_score becomes 4.
     */
    private val ratingBarChangeListener = StarView.OnRatingChangeListener { ratingBar, rating, fromUser ->
        if (fromUser) {
            enabledPublish(true)
        }
        // Ratings of 0 or below return early, so the stored score keeps its previous value;
        // publish validation reads the StarViews, not these fields.
        if (rating <= 0) {
            return@OnRatingChangeListener
        }
        when (ratingBar.id) {
            binding.rateCommunicationScore.id -> editEvaluateDesignerInfo.communication_score = rating
            binding.rateDesignScore.id -> editEvaluateDesignerInfo.designer_score = rating
            binding.rateEffectScore.id -> editEvaluateDesignerInfo.construction_score = rating
            binding.ratePriceScore.id -> editEvaluateDesignerInfo.price_score = rating
            binding.rateServiceScore.id -> editEvaluateDesignerInfo.service_score = rating
            else -> {
            }
        }
    }
    /**
     * 是否可以上传eidt info
     */
    private var canUpload = true

    /**
     * Order matters. initParams sets hasEdited and evaluateType, which initViews uses. initViews
     * creates addPhotoAdapter, which initData needs. bindViewModel creates the view model that the
     * edit branch calls with !!.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initParams()
        initViews()
        bindViewModel()
        // Edit mode fetches the existing review and says whether it is a company review. A new
        // review starts from an empty model, so every field shows its placeholder.
        if (hasEdited) {
            evaluateDesignerViewModel!!.getEvaluateDetail(evaluation_id, evaluateType == DecorationAnalysisSource.DECORATION_COMPANY)
        } else {
            initData(EditEvaluateDesignerInfo())
        }
    }

    /**
     * Creates the view models on one lifecycle-bound error subject and subscribes to their result
     * and error streams. Replies are observed on the main thread, so every UI update driven by the
     * network happens in these handlers.
     */
    private fun bindViewModel() {
        val disposableViewModel = DisposableUtils.createErrorSubject(bindToLifecycle(), this)
        evaluateDesignerViewModel = EvaluateDesignerViewModel(disposableViewModel)
        uploadPicViewModel = UploadPicViewModel(disposableViewModel)

        // The detail reply fills the form; a reply without data leaves the form as initViews built
        // it.
        evaluateDesignerViewModel?.evaluateDetailObs
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle<ApiModel<EditEvaluateDesignerInfo>>())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(ApiSubscriber(Consumer<ApiModel<EditEvaluateDesignerInfo>> { model ->
                    if (model?.data != null) {
                        initData(model.data)
                    }
                }, ApiSubscriber.wrapError(Consumer<Throwable> { e -> evaluateDesignerViewModel?.handleError(e, evaluateDesignerViewModel?.loadDetailExceptionObs) })))

        // Every publish reply sets canUpload to false; only a code of 1 sets RESULT_OK and closes
        // the screen.
        evaluateDesignerViewModel?.publishEvaluateObs
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle<ApiModel<String>>())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(ApiSubscriber(Consumer<ApiModel<String>> { model ->
                    canUpload = false
                    if (model != null && model.code == 1) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }, ApiSubscriber.wrapError(Consumer<Throwable> { e -> evaluateDesignerViewModel?.handleError(e, evaluateDesignerViewModel?.publishExceptionObs) })))

        // A failure while publishing or while loading the detail makes publishing possible again
        // and hides the loading view.
        Observable.merge(evaluateDesignerViewModel!!.publishExceptionObs, evaluateDesignerViewModel!!.loadDetailExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe {
                    canUpload = true
                    binding.loadingView.hideLoading()
                }

        // The upload reply is a Pair: a list of (response, entity) pairs plus the PhotoInfo. Each
        // success writes the server ids and URLs back into its PicEntity and clears isLocal, so
        // the next uploadPic pass skips that picture.
        uploadPicViewModel?.uploadPicObs
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(ApiSubscriber(Consumer<Pair<ArrayList<Pair<ApiModel<UploadImgInfo>, PicEntity>>, PhotoInfo>> { uploadDatas ->
                    /**
                     * 是否全部上传成功
                     */
                    var allSuccess = true
                    for (i in uploadDatas.first.indices) {
                        val pair = uploadDatas.first[i]
                        if (pair != null && pair.first != null && pair.first!!.code == 1) {
                            pair.second.pic_id = pair.first!!.data.crop_pic_id
                            pair.second.pic_org_id = pair.first!!.data.ori_pic_id
                            pair.second.pic_url = pair.first!!.data.crop_o_nphone_url
                            pair.second.thumb_pic_url = pair.first!!.data.crop_sq_thumb_url
                            // isUploadProof tells whether this round uploaded the proof. The proof
                            // list holds one picture, so index 0 is the one just uploaded.
                            if (isUploadProof) {
                                editEvaluateDesignerInfo.proof[0].isLocal = false
                            } else {
                                // The uploaded entities were collected from images by uploadPic,
                                // so indexOf locates each one in that list.
                                editEvaluateDesignerInfo.images[editEvaluateDesignerInfo.images.indexOf(pair.second)].isLocal = false
                            }
                            continue
                        } else {
                            binding.loadingView.hideLoading()

                            // allSuccess lets only the first failure hide loading, show a toast
                            // and reset canUpload; later pairs are still processed. Example: if
                            // pictures 2 and 4 fail, the toast names picture 2 (index 1 plus 1).
                            if (allSuccess) {
                                if (pair != null) {
                                    if (isUploadProof) {
                                        ToastUtil.show(this@EvaluatePublishActivity, "图片上传失败~")
                                    } else {
                                        ToastUtil.show(this@EvaluatePublishActivity, "第" + (editEvaluateDesignerInfo.images.indexOf(pair.second) + 1) + "张图片上传失败~")
                                    }
                                } else {
                                    // A null pair gets a generic failure message because there is
                                    // no entity to locate.
                                    ToastUtil.show(this@EvaluatePublishActivity, "图片上传时遇到外星人,请重试~~")
                                }
                                canUpload = true
                                allSuccess = false
                            }
                        }


                    }
                    // Any failure stops here. Otherwise uploadPic runs again: after a proof round
                    // it uploads the review photos; after a photo round it finds none left and
                    // publishes.
                    if (!allSuccess) {
                        return@Consumer
                    }
                    uploadPic()
                }, ApiSubscriber.wrapError(Consumer<Throwable> { e -> uploadPicViewModel?.handleError(e, uploadPicViewModel?.uploadPicExceptionObs) })))

        // Upload errors reset canUpload and hide loading, so the user can tap publish again.
        uploadPicViewModel?.uploadPicExceptionObs
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe {
                    canUpload = true
                    binding.loadingView.hideLoading()
                }
    }

    /**
     * Opens the photo chooser with photoCount as the limit and the current number of review photos
     * as the count already selected; a count of 1 turns on single choice, which the proof picker
     * uses. The result comes back in onActivityResult under requestCode.
     */
    private fun choosePhoto(requestCode: Int, photoCount: Int) {
        val entryParams = ChoosePhotoActivity.EntryParams(photoCount, "下一步")
                .setAlreadySelectCount(editEvaluateDesignerInfo.images.size)
                .setNeedOld(false)
                .setSingleChoose(photoCount == 1)
                .setNeedNoteChild(false)
        RouterHelper.toChoosePhoto(EvaluatePublishActivity::class.java.simpleName, entryParams, this, null, requestCode)
    }

    /**
     * Switches both the enabled state and the text color of the header's right action. It is
     * called with hasEdited at start and with true on user edits.
     */
    private fun enabledPublish(isEnable: Boolean) {
        if (isEnable) {
            binding.viewHead.vhTvRight.isEnabled = true
            binding.viewHead.vhTvRight.setTextColor(resources.getColor(R.color.theme_red))
        } else {
            binding.viewHead.vhTvRight.isEnabled = false
            binding.viewHead.vhTvRight.setTextColor(resources.getColor(R.color.c_f4f4f4))
        }
    }

    /**
     * Label preselected in the house-type picker: an empty or 0 house_type maps to the first
     * option listed in initViews, and any other code is looked up by getHouseInfo.
     */
    private fun getHouseStatus(): String {
        val houseType = editEvaluateDesignerInfo.house_type
        return if (TextUtils.equals(houseType, "0") || TextUtils.isEmpty(houseType)) {
            "毛坯房"
        } else EditEvaluateDesignerInfo.getHouseInfo(houseType)
    }

    /**
     * Label preselected in the scope picker, following the same rule: empty or 0 gives the first
     * option, otherwise getScopeInfo supplies it.
     */
    private fun getScopeStatus(): String {
        val serviceScope = editEvaluateDesignerInfo.service_scope
        return if (TextUtils.equals(serviceScope, "0") || TextUtils.isEmpty(serviceScope)) {
            "全包装修"
        } else EditEvaluateDesignerInfo.getScopeInfo(serviceScope)
    }

    /**
     * Returns parallel lists of start and end offsets for the first occurrence of each keyword.
     * Keywords not found are skipped, so both lists stay the same length. Example: in "ab年c月" with
     * keywords 年 and 月, the starts are 2 and 4 and the ends are 3 and 5.
     */
    private fun getStrIndexList(value: String, vararg keywords: String): Pair<ArrayList<Int>, ArrayList<Int>> {

        val indexList = ArrayList<Int>()
        val endlList = ArrayList<Int>()
        for (keyword in keywords) {
            val indexOf = value.indexOf(keyword)
            if (indexOf >= 0) {
                indexList.add(indexOf)
                endlList.add(indexOf + keyword.length)
            }
        }
        return Pair(indexList, endlList)
    }

    /**
     * Makes the passed model the live form state and keeps a clone in oriInfo, or an empty model
     * if cloning is not supported. It then pushes each field into its view. A null model returns
     * without touching anything.
     */
    private fun initData(model: EditEvaluateDesignerInfo?) {
        if (model == null) {
            return
        }

        editEvaluateDesignerInfo = model
        oriInfo = try {
            model.clone() as EditEvaluateDesignerInfo
        } catch (e: CloneNotSupportedException) {
            EditEvaluateDesignerInfo()
        }

        initDate()
        initHouseType()
        initHouseRange()
        binding.tvHouseBudget.setText(editEvaluateDesignerInfo.getPrice(evaluateType == DecorationAnalysisSource.DECORATION_COMPANY))
        val proofEntities = editEvaluateDesignerInfo.proof
        // With no proof, or a proof without pic_url, the add icon shows and delete stays hidden;
        // onProofPhotoClickListener uses ivDelete's visibility to choose between browsing and
        // picking.
        if (proofEntities == null || proofEntities.size == 0 || TextUtils.isEmpty(proofEntities[0].pic_url)) {
            binding.ivDelete.visibility = View.GONE
            ImageLoader.loadRes(binding.ivProof, R.mipmap.ic_add_photo)
        } else {
            val proofEntity = proofEntities[0]
            // The thumbnail URL is preferred, and pic_url is used when no thumbnail URL is set.
            val url =
                    if (TextUtils.isEmpty(proofEntity.thumb_pic_url)) proofEntity.pic_url else proofEntity.thumb_pic_url
            // Pictures that came from the server are marked non-local so publishing does not
            // upload them again; only pictures added in this session keep isLocal true.
            proofEntity.isLocal = false
            binding.ivDelete.visibility = View.VISIBLE
            ImageLoader.load(binding.ivProof, url)
        }

        binding.etEvaluate.setText(editEvaluateDesignerInfo.content)

        val picEntities = editEvaluateDesignerInfo.images
        if (picEntities != null && picEntities.size > 0) {
            // Same rule for review photos: loaded entries are non-local, so uploadPic sends only
            // their existing pic_id.
            for (entity in picEntities) {
                entity.isLocal = false
            }
            addPhotoAdapter!!.setData(editEvaluateDesignerInfo.images)
        }

        binding.rateServiceScore.rating = editEvaluateDesignerInfo.service_score
        binding.ratePriceScore.rating = editEvaluateDesignerInfo.price_score
        binding.rateDesignScore.rating = editEvaluateDesignerInfo.designer_score
        binding.rateCommunicationScore.rating = editEvaluateDesignerInfo.communication_score
        binding.rateEffectScore.rating = editEvaluateDesignerInfo.construction_score
    }

    /**
     * 装修时间
     */
    private fun initDate() {
        // Dates are stored as year and month joined by a dash. An empty value or DEFAULT_DATE
        // counts as unset and shows the placeholder unselected. Otherwise the first two
        // dash-separated parts fill R.string.choose_date.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date) || TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)) {
            binding.tvTime.isSelected = false
            binding.tvTime.text = "请选择"
        } else {
            binding.tvTime.isSelected = true
            val times = editEvaluateDesignerInfo.decoration_date.split("-").toTypedArray()
            binding.tvTime.text = getString(R.string.choose_date, times[0], times[1])
        }

    }

    /**
     * 包装范围
     */
    private fun initHouseRange() {

        // An empty or 0 scope means nothing was chosen; the selected state marks whether a real
        // value is shown.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.service_scope) || TextUtils.equals("0", editEvaluateDesignerInfo.service_scope)) {
            binding.tvRange.isSelected = false
            binding.tvRange.text = "请选择"
        } else {
            binding.tvRange.isSelected = true
            binding.tvRange.text = EditEvaluateDesignerInfo.getScopeInfo(editEvaluateDesignerInfo.service_scope)
        }
    }

    /**
     * 房屋状况
     */
    private fun initHouseType() {
        // An empty or 0 house type shows the placeholder unselected; any other code is shown
        // through getHouseInfo.
        if (TextUtils.isEmpty(editEvaluateDesignerInfo.house_type) || TextUtils.equals("0", editEvaluateDesignerInfo.house_type)) {
            binding.tvStyle.isSelected = false
            binding.tvStyle.text = "请选择"
        } else {
            binding.tvStyle.isSelected = true
            binding.tvStyle.text = EditEvaluateDesignerInfo.getHouseInfo(editEvaluateDesignerInfo.house_type)
        }
    }

    /**
     * 初始化点评参数
     */
    private fun initParams() {
        // The evaluation id alone decides edit mode: any non-empty id loads that review and is
        // sent back when publishing.
        evaluation_id = intent.getStringExtra(PARAM_EVALUATE_ID)
        designer_id = intent.getStringExtra(PARAM_DESIGNER_ID)
        hasEdited = !TextUtils.isEmpty(evaluation_id)
        // A nullable cast, so a missing extra gives null instead of failing.
        evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as DecorationAnalysisSource?
    }

    /**
     * Sets a picker field's text and selected state, coloring the first occurrence of each keyword
     * in the theme red. An empty value shows the placeholder unselected. When there are no
     * keywords, or none is found, the value shows as plain text.
     */
    private fun initTextStatus(textView: TextView, value: String, vararg keywords: String) {
        val hasData = !TextUtils.isEmpty(value)
        textView.isSelected = hasData
        if (!hasData || keywords == null || keywords.size <= 0) {
            textView.text = if (hasData) value else "请选择"
            return
        }
        val pair = getStrIndexList(value, *keywords)
        if (pair.first.size <= 0 || pair.second.size <= 0) {
            textView.text = value
            return
        }
        val ssb = SpannableStringBuilder()
        ssb.append(value)
        // Each span uses one start and end pair; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncolored.
        for (j in pair.first.indices) {
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.theme_red))
            ssb.setSpan(colorSpan, pair.first[j], pair.second[j], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = ssb
    }


    /**
     * Sets up the header, every click and text listener, the photo list and the labels for each
     * review type. It runs before any data loads, so listeners read editEvaluateDesignerInfo when
     * they fire rather than capturing it.
     */
    private fun initViews() {
        binding.viewHead.vhTvTitle.text = "编辑评价"
        binding.viewHead.vhTvRight.visibility = View.VISIBLE
        binding.viewHead.vhTvRight.text = "发布"
        // A new review starts with publish disabled until the user changes something; edit mode
        // starts with it enabled.
        enabledPublish(hasEdited)

        // The date picker opens on the stored year and month with the day set to 01, or on today's
        // date when nothing is set. Example: a stored Y-M opens as Y-M-01. It also receives the
        // current year minus 100, the current year and today's date.
        binding.tvTime.setOnClickListener {
            val oldDate: String =
                if (TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date)
                        || TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)) {
                    SimpleDateFormat("yyyy-MM-dd").format(Date())
                } else {
                    val times = editEvaluateDesignerInfo.decoration_date.split("-").toTypedArray()
                    times[0] + "-" + times[1] + "-" + "01"
                }

            val toDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            val chooseDateFragment =
                    ChooseDateFragment.newInstance(oldDate, Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.YEAR), null, toDate, true)
            chooseDateFragment.show(supportFragmentManager, ChooseDateFragment::class.java.simpleName)
        }
        // Checks run in order: a publish already pending, a missing proof for company reviews,
        // text shorter than MIN_SIZE, then required ratings. Design, service and communication are
        // always required, price only for designers and effect only for companies. The first
        // failing check shows a toast and returns.
        binding.viewHead.vhTvRight.setOnClickListener {
            if (!canUpload) {
                return@setOnClickListener
            }
            if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) {
                if (editEvaluateDesignerInfo.proof == null || editEvaluateDesignerInfo.proof.isEmpty()) {
                    ToastUtil.show(applicationContext, getString(R.string.tip_empty_decoration_fee))
                    return@setOnClickListener
                }
            }
            if (binding.etEvaluate.text.length < MIN_SIZE) {
                ToastUtil.show(applicationContext, "请至少输入50个字")
                return@setOnClickListener
            }

            if (binding.rateDesignScore.rating == 0f
                    || binding.rateServiceScore.rating == 0f
                    || binding.rateCommunicationScore.rating == 0f) {
                ToastUtil.show(applicationContext, getString(R.string.ratingbar_tip))
                return@setOnClickListener
            }
            if (evaluateType == DecorationAnalysisSource.DESIGNER && binding.ratePriceScore.rating == 0f) {
                ToastUtil.show(applicationContext, getString(R.string.ratingbar_tip))
                return@setOnClickListener
            }
            if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY && binding.rateEffectScore.rating == 0f) {
                ToastUtil.show(applicationContext, getString(R.string.ratingbar_tip))
                return@setOnClickListener
            }
            // A local proof picture is uploaded first, and its success handler in bindViewModel
            // calls uploadPic. Otherwise uploadPic starts directly, uploading local photos or
            // publishing.
            binding.loadingView.showLoading()
            if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size > 0 && editEvaluateDesignerInfo.proof[0].isLocal) {
                isUploadProof = true
                uploadPicViewModel!!.uploadPics(PhotoInfo(), editEvaluateDesignerInfo.proof)
            } else {
                uploadPic()
            }
            // Set after starting so further taps return early; the error handlers and a failed
            // upload set it back to true.
            canUpload = false

        }
        // House-type picker preselected from getHouseStatus; the choice comes back in chooseNum
        // with TAG_HOUSE_STATUS.
        binding.tvStyle.setOnClickListener {
            val chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus())
            val data = ArrayList<Any>()
            data.add(arrayOf("毛坯房", "精装房", "老房").toList())
            chooseNumFragment.setDataList(listOf("empty_keywords"), data)
            chooseNumFragment.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)

        }
        // Scope picker preselected from getScopeStatus; the choice comes back in chooseNum with
        // TAG_HOUSE_RANGE.
        binding.tvRange.setOnClickListener {
            val chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_RANGE, getScopeStatus())
            val data = ArrayList<Any>()
            data.add(arrayOf("全包装修", "半包装修", "软装服务").toList())
            chooseNumFragment.setDataList(listOf("empty_keywords"), data)
            chooseNumFragment.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
        }

        // Shows a single example contract image; company and designer reviews use different
        // example URLs from CommonUtils.
        binding.proofExample.setOnClickListener {
            val picEntities = ArrayList<PicEntity>()
            picEntities.add(PicEntity().also {
                it.pic_url = if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) CommonUtils.getCompanyContractExample() else CommonUtils.getDesignerContractExample()
            })
            BigImgFlipActivity.LaunchBigImgFlipActivity(it.context, picEntities, 0, false, "")
        }

        // Non-empty text enables publish. Above MAX_SIZE the text is cut to its first 500
        // characters and the cursor moves to the end; that setText emits again with 500
        // characters. Example: pasting up to 520 characters leaves 500 and shows 500/500.
        binding.etEvaluate.textChanges().subscribe {
            if (!TextUtils.isEmpty(it)) {
                enabledPublish(true)
            }
            if (it.length > MAX_SIZE) {
                ToastUtil.show(applicationContext, "最多填写500字")
                binding.etEvaluate.setText(it.subSequence(0, MAX_SIZE))
                binding.etEvaluate.setSelection(MAX_SIZE)
                binding.tvCount.text = "$MAX_SIZE/$MAX_SIZE"
            } else {
                binding.tvCount.text = "" + it.length + "/" + MAX_SIZE
            }

        }

        // Company fees accept only digits and a dot, and EditTextUtils.limitInput with 3 is
        // applied after every edit.
        if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) {
            binding.tvHouseBudget.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.tvHouseBudget.keyListener = DigitsKeyListener.getInstance("0123456789.")
            binding.tvHouseBudget.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                    EditTextUtils.limitInput(binding.tvHouseBudget, 3)
                }
            })
        } else {
            // Designer fees are parsed as integers. A value of 0 clears the field, any other
            // integer enables publish, and text that fails to parse is ignored. Example: typing 0
            // empties the field, and typing 120 enables publish.
            binding.tvHouseBudget.textChanges().subscribe(Consumer<CharSequence> { price ->
                if (TextUtils.isEmpty(price)) {
                    return@Consumer
                }
                try {
                    if (Integer.parseInt(price.toString()) == 0) {
                        binding.tvHouseBudget.setText("")
                    } else {
                        enabledPublish(true)
                    }
                } catch (e: Exception) {
                }
            })
        }

        binding.ivProof.setOnClickListener(onProofPhotoClickListener)
        binding.ivDelete.setOnClickListener(onProofDeleteClickListener)
        // ivDelete starts hidden; initData or setProof shows it once a proof exists, and its
        // visibility decides what tapping the proof does.
        binding.ivDelete.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Every photo gets a 10dp right gap. The first also gets a 20dp left inset, and the last
        // gets a 20dp right gap instead of 10dp.
        binding.rvAddPhoto.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                outRect.right = ScreenUtils.dip2px(applicationContext, 10f)
                if (pos == 0) {
                    outRect.left = ScreenUtils.dip2px(applicationContext, 20f)
                }
                if (pos == parent.adapter!!.getItemCount() - 1) {
                    outRect.right = ScreenUtils.dip2px(applicationContext, 20f)
                }
            }
        })
        binding.rvAddPhoto.setLayoutManager(linearLayoutManager)
        // The adapter gets 9, the same cap that onAddPhotoClickListener checks, and no initial
        // list; initData and addPhoto supply the list through setData.
        addPhotoAdapter = AddPhotoAdapter(applicationContext, null, 9, onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener)
        binding.rvAddPhoto.setAdapter(addPhotoAdapter)
        addPhotoAdapter?.setAddIcon(R.mipmap.ic_add_photo)
        // All five rating views share one listener, which routes by view id.
        binding.rateCommunicationScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateDesignScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.ratePriceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateServiceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateEffectScore.setOnRatingBarChangeListener(ratingBarChangeListener)

        // Company reviews show the contract flag, price hint and effect rating and hide the price
        // rating. Designer reviews hide the effect rating. The fee title, suffix, text hint and
        // contract description also change by type.
        if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) {
            binding.rlRange.visibility = View.VISIBLE
            binding.priceHint.visibility = View.VISIBLE
            binding.contractFlag.visibility = View.VISIBLE
            binding.rlRange.visibility = View.GONE
            binding.tvBudgetTitle.text = "装修费用"
            binding.tvHouseBudgetSuffix.text = " 万元"
            binding.etEvaluate.setHint(R.string.hint_full_decoration)
            binding.rlEffect.visibility = View.VISIBLE
            binding.rlPrice.visibility = View.GONE
            binding.etEvaluate.setHint(getString(R.string.hint_decoration_company))
            binding.tvContractDesc.text = getString(R.string.ratingtitle_full_decoration)
        } else {
            binding.rlRange.visibility = View.GONE
            binding.tvBudgetTitle.text = "设计费"
            binding.tvHouseBudgetSuffix.text = " 元/㎡"
            binding.etEvaluate.setHint(R.string.hint_company)
            binding.rlEffect.visibility = View.GONE
            binding.etEvaluate.setHint(getString(R.string.hint_company))
            binding.tvContractDesc.text = getString(R.string.ratingtitle)
        }
    }

    /**
     * Adapter items carry their position in the R.id.position tag; the image viewer opens the
     * current images list at that index.
     */
    var onPhotoClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val pos = view.getTag(R.id.position) as Int

            BigImgFlipActivity.LaunchBigImgFlipActivity(view.context, editEvaluateDesignerInfo.images, pos, false, "")
        }
    }

    /**
     * Removes the tagged index from the model's list and notifies the adapter.
     * notifyItemRangeChanged rebinds the following items so their position tags shift down.
     */
    var onDeletePhotoClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            picDataChanged = true
            val pos = v.getTag(R.id.position) as Int

            editEvaluateDesignerInfo.images.removeAt(pos)
            addPhotoAdapter?.notifyItemRemoved(pos)
            addPhotoAdapter?.notifyItemRangeChanged(pos, editEvaluateDesignerInfo.images.size)
        }
    }

    /**
     * Opens the chooser only while fewer than 9 photos exist; choosePhoto also reports the photos
     * already present.
     */
    var onAddPhotoClickListener = View.OnClickListener {
        if (editEvaluateDesignerInfo.images.size < 9) {
            choosePhoto(REQUEST_ADD_PHOTO, 9)
        } else {
            ToastUtil.show(this@EvaluatePublishActivity, "最多支持九张图片")
        }
    }

    /**
     * Set before each uploadPics call so the shared upload-result handler knows what it is writing
     * back: true for the proof round, false for the photo round in uploadPic.
     */
    private var isUploadProof = false
    /**
     * With a proof present (delete visible), a tap opens the proof in the viewer; otherwise it
     * opens the chooser for one picture.
     */
    private val onProofPhotoClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (binding.ivDelete.visibility == View.VISIBLE) {
                BigImgFlipActivity.LaunchBigImgFlipActivity(view.context, editEvaluateDesignerInfo.proof, 0, false, "")
            } else {
                choosePhoto(UPLOAD_PROOF, 1)
            }
        }
    }
    /**
     * Clears the proof list in place and restores the add icon. Hiding the delete view makes the
     * next tap on the proof pick a new photo, and company reviews then fail the proof check at
     * publish.
     */
    private val onProofDeleteClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            picDataChanged = true
            v.visibility = View.GONE
            ImageLoader.loadRes(binding.ivProof, R.mipmap.ic_add_photo)
            editEvaluateDesignerInfo.proof.clear()
        }
    }

    /**
     * Works in two phases. If any review photo is still local, it uploads those and returns, and
     * the upload handler calls back here once all of them succeed. When none remain, it copies the
     * fee and text from the views into the model, collects the picture ids and publishes.
     */
    private fun uploadPic() {
        val toBeUploadedEntities = ArrayList<PicEntity>()
        Stream.of(editEvaluateDesignerInfo.images)
                .filter { value -> value.isLocal }.forEach { list -> toBeUploadedEntities.add(list) }
        binding.loadingView.showLoading()
        if (toBeUploadedEntities.size > 0) {
            isUploadProof = false
            uploadPicViewModel?.uploadPics(PhotoInfo(), toBeUploadedEntities)
        } else {
            editEvaluateDesignerInfo.setPrice(binding.tvHouseBudget.text.toString(), evaluateType == DecorationAnalysisSource.DECORATION_COMPANY)
            editEvaluateDesignerInfo.content = binding.etEvaluate.text.toString()
            val picIdList = ArrayList<PicId>()
            val proofList = ArrayList<PicId>()
            // Only the first proof is sent, and only once it has a pic_id from the server or from
            // a loaded review.
            if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size > 0 && !TextUtils.isEmpty(editEvaluateDesignerInfo.proof[0].pic_id)) {
                proofList.add(PicId(editEvaluateDesignerInfo.proof[0].pic_id))
            }
            // A null images list is replaced by an empty one so the id loop has something to
            // iterate.
            if (editEvaluateDesignerInfo.images == null) {
                editEvaluateDesignerInfo.images = ArrayList()
            }
            for (i in editEvaluateDesignerInfo.images) {
                picIdList.add(PicId(i.pic_id))
            }
            // Company reviews send the scope, decoration_fee and construction score. Designer
            // reviews instead send design_fees, the price score and parent_evaluation_id. Every
            // score goes through getPoint.
            if (evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) {
                evaluateDesignerViewModel?.publishCompanyEvaluate(
                        evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.service_scope,
                        editEvaluateDesignerInfo.decoration_fee,
                        proofList,
                        editEvaluateDesignerInfo.content,
                        picIdList,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.construction_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.communication_score)
                )
            } else {
                evaluateDesignerViewModel?.publishDesignerEvaluate(
                        evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.design_fees,
                        proofList,
                        editEvaluateDesignerInfo.content,
                        picIdList,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.communication_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.price_score),
                        editEvaluateDesignerInfo.parent_evaluation_id
                )
            }

        }
    }

    /**
     * Adds one local PicEntity per chosen path, using the path as both file path and crop path. It
     * then resets the adapter and scrolls toward the end. These entries keep isLocal true until
     * the upload during publish.
     */
    fun addPhoto(photoList: List<String>?) {
        picDataChanged = true
        enabledPublish(true)
        Stream.of(photoList).forEach { filePath ->
            val picEntity = PicEntity()
            val uploadPicInfo = UploadPicInfo()
            picEntity.picFileInfo = uploadPicInfo
            uploadPicInfo.filePath = filePath
            uploadPicInfo.corpPath = filePath
            picEntity.isLocal = true
            editEvaluateDesignerInfo.images.add(picEntity)
        }
        addPhotoAdapter!!.setData(editEvaluateDesignerInfo.images)
        binding.rvAddPhoto.scrollToPosition(editEvaluateDesignerInfo.images.size)
    }

    /**
     * Replaces any earlier proof with one local entity built from the first path and previews it
     * at 70 by 70. The visible delete view makes a later tap open the viewer. The list passed in
     * must not be empty.
     */
    fun setProof(photoList: List<String>) {
        picDataChanged = true
        enabledPublish(true)
        val filePath = photoList[0]


        val picEntity = PicEntity()
        val uploadPicInfo = UploadPicInfo()
        picEntity.picFileInfo = uploadPicInfo
        uploadPicInfo.filePath = filePath
        uploadPicInfo.corpPath = filePath
        picEntity.isLocal = true
        editEvaluateDesignerInfo.proof = ArrayList()
        editEvaluateDesignerInfo.proof.add(picEntity)
        ImageLoader.loadLocal(binding.ivProof, picEntity.picFileInfo.filePath, 70, 70)
        binding.ivDelete.visibility = View.VISIBLE
    }

    /**
     * Both request codes read the same string-list extra; a missing or empty list is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_PHOTO && resultCode == RESULT_OK) {
            var selectPhotos: ArrayList<String>? = null
            if (data != null) {
                selectPhotos = data.getStringArrayListExtra("result_data_photolist")
            }
            if (selectPhotos != null && selectPhotos.size > 0) {
                addPhoto(selectPhotos)
            }
        } else if (requestCode == UPLOAD_PROOF && resultCode == RESULT_OK) {
            var selectPhotos: ArrayList<String>? = null
            if (data != null) {
                selectPhotos = data.getStringArrayListExtra("result_data_photolist")
            }
            if (selectPhotos != null && selectPhotos.size > 0) {
                setProof(selectPhotos)
            }
        }

    }

    /**
     * Keeps only the year and month of the dash-separated value from ChooseDateFragment, matching
     * the format initDate parses. Example: Y-M-D is stored as Y-M. The label highlights the year
     * and month characters through houseTimeKeywords.
     */
    override fun chooseDate(value: String?) {
        enabledPublish(true)
        val date = value?.split("-")
        if (editEvaluateDesignerInfo != null) {
            binding.tvTime.isSelected = true
            editEvaluateDesignerInfo.decoration_date = date!![0] + "-" + date[1]
            initTextStatus(binding.tvTime, getString(R.string.choose_date, date[0], date[1]), *houseTimeKeywords)

        }
    }

    /**
     * Routes by picker tag: the chosen label is turned into a stored code by getHouseType or
     * getScopeType and shown as plain text. Any other tag only enables publish.
     */
    override fun chooseNum(tag: String?, values: String?) {
        enabledPublish(true)
        if (TextUtils.equals(tag, TAG_HOUSE_STATUS)) {
            if (editEvaluateDesignerInfo != null) {
                editEvaluateDesignerInfo.house_type = EditEvaluateDesignerInfo.getHouseType(values)
                initTextStatus(binding.tvStyle, values!!)

            }
        } else if (TextUtils.equals(tag, TAG_HOUSE_RANGE)) {
            if (editEvaluateDesignerInfo != null) {
                editEvaluateDesignerInfo.service_scope = EditEvaluateDesignerInfo.getScopeType(values)
                initTextStatus(binding.tvRange, values!!)
            }
        }
    }

}
