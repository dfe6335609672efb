/*
 * Tab view that shows a title and an optional count; setSelected redraws their text and colors
 * from the held TitleBean. The needsUpdate flag lets setSelected skip its work when the selection
 * has not changed. Both init and setTabBean force a pass by raising the flag and then assigning
 * isSelected its own value. Before any bean is set, that pass only syncs the title's selected
 * state.
 */
package com.lorroro.m.widget.xtablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.bean.TitleBean
import kotlin.jvm.JvmOverloads

/**
 * Tab with a title and a count; selection switches the text colors.
 */
class XNumberTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var titleView: TextView
    private lateinit var countView: TextView
    private lateinit var tabContainer: ConstraintLayout
    private var tabBean: TitleBean? = null
    private var tabSize = 0


    private var needsUpdate = true  // 是否需要刷新界面
    init {
        initViews()
    }

    private fun initViews() {
        val root =
            LayoutInflater.from(context).inflate(R.layout.tab_number_layout, this, false)
        titleView = root.findViewById(R.id.text)
        countView = root.findViewById(R.id.tvNumber)
        tabContainer = root.findViewById(R.id.clTab)
        tabSize = DisplayUtils.dipToPx(context, 32f)
        addView(root)

        refreshSelection()
    }

    /**
     * Assigning the same value still calls the overridden setSelected; changed is then false, so
     * the method only continues while needsUpdate is true.
     */
    private fun refreshSelection() {
        isSelected = isSelected
    }

    override fun setSelected(selected: Boolean) {
        val changed = isSelected != selected
        super.setSelected(selected)
        if (!changed && !needsUpdate) return // 无变化，无需刷新界面
        needsUpdate = false //起初 tabBean 为空，刷新界面，但是标记为已经完成了界面刷新（tabBean 为空时，不应该执行刷新）
        // Send accessibility event only when new selected only once.
        if (changed && selected) {
            sendAccessibilityEvent(TYPE_VIEW_SELECTED)
        }
        titleView.isSelected = selected
        tabBean?.let {
            titleView.text = it.title
            // A count of zero shows nothing, a count below max shows the number, and any other
            // count is capped: with max 99, count 5 gives "5" and count 150 gives "99+".
            countView.text = if (it.count == 0) {
                ""
            } else if (it.count < it.max) {
                it.count.toString()
            } else {
                "${it.max}+"
            }
            titleView.setTextColor(Color.parseColor(if (selected) "#333333" else "#cccccc"))
            countView.setTextColor(Color.parseColor(if (selected) "#333333" else "#cccccc"))
        }
    }


    /**
     * tabBean 既是数据信息，同时又标记着刷新是有必要的
     */
    fun setTabBean(tabBean: TitleBean?): XNumberTab {
        this.tabBean = tabBean
        // Raising needsUpdate before refreshSelection forces the redraw even when the selection is
        // unchanged. Returning this allows chained calls.
        needsUpdate = true
        refreshSelection()

        return this
    }
}
