/*
 * Shows a paged list of one user's evaluations, with an optional header row of summary scores, and
 * reacts to the loading states of EvaluateListViewModel. onCreate passes the fragment arguments to
 * the view model. onViewCreated then sets up the header, starts a refresh, attaches the adapter
 * and observes evaluateList. Every fetch goes through the view model: pull-to-refresh, the error
 * retry and refreshData call refresh, and reaching the end of the list calls
 * loadEvaluations(true). The observer uses viewModel.page to decide whether a result replaces or
 * extends the rows, and the adapter's binders read summary, evaluateType, isSelf and foldNum from
 * the view model while binding.
 */
package com.lorroro.m.ui.userCenter.evaluate.ui

import com.lorroro.m.analysis.ServiceLocator

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.LoadMoreFooter
import com.lorroro.adapter.loadmore.LoadMoreListener
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreProvider
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentEvaluateListBinding
import com.lorroro.m.databinding.ItemEvaluateDesignerBinding
import com.lorroro.m.databinding.ItemEvaluateDesignerHeadBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.analysis.ClickTrackEvent
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.userCenter.evaluate.model.EvaluateType
import com.lorroro.m.ui.userCenter.evaluate.viewmodel.EvaluateListViewModel
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerListFragment
import com.lorroro.m.ui.userCenter.evaluateDesigner.ReplyViewHolder
import com.lorroro.m.utils.AnalysisKeys
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.util.ArrayList

/**
 * Can run alone or inside EvaluateListActivity; only inside that activity does a company list get
 * its header and enabled pull-to-refresh.
 */
class EvaluateListFragment : BaseFragment<FragmentEvaluateListBinding>() {

