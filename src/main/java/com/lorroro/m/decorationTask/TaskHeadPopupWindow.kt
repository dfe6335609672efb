/*
 * Builds a full-width popup that lists task heads below an anchor view and reports which one is
 * tapped. Each head adds a 1dp divider and a centred text row, and the row whose task_list_id
 * equals the current task's id gets the title colour. Tapping a row passes the row view, tagged
 * with its TaskHead, to clickListener and then dismisses. Tapping the area around the rows also
 * dismisses, and any dismissal runs the optional callback.
 */
package com.lorroro.m.decorationTask

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.entity.TaskHead
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R

class TaskHeadPopupWindow(private val taskHeads: List<TaskHead>, private val currentTask: TaskHead?, private val anchor: View, val clickListener: View.OnClickListener, private var dismissCallback: (() -> Unit)?) : PopupWindow() {

    init {
        val context = anchor.context
        // One dp in pixels; it sets the divider height and, times 12, the vertical padding of each
        // row.
        val lineHeight = DisplayUtils.dipToPx(context, 1f)

        // The dismiss listener is registered only when a callback is given.
        dismissCallback?.let {
            setOnDismissListener {
                it.invoke()
            }
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_decoration_list, null).also {
            // Taps on the backdrop outside the rows close the popup.
            it.setOnClickListener { dismiss() }
            val ll = it.findViewById(R.id.ll) as? LinearLayout
            if (ll != null) {
                taskHeads.forEach {
                    val lineView = View(context)
                    val lineLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight)
                    lineView.layoutParams = lineLayoutParams
                    lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud))
                    ll.addView(lineView)

                    val textView = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.layoutParams = layoutParams
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    textView.gravity = Gravity.CENTER
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    // With no current task, the comparison uses "", so only a head with an empty
                    // id is highlighted.
                    textView.setTextColor(ContextCompat.getColor(context, if (TextUtils.equals(it.task_list_id, currentTask?.task_list_id ?: "")) R.color.article_title_color else R.color.color_999999))
                    textView.setPadding(0, lineHeight * 12, 0, lineHeight * 12)
                    textView.text = it.title
                    // The listener reads the chosen TaskHead back from this tag.
                    textView.setTag(R.id.tag_item, it)
                    textView.setOnClickListener {
                        clickListener.onClick(it)
                        dismiss()
                    }
                    ll.addView(textView)
                }
            }
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fills the visible area below the anchor: for example, 2000 visible minus a 80 status bar
        // minus anchor bottom 200 gives 1720.
        height = ScreenUtils.getVisibleHeight(context) - DisplayUtils.getStatusBarHeight() - anchor.bottom
        // A focusable popup takes key input, so Back dismisses it.
        isFocusable = true
    }

    fun showBelowAnchor() {
        showAsDropDown(anchor)
    }
}
