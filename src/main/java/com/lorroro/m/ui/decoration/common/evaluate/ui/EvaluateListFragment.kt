/*
 * Shows a paged list of evaluations for a designer or a decoration company, with a summary header
 * row, item rows and a footer that either ends the list or links to the folded evaluations. The
 * fragment reads its parameters from the arguments in onCreate and passes them to
 * EvaluateListViewModel. onViewCreated starts a refresh, builds the load-more adapter and then
 * observes the view model's list LiveData. Each state callback updates the loading view, the
 * swipe-refresh indicator and the adapter. Scroll-to-end calls back into the view model for the
 * next page, and the first page also pushes total points into the activity-scoped
 * DecorationCompanyViewModel.
 */
package com.lorroro.m.ui.decoration.common.evaluate.ui

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.EvaluateDesignerInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.FromAnalysisInfo
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.alvolia.commonui.widget.textview.MoreTextView
import com.lorroro.adapter.CommonFooterBean
import com.lorroro.adapter.MultiViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.loadmore.LoadMoreFooterBean
import com.lorroro.adapter.loadmore.LoadMoreProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.OnLoadMoreListener
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.DefaultFooterProvider
import com.lorroro.m.databinding.FragmentEvaluateListBinding
import com.lorroro.m.databinding.ItemEvaluateDesignerBinding
import com.lorroro.m.databinding.ItemEvaluateDesignerHeadBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.decoration.common.evaluate.model.EvaluateType
import com.lorroro.m.ui.decoration.common.evaluate.viewmodel.EvaluateListViewModel
import com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerListFragment
import com.lorroro.m.ui.decoration.common.evaluateDesigner.ReplyViewHolder
import com.lorroro.m.ui.decoration.company.home.DecorationCompanyViewModel
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.userCenter.UserCenterActivity
import com.lorroro.m.utils.CommonUtils
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * @业务：装修评价列表
 * @see EvaluateListViewModel
 * @see DecorationCompanyViewModel
 */
class EvaluateListFragment : BaseFragment<FragmentEvaluateListBinding>() {
    /**
     * Stays null until initRecyclerView runs, so every use goes through a safe call; state
     * callbacks that arrive before that point leave the list untouched.
     */
    var adapter: MultiLoadMoreAdapter<EvaluateDesignerInfo>? = null
    /**
     * Fragment-scoped, so uid, type, fold flag, page and summary live here and survive
     * configuration changes together with the list LiveData.
     */
    private val viewModel: EvaluateListViewModel by viewModels()
    /**
     * Activity-scoped view model shared with the host; this fragment only writes its totalPoints,
     * and only when hosted by UserCenterActivity.
     */
    private val activityViewModel: DecorationCompanyViewModel by activityViewModels()

    /**
     * Callback used by the picture grid adapter to report which picture was tapped, its position
     * and the full picture list of that evaluation.
     */
    interface OnPhotoClickListener {
        fun onPhotoClick(v: View, pos: Int, list: List<PicEntity>)
    }

