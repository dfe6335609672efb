/*
 * Banner page holder that shows one image URL and reports taps as a column index. The root view is
 * kept from initView and searched again on each updateUI.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

open class FindCommodityWikiPicHolder(itemView: View, val columnCount: Int, var clickListener: OnClickListener?) : Holder<String>(itemView) {

    private var rootView: View? = null

    override fun initView(itemView: View) {
        rootView = itemView
    }

    override fun updateUI(s: String?) {
        val view: HhzImageView? = rootView?.findViewById(R.id.hivWikiPic)

        // If the layout lacks the image view, the page stays blank and gets no click handler.
        if (null == view) return

        BaseHhzImageLoader.loadImage(view, s)

        view.setOnClickListener {
            // Folds the adapter position into the range 0..columnCount-1. For example, position 7
            // with 3 columns gives 1. A columnCount of 0 would throw.
            clickListener?.onItemClick(adapterPosition % columnCount)
        }
    }

    interface OnClickListener {
        fun onItemClick(position: Int)
    }
}
