/*
 * Wraps one ConstructionCategoryItem as a page of a dynamic-height ViewPager and builds its
 * ConstructionDynamicView only when first asked for. getDynamicView, getResizeView and
 * getOriginContentHeight each call ensureView first, so any of them may come first. After
 * detachView, the next of these calls builds a new view from category.list.
 */
package com.lorroro.m.ui.homepage.construction.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alvolia.commonui.widget.dynamicheightviewpager.ComplicatedDynamicHeightViewPagerItem
import com.lorroro.m.ui.homepage.construction.bean.ConstructionCategoryItem

class ConstructionDynamicItem(private val context: Context, val category: ConstructionCategoryItem, val action: (item: String) -> Unit) :
    ComplicatedDynamicHeightViewPagerItem {

    /**
     * Null until first requested, and null again after detachView.
     */
    private var dynamicView: ConstructionDynamicView? = null

    private fun ensureView() {
        if (dynamicView == null) {
            dynamicView = ConstructionDynamicView(context,this, action).also { it.initRecommend(category.list) }
        }
    }

    /**
     * The view is removed from the parent before the reference is cleared, so a later getter
     * inflates a new view rather than reusing the detached one.
     */
    fun detachView(parent: ViewGroup) {
        parent.removeView(dynamicView)
        dynamicView = null
    }

    fun getDynamicView(): View {
        ensureView()
        return dynamicView!!
    }

    override fun onScrolled(viewPager: ViewPager, isLastPosition: Boolean, currentPos: Int, expectPos: Float) {
        super.onScrolled(viewPager, isLastPosition, currentPos, expectPos)
    }


    override fun onScrollOffsetChanged(offset: Float) {
    }

    override fun getResizeView(): View {
        ensureView()
        return dynamicView!!.getResizeView()
    }

    override fun getOriginContentHeight(): Int {
        ensureView()
        return dynamicView!!.originContentHeight
    }
}
