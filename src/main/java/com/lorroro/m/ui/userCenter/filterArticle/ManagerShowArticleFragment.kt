/*
 * Shows a user's whole-home articles, either as tag-filtered lists or, when the only-show flag is
 * true and uid is non-empty, as a single owner list that always requests tab "2". onViewCreated
 * builds the list and the observers, then either loads articles directly or loads tag titles.
 * initTabResponse builds chips and calls getData for the current tag, and the results arrive in
 * initArticleResponse. mDataList is shared with the adapter and mutated in place, mTempDataList
 * holds hidden items, and addIndex marks the show/hide toggle row. Pin and show actions call the
 * view model, and each result stream triggers onRefresh, which reloads the current tag.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.BannerArticle
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ManagerHomeArticleTitleBean
import com.entity.PhotoDeedInfo
import com.entity.Rows
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentFilterUserArticleBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewmodle.ManagerHomeArticleViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper

class ManagerShowArticleFragment: BaseFragment<FragmentFilterUserArticleBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable, but every check compares with == true, so null behaves like false.
     */
    private var onlyShowArticleList: Boolean? = false
    private var uid: String? = ""

    companion object {
        // 是否隐藏标签筛选区
        const val ONLY_SHOW_ARTICLE_List = "only_show_article_list"

        // 传递进来的被筛选的人的id，有值走owner晒家接口；否则走自己的作品管理专栏
        const val PARAM_UID = "param_uid"

        /**
         * Position codes passed to getTag: first chip, last chip, or any chip in between.
         */
        const val TYPE_FIRST = 0
        const val TYPE_LAST = 1
        const val TYPE_NORMAL = 2

        /**
         * Only non-null values are put in the bundle; an absent flag reads back as false and an
         * absent uid as null in onCreate.
         */
        fun newInstance(is_onlyShowArticleList: Boolean?, uid: String?): ManagerShowArticleFragment {
            val fragment = ManagerShowArticleFragment()
            val bundle = Bundle()
            is_onlyShowArticleList?.let {
                bundle.putBoolean(ONLY_SHOW_ARTICLE_List, it)
            }
            uid?.let {
                bundle.putString(PARAM_UID, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            onlyShowArticleList = it.getBoolean(ONLY_SHOW_ARTICLE_List, false)
            // With a null default, a missing uid stays null, and the uid?.isNotEmpty() == true
            // checks treat that as tag mode.
            uid = it.getString(PARAM_UID, null)
        }
    }

    /**
     * This same instance is given to FilterUserArticleAdapter, so it is always cleared and
     * refilled and then followed by notifyDataSetChanged, never replaced.
     */
    private val mDataList = ArrayList<ContentInfo>()
    /**
     * Null until the first tag response or chip click; initArticleResponse and the click listener
     * read its tab_id to pick behaviour.
     */
    private var mCurrentTag: ManagerHomeArticleTitleBean? = null
    private val mTagList = ArrayList<ManagerHomeArticleTitleBean>()
    private lateinit var mAdapter: FilterUserArticleAdapter
    lateinit var managerHomeArticleViewModel: ManagerHomeArticleViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        // Hidden again by loadingComplete in initArticleResponse.
        viewBinding.loadingView.showLoading()
        // 只显示业主晒家
        if (onlyShowArticleList == true && uid?.isNotEmpty() == true) {
            managerHomeArticleViewModel.loadArticles("2", uid)
            viewBinding.tagsScrollView.visibility = View.GONE

            viewBinding.titleText.text = "业主晒家"
        } else {
            viewBinding.tagsScrollView.visibility = View.VISIBLE
            viewBinding.titleText.text = "作品管理"
            // 加载标签
            managerHomeArticleViewModel.loadArticleTitles()
        }
    }

    /**
     * Pixel size of 1dp, multiplied for chip margins and padding.
     */
    private val dp1 by lazy { DisplayUtils.dipToPxSystem(1f) }
    override fun onRefresh() {
        getData(mCurrentTag)
    }

    /**
     * While mCurrentTag is null the callback requests nothing; the tab id is resolved the same way
     * as in getData.
     */
    private val mLoadMorePageHelper by lazy {
        HhzLoadMorePageHelper<String>({
            mCurrentTag?.let {
                val tabId = if (onlyShowArticleList == true && uid?.isNotEmpty() == true)  "2" else it.tab_id
                managerHomeArticleViewModel.loadArticles(tabId, uid)
            }
        }, "")
    }

    private fun bindViewModel() {
        // Scoped to this fragment; the observers use viewLifecycleOwner, so they stop when the
        // view is destroyed.
        managerHomeArticleViewModel = ViewModelProvider(this).get(ManagerHomeArticleViewModel::class.java)
        managerHomeArticleViewModel.articleTitlesLiveData.observe(viewLifecycleOwner) {
            it?.run {
                initTabResponse(it.data.list)
            }
        }

        managerHomeArticleViewModel.contentLiveData.observe(viewLifecycleOwner) {
            it?.run {
                initArticleResponse(it.data)
            }
        }
        // Results of the pin and show actions just reload the current tag.
        managerHomeArticleViewModel.stringResultLiveData.observe(viewLifecycleOwner) {
            it?.run {
                onRefresh()
            }
        }

        managerHomeArticleViewModel.tabResultLiveData.observe(viewLifecycleOwner) {
            it?.run {
                onRefresh()
            }
        }
    }

    /**
     * Clears the list, shows the loader and scrolls to top before requesting. In owner mode a tag
     * with tab_id "1" still requests "2"; a null tag only clears the list and leaves mCurrentTag
     * null.
     */
    private fun getData(tag: ManagerHomeArticleTitleBean?){
        mDataList.clear()
        mAdapter.notifyDataSetChanged()
        viewBinding.loadingView.showLoading()
        scrollToTop()
        if (tag != null) {
            mAdapter.updateTab(tag.tab_id)
            val tabId = if (onlyShowArticleList == true && uid?.isNotEmpty() == true)  "2" else tag.tab_id
            managerHomeArticleViewModel.loadArticles(tabId, uid)
        }
        // Set after the request so initArticleResponse can check its tab_id when the rows arrive.
        mCurrentTag = tag
    }

    /**
     * @param currentAid 当前访问的文章id
     * @param isTop 0：取消置顶
     *
     */
    private fun getSelectedArticleIds(currentAid: String, isTop: Int): String {
        // Builds the comma-separated ids that should be pinned after the change. Pinning puts
        // currentAid first, then every type-1 item with is_top 1: with A and B pinned, pinning C
        // gives "C,A,B". Unpinning first clears is_top on the local item, so unpinning A gives
        // "B".
        val stringBuilder = StringBuilder()
        if (isTop == 1) {
            stringBuilder.append(currentAid)
        }

        // map is used only for its side effects; only type 1 entries are considered.
        mDataList.filter { it.type == 1 }.map {
            // 取消置顶时，清除当前文章的置顶状态
            if (isTop == 0 && TextUtils.equals(it.article.article_id, currentAid)) {
                it.article.is_top = 0
            }
            if(it.article.is_top == 1) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(it.article.article_id)
            }
        }
        return stringBuilder.toString().trim()
    }

    /**
     * Builds one chip. Position 0 gets a 16dp left margin, position 1 a 16dp right margin, and
     * middle chips neither. The selected state drives both the text color list and the background.
     */
    private fun getTag(tab: String, count: Int, position: Int, isSelect: Boolean): TextView {
        val tagView = TextView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        when (position) {
            0 -> params.leftMargin = 16 * dp1
            1 -> params.rightMargin = 16 * dp1
        }
        tagView.layoutParams = params
        tagView.setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)
        tagView.setTextColor(
            ContextCompat.getColorStateList(
                tagView.context,
                R.color.personal_homepage_tab_select_color))

        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(tagView.context, R.drawable.bg_f5_corner_90))
        // Unselected chips get no background drawable.
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_selected),
            null
        )
        tagView.background = stateListDrawable
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        tagView.text = "$tab $count"
        // Marks only the clicked child selected and loads mTagList at the same index; this relies
        // on initTabResponse adding chips in list order.
        tagView.setOnClickListener {

            for (i in 0 until viewBinding.tagsLayout.childCount) {
                viewBinding.tagsLayout.getChildAt(i).isSelected = viewBinding.tagsLayout.getChildAt(i) == it
                if (viewBinding.tagsLayout.getChildAt(i) == it) {
                    // Matching by name means a click on the already-current chip does not reload.
                    if (!TextUtils.equals(tab, mCurrentTag?.name)) {
                        getData(mTagList[i])
                    }
                }
            }
        }
        tagView.isSelected = isSelect

        return tagView
    }

    /**
     * Each response replaces the whole list and resets the hidden items and the toggle index.
     */
    private fun initArticleResponse(data: Rows<ContentInfo>?) {
        viewBinding.loadingView.loadingComplete()
        data?.let {
            mDataList.clear()
            mTempDataList.clear()
            addIndex = -1
            // 业主案例显示栏目，需要对隐藏的案例进行归置
            if ("2" == mCurrentTag?.tab_id || (onlyShowArticleList == true && uid?.isNotEmpty() == true)) {
                // 分为可展示，不可展示
                data.rows.map {
                    // is_show 1 goes to the visible list; any other value goes to mTempDataList.
                    if (it.article.is_show == 1) {
                        mDataList.add(it)
                    } else {
                        mTempDataList.add(it)
                    }
                }

                // With both kinds present, a type 7 toggle row is appended after the visible
                // items, collapsed (is_show 0), carrying the hidden count in counter.update. For
                // example, 3 visible and 2 hidden give rows 0 to 2 plus the toggle at index 3 with
                // update 2.
                if (mDataList.size > 0 && mTempDataList.size > 0) {
                    addIndex = mDataList.size
                    // 添加控制展示/隐藏的item
                    mDataList.add(ContentInfo().apply {
                        type = 7
                        article = BannerArticle().apply {
                            is_show = 0 // 隐藏
                            counter = PhotoDeedInfo().apply {
                                update = mTempDataList.size
                            }
                        }
                    })

                } else if (mDataList.size == 0 && mTempDataList.size > 0) { // 当展示的没有，全隐藏了；在mDataList加入全部数据
                    // If every item is hidden, all are listed directly and no toggle row exists,
                    // so addIndex stays -1.
                    mDataList.addAll(mTempDataList)
                }

                // The empty state appears only when there are no rows at all.
                if (mDataList.size == 0 && addIndex == -1) {
                    viewBinding.loadingView.showEmpty(R.mipmap.ic_designer_article_empty, "你还没有业主晒家~\n可以邀请业主来好好住发布整屋案例，并绑定你哦！")
                }
            } else {
                // Other tabs show the rows unsplit.
                mDataList.addAll(data.rows)

                if (mDataList.size == 0) {
                    viewBinding.loadingView.showEmpty(
                        R.mipmap.ic_designer_article_empty, "你还没有发布过实景拍摄的整屋案例~\n送你一份写作指南，开始上传第一篇作品吧！", "去看看"
                    ) {
                        RouteNavigator.toBlankDetailWithStatSign(
                            "",
                            "0003fjs0500007pt",
                            false, null, ""
                        )
                    }
                }
            }

            // Only non-null data refreshes the adapter; the loader is hidden either way.
            mAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Rebuilds the tag list and all chips. mCurrentTag is kept by name across reloads, so a
     * refresh keeps the same tag selected, and an empty current name selects the first tag.
     */
    private fun initTabResponse(list: ArrayList<ManagerHomeArticleTitleBean>?) {
        mTagList.clear()
        list?.let {
            mTagList.addAll(list)
        }

        viewBinding.tagsLayout.removeAllViews()
        if (mTagList.size > 0) {
            var position: Int
            mTagList.forEachIndexed { index, item ->
                // 0：第一个，1：最后一个，2：中间；当前标签为空时默认选中第一个
                position = when (index) {
                    0 -> {
                        if (TextUtils.isEmpty(mCurrentTag?.name)) {
                            mCurrentTag = item
                        }
                        0
                    }
                    mTagList.size - 1 -> 1
                    else -> 2
                }
                // Flags the tag whose name matches the current tag so its chip starts selected.
                if (TextUtils.equals(mCurrentTag?.name, item.name)) {
                    item.is_select = true
                }
                viewBinding.tagsLayout.addView(getTag(item.name, item.count, position, item.is_select))
            }
            // 加载选中的标签的数据
            getData(mCurrentTag)
        }
    }

    /**
     * The adapter gets mArticleClickListener for every clickable item view.
     */
    private fun initView() {
        viewBinding.appBarLayout.visibility = View.GONE
        viewBinding.backImage.setOnClickListener { activity?.onBackPressed() }
        mAdapter = FilterUserArticleAdapter(requireContext(), mDataList, mArticleClickListener)

        val articleRecyclerView = viewBinding.articleRecyclerView
        articleRecyclerView.layoutManager = LinearLayoutManager(articleRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        articleRecyclerView.adapter = mAdapter
        // First access creates the lazy load-more helper.
        mLoadMorePageHelper.addScrollListener(articleRecyclerView)
    }

    private fun scrollToTop() {
        // Posting defers the scroll until after the layout queued by notifyDataSetChanged.
        viewBinding.articleRecyclerView.post {
            viewBinding.articleRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Index of the toggle row in mDataList, or -1 when there is none.
     */
    var addIndex = -1
    private val mTempDataList = ArrayList<ContentInfo>()

    /**
     * The item comes from the view's R.id.tag; views without a ContentInfo are ignored.
     */
    private val mArticleClickListener = View.OnClickListener {

        val contentInfo = it.getTag(R.id.tag) as? ContentInfo ?: return@OnClickListener

        when(it.id) {
            R.id.tvArticleShow -> {
                // On the toggle row, is_show 1 means expanded. Collapsing removes the hidden
                // items; expanding appends them after the toggle row, so the row stays at
                // addIndex.
                if (addIndex != -1) {
                    if (mDataList[addIndex].article.is_show == 1) {
                        mDataList[addIndex].article.is_show = 0
                        mDataList.removeAll(mTempDataList)
                    } else {
                        mDataList[addIndex].article.is_show = 1
                        mDataList.addAll(mTempDataList)
                    }

                    mAdapter.notifyDataSetChanged()
                }
            }
            R.id.tvActionTop -> {
                // Pinning works only in tab "1" and show/hide only in tab "2"; in other tabs this
                // button does nothing.
                if ("1" == mCurrentTag?.tab_id) {
                    // 1 置顶，0取消置顶
                    val dealTopFlag = if (contentInfo.article.is_top == 1) 0 else 1
                    val currentAid = contentInfo.article.article_id
                    val deleteIds = getSelectedArticleIds(currentAid, dealTopFlag)
                    // The limit counts the new id too: with A, B and C pinned, pinning D gives
                    // "D,A,B,C", which is 4 ids, so a toast is shown and nothing is sent.
                    // Unpinning is never limited.
                    if (deleteIds.split(",").size > 3 && dealTopFlag == 1) {
                        ToastUtil.showToastText(it.context, "最多置顶3篇整屋")
                        return@OnClickListener
                    }
                    // The full pinned list is sent; its result reaches an observer that calls
                    // onRefresh.
                    managerHomeArticleViewModel.deleteArticles(deleteIds)
                } else if ("2" == mCurrentTag?.tab_id) {
                    // 1：恢复展示，0：隐藏
                    val changeIsShow = if (contentInfo.article.is_show == 1) 0 else 1
                    // The toast is shown before the request is made, whatever its result.
                    if (changeIsShow == 1) {
                        ToastUtil.showToastText(it.context, "整屋案例已恢复展示在你的个人主页")
                    } else {
                        ToastUtil.showToastText(it.context, "整屋案例已从你的个人主页隐藏")
                    }

                    managerHomeArticleViewModel.setArticleStatus(contentInfo.article.article_id, changeIsShow)
                }
            }
            else -> {
                // Any other clicked view opens the article detail by its aid.
                RouteNavigator.toArticleDetailWithStatSign("userDetail",
                    null, contentInfo.article.article_info.aid,
                    FromAnalysisInfo(),
                    false, contentInfo.article.statSign)
            }
        }

    }
}
