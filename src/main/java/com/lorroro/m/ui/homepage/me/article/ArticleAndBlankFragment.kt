/*
 * Shows the signed-in user's own list of either articles or blanks, chosen by the "type" argument,
 * with pull-to-refresh, paging, delete and edit actions. Views are bound first, then three view
 * models are observed: the list model feeds initData, the lock-state model decides whether an
 * article may be edited, and the delete model posts a UserManagerBean on EventBus. The fragment
 * subscribes to that same bus, so its own deletes come back through refresh() to remove the row
 * and lower the count. The page, needClear and needReset fields are shared between onRefresh,
 * initData and the load-more helper, and decide whether a response replaces or extends the list.
 */
package com.lorroro.m.ui.homepage.me.article

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.BannerArticle
import com.entity.BannerArticleInfo
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.DiscoveryInfo
import com.entity.FromAnalysisInfo
import com.entity.Rows
import com.entity.UserManagerBean
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.account.api.hasPermission
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.ArticleAndBlankViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.PublishHouseViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:我的文章和体验列表
 */
class ArticleAndBlankFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * 0 selects the article list; any other value selects the blank list, and the click, delete
     * and edit handlers branch on it.
     */
    private var type: Int = 0

    /**
     * Starts as the server's total from the last page loaded; each delete event lowers it by one
     * without reloading.
     */
    private var count: Int = 0

    private var rlRefresh: SwipeRefreshLayout? = null

    private var recyclerView: HhzRecyclerView? = null

    private var loadingView: HHZLoadingView? = null

    private var noData: TextView? = null

    private var title: TextView? = null

    private var num: TextView? = null

    private var editView: ImageView? = null

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Lets the adapter be attached only when the first response arrives after the view is created,
     * so the list stays empty while loading.
     */
    private var needReset = true

    private var layoutManager: NpaLinearLayoutManager? = null

    /**
     * The next page to request: 1 before the first load, then one more after each response, so
     * after two pages it is 3.
     */
    private var page = 1
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * Set only by onRefresh, so the next response replaces the rows instead of appending them;
     * initData clears it again.
     */
    private var needClear: Boolean = false

    private var viewModel: ArticleAndBlankViewModel? = null
    private var publishHouseViewModel: PublishHouseViewModel? = null
    private var deleteViewModel: DeleteViewModel? = null

    private var adapter: ArticleAndBlankAdapter? = null

    /**
     * Must run before the adapter and view models are set up, because they write to these views.
     */
    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.list_pic) 
        rlRefresh = view.findViewById(R.id.rl_refresh) 
        noData = view.findViewById(R.id.no_data) 
        title = view.findViewById(R.id.article_tv_title) 
        num = view.findViewById(R.id.article_tv_num) 
        loadingView = view.findViewById(R.id.loading_view) 
        editView = view.findViewById(R.id.iv_edit_article) 
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel(){
        // Scoped to the fragment rather than its view, so the models outlive a recreated view and
        // are observed again through viewLifecycleOwner.
        viewModel = ViewModelProvider(this).get(ArticleAndBlankViewModel::class.java)
        publishHouseViewModel = ViewModelProvider(this).get(PublishHouseViewModel::class.java)
        deleteViewModel = ViewModelProvider(this).get(DeleteViewModel::class.java)

        // The pair holds the lock response and the article id; is_locked 0 opens the editor for
        // that id, and any other value only shows a notice.
        publishHouseViewModel?.lockStateLiveData?.observeSafely(viewLifecycleOwner){
            if (it.first.data.is_locked == 0) {
                RouteNavigator.openArticlePublish(
                    "myArticleList",
                    it.second,
                    true
                )
            } else {
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.HHZAlerDialogStyle
                )
                    .setMessage(getString(R.string.web_is_edit))
                    .setNegativeButton(getString(R.string.web_sure), null)
                    .show()
            }
        }?.callback = {
            publishHouseViewModel?.postError(it)
        }
        // On success the refresh spinner stops and the rows are merged; failures are routed to
        // articleErrorLiveData.
        viewModel?.articleListLiveData?.observeSafely(viewLifecycleOwner) { apiModel: ApiModel<Rows<DiscoveryInfo>> ->
            rlRefresh?.visibility = View.VISIBLE
            rlRefresh?.isRefreshing = false
            initData(apiModel.data)
            loadingView?.loadingComplete()
            // Runs after initData has raised page, so the helper gets the number of the next page
            // to fetch, e.g. 2 after the first response.
            loadMorePageHelper?.updateLoadState(apiModel.data.is_over, page)
        }?.callback = {
            viewModel?.postErrorTo(it, viewModel?.articleErrorLiveData)
        }
        // A full-screen error with a retry that calls onRefresh is shown only when the adapter
        // holds no rows; otherwise the rows stay and only the load-more state is refreshed.
        viewModel?.articleErrorLiveData?.observe(viewLifecycleOwner, Observer { e: Throwable? ->
            rlRefresh?.isRefreshing = false
            loadingView?.loadingComplete()
            if ((adapter?.dataCount ?: 0) <= 0) {
                loadingView?.showError(getString(R.string.error_msg)) { onRefresh() }
            }
            loadMorePageHelper?.refresh()
        })
        // A deleted blank is announced as TYPE_WEB_ARTICLE and a deleted article as TYPE_ARTICLE;
        // refresh() handles both the same way.
        deleteViewModel?.blankLiveData?.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "删除成功")
            EventBus.getDefault().post(UserManagerBean(UserManagerBean.TYPE_WEB_ARTICLE, it.second))
        }?.callback = {
            deleteViewModel?.postError(it)
        }
        deleteViewModel?.articleLiveData?.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "删除成功")
            EventBus.getDefault().post(UserManagerBean(UserManagerBean.TYPE_ARTICLE, it.second))
        }?.callback = {
            deleteViewModel?.postError(it)
        }
    }

    /**
     * Sets the header count from the total, then hands the rows and recommendations to the adapter
     * before moving page forward.
     */
    private fun initData(rows: Rows<DiscoveryInfo>) {
        count = rows.total
        num?.text = getString(R.string.article_num, count.toString())
        if (needReset) {
            recyclerView?.adapter = adapter
            needReset = false
        }
        // With needClear true the adapter gets a fresh list; after a load-more it gets more rows
        // on top of the ones it has.
        adapter?.updateData(rows.rows, rows.recommend, needClear)
        needClear = false
        page += 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0, the article list.
        type = arguments?.getInt("type", 0) ?: 0
        fromAnalysisInfo = FromAnalysisInfo()
        if (type == 0) {
            fromAnalysisInfo?.act_from = "MyArticle"
        } else {
            fromAnalysisInfo?.act_from = "MyBlank"
        }
        // Registered for the fragment's whole life, not just its view's, which is why the handlers
        // use safe calls on the views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The item's data sits under R.id.tag_item and a Boolean in the plain tag; the click is
     * reported to AnalysisAPI only when that Boolean is present and false.
     */
    private val onArticleClickListener = View.OnClickListener { v ->
        val articleInfo = v.getTag(R.id.tag_item) as BannerArticle
        val isOperatePlace = v.tag as? Boolean
        if (isOperatePlace == false) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyArticle(articleInfo.article_info.article_id, "article")
        }
        // Uses article_id when it is set and falls back to aid when it is empty.
        val id = if (TextUtils.isEmpty(articleInfo.article_info.article_id)) articleInfo.article_info.aid else articleInfo.article_info.article_id
        if (type == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("myarticlelist_main_contents", id, "article")
        } else {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("myblanklist_main_contents", id, "blank")
        }
        RouteNavigator.openArticleDetailWithStat(
            "myArticleList",
            null,
            id,
            fromAnalysisInfo,
            false,
            articleInfo.statSign
        )
    }


    /**
     * Handles both guide and blank rows; a click is tracked as a suggestion rather than a main
     * item when the adapter reports it has no data of its own.
     */
    private val onBlankClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_item)
        val id : String?
        var action = "myblanklist_main_contents"
        if (item is BannerGuide) {
            val bannerGuide = item
            id = if (TextUtils.isEmpty(bannerGuide.guide_info.id)) bannerGuide.guide_info.guide_id else bannerGuide.guide_info.id
            RouteNavigator.openGuideDetailWithStat(
                "myBlankList", id, fromAnalysisInfo, bannerGuide.statSign
            )
            if(adapter?.hasData != true){
                action = "myblanklist_suggest_contents"
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction(action, id, "guide")
        } else if (item is BlankInfo) {
            val blankInfo = item
            val isOperatePlace = v.tag as? Boolean
            if (isOperatePlace == false) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyBlank(blankInfo.blank_info.blank_id, "blank")
            }
            id = if (TextUtils.isEmpty(blankInfo.blank_info.blank_id)) blankInfo.blank_info.bid else blankInfo.blank_info.blank_id
            RouteNavigator.openExperienceDetailWithStat(
                "myBlankList",
                id,
                false,
                fromAnalysisInfo,
                blankInfo.statSign
            )
            if(adapter?.hasData != true){
                action = "myblanklist_suggest_contents"
            }
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction(action, id, "blank")
        }
    }

    /**
     * The milder confirm message is used for articles or when the user holds the named permission;
     * otherwise the message that mentions points is shown.
     */
    private val onDeleteClickListener = View.OnClickListener { v ->
        val dialog = AlertDialog
                .Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(if (type == 0 || hasPermission("user_permission_delete_note_normal_hint_message")) R.string.delete_confirm else R.string.delete_minus_intergal_confirm)
                .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(R.string.delete) { dialog1, which ->
                    if (type == 0) {
                        // The delete control carries a BannerArticleInfo, unlike the row itself,
                        // which carries a BannerArticle.
                        val articleInfo = v.getTag(R.id.tag_item) as BannerArticleInfo
                        val id = if (TextUtils.isEmpty(articleInfo.article_id)) articleInfo.aid else articleInfo.article_id
                        deleteViewModel?.deleteArticle(id)
                    } else if (v.getTag(R.id.tag_item) is BlankInfo) {
                        val blankInfo = v.getTag(R.id.tag_item) as BlankInfo
                        val id = if (TextUtils.isEmpty(blankInfo.blank_info.blank_id)) blankInfo.blank_info.bid else blankInfo.blank_info.blank_id
                        deleteViewModel?.deleteBlank(id)
                    }
                }
                .create()
        dialog.show()
    }

    /**
     * Stops early when the phone-binding check returns true; for articles the editor opens only
     * after the lock-state response arrives in bindViewModel.
     */
    private val onEditClickListener = View.OnClickListener { v ->
        if(DialogUtil.checkBindPhoneRequired(activity)) return@OnClickListener
        if (type == 0) {
            val articleInfo = v.getTag(R.id.tag_item) as BannerArticleInfo
            val id = if (TextUtils.isEmpty(articleInfo.article_id)) articleInfo.aid else articleInfo.article_id
            publishHouseViewModel?.fetchLockState(id)
        } else if (v.getTag(R.id.tag_item) is BlankInfo) {
            val blankInfo = v.getTag(R.id.tag_item) as BlankInfo
            val id = if (TextUtils.isEmpty(blankInfo.blank_info.blank_id)) blankInfo.blank_info.bid else blankInfo.blank_info.blank_id
            RouteNavigator.openPublishBlank(
                "myBlankList",
                id,
                false,
                activity,
                1
            )
        }
        // Closes any open swipe menus once the edit action has started.
        adapter?.closeAllItems()
    }

    /**
     * The view's tag names the preference key; it is stored as false and the whole list is rebound
     * so the adapter can drop that guide.
     */
    private val onCloseGuideClickListener = View.OnClickListener { v ->
        val cat = v.tag as String
        SpUtils.putBoolean(context, cat, false)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Goes back to page 1, marks the next response to replace the rows and resets the load-more
     * helper before asking for the right list type.
     */
    override fun onRefresh() {
        page = 1
        needClear = true
        loadMorePageHelper?.reset()
        if (type == 0) {
            viewModel?.getUserArticleList("" + page)
        } else {
            viewModel?.getUserBlankList("" + page)
        }
        adapter?.closeAllItems()
    }

    /**
     * bindView must run before the adapter callback and bindViewModel touch the views; needReset
     * and page are reset for a view recreated from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        rlRefresh?.setColorSchemeResources(R.color.main_blue_color)
        rlRefresh?.setOnRefreshListener(this)
        needReset = true
        page = 1
        // The adapter's callback hides the header edit icon when it passes true and shows it when
        // it passes false.
        adapter = ArticleAndBlankAdapter(activity, type, onArticleClickListener, onBlankClickListener
                , onDeleteClickListener, onEditClickListener
                , onCloseGuideClickListener, fromAnalysisInfo!!, { isVisible ->
            editView?.visibility = if (isVisible) View.GONE else View.VISIBLE
        })
        layoutManager = NpaLinearLayoutManager(activity)
        layoutManager?.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        bindViewModel()
        if (type == 0) {
            title?.text = "我的整屋"
            editView?.setOnClickListener { v ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyArticleEdit()
                if (!DialogUtil.checkBindPhoneRequired(activity)) {
                    RouteNavigator.openArticlePublish(
                        "myArticleList",
                        "",
                        false
                    )
                }
            }
            // The helper starts at the current page and calls back with the page number it wants
            // loaded.
            loadMorePageHelper = HhzLoadMorePageHelper({p->viewModel?.getUserArticleList(p.toString())},page)
            viewModel?.getUserArticleList("" + page)
        } else {
            title?.text = "我的文章"
            editView?.setOnClickListener { v ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyBlankEdit()
                if (!DialogUtil.checkBindPhoneRequired(activity)) {
                    RouteNavigator.openPublishBlank(
                        "myBlankList", "", true, activity, 22
                    )
                }
            }
            loadMorePageHelper = HhzLoadMorePageHelper({p->viewModel?.getUserBlankList(p.toString())},page)
            viewModel?.getUserBlankList("" + page)
        }
        // Lets the helper watch the list's scrolling so it can ask for the next page.
        loadMorePageHelper?.addScrollListener(recyclerView)
        loadingView?.showLoading()
    }

    /**
     * Runs on the main thread because it changes the adapter and the header text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(userManagerBean: UserManagerBean) {
        // Both event types remove the row by obj_id and lower the shown count by one.
        if (userManagerBean.type == UserManagerBean.TYPE_ARTICLE) {
            adapter?.removeItemById(userManagerBean.obj_id)
            count--
            num?.text = getString(R.string.article_num, count.toString())
        } else if (userManagerBean.type == UserManagerBean.TYPE_WEB_ARTICLE) {
            adapter?.removeItemById(userManagerBean.obj_id)
            count--
            num?.text = getString(R.string.article_num, count.toString())
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_art_new
    }

    companion object {
        /**
         * The only route to set "type"; a fragment made without it shows articles.
         */
        fun newInstance(type: Int): Fragment {
            val fragment = ArticleAndBlankFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
