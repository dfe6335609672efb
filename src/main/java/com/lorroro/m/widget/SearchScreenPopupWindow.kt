/*
 * Shows a dropdown grid of search content types under an anchor view and reports the chosen type
 * as a ListFilterEvent. showPopup builds the view and PopupWindow once, fills searchTypes with
 * defaults when empty, then marks the entry to check from the type argument. Tapping an item moves
 * the check mark through adapterClickListener, which calls submitResult to build the event, hand
 * it to the listener and dismiss. searchTypes is shared by the adapter, the click handler and
 * submitResult, so indices must stay aligned across them.
 */
package com.lorroro.m.widget

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.event.ListFilterEvent

class SearchScreenPopupWindow {

    private val searchTypes = ArrayList<KeyOption>()
    private val adapterLazy = lazy { SearchPopupAdapter() }

    private var isSpecialFilterOne: Boolean = false
    private var isSpecialFilterTwo: Boolean = false

    private var popupWindow: PopupWindow? = null
    private var popupView: View? = null
    private var recyclerView: RecyclerView? = null
    private var typeClickListener: OnSearchTypeClickListener? = null

    private val searchAdapter: SearchPopupAdapter by adapterLazy


    /**
     * Dropping popupView makes the next showPopup inflate a new view, and clearing the list makes
     * it reload the defaults.
     */
    fun reset() {
        searchTypes.clear()
        popupView = null
    }

    /**
     * Only the two 0/1 flags are kept; they are copied into every event that submitResult sends.
     */
    fun setFilterFlags(type: String, is_owner: Int, is_editor_choice: Int) {
        isSpecialFilterOne = is_owner == 1
        isSpecialFilterTwo = is_editor_choice == 1
    }


    fun clearTypes() {
        searchTypes.clear()
    }

    fun setOnSearchTypeClickListener(onSearchTypeClickListener: OnSearchTypeClickListener) {
        this.typeClickListener = onSearchTypeClickListener
    }

    fun show(anchorView: View, onDismissListener: PopupWindow.OnDismissListener? = null, type: String? = null) {
        showPopup(anchorView, false, onDismissListener, type)
    }

    private val adapterClickListener = object : OnAdapterClickListener {
        // Exactly one entry stays checked: the previous one is cleared before the tapped one is
        // set, and the choice is submitted at once.
        override fun onAdapterItemClick(lastPosition: Int, position: Int) {
            searchTypes[lastPosition].checked = false
            searchTypes[position].checked = true
            submitResult()
        }
    }

    fun showPopup(anchorView: View, isOwner: Boolean, onDismissListener: PopupWindow.OnDismissListener?, type: String?) {
        if (popupView == null) {
            popupView = View.inflate(anchorView.context, R.layout.search_all_screen_pop_layout, null)
            recyclerView = popupView?.findViewById(R.id.rlSearchPop)
            recyclerView?.adapter = searchAdapter
            recyclerView?.layoutManager = GridLayoutManager(anchorView.context, 4)

            searchAdapter.setClickListener(adapterClickListener)
        }

        // The defaults are added only on the first show after a clear, so isOwner has no effect
        // while the list is filled.
        if (searchTypes.isEmpty()) {
            addDefaultTypes(isOwner)
        }

        if (TextUtils.isEmpty(type)) {
            searchTypes.forEachIndexed { index, keyOption ->
                keyOption.checked = index == 0
            }
        } else {
            // A type that matches no key leaves every entry unchecked.
            searchTypes.forEachIndexed { index, keyOption ->
                searchTypes[index].checked = TextUtils.equals(type, keyOption.key)
            }
        }

        searchAdapter.setItems(searchTypes)

        if (popupWindow == null) {
            // The window is focusable and touchable outside, so touching outside closes it; it is
            // created only once and reused on later shows.
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(anchorView.context, R.color.transparent_60)))
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.isTouchable = true
        }

        // Each show replaces the dismiss listener, and passing null removes it.
        popupWindow?.setOnDismissListener(onDismissListener)

        popupWindow?.let {
            it.showAsDropDown(anchorView, 0, 0)
            VdsAgent.showAsDropDown(it, anchorView, 0, 0)
        }
    }

    /**
     * With isOwner false the six entries include video; with isOwner true video is left out and
     * diary is added at the end. In both cases index 0 is all.
     */
    private fun addDefaultTypes(isOwner: Boolean) {
        searchTypes.add(KeyOption("all", "全部", false))
        searchTypes.add(KeyOption("photo", "图片", false))
        if (!isOwner) {
            searchTypes.add(KeyOption("video", "视频", false))
        }
        searchTypes.add(KeyOption("blank", "文章", false))
        searchTypes.add(KeyOption("article", "整屋", false))
        searchTypes.add(KeyOption("answer", "回答", false))
        if (isOwner) {
            searchTypes.add(KeyOption("diary", "日记", false))
        }
    }

    private fun submitResult() {
        if (popupWindow == null) return

        val event = ListFilterEvent()
        event.isOwner = if (isSpecialFilterOne) 1 else 0
        event.isEditorChoice = if (isSpecialFilterTwo) 1 else 0
        event.isLoadData = true

        // the first entry is "all" and is not sent as a type
        var type: StringBuilder = StringBuilder()
        // For example, if only photo (index 1) is checked, type becomes "photo". If all is
        // checked, type stays empty.
        searchTypes.forEachIndexed { index, keyOption ->
            if (keyOption.checked && index != 0) {
                if (type.isNotEmpty()) {
                    type.append(",")
                }
                type.append(keyOption.key)
            }
        }

        event.type = type.toString()

        // isScreen is set only when a type was chosen or a flag is on. With all checked and both
        // flags off, it keeps its default.
        if (type.isNotEmpty() || isSpecialFilterOne || isSpecialFilterTwo) {
            event.isScreen = true
        }

        typeClickListener?.onSearchTypeClick(event)
        popupWindow?.dismiss()
    }
}
