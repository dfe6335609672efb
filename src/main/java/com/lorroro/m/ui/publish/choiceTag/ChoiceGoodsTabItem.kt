/*
 * A tab view that holds two text views with the same title, one styled as selected and one as
 * unselected, and shows selection by making one of them visible. Callers construct it, then call
 * create to set the title and the first-tab padding, and then change the state with
 * setSetSelected. getSetSelected reads the state back from visibility, since no separate flag is
 * stored.
 */
package com.lorroro.m.ui.publish.choiceTag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTablayoutChoiceWikiTabBinding

class ChoiceGoodsTabItem : FrameLayout {
    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        binding = ItemTablayoutChoiceWikiTabBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    /**
     * Assigned in the three-argument constructor, which both shorter constructors delegate to, so
     * it is set before create or any selection method runs.
     */
    private lateinit var binding: ItemTablayoutChoiceWikiTabBinding

    fun create(index: Int, title: String): ChoiceGoodsTabItem {
        this.binding.titleSelected.text = title
        this.binding.titleUnselected.text = title

        // Only the first tab shows its selected title here and gets equal left and right padding,
        // both taken from the same dimension.
        if (index == 0) {
            this.binding.titleSelected.visibility = View.VISIBLE

            val leftPadding = resources.getDimension(R.dimen.tab_circle_padding_right).toInt()
            this.binding.container.setPadding(leftPadding, 0, leftPadding, 0)
        }
        this.requestLayout()
        return this
    }
    fun getSetSelected(): Boolean {
        return this.binding.titleSelected.visibility == View.VISIBLE
    }


    fun setSetSelected(setSelected: Boolean) {
        if (setSelected) {
            this.binding.titleSelected.visibility = View.VISIBLE
            // INVISIBLE keeps the hidden title's space in the layout, so switching state does not
            // change the tab's measured size.
            this.binding.titleUnselected.visibility = View.INVISIBLE
        } else {
            this.binding.titleUnselected.visibility = View.VISIBLE
            this.binding.titleSelected.visibility = View.INVISIBLE
        }
    }

}
