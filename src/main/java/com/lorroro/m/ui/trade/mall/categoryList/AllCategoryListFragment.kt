/*
 * Shows a two-pane category browser: a list of top-level GoodsCategory entries on the left and a
 * three-column grid of their subcategories on the right, filled from an activity-scoped view
 * model. When data arrives, the categories are flattened into one ItemObjBean list: an optional
 * banner tagged -3, then a title row tagged -1 and subcategory rows tagged -2 for each category.
 * typeIdx records where each category's rows begin. Tapping a left item scrolls the grid to that
 * start, and scrolling the grid maps the first visible row back to a left selection. The
 * isTypeClick flag joins smoothMoveSub and the scroll listener into a two-step scroll.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.entity.ItemBannerInfo
import com.entity.ItemObjBean
import com.alvolia.commonui.widget.indicator.utils.IndicatorUtils
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.CommonSearchHeaderLayoutBinding
import com.lorroro.m.databinding.FragmentAllcategoryListBinding
import com.lorroro.m.event.LoginStateEvent
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.mall.viewmodel.CategoryListViewModelNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllCategoryListFragment : BaseFragment<FragmentAllcategoryListBinding>() {

    var listManager: NpaLinearLayoutManager? = null
    /**
     * Number of grid columns; rows whose view type is 3802 span all of them.
     */
    private val spanCount = 3

    /**
     * Lazy because property initializers run in declaration order: itemClickListener is declared
     * further down, and the context is not attached at construction, so an eager initializer would
     * get null for both.
     */
    private val mAdapter: CategoryAdapter by lazy {
        CategoryAdapter(context, itemClickListener)
    }

    /**
     * Scoped to the host activity, so other fragments in that activity see the same instance.
     */
    private val categoryListViewModel: CategoryListViewModelNew by activityViewModels()
    private lateinit var searchLayout: CommonSearchHeaderLayoutBinding
    private var bannerInfo: ContentInfo? = null

    private fun bindView() {
        // The pair carries the optional banner first and the categories second; mData is cleared
        // on every emission, so each load replaces the previous one.
        categoryListViewModel.contentCategoriesLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()

            mData.clear()

            bannerInfo = it.first
            mData.addAll(it.second)

            if (mData.isEmpty()) {
                viewBinding.loadingView.showEmpty(0, "")
                return@observe
            }

            initResponseData()
        }

        // The retry action re-requests the same list; a later success goes through the observer
        // above.
        categoryListViewModel.errorLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.showError(
                getString(R.string.error_msg)
            ) {
                categoryListViewModel.getCategoryList()
            }
        }
    }

    /**
     * Zero means no preselection; set from the "id" argument in onActivityCreated.
     */
    private var categoryId = 0

    /**
     * Picks the initial category, rebuilds mSubData and typeIdx from mData, and resets the grid's
     * section gaps; the observer has already ensured mData is not empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initResponseData() {
        var position = 0

        selectPosition = position
        // 按传入的分类id定位默认选中项
        if (categoryId != 0) {
            // If no category has the requested id, selectPosition stays 0.
            for (i in mData.indices) {
                if (mData[i].id == categoryId) {
                    selectPosition = i
                    break
                }
            }
        }
        position = selectPosition

        mData[position].isSelecet = true
        mAdapter.setCategories(mData)

        mSubData.clear()
        typeIdx.clear()

        if (bannerInfo != null) {
            mSubData.add(ItemObjBean(bannerInfo!!, -3))
        }


        // For the first category the banner row is subtracted, so tapping it scrolls to the very
        // top. Example with a banner, A giving 1 title plus 4 subs, then B: A's start is 1-1=0,
        // the size becomes 6, and B's start is 6; without a banner they are 0 and 5.
        for ((idx, bean) in mData.withIndex()) {
            typeIdx.add(if (idx == 0) mSubData.size + (if (bannerInfo != null) -1 else 0) else mSubData.size)

            mSubData.addAll(initResponseSubData(bean))
        }


        // Each start minus one is the last row of the preceding section. Example: typeIdx [0,6,11]
        // gives [-1,5,10] and keeps [5,10], so rows 5 and 10 get a 25dp bottom gap.
        val labels = typeIdx.map { it - 1 }.filter { it > 0 }
        // Clears decorations from earlier loads so gaps do not stack on reload.
        while (viewBinding.subcategoryRecyclerView.itemDecorationCount > 0) viewBinding.subcategoryRecyclerView.removeItemDecorationAt(0)
        viewBinding.subcategoryRecyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (labels.contains(position)) {
                    outRect.bottom = IndicatorUtils.dipToPx(25f)
                } else {
                    outRect.bottom = 0
                }

            }
        })

        // The whole list was rebuilt, so per-item notifications would not line up.
        mSubAdapter!!.notifyDataSetChanged()


    }

    /**
     * The title row is added only when the category has items and a non-empty title, so a category
     * without items adds no rows and shares its start with the next one. Items themselves add no
     * row: only their sub_cate entries do, and a null sub_cate adds nothing. Each item's id is
     * overwritten with the category id.
     */
    private fun initResponseSubData(bean: GoodsCategory): MutableList<ItemObjBean> {
        val result = mutableListOf<ItemObjBean>()

        if (bean.list.isNotEmpty() && !TextUtils.isEmpty(bean.title)) {
            result.add(ItemObjBean(bean, -1))
        }

        bean.list.forEach {
            it.id = bean.id
            it.sub_cate?.let { list ->
                list.forEach { subtype ->
                    result.add(ItemObjBean(subtype, -2))
                }
            }
        }

        return result
    }

    private val mData = arrayListOf<GoodsCategory>()

    /**
     * Parallel to mData: entry i is the grid position where category i's rows begin.
     */
    private val typeIdx = arrayListOf<Int>()
    private val mSubData = arrayListOf<ItemObjBean>()
    private var mSubAdapter: NewSubCategoryAdapter? = null
    /**
     * The search hint comes from the cached app config and is left as is when that config has no
     * searchDefault.
     */
    private fun initView() {
        searchLayout = viewBinding.searchHeader

        val appInfo = AppConfigCache.getInstance().appInfo
        if (appInfo?.searchDefault != null) {
            searchLayout.title.text = appInfo.searchDefault.mall_search
        }

        listManager = NpaLinearLayoutManager(context)
        viewBinding.categoryRecyclerView.layoutManager = listManager
        viewBinding.categoryRecyclerView.adapter = mAdapter

        mSubAdapter = NewSubCategoryAdapter(
            viewBinding.subcategoryRecyclerView.context,
            mSubData,
            itemSubClickListener,
            itemBannerClickListener
        )
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mSubAdapter!!.getItemViewType(position) == 3802) spanCount else 1
            }
        }
        viewBinding.subcategoryRecyclerView.layoutManager = gridLayoutManager

        viewBinding.subcategoryRecyclerView.adapter = mSubAdapter

    }

    /**
     * Uses the first and last attached children of the left list. Example: first 2 and end 10 give
     * a middle of 6, so newTag 8 scrolls down by a fixed 50dp, whatever the distance.
     */
    private fun smoothMove(newTag: Int) {

        val first: Int =
            viewBinding.categoryRecyclerView.getChildLayoutPosition(viewBinding.categoryRecyclerView.getChildAt(0))
        val end: Int =
            viewBinding.categoryRecyclerView.getChildLayoutPosition(viewBinding.categoryRecyclerView.getChildAt(viewBinding.categoryRecyclerView.childCount - 1))
        // This is the middle visible position in the list. The left-hand list is
        // nudged 50dp toward newTag and stays put when they are equal.
        val tabMiddle = first + (end - first) / 2

        if (tabMiddle < newTag) {
            viewBinding.categoryRecyclerView.smoothScrollBy(0, DisplayUtils.dipToPxSystem(50f))
        }
        if (tabMiddle > newTag) {
            viewBinding.categoryRecyclerView.smoothScrollBy(0, -DisplayUtils.dipToPxSystem(50f))
        }
    }

    private var isTypeClick = false

    /**
     * Brings grid position newPos to the top in one of three ways, depending on where it sits
     * relative to the visible range.
     */
    private fun smoothMoveSub(newPos: Int) {
        val mRecyclerView = viewBinding.subcategoryRecyclerView

        // 第一个可见位置
        val firstItem = (mRecyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        // 最后一个可见位置
        val lastItem = (mRecyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()


        when {
            // 如果跳转位置在第一个位置之前
            // 直接使用scrollToPosition
            newPos <= firstItem -> {
                mRecyclerView.scrollToPosition(newPos)

            }
            // 如果跳转位置在第一个可见项之后，最后一个可见项之前
            // scrollBy来滚动到指定位置
            firstItem <= newPos && newPos <= lastItem -> {
                // Child views are indexed from the first visible position, so with firstItem 4 and
                // newPos 7 this reads child 3, and scrolling by its top offset moves it to the
                // top.
                val top = mRecyclerView.getChildAt(newPos - firstItem).top
                mRecyclerView.scrollBy(0, top)

            }
            // 如果要跳转的位置在最后可见项之后，则先调用scrollToPosition
            // 再标记isTypeClick，在onScrolled中执行第二次滚动
            newPos >= lastItem -> {
                isTypeClick = true
                mRecyclerView.scrollToPosition(newPos)

            }
        }

    }

    /**
     * No-op when already selected; otherwise reports the click, moves the highlight flag, redraws
     * both rows and nudges the left list.
     */
    private fun updateTypeStatus(newPos: Int) {
        if (selectPosition == newPos) {
            return
        }

        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            .reportNavClick("mall_categary_first", mData[newPos].title, mData[newPos].id)

        mData[newPos].isSelecet = true
        mData[selectPosition].isSelecet = false

        mAdapter.notifyItemChanged(newPos)
        mAdapter.notifyItemChanged(selectPosition)

        selectPosition = newPos

        smoothMove(newPos)

    }

    /**
     * tag_position holds the category index. Selection is not changed here: it follows from the
     * grid's scroll listener once the grid moves.
     */
    var itemClickListener = View.OnClickListener {
        val tag = it.getTag(R.id.tag_position) as Int

        if (selectPosition == tag) {
            return@OnClickListener
        }

        smoothMoveSub(typeIdx[tag])

    }

    /**
     * Index into mData of the highlighted category; initResponseData sets it first.
     */
    private var selectPosition = 0

    /**
     * Reports to both analytics APIs and opens the subcategory link, passing the host activity's
     * simple class name.
     */
    var itemSubClickListener = View.OnClickListener {
        val data: GoodsCategory.SubCateBean = it.getTag(R.id.tag_item) as GoodsCategory.SubCateBean
        val mContext = it.context

        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            .reportNavClick("mall_categary_second", data.title, data.id)
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackObjectOnly("goodsallcategory_icon_clk", data.id.toString() + "")

        LinkRouter.openLink(mContext, data.link, requireActivity().javaClass.simpleName, null, null)
    }

    /**
     * Banners without a link are ignored and not tracked.
     */
    var itemBannerClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as ItemBannerInfo
        if (TextUtils.isEmpty(info.link)) {
            return@OnClickListener
        }

        LinkRouter.openLink(it.context, info.link, requireActivity().javaClass.simpleName, null, null)
        ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign(
            "banner_clk", info.id, info.statSign
        )

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClick(info.id, info.statType)
    }


    companion object {
        @JvmStatic
        fun newInstance(id: Int): AllCategoryListFragment {
            val args = Bundle()
            args.putInt("id", id)
            val fragment = AllCategoryListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs after onViewCreated, so categoryId is read once the request has started;
     * initResponseData uses it only when data is delivered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        categoryId = if (arguments != null) requireArguments().getInt("id", 0) else 0
    }

    /**
     * Paired with the registration in onViewCreated, so the subscription lasts as long as the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Refreshes the search hint on a login change, then removes the sticky event so later
     * registrations do not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStateEvent?) {
        val appInfo = AppConfigCache.getInstance().appInfo
        if (appInfo?.searchDefault != null) {
            searchLayout.title.setText(appInfo.searchDefault.mall_search)
        }

        EventBus.getDefault().getStickyEvent(LoginStateEvent::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(
                it
            )
        }
    }

    /**
     * initView runs before bindView so that both adapters exist when the observers fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this);

        initView()
        bindView()

        categoryListViewModel.getCategoryList()
        viewBinding.loadingView.showLoading()

        searchLayout.backIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }
        //去搜索页
        searchLayout.titleLayout.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSearchIconCategory("CateTab", categoryId)
            RouteNavigator.openSearchTab("goodsAllCategory", 2)
        }

        viewBinding.subcategoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Finds the category whose range contains the first visible row; if none matches,
                // index stays 0. Example: typeIdx [0,6,11] and first visible 8 gives 8>6 and 8<11,
                // so index 1.
                if (!isTypeClick) {
                    val firstVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()

                    var index = 0
                    for (i in typeIdx.indices) {
                        if (firstVisibleItem == typeIdx[i]) {
                            index = i
                            break
                        } else if (firstVisibleItem > typeIdx[i] && (i + 1 == typeIdx.size || firstVisibleItem < typeIdx[i + 1])) {
                            index = i
                            break
                        }
                    }

                    updateTypeStatus(index)
                } else {
                    //开始移动
                    //获取第一项 ，最后一项
                    val firstVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    // Second step of a far jump: the last completely visible row is scrolled to
                    // the top, then the flag is cleared so later scrolls update the selection
                    // again.
                    val firstPosition = (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    val child = recyclerView.getChildAt(firstPosition - firstVisibleItem)
                    recyclerView.smoothScrollBy(0, child.top)
                    isTypeClick = false
                }

            }
        })
    }


}
