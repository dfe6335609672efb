/*
 * Shows a centred horizontal row of dots with at most one highlighted. setCount rebuilds the dots
 * from getDot, and setCurrent moves the highlight by setting each child's selected state, which
 * each dot's state-list background draws differently.
 */
package com.lorroro.m.widget.carousel

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class DotGroupView : LinearLayout {

    private var count: Int = 0
    private var currentIndex: Int = 0
    /**
     * Pixel size of one dp. It is computed on first use and used as the unit for dot size and
     * spacing.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun getDot(): View {
        val view = View(context)
        // Each dot is 5 dp square with 2 dp on each side. With dp1 of 3 px, that is a 15 px dot
        // with 6 px margins.
        val layoutParams = LayoutParams(5 * dp1, 5 * dp1)
        layoutParams.setMargins(2 * dp1, 0, 2 * dp1, 0)
        view.layoutParams = layoutParams
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(view.context, R.drawable.bg_main_corner_90)
        )
        // The negated state matches any unselected view. The selected entry comes first because a
        // state list uses the first entry that matches.
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_selected),
            ContextCompat.getDrawable(view.context, R.drawable.bg_white_50_corner_90)
        )
        view.background = stateListDrawable
        view.isSelected = false

        return view
    }

    /**
     * A count of 0 or 1 removes every dot. Repeating the current count keeps the existing dots, so
     * calling setCount(3) twice only resets the selection to the first dot.
     */
    fun setCount(count: Int) {
        if (count > 1) {
            if (count != this.count) {
                this.count = count
                removeAllViews()
                repeat(count) {
                    addView(getDot())
                }
            }
            setCurrent(0)
        } else {
            this.count = 0
            removeAllViews()
        }
    }

    fun setCurrent(current: Int) {
        if (count > 1) {
            // An index outside 0 until count is kept, but every dot is left unselected.
            this.currentIndex = current
            for (i in 0 until count) {
                getChildAt(i).isSelected = (i == currentIndex)
            }
        }
    }

}