    class BigImageLaunchListener : OnPhotoClickListener {
        override fun onPhotoClick(v: View, pos: Int, list: List<PicEntity>) {
            // The list is copied into a new ArrayList before it goes to the launcher, whatever
            // List type the caller passed.
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.context, ArrayList(list), pos, false, "")
        }
    }

    /**
     * Parameters are read only when arguments exist; without them initParams is not called and the
     * view model keeps its own defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val uid = getString("arg_uid", "")
            val isFold = getBoolean("arg_evaluate_is_fold", false)
            // The keys must match those written by newInstance; the type is read back from a
            // Serializable.
            val evaluateType = getSerializable("arg_evaluate_type") as EvaluateType
            val fromAnalysisInfo = getParcelable<FromAnalysisInfo>("arg_from_analysis_info") ?: FromAnalysisInfo()
            // The analytics source is always overwritten here, including when a FromAnalysisInfo
            // was passed in, before it is handed to the view model.
            fromAnalysisInfo.act_from = "AppraisalDetail"
            viewModel.initParams(uid, isFold, evaluateType, fromAnalysisInfo)
        }
    }

    /**
     * initViews must run before initRuleTitle reads header visibility, which it does from inside
     * initViews. refreshData starts before the observer is attached, and LiveData hands its latest
     * value to a newly active observer, so an early result still reaches onSuccess. The adapter
     * exists by the time bindViewModel registers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        refreshData()
        initRecyclerView()
        bindViewModel()
    }

    /**
     * Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed while the view
     * model keeps its data.
     */
    private fun bindViewModel() {
        viewModel.listLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<EvaluateDesignerInfoList> {
            override fun onSuccess(data: EvaluateDesignerInfoList) {
                viewBinding.loadingView.dismiss()
                viewBinding.rlRefresh.isRefreshing = false
                // Page 1 means a refresh: the whole list is replaced and the first page also
                // carries the summary for the header. Later pages are appended and the load-more
                // spinner is released.
                if (viewModel.page == 1) {
                    adapter?.setData(data.list)
                    if (activity is UserCenterActivity && data.summary != null) {
                        activityViewModel.totalPoints.value = data.summary.total_points
                    }
                } else {
                    adapter?.addData(data.list)
                    adapter?.loadMoreComplete()
                }
                // Pagination ends when the response's is_over equals the view model's isOver
                // value; until then the adapter keeps firing onLoadMore.
                if (data.is_over == viewModel.isOver) {
                    adapter?.loadMoreEnd()
                }
            }

            override fun onFailure(errorMsg: String, t: Throwable) {
                viewBinding.loadingView.dismiss()
                viewBinding.rlRefresh.isRefreshing = false
                ToastUtil.show(context, errorMsg)
                // The error view offers a retry that restarts from a full refresh, not from the
                // page that failed.
                viewBinding.loadingView.showError(getString(R.string.error_tv_submit_click_retry)) { refreshData() }
            }

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            // An empty result clears any old rows and stops load-more before the empty
            // illustration is shown, so stale items from a previous refresh do not remain.
            override fun onEmpty(message: String) {
                adapter?.setData(arrayListOf())
                adapter?.loadMoreEnd()
                viewBinding.loadingView.dismiss()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.showEmpty(R.drawable.img_default_pic_new, getString(R.string.emptytip_new_appraisal_no_message_tip))
            }
        }))
    }

    /**
     * Wires three parts: the view-binding provider for row types, a load-more listener that
     * requests the next page, and two bind lambdas, one for rows and one for the footer.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<EvaluateDesignerInfo> {
        return MultiLoadMoreAdapter(LoadMoreProvider(createAdapterProvider(), null, DefaultFooterProvider()), object : OnLoadMoreListener {
            override fun onLoadMore() {
                requestData(true)
            }
        }, { binding: ViewBinding, itemDesignerInfo: EvaluateDesignerInfo, position: Int ->
            if (binding is ItemEvaluateDesignerHeadBinding) {
                // The header is drawn only from viewModel.summary, not from the row item; with no
                // summary yet the header binding is left as inflated.
                if (viewModel.summary == null) return@MultiLoadMoreAdapter
                binding.point.text = "${viewModel.summary?.total_points}"
                binding.rateScore.rating = viewModel.summary?.total_points!!
                binding.tvCount.text = "共计${viewModel.summary?.evaluation_num}条评价"
                // Each bar receives a fraction and the raw score: a design score of 4.5 gives 4.5
                // / 5 = 0.9 for the bar and 4.5 for the label.
                binding.rbDesign.setData(getString(R.string.decoration_design_satisfied_score),
                        viewModel.summary?.design_score!! / SCORE_MAX, viewModel.summary?.design_score!!)
                binding.rbService.setData(getString(R.string.decoration_service_attitude_score),
                        viewModel.summary?.service_score!! / SCORE_MAX, viewModel.summary?.service_score!!)
                binding.rbCommunication.setData(getString(R.string.decoration_communicate_one_on_one_score),
                        viewModel.summary?.communication_score!! / SCORE_MAX, viewModel.summary?.communication_score!!)
                setHeadTypeView(binding)
                binding.tvRule.setOnClickListener { RouterHelper.toWebPage(this@EvaluateListFragment.javaClass.simpleName, CommonUtils.companyEvaluateRuleUrl()) }
            } else if (binding is ItemEvaluateDesignerBinding) {
                // Normal rows are bound fully on every call, because recycled views keep whatever
                // the previous item set.
                ImageLoader.load(binding.ivAvatar, itemDesignerInfo.user_info.avatar)
                binding.ivAvatar.setOnClickListener {
                    // Tapping the avatar opens the reviewer's user centre, passing the reviewer
                    // uid of this row.
                    viewModel.toUserCenter(EvaluateDesignerListFragment::class.java.simpleName, itemDesignerInfo.user_info.uid)
                }
                binding.tvName.text = itemDesignerInfo.user_info.nick
                binding.tvArea.text = itemDesignerInfo.user_info.area
                val publishTime: String = itemDesignerInfo.publish_time
                var replacePublishTime = publishTime
                // Only hyphens are swapped for dots, so "a-b" shows as "a.b"; a time without
                // hyphens is shown unchanged.
                if (publishTime.indexOf("-") != -1) {
                    replacePublishTime = publishTime.replace('-', '.')
                }
                binding.tvTime.text = replacePublishTime
                binding.ratingBar.rating = itemDesignerInfo.point.toFloat()
                binding.ratingNum.text = itemDesignerInfo.point
                // The callback is set before setContent so that the "view all" toggle follows the
                // expanded state reported for this content at the ten-line limit.
                binding.tvContent.setMaxLinesCallback(ExpandToggleListener(binding))
                binding.tvContent.setContent(itemDesignerInfo.content, CONTENT_MAX_LINES)

                // The picture grid is three columns wide; with no pictures it is hidden so that a
                // recycled row does not show the previous item's grid.
                if (itemDesignerInfo.images != null && itemDesignerInfo.images.size > 0) {
                    binding.rcPic.visibility = View.VISIBLE
                    binding.rcPic.layoutManager = GridLayoutManager(activity, 3)
                    // 复用的列表项已有间距装饰时不再重复添加
                    if (binding.rcPic.itemDecorationCount == 0) {
                        binding.rcPic.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(activity, 5f), GridSpacingItemDecoration.Mode.NONE, false))
                    }
                    // The row position is passed into the grid adapter together with the launcher
                    // listener, which opens the big-image viewer at the tapped picture.
                    binding.rcPic.adapter = Adapter(activity, BigImageLaunchListener(), itemDesignerInfo.images, position)
                } else {
                    binding.rcPic.visibility = View.GONE
                }

                // The whole-house case card appears only when the case exists and has a cover URL;
                // a title without a cover still hides the card.
                if (itemDesignerInfo.whole_house_case == null || TextUtils.isEmpty(itemDesignerInfo.whole_house_case.cover_pic_url)) {
                    binding.relaAllHouse.visibility = View.GONE
                } else {
                    binding.relaAllHouse.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivHouseCover, itemDesignerInfo.whole_house_case.cover_pic_url)
                    binding.tvHouseDesc.text = itemDesignerInfo.whole_house_case.title
                    binding.relaAllHouse.setOnClickListener(WholeHouseClickListener(itemDesignerInfo))
                }
                if (itemDesignerInfo.replyInfo != null) {
                    binding.llReply.root.visibility = View.VISIBLE
                    val layoutParams = binding.llReply.root.layoutParams as LinearLayout.LayoutParams
                    // The bottom margin is reset to 15dp on each bind while the other margins are
                    // kept, so repeated binds do not accumulate spacing.
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, ScreenUtils.dip2px(context, 15f))
                    binding.llReply.root.layoutParams = layoutParams
                    val replyViewHolder = ReplyViewHolder(binding.llReply.root, true, false, null, null)
                    // A new ReplyViewHolder wraps the included reply layout on every bind; the
                    // company flag is derived from the evaluate type.
                    replyViewHolder.bindData(itemDesignerInfo.replyInfo, true, false, viewModel.evaluateType == EvaluateType.DECORATION_COMPANY, position)
                } else {
                    binding.llReply.root.visibility = View.GONE
                }

                // Both "view all" and the content text open the same evaluation detail and send
                // the same click analytics event.
                binding.tvAll.setOnClickListener {
                    RouterHelper.toEvaluateDetail(EvaluateListFragment::class.simpleName, viewModel.uid, itemDesignerInfo.evaluation_id
                            , viewModel.evaluateType, itemDesignerInfo.user_info, viewModel.fromAnalysisInfo, activity, 103)
                    ServiceLocator.create(AnalyticsEvents::class.java).clickEvaluate(viewModel.fromAnalysisInfo, itemDesignerInfo.evaluation_id,
                            "评价", "AppraisalList")
                }
                binding.tvContent.setOnClickListener {
                    RouterHelper.toEvaluateDetail(EvaluateListFragment::class.simpleName, viewModel.uid, itemDesignerInfo.evaluation_id
                            , viewModel.evaluateType, itemDesignerInfo.user_info, viewModel.fromAnalysisInfo, activity, 103)
                    ServiceLocator.create(AnalyticsEvents::class.java).clickEvaluate(viewModel.fromAnalysisInfo, itemDesignerInfo.evaluation_id,
                            "评价", "AppraisalList")
                }
            }
        }, bindFooter = { viewBinding: ViewBinding, commonFooterBean: CommonFooterBean, _: Int ->
            val binding = viewBinding as ViewFooterWithLoadingBinding
            if (commonFooterBean is LoadMoreFooterBean) {
                // The footer depends on the fold state. Inside a folded list, or when nothing is
                // folded, it shows the end marker, or is hidden entirely when the list is empty.
                // Otherwise it shows the folded count as a link that opens this same list in
                // folded mode.
                if (viewModel.isFold || viewModel.foldCount <= 0) {
                    binding.normalTime.text = "— · END · —"
                    if (viewModel.listLiveData.data?.list.isNullOrEmpty()) {
                        commonFooterBean.state = LoadMoreFooterBean.State.NONE
                    } else {
                        commonFooterBean.state = LoadMoreFooterBean.State.NO_MORE
                    }
                } else {
                    binding.normalTime.text = "已折叠" + viewModel.foldCount + "条对您帮助不大的评价" + " >"
                    binding.normalTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dip2px(context, 13f).toFloat())
                    binding.normalTime.setOnClickListener {
                        RouterHelper.toEvaluateList(EvaluateListFragment::class.java.simpleName, viewModel.fromAnalysisInfo, viewModel.evaluateType, viewModel.uid, true, 100, activity)
                    }
                    commonFooterBean.state = LoadMoreFooterBean.State.NO_MORE
                }
                // Visibility follows the state just chosen above; LOADING is reachable only when
                // the fold branches above do not overwrite the state.
                when (commonFooterBean.state) {
                    LoadMoreFooterBean.State.NONE -> {
                        binding.normalTime.visibility = View.GONE
                        binding.loadAnimationView.visibility = View.GONE
                    }
                    LoadMoreFooterBean.State.NO_MORE -> {
                        binding.normalTime.visibility = View.VISIBLE
                        binding.loadAnimationView.visibility = View.GONE
                    }
                    LoadMoreFooterBean.State.LOADING -> {
                        binding.normalTime.visibility = View.GONE
                        binding.loadAnimationView.visibility = View.VISIBLE
                    }
                    else -> binding.normalTime.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Row type is decided per item, and every type spans the full width of the list.
     */
    private fun createAdapterProvider(): MultiViewBindingProvider<EvaluateDesignerInfo> {
        return object : MultiViewBindingProvider<EvaluateDesignerInfo> {
            override fun createBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
                return if (viewType == ITEM_TYPE_HEADER) ItemEvaluateDesignerHeadBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false)
                else ItemEvaluateDesignerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }

            override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
                return MultiViewBindingViewHolder(viewBinding)
            }

            /**
             * An item with no user_info is treated as the summary header row; all others are
             * evaluation rows.
             */
            override fun getItemType(desc: EvaluateDesignerInfo): Int = if (desc.user_info == null) ITEM_TYPE_HEADER else ITEM_TYPE_NORMAL

            override fun isFullSpan(viewType: Int): Boolean = true
        }
    }

    /**
     * A vertical LinearLayoutManager is used, so the full-span flag from the provider has no
     * visible effect here.
     */
    private fun initRecyclerView() {
        adapter = createAdapter()
        viewBinding.rvEvaluate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvEvaluate.adapter = adapter
    }

    /**
     * A designer list always shows the title bar. A company list shows it and enables
     * pull-to-refresh only inside EvaluateListActivity, and hides it when embedded elsewhere.
     * Other types keep the layout defaults.
     */
    private fun initViews() {
        when (viewModel.evaluateType) {
            EvaluateType.DESIGNER -> {
                viewBinding.viewHead.viewHead.visibility = View.VISIBLE
            }
            EvaluateType.DECORATION_COMPANY -> {
                if (activity is EvaluateListActivity) {
                    viewBinding.viewHead.viewHead.visibility = View.VISIBLE
                    viewBinding.rlRefresh.isEnabled = true
                    viewBinding.rlRefresh.setColorSchemeResources(R.color.secondary_color)
                } else {
                    viewBinding.viewHead.viewHead.visibility = View.GONE
                }
            }
            else -> {
            }
        }
        // Pull-to-refresh always restarts from the first page through the view model.
        viewBinding.rlRefresh.setOnRefreshListener { refreshData() }
        initRuleTitle()
    }

    /**
     * Both branches set the rule link visibility and the count alignment, because the header view
     * can be rebound with the other type: designers get the quote score and a right-aligned count,
     * companies get the construction score and the rule link.
     */
    private fun setHeadTypeView(binding: ItemEvaluateDesignerHeadBinding) {
        when (viewModel.evaluateType) {
            EvaluateType.DESIGNER -> {
                binding.rbTypeScore.setData(getString(R.string.decoration_quote_satisfied_score),
                        viewModel.summary?.price_score!! / SCORE_MAX, viewModel.summary?.price_score!!)
                binding.tvRule.visibility = View.GONE
                (binding.tvCount.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            EvaluateType.DECORATION_COMPANY -> {
                binding.rbTypeScore.setData(getString(R.string.decoration_construction_score),
                        viewModel.summary?.construction_score!! / SCORE_MAX, viewModel.summary?.construction_score!!)
                binding.tvRule.visibility = View.VISIBLE
                (binding.tvCount.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            else -> {
            }
        }
    }

    /**
     * 初始化标题栏标题及评价规则入口
     */
    private fun initRuleTitle() {
        // The folded list uses its own title; otherwise the normal evaluation list title is used.
        viewBinding.viewHead.vhTvTitle.text = getString(if (viewModel.isFold) R.string.decoration_report_evaluate_list_report_title else R.string.decoration_evaluate_list_title)
        if (viewModel.isFold && viewBinding.viewHead.viewHead.visibility == View.VISIBLE) {
            viewBinding.viewHead.tvRule.visibility = View.VISIBLE
        }
        if (viewBinding.viewHead.viewHead.visibility == View.VISIBLE && viewModel.evaluateType == EvaluateType.DESIGNER) {
            viewBinding.viewHead.tvRule.visibility = View.VISIBLE
        }
        // The click listener is attached only if the rule entry is visible at this point;
        // visibility changes made later do not add one.
        if (viewBinding.viewHead.tvRule.visibility == View.VISIBLE) {
            viewBinding.viewHead.tvRule.setOnClickListener {
                RouterHelper.toWebPage(
                    this@EvaluateListFragment.javaClass.simpleName, if (viewModel.evaluateType == EvaluateType.DECORATION_COMPANY) {
                        CommonUtils.companyEvaluateRuleUrl()
                    } else {
                        CommonUtils.designerEvaluateRuleUrl()
                    }
                )
            }
        }
    }

    /**
     * isRefresh is passed through as given; the load-more listener calls this with true.
     */
    private fun requestData(isRefresh: Boolean) {
        viewModel.requestData(isRefresh)
    }

    /**
     * Public so that a host can force the list back to the first page.
     */
    fun refreshData() {
        viewModel.refresh()
    }

    /**
     * Toggles the "view all" entry from the expanded flag reported by MoreTextView; the binding
     * must be an ItemEvaluateDesignerBinding or the cast fails.
     */
    private class ExpandToggleListener(private val binding: ViewBinding) : MoreTextView.MaxLinesCallback {
        override fun onMaxLinesChanged(view: TextView?, expanded: Boolean) {
            if (expanded) {
                (binding as ItemEvaluateDesignerBinding).tvAll.visibility = View.VISIBLE
            } else {
                (binding as ItemEvaluateDesignerBinding).tvAll.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the article behind the evaluation's whole-house case; it is attached only after the
     * bind has confirmed the case is present.
     */
    private class WholeHouseClickListener(val info: EvaluateDesignerInfo) : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.toArticleDetail(EvaluateDesignerListFragment::class.java.simpleName, "", info.whole_house_case.article_id, null, false)
        }
    }

    companion object {
        /**
         * Scores are divided by this value to get the rating bar fraction.
         */
        private const val SCORE_MAX: Float = 5f
        /**
         * Number of content lines shown before the text is folded.
         */
        private const val CONTENT_MAX_LINES = 10
        /**
         * View types returned by getItemType and checked in createBinding to choose which binding
         * to inflate.
         */
        private const val ITEM_TYPE_HEADER: Int = 1
        private const val ITEM_TYPE_NORMAL: Int = 2

        /**
         * Writes the same four argument keys that onCreate reads; a null fromAnalysisInfo is
         * stored as is and replaced by a new FromAnalysisInfo when read.
         */
        @JvmStatic
        fun newInstance(uid: String, isFold: Boolean, evaluateType: EvaluateType, fromAnalysisInfo: FromAnalysisInfo?): EvaluateListFragment {
            return EvaluateListFragment().apply {
                arguments = Bundle().also {
                    it.putString("arg_uid", uid)
                    it.putBoolean("arg_evaluate_is_fold", isFold)
                    it.putSerializable("arg_evaluate_type", evaluateType)
                    it.putParcelable("arg_from_analysis_info", fromAnalysisInfo)
                }
            }
        }
    }
}
