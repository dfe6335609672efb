/*
 * Filters the themes passed in through the fragment arguments by title as the user types, and
 * shows the matches in a vertical list. newInstance puts the themes in a Bundle, onCreate reads
 * them into mDataTemp, and onViewCreated builds an adapter over mData, the same list object the
 * fragment later refills. Each change of the search box text either shows the default hint for
 * blank input or runs initResponse, which rebuilds mData and notifies the adapter. Row clicks and
 * the cancel button both forward to tagClickListener, so setOnItemClickListener must be called
 * before the user can click either.
 */
package com.lorroro.m.ui.homepage.home.decorate.themesearch

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ItemBannerInfo
import com.lorroro.base.input.KeyboardHelper
import com.lorroro.base.screen.ScreenHelper
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.widget.HHZLoadingView
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.jakewharton.rxbinding3.widget.RxTextView
import io.reactivex.functions.Consumer

/**
 * 装修干货主题搜索，在已有的主题列表中按标题进行本地筛选
 */
class DecorateThemeSearchFragment: BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        const val PARAMS_ALL_THEMES = "all_theme"

        /**
         * The list is stored under PARAMS_ALL_THEMES, the same key onCreate reads back, so the
         * fragment needs no other source of themes.
         */
        fun newInstance(allThemes: ArrayList<ItemBannerInfo>): DecorateThemeSearchFragment {
            val fragment = DecorateThemeSearchFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(PARAMS_ALL_THEMES, allThemes)
            fragment.arguments = bundle
            return fragment
        }

    }

    // 筛选结果前的初始数据
    var mDataTemp = ArrayList<ItemBannerInfo>()
    // 筛选后的数据标签数据
    var mData = ArrayList<ItemBannerInfo>()
    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException, which is what a row or cancel click would do.
     */
    lateinit var tagClickListener:View.OnClickListener
    lateinit var mAdapter: DecorateThemeSearchAdapter

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_decorate_theme_search
    }

    /**
     * Hides the keyboard first, then passes the clicked row view on; the view holder has put the
     * item, its stat type and position in that view's tags.
     */
    private val onClickListener = View.OnClickListener {
        KeyboardHelper.hideKeyboard(it.context)
        tagClickListener.onClick(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments

        arguments?.let {
            // With no arguments at all mDataTemp stays an empty list and every search finds
            // nothing; arguments without this key throw here because of the !!.
            val allThemes:ArrayList<ItemBannerInfo> = it.getParcelableArrayList(PARAMS_ALL_THEMES)!!
            mDataTemp = allThemes
        }
    }

    override fun onRefresh() {

    }

    /**
     * Returns the height of the visible window area, or 0 when there is no activity or window,
     * since the Rect then stays empty.
     */
    private fun getContextRect(activity: Activity?): Int {
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    /**
     * 筛选+显示筛选结果
     */
    private fun initResponse(search: String) {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipeRefreshLayout.isRefreshing = false
        requireView().findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
        // mData is cleared and refilled in place because the adapter holds this exact list;
        // assigning a new list would leave the adapter showing the old rows.
        mData.clear()
        // Matching is a case-sensitive substring test, so "wall" keeps "Kitchen wall tiles" but
        // drops "Wall colors".
        mDataTemp.filter {
           it.title.contains(search)
        }.map {
            mData.add(it)
        }
        mAdapter.notifyDataSetChanged()

        if (mData.size==0){
            // The keyword is HTML-escaped before it goes inside the font tag, so input such as
            // "<b>" or "&" shows as typed instead of being read as markup.
            val s = "未找到“<font color='#333333'>"+TextUtils.htmlEncode(search)+"</font>”，可返回列表页浏览更多装修干货哦"
            requireView().findViewById<HHZLoadingView>(R.id.loadingView).showEmpty(
                    R.drawable.img_default_2, s)
            val textView = requireView().findViewById<HHZLoadingView>(R.id.loadingView).findViewById<TextView>(R.id.tvEmptyDescrip)
            // The loading view's own text is replaced with the parsed HTML so that the keyword
            // shows in its own color.
            textView.text = Html.fromHtml(s)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HHZLoadingView>(R.id.loadingView).showLoading()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.text_main)

        // Pull-to-refresh is turned off; the layout only wraps the list, and initResponse still
        // resets its spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false

        val linearLayoutManager = WrapContentLinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        mAdapter = DecorateThemeSearchAdapter(view.context, mData, onClickListener)

        requireView().findViewById<BetterRecyclerView>(R.id.recyclerView).adapter = mAdapter

        // 搜索框输入内容，刷新筛选列表
        val etSearch = requireView().findViewById<EditText>(R.id.etSearch)
        // RxBinding emits the current text as soon as this subscribes, so on first show the empty
        // box already switches to the default hint.
        val textChanges = RxTextView.textChanges(etSearch)
        textChanges.subscribe(object : Consumer<CharSequence> {
            override fun accept(searchText: CharSequence) {
                // Input is trimmed first: "   " counts as blank, and " wall " filters by "wall".
                if (searchText.toString().trim().isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvDefault).visibility = View.VISIBLE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility =
                        View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.ivClear).visibility = View.INVISIBLE
                    requireView().findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvDefault).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE

                    // 执行筛选，更新筛选数据
                    initResponse(searchText.toString().trim())
                }

            }
        })

        // 开始搜索
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener{

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard and consumes the event, since filtering
                // already runs on every text change; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = requireView().findViewById<EditText>(R.id.etSearch).text.toString()
                    keyword.trim()
                    // 隐藏软键盘
                    KeyboardHelper.hideKeyboard(v.context)
                    return true
                }
                return false
            }
        })

        // 取消搜索
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // The listener receives the cancel TextView here rather than a row view, so it has to
            // tell the two apart by the view.
            KeyboardHelper.hideKeyboard(it.context)
            tagClickListener.onClick(it)
        }

        // 清空搜索内容
        requireView().findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            // Clearing the text fires a text change with an empty value, which brings back the
            // default hint and hides this clear button.
            requireView().findViewById<EditText>(R.id.etSearch).text.clear()
        }
        requireView().findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
        // Focus goes to the search box before the keyboard is shown, so the keyboard opens for
        // that field.
        requireView().findViewById<EditText>(R.id.etSearch).requestFocus()
        // 弹出打开软键盘
        KeyboardHelper.showKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()
        // The screen style is applied again on every resume, not only on the first show.
        ScreenHelper.applyScreenStyle(activity)
    }

    override fun onStart() {
        super.onStart()
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        tagClickListener = listener
    }

}
