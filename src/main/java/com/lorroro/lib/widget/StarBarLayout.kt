/*
 * A star rating control built from an inflated layout: each of the five star icons, when clicked,
 * sets starNum to its rank from 1 to 5. The starNum setter calls refresh(), which reports the
 * value to onStarSelectListener, marks stars as selected up to that count and shows a matching
 * description. Both constructors run initViews() before anything else, because refresh() uses the
 * lateinit views that initViews() assigns.
 */
package com.lorroro.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroro.lib.utils.R

/**
 * 星级评价控件
 */
class StarBarLayout : FrameLayout {
    /**
     * Holds the number of lit stars. Every assignment, from a click or from code, runs refresh()
     * and so notifies the listener, even when the value is unchanged. Values outside 1..5 leave
     * the description empty.
     */
    var starNum: Int = 0
        set(value) {
            field = value
            refresh()
        }

    /**
     * When this is null, a selection is still drawn but is not reported.
     */
    var onStarSelectListener: OnStarSelectListener? = null

    private lateinit var starIcon0: AppCompatImageView
    private lateinit var starIcon1: AppCompatImageView
    private lateinit var starIcon2: AppCompatImageView
    private lateinit var starIcon3: AppCompatImageView
    private lateinit var starIcon4: AppCompatImageView
    private lateinit var starContainer: ConstraintLayout

    private lateinit var descText: TextView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // Passing attachToRoot as true adds the inflated views as children of this FrameLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.star_bar_layout, this, true)

        starIcon0 = findViewById(R.id.ivStar0)
        starIcon1 = findViewById(R.id.ivStar1)
        starIcon2 = findViewById(R.id.ivStar2)
        starIcon3 = findViewById(R.id.ivStar3)
        starIcon4 = findViewById(R.id.ivStar4)
        starContainer = findViewById(R.id.clStar)

        descText = findViewById(R.id.tvStarDesc)

        // the starNum setter refreshes the view
        starIcon0.setOnClickListener { starNum = 1 }
        starIcon1.setOnClickListener { starNum = 2 }
        starIcon2.setOnClickListener { starNum = 3 }
        starIcon3.setOnClickListener { starNum = 4 }
        starIcon4.setOnClickListener { starNum = 5 }
    }

    fun refresh() {
        onStarSelectListener?.onStarSelected(starNum)

        // Stars are reached by their child index in starContainer, not through the starIcon
        // fields, so this depends on the children's order. For example, with starNum 3, children
        // 0, 1 and 2 are selected and the rest are cleared.
        for (position in 0..5) {
            val child = starContainer.getChildAt(position)
            if (position < starNum) child.isSelected = true
            else child.isSelected = false
        }

        when(starNum){
            1 -> descText.text = "不太满意"
            2 -> descText.text = "一般"
            3 -> descText.text = "满意"
            4 -> descText.text = "很满意"
            5 -> descText.text = "非常满意"
            else -> descText.text = ""
        }
    }

    interface OnStarSelectListener {
        fun onStarSelected(num: Int)
    }
}
