/*
 * Searches within one user's content. onCreate reads the user and an optional keyword from the
 * intent, sets up the filter and sort bar, adds the result fragment, and adds SearchMidFragment
 * for keyword entry. A keyword arrives through updateKeyword, either from SearchMidFragment or 500
 * ms after start when the intent carried one. updateKeyword removes the entry fragment, shows the
 * bar and results, resets the filter popup, and passes the keyword to the result fragment.
 * EventBus events update the filter button's label and selection and the bar's visibility. The
 * activity registers for them in onCreate and unregisters in onDestroy.
 */
package com.lorroro.m.ui.search.searchUserContent

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.event.SearchStateEvent
import com.lorroro.m.event.SearchFilterEvent
import com.lorroro.m.ui.search.searchUserContent.fragment.SearchMidFragment
import com.lorroro.m.ui.search.searchUserContent.fragment.SearchUserContentFragment
import com.lorroro.m.ui.search.utils.SearchProductUtils
import com.lorroro.m.widget.ScreenPopupWindow

import kotlinx.android.synthetic.main.activity_search_user_content.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/search/userContent")
class SearchUserContentActivity : BaseLifyCycleActivity(), SearchMidFragment.CloseSearchListener, SearchMidFragment.UpdateKeywordListener {

    companion object {

        /**
         * Intent extra keys read by initData.
         */
        val PARAM_USERID = "userid"
        val PARAM_USER_NAME = "username"
        val PARAM_KEYWORD = "keyword"
    }

    var userId: String? = null
    var userName: String? = null
    /**
     * Keyword currently applied to the results. It stays empty until the first updateKeyword, and
     * while empty, closeSearch finishes the activity.
     */
    var keyWord = ""
    /**
     * Keyword from the intent only. It is applied once, after a delay, in onCreate.
     */
    var newKeyWord = ""
    lateinit var searchUserContentFragment: SearchUserContentFragment
    private val searchScreenPopupWindow by lazy { ScreenPopupWindow() }
    /**
     * Created on the thread that builds the activity. Its pending callback is cleared in
     * onDestroy.
     */
    private val keywordHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user_content)

        // Registration has to happen before the events can arrive, and must be paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        initData()

        initViews()

        initFragment()

        openSearch()
        // The callback runs 500 ms later, applies the intent keyword and then hides the keyboard.
        // If the activity is destroyed first, onDestroy removes the callback.
        if (newKeyWord.isNotEmpty()) {
            keywordHandler.postDelayed({
                updateKeyword(newKeyWord)
                KeyboardUtils.hideKeyboard(ivBack.context)
            }, 500)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun screen(event: SearchFilterEvent) {
        // The text and the icon both show whether a filter is active, and the label comes from the
        // event's filter type.
        screen_tv.isSelected = event.isSelected
        screen_iv.isSelected = event.isSelected
        screen_tv.text = SearchProductUtils.getFilterTitle(event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun show(event: SearchStateEvent) {
        content_screen_rl.visibility = if (event.isVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Stops the delayed keyword update from touching views after the activity is gone.
        keywordHandler.removeCallbacksAndMessages(null)
        searchScreenPopupWindow.release()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initData() {
        intent?.apply {
            // The intent must carry extras, because when extras is null the !! throws.
            newKeyWord = extras?.getString(PARAM_KEYWORD, "")!!
            userId = extras?.getString(PARAM_USERID, "")
            userName = extras?.getString(PARAM_USER_NAME, "")

        }
    }

    private fun initFragment() {
        // The single result fragment instance is kept in this field. updateKeyword adds it again
        // if it is not currently added.
        searchUserContentFragment = SearchUserContentFragment.newInstance(userId)
        supportFragmentManager.beginTransaction().add(R.id.searchContainer, searchUserContentFragment, SearchUserContentFragment::class.java.simpleName).commit()
    }

    private fun initViews() {
        content_screen_rl.visibility = View.GONE
        flContent.visibility = View.GONE
        // The default sort starts selected, matching the type the fragment is first asked for by
        // default_tv.
        default_tv.isSelected = true
        newest_tv.isSelected = false
        tvSearch.setOnClickListener {
            openSearch()
        }
        ivBack.setOnClickListener {
            finish()
        }

        screen_tv.setOnClickListener {
            // The icon is disabled while the popup is open and re-enabled by the dismiss listener.
            // The text and the icon open the same popup.
            screen_iv.isEnabled = false
            searchScreenPopupWindow.show(content_screen_rl, true, PopupWindow.OnDismissListener {
                screen_iv.isEnabled = true
            }, "")
        }

        screen_iv.setOnClickListener {
            screen_iv.isEnabled = false
            searchScreenPopupWindow.show(content_screen_rl, true, PopupWindow.OnDismissListener {
                screen_iv.isEnabled = true
            }, "")
        }
        default_tv.setOnClickListener {
            default_tv.isSelected = true
            newest_tv.isSelected = false
            // default_tv and newest_tv also keep their selected states mutually exclusive.
            searchUserContentFragment.changeSearchType(1)
        }

        newest_tv.setOnClickListener {
            default_tv.isSelected = false
            newest_tv.isSelected = true
            searchUserContentFragment.changeSearchType(2)
        }
    }

    private fun openSearch() {
        // Each call adds a new entry fragment, prefilled with the current keyword, and an empty
        // name when userName is null.
        supportFragmentManager.beginTransaction().add(R.id.searchContentContainer, SearchMidFragment.newInstance(keyWord,userName.orEmpty()), SearchMidFragment::class.java.simpleName).commit()
    }

    /**
     * When no keyword is applied yet, closing the entry screen leaves the activity and returns
     * true. Otherwise it removes the entry fragment found by tag, and returns true only if one was
     * found.
     */
    override fun closeSearch(): Boolean {
        if (keyWord.isEmpty()) {
            finish()
            return true
        }
        var flag = false
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(SearchMidFragment::class.java.simpleName) != null) {
            supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentByTag(SearchMidFragment::class.java.simpleName) as SearchMidFragment).commit()
            flag = true
        }
        return flag
    }

    override fun updateKeyword(newKeyword: String) {
        if (newKeyword.isEmpty()) {
            return
        }
        // A repeated keyword is ignored. For example, submitting "shoes" while "shoes" is applied
        // changes nothing, so the current filter and results stay.
        if (TextUtils.equals(newKeyword, keyWord)) {
            return
        }
        // keyWord is set before closeSearch so that closeSearch removes the entry fragment instead
        // of finishing the activity.
        keyWord = newKeyword
        closeSearch()
        content_screen_rl.visibility = View.VISIBLE
        flContent.visibility = View.VISIBLE
        // A new keyword clears any filter chosen for the previous one, and the filter button is
        // shown as unselected.
        searchScreenPopupWindow.reset()
        screen_tv.isSelected = false
        screen_iv.isSelected = false
        tvSearch.text = keyWord
        if (!searchUserContentFragment.isAdded) {

            supportFragmentManager.beginTransaction().add(R.id.searchContainer, searchUserContentFragment, SearchUserContentFragment::class.java.simpleName).commit()
        }
        // The fragment receives the keyword after it is ensured to be added.
        searchUserContentFragment.setNewKeyword(keyWord)
    }

}
