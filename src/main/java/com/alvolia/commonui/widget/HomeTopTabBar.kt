/*
 * Shows three text tabs with one highlighted, plus a dot on the first tab. Colors, text sizes and
 * the starting index come from XML attributes, and the state is applied at construction. A tap on
 * another tab animates size, color and bold from the old tab to the new one, calls the registered
 * listener with the new index, and then records it in selectedPosition. changeTabBarState moves
 * the highlight from code with or without animation, and it does not notify the listener.
 */
package com.alvolia.commonui.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alvolia.commonui.R
import com.alvolia.commonui.databinding.ViewHomeTopTabBinding

class HomeTopTabBar @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : FrameLayout(mContext, mAttrs, mDefStyleAttr) {

    private val binding = ViewHomeTopTabBinding.inflate(LayoutInflater.from(mContext), this, true)
    private val tabs = arrayListOf<TextView>()
    private var tabChangeListener: TabChangeListener? = null
    /**
     * Indexes tabs, so it must stay between 0 and 2; a larger value from the XML attribute would
     * throw at the first tabs.get call in init.
     */
    private var selectedPosition = 0
    private var defaultColor = 0

    private var selectedColor = 0

    private var defaultTextSize = 0F

    private var selectedTextSize = 0F

    init {
        if (mAttrs != null) {
            val typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.HomeTopTabBar)
            this@HomeTopTabBar.defaultColor = typedArray.getColor(R.styleable.HomeTopTabBar_htb_default_color, 0xFF424243.toInt())

            this@HomeTopTabBar.selectedColor = typedArray.getColor(R.styleable.HomeTopTabBar_htb_selected_color, 0xFFCCCCCD.toInt())

            // getDimension returns pixels, and every setTextSize call uses COMPLEX_UNIT_PX, so the
            // 17F and 18F fallbacks are raw pixels, not sp.
            this@HomeTopTabBar.defaultTextSize = typedArray.getDimension(R.styleable.HomeTopTabBar_htb_default_textSize, 17F)

            this@HomeTopTabBar.selectedTextSize = typedArray.getDimension(R.styleable.HomeTopTabBar_htb_selected_textSize, 18F)

            this@HomeTopTabBar.selectedPosition = typedArray.getInteger(R.styleable.HomeTopTabBar_htb_default_selected_position, 0)

            typedArray.recycle()
        }
        tabs.add(binding.tvTab1)
        tabs.add(binding.tvTab2)
        tabs.add(binding.tvTab3)
        // Bold is set only on the selected tab here. updateTabStyles sets color and size, not bold.
        tabs.get(selectedPosition).paint.isFakeBoldText = true
        updateTabStyles()
        setupTabClicks()
    }

    private fun setupTabClicks() {
        tabs.forEachIndexed { index, textView ->
            textView.setOnClickListener(View.OnClickListener { tab ->
                val selectedPosition = selectedPosition

                if (index == selectedPosition) {
                    return@OnClickListener
                }

                val oldTab = tabs.get(selectedPosition)
                val newTab = tabs.get(index)
                animateTabSwitch(oldTab, newTab)
                tabChangeListener?.listener?.invoke(index)
                this@HomeTopTabBar.selectedPosition = index
            })
        }
    }

    private fun updateTabStyles() {
        tabs.forEachIndexed { index, textView ->
            if (index == selectedPosition) {
                textView.setTextColor(selectedColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            } else {
                textView.setTextColor(defaultColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            }
        }
    }

    private fun animateTabSwitch(oldTab: TextView, newTab: TextView) {
        val animatorSet = AnimatorSet()
        // All four animators run together for 100 ms: the old tab shrinks from selected to default
        // size while the new tab grows. Both colors are tweened as ARGB ints.
        val oldToDefaultLarge = ValueAnimator.ofFloat(selectedTextSize, defaultTextSize)
        oldToDefaultLarge.addUpdateListener() { animator ->
            updateOldTextSize(oldTab, animator)
        }
        val defaultToSelectedSmall = ValueAnimator.ofFloat(defaultTextSize, selectedTextSize)
        defaultToSelectedSmall.addUpdateListener { animator ->
            updateNewTextSize(newTab, animator)

        }
        val oldToDefaultSmall = ValueAnimator.ofInt(selectedColor, defaultColor)
        // ArgbEvaluator blends each channel separately; a plain int tween would interpolate the
        // packed value and pass through unrelated colors.
        oldToDefaultSmall.setEvaluator(ArgbEvaluator())
        oldToDefaultSmall.addUpdateListener { animator ->
            updateOldTabColor(oldTab, animator)
        }
        val defaultToSelectedLarge = ValueAnimator.ofInt(defaultColor, selectedColor)
        defaultToSelectedLarge.setEvaluator(ArgbEvaluator())
        defaultToSelectedLarge.addUpdateListener { animator ->
            updateNewTabColor(newTab, animator)
        }
        animatorSet.playTogether(
            oldToDefaultLarge,
            oldToDefaultSmall,
            defaultToSelectedSmall,
            defaultToSelectedLarge
        )
        animatorSet.setDuration(100)
        animatorSet.start()
    }

    /**
     * Used as addTabChangeListener { onTabChanged { index -> ... } }; each call replaces the
     * previous listener.
     */
    fun addTabChangeListener(init: TabChangeListener.() -> Unit) {
        val listener = TabChangeListener()
        listener.init()
        tabChangeListener = listener
    }


    /**
     * Positions outside 0 to 2 throw from tabs.get, and a position equal to the current one
     * returns without changes.
     */
    fun changeTabBarState(position: Int, animation: Boolean = false) {
        val selectedPosition = selectedPosition
        if (position == selectedPosition) {
            return
        }
        if (animation) {
            val oldTab = tabs.get(selectedPosition)
            val newTab = tabs.get(position)
            animateTabSwitch(oldTab, newTab)
        } else {
            val textView1 = tabs.get(selectedPosition)
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            textView1.setTextColor(defaultColor)
            textView1.paint.isFakeBoldText = false

            val textView2 = tabs.get(position)
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            textView2.setTextColor(selectedColor)
            textView2.paint.isFakeBoldText = true
        }
        this@HomeTopTabBar.selectedPosition = position
    }


    fun hideCircleRedDot() {
        showFeedRedDot(0)
    }


    fun setCircleTabVisibleState(visible: Boolean) {

    }

    fun showFeedRedDot(count: Int) {
        // INVISIBLE keeps the dot's layout space, so the tab does not shift; only whether count is
        // positive matters, and the number itself is not displayed.
        binding.viewTab1Dot.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }

    inner class TabChangeListener {

        var listener: ((Int) -> Unit)? = null

        fun onTabChanged(action: (Int) -> Unit) {
            listener = action
        }
    }

    private companion object {
        /**
         * Each color frame reasserts bold on the new tab, and updateOldTabColor clears it on the
         * old tab, so bold flips on the first frame.
         */
        fun updateNewTabColor(newTv: TextView, animator: ValueAnimator) {
            newTv.setTextColor((animator.animatedValue as Int))
            newTv.paint.isFakeBoldText = true
        }

        fun updateOldTextSize(oldTv: TextView, animator: ValueAnimator) {
            oldTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (animator.animatedValue as Float))
        }

        fun updateNewTextSize(newTv: TextView, animator: ValueAnimator) {
            newTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (animator.animatedValue as Float))
        }

        fun updateOldTabColor(oldTv: TextView, animator: ValueAnimator) {
            oldTv.setTextColor(animator.animatedValue as Int)
            oldTv.paint.isFakeBoldText = false
        }

    }
}
