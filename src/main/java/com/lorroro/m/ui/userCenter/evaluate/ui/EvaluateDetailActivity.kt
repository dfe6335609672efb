/*
 * Shows one evaluation's detail screen: the reviewer header, rating, text, photos, an optional
 * linked whole-house case and the merchant's reply, with follow, reply, edit, delete and report
 * actions. onCreate passes the intent extras to EvaluateDetailViewModel, builds the two photo
 * grids and the header menu, then registers the observers. onResume calls requestData, so the
 * detail is reloaded each time the screen comes back to the foreground. Loaded data arrives
 * through designerInfoLiveData into setTopView, which hands it to the notify* methods that set
 * each section's visibility. Follow and delete actions go to the view model, and their results
 * return through separate LiveData observers, with flagDelFromUser deciding whether a delete
 * closes the page or reloads it.
 */
package com.lorroro.m.ui.userCenter.evaluate.ui

import com.lorroro.m.router.RouteNavigator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.RelationShipInfo
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.PageStatistics
import com.lorroro.m.analysis.StatisticsClock
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.databinding.ActivityEvaluateDetailBinding
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.account.AccountSession
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.publish.note.PublishNoteActivity
import com.lorroro.m.ui.userCenter.evaluate.viewmodel.EvaluateDetailViewModel
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerDetailActivity
import com.lorroro.m.ui.userCenter.evaluation.model.EvaluateType
import com.lorroro.m.utils.UiUtils
import com.lorroro.m.widget.imageView.HhzImageLoader

@Route(path = "/evaluate/detail")
class EvaluateDetailActivity : BaseLifyCycleActivity() {
    companion object {  // 评价相关参数
        // 图片列数
        const val PIC_SPAN_COUNT = 3
        /**
         * These are intent extra keys read in initParams; PARAM_MERCHANT_ID is only compared with
         * the signed-in account to set isMe.
         */
        const val PARAM_EVALUATION_ID = "param_evaluation_id"
        const val PARAM_MERCHANT_ID = "param_merchant_id"
        // 外部传递的评价类型
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        // 外部传递的用户信息
        const val PARAM_EVALUATE_USER_INFO = "param_evaluate_user_info"
        // 外部传递的分析埋点数据
        const val ARG_FROM_ANALYSIS_INFO = "arg_from_analysis_info"
        // 关注状态
        const val STATUS_UN_FOLLOWED = 0
        /**
         * These follow codes are compared in notifyFollowStateToView. STATUS_FOLLOWED and
         * STATUS_FOLLOWED_ONCE share one label, and any code other than these three shows a third
         * label.
         */
        const val STATUS_FOLLOWED = 1
        const val STATUS_FOLLOWED_ONCE = 11
    }

    // 是否由用户删除评价（删除后关闭页面）
    private var flagDelFromUser = false

    // 适配器
    private lateinit var picAdapter: Adapter
    /**
     * picAdapter feeds the evaluation's own photo grid and replyAdapter feeds the reply's grid.
     * Both are created in onCreate before the observers are registered, so resetItems never runs
     * on an uninitialized lateinit.
     */
    private lateinit var replyAdapter : Adapter

    // 评价图片点击监听
    private val picClickListener: View.OnClickListener = View.OnClickListener { v ->
        val index = v.getTag(R.id.tv_tag) as Int
        val designerInfo = viewModel.designerInfoLiveData.value
        // The whole image list is passed along with the tapped index, so the browser opens on that
        // photo. The list is read from the latest loaded value at click time.
        BigImgFlipActivity.LaunchBigImgFlipActivity(v.context, designerInfo?.images, index, false, "")
    }

    // 回复图片点击监听
    private val replyPicClickListener: View.OnClickListener = View.OnClickListener { v ->
        val index = v.getTag(R.id.tv_tag) as Int
        val designerInfo = viewModel.designerInfoLiveData.value
        // Same as picClickListener, but it browses the reply's images instead of the evaluation's.
        BigImgFlipActivity.LaunchBigImgFlipActivity(v.context, designerInfo?.replyInfo?.evaluation_info?.images, index, false, "")
    }

    // 是否是商家本人
    private var isMe = false

