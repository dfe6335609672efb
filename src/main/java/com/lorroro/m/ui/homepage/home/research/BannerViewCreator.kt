/*
 * Tells the ConvenientBanner which page layout to inflate, and wraps each inflated page view in an
 * ImageHolderView.
 */
package com.lorroro.m.ui.homepage.home.research

import android.view.View
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.construction.ImageHolderView

class BannerViewCreator : CBViewHolderCreator {
    override fun getLayoutId(): Int = R.layout.item_banner_layout_r8

    override fun createHolder(itemView: View): Holder<*> {
        return ImageHolderView(itemView)
    }
}
