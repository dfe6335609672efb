/*
 * Shows one decoration evaluation. It reads the evaluation id, merchant id, source type and author
 * from the launching Intent and passes them to EvaluateDetailViewModel. It then fills the author
 * header, rating, text, image grid, whole-house case, merchant reply and follow button from the
 * EvaluateDesignerInfo delivered on detailLiveData. onCreate sets up parameters, both photo grids,
 * the title bar and all observers once. onResume requests the detail each time the page becomes
 * visible, so the page reloads when the user returns from the edit or reply screens.
 * flagDelFromUser tells the shared delete-success observer whether to close the page with a result
 * or only reload it.
 */
package com.lorroro.m.ui.decoration.common.evaluate.ui

import com.lorroro.m.utils.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.cache.FeedFollowUserCache
import com.lorroro.m.databinding.ActivityEvaluateDetailBinding
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.statistics.AppInfo2
import com.lorroro.m.statistics.ExposureTracker
import com.lorroro.m.ui.account.user.UserManager
import com.lorroro.m.ui.merchant.evaluation.common.type.DecorationAnalysisSource
import com.lorroro.m.ui.decoration.common.evaluate.viewmodel.EvaluateDetailViewModel
import com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailActivity
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.utils.DialogUtils
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * Registered with ARouter under this path; callers supply the extras keyed by the companion-object
 * constants.
 */
@Route(path = "/evaluate/detail")
class EvaluateDetailActivity : BaseLifyCycleActivity() {
    // 通过反射调用 inflate 创建 ViewBinding，并设置为内容视图
    private val viewBinding by lazy {
        // Reflectively invokes the binding's static inflate(LayoutInflater). The first read of
        // viewBinding therefore also installs the layout as the content view.
        val binding = ActivityEvaluateDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEvaluateDetailBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Grid adapter for the evaluation's own photos. It is lateinit, so initPicRecycleView must run
     * before setTopView calls setPics on it.
     */
    private lateinit var picAdapter: Adapter
    /**
     * Grid adapter for the merchant reply's photos, assigned in initReplayRecycleView.
     */
    private lateinit var replyAdapter: Adapter
    /**
     * True when the logged-in user is the merchant from PARAM_MERCHANT_ID. It gates the reply
     * delete icon and the reply button.
     */
    private var isMe = false
    /**
     * Set to true only by the title-bar delete and reset by the reply delete.
     * deleteSuccessLiveData reads it to choose between finishing the page and reloading it.
     */
    private var flagDelFromUser = false

    private val viewModel: EvaluateDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here runs the lazy initializer, so every later step in onCreate sees
        // an inflated layout.
        setContentView(viewBinding.root)

        // initParams must run before initReplayRecycleView because that method reads isMe to show
        // or hide the reply delete icon.
        initParams()
        initPicRecycleView()
        initReplayRecycleView()
        initHead()
        bindViewModel()
    }