    // 绑定view
    private val viewBinding: ActivityEvaluateDetailBinding by lazy {
        // The layout is inflated and set as the content view on first access, and the first touch
        // of viewBinding in onCreate triggers this.
        ActivityEvaluateDetailBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    // 绑定viewModel
    private val viewModel: EvaluateDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面绑定
        setContentView(viewBinding.root)

        // Order matters here: initParams sets the view model parameters and isMe, which
        // initReplayRecycleView reads to decide whether the reply's more button is shown.
        initParams()
        initPicRecycleView()
        initReplayRecycleView()
        initHead()
        bindViewModel()
    }

    /**
     * 初始化参数
     */
    private fun initParams() {

        val evaluationId     = intent.getStringExtra(PARAM_EVALUATION_ID)
        val merchantId       = intent.getStringExtra(PARAM_MERCHANT_ID)
        var evaluateType     = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as EvaluateType?
        val userInfo         = intent.getParcelableExtra<HZUserInfo?>(PARAM_EVALUATE_USER_INFO)
        val fromAnalysisInfo = intent.getParcelableExtra<FromAnalysisInfo?>(ARG_FROM_ANALYSIS_INFO)

        // When the caller passes no type, it is inferred from the user info: a designer company
        // becomes DECORATION_COMPANY, and anything else becomes DESIGNER.
        if (evaluateType == null) evaluateType = if (HZUserInfo.isDesignerCompany(userInfo)) EvaluateType.DECORATION_COMPANY else EvaluateType.DESIGNER
        viewModel.setParams(evaluationId, evaluateType, userInfo, fromAnalysisInfo)

        // isMe is true only when the merchant id from the intent matches the signed-in account. It
        // gates both the reply button and the reply's more button.
        isMe = AccountSession.current().isCurrentUser(merchantId)

    }

