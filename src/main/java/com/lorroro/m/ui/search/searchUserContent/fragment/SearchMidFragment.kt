/*
 * A search-entry fragment that fills its text field from the keyword in its arguments, formats a
 * hint line from the user name and hands trimmed, non-blank text to the host activity. Input is
 * submitted by the keyboard's search action or by the search button, and both routes share one
 * method. The host supplies two optional callbacks. The close callback is captured in onAttach and
 * kept. The keyword callback is taken again in each onViewCreated and cleared in onDestroyView. A
 * text-change stream shows the clear button only while the field holds non-blank text.
 */
package com.lorroro.m.ui.search.searchUserContent.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.jakewharton.rxbinding3.widget.RxTextView
import kotlinx.android.synthetic.main.f_mid_search.*
import org.greenrobot.eventbus.EventBus

class SearchMidFragment : BaseLifeCycleSupportFragment() {

    private var closeSearchListener: CloseSearchListener? = null
    private var updateKeywordListener: UpdateKeywordListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.f_mid_search
    }

    /**
     * Trims every character at or below a space, so "  cat \n" becomes "cat". Blank input sends
     * nothing, and nothing is sent either when the host lacks UpdateKeywordListener. The keyboard
     * is hidden in every case.
     */
    private fun clickSearchButton() {
        KeyboardUtils.hideKeyboard(activity)
        var searchText = etSearch.text.toString()
        searchText = searchText.trim { it <= ' ' }
        if (!TextUtils.isEmpty(searchText)) {
            updateKeywordListener?.updateKeyword(searchText)
        }
    }

    /**
     * Set only when the host implements CloseSearchListener and never cleared. Without it, the
     * cancel button only hides the keyboard.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is CloseSearchListener) {
            closeSearchListener = activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        updateKeywordListener = null
        // Unregisters this fragment from the default EventBus when its view is torn down.
        EventBus.getDefault().unregister(this@SearchMidFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set with each view, as onDestroyView clears it.
        updateKeywordListener = activity as? UpdateKeywordListener
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed by returning true. Any other action
                // returns false and keeps the editor's default handling.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        clickSearchButton()
                        return true
                    }
                }
                return false
            }
        })

        // Show the clear button only while the field holds non-blank text
        RxTextView.textChanges(etSearch).subscribe(object : io.reactivex.functions.Consumer<CharSequence> {
            override fun accept(charSequence: CharSequence) {
                // Uses the same trim rule as clickSearchButton, so whitespace-only text also hides
                // the clear button.
                val text = charSequence.toString().trim { it <= ' ' }
                if (text.isEmpty()) {
                    ivClear.visibility = View.GONE
                } else {
                    ivClear.visibility = View.VISIBLE
                }
            }
        })
        etSearch.hint = "啊哈，对TA的过去很感兴趣呢！"
        if (arguments != null) {
            // Bundle.getString falls back to the default when the key is missing or holds null. A
            // null userName from newInstance therefore becomes "" in the formatted hint, which is
            // parsed as HTML.
            etSearch.setText(arguments?.getString(PARAMS_KEYWORD, ""))
            search_hint_text.text = Html.fromHtml(search_hint_text.context.resources.getString(R.string.search_hint_txt, arguments?.getString(PARAMS_USERNAME, "")))
        }
        etSearch.requestFocus()

        // The keyboard is shown after focus is requested, so input goes to etSearch.
        KeyboardUtils.showKeyboard(activity)
        ivCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            closeSearchListener?.closeSearch()
        }
        ivClear.setOnClickListener {
            // Clearing the text fires the textChanges stream, which then hides ivClear.
            etSearch.setText("")
        }
        tvSearch.setOnClickListener {
            clickSearchButton()
        }
    }

    interface CloseSearchListener {
        /**
         * The Boolean result is ignored by this fragment.
         */
        fun closeSearch(): Boolean
    }

    interface UpdateKeywordListener {
        fun updateKeyword(search: String)
    }

    companion object {
        const val PARAMS_KEYWORD = "keyword"
        const val PARAMS_USERNAME = "userName"

        fun newInstance(keyword: String, userName: String?): SearchMidFragment {
            val fragment = SearchMidFragment()
            val bundle = Bundle()
            bundle.putString(PARAMS_KEYWORD, keyword)
            bundle.putString(PARAMS_USERNAME, userName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
