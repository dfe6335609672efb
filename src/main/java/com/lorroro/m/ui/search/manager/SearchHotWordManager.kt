/*
 * Shows one horizontal strip of selectable search words inside a ConstraintLayout supplied by the
 * caller, and collapses it on request. The strip holds either color chips or association words.
 * Both show methods inflate the strip and create its adapter once, then reuse them and replace
 * only the item list on later calls. Every tap goes through one shared listener, which passes a
 * new choice to chooseListener and stores it in selectedWord.
 */
package com.lorroro.m.ui.search.manager

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.SearchAssociationWordBean
import com.entity.SearchColorBean
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.search.adapter.SearchResultHotWordAdapter
import com.lorroro.m.widget.recyclerview.BetterRecyclerView

class SearchHotWordManager {
    var hotWordView: View? = null
    var hotWordRecycler: BetterRecyclerView? = null
    var hotWordAdapter: SearchResultHotWordAdapter? = null

    /**
     * The last chosen word or color value; each tap is compared against it, so only a different
     * choice reaches chooseListener.
     */
    var selectedWord: String ?= null

    var chooseListener: OnHotWordCHoosedListener? = null
        private set

    fun setOnHotWordChooseListener(chooseListener: OnHotWordCHoosedListener?) {
        this.chooseListener = chooseListener
    }

    fun showColorWords(clParent: ConstraintLayout, data: ArrayList<SearchColorBean>) {
        // Emptying the parent first means that re-adding the cached strip on a repeat call does
        // not add it twice.
        clParent.removeAllViews()

        if (hotWordView == null) {
            hotWordView = LayoutInflater.from(clParent.context).inflate(R.layout.frame_search_result_hot_word_layout, null, false)
            hotWordRecycler = hotWordView?.findViewById(R.id.brl_hot_word)
            hotWordRecycler?.isNestedScrollingEnabled = false
            hotWordRecycler?.layoutManager = LinearLayoutManager(clParent.context, RecyclerView.HORIZONTAL, false)
            // The 44dp height is set only when the strip is first inflated.
            clParent.layoutParams.height = DisplayUtils.dipToPx(clParent.context, 44f)
        }

        clParent.addView(hotWordView)

        if (hotWordAdapter == null) {
            hotWordAdapter = SearchResultHotWordAdapter()
            hotWordRecycler?.adapter = hotWordAdapter
        }

        val hotWordData = ArrayList<Any>()
        // The adapter takes a list of Any, so the typed beans are copied into one; the click
        // listener tells them apart by type.
        hotWordData.addAll(data)
        hotWordAdapter?.replaceItems(hotWordData)
        hotWordAdapter?.itemClickListener = itemClickListener
    }

    fun showAssociationWords(clParent: ConstraintLayout, data: ArrayList<SearchAssociationWordBean>, context: Context?) {
        clParent.removeAllViews()


        if (hotWordView == null) {
            hotWordView = LayoutInflater.from(context).inflate(R.layout.frame_search_result_hot_word_layout, null, false)
            hotWordRecycler = hotWordView?.findViewById(R.id.brl_hot_word)
            hotWordRecycler?.isNestedScrollingEnabled = false
            hotWordRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            clParent.layoutParams.height = DisplayUtils.dipToPx(clParent.context, 44f)
        }

        clParent.addView(hotWordView)

        if (hotWordAdapter == null) {
            hotWordAdapter = SearchResultHotWordAdapter()
            hotWordRecycler?.adapter = hotWordAdapter
        }

        val hotWordData = ArrayList<Any>()
        hotWordData.addAll(data)
        hotWordAdapter?.replaceItems(hotWordData)
        hotWordAdapter?.itemClickListener = itemClickListener
    }

    val itemClickListener = object : SearchResultHotWordAdapter.OnItemClickListener {
        override fun onItemClick(key: Any, position: Int) {
            when (key) {
                is SearchAssociationWordBean -> {
                    // A tap on the word that is already selected skips both the callback and the
                    // highlight update.
                    if (!TextUtils.equals(selectedWord, key.search_word)) {
                        // The second argument marks the kind of item: 0 for an association word, 1
                        // for a color.
                        chooseListener?.onHotWordChosen(key.search_word, 0, position)
                        hotWordAdapter?.updateSelected(key)
                    }
                    selectedWord = key.search_word
                }
                is SearchColorBean -> {
                    if (!TextUtils.equals(selectedWord, key.color_value)) {
                        // A color with a null value is reported and logged to analytics under the
                        // "全部" label.
                        chooseListener?.onHotWordChosen(key.color_value?:"全部", 1, position)
                        ApiProxyFactory.getProxy(GioApi::class.java).logSearchColorClick(key.color_value?:"全部")
                        hotWordAdapter?.updateSelected(key)
                    }
                    // The raw value is stored here, not the fallback label, so it may be null.
                    selectedWord = key.color_value
                }
            }
        }
    }

    fun hide(clParent: ConstraintLayout) {
        // Hiding only shrinks the parent to zero height; the strip and adapter stay cached for the
        // next show call.
        clParent.layoutParams.height = DisplayUtils.dipToPx(clParent.context, 0f)
        // Assigning the params back makes the view request a new layout, so the height change
        // takes effect.
        clParent.layoutParams = clParent.layoutParams
    }
}
