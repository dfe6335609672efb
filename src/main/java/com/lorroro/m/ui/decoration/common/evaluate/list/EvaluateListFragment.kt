/*
 * Shows a paged list of evaluations for one user in a RecyclerView, driven by
 * EvaluateListViewModel. onCreate reads the bundle written by newInstance and hands it to the view
 * model. onViewCreated then sets up the top bar, starts the first refresh, builds the adapter and
 * begins observing. Load results arrive through evaluateListState: page 1 replaces the adapter
 * items, later pages append, and the footer's load-more delegate asks for the next page. A header
 * row carries an optional article strip fed by articleLiveData and a rule link. Line limits and
 * several hidden sections depend on whether the host is EvaluateListActivity and the evaluate type
 * is DESIGNER.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.DesignerNewEvaluateEntity
import com.entity.EvaluateDesignerInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.FromAnalysisInfo
import com.entity.PicEntity
import com.entity.ScoreInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentEvaluateListBinding
import com.lorroro.m.databinding.ItemEvaluateDesignerBinding
import com.lorroro.m.databinding.ItemEvaluateListHeadBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.userCenter.DesignerEvaluateBinder
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter

class EvaluateListFragment : BaseFragment<FragmentEvaluateListBinding>() {

    var layoutmanager: GridLayoutManager? = null
    /**
     * Created in initRecyclerView, so it is null until onViewCreated. The observer callbacks use
     * safe calls on it.
     */
    var adapter: MultiLoadMoreAdapter<DesignerNewEvaluateEntity>? = null
    /**
     * Built from at most three article rows when articleLiveData delivers. Whether it is non-null
     * decides if the header shows the article strip and the rule link.
     */
    var ownerArticleAdapter: OwnerArticleAdapter? = null

    private val viewModel: EvaluateListViewModel by viewModels()

    // Max lines of the evaluation content and of the house message
    private var textMaxLine = 10
    /**
     * onCreate sets it to 1 in compact designer mode and to Int.MAX_VALUE otherwise, which leaves
     * the line count unlimited.
     */
    private var houseMessageMaxLine = 2
    /**
     * Set by onEmpty and cleared by refreshData and onLoadMore. The header binder reads it to move
     * the empty state into the header row. The footer binder reads it to hide the footer entirely.
     */
    private var isEmptyFlag = false // Flag to handle empty state logic

    /**
     * Runs before onViewCreated, so the view model is initialized before initRuleTitle and
     * refreshData read it. With no arguments bundle, initialize is never called and the line
     * limits keep their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        arguments?.let { args ->
            val uid = args.getString("arg_uid", "")
            val isFold = args.getBoolean("arg_evaluate_is_fold", false)
            val showAllHouse = args.getBoolean("arg_from_analysis_show_reply_all_house", true)
            val showArticleList = args.getBoolean("arg_from_analysis_show_article_list_head", false)
            // The as cast throws if the key is missing or holds another type, so the fragment must
            // be created through newInstance or given this key.
            val evaluateType = args.getSerializable("arg_evaluate_type") as com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
            
            // FromAnalysisInfo could be null
            val fromAnalysisInfo = args.getParcelable<FromAnalysisInfo>("arg_from_analysis_info") ?: FromAnalysisInfo()
            
            // ScoreInfo
            val scoreInfo = args.getParcelable<com.entity.ScoreInfo>("arg_evaluate_score")
            // Overwrites act_from on the received or freshly created info. The same object is
            // later passed to detail and list navigation.
            fromAnalysisInfo.act_from = "AppraisalDetail"

            // Configure UI Params
            textMaxLine = if (evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && activity !is EvaluateListActivity) 3 else CONTENT_MAX_LINES
            houseMessageMaxLine = if (evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && activity !is EvaluateListActivity) 1 else Int.MAX_VALUE

            viewModel.initialize(uid, isFold, showAllHouse, showArticleList, evaluateType, fromAnalysisInfo, scoreInfo)
        }
    }

    /**
     * Order matters. initViews reads viewModel.articleOnly, which initialize set in onCreate. The
     * adapter is created before bindViewModel, so results delivered to the observers reach a
     * non-null adapter instead of being skipped by the safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews()
        refreshData()
        initRecyclerView()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Maps each load state onto three views: the full-screen loading view, the swipe refresh
        // indicator and the adapter's footer.
        viewModel.evaluateListState.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<EvaluateDesignerInfoList> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, throws: Throwable) {
                viewBinding.loadingView.loadingComplete()
                // After a failure the footer returns to its loading state. The error screen's
                // retry restarts from the first page through refreshData.
                adapter?.showLoading()
                viewBinding.rlRefresh.setRefreshing(false)
                ToastUtil.showToastText(context, message)
                viewBinding.loadingView.showErrorFullScreen(getString(R.string.error_msg)) {
                    refreshData()
                }
            }

            override fun onEmpty(message: String) {
                // Set before the adapter is touched, so any header or footer bind that follows
                // sees the empty state.
                isEmptyFlag = true
                adapter?.setItems(ArrayList())
                adapter?.showNoMore()
                viewBinding.loadingView.loadingComplete()
                viewBinding.rlRefresh.setRefreshing(false)
                
                // The write button appears only for an embedded DESIGNER list whose user holds the
                // permission. In that case true is also posted on the event bus key, so the
                // hosting page can react to the empty list.
                if (activity !is EvaluateListActivity && viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && hasPermission("user_permission_show_evaluate_button")) {
                    HHZEventBus.observeKeyWith("notify_designer_home_page_empty_evaluate").post(true)
                    viewBinding.loadingView.showHhzEmpty(R.mipmap.empty_comment, getString(R.string.evaluate_empty), resources.getColor(R.color.color_999999), -6, true, "写评价") {
                        toWriteEvaluate()
                    }
                } else {
                    viewBinding.loadingView.showHhzEmpty(R.mipmap.empty_comment, getString(R.string.evaluate_empty))
                }
            }

            override fun onSuccess(value: EvaluateDesignerInfoList) {
                viewBinding.loadingView.loadingComplete()
                viewBinding.rlRefresh.setRefreshing(false)
                
                // pageNum 1 means a fresh load, which replaces every item. Any later page is
                // appended. For example, a refresh that returns 10 items sets those 10, and the
                // next page adds its items after them.
                if (viewModel.pageNum == 1) {
                    adapter?.setItems(value.list)
                } else {
                    adapter?.addItems(value.list)
                }

                // is_over 1 ends paging with the no-more footer. Any other value keeps the loading
                // footer for the next page.
                if (value.`is_over` == 1) {
                    adapter?.showNoMore()
                } else {
                    adapter?.showLoading()
                }
            }
        }))

        // A single empty stub is installed as the header on every delivery, so a header row
        // exists. The header binder then decides what to show from ownerArticleAdapter.
        viewModel.articleLiveData.observe(viewLifecycleOwner) { apiModel ->
             adapter?.setHeaders(mutableListOf(EmptyAdapterStub()))
             
             val rowsEntity = apiModel.data
             if (rowsEntity.rows != null && rowsEntity.rows.isNotEmpty()) {
                // Keeps at most three rows: 5 rows become rows 0 to 2, and 2 rows stay as they
                // are. subList returns a view backed by the received list.
                val list = if (rowsEntity.rows.size > 3) rowsEntity.rows.subList(0, 3) else rowsEntity.rows
                ownerArticleAdapter = OwnerArticleAdapter(list)
             }
        }
    }

    /**
     * Assembles the adapter from three providers (items, header, footer) and a load-more delegate.
     * It also passes four lambdas: the item binder, a two-argument lambda returning a new Any(),
     * the header binder and the footer binder.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<DesignerNewEvaluateEntity> {
        return MultiLoadMoreAdapter(
                MultiLoadMoreAdapterProvider(createAdapterProvider(), HeaderItemProvider(), FooterViewProvider()),
                object : MultiLoadMoreDelegate() {
                    // Clears the empty flag before fetching the next page, so a stale empty state
                    // does not change how the header and footer bind.
                    override fun onLoadMore() {
                        isEmptyFlag = false
                        requestData(true)
                    }
                },
                { binding, info, position ->
                    if (binding is ItemEvaluateDesignerBinding) {
                        // Entries without evaluateList make the binder return at once, leaving
                        // that row's views untouched.
                        val evaluationInfo = info.evaluateList ?: return@MultiLoadMoreAdapter
                        
                        // DesignerEvaluateBinder fills the shared content layout and returns its
                        // inner binding. The trailing lambda receives the index of the tapped
                        // picture.
                        val itemBinding = DesignerEvaluateBinder.bind(
                             binding.evaluateContentLayout, 
                             evaluationInfo,
                             getClickEvaluateItemClickListener(evaluationInfo, info.statSign)
                        ) { pos ->
                             if (viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && activity !is EvaluateListActivity) {
                                 routerEvaluateDetail(evaluationInfo)
                             } else {
                                  val list = evaluationInfo.photo?.photoInfo?.imageList
                                  // A missing image list produces an empty list for the browser.
                                  // pos is still passed as the start index.
                                  val entities = list?.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) } ?: ArrayList()
                                  HHZImageBrowseActivity.launch(requireContext(), null, null, entities, pos, false)
                             }
                        }
                        
                        // The score panel appears only on the first row and only when score info
                        // was passed in through the arguments.
                        if (position == 0 && viewModel.scoreInfo != null) {
                             binding.evaluateScoreLayout.root.visible()
                             val scoreList = viewModel.scoreInfo?.score_info
                             // Needs at least six entries: index 0 is the overall score and
                             // indexes 1 to 5 fill the five labelled rows. With five or fewer
                             // entries the grid is hidden but the panel root stays visible.
                             if (scoreList != null && scoreList.size > 5) {
                                  binding.evaluateScoreLayout.clScore.visible()
                                  binding.evaluateScoreLayout.tvAllScoreDesc.text = viewModel.scoreInfo!!.recommend_num
                                  binding.evaluateScoreLayout.tvAllScore.text = scoreList[0].score
                                  initTextColor(binding.evaluateScoreLayout.tvScore1, scoreList[1].score, " " + scoreList[1].name)
                                  initTextColor(binding.evaluateScoreLayout.tvScore2, scoreList[2].score, " " + scoreList[2].name)
                                  initTextColor(binding.evaluateScoreLayout.tvScore3, scoreList[3].score, " " + scoreList[3].name)
                                  initTextColor(binding.evaluateScoreLayout.tvScore4, scoreList[4].score, " " + scoreList[4].name)
                                  initTextColor(binding.evaluateScoreLayout.tvScore5, scoreList[5].score, " " + scoreList[5].name)
                             } else {
                                  binding.evaluateScoreLayout.clScore.gone()
                             }
                        } else {
                             binding.evaluateScoreLayout.root.gone()
                        }

                        // Line limits from onCreate are reapplied on every bind because
                        // RecyclerView reuses row views.
                        itemBinding.tvSubDes.setMaxLines(houseMessageMaxLine)
                        itemBinding.tvEvaluateContent.setMaxLines(textMaxLine)
                        
                        // The avatar and the nickname both navigate for the evaluator's uid.
                        itemBinding.ivAvatar.setOnClickListener {
                             viewModel.navigateToEvaluate(EvaluateListFragment::class.java.simpleName, evaluationInfo.user_info.uid)
                        }
                        itemBinding.tvNick.setOnClickListener {
                             viewModel.navigateToEvaluate(EvaluateListFragment::class.java.simpleName, evaluationInfo.user_info.uid)
                        }
                        
                        itemBinding.line.visibility = View.GONE
                        // Shows or hides the whole-house case block for this row before the
                        // compact-mode check below can override it.
                        renderAllHouseToItem(evaluationInfo, binding)
                        
                        // The reply block is shown only when replyInfo exists. The fourth bind
                        // argument is true only for DECORATION_COMPANY lists.
                        if (evaluationInfo.replyInfo != null) {
                             binding.llReply.root.visibility = View.VISIBLE
                             EvaluateReplyViewHolder(binding.llReply.root, true, false, null, getReplyPicClickListener(evaluationInfo)).bind(
                                     evaluationInfo.replyInfo, true, true, viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DECORATION_COMPANY, position)
                        } else {
                             binding.llReply.root.visibility = View.GONE
                        }

                        // Runs last, so it overrides the visibility set above. With no more data
                        // in compact designer mode, the reply, whole-house case and divider stay
                        // hidden even when content exists.
                        if (!viewModel.hasMore && viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && activity !is EvaluateListActivity) {
                             binding.llReply.root.visibility = View.GONE
                             binding.viewAllHouseCase.root.visibility = View.GONE
                             binding.line.visibility = View.GONE
                        }
                        
                        // Attaches the row's statSign to its root view for view and click
                        // reporting.
                        AnalysisReporter.reportViewClick(info.statSign, binding.root)
                    }
                },
                { _, _ -> Any() },
                { binding, _, _ ->
                    val headerBinding = binding as ItemEvaluateListHeadBinding
                    
                    // The article strip needs both an adapter built from articleLiveData and
                    // viewModel.hasArticle.
                    if (ownerArticleAdapter != null && viewModel.hasArticle) {
                         headerBinding.articleTitle.visibility = View.VISIBLE
                         headerBinding.articleListView.visibility = View.VISIBLE
                         headerBinding.jellyLayout.visibility = View.VISIBLE
                         // Nested scrolling is turned off on the jelly layout while it hosts the
                         // horizontal article list.
                         headerBinding.jellyLayout.setNestedScrollingEnabled(false)
                         headerBinding.articleListView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
                         headerBinding.articleListView.setAdapter(ownerArticleAdapter)
                         
                         // A new look-more view is inflated on every header bind and replaces the
                         // jelly layout's right view.
                         val lookMoreView = LayoutInflater.from(headerBinding.jellyLayout.context).inflate(R.layout.frame_commodity_head_look_more_layout, headerBinding.jellyLayout, false)
                         lookMoreView.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
                         headerBinding.jellyLayout.setRightView(lookMoreView)
                         // At full pull progress (currProcess 1) the icon is selected and the
                         // label switches to the release text. Below full progress it shows the
                         // other label.
                         headerBinding.jellyLayout.onScrollChangedListener = { jellyLayout, _, _ ->
                             val iv = lookMoreView.findViewById<ImageView>(R.id.iv)
                             iv.isSelected = jellyLayout.currProcess == 1f
                             lookMoreView.findViewById<TextView>(R.id.tvLookMore).text = if (jellyLayout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
                         }
                         // Releasing at full progress opens the user's article home. The listener
                         // returns false in every case.
                         headerBinding.jellyLayout.onResetListener = {
                             if (it.currProcess == 1f) {
                                 RouteNavigator.toManagerHomeArticle(null, null, true, viewModel.uid)
                             }
                             false
                         }
                         
                         // Applies only inside the article branch. For an empty DESIGNER list, the
                         // full-screen loading view is hidden and the empty state is drawn inside
                         // the header, under the article strip.
                         if (isEmptyFlag && viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER) {
                             viewBinding.loadingView.gone()
                             headerBinding.headLoadingView.visible()
                             if (hasPermission("user_permission_show_evaluate_button")) {
                                 headerBinding.headLoadingView.showHhzEmpty(R.mipmap.empty_comment, getString(R.string.evaluate_empty), resources.getColor(R.color.color_999999), -6, true, "写评价") { 
                                     toWriteEvaluate()
                                 }
                             } else {
                                 headerBinding.headLoadingView.showHhzEmpty(R.mipmap.empty_comment, getString(R.string.evaluate_empty))
                             }
                         }
                    } else {
                         headerBinding.articleTitle.visibility = View.GONE
                         headerBinding.articleListView.visibility = View.GONE
                         headerBinding.jellyLayout.visibility = View.GONE
                    }
                    
                    // The rule link shows for DESIGNER lists that have an article adapter. Text
                    // and icon share one click listener that opens the rule page.
                    if (viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER && ownerArticleAdapter != null) {
                         headerBinding.tvRule.visibility = View.VISIBLE
                         val clickListener = View.OnClickListener {
                             RouteNavigator.toWeb(headerBinding.javaClass.simpleName, AppConstants.getCommentRuleUrl())
                         }
                         headerBinding.tvRule.setOnClickListener(clickListener)
                         headerBinding.ruleIcon.setOnClickListener(clickListener)
                    } else {
                         headerBinding.tvRule.visibility = View.GONE
                    }
                    
                    // The header root collapses when neither the article list nor the rule text is
                    // visible. jellyLayout is not checked because it is shown and hidden together
                    // with articleListView.
                    if (headerBinding.articleListView.visibility == View.GONE && headerBinding.tvRule.visibility == View.GONE) {
                         headerBinding.root.visibility = View.GONE
                    } else {
                         headerBinding.root.visibility = View.VISIBLE
                    }
                },
                { binding, loadMoreBean, _ ->
                    val footerBinding = binding as ViewFooterWithLoadingBinding
                    // The footer binder acts only on LoadMoreBean items and may rewrite their
                    // state before choosing which views to show.
                    if (loadMoreBean is LoadMoreBean) {
                        // The fold notice takes priority. When articleOnly is false and foldNum is
                        // above zero, the footer becomes a link to another evaluation list and is
                        // forced to NO_MORE. For example, foldNum 4 puts the count 4 into the
                        // text.
                        if (!viewModel.articleOnly && viewModel.foldNum > 0) {
                            footerBinding.emptyData.text = "已折叠" + viewModel.foldNum + "条对您帮助不大的评价 >"
                            // The size is 13dp converted to pixels.
                            footerBinding.emptyData.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dipToPx(context, 13.0f).toFloat())
                            footerBinding.emptyData.setOnClickListener {
                                RouteNavigator.toEvaluateList(EvaluateListFragment::class.java.simpleName, null, viewModel.uid, viewModel.evaluateType, viewModel.fromAnalysisInfo, true, true, false, 100, activity)
                            }
                            loadMoreBean.state = LoadMoreBean.LoadingMoreState.NO_MORE
                        } else if ((viewModel.evaluateListState.valueOrNull?.list.isNullOrEmpty()) && viewModel.isOver == 1) {
                            footerBinding.emptyData.text = "— · END · —"
                            if (isEmptyFlag) {
                                loadMoreBean.state = LoadMoreBean.LoadingMoreState.NONE
                            } else {
                                loadMoreBean.state = LoadMoreBean.LoadingMoreState.NO_MORE
                            }
                        }
                        
                        // Maps the state to the text and animation views. States not listed hide
                        // only the text and leave the animation view as it was.
                        when (loadMoreBean.state) {
                            LoadMoreBean.LoadingMoreState.NONE -> {
                                footerBinding.emptyData.visibility = View.GONE
                                footerBinding.loadAnimationView.visibility = View.GONE
                            }
                            LoadMoreBean.LoadingMoreState.NO_MORE -> {
                                footerBinding.emptyData.visibility = View.VISIBLE
                                footerBinding.loadAnimationView.visibility = View.GONE
                            }
                            LoadMoreBean.LoadingMoreState.LOADING -> {
                                footerBinding.emptyData.visibility = View.GONE
                                footerBinding.loadAnimationView.visibility = View.VISIBLE
                            }
                            else -> {
                                footerBinding.emptyData.visibility = View.GONE
                            }
                        }
                    }
                }
        )
    }

    private fun createAdapterProvider(): IMultiTypeViewBindingProvider<DesignerNewEvaluateEntity> {
         return DesignerItemProvider()
    }
    
    /**
     * Opens the detail first, then logs the click. The casts to BaseActivity throw when the host
     * is not a BaseActivity, so logging is wrapped and a failure only prints a stack trace after
     * navigation has started.
     */
    private fun getClickEvaluateItemClickListener(info: EvaluateDesignerInfo, statSign: String?): View.OnClickListener {
        return View.OnClickListener {
             routerEvaluateDetail(info)
             try {
                  val showId = (requireActivity() as BaseActivity).showId
                  val pageRecordId = (requireActivity() as BaseActivity).pageRecordId
                  val sessionId = JApplication.getInstance().sessionId
                  BaseAnalysisUtil.logClick(statSign, showId, pageRecordId, sessionId, this@EvaluateListFragment.javaClass.simpleName)
             } catch (e: Exception) {
                  e.printStackTrace()
             }
        }
    }

    private fun getReplyPicClickListener(info: EvaluateDesignerInfo): View.OnClickListener {
        return View.OnClickListener { v ->
             val pos = v.getTag(R.id.tag_position) as Int
             val list = info.replyInfo?.evaluation_info?.photo?.photoInfo?.imageList
             val entities = list?.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) } ?: ArrayList()
             HHZImageBrowseActivity.launch(requireContext(), null, null, entities, pos, false)
        }
    }

    /**
     * Reports ITEM_TYPE_HEADER (1) for any bean and accepts only that type, inflating the header
     * layout for it.
     */
    class HeaderItemProvider<T> : IMultiTypeViewBindingProvider<T> {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return ItemEvaluateListHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
             return MultiViewBindingViewHolder(binding)
        }
        
        override fun getItemViewType(bean: T): Int {
             return ITEM_TYPE_HEADER
        }

        override fun isViewTypeSupported(viewType: Int): Boolean {
             return viewType == ITEM_TYPE_HEADER
        }
    }

    private fun initRecyclerView() {
        adapter = createAdapter()
        // The list is vertical. The adapter is set after the layout manager so the first bind
        // already has a layout.
        viewBinding.rvEvaluate.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        viewBinding.rvEvaluate.setAdapter(adapter)
    }

    /**
     * Colors the score and the suffix with two separate spans. For example, score "4.8" with
     * suffix " Design" gets one span over 0 to 3 and another over 3 to 10. A null or empty score
     * leaves the TextView unchanged.
     */
    private fun initTextColor(textView: TextView, score: String?, suffix: String?) {
         if (score == null || score.isEmpty()) return
         val length = score.length
         val text = SpannableStringBuilder(score + suffix)
         text.setSpan(ForegroundColorSpan(Color.parseColor("#E9A421")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         text.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), length, suffix!!.length + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         textView.text = text
    }

    /**
     * Clears the empty flag, then reloads from the first page. Swipe-to-refresh and the error
     * screen's retry both call it.
     */
    fun refreshData() {
        isEmptyFlag = false
        viewModel.refresh()
    }

    private fun requestData(isLoadMore: Boolean) {
        viewModel.fetchEvaluations(isLoadMore)
    }
    
    /**
     * Swipe refresh is enabled only inside EvaluateListActivity, where the top bar shows. The
     * listener is attached in both cases.
     */
    private fun initViews() {
        if (activity is EvaluateListActivity) {
            viewBinding.viewHead.headLayout.visibility = View.VISIBLE
            viewBinding.rlRefresh.isEnabled = true
            viewBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        } else {
            viewBinding.viewHead.headLayout.visibility = View.GONE
            viewBinding.rlRefresh.isEnabled = false
        }
        viewBinding.rlRefresh.setOnRefreshListener { refreshData() }
        initRuleTitle()
    }

    /**
     * The title uses the folded-evaluation string when articleOnly is true. The rule text is shown
     * whenever the top bar is visible, and its click listener is attached only in that case.
     */
    private fun initRuleTitle() {
        viewBinding.viewHead.mainTitleText.text = getString(if (viewModel.articleOnly) R.string.all_folding_evaluation else R.string.all_evaluation)
        if (viewModel.articleOnly && viewBinding.viewHead.headLayout.visibility == View.VISIBLE) {
            viewBinding.viewHead.ruleText.visibility = View.VISIBLE
        }
        if (viewBinding.viewHead.headLayout.visibility == View.VISIBLE) {
            viewBinding.viewHead.ruleText.visibility = View.VISIBLE
        }
        if (viewBinding.viewHead.ruleText.visibility == View.VISIBLE) {
            viewBinding.viewHead.ruleText.setOnClickListener {
                 RouteNavigator.toWeb(javaClass.simpleName, AppConstants.getCommentRuleUrl())
            }
        }
    }
    
    /**
     * The whole-house case is shown only when it has a non-empty cover URL and viewModel.hasMore
     * is true. Its click opens the case's article.
     */
    private fun renderAllHouseToItem(info: EvaluateDesignerInfo, binding: ItemEvaluateDesignerBinding) {
        if (info.whole_house_case != null && !TextUtils.isEmpty(info.whole_house_case.cover_pic_url) && viewModel.hasMore) {
            binding.viewAllHouseCase.root.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(binding.viewAllHouseCase.ivCover, info.whole_house_case.cover_pic_url)
            binding.viewAllHouseCase.tvTitle.text = info.whole_house_case.title
            binding.viewAllHouseCase.tvDesc.text = info.whole_house_case.desc
            binding.viewAllHouseCase.rlWholeHouse.setOnClickListener {
                RouteNavigator.toArticleDetail(EvaluateListFragment::class.java.simpleName, "", info.whole_house_case.article_id, null, false)
            }
        } else {
            binding.viewAllHouseCase.root.visibility = View.GONE
        }
    }
    
    /**
     * Navigates to the detail with the view model's analysis info, type and uid. It then reports
     * the click with the viewed user's uid and the evaluation id.
     */
    private fun routerEvaluateDetail(info: EvaluateDesignerInfo) {
        RouteNavigator.toEvaluateDetail(EvaluateListFragment::class.simpleName, viewModel.fromAnalysisInfo, info.evaluation_id, viewModel.evaluateType, info.user_info, viewModel.uid, activity, 103)
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDesignerAppraisalDetail(viewModel.uid, info.evaluation_id, "评价", "AppraisalList")
    }
    
    /**
     * Only DESIGNER lists post the write request on the event bus, carrying the type. For other
     * types the write button does nothing.
     */
    private fun toWriteEvaluate() {
         if (viewModel.evaluateType == com.lorroro.m.ui.decoration.common.evaluate.EvaluateType.DESIGNER) {
             HHZEventBus.observeKeyWith("notify_designer_home_page_write_evluate").post(viewModel.evaluateType)
         }
    }

    companion object {
        private const val CONTENT_MAX_LINES = 10
        
        /**
         * Matches the type DesignerItemProvider returns for every item, kept apart from the header
         * type below.
         */
        private const val ITEM_TYPE_NORMAL = 2
        private const val ITEM_TYPE_HEADER = 1
        private const val SCORE_MAX = 5f

        /**
         * Writes every key onCreate reads. A null fromAnalysisInfo is replaced by a new instance
         * on read, and a null scoreInfo keeps the score panel hidden.
         */
        @JvmStatic
        fun newInstance(uid: String, isFold: Boolean, showAllHouse: Boolean, showArticleHead: Boolean, evaluateType: com.lorroro.m.ui.decoration.common.evaluate.EvaluateType, fromAnalysisInfo: FromAnalysisInfo?, scoreInfo: ScoreInfo?): EvaluateListFragment {
            val fragment = EvaluateListFragment()
            val args = Bundle()
            args.putString("arg_uid", uid)
            args.putBoolean("arg_evaluate_is_fold", isFold)
            args.putBoolean("arg_from_analysis_show_reply_all_house", showAllHouse)
            args.putBoolean("arg_from_analysis_show_article_list_head", showArticleHead)
            args.putSerializable("arg_evaluate_type", evaluateType)
            args.putParcelable("arg_from_analysis_info", fromAnalysisInfo)
            args.putParcelable("arg_evaluate_score", scoreInfo)
            fragment.arguments = args
            return fragment
        }
    }

    interface PicClickListener {
        fun onPicClick(v: View, position: Int, picList: List<PicEntity>)
    }
}
