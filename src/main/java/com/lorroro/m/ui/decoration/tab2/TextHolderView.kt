/*
 * Shows an ItemBannerInfo title on a banner page: initView stores the item view and updateUI looks
 * up its text view; updateUI before initView throws, because bannerView is lateinit.
 */
package com.lorroro.m.ui.decoration.tab2

import android.view.View
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.lorroro.m.R

class TextHolderView(itemView: View) : Holder<ItemBannerInfo>(itemView) {
    private lateinit var bannerView: View

    override fun updateUI(contentInfo: ItemBannerInfo) {
        bannerView.findViewById<TextView>(R.id.text).text = contentInfo.title
    }

    override fun initView(itemView: View) {
        bannerView = itemView
    }
}