    override fun onPause() {
        // Closes the duration record: the start time is null and the end time is now. It pairs
        // with the call in onResume that passes only a start time.
        ExposureTracker.trackPageDuration(
            viewModel.evaluateId, "appraisal", pageRecordId,
            null, AppInfo2.currentTime(),
            pre_page, pageRecordId, showId
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the detail on every resume, including the first one right after onCreate.
        requestData()
        ExposureTracker.trackPageDuration(
            viewModel.evaluateId, "appraisal", pageRecordId,
            AppInfo2.currentTime(), null,
            pre_page, pageRecordId, showId
        )
    }

    private fun initHead() {
        viewBinding.viewHead.vhTvTitle.text = getString(R.string.topic_evaluate)
        viewBinding.viewHead.vhIvRight.visibility = View.VISIBLE
        viewBinding.viewHead.vhIvRight.setOnClickListener {
            val icons = ArrayList<Int>()
            val titles = ArrayList<String>()
            // The menu is chosen from the uid in the last loaded detail. The evaluation's author
            // gets edit and delete; everyone else gets the apply action.
            if (UserManager.getInstance().isMe(viewModel.detailLiveData.getData()?.user_info?.uid)) {
                titles.add(resources.getString(R.string.alert_video_menu_edit))
                icons.add(R.mipmap.icon_share_video_edit)
                titles.add(resources.getString(R.string.alert_video_menu_delete))
                icons.add(R.mipmap.icon_share_video_delete)
            } else {
                titles.add(resources.getString(R.string.alert_apply_for_renovation))
                icons.add(R.mipmap.icon_share_apply)
            }

            val dialog = ShareBoardDialog.newInstance(null, titles, icons, true)

            dialog.setOnOperationClickListener {
                // Each action is identified by the icon resource stored on the clicked item under
                // R.id.iv_logo. The icons list therefore doubles as the action keys.
                when (it.getTag(R.id.iv_logo) as Int) {
                    R.mipmap.icon_share_video_delete -> showDeleteDialog()
                    R.mipmap.icon_share_video_edit -> if (!DialogUtils.showLoginDialogIfNeeded(this@EvaluateDetailActivity))
                        // The login dialog is shown instead when needed; otherwise the edit screen
                        // opens with request code 100.
                        RouterHelper.toEditEvaluation(this@EvaluateDetailActivity::class.java.simpleName, viewModel.evaluateType, viewModel.evaluateId, viewModel.userInfo?.uid, this@EvaluateDetailActivity, 100)
                    R.mipmap.icon_share_apply -> viewModel.applyForDecoration(this@EvaluateDetailActivity::class.java.simpleName)
                }
            }
            dialog.show(supportFragmentManager, MoreBoardDialog::class.java.simpleName)
        }
    }

    private fun initParams() {
        val evaluateId = intent.getStringExtra(PARAM_EVALUATION_ID)
        val merchantId = intent.getStringExtra(PARAM_MERCHANT_ID)
        // A null result means the caller did not pass a source type; the block below fills it in.
        var evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as DecorationAnalysisSource?
        val userInfo = intent.getParcelableExtra<HZUserInfo>(PARAM_EVALUATE_USER_INFO)
        val fromAnalysisInfo = intent.getParcelableExtra<FromAnalysisInfo>(ARG_FROM_ANALYSIS_INFO)

        if (evaluateType == null) {
            // For example, when no type was passed and the author is a designer company, the page
            // is treated as DECORATION_COMPANY; for any other author it falls back to DESIGNER.
            evaluateType = if (HZUserInfo.isDesignerCompany(userInfo)) DecorationAnalysisSource.DECORATION_COMPANY else DecorationAnalysisSource.DESIGNER
        }

        viewModel.initParams(
            evaluateId = evaluateId,
            evaluateType = evaluateType,
            userInfo = userInfo,
            fromAnalysisInfo = fromAnalysisInfo
        )

        isMe = UserManager.getInstance().isMe(merchantId)
    }

    private fun initPicRecycleView() {
        picAdapter = Adapter(applicationContext, picClickListener)
        val mLayoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)
        // Three columns with 5dp spacing and no outer edge spacing.
        val mItemDecoration = GridSpacingItemDecoration(
            PIC_SPAN_COUNT,
            ScreenUtils.dip2px(applicationContext, 5f),
            GridSpacingItemDecoration.EdgeType.NONE,
            false
        )
        viewBinding.viewContent.rcPic.layoutManager = mLayoutManager
        viewBinding.viewContent.rcPic.addItemDecoration(mItemDecoration)
        viewBinding.viewContent.rcPic.adapter = picAdapter
    }

    private fun initReplayRecycleView() {
        replyAdapter = Adapter(applicationContext, replyPicClickListener)
        viewBinding.viewReply.rvReplyPhoto.layoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)

        // Adds the 15dp spacing only once, so calling this method again does not stack the gaps.
        if (viewBinding.viewReply.rvReplyPhoto.itemDecorationCount == 0) {
            val mDecoration = GridSpacingItemDecoration(
                PIC_SPAN_COUNT,
                ScreenUtils.dip2px(applicationContext, 15f),
                GridSpacingItemDecoration.EdgeType.NONE,
                false
            )
            viewBinding.viewReply.rvReplyPhoto.addItemDecoration(mDecoration)
        }

