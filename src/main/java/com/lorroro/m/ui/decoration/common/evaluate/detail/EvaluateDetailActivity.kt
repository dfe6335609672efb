/*
 * Shows the detail screen for one review. The screen reads its intent extras into the view model,
 * reloads the review on every resume, and renders it through the callbacks of the detail LiveData:
 * header, pictures, whole-house case, merchant reply and reply button. The header's right icon
 * opens a share board whose options depend on whether the current user wrote the review. Deleting
 * the review or the reply both go through viewModel.deleteEvaluate. The flagDelFromUser field
 * tells the deleteResult observer whether to finish the screen with a result or to reload it.
 */
package com.lorroro.m.ui.decoration.common.evaluate.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluateDetailBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluatePicAdapter
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.userCenter.DesignerEvaluateBinder
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.utils.gone

/**
 * @description 评价详情页面
 */
@Route(path = "/evaluate/detail")
class EvaluateDetailActivity : BaseLifyCycleActivity() {

    /**
     * Inflated on first access, which also makes it the content view. That first access is the
     * setContentView call in onCreate, and every later use shares this one binding.
     */
    private val viewBinding: ActivityEvaluateDetailBinding by lazy {
        ActivityEvaluateDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {

        /**
         * 页面参数
         */
        //评价id
        const val PARAM_EVALUATION_ID = "param_evaluation_id"
        //商户id
        const val PARAM_MERCHANT_ID = "param_merchant_id"
        //评价页面类型: 装修公司/设计师
        const val PARAM_EVALUATE_TYPE = "param_evaluate_type"
        //评论人信息
        const val PARAM_EVALUATE_USER_INFO = "param_evaluate_user_info"
        //数据统计
        const val ARG_FROM_ANALYSIS_INFO = "arg_from_analysis_info"

        const val STATUS_FOLLOWED = 1
        const val STATUS_FOLLOWED_ONCE = 11
        const val STATUS_UN_FOLLOWED = 0

        //图片一行显示3条
        const val PIC_SPAN_COUNT = 3
    }

    //评论图片adapter
    private lateinit var picAdapter: EvaluatePicAdapter

    //回复图片adapter
    private lateinit var replyAdapter: EvaluatePicAdapter

    /**
     * Holds the screen arguments (targetId, type, userInfo, signStatus) and the detail LiveData.
     * The click handlers read the loaded review from its valueOrNull, so they see null until a
     * load succeeds.
     */
    private val viewModel: EvaluateDetailViewModel by viewModels()

    //标记是不是自己的主页
    private var isMe: Boolean = false

    //标记是不是手动删除的评价
    private var flagDelFromUser: Boolean = false

    /**
     * The call inside the lambda resolves to the private function of the same name, because an
     * OnClickListener property has no invoke. The adapter gets this listener, and the handler
     * reads the tapped index from the R.id.tag_position tag.
     */
    private val picClickListener: View.OnClickListener = View.OnClickListener { picClickListener(it) }

    private val replyPicClickListener: View.OnClickListener = View.OnClickListener { replyPicClickListener(it) }

    /**
     * The order matters. initParams sets isMe before initReplayRecycleView uses it to show the
     * reply delete button, and observers are attached here while the first load only starts in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initParams()
        initPicRecycleView()
        initReplayRecycleView()
        initHead()
        bindViewModel()
    }

    /**
     * Reloading on each resume refreshes the page after returning from the edit screen (request
     * code 100) or the reply publisher (request code 11). No onActivityResult handling is needed
     * for that.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun bindViewModel() {
        // The loading state shows the spinner, success reveals the content and fills it through
        // setTopView, and failure and empty both stop the spinner.
        viewModel.detailLiveData.observe(this, StatefulObserver(object : StatefulCallback<EvaluateDesignerInfo> {
            override fun onLoading(msg: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onSuccess(data: EvaluateDesignerInfo) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.rootView.visibility = View.VISIBLE
                setTopView(data)
            }

            // Failure shows no message here; it only hides the content and the reply button. Text
            // errors arrive separately through errorMessage.
            override fun onFailure(msg: String, throwable: Throwable) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.rootView.gone()
                viewBinding.tvReply.gone()
            }

            // Empty shows a placeholder image and text inside the loading view, and leaves
            // rootView in whatever visibility it already had.
            override fun onEmpty(msg: String) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_decorate_theme_search, getString(R.string.evaluate_empty))
            }
        }))

        // One observer serves both deletions. For the review itself it returns RESULT_OK with the
        // deleted id and closes. For a reply it reloads, so the reply section and reply button are
        // rebuilt from fresh data.
        viewModel.deleteResult.observe(this) {
            ToastUtil.showToastText(this, resources.getString(R.string.successfully_deleted))
            if (flagDelFromUser) {
                // Reset before finishing so that a later deletion result is not mistaken for a
                // review deletion.
                flagDelFromUser = false
                val i = Intent()
                // Callers read the removed review's id under this key to update their own lists.
                i.putExtra("arg_evaluate_id", viewModel.targetId)
                setResult(Activity.RESULT_OK, i)
                finish()
            } else {
                requestData()
            }
        }

        // Stops the spinner that requestData started, since a failed request may never reach the
        // stateful observer.
        viewModel.errorMessage.observe(this) {
            viewBinding.loadingView.loadingComplete()
            ToastUtil.showToastText(applicationContext, it)
        }
    }

    /**
     * When no type extra is passed, the type is derived from the user info. A designer-company
     * user gives DECORATION_COMPANY, and any other user, including a null one, gives DESIGNER.
     * isMe compares the merchant id with the logged-in account, not the review author.
     */
    private fun initParams() {
        val evaluationId = intent.getStringExtra(PARAM_EVALUATION_ID)
        val merchantId = intent.getStringExtra(PARAM_MERCHANT_ID)
        val evaluateType = intent.getSerializableExtra(PARAM_EVALUATE_TYPE) as EvaluateType?
        val userInfo = intent.getParcelableExtra(PARAM_EVALUATE_USER_INFO) as HZUserInfo?
        val fromAnalysisInfo = intent.getParcelableExtra(ARG_FROM_ANALYSIS_INFO) as FromAnalysisInfo?
        viewModel.setArguments(
            evaluationId, evaluateType ?: if (HZUserInfo.isDesignerCompany(userInfo))
                EvaluateType.DECORATION_COMPANY
            else
                EvaluateType.DESIGNER, userInfo, fromAnalysisInfo
        )
        isMe = isCurrentUser(merchantId)
    }

    /**
     * Review pictures form a three-column grid with 5dp gaps and no edge spacing.
     */
    private fun initPicRecycleView() {
        picAdapter = EvaluatePicAdapter(applicationContext, picClickListener)
        val layoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)
        val picItemDecoration = GridSpacingItemDecoration(
            PIC_SPAN_COUNT,
            DisplayUtils.dipToPx(5F),
            GridSpacingItemDecoration.EdgeType.NONE, false
        )
        viewBinding.viewContent.rcPic.layoutManager = layoutManager
        viewBinding.viewContent.rcPic.addItemDecoration(picItemDecoration)
        viewBinding.viewContent.rcPic.adapter = picAdapter
    }

