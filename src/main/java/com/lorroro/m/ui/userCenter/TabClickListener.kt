/*
 * Is shared by the tab views in llTagView. On a click it marks only the clicked child as selected.
 * If the clicked tag differs from fragment.selectedTag, it loads data through fragment.getData,
 * then stores the tag. Next it sets the tvTag header to the title and count of that tag, hides the
 * llTag panel and resets the ivTag image. Every child's tag must be an Int, and the fragment's
 * view must exist.
 */
package com.lorroro.m.ui.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class TabClickListener(private val llTagView: LinearLayout, private val fragment: PersonalWaterFallFragment): View.OnClickListener{
    companion object {
        private val joinPoint: JoinPoint.StaticPart?
        init {
            val factory = Factory("PersonalWaterFallFragment.kt", TabClickListener::class.java)
            joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.userCenter.PersonalWaterFallFragment\$addTabView\$\$inlined\$apply\$lambda\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val constraint = Factory.makeJP(joinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // Every child is visited, so the tab selected before is cleared. View equality is by
            // reference, so only the clicked child matches.
            val count = llTagView.childCount
            for (i in 0 until count) {
                llTagView.getChildAt(i).apply {
                    val selected = view == this
                    isSelected = selected
                    if (selected) {
                        // Comparing before assigning stops a reload when the same tab is clicked
                        // again. With selectedTag 2, clicking tag 2 skips getData, while clicking
                        // tag 3 calls getData(3) and then sets 3. The cast throws if a child's tag
                        // is not an Int.
                        if (fragment.selectedTag != tag as Int) {
                            fragment.getData(tag as Int)
                        }
                        fragment.selectedTag = tag as Int
                    }
                }
            }
            // This reads selectedTag after the loop, so if no child matched the view, the header
            // shows the old tag. view!! throws once the fragment's view is gone.
            fragment.view!!.findViewById<TextView>(R.id.tvTag).text = "${fragment.getTitle(fragment.selectedTag)} （${fragment.getCount(fragment.selectedTag)}）"
            val llTag = fragment.view!!.findViewById<LinearLayout>(R.id.llTag)
            llTag.visibility = View.GONE
            // VdsAgent is told about the visibility change separately from setting it.
            VdsAgent.onSetViewVisibility(llTag, View.GONE)
            fragment.view!!.findViewById<ImageView>(R.id.ivTag).setImageResource(2131689718)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(constraint)
        }
    }
}