        viewBinding.viewReply.rvReplyPhoto.adapter = replyAdapter
        viewBinding.viewReply.ivTriangle.visibility = View.GONE
        // The delete icon shows only for the merchant. Its click listener stays cleared until
        // notifyReplyInfoToView attaches the delete dialog.
        viewBinding.viewReply.ivMore.visibility = if (isMe) View.VISIBLE else View.GONE
        viewBinding.viewReply.ivMore.setOnClickListener(null)
    }

    private fun requestData() {
        // The loading view stays up until one of the detailLiveData callbacks dismisses it or
        // replaces it.
        viewBinding.loadingView.showLoading()
        viewModel.getEvaluationDetail()
    }

    private fun bindViewModel() {
        // StatefulObserver routes each state on detailLiveData to the matching callback below.
        viewModel.detailLiveData.observe(this, StatefulObserver(object : StatefulCallback<EvaluateDesignerInfo> {
            override fun onEmpty(message: String) {
                viewBinding.loadingView.dismiss()
                viewBinding.loadingView.showEmpty(R.drawable.bg_status_error_no_data, getString(R.string.tip_data_error))
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(error: String, data: Throwable) {
                viewBinding.loadingView.dismiss()
                ToastUtil.show(applicationContext, error)
                // The error view's retry action re-enters requestData, which shows loading and
                // requests again.
                viewBinding.loadingView.showError(getString(R.string.tip_try_again)) {
                    requestData()
                }
            }

            override fun onSuccess(value: EvaluateDesignerInfo) {
                viewBinding.loadingView.dismiss()
                setTopView(value)
            }
        }))

        // Dismisses the loading view that the follow button showed. It also writes the new status
        // to the follow cache so other screens reading the cache see it.
        viewModel.followLiveData.observe(this, {
            viewBinding.loadingView.dismiss()
            ToastUtil.show(this, "关注成功")
            notifyFollowStateToView(it.is_follow_new, true)
        })

        viewModel.unfollowLiveData.observe(this, {
            viewBinding.loadingView.dismiss()
            notifyFollowStateToView(it.is_follow_new, true)
        })

        // 删除成功：从右上角菜单删除时关闭页面并返回结果，删除回复时刷新
        viewModel.deleteSuccessLiveData.observe(this, {
            ToastUtil.show(this, resources.getString(R.string.tip_delete_sucessed))
            // The flag is cleared before finishing, so a later reply delete cannot be mistaken for
            // a title-bar delete.
            if (flagDelFromUser) {
                flagDelFromUser = false
                val resultIntent = Intent()
                // Returns the deleted id under EvaluateDesignerDetailActivity's key, so the caller
                // can drop that item from its list.
                resultIntent.putExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, viewModel.evaluateId)
                this.setResult(RESULT_OK, resultIntent)
                finish()
            } else {
                requestData()
            }
        })

        // Clears any loading view and shows the error text from the view model.
        viewModel.deleteErrorLiveData.observe(this, {
            viewBinding.loadingView.dismiss()
            ToastUtil.show(applicationContext, it)
        })
    }

    private fun showDeleteDialog() {
        val dialog = AlertDialog.Builder(this, R.style.AlertDialog)
            .setTitle(getString(R.string.alert_tip))
            .setMessage(R.string.tip_is_delete_evaluate_toast)
            .setNegativeButton(R.string.dialog_negative
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.tip_delete
            ) { dialog, _ ->
                viewModel.deleteEvaluate(viewModel.evaluateId)
                // Marks this delete as a page-level one, so the success observer finishes with
                // RESULT_OK instead of reloading.
                flagDelFromUser = true
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    private val picClickListener = View.OnClickListener {
        // Reads the tapped photo's index from the view tag, which is needed to open the viewer at
        // that photo.
        val pos = it.getTag(R.id.photoimgview) as Int
        // Passes the images of the current detail. These are null if nothing has loaded yet.
        BigImgFlipActivity.LaunchBigImgFlipActivity(it.context, viewModel.detailLiveData.getData()?.images, pos, false, "")
    }

    private val replyPicClickListener = View.OnClickListener {
        val pos = it.getTag(R.id.photoimgview) as Int
        BigImgFlipActivity.LaunchBigImgFlipActivity(it.context, viewModel.detailLiveData.getData()?.replyInfo?.evaluation_info?.images, pos, false, "")
    }

    private fun setTopView(info: EvaluateDesignerInfo) {
        // Without user_info nothing below runs, so the page keeps whatever it showed before.
        val userInfo = info.user_info ?: return
        ImageLoader.loadImage(viewBinding.ivAvatar, userInfo.avatar)
        viewBinding.ivAvatar.setOnClickListener {
            viewModel.routeToPage(userInfo.uid, this.javaClass.simpleName)
        }
        viewBinding.tvName.text = userInfo.nick
        viewBinding.tvArea.text = userInfo.area
        // point is a string: it is parsed to a float for the bar and shown unchanged as text.
        viewBinding.viewContent.ratingBar.setRating(info.point.toFloat())
        viewBinding.viewContent.ratingNum.text = info.point
        viewBinding.viewContent.tvEvaluate.text = info.content
        notifyFollowStateToView(userInfo.is_follow_new, false)
        viewBinding.tvAttention.setOnClickListener {
            viewBinding.loadingView.showLoading()
            // Passes whether the author is currently followed (is_follow_new == 1). The view model
            // uses it to decide between following and unfollowing.
            viewModel.followPhotoUser(userInfo.uid, userInfo.is_follow_new == 1)
        }

        var decorationDate = ""
        // Skips empty values and the all-zero placeholder. For a value with fewer than two
        // dash-separated parts, dateArray[1] throws, and the catch shows the raw value instead of
        // the formatted year and month.
        if (!TextUtils.isEmpty(info.decoration_date) && !TextUtils.equals(info.decoration_date, "0000-00-00")) {
            try {
                val fullDate = info.decoration_date
                val dateArray = fullDate.split("-")
                val dateShow = resources.getString(R.string.evaluate_decoration_time, dateArray[0], dateArray[1])
                // The trailing spaces separate the date from the house-type text that may be
                // appended next.
                decorationDate = "装修完成时间： " + dateShow + "     "
            } catch (e: Exception) {
                decorationDate = "装修完成时间：" + info.decoration_date
            }
        }

        // Codes 1, 2 and 3 each append a fixed label. Empty, 0 or any other code leaves the text
        // unchanged, so tvDesc can end up empty.
        if (!TextUtils.isEmpty(info.house_type) && !TextUtils.equals("0", info.house_type)) {
            when (info.house_type) {
                "1" -> {
                    decorationDate += "房屋类型：毛坯房"
                }
                "2" -> {
                    decorationDate += "房屋类型：精装修"
                }
                "3" -> {
                    decorationDate += "房屋类型：老房"
                }
            }
        }

        viewBinding.viewContent.tvDesc.text = decorationDate

        // 发布时间
        try {
            // A value with three dash-separated parts is shown as the parts joined with dots plus
            // the suffix. Fewer parts make the indexing throw, and the raw value is shown with the
            // suffix.
            val fullDate = info.publish_time
            val dateArray = fullDate.split("-")
            viewBinding.viewContent.tvTime.text = dateArray[0] + "." + dateArray[1] + "." + dateArray[2] + "发布"
        } catch (e: Exception) {
            viewBinding.viewContent.tvTime.text = info.publish_time + "发布"
        }

        // These calls depend on picAdapter and replyAdapter having been created in onCreate.
        notifyImagesToView(info)
        notifyWholeHoseCaseToView(info)
        notifyReplyInfoToView(info)
        notifyReplyBtnToView(info)

        // When evaluateType is null, the reply title and price keep their layout defaults.
        viewModel.evaluateType?.let {
            when (it) {
                DecorationAnalysisSource.DESIGNER -> {
                    viewBinding.viewReply.tvTitle.text = getString(R.string.tip_evaluate_xiaojie)
                    viewBinding.viewContent.tvPrice.visibility = View.GONE
                }
                DecorationAnalysisSource.DECORATION_COMPANY -> {
                    viewBinding.viewReply.tvTitle.text = getString(R.string.tip_evaluate_shangjiang)
                    viewBinding.viewContent.tvPrice.visibility = View.VISIBLE

                    val decorationFee = info.decoration_fee
                    // The price is hidden for null, empty, 0.0 or 0. Any other value is inserted
                    // into the price label.
                    if (decorationFee.isNullOrEmpty() || info.decoration_fee == "0.0" || info.decoration_fee == "0") {
                        viewBinding.viewContent.tvPrice.visibility = View.GONE
                    } else {
                        viewBinding.viewContent.tvPrice.text = getString(R.string.tip_decorate_lable, info.decoration_fee)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Updates the follow button from a status code. When saveToCache is true, it also records the
     * status in FeedFollowUserCache, keyed by the uid of the loaded author.
     */
    private fun notifyFollowStateToView(followStatus: Int, saveToCache: Boolean) {
        val uid = viewModel.detailLiveData.getData()?.user_info?.uid
        if (saveToCache) {
            FeedFollowUserCache.getInstance().feedFollowUserList[uid] = followStatus
        }

        // On the viewer's own evaluation, the follow button is hidden whatever the status is.
        if (UserManager.getInstance().isMe(uid)) {
            viewBinding.tvAttention.visibility = View.GONE
        } else {
            // Status 0 shows the follow label, 1 or 11 shows the followed label, and any other
            // value shows the mutual label. For example, status 2 renders as mutual and selected.
            if (followStatus == STATUS_UN_FOLLOWED) {
                viewBinding.tvAttention.text = resources.getString(R.string.goto_attention)
                viewBinding.tvAttention.isSelected = false
            } else if (followStatus == STATUS_FOLLOWED || followStatus == STATUS_FOLLOWED_ONCE) {
                viewBinding.tvAttention.text = resources.getString(R.string.already_attention)
                viewBinding.tvAttention.isSelected = true
            } else {
                viewBinding.tvAttention.text = resources.getString(R.string.fans_each_other)
                viewBinding.tvAttention.isSelected = true
            }
            viewBinding.tvAttention.visibility = View.VISIBLE
        }
    }

    private fun notifyImagesToView(info: EvaluateDesignerInfo) {
        // set photos
        if (info.images != null) {
            // When images is null, the grid's visibility is left as it was.
            if (info.images.size > 0) {
                viewBinding.viewContent.rcPic.visibility = View.VISIBLE
                picAdapter.setPics(info.images)
            } else {
                viewBinding.viewContent.rcPic.visibility = View.GONE
            }
        }
    }

    private fun notifyWholeHoseCaseToView(info: EvaluateDesignerInfo) {
        val wholeHouseCase = info.whole_house_case
        // A missing case hides the block and returns before a click listener is attached.
        if (wholeHouseCase == null) {
            viewBinding.viewContent.relaAllHouse.visibility = View.GONE
            return
        } else {
            // A case without an article_id is hidden, because the click handler needs that id to
            // open the detail.
            if (!TextUtils.isEmpty(wholeHouseCase.article_id)) {
                viewBinding.viewContent.relaAllHouse.visibility = View.VISIBLE
                ImageLoader.loadImage(viewBinding.viewContent.ivHouseCover, wholeHouseCase.cover_pic_url)
                viewBinding.viewContent.tvHouseDesc.text = wholeHouseCase.title
            } else {
                viewBinding.viewContent.relaAllHouse.visibility = View.GONE
            }
        }
        viewBinding.viewContent.relaAllHouse.setOnClickListener {
            viewModel.openDesignerDetail(wholeHouseCase.article_id)
        }
    }

    /**
     * Builds the confirm dialog for deleting the merchant reply, using the reply's own
     * evaluation_id.
     */
    private fun createReplyDeleteDialog() {
        val view = View.inflate(this, R.layout.view_confirm_dialog, null)
        val dialog = DialogUtils.createDialog(this, view)
        val dialog_tv_true = dialog.findViewById<TextView>(R.id.dialog_tv_true)
        val dialog_tv_false = dialog.findViewById<TextView>(R.id.dialog_tv_false)
        val dialog_tv_title = dialog.findViewById<TextView>(R.id.dialog_tv_title)
        dialog_tv_title.visibility = View.GONE
        dialog_tv_true.text = resources.getString(R.string.tip_delete)
        dialog_tv_true.setOnClickListener {
            // Cleared so the success observer reloads the page to drop the reply instead of
            // finishing the activity.
            flagDelFromUser = false;
            viewModel.deleteEvaluate(viewModel.detailLiveData.getData()?.replyInfo?.evaluation_info?.evaluation_id)
            dialog.cancel()
        }

        dialog_tv_false.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun notifyReplyBtnToView(info: EvaluateDesignerInfo) {
        // isAt starts as true and becomes false when the author's is_normal is non-zero. The
        // button therefore needs that check as well as isMe and a missing reply.
        var isReplyNull: Boolean = true
        var isAt: Boolean = true

        if (info.replyInfo != null) {
            isReplyNull = false
        }

        // 仅本人、尚未回复且 is_normal 不为 0 时显示回复按钮
        if (0 != info.user_info.is_normal) {
            isAt = false
        }

        if (isMe && isReplyNull && !isAt) {
            viewBinding.tvReply.visibility = View.VISIBLE
        } else {
            viewBinding.tvReply.visibility = View.GONE
        }

        viewBinding.tvReply.setOnClickListener {
            val entryParam = EntryParams()
            entryParam.setPhotoInfo(PhotoInfo())
            // The publish type is -5 for company evaluations and -6 otherwise. The reply is linked
            // to this evaluation through setRelatedId and opened with request code 11.
            entryParam.setPublishType(if (viewModel.evaluateType == DecorationAnalysisSource.DECORATION_COMPANY) -5 else -6)
            entryParam.setSourceType(0)
            entryParam.setRelatedId(viewModel.evaluateId)

            RouterHelper.toPublishNote(EvaluateDetailActivity::class.java.simpleName, entryParam, this, null, 11)
        }
    }

    private fun notifyReplyInfoToView(info: EvaluateDesignerInfo) {
        // Hides the reply block when there is no reply or when the reply has no evaluation_info.
        if (info.replyInfo == null) {
            viewBinding.viewReply.root.visibility = View.GONE
            return
        }
        if (info.replyInfo.evaluation_info == null) {
            viewBinding.viewReply.root.visibility = View.GONE
            return
        }

        viewBinding.viewReply.root.visibility = View.VISIBLE
        viewBinding.viewReply.tvTime.visibility = View.VISIBLE
        // The reply time is shown as received, without the dot formatting used for the main
        // publish time.
        viewBinding.viewReply.tvTime.text = info.replyInfo.evaluation_info.publish_time
        viewBinding.viewReply.tvContent.text = info.replyInfo.evaluation_info.content

        val replyPicsData = info.replyInfo.evaluation_info.images
        if (replyPicsData == null || replyPicsData.isEmpty()) {
            viewBinding.viewReply.rvReplyPhoto.visibility = View.GONE
        } else {
            viewBinding.viewReply.rvReplyPhoto.visibility = View.VISIBLE
            replyAdapter.setPics(replyPicsData)
        }
        // This listener is only reachable when isMe made ivMore visible in initReplayRecycleView.
        viewBinding.viewReply.ivMore.setOnClickListener {
            createReplyDeleteDialog()
        }
    }

    companion object {
        /**
         * Intent extra keys read in initParams. Callers must use the same constants.
         */
        const val PARAM_EVALUATION_ID = "param_evaluation_id"
        const val PARAM_MERCHANT_ID = "param_merchant_id"
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        const val PARAM_EVALUATE_USER_INFO = "param_evaluate_user_info"
        const val ARG_FROM_ANALYSIS_INFO = "arg_from_analysis_info"

        // 关注状态：0 未关注，1 / 11 已关注，其他为互相关注
        const val STATUS_UN_FOLLOWED = 0
        const val STATUS_FOLLOWED = 1
        const val STATUS_FOLLOWED_ONCE = 11

        /**
         * Column count shared by the evaluation grid and the reply grid, and by their spacing
         * decorations.
         */
        const val PIC_SPAN_COUNT = 3
    }
}
