/*
 * Runs a screen for writing or editing an evaluation of a designer or a decoration company. The
 * launching intent supplies the evaluation id, target id and type, and the form is filled either
 * from a loaded evaluation or from an empty one. Publishing is a chain: the header button
 * validates the form and uploads a local proof picture first if there is one, then uploadPic
 * uploads any local evaluation photos, and each fully successful upload batch re-enters uploadPic
 * until no local photo remains, when the edit request is sent. The editEvaluateDesignerInfo model
 * is shared state, changed in place by the rating listener, the pickers, the photo callbacks and
 * the upload results, while canUpload stops a second publish from starting while a chain runs. The
 * evaluation type decides which score rows, fee wording and hints are shown and which edit call is
 * made.
 */
package com.lorroro.m.ui.userCenter.evaluate.ui

import android.app.Activity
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
import android.view.LayoutInflater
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
import com.entity.UploadPicInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.EditTextUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.StarView
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluatePublishBinding
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.decorationNode.decorationTask.AddPhotoAdapter
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerViewModel
import com.lorroro.m.ui.userCenter.evaluation.entity.EvaluateType
import com.lorroro.m.ui.userCenter.evaluation.entity.EvaluateType.DECORATION_COMPANY
import com.lorroro.m.ui.userCenter.evaluation.entity.EvaluateType.DESIGNER
import com.lorroro.m.ui.viewModel.UploadPicViewModel
import com.lorroro.m.utils.AnalysisKeys
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 发布评价
 */
@Route(path = "/evaluate/edit")
class EvaluatePublishActivity : BaseLifyCycleActivity(), ChooseDateFragment.ChooseDateListener, ChooseNumFragment.ChooseNumListener {
    companion object {
        /**
         * Intent extra keys; initParams reads the evaluation id, designer id and type, and a
         * non-empty evaluation id switches the screen into edit mode.
         */
        const val PARAM_EVALUATE_ID = "evaluate_id"
        const val PARAM_DESIGNER_ID = "designer_id"
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        const val PARAM_IS_COMPANY = "isCompany"
        /**
         * Request codes sent to the photo picker and routed back in onActivityResult:
         * REQUEST_ADD_PHOTO appends evaluation photos, UPLOAD_PROOF replaces the single proof
         * picture.
         */
        const val REQUEST_ADD_PHOTO = 88
        const val UPLOAD_PROOF = 89

        /**
         * Tags handed to ChooseNumFragment and compared in chooseNum, so one callback can tell
         * which field the picked value belongs to.
         */
        const val TAG_HOUSE_STATUS = "house_status"
        const val TAG_HOUSE_RANGE = "house_range"
        /**
         * Decoration date that initDate and the date click handler treat exactly like an empty
         * date.
         */
        const val DEFAULT_DATE = "0000-00"

        //最大
        const val MAX_SIZE = 500
        //最小
        const val MIN_SIZE = 50
    }

    /**
     * Inflates the generated binding by calling its static inflate(LayoutInflater) through
     * reflection and sets it as the content view on first access. The first read of binding
     * therefore also attaches the layout, which happens in onCreate before any view is touched.
     */
    val binding: ActivityEvaluatePublishBinding by lazy {
        val inflated = ActivityEvaluatePublishBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityEvaluatePublishBinding
        setContentView(inflated.root)
        inflated
    }
    //修改凭证
    private var isUploadProof = false
    /**
     * Snapshot taken in initData by cloning the loaded model; an empty model is stored instead if
     * cloning throws CloneNotSupportedException.
     */
    private var oriInfo: EditEvaluateDesignerInfo? = null
    private var evaluation_id: String? = null
    private var designer_id: String? = null
    /**
     * Keywords that initTextStatus colours inside the date label after a date is picked.
     */
    private val houseTimeKeywords = arrayOf("年", "月")
    /**
     * Form model read by every submit path; initData replaces it as a whole, while the images and
     * proof lists are changed in place by the photo callbacks and upload results.
     */
    private var editEvaluateDesignerInfo = EditEvaluateDesignerInfo()
    private var evaluateDesignerViewModel: EvaluateDesignerViewModel? = null
    private var uploadPicViewModel: UploadPicViewModel? = null

    /**
     * Publish guard: the publish click sets it to false after starting a chain, and error handlers
     * or a non-success edit response set it back to true.
     */
    private var canUpload = true
    /**
     * True when an evaluation id was passed; it makes onCreate load the existing evaluation and
     * initViews enable the publish button from the start.
     */
    private var hasEdited = false
    /**
     * Set whenever evaluation photos or the proof picture are added or removed.
     */
    private var picDataChanged = false
    private var addPhotoAdapter: AddPhotoAdapter? = null
    /**
     * Read from the intent and may be null; then every comparison with DECORATION_COMPANY or
     * DESIGNER fails, so the non-company layout and editDesignerEvaluate are used, but the price
     * score is not required.
     */
    private var evaluateType: EvaluateType? = null

