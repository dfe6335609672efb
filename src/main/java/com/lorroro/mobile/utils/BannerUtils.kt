/*
 * Configures a ConvenientBanner by page count and builds its holder factory; auto-turning loops
 * and the two-image indicator are turned on only when there is more than one page.
 */
package com.lorroro.mobile.utils

import android.view.View

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.lorroro.m.R

fun ConvenientBanner<Any>.configureLoop(size: Int, delay: Long = 3000) {
    // A single or empty page list takes the else branch, so looping stays off and turning never
    // starts.
    if (size > 1) {
        setCanLoop(true)
        startTurning(delay)
    } else {
        setCanLoop(false)
    }
}

fun createHolderCreator(layoutId: Int, block: (View)->Holder<*>): CBViewHolderCreator {
    return object : CBViewHolderCreator{
        override fun createHolder(itemView: View): Holder<*> {
            return block(itemView)
        }

        override fun getLayoutId(): Int {
            return layoutId
        }
    }
}

fun ConvenientBanner<Any>.configureIndicator(size: Int, markN: Int = R.mipmap.icon_banner_n, markS: Int = R.mipmap.icon_banner_s) {
    // The centre alignment is set even when no indicator images were given.
    if (size > 1)
        setPageIndicator(intArrayOf(markN, markS))
    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
}
