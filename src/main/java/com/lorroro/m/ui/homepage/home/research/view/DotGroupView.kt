/*
 * Shows a centred horizontal row of small dots, one per item, with at most one dot highlighted at
 * a time. setCount rebuilds the dots only when the number changes, and always moves the highlight
 * back to the first dot. setCurrent moves the highlight by setting each dot's selected state,
 * which swaps its background drawable. A count of one or less shows no dots at all.
 */
package com.lorroro.m.ui.homepage.home.research.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lorroro.m.R
import com.lorroro.lib.utils.DisplayUtils

class DotGroupView : LinearLayout{

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
    /**
     * Number of pixels in 1dp. Each dot is 5dp square with 2dp on each side; for example, at 3 px
     * per dp a dot is 15×15 px with 6 px side margins.
     */
    private val dp1 by lazy { DisplayUtils.dp2px(context,1f) }

    private var dotCount = 0
    private var currentIndex =0

    private fun getDot():View{
        val dot = View(context)
        val params = LayoutParams(5*dp1,5* dp1)
        params.setMargins(2*dp1,0,2* dp1,0)
        dot.layoutParams = params
        val stateListDrawable = StateListDrawable()
        // The selected state picks the highlighted drawable, and the unselected state picks the
        // plain one, so toggling isSelected is enough to restyle a dot.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(dot.context,R.drawable.ps_search_discover_dot_s))
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), ContextCompat.getDrawable(dot.context,R.drawable.ps_search_discover_dot))
        dot.background = stateListDrawable
        dot.isSelected = false
        return dot
    }

    fun setCount(count:Int){
        // A single item needs no indicator. Setting dotCount to 0 also makes later setCurrent
        // calls do nothing.
        if (count <= 1){
            dotCount = 0
            removeAllViews()
            return
        }
        // When the count is unchanged, the existing dots are kept, but the highlight is still
        // reset to index 0 below.
        if (count != dotCount){
            dotCount = count
            removeAllViews()
            for (i in 0 until count) {
                addView(getDot())
            }
        }
        setCurrent(0)
    }

    fun setCurrent(i:Int){
        // Guards getChildAt when no dots exist. An index outside 0 until dotCount leaves every dot
        // unselected.
        if (dotCount <= 1){
            return
        }
        currentIndex = i
        repeat(dotCount){
            getChildAt(it).isSelected = currentIndex == it
        }
    }
}