    /**
     * One listener shared by all five rating bars; it picks the model field by the bar's view id,
     * so the effect bar writes construction_score.
     */
    private val ratingBarChangeListener = StarView.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
        if (fromUser) {
            // Only a change made by the user unlocks publishing; ratings set in code do not pass
            // this test.
            enabledPublish(true)
        }
        // A rating of zero or less is not stored, so clearing a bar leaves the earlier score in
        // the model; the publish check reads the bars themselves and still catches the zero.
        if (rating <= 0) return@OnRatingBarChangeListener
        when (ratingBar.id) {
            R.id.rate_communication_score -> editEvaluateDesignerInfo.communication_score = rating
            R.id.rate_design_score -> editEvaluateDesignerInfo.designer_score = rating
            R.id.rate_effect_score -> editEvaluateDesignerInfo.construction_score = rating
            R.id.rate_price_score -> editEvaluateDesignerInfo.price_score = rating
            R.id.rate_service_score -> editEvaluateDesignerInfo.service_score = rating
        }
    }

    private fun bindViewModel() {
        // Both view models report through one error subject tied to this screen's lifecycle.
        val errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this)
        evaluateDesignerViewModel = EvaluateDesignerViewModel(errorSubject)
        uploadPicViewModel = UploadPicViewModel(errorSubject)
        // A loaded evaluation goes to initData; a null response or null data leaves the empty form
        // as it is, and errors are passed to loadInfoExceptionObs.
        evaluateDesignerViewModel?.evaluateInfoObs
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(SafeConsumer(Consumer {
                    it?.data?.run { initData(this) }
                }, SafeConsumer.wrapErrorConsumer(Consumer {
                    evaluateDesignerViewModel?.handleError(it, evaluateDesignerViewModel?.loadInfoExceptionObs)
                })))
        evaluateDesignerViewModel?.editEvaluateObs
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(SafeConsumer(Consumer {
                // A code 1 response blocks re-publishing, returns RESULT_OK and closes the screen.
                // Any other response allows publishing again and hides the loading view.
                canUpload = false
                if (it != null && it.code == 1) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    canUpload = true
                    binding.loadingView.hide()
                }
            }, SafeConsumer.wrapErrorConsumer(Consumer {
                evaluateDesignerViewModel?.handleError(it, evaluateDesignerViewModel?.editEvaluateExceptionObs)
            })))
        // Failures of either loading or editing re-enable publishing and hide the loading view.
        // The non-null assertions need the view model created above, so this block must stay after
        // that line.
        Observable.merge(evaluateDesignerViewModel!!.editEvaluateExceptionObs, evaluateDesignerViewModel!!.loadInfoExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    canUpload = true
                    binding.loadingView.hide()
                })
        // pair.first is a list of per-picture results, each pairing a server response with the
        // PicEntity that was uploaded. A response with code 1 copies the server ids and URLs into
        // that entity and clears isLocal, so the next pass of uploadPic will not send it again.
        uploadPicViewModel?.uploadPicObs?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())?.subscribe(SafeConsumer(Consumer { pair ->
                var success = true
                for (i in 0 until pair.first.size) {
                    val r = pair.first[i]
                    if (r != null && r.first?.code == 1) {
                        r.second.pic_id = r.first.data.crop_pic_id
                        r.second.pic_org_id = r.first.data.ori_pic_id
                        r.second.pic_url = r.first.data.crop_o_nphone_url
                        r.second.thumb_pic_url = r.first.data.crop_sq_thumb_url
                        if (isUploadProof) {
                            // A proof upload only ever holds the first proof entry, so index 0 is
                            // marked as uploaded.
                            editEvaluateDesignerInfo.proof.get(0).isLocal = false
                        } else {
                            // The entity is looked up again in the images list by indexOf, so the
                            // flag is cleared on the element that is stored in the model.
                            editEvaluateDesignerInfo.images.get(editEvaluateDesignerInfo.images.indexOf(r.second)).isLocal = false
                        }
                    } else {
                        // Any failed or null entry hides the loading view; success turns false at
                        // the first failure, so one batch produces at most one toast even when
                        // several pictures fail, and the loop still records the later successes.
                        binding.loadingView.hide()
                        if (success) {
                            if (r != null) {
                                if (isUploadProof) {
                                    ToastUtil.showToastText(this,"图片上传失败~")
                                }else{
                                    // The toast position is 1-based: a failed entity at index 2 of
                                    // images is reported as picture 3.
                                    ToastUtil.showToastText(this,"第" + (editEvaluateDesignerInfo.images.indexOf(r.second) + 1) + "张图片上传失败~")
                                }
                            } else {
                                ToastUtil.showToastText(this,"图片上传时遇到外星人,请重试~~")
                            }
                            canUpload = true
                            success = false
                        }
                    }
                }
                // Only a batch with no failures moves on. After the proof this uploads the local
                // photos; after the photos uploadPic finds no local image left and sends the edit
                // request.
                if (success) {
                    uploadPic()
                }
            }, SafeConsumer.wrapErrorConsumer(Consumer {
                uploadPicViewModel?.handleError(it, uploadPicViewModel?.uploadPicExceptionObs)
            })))
        // Upload stream errors release the publish guard and hide the loading view, ending the
        // chain.
        uploadPicViewModel?.uploadPicExceptionObs?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())?.subscribe(Consumer {
                canUpload = true
                binding.loadingView.hide()
            })
    }

    /**
     * The order matters: initParams sets hasEdited and evaluateType, which initViews reads, and
     * bindViewModel must subscribe before getEvaluateInfo runs so that the loaded info reaches
     * initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initParams()
        initViews()
        bindViewModel()
        if (hasEdited) {
            // Edit mode fetches the stored evaluation, telling the view model whether it belongs
            // to a company; a new evaluation starts from an empty model.
            evaluateDesignerViewModel!!.getEvaluateInfo(evaluation_id, evaluateType == DECORATION_COMPANY)
        } else {
            initData(EditEvaluateDesignerInfo())
        }
    }

    private fun initParams() {
        evaluation_id = intent.getStringExtra(PARAM_EVALUATE_ID)
        designer_id = intent.getStringExtra(PARAM_DESIGNER_ID)
        hasEdited = !TextUtils.isEmpty(evaluation_id)
        // A nullable cast, so a missing extra gives a null type instead of throwing.
        evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as EvaluateType?
    }

    private fun initViews() {
        binding.viewHead.vhTvTitle.text = "编辑评价"
        binding.viewHead.vhTvRight.visibility = View.VISIBLE
        binding.viewHead.vhTvRight.text = "发布"
        // A new evaluation starts with publish disabled until some input unlocks it; an edit can
        // be published at once.
        enabledPublish(hasEdited)
        // The picker opens on the stored month: a stored value of the form year-month gets "-01"
        // appended to make a full day, and a missing or default date opens on today.
        binding.tvTime.setOnClickListener {
            val decoration_date: String
            val date: String
            if (!TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date)
                    && !TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)) {
                decoration_date = editEvaluateDesignerInfo.decoration_date
                val ss = decoration_date.split("-").toTypedArray()
                date = ss[0] + "-" + ss[1] + "-01"
            } else {
                val d = SimpleDateFormat("yyyy-MM-dd")
                date = d.format(Date())
            }
            val beginDate = SimpleDateFormat("yyyy-MM-dd")
            // The picker's year range runs from 100 years before the current year up to the
            // current year.
            val choosePopup = ChooseDateFragment.newInstance(date,
                    Calendar.getInstance().get(Calendar.YEAR) - 100,
                    Calendar.getInstance().get(Calendar.YEAR), null, beginDate.format(Date()), true)
            choosePopup.show(supportFragmentManager, ChooseDateFragment::class.java.simpleName)
        }
        // Checks run in this order and stop at the first failure: the guard, the company proof,
        // text length, the three common ratings, then the price rating for designers or the effect
        // rating for companies.
        binding.viewHead.vhTvRight.setOnClickListener {
            if (!canUpload) {
                return@setOnClickListener
            }
            if (evaluateType == DECORATION_COMPANY) {
                if (this.editEvaluateDesignerInfo.proof == null || this.editEvaluateDesignerInfo.proof.isEmpty()) {
                    ToastUtil.showToastText(getApplicationContext(), getString(R.string.edit_evaluate_no_proog))
                    return@setOnClickListener
                }
            }
            // Length counts characters: 49 characters are rejected, 50 pass.
            if (binding.etEvaluate.text.length < MIN_SIZE) {
                ToastUtil.showToastText(getApplicationContext(), "请至少输入50个字")
                return@setOnClickListener
            } else if (binding.rateDesignScore.rating == 0f
                    || binding.rateServiceScore.rating == 0f
                    || binding.rateCommunicationScore.rating == 0f) {
                ToastUtil.showToastText(getApplicationContext(), getString(R.string.edit_evaluate_score_empty))
                return@setOnClickListener
            }
            if (evaluateType == DESIGNER) {
                //设计师详情评价
                if (binding.ratePriceScore.rating == 0f) {
                    ToastUtil.showToastText(getApplicationContext(), getString(R.string.edit_evaluate_score_empty))
                    return@setOnClickListener
                }
            }
            if (evaluateType == DECORATION_COMPANY) {
                if (binding.rateEffectScore.rating == 0f) {
                    ToastUtil.showToastText(getApplicationContext(), getString(R.string.edit_evaluate_score_empty))
                    return@setOnClickListener
                }
            }
            binding.loadingView.show()
            // A proof that is still local is uploaded first with isUploadProof set, so the upload
            // handler updates proof instead of images; a proof already on the server goes straight
            // to the photo step.
            if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size > 0
                    && editEvaluateDesignerInfo.proof.get(0).isLocal) {
                isUploadProof = true
                uploadPicViewModel!!.uploadPics(PhotoInfo(), editEvaluateDesignerInfo.proof)
            } else {
                uploadPic()
            }
            // Set after the chain has started, so repeated taps return early until an error or a
            // failed response sets it back.
            canUpload = false
        }
        // Opens a one-column picker with three house states, preselecting the current one, or the
        // first option when none is set.
        binding.tvStyle.setOnClickListener {
            val arraysAsList: MutableList<List<String>> = ArrayList()
            val numArrays = arrayOf("毛坯房", "精装房", "老房")
            arraysAsList.add(numArrays.asList())
            ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus()).apply {
                setDataList(listOf("empty_keywords"), arraysAsList)
            }.also {
                it.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
            }
        }
        // Same picker for the service scope, defaulting to the first option through
        // getScopeStatus.
        binding.tvRange.setOnClickListener {
            val arraysAsList: MutableList<List<String>> = ArrayList()
            val numArrays = arrayOf("全包装修", "半包装修", "软装服务")
            arraysAsList.add(numArrays.asList())
            ChooseNumFragment.getInstance(TAG_HOUSE_RANGE, getScopeStatus()).apply {
                setDataList(listOf("empty_keywords"), arraysAsList)
            }.also {
                it.show(supportFragmentManager, ChooseNumFragment::class.java.simpleName)
            }
        }
        // Previews a sample proof picture, whose URL AnalysisKeys picks by evaluation type.
        binding.ivProofAdd.setOnClickListener {
            val list = ArrayList<PicEntity>()
            val entity = PicEntity()
            if (evaluateType == DECORATION_COMPANY) {
                entity.pic_url = AnalysisKeys.getCompanySampleUrl()
            } else {
                entity.pic_url = AnalysisKeys.getDesignerSampleUrl()
            }
            list.add(entity)
            BigImgFlipActivity.LaunchBigImgFlipActivity(it.context, list, 0, false, "")
        }
        binding.etEvaluate.let { editText ->
            editText.textChanges()
                    .subscribe(Consumer { charSequence: CharSequence ->
                        if (!TextUtils.isEmpty(charSequence)) {
                            // Any non-empty text unlocks publishing, including text filled in by
                            // initData when editing.
                            enabledPublish(true)
                        }
                        // Text longer than 500 characters is cut to the first 500 with the cursor
                        // at the end; for a 520-character paste the setText emits again with 500
                        // characters, and the counter shows 500/500.
                        if (charSequence.length > MAX_SIZE) {
                            ToastUtil.showToastText(getApplicationContext(),"最多填写500字")
                            binding.etEvaluate.setText(charSequence.subSequence(0, MAX_SIZE))
                            binding.etEvaluate.setSelection(MAX_SIZE)
                            binding.tvCount.text = "$MAX_SIZE/$MAX_SIZE"
                        } else {
                            binding.tvCount.text = charSequence.length.toString() + "/" + MAX_SIZE
                        }
                    })
        }
        // Companies enter the fee as a decimal: input is limited to digits and the dot, and after
        // every edit the field is passed to EditTextUtils.limitNumberInput with 3.
        if (evaluateType == DECORATION_COMPANY) {
            binding.tvHouseBudget.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.tvHouseBudget.keyListener = DigitsKeyListener.getInstance("0123456789.")
            binding.tvHouseBudget.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, afer: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    EditTextUtils.limitNumberInput(binding.tvHouseBudget, 3)
                }
            })
        } else {
            // Designers enter the fee as an integer: text that parses to zero, such as "0" or
            // "00", is cleared, any other number unlocks publishing, and text that does not parse
            // as an Int is ignored.
            binding.tvHouseBudget.let { editText ->
                editText.textChanges()
                        .subscribe(Consumer { charSequence ->
                            if (TextUtils.isEmpty(charSequence)) {
                                return@Consumer
                            }
                            try {
                                if (charSequence.toString().toInt() == 0) {
                                    binding.tvHouseBudget.setText("")
                                } else {
                                    enabledPublish(true)
                                }
                            } catch (e: Exception) {}
                        })
            }
        }
        //修改评价凭证
        binding.ivProof.setOnClickListener(onProofPhotoClickListener)
        // The delete icon starts hidden and is shown only while a proof picture is displayed; the
        // proof click listener reads its visibility to choose between previewing and picking.
        binding.ivDelete.setOnClickListener(onProofDeleteClickListener)
        binding.ivDelete.visibility = View.GONE
        val layoutManager = LinearLayoutManager(getApplicationContext())
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        // Spacing for the horizontal photo row: the first item gets 20dp on the left, each item
        // 10dp on the right, and the last item 20dp on the right. A single item gets 20dp on both
        // sides.
        binding.rvAddPhoto.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val i = parent.getChildAdapterPosition(view)
                if (i == 0) {
                    outRect.left = DisplayUtils.dip2px(getApplicationContext(), 20f)
                }
                outRect.right = DisplayUtils.dip2px(getApplicationContext(), 10f)
                if (i == parent.getAdapter()!!.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dip2px(getApplicationContext(), 20f)
                }
            }
        })
        binding.rvAddPhoto.setLayoutManager(layoutManager)
        // The adapter is given a limit of 9, the same limit that onAddPhotoClickListener enforces.
        addPhotoAdapter = AddPhotoAdapter(getApplicationContext(), null, 9, onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener)
        binding.rvAddPhoto.setAdapter(addPhotoAdapter)
        addPhotoAdapter?.setEmptyImageRes(R.mipmap.ic_empty_picture)
        binding.rateCommunicationScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateDesignScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.ratePriceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateServiceScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        binding.rateEffectScore.setOnRatingBarChangeListener(ratingBarChangeListener)
        // The company layout shows the effect row and hides the price row, which matches the
        // ratings the publish check requires for companies.
        if (evaluateType == DECORATION_COMPANY) {
            binding.rlRange.visibility = View.VISIBLE
            binding.priceHint.visibility = View.VISIBLE
            binding.contractFlag.visibility = View.VISIBLE
            binding.rlRange.visibility = View.GONE
            binding.tvBudgetTitle.text = "装修费用"
            binding.tvHouseBudgetSuffix.text = " 万元"
            binding.etEvaluate.setHint(R.string.evaluate_designer_hint)
            binding.rlEffect.visibility = View.VISIBLE
            binding.rlPrice.visibility = View.GONE
            binding.etEvaluate.hint = getString(R.string.add_other_content)
            binding.tvContractDesc.text = getString(R.string.Contract_period)
        } else {
            binding.rlRange.visibility = View.GONE
            binding.tvBudgetTitle.text = "设计费"
            binding.tvHouseBudgetSuffix.text = " 元/㎡"
            binding.etEvaluate.setHint(R.string.evaluate_company_hint)
            binding.rlEffect.visibility = View.GONE
            binding.etEvaluate.hint = getString(R.string.evaluate_company_hint)
            binding.tvContractDesc.text = getString(R.string.Contract_cycle)
        }
    }

    /**
     * Switches the header's publish text between enabled with the highlight colour and disabled
     * with the muted colour.
     */
    private fun enabledPublish(enable: Boolean) {
        if (enable) {
            binding.viewHead.vhTvRight.isEnabled = true
            binding.viewHead.vhTvRight.setTextColor(resources.getColor(R.color.zhuantitle))
        } else {
            binding.viewHead.vhTvRight.isEnabled = false
            binding.viewHead.vhTvRight.setTextColor(resources.getColor(R.color.zhuan039))
        }
    }

    /**
     * 初始化数据
     */
    private fun initData(editEvaluateDesignerInfo: EditEvaluateDesignerInfo?) {
        // A null model is ignored. Otherwise the given object itself becomes the form model, so
        // later edits change it, and a clone is kept in oriInfo.
        if (editEvaluateDesignerInfo == null) {
            return
        }
        this.editEvaluateDesignerInfo = editEvaluateDesignerInfo
        oriInfo = try {
            this.editEvaluateDesignerInfo.clone() as EditEvaluateDesignerInfo
        } catch (e: CloneNotSupportedException) {
            EditEvaluateDesignerInfo()
        }
        initDate()
        initHouseType()
        initHouseRange()
        // Fills the fee field from the model's price for the current type; setPrice reads it back
        // in uploadPic.
        binding.tvHouseBudget.setText(editEvaluateDesignerInfo.getPrice(evaluateType == DECORATION_COMPANY))
        // No proof, or a first proof without a pic_url, shows the placeholder and hides delete;
        // otherwise the thumbnail is preferred, falling back to the full URL.
        if (editEvaluateDesignerInfo.proof == null || editEvaluateDesignerInfo.proof.size == 0 || TextUtils.isEmpty(this.editEvaluateDesignerInfo.proof.get(0).pic_url)) {
            binding.ivDelete.visibility = View.GONE
            binding.ivProof.let {
                BaseHhzImageLoader.loadResourceImage(it, R.mipmap.ic_empty_picture)
            }
        } else {
            val entity=editEvaluateDesignerInfo.proof.get(0)
            val url=if (TextUtils.isEmpty(entity.thumb_pic_url)){
                entity.pic_url
            }else{
                entity.thumb_pic_url
            }
            // A loaded proof is on the server already, so it is marked not local and the publish
            // click will not upload it again.
            entity.isLocal = false
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivProof.let {
                BaseHhzImageLoader.loadImage(it, url)
            }
        }
        binding.etEvaluate.setText(this.editEvaluateDesignerInfo.content)
        // Loaded photos are marked not local for the same reason, then handed to the adapter.
        if (this.editEvaluateDesignerInfo.images != null && this.editEvaluateDesignerInfo.images.size > 0) {
            for (entity in this.editEvaluateDesignerInfo.images) {
                entity.isLocal = false
            }
            addPhotoAdapter!!.setData(this.editEvaluateDesignerInfo.images)
        }
        // The ratings are set from the model; since the shared listener ignores values of zero or
        // less, unrated scores stay unchanged in the model.
        binding.rateServiceScore.rating = this.editEvaluateDesignerInfo.service_score
        binding.ratePriceScore.rating = this.editEvaluateDesignerInfo.price_score
        binding.rateDesignScore.rating = this.editEvaluateDesignerInfo.designer_score
        binding.rateCommunicationScore.rating = this.editEvaluateDesignerInfo.communication_score
        binding.rateEffectScore.rating = this.editEvaluateDesignerInfo.construction_score
    }

    private fun initDate() {
        // A stored date is split on "-", and its year and month parts fill the time-tip string
        // resource; an empty or default date shows the placeholder unselected.
        if (!TextUtils.isEmpty(editEvaluateDesignerInfo.decoration_date)
                && !TextUtils.equals(editEvaluateDesignerInfo.decoration_date, DEFAULT_DATE)
        ) {
            binding.tvTime.isSelected = true
            val decoration_date: String = editEvaluateDesignerInfo.decoration_date
            val ss = decoration_date.split("-").toTypedArray()
            binding.tvTime.text = getString(R.string.edit_evaluate_time_tips, ss[0], ss[1])
        } else {
            binding.tvTime.isSelected = false
            binding.tvTime.text = "请选择"
        }
    }

    private fun initHouseRange() {
        // A scope of "0" or empty counts as unset; any other code is turned into its label by
        // getScopeInfo.
        if (!TextUtils.isEmpty(editEvaluateDesignerInfo.service_scope)
                && !TextUtils.equals("0", editEvaluateDesignerInfo.service_scope)) {
            binding.tvRange.isSelected = true
            val scopeInfo = EditEvaluateDesignerInfo.getScopeInfo(editEvaluateDesignerInfo.service_scope)
            binding.tvRange.text = scopeInfo
        } else {
            binding.tvRange.isSelected = false
            binding.tvRange.text = "请选择"
        }
    }

    /**
     * 屋子类型
     */
    private fun initHouseType() {
        // A house type of "0" or empty counts as unset; any other code is turned into its label by
        // getHouseInfo.
        if (!TextUtils.isEmpty(editEvaluateDesignerInfo.house_type) && !TextUtils.equals("0", editEvaluateDesignerInfo.house_type)) {
            binding.tvStyle.isSelected = true
            val houseInfo = EditEvaluateDesignerInfo.getHouseInfo(editEvaluateDesignerInfo.house_type)
            binding.tvStyle.text = houseInfo
        } else {
            binding.tvStyle.isSelected = false
            binding.tvStyle.text = "请选择"
        }
    }

    private fun uploadPic() {
        // Collects the photos still marked local. If there are any, they are uploaded and the
        // method returns; the upload handler calls it again once every picture in the batch
        // succeeded.
        val list = ArrayList<PicEntity>()
        Stream.of(editEvaluateDesignerInfo.images)
            .filter { it: PicEntity -> it.isLocal }
            .forEach { e: PicEntity -> list.add(e) }
        binding.loadingView.show()
        if (list.size > 0) {
            // Cleared so the upload handler writes results into images rather than proof.
            isUploadProof = false
            uploadPicViewModel?.uploadPics(PhotoInfo(), list)
        } else {
            // The final pass copies the fee and text from the views into the model before building
            // the request.
            editEvaluateDesignerInfo.setPrice(binding.tvHouseBudget.text.toString(), evaluateType == DECORATION_COMPANY)
            editEvaluateDesignerInfo.content = binding.etEvaluate.text.toString()
            val picIds: MutableList<PicId> = ArrayList()
            //修改评价凭证上传
            val proofIds: MutableList<PicId> = ArrayList()
            // Only the first proof is sent, and only once it has a server pic_id.
            if (editEvaluateDesignerInfo.proof != null && editEvaluateDesignerInfo.proof.size > 0 && !TextUtils.isEmpty(this.editEvaluateDesignerInfo.proof[0].pic_id)) {
                proofIds.add(PicId(editEvaluateDesignerInfo.proof[0].pic_id))
            }
            // A null images list is replaced with an empty one, so the loop below sends an empty
            // id list.
            if (editEvaluateDesignerInfo.images == null) {
                editEvaluateDesignerInfo.images = ArrayList()
            }
            // By this point no photo is local, so every pic_id comes from a finished upload or
            // from the loaded evaluation.
            for (entity in editEvaluateDesignerInfo.images) {
                picIds.add(PicId(entity.pic_id))
            }
            // Companies send the scope, the decoration fee and the construction score; designers
            // send the design fee, the price score and the parent evaluation id. Every score is
            // converted with getPoint.
            if (evaluateType == DECORATION_COMPANY) {
                evaluateDesignerViewModel?.editCompanyEvaluate(evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.service_scope,
                        editEvaluateDesignerInfo.decoration_fee,
                        proofIds,
                        editEvaluateDesignerInfo.content,
                        picIds,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.construction_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.communication_score)
                    )
            } else {
                evaluateDesignerViewModel?.editDesignerEvaluate(evaluation_id,
                        designer_id,
                        editEvaluateDesignerInfo.decoration_date,
                        editEvaluateDesignerInfo.house_type,
                        editEvaluateDesignerInfo.design_fees,
                        proofIds,
                        editEvaluateDesignerInfo.content,
                        picIds,
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.designer_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.service_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.communication_score),
                        EditEvaluateDesignerInfo.getPoint(editEvaluateDesignerInfo.price_score),
                        editEvaluateDesignerInfo.parent_evaluation_id)
            }
        }
    }

    private fun choosePhoto(requestCode: Int, max: Int) {
        // A max of 1 turns on single choice. The already-selected count is the current number of
        // photos, and the result comes back through onActivityResult with the given request code.
        val params = ChoosePhotoActivity.EntryParams(max, "下一步")
                .setAlreadySelectCount(editEvaluateDesignerInfo.images.size)
                .setNeedOld(false)
                .setSingleChoose(max == 1)
                .setNeedNoteChild(false)
        RouteNavigator.toChoosePhoto(
                EvaluatePublishActivity::class.java.simpleName,
                params, this, null, requestCode
        )
    }

    //修改凭证点
    private val onProofPhotoClickListener = View.OnClickListener { v ->    //已经设置图片
        if (binding.ivDelete.getVisibility() == View.VISIBLE) {
            // A visible delete icon means a proof is set, so the tap previews it; otherwise the
            // picker opens for one picture.
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.context, editEvaluateDesignerInfo.proof, 0, false, "")
        } else {
            choosePhoto(UPLOAD_PROOF, 1)
        }
    }
    private val onProofDeleteClickListener = View.OnClickListener { v ->
        picDataChanged = true
        // Hides the delete icon, shows the placeholder and empties proof, so a company evaluation
        // can no longer be published until a new proof is chosen.
        v.visibility = View.GONE
        binding.ivProof.let {
            BaseHhzImageLoader.loadResourceImage(it, R.mipmap.ic_empty_picture)
        }
        editEvaluateDesignerInfo.proof.clear()
    }

    //评价照片部分点击回调
    var onPhotoClickListener = View.OnClickListener { it ->
        val i = it.getTag(R.id.ll_img) as Int
        // The tapped position is stored as a tag on the view under the ll_img id and becomes the
        // preview's start index.
        BigImgFlipActivity.LaunchBigImgFlipActivity(it.context, editEvaluateDesignerInfo.images, i, false, "")
    }
    var onDeletePhotoClickListener = View.OnClickListener {
        picDataChanged = true
        // Removes the photo at its tagged position, then refreshes the items from that index on;
        // removing index 2 of 5 rebinds the items from index 2 onward.
        val index = it.getTag(R.id.ll_img) as Int
        editEvaluateDesignerInfo.images.removeAt(index)
        addPhotoAdapter?.notifyItemRemoved(index)
        addPhotoAdapter?.notifyItemRangeChanged(index, editEvaluateDesignerInfo.images.size)
    }
    var onAddPhotoClickListener = View.OnClickListener {
        // Opens the picker with a limit of 9 only while fewer than 9 photos are attached;
        // otherwise a toast is shown.
        if (editEvaluateDesignerInfo.images.size < 9) {
            choosePhoto(REQUEST_ADD_PHOTO, 9)
        } else {
            ToastUtil.showToastText(this,"最多支持九张图片")
        }
    }

    fun addPhoto(photoList: List<String>?) {
        // Each returned path becomes a new local PicEntity whose file path and crop path are the
        // same, so the next uploadPic pass uploads it.
        picDataChanged = true
        enabledPublish(true)
        Stream.of(photoList).forEach { filePath: String? ->
            val entity = PicEntity()
            val info = UploadPicInfo()
            entity.picFileInfo = info
            info.filePath = filePath
            info.corpPath = filePath
            entity.isLocal = true
            editEvaluateDesignerInfo.images.add(entity)
        }
        addPhotoAdapter!!.setData(editEvaluateDesignerInfo.images)
        // Scrolls to the index equal to the new photo count.
        binding.rvAddPhoto.scrollToPosition(editEvaluateDesignerInfo.images.size)
    }

    //修改评价
    fun setProof(photoList: List<String>) {
        // Replaces proof with a single new local entity built from the first path, shows a 70x70
        // preview of the file and reveals delete, which makes the next tap preview instead of
        // pick.
        picDataChanged = true
        enabledPublish(true)
        val filePath = photoList[0]
        val entity = PicEntity()
        val info = UploadPicInfo()
        entity.picFileInfo = info
        info.filePath = filePath
        info.corpPath = filePath
        entity.isLocal = true
        editEvaluateDesignerInfo.proof = ArrayList()
        editEvaluateDesignerInfo.proof.add(entity)
        BaseHhzImageLoader.loadResizedFile(binding.ivProof, entity.picFileInfo.filePath, 70, 70)
        binding.ivDelete.visibility = View.VISIBLE
    }

    private fun getHouseStatus(): String {
        // Gives the picker's initial selection: the first house-state option when unset, otherwise
        // the label for the stored code.
        if (TextUtils.equals(this.editEvaluateDesignerInfo.house_type, "0") || TextUtils.isEmpty(this.editEvaluateDesignerInfo.house_type)) {
            return "毛坯房"
        }
        return EditEvaluateDesignerInfo.getHouseInfo(this.editEvaluateDesignerInfo.house_type)
    }

    private fun getScopeStatus(): String {
        // Same rule for the scope: the first option when unset, otherwise getScopeInfo's label.
        return if (TextUtils.equals(this.editEvaluateDesignerInfo.service_scope, "0") || TextUtils.isEmpty(this.editEvaluateDesignerInfo.service_scope)) {
            "全包装修"
        } else EditEvaluateDesignerInfo.getScopeInfo(this.editEvaluateDesignerInfo.service_scope)
    }

    override fun chooseDate(date: String?) {
        // The picked date is split on "-", and only its first two parts are kept as
        // decoration_date in year-month form; the label is then rebuilt with the year and month
        // keywords highlighted.
        enabledPublish(true)
        var dateNumbers: Array<String>? = null
        if (date != null) {
            dateNumbers = date.split("-").toTypedArray()
        }
        if (editEvaluateDesignerInfo != null) {
            binding.tvTime.isSelected = true
            editEvaluateDesignerInfo.decoration_date = dateNumbers!![0] + "-" + dateNumbers[1]
            initTextStatus(binding.tvTime, getString(R.string.edit_evaluate_time_tips, dateNumbers[0], dateNumbers[1]), *houseTimeKeywords)
        }
    }

    override fun chooseNum(tag: String?, num: String?) {
        // The tag chooses which field changes; the picked label is turned back into a stored code
        // by getHouseType or getScopeType, and the label itself becomes the view's text.
        enabledPublish(true)
        if (TextUtils.equals(tag, TAG_HOUSE_STATUS)) {
            editEvaluateDesignerInfo.house_type = EditEvaluateDesignerInfo.getHouseType(num)
            initTextStatus(binding.tvStyle, num!!)
        } else if (TextUtils.equals(tag, TAG_HOUSE_RANGE)) {
            editEvaluateDesignerInfo.service_scope = EditEvaluateDesignerInfo.getScopeType(num)
            initTextStatus(binding.tvRange, num!!)
        }
    }

    /**
     * 获取匹配字符串在原字符串中的开始和结束位置
     *
     * @param originalStr 原字符串
     * @param matcheds    匹配字符串列表
     * @return 开始和结束索引
     */
    private fun getStrIndexList(originalStr: String, vararg matcheds: String): Pair<ArrayList<Int>, ArrayList<Int>> {
        // Records only the first occurrence of each keyword and skips keywords not found, so both
        // lists always have the same length. For "ab年cd月" with keywords 年 and 月, the starts are
        // [2, 5] and the ends are [3, 6].
        val ssList = ArrayList<Int>()
        val eeList = ArrayList<Int>()
        for (matched in matcheds) {
            val s = matched
            val indexOf = originalStr.indexOf(s)
            if (indexOf >= 0) {
                ssList.add(indexOf)
                eeList.add(indexOf + s.length)
            }
        }
        return Pair(ssList, eeList)
    }

    /**
     * 根据TextView是否有数据改变样式
     *
     * @param textView  控件
     * @param text      显示的文字
     * @param matcheds  需要高亮的关键词
     */
    private fun initTextStatus(textView: TextView, text: String, vararg matcheds: String) {
        // Empty text shows the placeholder unselected; without keywords the text is shown plainly.
        val noText = TextUtils.isEmpty(text)
        textView.isSelected = !noText
        if (noText || matcheds.isEmpty()) {
            textView.text = if (noText) "请选择" else text
            return
        }
        val strIndexList = getStrIndexList(text, *matcheds)
        // Colours each found keyword with the highlight colour; when none is found the text is set
        // without spans.
        if (strIndexList.first.size > 0 && strIndexList.second.size > 0) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(text)
            for (i in strIndexList.first.indices) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.zhuantitle)), strIndexList.first[i], strIndexList.second[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannableStringBuilder
        } else {
            textView.text = text
        }
    }

    /**
     * Only RESULT_OK results with a non-empty photo list are used: photo requests append images,
     * proof requests replace the proof.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val photoList: ArrayList<String>? = data.getStringArrayListExtra("result_data_photolist")
                if (photoList != null && photoList.size > 0) {
                    addPhoto(photoList)
                }
            }
        } else if (requestCode == UPLOAD_PROOF && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val photoList: ArrayList<String>? = data.getStringArrayListExtra("result_data_photolist")
                if (photoList != null && photoList.size > 0) {
                    setProof(photoList)
                }
            }
        }
    }


}
