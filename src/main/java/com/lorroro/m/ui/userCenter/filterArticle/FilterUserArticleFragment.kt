/*
 * Shows one user's articles, split into tag chips across the top and sorted by hot or by time,
 * with paging as the list scrolls. Each tag gets its own cache entry in mDataMap, holding the
 * items loaded so far and the request state: page, isOver, dataType and a received flag. getData
 * either serves a tag from that cache or asks UserCenterViewModel for page 1. The
 * articleWithFilter observer appends each response to the entry it belongs to and copies it into
 * mDataList only when that tag is still on screen. initView must run before getData, because it
 * builds the cache entries and picks the starting tag.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.UserCenterDesignerWorksTitle
import com.entity.UserCenterFilterArticleInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentFilterUserArticleBinding
import com.lorroro.m.databinding.ItemDesignerNoteTypeBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper

class FilterUserArticleFragment: BaseFragment<FragmentFilterUserArticleBinding>() {

    private var mHZUserInfo: HZUserInfo? = null
    /**
     * Backing list shared with the adapter; it always holds a copy of the visible tag's cached
     * items and is never filled straight from a response.
     */
    private var mDataList: ArrayList<ContentInfo> = ArrayList()
    private var mTagList = ArrayList<UserCenterDesignerWorksTitle>()
    private val mViewModel by activityViewModels<UserCenterViewModel>()
    /**
     * One dp in pixels, used to build the 16dp edge margins of the first and last chips.
     */
    private val dp1: Int by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }
    private val mAdapter by lazy {
        // Lazy, so the adapter is first built in initView; by then mArticleClickListener has
        // already been set, since it is a constructor-time property.
        FilterUserArticleAdapter(requireContext(), mDataList, mArticleClickListener)
    }
    private var mCurrentSearchType: Int = SEARCH_TYPE_HOT
    private var mCurrentTag:String = ""
    /**
     * Keyed by tag string. Entries are created only in initView, so a tag missing here gets no
     * cache updates from the observers.
     */
    private var mDataMap = HashMap<String, UserCenterFilterArticleInfo>()
    /**
     * Created on first access, which happens in initView. The start page is read from the current
     * tag's entry at that moment, or 1 if there is none. Every next-page request reads mCurrentTag
     * and mCurrentSearchType when it fires.
     */
    private val mLoadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy {
        val listener =
            HhzLoadMorePageHelper.OnLoadMorePageListener<Int> { nextPage ->
                mViewModel.loadArticleWithFilter(
                    mHZUserInfo?.uid,
                    mCurrentTag,
                    getFilterKeyWord(mCurrentTag),
                    mCurrentSearchType,
                    nextPage
                )
            }
        HhzLoadMorePageHelper(listener, mDataMap[mCurrentTag]?.requestData?.page ?:1)
    }



    companion object ArticleFragmentFactory {
        /**
         * The argument keys written here must match the ones onCreate reads back.
         */
        fun newInstance(userInfo: HZUserInfo,tag:String,tagList:ArrayList<UserCenterDesignerWorksTitle>): FilterUserArticleFragment {
            val fragment = FilterUserArticleFragment()
            val args = Bundle()
            args.putParcelable("args_user", userInfo)
            args.putString("args_tag", tag)
            args.putParcelableArrayList("args_tag_list", tagList)
            fragment.arguments = args
            return fragment
        }

        /**
         * Position kinds for getTag, which decide whether a chip gets a left or a right outer
         * margin.
         */
        const val TYPE_FIRST = 0
        const val TYPE_LAST = 1
        const val TYPE_NORMAL = 2
        const val SEARCH_TYPE_HOT = 1
        const val SEARCH_TYPE_TIME = 2


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mHZUserInfo = it.getParcelable("args_user")
            mCurrentTag = it.getString("args_tag","")
            val tagList = it.getParcelableArrayList<UserCenterDesignerWorksTitle>("args_tag_list")
            tagList?.run {
                // An empty or missing list leaves mTagList empty, and initView then falls back to
                // a single untagged entry.
                if (this.size > 0) {
                    mTagList.addAll(this)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. initView fills mDataMap and may set mCurrentTag to the first tag, and the
        // observers must exist before the first request. firstLoad=true gets past getData's
        // shortcut, since the target tag and sort already equal the current ones.
        initView()
        bindViewModel()
        getData(mCurrentTag,mCurrentSearchType,true)
    }

    private fun bindViewModel() {
        mViewModel.articleWithFilter.observe(viewLifecycleOwner) {
            // The entry is looked up by the tag the request carried, not by mCurrentTag, so a late
            // response for a tag the user has left still lands in that tag's cache.
            val data = mDataMap[it.second.tag]
            data?.run {
                requestData?.run {
                    received = true
                }
                // A page-1 response, or one whose entry holds a different sort than the current
                // one, replaces the cached list instead of adding to it.
                if (requestData?.page == 1 || requestData.dataType != mCurrentSearchType) {
                    dataList.clear()
                    requestData?.page = 1
                    requestData.isOver = 0
                    requestData.dataType = mCurrentSearchType
                }
                if (it.first.data.list != null && it.first.data.list.size > 0) {
                    dataList.addAll(it.first.data.list)
                }
                // Page counts up after each response. For example, a page-1 response with 20 items
                // leaves 20 items cached and page=2, and the next response is appended at page 3.
                requestData.page ++
                requestData.isOver = it.first.data.is_over
                // The UI and the load-more helper change only if this response's tag is still the
                // visible one.
                if(TextUtils.equals(mCurrentTag, requestData.tag)){
                    mDataList.clear()
                    mDataList.addAll(dataList)
                    mAdapter.notifyDataSetChanged()
                    if(mDataList.size > 0){
                        viewBinding.loadingView.loadingCompleteFullScreen()
                    }
                    mLoadMorePageHelper.updateLoadState(requestData.isOver,requestData.page)
                }
            }
        }
        
        mViewModel.filterRequest.observe(viewLifecycleOwner) {
            val data = mDataMap[it.tag]
            data?.run {
                // Marking received lets getData send this tag's next request.
                requestData.received = true 
                if(TextUtils.equals(mCurrentTag, requestData.tag) && mCurrentSearchType == requestData.dataType){
                    viewBinding.loadingView.loadingCompleteFullScreen()
                    activity?.let { context ->
                        if (dataList.size == 0) {
                            viewBinding.loadingView.showErrorFullScreen(context.getString(R.string.error_msg)) {
                                viewBinding.loadingView.showLoadingFullScreen()
                                getData(mCurrentTag,mCurrentSearchType,true)
                                if (requestData.page > 1) {
                                    mLoadMorePageHelper.refresh()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * firstLoad forces the request path even when the target tag and sort match the current ones.
     */
    private fun getData(targetTag:String,targetType:Int,firstLoad:Boolean = false){
        //两个视图都没有初始化时不进行处理
        if (viewBinding.loadingView == null && viewBinding.articleRecyclerView == null)
            return
        
        //当外界调用与当前保存值一致时，直接返回
        if(TextUtils.equals(targetTag,mCurrentTag) && targetType == mCurrentSearchType && !firstLoad){
            return
        }
        
        //为加载更多处理值赋初值   -- 从当前目标存储map中得到的 数据
        val page = mDataMap[targetTag]
        // The helper is reset on every switch. It takes back the saved isOver and page only when
        // the cached entry was loaded with the same sort.
        mLoadMorePageHelper.reset()
        if (null != page && null != page.requestData && page.requestData!!.dataType == targetType){
            mLoadMorePageHelper.updateLoadState(mDataMap[targetTag]?.requestData?.isOver ?: 1, mDataMap[targetTag]?.requestData?.page)
        }
        

        //如果当前目标存储map中有值则直接得到值并刷新UI
        if (mDataMap[targetTag]?.dataList?.isEmpty() == false && mDataMap[targetTag]?.requestData?.dataType == targetType){
            mDataList.clear()
            mDataMap[targetTag]?.dataList?.let {
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
                viewBinding.loadingView.loadingCompleteFullScreen()
                scrollToTop()
            }
            mCurrentTag = targetTag
            mCurrentSearchType = targetType
            return
        }

        //其余情况（如第一次选择某个作品者、第一次加载页面）
        mDataMap[targetTag]?.requestData?.run {
            this.dataType = targetType
            this.page = 1
            this.isOver = 0
            if(mDataMap[targetTag]?.requestData?.dataType != targetType){
                mDataMap[targetTag]?.requestData?.received = true
            }
        }
        mDataMap[targetTag]?.dataList?.clear()
        //避免连续请求多次
        if (mDataMap[targetTag]?.requestData?.received ?: true){
            mViewModel.loadArticleWithFilter(
                mHZUserInfo?.uid,
                targetTag,
                getFilterKeyWord(targetTag),
                targetType,
                mDataMap[targetTag]?.requestData?.page?:1
            )
            mDataMap[targetTag]?.requestData?.received = false
        }

        // The current tag and sort change even when no request goes out, so the waiting response
        // is the one that fills the list.
        mCurrentTag = targetTag
        mCurrentSearchType = targetType
        
    }

    /**
     * Only for the "其他" tag does this return a comma-joined list of every other tag except "全部".
     * With tags 全部, A, B, 其他 it returns "A,B", with the trailing comma cut off. For any other tag
     * it returns an empty string.
     */
    private fun getFilterKeyWord(tag:String): String {
        if(TextUtils.equals("其他",tag)){
            val filterKeyWords = StringBuilder()
            mTagList.forEach {
                if(!TextUtils.equals("全部",it.tag) && !TextUtils.equals(tag,it.tag)){
                    filterKeyWords.append(it.tag).append(",")
                }
            }
            return if(filterKeyWords.endsWith(",")){
                filterKeyWords.substring(0,filterKeyWords.lastIndexOf(","))
            }else{
                filterKeyWords.toString()
            }
        }
        return ""
    }

    /**
     * Builds one 28dp-high chip labelled "tag count". The returned root is added to tagsLayout by
     * initView.
     */
    private fun getTag(tag: String, count: Int, position: Int, isSelect: Boolean): TextView {
        val tagNoteTypeViewBinding = ItemDesignerNoteTypeBinding.inflate(LayoutInflater.from(requireContext()))
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DisplayUtils.dipToPxSystem(28f)
        )
        when(position){
            TYPE_FIRST ->layoutParams.leftMargin = (16 * dp1)
            TYPE_LAST ->layoutParams.rightMargin = (16 * dp1)
        }
        tagNoteTypeViewBinding.tvType.layoutParams = layoutParams
        tagNoteTypeViewBinding.tvType.text = "$tag $count"
        tagNoteTypeViewBinding.tvType.setOnClickListener {
            // The chip's index in tagsLayout is used as an index into mTagList. This holds because
            // initView adds one chip per tag in list order. Only the clicked chip stays selected.
            for (index in 0 until (viewBinding.tagsLayout.childCount)) {
                viewBinding.tagsLayout.getChildAt(index).isSelected = viewBinding.tagsLayout.getChildAt(index) == it
                if(viewBinding.tagsLayout.getChildAt(index) == it){
                    val targetTag = mTagList[index].tag
                    // The current sort is kept. Tapping the chip that is already selected does
                    // nothing, because of getData's same-value shortcut.
                    getData(targetTag,mCurrentSearchType)
                    
                }
            }
        }
        tagNoteTypeViewBinding.tvType.isSelected = isSelect
        return tagNoteTypeViewBinding.root
    }

    private fun initView() {

        viewBinding.timeText.isSelected = mCurrentSearchType == SEARCH_TYPE_TIME
        viewBinding.hotText.isSelected = mCurrentSearchType == SEARCH_TYPE_HOT

        viewBinding.backImage.setOnClickListener { activity?.onBackPressed() }
        if (!TextUtils.isEmpty(mHZUserInfo?.nick)) {
            viewBinding.titleText.text = mHZUserInfo?.nick+ "的作品"
        }else{
            viewBinding.titleText.text = ""
        }

        viewBinding.articleRecyclerView.layoutManager =
            LinearLayoutManager(viewBinding.articleRecyclerView.context, RecyclerView.VERTICAL, false)
        viewBinding.articleRecyclerView.adapter = mAdapter
        // This is the first access to mLoadMorePageHelper, before mDataMap is rebuilt below.
        mLoadMorePageHelper.addScrollListener(viewBinding.articleRecyclerView)
        
        viewBinding.timeText.setOnClickListener {
            viewBinding.timeText.isSelected = true
            viewBinding.hotText.isSelected = false
            // The sort buttons keep the current tag and change only the sort, and getData ignores
            // a tap on the sort already in use.
            getData(mCurrentTag,SEARCH_TYPE_TIME)
        }

        viewBinding.hotText.setOnClickListener {
            viewBinding.timeText.isSelected = false
            viewBinding.hotText.isSelected = true
            getData(mCurrentTag,SEARCH_TYPE_HOT)
        }

        // Everything is rebuilt from mTagList each time the view is created, so cached items from
        // an earlier view are dropped.
        mDataList.clear()
        mDataMap.clear()
        viewBinding.tagsLayout.removeAllViews()
        //插入数据 - 按各分类进行添加
        if (mTagList.size > 0) {
            // A single tag needs no chip bar, but it still gets its own cache entry.
            viewBinding.tagsLayout.visibility = if (mTagList.size == 1) View.GONE else View.VISIBLE
            mTagList.forEachIndexed { index, userCenterDesignerWorksTitle ->
                val tag = userCenterDesignerWorksTitle.tag
                //初始化数据 - map集合
                val articleInfo = UserCenterFilterArticleInfo()
                val requestInfo = UserCenterFilterArticleInfo.RequestData()
                requestInfo.dataType = mCurrentSearchType
                requestInfo.tag = userCenterDesignerWorksTitle.tag
                articleInfo.requestData = requestInfo
                mDataMap[tag] = articleInfo
                //添加分类子集伴随要显示数据
                val position = if (index == 0) {
                    // With no tag from the arguments, the first tag becomes the current one,
                    // before isSelect is worked out for each chip.
                    if(TextUtils.isEmpty(mCurrentTag)){
                        mCurrentTag = userCenterDesignerWorksTitle.tag
                    }
                    TYPE_FIRST
                } else if (index == mTagList.size - 1) {
                    TYPE_LAST
                } else {
                    TYPE_NORMAL
                }
                
                val isSelect = TextUtils.equals(mCurrentTag,userCenterDesignerWorksTitle.tag)
                
                viewBinding.tagsLayout.addView(getTag(userCenterDesignerWorksTitle.tag, userCenterDesignerWorksTitle.count,position,isSelect))
            }
        } else {
            viewBinding.tagsLayout.visibility = View.GONE
            //初始化数据
            val articleInfo = UserCenterFilterArticleInfo()
            val requestInfo = UserCenterFilterArticleInfo.RequestData()
            requestInfo.dataType = mCurrentSearchType
            requestInfo.tag = ""
            articleInfo.requestData = requestInfo
            mDataMap[""] = articleInfo
        }
    }

    private val mArticleClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            val contentInfo = v.getTag(R.id.tag) as? ContentInfo
            contentInfo?.let {
                RouteNavigator.toArticleDetailWithStatSign(
                    "userDetail",
                    null,
                    it.article.article_info.aid,
                    FromAnalysisInfo(),
                    false,
                    it.article.statSign
                )
            }
        }

    private fun scrollToTop() {
        // Posted so the scroll runs after the adapter change above has been laid out.
        viewBinding.articleRecyclerView.post {
            viewBinding.articleRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }
}
