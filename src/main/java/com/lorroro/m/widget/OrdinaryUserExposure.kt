/*
 * A stats row that inflates its own layout and fills in a count, a title and a signed tag.
 * initViews must run before setText, because setText writes to the four cached child views and
 * skips any that are null.
 */
package com.lorroro.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroro.m.R
import com.lorroro.mobile.utils.ViewStateHelper
import kotlin.math.abs

class OrdinaryUserExposure : ConstraintLayout {
    private var numView: TextView? = null
    private var titleView: TextView? = null
    private var tagIconView: ImageView? = null
    private var tagView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with attachToRoot true adds the layout's children to this view, so the lookups
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.item_ordinary_user_exposure, this, true)
        numView = findViewById(R.id.tvNum)
        titleView = findViewById(R.id.tvTitle)
        tagIconView = findViewById(R.id.ivTag)
        tagView = findViewById(R.id.tvTag)
    }

    /**
     * The sign of tagNum picks the tag's selected state, and its magnitude is shown. For example,
     * 5 selects both views and shows 5, -3 deselects both and shows 3, and 0 hides both.
     */
    fun setText(num: Int, title: String?, tagNum: Int, isUp: Boolean) {
        ViewStateHelper.setFormattedCount(numView, num)
        titleView?.text = title
        if (tagNum == 0) {
            tagIconView?.visibility = View.GONE
            tagView?.visibility = View.GONE
        } else {
            tagIconView?.visibility = View.VISIBLE
            tagView?.visibility = View.VISIBLE

            tagIconView?.isSelected = tagNum > 0
            tagView?.isSelected = tagNum > 0
            tagView?.text = abs(tagNum).toString()
        }
    }
}
