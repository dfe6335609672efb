/*
 * Before the normal dispatch of every touch event, the event is passed to each ConstraintLayout
 * child whose CoordinatorLayout params carry a DesignerUserCenterQuestionBehavior. The behavior
 * therefore sees each event even if a child consumes it.
 */
package com.lorroro.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorroro.m.ui.userCenter.bydesigner.DesignerUserCenterQuestionBehavior

/**
 * 将触摸事件转发给子布局上的 DesignerUserCenterQuestionBehavior
 */
class DesignerUserCenterCoordinatorLayout(context: Context, attr: AttributeSet) :
    CoordinatorLayout(context, attr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (childView is ConstraintLayout) {
                val lp = childView.layoutParams
                if (lp is LayoutParams) { // 可能不是 coordinatorLayout的behavior布局
                    val behavior = lp.behavior
                    if (behavior is DesignerUserCenterQuestionBehavior) { // 是不是需要关注的behavior布局
                        // The behavior's return value is ignored; super.dispatchTouchEvent still
                        // runs for every event.
                        behavior.onTouchEvent(this, childView, ev)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
