/*
 * Shows a search box that edits a keyword and reports it to the hosting activity. The host
 * activity is the only target of results: a non-empty, trimmed keyword goes out through
 * UpdateKeywordListener, and the cancel button goes out through CloseSearchListener. newInstance
 * stores the starting keyword and a user name in the fragment arguments. onViewCreated reads them
 * back to prefill the box and to format the hint line.
 */
package com.lorroro.m.ui.search.fragment

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSearchUserContentBinding
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus

class SearchMidFragment : BaseFragment<FragmentSearchUserContentBinding>() {

    private var updateKeywordListener: UpdateKeywordListener? = null
    private var closeSearchListener: CloseSearchListener? = null

    interface UpdateKeywordListener {
        fun updateKeyword(keyword: String)
    }

    interface CloseSearchListener {
        fun closeSearch(): Boolean
    }

    /**
     * The close listener is taken once, at attach time, and is left null when the activity does
     * not implement CloseSearchListener.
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
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set with each view, as onDestroyView clears it.
        updateKeywordListener = activity as? UpdateKeywordListener
        // Returning true consumes the keyboard's search action, while any other action returns
        // false so the default handling still runs.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    clickSearchButton()
                    true
                }
                else -> false
            }
        }
        viewBinding.etSearch.textChanges().subscribe {
            // The trim predicate drops spaces and control characters, so text like "   " hides the
            // clear button just as empty text does.
            if (it.toString().trim { it <= ' ' }.isEmpty()) {
                viewBinding.ivClear.visibility = View.GONE
            } else {
                viewBinding.ivClear.visibility = View.VISIBLE
            }
        }
        viewBinding.etSearch.hint = "啊哈，对TA的过去很感兴趣呢！"
        // Arguments are null unless the fragment came from newInstance; then the box is not
        // prefilled and the hint line keeps its layout text.
        arguments?.let {
            viewBinding.etSearch.setText(it.getString(PARAMS_KEYWORD, ""))
            val searchHintText: TextView = viewBinding.searchHintText
            val resources: Resources = searchHintText.context.resources
            val search_hint_string: Int = R.string.search_hint_string
            // Bundle.getString with a default gives "" when the stored user name was null.
            val userName = it.getString(PARAMS_USERNAME, "")
            searchHintText.text = Html.fromHtml(resources.getString(search_hint_string, userName))
        }
        viewBinding.etSearch.requestFocus()
        KeyboardUtils.showKeyboard(activity)
        viewBinding.ivCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            closeSearchListener?.closeSearch()
        }
        viewBinding.ivClear.setOnClickListener {
            viewBinding.etSearch.setText("")
        }
        viewBinding.tvSearch.setOnClickListener {
            clickSearchButton()
        }
    }

    /**
     * The keyboard is hidden even for blank input; "  cat " sends "cat", while "   " sends
     * nothing.
     */
    private fun clickSearchButton() {
        KeyboardUtils.hideKeyboard(activity)
        viewBinding.etSearch.text.toString().trim { it <= ' ' }.let {
            if (TextUtils.isEmpty(it)) {
                return
            }
            updateKeywordListener?.updateKeyword(it)
        }
    }

    companion object {
        const val PARAMS_KEYWORD = "keyword"
        const val PARAMS_USERNAME = "userName"
        fun newInstance(keyword: String, userName: String?): SearchMidFragment {
            return SearchMidFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_KEYWORD, keyword)
                    putString(PARAMS_USERNAME, userName)
                }
            }
        }
    }

}