    /**
     * The decoration count check stops a second call from stacking spacing on the reply grid. The
     * delete button shows only on the merchant's own page, and its listener stays cleared until
     * notifyReplyInfoToView finds a reply to delete.
     */
    private fun initReplayRecycleView() {
        replyAdapter = EvaluatePicAdapter(applicationContext, replyPicClickListener)
        viewBinding.viewContent.viewReply.rvReplyPic.layoutManager = GridLayoutManager(applicationContext, PIC_SPAN_COUNT)
        if (viewBinding.viewContent.viewReply.rvReplyPic.itemDecorationCount == 0) {
            val picItemDecoration = GridSpacingItemDecoration(
                PIC_SPAN_COUNT,
                DisplayUtils.dipToPx(15F),
                GridSpacingItemDecoration.EdgeType.NONE, false
            )
            viewBinding.viewContent.viewReply.rvReplyPic.addItemDecoration(picItemDecoration)
        }
        viewBinding.viewContent.viewReply.rvReplyPic.adapter = replyAdapter
        viewBinding.viewContent.viewReply.tvDelete.visibility = if (isMe) View.VISIBLE else View.GONE
        viewBinding.viewContent.viewReply.tvDelete.setOnClickListener(null)
    }

    /**
     * The right icon stays hidden until setTopView shows it after a successful load, so the menu
     * always has loaded data. Ownership here is checked against the review author's uid. Each
     * option is identified by its drawable id, which the dialog stores under R.id.tag_item.
     */
    private fun initHead() {
        viewBinding.viewHead.mainTitleText.text = getString(R.string.evaluation_details)
        viewBinding.viewHead.rightIcon.visibility = View.GONE
        viewBinding.viewHead.rightIcon.setOnClickListener {
            val shareItemPicList = ArrayList<Int>()
            val shareItemList = ArrayList<String>()
            if (isCurrentUser(viewModel.detailLiveData.valueOrNull?.user_info?.uid)) {
                shareItemList.add(resources.getString(R.string.image_edit_pic))
                shareItemPicList.add(R.drawable.ic_share_edit)
                shareItemList.add(resources.getString(R.string.image_delete_pic))
                shareItemPicList.add(R.drawable.ic_share_delete)
            } else {
                shareItemList.add(resources.getString(R.string.image_report))
                shareItemPicList.add(R.drawable.ic_share_report)
            }
            val shareBoardDialog = ShareBoardDialog.newInstance(null, shareItemList, shareItemPicList, true)
            shareBoardDialog.onOperationClickListener = View.OnClickListener {
                when (it.getTag(R.id.tag_item) as Int) {
                    R.drawable.ic_share_edit -> {
                        // Editing is skipped when the phone-binding check requires the user to
                        // bind a phone first. Otherwise the edit screen opens with request code
                        // 100, carrying the type, sign status and ids kept by the view model.
                        if (!DialogUtil.checkBindPhoneRequired(this)) {
                            RouteNavigator.toEvaluateEdit(
                                this.javaClass.simpleName, viewModel.type, viewModel.signStatus,
                                viewModel.targetId, viewModel.userInfo?.uid, this, 100, ""
                            )
                        }
                    }
                    R.drawable.ic_share_delete -> {
                        showDeleteDialog()
                    }
                    // Reporting is left to the view model, which chooses the route by the review
                    // type.
                    R.drawable.ic_share_report -> viewModel.routeByType(EvaluateDetailActivity::class.java.simpleName)
                    else -> {
                    }
                }
            }

            shareBoardDialog.show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * The spinner is shown before the request, so a resume always passes through the loading
     * state. The errorMessage or stateful callbacks later hide it.
     */
    private fun requestData() {
        viewBinding.loadingView.showLoading()
        viewModel.loadEvaluationDetail()
    }

    /**
     * 设置头部布局
     */
    private fun setTopView(data: EvaluateDesignerInfo) {
        val userInfo: HZUserInfo = data.user_info ?: let {
            viewBinding.rootView.gone()
            viewBinding.tvReply.gone()
            return
        }
        // Reuses the user-center review layout, but hides its divider and lifts the line limit so
        // the full text shows on this page. The recommend reason appears only when overall_son has
        // entries.
        val binder = DesignerEvaluateBinder.bind(viewBinding.viewContent.evaluateLayout, data, null)
        binder.line.visibility = View.GONE
        binder.constraintNick.setOnClickListener {
            viewModel.openPage(userInfo.uid, this::class.java.simpleName)
        }
        binder.tvRecommendReason.visibility = if (data.overall_son.isNullOrEmpty()) View.GONE else View.VISIBLE
        binder.tvEvaluateContent.maxLines = Int.MAX_VALUE

        // Only audit status "4" shows the failed-review notice. A null status counts as "0" and
        // hides it.
        viewBinding.tvCheckFail.visibility = if ((data.audit_status ?: "0") == "4") View.VISIBLE else View.GONE
        viewBinding.viewHead.rightIcon.visibility = View.VISIBLE

        // Kept for the edit route. A missing sign status is stored as "0".
        viewModel.signStatus = data.sign_status ?: "0"
        notifyImagesToView(data)
        notifyWholeHoseCaseToView(data)
        notifyReplyInfoToView(data)
        notifyReplyBtnToView(data)
        // The reply section title follows the review type; other types keep the layout's text.
        when (viewModel.type) {
            EvaluateType.DESIGNER -> viewBinding.viewContent.viewReply.tvReplyTitle.text = getString(R.string.designer_reply)
            EvaluateType.DECORATION_COMPANY -> viewBinding.viewContent.viewReply.tvReplyTitle.text = getString(R.string.decoration_company_reply)
            else -> Unit
        }
    }

    /**
     * The reply button shows only when all three hold: it is the merchant's own page, no reply
     * exists yet, and is_normal is not 0. For example, is_normal 1 with no reply shows it for the
     * merchant, while is_normal 0 hides it. Tapping opens the note publisher with entry type -5
     * for a company and -6 otherwise, using request code 11.
     */
    private fun notifyReplyBtnToView(data: EvaluateDesignerInfo) {
        //创建回复内容
        val haveChild = data.replyInfo != null
        // setTopView reaches this call only after its early return has ruled out null user info.
        val isNormal = data.user_info.is_normal == 0
        if (isMe && !haveChild && !isNormal) {
            viewBinding.tvReply.visibility = View.VISIBLE
        } else {
            viewBinding.tvReply.visibility = View.GONE
        }

        viewBinding.tvReply.setOnClickListener {
            //跳转发布回复页面
            val entryParams = EntryParams()
                .setPhotoInfo(PhotoInfo())
                .setEntryType(if (viewModel.type == EvaluateType.DECORATION_COMPANY) -5 else -6)
                .setEvaluationId(viewModel.targetId)
            RouteNavigator.toPublishNote(this::class.java.simpleName, entryParams, this, null, 11)
        }
    }

    /**
     * A missing case hides the whole block. An empty article_id keeps the block but hides the
     * inner row. The click listener is attached in both cases and passes article_id to the view
     * model.
     */
    private fun notifyWholeHoseCaseToView(data: EvaluateDesignerInfo) {
        val wholeHouse = data.whole_house_case
        if (wholeHouse == null) {
            viewBinding.viewContent.viewAllHouseCase.root.visibility = View.GONE
            return
        }
        if (!TextUtils.isEmpty(wholeHouse.article_id)) {
            viewBinding.viewContent.viewAllHouseCase.rlWholeHouse.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(viewBinding.viewContent.viewAllHouseCase.ivCover, wholeHouse.cover_pic_url)
            viewBinding.viewContent.viewAllHouseCase.tvDesc.text = wholeHouse.desc
            viewBinding.viewContent.viewAllHouseCase.tvTitle.text = wholeHouse.title
        } else {
            viewBinding.viewContent.viewAllHouseCase.rlWholeHouse.visibility = View.GONE
        }

        viewBinding.viewContent.viewAllHouseCase.rlWholeHouse.setOnClickListener { viewModel.navigateToEvaluate(wholeHouse.article_id) }
    }

    /**
     * The reply block shows only when both the reply and its evaluation_info exist. Its time and
     * text are filled on every load, so a reload reflects the latest reply.
     */
    private fun notifyReplyInfoToView(data: EvaluateDesignerInfo) {
        val replyInfo = data.replyInfo
        if (replyInfo == null) {
            viewBinding.viewContent.viewReply.root.visibility = View.GONE
            return
        }
        if (replyInfo.evaluation_info == null) {
            viewBinding.viewContent.viewReply.root.visibility = View.GONE
            return
        } else {
            viewBinding.viewContent.viewReply.root.visibility = View.VISIBLE
        }
        viewBinding.viewContent.viewReply.tvTime.visibility = View.VISIBLE
        viewBinding.viewContent.viewReply.tvTime.text = replyInfo.evaluation_info.publish_time
        viewBinding.viewContent.viewReply.tvContent.text = replyInfo.evaluation_info.content
        val images = replyInfo.evaluation_info?.photo?.photoInfo?.imageList
        // Only a non-null empty list hides the grid; any other value goes to the reply adapter.
        if (images != null && images.isEmpty()) {
            viewBinding.viewContent.viewReply.rvReplyPic.visibility = View.GONE
        } else {
            viewBinding.viewContent.viewReply.rvReplyPic.visibility = View.VISIBLE
            replyAdapter.setPics(images)
        }
        // The delete action is wired only once a reply is actually shown, which matches clearing
        // it in initReplayRecycleView.
        viewBinding.viewContent.viewReply.tvDelete.setOnClickListener {
            createReplyDeleteDialog()
        }
    }

    /**
     * When any link in the photo chain is null, the grid keeps its previous visibility. An empty
     * list hides it, and a non-empty list fills it.
     */
    private fun notifyImagesToView(data: EvaluateDesignerInfo) {
        data.photo?.photoInfo?.imageList?.let {
            if (it.size > 0) {
                viewBinding.viewContent.rcPic.visibility = View.VISIBLE
                picAdapter.setPics(it)
            } else {
                viewBinding.viewContent.rcPic.visibility = View.GONE
            }
        }
    }

    /**
     * Confirming deletes the current review and sets flagDelFromUser, so the deleteResult observer
     * closes the screen with RESULT_OK. Cancelling only dismisses the dialog.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
            .setTitle(getString(R.string.prompt))
            .setMessage(R.string.delete_evaluation_confirm)
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.delete) { dialog, which ->
                viewModel.deleteEvaluate(viewModel.targetId)
                flagDelFromUser = true
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Deletes the reply by its own evaluation_id. Clearing flagDelFromUser makes the deleteResult
     * observer reload the page instead of closing it. The dialog's title is hidden and its first
     * button is relabelled as delete.
     */
    private fun createReplyDeleteDialog() {
        val dialog = DialogUtil.showCenteredDialog(this, View.inflate(this, R.layout.dialog_fonfirm_title, null))
        val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
        val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.visibility = View.GONE
        tvOne.text = resources.getString(R.string.delete)
        tvOne.setOnClickListener {
            flagDelFromUser = false
            viewModel.deleteEvaluate(viewModel.detailLiveData.valueOrNull?.replyInfo?.evaluation_info?.evaluation_id)
            dialog.cancel()
        }
        tvTwo.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * Converts the loaded review's pictures into browser entities and opens the browser at the
     * tapped index. For example, tapping the third thumbnail opens at position 2. With no loaded
     * pictures the browser gets an empty list.
     */
    private fun picClickListener(view: View) {
        val position = view.getTag(R.id.tag_position) as Int
        val imageList = ArrayList<ImageEntity>()
        val images = viewModel.detailLiveData.valueOrNull?.photo?.photoInfo?.imageList
        if (!images.isNullOrEmpty()) {
            images.forEach {
                val imageEntity = ImageConvertUtils.toImageEntity(it)
                imageList.add(imageEntity)
            }
        }
        HHZImageBrowseActivity.launch(this, images = imageList, position = position)
    }

    /**
     * Works like the review picture handler, but reads the reply's pictures, so indices match the
     * reply grid's adapter positions.
     */
    private fun replyPicClickListener(view: View) {
        val position = view.getTag(R.id.tag_position) as Int
        val imageList = ArrayList<ImageEntity>()
        val images = viewModel.detailLiveData.valueOrNull?.replyInfo?.evaluation_info?.photo?.photoInfo?.imageList
        if (!images.isNullOrEmpty()) {
            images.forEach {
                val imageEntity = ImageConvertUtils.toImageEntity(it)
                imageList.add(imageEntity)
            }
        }
        HHZImageBrowseActivity.launch(this, images = imageList, position = position)
    }
}
