/*
 * Hosts a search of one user's content: a keyword overlay (SearchMidFragment) sits on top of a
 * results fragment (SearchUserContentFragment) that has a sort and filter bar. onCreate reads the
 * intent, builds the views, adds the results fragment and then shows the overlay, in that order,
 * so userId is set before the results fragment is created. A submitted keyword arrives through
 * updateKeyword, which removes the overlay, shows the bar and results, and passes the keyword on.
 * Filter choices from the popup go through screen(), which updates the bar and posts the
 * ListFilterEvent on EventBus; a ToggleEvent from EventBus shows or hides the bar.
 */
package com.lorroro.m.ui.search

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivitySearchUserContentResultBinding
import com.lorroro.m.event.ListFilterEvent
import com.lorroro.m.event.ToggleEvent
import com.lorroro.m.ui.search.fragment.SearchMidFragment
import com.lorroro.m.ui.search.fragment.SearchUserContentFragment
import com.lorroro.m.widget.OnSearchTypeClickListener
import com.lorroro.m.widget.SearchScreenPopupWindow
import text.toTypeLabel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/search/userContent")
class SearchUserContentActivity : BaseLifyCycleActivity(), SearchMidFragment.CloseSearchListener,
    SearchMidFragment.UpdateKeywordListener {

    /**
     * Created in initFragment and added to flContent1; updateKeyword adds it again only if it is
     * no longer attached, and it must exist before updateKeyword runs.
     */
    lateinit var searchUserContentFragment: SearchUserContentFragment
    var userId: String? = null
    var userName: String? = null

    companion object {
        val PARAM_USERID = "userid"//用户id
        val PARAM_USER_NAME = "username"//用户名字备注
        val PARAM_KEYWORD = "keyword"//用户作品关键字
    }

    /**
     * The first access inflates the layout and sets it as the content view; onCreate then sets the
     * same root again.
     */
    val viewBinding: ActivitySearchUserContentResultBinding by lazy {
        ActivitySearchUserContentResultBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * keyWord is the keyword currently applied, and stays empty until the first search;
     * closeSearch finishes the activity while it is empty. newKeyWord holds only the keyword
     * passed in the intent.
     */
    var keyWord = ""
    var newKeyWord = ""
    /**
     * The last filter type chosen, handed back to the popup each time it opens.
     */
    var contentType = ""
    /**
     * Its pending callbacks are cleared in onDestroy so the delayed keyword never runs after the
     * activity is gone.
     */
    private val handler = Handler()
    private val searchScreenPopupWindow: SearchScreenPopupWindow by lazy {
        SearchScreenPopupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        EventBus.getDefault().register(this)
        initData()
        initViews()
        initFragment()
        openSearch()
        // A keyword from the intent is applied 500 ms later, after the overlay has been added, and
        // the keyboard is then hidden.
        if (newKeyWord.isNotEmpty()) {
            handler.postDelayed({
                updateKeyword(newKeyWord)
                KeyboardUtils.hideKeyboard(viewBinding.ivBack.context)
            }, 500)
        }
    }

    private fun initData() {
        intent?.let {
            // getString returns the "" default when the key is absent.
            newKeyWord = it.extras?.getString(PARAM_KEYWORD, "")!!
            userId = it.extras?.getString(PARAM_USERID, "")
            userName = it.extras?.getString(PARAM_USER_NAME, "")
        }
    }

    private fun initFragment() {
        searchUserContentFragment = SearchUserContentFragment.newInstance(userId)
        supportFragmentManager.beginTransaction()
                .add(R.id.flContent1, searchUserContentFragment, SearchUserContentFragment::class.java.simpleName)
                .commit()
    }

    private fun initViews() {
        // The bar and the results stay hidden until a keyword is applied.
        viewBinding.contentScreenRl.visibility = View.GONE
        viewBinding.flContent1.visibility = View.GONE
        viewBinding.defaultTv.isSelected = true
        viewBinding.newestTv.isSelected = false
        viewBinding.tvSearch.setOnClickListener {
            openSearch()
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.screenTv.setOnClickListener {
            // The label and the icon open the same popup; the icon stays disabled until the
            // callback passed to showPopup enables it again.
            viewBinding.screenIv.setEnabled(false)
            searchScreenPopupWindow.showPopup(viewBinding.contentScreenRl, true, {
                viewBinding.screenIv.setEnabled(true)
            }, contentType)
        }
        viewBinding.screenIv.setOnClickListener {
            viewBinding.screenIv.setEnabled(false)
            searchScreenPopupWindow.showPopup(viewBinding.contentScreenRl, true, {
                viewBinding.screenIv.setEnabled(true)
            }, contentType)
        }
        viewBinding.defaultTv.setOnClickListener {
            viewBinding.defaultTv.isSelected = true
            viewBinding.newestTv.isSelected = false
            // changeSearchType receives 1 for the default order and 2 for newest.
            searchUserContentFragment.changeSearchType(1)
        }
        viewBinding.newestTv.setOnClickListener {
            viewBinding.defaultTv.isSelected = false
            viewBinding.newestTv.isSelected = true
            searchUserContentFragment.changeSearchType(2)
        }
        searchScreenPopupWindow.setOnSearchTypeClickListener(object : OnSearchTypeClickListener {
            override fun onSearchTypeClick(params: ListFilterEvent) {
                screen(params)
            }
        })
    }


    private fun openSearch() {
        // The overlay is prefilled with the current keyword, and a null or empty userName is
        // passed as "".
        val searchMidFragment = SearchMidFragment.newInstance(keyWord, if (userName.isNullOrEmpty()) "" else userName)
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, searchMidFragment, SearchMidFragment::class.java.simpleName)
                .commit()
    }

    /**
     * Returns true when the close was handled. With no keyword applied, the activity finishes;
     * otherwise the overlay found by its tag is removed, leaving the results visible, and false is
     * returned if there is no overlay.
     */
    override fun closeSearch() =
        if (keyWord.isEmpty()) {
            finish()
            true
        } else {
            if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(SearchMidFragment::class.java.simpleName) != null) {
                supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentByTag(SearchMidFragment::class.java.simpleName) as SearchMidFragment).commit()
                true
            } else {
                false
            }
        }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        searchScreenPopupWindow.reset()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The label text comes from toTypeLabel, and the selected state of the label and icon follows
     * isScreen.
     */
    fun screen(event: ListFilterEvent) {
        contentType = event.type
        viewBinding.screenTv.isSelected = event.isScreen
        viewBinding.screenIv.isSelected = event.isScreen
        viewBinding.screenTv.text = toTypeLabel(event.type)
        EventBus.getDefault().post(event)
    }

    /**
     * Called on the main thread, so it can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun show(event: ToggleEvent) {
        viewBinding.contentScreenRl.visibility = if (event.isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Empty or unchanged keywords are ignored. keyWord is set before closeSearch so the overlay is
     * removed rather than the activity finished: with keyWord "" and "cat" submitted, keyWord
     * becomes "cat" and closeSearch removes the overlay.
     */
    override fun updateKeyword(newKeyword: String) {
        if (newKeyword.isEmpty()) return
        if (TextUtils.equals(newKeyword, keyWord)) return
        keyWord = newKeyword
        closeSearch()
        viewBinding.contentScreenRl.visibility = View.VISIBLE
        viewBinding.flContent1.visibility = View.VISIBLE
        // A new keyword clears the popup's chosen types and deselects the filter label and icon.
        searchScreenPopupWindow.clearTypes()
        viewBinding.screenTv.isSelected = false
        viewBinding.screenIv.isSelected = false
        viewBinding.tvSearch.text = keyWord
        if (!searchUserContentFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.flContent1, searchUserContentFragment, SearchUserContentFragment::class.java.simpleName)
            .commit()
        searchUserContentFragment.setNewKeyword(keyWord)
    }
}
