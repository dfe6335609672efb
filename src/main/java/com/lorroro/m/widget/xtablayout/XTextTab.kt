/*
 * Text-only tab: setTabBean sets the label text and the horizontal padding, while setSelected only
 * copies the selection onto the text view. It uses the same refresh scheme as XNumberTab.
 * needsUpdate is true after construction and after each setTabBean, so the self-assignment in
 * refreshSelection gets past the early return once.
 */
package com.lorroro.m.widget.xtablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED
import android.widget.LinearLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.TabTextLayoutBinding
import kotlin.jvm.JvmOverloads

class XTextTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TabTextLayoutBinding
    private var tabText: String = ""

    private val widePadding = DisplayUtils.dipToPxSystem(16f)
    private val narrowPadding = DisplayUtils.dipToPxSystem(5f)

    private var needsUpdate = true  // 是否需要刷新界面

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated without being attached and is then added explicitly. binding must
        // be set here, before refreshSelection reaches setSelected, which reads binding.text.
        binding = TabTextLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        refreshSelection()
    }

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
        binding.text.isSelected = selected
    }

    /**
     * tabBean 既是数据信息，同时又标记着刷新是有必要的
     */
    fun setTabBean(tabBean: String, textGravity: Int): XTextTab {
        this.tabText = tabBean
        this.needsUpdate = true
        binding.text.text = tabText
        // textGravity 为 -1、0、1 时分别设置不同的左右内边距
        when (textGravity) {
            -1 -> {
                // With 16dp wide and 5dp narrow padding, -1 gives 5dp left and 16dp right, 0 gives
                // 16dp left and 5dp right, and 1 gives 5dp on both sides. Any other value keeps
                // the current padding.
                binding.clTab.setPadding(narrowPadding, 0, widePadding, 0)
            }
            0 -> {
                binding.clTab.setPadding(widePadding, 0, narrowPadding, 0)
            }
            1 -> {
                binding.clTab.setPadding(narrowPadding, 0, narrowPadding, 0)
            }
        }
        refreshSelection()
        return this
    }
}
