/*
 * Represents the tips row of the designer tab. create inflates the layout from the parent's
 * context. bindContent makes the whole row clickable when the content carries a tips list. A tap
 * logs the click with the URL from AppConstants.getDecorationOrganizationIntroduceUrl and then
 * opens that URL as a web page.
 */
package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerTabContentInfo
import com.entity.ItemBannerInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.databinding.ItemDesignerTopTipsNewBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants

class DesignerTopTipsViewHolder(viewBinding: ItemDesignerTopTipsNewBinding, var context: Context) :
    RecyclerView.ViewHolder(viewBinding.root) {

    var binding: ItemDesignerTopTipsNewBinding = viewBinding

    companion object {

        @JvmStatic
        fun create(viewGroup: ViewGroup): DesignerTopTipsViewHolder {
            val binding =
                ItemDesignerTopTipsNewBinding.inflate(
                    LayoutInflater.from(viewGroup.context)
                )
            return DesignerTopTipsViewHolder(binding, viewGroup.context)
        }
    }

    private fun bindTips(adList: ArrayList<ItemBannerInfo>) {
        binding.root.setOnClickListener { onTipsClick() }
    }

    fun bindContent(contentInfo: DesignerTabContentInfo) {
        // When tipsList is null, no listener is set here, so a recycled row keeps whatever
        // listener it had before.
        contentInfo.tipsList?.let {
            bindTips(it)
        }
    }

    private fun onTipsClick() {
        // The click is logged under the deco_page key before navigation starts, and each of the
        // two calls fetches the URL on its own.
        ApiProxyFactory.getProxy(GioApi::class.java)
            .logButtonClickUrl("deco_page", AppConstants.getDecorationOrganizationIntroduceUrl());
        // The holder's class simple name is passed as the first argument.
        RouteNavigator.toWeb(javaClass.simpleName, AppConstants.getDecorationOrganizationIntroduceUrl());
    }
}