    /**
     * 初始化我的照片recycleView
     */
    private fun initPicRecycleView() {
        picAdapter = Adapter(applicationContext, picClickListener)
        val layoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)
        // This adds 5 dp gaps between the three columns; the reply grid uses 15 dp instead.
        val spacingItemDecoration = GridSpacingItemDecoration(PIC_SPAN_COUNT, DisplayUtils.dip2px(applicationContext, 5f), GridSpacingItemDecoration.SpacingMode.NONE, false)
        viewBinding.viewContent.rcPic.layoutManager = layoutManager
        viewBinding.viewContent.rcPic.addItemDecoration(spacingItemDecoration)
        viewBinding.viewContent.rcPic.adapter = picAdapter
    }

    /**
     * 注册数据绑定
     */
    private fun bindViewModel() {

        // StatefulObserver routes each state to one callback. On failure, the retry action calls
        // requestData, which shows loading again and reloads.
        viewModel.designerInfoLiveData.observe(this, StatefulObserver(object : LiveDataCallback<EvaluateDesignerInfo> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.statusView.hideLoading()
                ToastUtil.showToastText(applicationContext, message)
                viewBinding.statusView.showRetry(getString(R.string.tryagain)) {
                    requestData()
                }
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.statusView.showLoading()
            }

            // An empty result replaces the page with the deleted-evaluation message and icon.
            override fun onEmpty(message: String) {
                viewBinding.statusView.hideLoading()
                viewBinding.statusView.showEmpty(R.mipmap.ic_meiyouxiangshu_wenzidan, getString(R.string.delete_evaluate_has_deleted))
            }

            // Success is the only path that fills the page, and setTopView binds every section
            // from this value.
            override fun onSuccess(value: EvaluateDesignerInfo) {
                viewBinding.statusView.hideLoading()
                setTopView(value)
            }
        }))

        // This handles the result of the follow button. It shows a toast and passes true, so the
        // new state is also written into the shared follow cache.
        viewModel.selfRelationLiveData.observe(this, Observer {
            ToastUtil.showToastText(this, "关注成功")
            val targetRelationStateModel = it as RelationShipInfo?
            notifyFollowStateToView(targetRelationStateModel!!.is_follow_new, true)
        })

        // Also hides the loading state that the follow button click turned on.
        viewModel.targetRelationLiveData.observe(this, Observer {
            viewBinding.statusView.hideLoading()
            val targetRelationStateModel = it as RelationShipInfo?
            notifyFollowStateToView(targetRelationStateModel!!.is_follow_new, true)
        })

        // One observer serves both delete paths, and flagDelFromUser tells them apart.
        viewModel.deleteResultLiveData.observe(this, Observer {
            ToastUtil.showToastText(this, resources.getString(R.string.delete_success))
            // Only showDeleteDialog sets the flag, meaning the whole evaluation was removed. The
            // page clears the flag, returns RESULT_OK with the evaluation id, and closes.
            if (flagDelFromUser) {
                flagDelFromUser = false
                val intent = Intent()
                intent.putExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, viewModel.evaluateId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // This is the reply deletion path. The evaluation still exists, so it is reloaded
                // and the reply section is rebuilt from fresh data.
                requestData()
            }
        })

        // Generic errors only hide loading and show the message, leaving the page content as it
        // was.
        viewModel.errorMessageLiveData.observe(this, Observer {
                viewBinding.statusView.hideLoading()
                ToastUtil.showToastText(applicationContext, it)
        })
    }

    /**
     * 删除回复选择弹框
     */
    private fun createReplyDeleteDialog() {
        val localView = View.inflate(this, R.layout.dialog_bottom_reply_del, null)
        val dialog = UiUtils.createBottomDialog(this, localView)
        val tvOne = dialog.findViewById<TextView>(R.id.tvOne)
        val tvTwo = dialog.findViewById<TextView>(R.id.tvTwo)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = View.GONE
        tvOne.text = resources.getString(R.string.delete)
        tvOne.setOnClickListener {
            // This deletes the reply by the reply's own evaluation_id, not the page's evaluateId.
            // It keeps flagDelFromUser false so the delete result triggers a reload instead of
            // closing the page.
            flagDelFromUser = false
            viewModel.deleteEvaluate(viewModel.designerInfoLiveData.value?.replyInfo?.evaluation_info?.evaluation_id)
            dialog.cancel()
        }
        tvTwo.setOnClickListener { dialog.cancel() }

        dialog.show()
    }

    private fun initReplayRecycleView() {
        replyAdapter = Adapter(applicationContext, replyPicClickListener)
        viewBinding.viewReply.rvReplyPhoto.layoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)
        // The guard stops a second spacing decoration from being stacked on the same RecyclerView
        // if this runs again.
        if (viewBinding.viewReply.rvReplyPhoto.itemDecorationCount == 0) {
            val spacingItemDecoration = GridSpacingItemDecoration(PIC_SPAN_COUNT, DisplayUtils.dip2px(applicationContext, 15f), GridSpacingItemDecoration.SpacingMode.NONE, false)
            viewBinding.viewReply.rvReplyPhoto.addItemDecoration(spacingItemDecoration)
        }
        viewBinding.viewReply.rvReplyPhoto.adapter = replyAdapter
        viewBinding.viewReply.ivTriangle.visibility = View.GONE
        // ivMore is visible to the merchant, but its listener stays cleared until
        // notifyReplyInfoToView finds a reply that can be deleted.
        viewBinding.viewReply.ivMore.visibility = if (isMe) View.VISIBLE else View.GONE
        viewBinding.viewReply.ivMore.setOnClickListener(null)
    }

    /**
     * 初始化 头部
     */
    private fun initHead() {
        viewBinding.viewHead.vhTvTitle.text = getString(R.string.evaluate)
        viewBinding.viewHead.vhIvRight.visibility = View.VISIBLE
        // The menu is built at tap time from the loaded reviewer. If that reviewer is the
        // signed-in user, the menu offers edit and delete; otherwise it offers only report.
        viewBinding.viewHead.vhIvRight.setOnClickListener {
            val drawableArrayList = java.util.ArrayList<Int>()
            val textArrayList = java.util.ArrayList<String>()
            if (AccountSession.current().isCurrentUser(viewModel.designerInfoLiveData.value?.user_info?.uid)) {
                textArrayList.add(resources.getString(R.string.more_edit))
                drawableArrayList.add(R.drawable.ic_more_edit)
                textArrayList.add(resources.getString(R.string.more_delete))
                drawableArrayList.add(R.drawable.ic_more_delete)
            } else {
                textArrayList.add(resources.getString(R.string.more_report))
                drawableArrayList.add(R.drawable.ic_more_report)
            }
            val moreBoardDialog = ShareBoardDialog.newInstance(null, textArrayList, drawableArrayList,true)
            moreBoardDialog.setOnOperationClickListener(View.OnClickListener { v ->
                when (v.getTag(R.id.tag_key_red) as Int) {
                    R.drawable.ic_more_delete -> showDeleteDialog()
                    // The edit screen opens only when UiUtils.interceptAction returns false, using
                    // request code 100. On return, onResume reloads the detail.
                    R.drawable.ic_more_edit -> if (!UiUtils.interceptAction(this)) {
                        val context = this.javaClass.simpleName
                        val enumShareType = viewModel.evaluateType
                        val id = viewModel.evaluateId
                        val uid = viewModel.userInfo?.uid
                        RouteNavigator.toEvaluateEdit(context, enumShareType, id, uid, this, 100)
                    }
                    // Reporting passes this screen's class name as the source.
                    R.drawable.ic_more_report -> viewModel.reportEvaluate(this.javaClass.simpleName)
                    else -> {
                    }
                }
            })
            moreBoardDialog.show(supportFragmentManager, MoreBoardDialog::class.java.simpleName)
        }
    }

    /**
     * 刷新关注状态
     * @param requestSucceed 关注请求是否成功
     */
    private fun notifyFollowStateToView(status: Int, requestSucceed: Boolean) {
        // With requestSucceed true, the status is stored in FeedFollowUserCache under the
        // reviewer's uid. setTopView passes false, so the initially loaded state never goes into
        // the cache.
        val uid = viewModel.designerInfoLiveData.value?.user_info?.uid
        if (requestSucceed) {
            FeedFollowUserCache.getInstance().feedFollowUserList.put(uid, status)
        }
        // The follow button is hidden when the reviewer is the signed-in user.
        if (AccountSession.current().isCurrentUser(uid)) {
            viewBinding.tvAttention.visibility = View.GONE
        } else {
            // For example, status 0 shows the off label unselected, 1 or 11 shows the mutual label
            // selected, and any other value such as 2 shows the plain on label selected. The
            // follow click sends isSelected back as the current state.
            when (status) {
                STATUS_UN_FOLLOWED -> {
                    viewBinding.tvAttention.text = resources.getString(R.string.btn_attention_off)
                    viewBinding.tvAttention.isSelected = false
                }
                STATUS_FOLLOWED, STATUS_FOLLOWED_ONCE -> {
                    viewBinding.tvAttention.text = resources.getString(R.string.btn_attention_on_each)
                    viewBinding.tvAttention.isSelected = true
                }
                else -> {
                    viewBinding.tvAttention.text = resources.getString(R.string.btn_attention_on)
                    viewBinding.tvAttention.isSelected = true
                }
            }
            viewBinding.tvAttention.visibility = View.VISIBLE
        }
    }

    private fun notifyImagesToView(designerInfo: EvaluateDesignerInfo) {
        val list = designerInfo.images
        // A null list leaves the grid's visibility unchanged, while an empty list hides it.
        if (list != null) {
            if (list.size > 0) {
                viewBinding.viewContent.rcPic.visibility = View.VISIBLE
                picAdapter.resetItems(list)
            } else {
                viewBinding.viewContent.rcPic.visibility = View.GONE
            }
        }
    }

    private fun notifyReplyBtnToView(designerInfo: EvaluateDesignerInfo) {
        val hasReply = designerInfo.replyInfo != null
        val isBelongUser = designerInfo.user_info.is_normal == 0

        // For example, a merchant (isMe) viewing an evaluation with no reply and a reviewer whose
        // is_normal is 1 sees the button. If is_normal is 0 or a reply already exists, the button
        // is hidden.
        if (isMe && !hasReply && !isBelongUser) {
            viewBinding.tvReply.visibility = View.VISIBLE
        } else {
            viewBinding.tvReply.visibility = View.GONE
        }
        // The listener is set whether or not the button is visible. The type passed is -5 for a
        // decoration company and -6 otherwise, with request code 11, and onResume reloads the page
        // after returning.
        viewBinding.tvReply.setOnClickListener {
                RouteNavigator.toPublishNote(EvaluateDetailActivity::class.java.simpleName,PublishNoteActivity.EntryParams()
                        .setPhotoInfo(PhotoInfo())
                        .setType(if(viewModel.evaluateType ==EvaluateType.DECORATION_COMPANY) -5 else -6)
                        .setPublishWhat(0).setEvaluationId(viewModel.evaluateId),
                        this,null,11)
        }

    }


    private fun notifyReplyInfoToView(designerInfo: EvaluateDesignerInfo) {
        val replyInfoBean = designerInfo.replyInfo
        // The reply section is hidden when there is no reply or when the reply has no
        // evaluation_info.
        if (replyInfoBean == null) {
            viewBinding.viewReply.root.visibility = View.GONE
            return
        } else if (replyInfoBean.evaluation_info == null) {
            viewBinding.viewReply.root.visibility = View.GONE
            return
        }
        viewBinding.viewReply.root.visibility = View.VISIBLE
        viewBinding.viewReply.tvTime.visibility = View.VISIBLE
        viewBinding.viewReply.tvTime.text = replyInfoBean.evaluation_info.publish_time
        viewBinding.viewReply.tvContent.text = replyInfoBean.evaluation_info.content
        val replyPhotos = replyInfoBean.evaluation_info.images
        // A null or empty photo list hides the reply grid without clearing the adapter.
        if (replyPhotos == null || replyPhotos.isEmpty()) {
            viewBinding.viewReply.rvReplyPhoto.visibility = View.GONE
        } else {
            viewBinding.viewReply.rvReplyPhoto.visibility = View.VISIBLE
            replyAdapter.resetItems(replyPhotos)
        }
        // Deleting the reply is wired up only here, once a reply with content is confirmed.
        viewBinding.viewReply.ivMore.setOnClickListener { createReplyDeleteDialog() }
    }

    private fun notifyWholeHoseCaseToView(designerInfo: EvaluateDesignerInfo) {
        val wholeHouseCase = designerInfo.whole_house_case
        if (wholeHouseCase == null) {
            viewBinding.viewContent.relaAllHouse.visibility = View.GONE
            return
        }
        // 有无 是否展示 案例
        if (!TextUtils.isEmpty(wholeHouseCase.article_id)) {
            viewBinding.viewContent.relaAllHouse.visibility = View.VISIBLE
            HhzImageLoader.loadImage(viewBinding.viewContent.ivHouseCover, wholeHouseCase.cover_pic_url)
            viewBinding.viewContent.tvHouseDesc.text = wholeHouseCase.title
        } else {
            viewBinding.viewContent.relaAllHouse.visibility = View.GONE
        }
        viewBinding.viewContent.relaAllHouse.setOnClickListener { viewModel.openDesignerDetail(wholeHouseCase.article_id) }
    }

    private fun requestData() {
        // Loading is shown before the request so the observer callbacks can hide it. This runs
        // from onResume, from the retry action, and after a reply is deleted.
        viewBinding.statusView.showLoading()
        viewModel.loadEvaluationDetail()
    }

    private fun setTopView(designerInfo: EvaluateDesignerInfo) {
        // With no user_info, nothing on the page is bound and every section keeps its previous
        // state.
        val user = designerInfo.user_info ?:return
        HhzImageLoader.loadImage(viewBinding.ivAvatar, user.avatar)
        viewBinding.ivAvatar.setOnClickListener { viewModel.openPage(user.uid,this.javaClass.simpleName) }
        viewBinding.tvName.text = user.nick
        viewBinding.tvArea.text = user.area
        // The point string is parsed to a float for the rating bar and shown unchanged in the text
        // next to it.
        viewBinding.viewContent.ratingBar.setRating(designerInfo.point.toFloat())
        viewBinding.viewContent.ratingNum.text = designerInfo.point
        viewBinding.viewContent.tvEvaluate.text = designerInfo.content
        // Passing false keeps the freshly loaded state out of the follow cache.
        notifyFollowStateToView(user.is_follow_new, false)
        viewBinding.tvAttention.setOnClickListener {
            viewBinding.statusView.showLoading()
            // The second argument is true when the button currently shows any followed state. It
            // reflects the latest follow result, not only the last load.
            viewModel.followPhotoUser(user.uid, viewBinding.tvAttention.isSelected)
        }

        val sb = StringBuilder()
        // The date is skipped when it is empty or "0000-00-00". A value shaped like "yyyy-mm-dd"
        // is split on "-" and its first two parts fill designer_decoration_date. A value with no
        // "-" fails at date[1], and the raw text is appended instead.
        if (!TextUtils.isEmpty(designerInfo.decoration_date) && !TextUtils.equals(designerInfo.decoration_date, "0000-00-00")) {
            try {
                val date = designerInfo.decoration_date.split("-")
                val decorationDate = resources.getString(R.string.designer_decoration_date, date[0], date[1])
                sb.append("装修完成时间： ").append(decorationDate).append("     ")
            } catch (e: Exception) {
                sb.append("装修完成时间：").append(designerInfo.decoration_date)
            }

        }
        // House type codes "1" to "3" map to labels. "0", an empty value, or any other code
        // appends nothing.
        if (!TextUtils.isEmpty(designerInfo.house_type) && !TextUtils.equals("0", designerInfo.house_type)) {
            when (designerInfo.house_type) {
                "1" -> sb.append("房屋类型：毛坯房")
                "2" -> sb.append("房屋类型：精装修")
                "3" -> sb.append("房屋类型：老房")
            }
        }
        viewBinding.viewContent.tvDesc.text = sb.toString()
        try {
            // A value like "yyyy-mm-dd" becomes "yyyy.mm.dd发布". A value with fewer than three
            // parts throws at the index, and the raw value followed by "发布" is shown instead.
            val date = designerInfo.publish_time.split("-")
            viewBinding.viewContent.tvTime.text = date[0] + "." + date[1] + "." + date[2] + "发布"
        } catch (e: Exception) {
            viewBinding.viewContent.tvTime.text = designerInfo.publish_time + "发布"
        }

        // Each section binder sets its own visibility from this same loaded value.
        notifyImagesToView(designerInfo)
        notifyWholeHoseCaseToView(designerInfo)
        notifyReplyInfoToView(designerInfo)
        notifyReplyBtnToView(designerInfo)

        when (viewModel.evaluateType) { // 需根据类型是设计师还是装修公司在这里进行绑定
            EvaluateType.DESIGNER         -> {
                viewBinding.viewReply.tvTitle.text = getString(R.string.designer_reply)
                viewBinding.viewContent.tvPrice.visibility = View.GONE
            }
            EvaluateType.DECORATION_COMPANY -> {
                viewBinding.viewReply.tvTitle.text = getString(R.string.decoration_company_reply)
                viewBinding.viewContent.tvPrice.visibility = View.VISIBLE
                // The fee is hidden when it is null, empty, or exactly "0" or "0.0". Otherwise it
                // is formatted into the fee string.
                val price = designerInfo.decoration_fee
                if (price.isNullOrEmpty() || price == "0.0" || price == "0") {
                    viewBinding.viewContent.tvPrice.visibility = View.GONE
                } else {
                    viewBinding.viewContent.tvPrice.text = getString(R.string.decoration_company_decoration_fee_2, price)
                }
            }
            else -> {
            }
        }

    }

    /**
     * 删除评价弹框
     */
    private fun showDeleteDialog() {
        // Confirming sets flagDelFromUser, so the delete-result observer closes the page instead
        // of reloading it.
        val dialog = AlertDialog.Builder(this, R.style.Hzhu_Theme_Dialog_Alter)
            .setTitle(getString(R.string.delete_evaluate_title))
            .setMessage(R.string.delete_evaluate_message)
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete) { dialog, _ ->
                viewModel.deleteEvaluate(viewModel.evaluateId)
                flagDelFromUser = true
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    override fun onPause() {
        // onPause records an end time with a null start, and onResume records a start time with a
        // null end. Both use the same pageRecordId.
        PageStatistics.recordPageTime(viewModel.evaluateId, "appraisal", pageRecordId, null, StatisticsClock.currentTime(), pre_page, pageRecordId, showId)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the page whenever the user returns from edit, reply publishing,
        // or any other screen.
        requestData()
        PageStatistics.recordPageTime(viewModel.evaluateId, "appraisal", pageRecordId, StatisticsClock.currentTime(), null, pre_page, pageRecordId, showId)
    }


}