    /**
     * Shared by initRecyclerView and the observer callbacks. It has to exist before any result
     * reaches bindViewModel, which the call order in onViewCreated provides.
     */
    lateinit var adapter: MultiLoadMoreAdapter<EvaluateDesignerInfo>
    /**
     * Scoped to this fragment, so it outlives each view, just as the adapter field keeps its rows
     * across views.
     */
    private val viewModel by viewModels<EvaluateListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model is never initialized; newInstance always sets all four
        // keys.
        arguments?.let {
            val uid = it.getString("arg_uid", "")
            val isFold = it.getBoolean("arg_evaluate_is_fold", false)
            // The type key must be present, because the value is cast to a non-null EvaluateType.
            val evaluateType = it.getSerializable("arg_evaluate_type") as EvaluateType
            // A missing source info falls back to a new one. In both cases act_from is set before
            // init receives it.
            val fromInfo = it.getParcelable<FromAnalysisInfo>("arg_from_analysis_info")
                    ?: FromAnalysisInfo()
            fromInfo.act_from = "AppraisalDetail"
            viewModel.init(uid, isFold, evaluateType, fromInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first because initRuleTitle, which it calls, reads the header visibility
        // chosen there.
        initViews()
        refreshData()
        // initRecyclerView runs before bindViewModel so the lateinit adapter exists before any
        // callback touches it.
        initRecyclerView()
        bindViewModel()
    }

    private fun bindViewModel() {
        // StatefulObserver routes each state of evaluateList to one of the four callbacks below.
        viewModel.evaluateList.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<EvaluateDesignerInfoList> {
            override fun onSuccess(data: EvaluateDesignerInfoList) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.rlRefresh.isRefreshing = false
                // Page 1 means a fresh load, so the rows are replaced; later pages are appended
                // and the load-more spinner is closed.
                if (viewModel.page == 1) {
                    adapter.setData(data.list)
                } else {
                    adapter.addData(data.list)
                    adapter.loadMoreComplete()
                }
                // When the reported is_over equals viewModel.isOver, load-more is ended, so the
                // adapter stops asking for further pages.
                if (data.is_over == viewModel.isOver) {
                    adapter.loadMoreEnd()
                }
            }

            // Both spinners stop first. Then the message is toasted and the error view offers a
            // retry that restarts from a refresh, not from the failed page.
            override fun onFailure(message: String, data: Throwable) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.rlRefresh.isRefreshing = false
                ToastUtil.showToastText(context, message)
                viewBinding.loadingView.showError(getString(R.string.open_network_ssl_retry_error_and_refresh_text), View.OnClickListener { refreshData() })
            }

            // An empty result clears old rows and ends paging before the empty placeholder is
            // shown, so no earlier items stay behind it.
            override fun onEmpty(message: String) {
                adapter.setData(ArrayList())
                adapter.loadMoreEnd()
                viewBinding.loadingView.loadingComplete()
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.showEmpty(R.mipmap.ic_null_evaluate, getString(R.string.empty_reason_0323))
            }

            override fun onLoading(message: String, code: Float) {
                viewBinding.loadingView.showLoading()
            }
        }))
    }

    private fun initViews() {
        // DESIGNER always shows the header. DECORATION_COMPANY shows it and turns on
        // pull-to-refresh only inside EvaluateListActivity. Other types keep the layout's
        // defaults.
        when (viewModel.evaluateType) {
            EvaluateType.DESIGNER -> {
                viewBinding.viewHead.viewHead.visibility = View.VISIBLE
            }
            EvaluateType.DECORATION_COMPANY -> {
                val hasHead = activity is EvaluateListActivity
                if (hasHead) {
                    viewBinding.viewHead.viewHead.visibility = View.VISIBLE
                    viewBinding.rlRefresh.isEnabled = true
                    viewBinding.rlRefresh.setColorSchemeResources(R.color.c18)
                } else {
                    viewBinding.viewHead.viewHead.visibility = View.GONE
                }
            }
            else -> {
            }
        }

        // The refresh listener is set for every type. initRuleTitle must follow the visibility
        // choice above, because it reads it.
        viewBinding.rlRefresh.setOnRefreshListener { refreshData() }
        initRuleTitle()
    }

    /**
     * tvRule becomes visible when the header is visible and either the user views their own list
     * or the type is DESIGNER. Its click listener is attached only if it is visible at this point.
     * It opens the company rule link for DECORATION_COMPANY and the designer link otherwise.
     */
    private fun initRuleTitle() {
        // The title depends only on isSelf: one text for the user's own received evaluations,
        // another for someone else's.
        viewBinding.viewHead.vhTvTitle.text = getString(if (viewModel.isSelf) R.string.my_evaluate_tab_receive_text else R.string.my_other_evaluate_text)
        if (viewModel.isSelf && viewBinding.viewHead.viewHead.visibility == View.VISIBLE) {
            viewBinding.viewHead.tvRule.visibility = View.VISIBLE
        }
        if (viewBinding.viewHead.viewHead.visibility == View.VISIBLE && viewModel.evaluateType == EvaluateType.DESIGNER) {
            viewBinding.viewHead.tvRule.visibility = View.VISIBLE
        }
        if (viewBinding.viewHead.tvRule.visibility == View.VISIBLE) {
            viewBinding.viewHead.tvRule.setOnClickListener {
                RouteNavigator.toRulePage(this.javaClass.simpleName, if (EvaluateType.DECORATION_COMPANY == viewModel.evaluateType) AnalysisKeys.companyRuleLink() else AnalysisKeys.designerRuleLink())
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter is created once per fragment instance. Later calls set it on the new list.
        if (!this::adapter.isInitialized) {
            adapter = createAdapter()
        }
        viewBinding.rvEvaluate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvEvaluate.adapter = adapter
    }

    /**
     * Builds the adapter from four parts: the row provider, a load-more listener that requests the
     * next page, a binder for header and evaluation rows, and a binder for the footer.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<EvaluateDesignerInfo> =
            MultiLoadMoreAdapter(MultiLoadMoreProvider(createAdapterProvider(), null, FooterViewProvider()),
                    object : LoadMoreListener {
                        // Called by the adapter when more rows are needed; it asks the view model
                        // for the next page rather than a refresh.
                        override fun onLoadMore() {
                            requestData(true)
                        }
                    },
                    { item, bean, position ->
                        when (item) {
                            is ItemEvaluateDesignerHeadBinding -> {
                                // The header row binds nothing while the view model has no
                                // summary.
                                if (null == viewModel.summary) {
                                    return@MultiLoadMoreAdapter
                                }
                                item.point.text = viewModel.summary?.total_points.toString()
                                item.rateScore.rating = viewModel.summary?.total_points!!
                                // Puts the evaluation count inside fixed text: for example, 12
                                // gives "共计12条评价".
                                item.tvCount.text = "共计" + viewModel.summary?.evaluation_num + "条评价"
                                // Each bar gets score / SCORE_MAX as its fraction and the raw
                                // score as its label. A design score of 4.0 fills 0.8 of the bar
                                // and shows 4.0.
                                item.designRating.setScore(getString(R.string.daily_work_progress_page_text), viewModel.summary?.design_score!! / SCORE_MAX, viewModel.summary?.design_score!!)
                                item.serviceRating.setScore(getString(R.string.service_score_text), viewModel.summary?.service_score!! / SCORE_MAX, viewModel.summary?.service_score!!)
                                item.communicationRating.setScore(getString(R.string.decoration_manager_evaluate_score_communication_text), viewModel.summary?.communication_score!! / SCORE_MAX, viewModel.summary?.communication_score!!)
                                setHeadTypeView(item)
                                item.tvRule.setOnClickListener {
                                    RouteNavigator.toRulePage(this.javaClass.simpleName, AnalysisKeys.companyRuleLink())
                                }
                            }
                            is ItemEvaluateDesignerBinding -> {
                                // Evaluation rows are the rows whose user_info is set, as
                                // getItemType decides. Tapping the avatar hands the author's uid
                                // to viewModel.navigateToEvaluate.
                                BaseHhzImageLoader.loadImage(item.ivAvatar, bean.user_info.avatar)
                                item.ivAvatar.setOnClickListener { viewModel.navigateToEvaluate(EvaluateDesignerListFragment::class.java.simpleName, bean.user_info.uid) }
                                item.tvName.text = bean.user_info.nick
                                item.tvArea.text = bean.user_info.area
                                // Dashes in the publish time are shown as dots; a time without a
                                // dash is shown unchanged.
                                item.tvTime.text = if (bean.publish_time.contains('-')) bean.publish_time.replace('-', '.') else bean.publish_time
                                // point arrives as text and drives both the stars, through
                                // toFloat, and the number beside them, so it must be numeric.
                                item.ratingBar.rating = bean.point.toFloat()
                                item.ratingNum.text = bean.point

                                // The callback is registered before setContent, so it is in place
                                // when the content is laid out. tvAll is shown only when the
                                // callback reports ellipsizing.
                                item.tvContent.setMaxLinesCallback(object : MoreTextView.MaxLinesCallback {
                                    override fun onMaxLines(v: TextView?, isEllipsize: Boolean) {
                                        item.tvAll.visibility = if (isEllipsize) View.VISIBLE else View.GONE
                                    }
                                })
                                item.tvContent.setContent(bean.content, CONTENT_MAX_LINES)
                                // Photos show in a three-column grid with 5dp gaps, and the row
                                // position goes to the photo adapter. A missing or empty list
                                // hides the grid. The layout manager and adapter are replaced on
                                // every bind because rows are recycled.
                                bean.images.let {
                                    if (it != null && it.size > 0) {
                                        item.rcPic.visibility = View.VISIBLE
                                        item.rcPic.layoutManager = GridLayoutManager(activity, 3)
                                        // Recycled rows keep their decoration, so add it only once
                                        if (item.rcPic.itemDecorationCount == 0) {
                                            item.rcPic.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dp2px(activity, 5.0f), GridSpacingItemDecoration.Edge.NONE, false))
                                        }
                                        item.rcPic.adapter = Adapter(activity, DefaultPhotoClickListener(), bean.images, position)
                                    } else {
                                        item.rcPic.visibility = View.GONE
                                    }
                                }

                                val wholeHouse = bean.whole_house_case
                                // The whole-house case card appears only when the case exists and
                                // has a non-empty cover URL; tapping it opens the case's article.
                                if (wholeHouse != null && !TextUtils.isEmpty(wholeHouse.cover_pic_url)) {
                                    item.relaAllHouse.visibility = View.VISIBLE

                                    BaseHhzImageLoader.loadImage(item.ivHouseCover, bean.whole_house_case.cover_pic_url)

                                    item.tvHouseDesc.text = bean.whole_house_case.title

                                    item.relaAllHouse.setOnClickListener {
                                        RouteNavigator.toArticleDetail(EvaluateDesignerListFragment::class.java.simpleName, "", bean.whole_house_case.article_id, null, false)
                                    }
                                } else {
                                    item.relaAllHouse.visibility = View.GONE
                                }

                                // A reply, when present, is drawn by ReplyViewHolder into the
                                // row's llReply view with a 15dp bottom margin, while the left,
                                // top and right margins keep their current values. Rows without a
                                // reply hide that view, which recycled rows need.
                                bean.replyInfo?.run {
                                    item.llReply.root.visibility = View.VISIBLE
                                    (item.llReply.root.layoutParams as LinearLayout.LayoutParams).apply {
                                        setMargins(leftMargin, topMargin, rightMargin, DisplayUtils.dp2px(context, 15f))
                                    }.also {
                                        item.llReply.root.layoutParams = it
                                    }
                                    // The fourth flag tells the reply binder whether this is a
                                    // company list.
                                    ReplyViewHolder(item.llReply.root, true, false, null, null).bindReply(this,
                                            true,
                                            false,
                                            EvaluateType.DECORATION_COMPANY == viewModel.evaluateType,
                                            position)
                                }
                                        ?: run { item.llReply.root.visibility = View.GONE }

                                // Tapping "all" and tapping the text both open the evaluation
                                // detail with request code 103 and record the same click event.
                                item.tvAll.setOnClickListener {
                                    RouteNavigator.toEvaluateDetail(this::class.simpleName,
                                            viewModel.fromAnalysisInfo,
                                            bean.evaluation_id,
                                            viewModel.evaluateType,
                                            bean.user_info,
                                            viewModel.uid,
                                            activity,
                                            103)
                                    ServiceLocator.create(ClickTrackEvent::class.java).clickEvaluation(viewModel.uid, bean.evaluation_id, "评价", "AppraisalList")
                                }

                                item.tvContent.setOnClickListener {
                                    RouteNavigator.toEvaluateDetail(this::class.simpleName,
                                            viewModel.fromAnalysisInfo,
                                            bean.evaluation_id,
                                            viewModel.evaluateType,
                                            bean.user_info,
                                            viewModel.uid,
                                            activity,
                                            103)
                                    ServiceLocator.create(ClickTrackEvent::class.java).clickEvaluation(viewModel.uid, bean.evaluation_id, "评价", "AppraisalList")
                                }
                            }
                        }
                    },
                    null,
                    { footerBinding, bean, position ->
                        val binding = footerBinding as ViewFooterWithLoadingBinding
                        // The footer's state is set here from view-model data on each bind,
                        // replacing whatever state the adapter held.
                        if (bean is LoadMoreFooter) {
                            with(binding) {
                                // Others' list with folded evaluations: footer links to the folded ones
                                if (!viewModel.isSelf && viewModel.foldNum > 0) {
                                    // For example, foldNum 3 gives "已折叠3条对您帮助不大的评价 >" in 13dp
                                    // text. Tapping it opens a new list of this user's evaluations
                                    // with the fold flag set and request code 100.
                                    normalTime.text = "已折叠" + viewModel.foldNum + "条对您帮助不大的评价 >"
                                    normalTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(context, 13f).toFloat())
                                    normalTime.setOnClickListener {
                                        RouteNavigator.toEvaluateList(EvaluateListFragment::class.java.simpleName, viewModel.uid, viewModel.evaluateType, viewModel.fromAnalysisInfo, true, 100, activity)
                                    }
                                    bean.state = LoadMoreFooter.State.NO_MORE
                                } else {
                                    // Otherwise the END text is used, but only when rows exist: an
                                    // empty current list sets NONE, which hides both the text and
                                    // the spinner.
                                    normalTime.text = "— · END · —"
                                    if (viewModel.evaluateList.currentValue()?.list.isNullOrEmpty()) {
                                        bean.state = LoadMoreFooter.State.NONE
                                    } else {
                                        bean.state = LoadMoreFooter.State.NO_MORE
                                    }
                                }
                                // Visibility follows the state: NO_MORE shows the text, NONE shows
                                // nothing, LOADING shows only the animation.
                                when (bean.state) {
                                    LoadMoreFooter.State.NO_MORE -> {
                                        normalTime.visibility = View.VISIBLE
                                        loadAnimationView.visibility = View.GONE
                                    }
                                    LoadMoreFooter.State.LOADING -> {
                                        normalTime.visibility = View.GONE
                                        loadAnimationView.visibility = View.VISIBLE
                                    }
                                    LoadMoreFooter.State.NONE -> {
                                        normalTime.visibility = View.GONE
                                        loadAnimationView.visibility = View.GONE
                                    }
                                    else -> {
                                        normalTime.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    })

    /**
     * Row type and span depend only on the data: any item without user_info becomes the header.
     */
    private fun createAdapterProvider(): ViewBindingProvider<EvaluateDesignerInfo> {
        return object : ViewBindingProvider<EvaluateDesignerInfo> {
            /**
             * The header type inflates the summary layout; every other type falls back to an
             * evaluation row.
             */
            override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return when (viewType) {
                    ITEM_TYPE_HEADER ->
                        ItemEvaluateDesignerHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    else -> ItemEvaluateDesignerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }

            override fun createViewHolder(viewType: Int, item: ViewBinding): MultiViewBindingViewHolder {
                return MultiViewBindingViewHolder(item)
            }

            override fun getItemType(bean: EvaluateDesignerInfo): Int {
                return if (bean.user_info == null) ITEM_TYPE_HEADER else ITEM_TYPE_NORMAL
            }

            /**
             * Every row spans the full width.
             */
            override fun isFullSpan(viewType: Int): Boolean {
                return true
            }

        }
    }

    /**
     * Fills the fourth score bar and lays out the header by type. Companies get the construction
     * score and the rule link, and the count is no longer pinned right. Designers get the price
     * score, the rule link is hidden and the count is pinned to the right edge. Other types leave
     * these views untouched.
     */
    private fun setHeadTypeView(binding: ItemEvaluateDesignerHeadBinding) {
        when (viewModel.evaluateType) {
            EvaluateType.DECORATION_COMPANY -> {
                binding.extraRating.setScore(getString(R.string.evaluate_designer_construction_tile), viewModel.summary?.construction_score!! / SCORE_MAX, viewModel.summary?.construction_score!!)
                binding.tvRule.visibility = View.VISIBLE
                (binding.tvCount.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            EvaluateType.DESIGNER -> {
                binding.extraRating.setScore(getString(R.string.evaluate_designer_price_tile), viewModel.summary?.price_score!! / SCORE_MAX, viewModel.summary?.price_score!!)
                binding.tvRule.visibility = View.GONE
                (binding.tvCount.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            else -> {
            }
        }
    }

    /**
     * isMore true asks the view model for the next page instead of reloading.
     */
    private fun requestData(isMore: Boolean) {
        viewModel.loadEvaluations(isMore)
    }

    /**
     * Public, so callers outside the fragment can reload the list the same way pull-to-refresh and
     * the error retry do.
     */
    fun refreshData() {
        viewModel.refresh()
    }


    /**
     * Opens the photo viewer at the tapped index and copies the photos into an ArrayList for the
     * launch.
     */
    class DefaultPhotoClickListener : PhotoClickListener {
        override fun onPhotoClick(v: View, clickIndex: Int, photos: List<PicEntity>) {
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.context, ArrayList(photos), clickIndex, false, "")
        }
    }

    /**
     * Callback for a tap on one photo of the grid, with that photo's index within photos.
     */
    interface PhotoClickListener {
        fun onPhotoClick(v: View, clickIndex: Int, photos: List<PicEntity>)
    }

    companion object {
        /**
         * Values returned by getItemType and matched in createBinding.
         */
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_NORMAL = 2

        /**
         * Line limit passed to the content view along with each evaluation's text.
         */
        private const val CONTENT_MAX_LINES = 10
        /**
         * Top of the score scale, used to turn scores into bar fractions.
         */
        private const val SCORE_MAX = 5.0f

        @JvmStatic
        fun newInstance(uid: String, isAllFoldEvaluate: Boolean, evaluateType: EvaluateType, fromAnalysisInfo: FromAnalysisInfo?): EvaluateListFragment {
            return EvaluateListFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_uid", uid)
                    putBoolean("arg_evaluate_is_fold", isAllFoldEvaluate)
                    putSerializable("arg_evaluate_type", evaluateType)
                    putParcelable("arg_from_analysis_info", fromAnalysisInfo)
                }
            }
        }
    }
}
