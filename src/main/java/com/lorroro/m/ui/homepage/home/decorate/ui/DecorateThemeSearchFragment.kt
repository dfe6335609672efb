/*
 * Filters a list of themes by title as the user types and shows the matches or an empty state.
 * newInstance stores the full list in the arguments, onCreate copies it into mDataTemp, and
 * onViewCreated builds the adapter over mData. Each non-blank text change makes initResponse
 * refill mData from mDataTemp and notify the adapter, while blank text shows the default view
 * instead. Row taps and the cancel button hide the keyboard and forward to tagClickListener, so
 * setOnItemClickListener must be called before either can be tapped.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ItemBannerInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorateThemeSearchBinding
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateThemeSearchAdapter
import com.jakewharton.rxbinding3.widget.textChanges

class DecorateThemeSearchFragment : BaseFragment<FragmentDecorateThemeSearchBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    var mData: ArrayList<ItemBannerInfo> = arrayListOf()
    /**
     * Full, unfiltered source list that every search filters again from scratch.
     */
    var mDataTemp: ArrayList<ItemBannerInfo> = arrayListOf()
    lateinit var mAdapter: DecorateThemeSearchAdapter
    lateinit var tagClickListener: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The !! throws if arguments exist without the list. If arguments are null, mDataTemp
            // stays empty and every search shows the empty state.
            mDataTemp = getParcelableArrayList<ItemBannerInfo>(PARAMS_ALL_THEMES)!!
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.detectStatusBarType(activity)
    }

    /**
     * Shared by every result row through the adapter.
     */
    private val onClickListener = View.OnClickListener { view ->
        KeyboardUtils.hideSoftInput(view.context)
        tagClickListener.onClick(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingView.showLoading()
        viewBinding.swipeRefresh.setOnRefreshListener(this)
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        // The pull gesture is switched off, so the layout only shows the refresh indicator, which
        // initResponse turns off.
        viewBinding.swipeRefresh.isEnabled = false
        val linearLayoutManager = WrapContentLinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        mAdapter = DecorateThemeSearchAdapter(view.context, mData, onClickListener)
        viewBinding.recyclerView.adapter = mAdapter
        // RxBinding's textChanges emits the current text when subscribed, so the blank branch runs
        // at once and the default view shows before any typing.
        viewBinding.etSearch.textChanges().subscribe { s: CharSequence ->
            if (s.toString().trim().isEmpty()) {
                viewBinding.tvDefault.visibility = View.VISIBLE
                viewBinding.swipeRefresh.visibility = View.INVISIBLE
                viewBinding.ivClear.visibility = View.INVISIBLE
                viewBinding.loadingView.loadingComplete()
            } else {
                viewBinding.swipeRefresh.visibility = View.VISIBLE
                viewBinding.tvDefault.visibility = View.INVISIBLE
                viewBinding.ivClear.visibility = View.VISIBLE
                // The trimmed text is what gets matched, so " sofa " searches for "sofa".
                initResponse(s.toString().trim())
            }
        }
        // The search key only hides the keyboard, because results already update on every text
        // change.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.etSearch.text.toString().trim()
                KeyboardUtils.hideSoftInput(v.context)
                true
            } else {
                false
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(it.context)
            tagClickListener.onClick(it)
        }
        viewBinding.ivClear.setOnClickListener {
            // Clearing fires textChanges with empty text, which switches back to the default view.
            viewBinding.etSearch.text.clear()
        }
        viewBinding.loadingView.loadingComplete()
        viewBinding.etSearch.requestFocus()
        // Focus is requested first so the shown keyboard types into the search field.
        KeyboardUtils.showSoftInput(activity)
    }

    /**
     * Height of the window's visible frame; with a null activity the Rect stays empty and the
     * result is 0.
     */
    private fun getContextRect(activity: Activity?): Int {
        val r = Rect()
        val decorView = activity?.window?.decorView
        decorView?.getWindowVisibleDisplayFrame(r)
        return r.height()
    }

    // Shows the themes whose title contains the search text
    private fun initResponse(text: String) {
        viewBinding.swipeRefresh.setRefreshing(false)
        viewBinding.loadingView.loadingComplete()
        mData.clear()
        // Case-sensitive substring match that keeps mDataTemp's order: "Modern Kitchen" matches
        // "Kitchen" but not "kitchen".
        mDataTemp.filter { it.title.contains(text) }
                .map {
                    mData.add(it)
                }
        mAdapter.notifyDataSetChanged()
        // Runs after the adapter is notified, so an empty list shows the empty state in place of
        // the rows.
        if (mData.size == 0) {
            // The query is HTML-escaped before it goes into the markup, so "a<b" appears as a&lt;b
            // and shows literally.
            val result = "未找到“<font color='#333333'>${TextUtils.htmlEncode(text)}</font>”，可返回列表页浏览更多装修干货哦"
            viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_decorate_theme_search, result)
            // Set after showEmpty, so the parsed markup with the coloured query is what this view
            // ends up showing.
            viewBinding.loadingView.findViewById<TextView>(R.id.tvEmptyDescrip).text = Html.fromHtml(result)
        }
    }

    /**
     * Must run before any row or cancel tap, since tagClickListener is lateinit.
     */
    fun setOnItemClickListener(listener: View.OnClickListener) {
        this.tagClickListener = listener
    }

    override fun onRefresh() {}

    companion object {
        const val PARAMS_ALL_THEMES = "all_theme"
        /**
         * Passing the list through the Bundle lets onCreate read it back when the fragment is
         * created.
         */
        fun newInstance(allThemes: ArrayList<ItemBannerInfo>): DecorateThemeSearchFragment {
            return DecorateThemeSearchFragment().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(PARAMS_ALL_THEMES, allThemes)
                arguments = bundle
            }
        }
    }
}
