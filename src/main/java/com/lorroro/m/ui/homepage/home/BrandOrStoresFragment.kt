/*
 * Shows a horizontal list of brands or stores inside a pull-to-reveal layout whose right-side
 * panel opens a link. A factory method packs the link and one list into the fragment arguments.
 * onViewCreated reads them back, fills the adapter and wires up the pull gesture. Pulling fully
 * (progress 1) and releasing records a click event and routes to the link.
 */
package com.lorroro.m.ui.homepage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.StoreInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandStoresBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.commodity.adapter.RecommendBrandAdapter
import java.util.ArrayList

class BrandOrStoresFragment : BaseFragment<FragmentBrandStoresBinding>() {

    companion object {

        const val PARAM_LINK = "link"
        const val PARAM_BRAND_LIST = "brand_list"
        const val PARAM_STORE_LIST = "store_list"

        /**
         * Leaves the brand key out when the list is null, so onViewCreated reads null for it and
         * skips it.
         */
        fun newBrandInstance(
            link: String?,
            brand_list: ArrayList<ContentInfo>?,
        ): BrandOrStoresFragment {
            val arg = Bundle()
            arg.putString(PARAM_LINK, link)
            if (brand_list != null) {
                arg.putParcelableArrayList(PARAM_BRAND_LIST, brand_list)
            }
            return BrandOrStoresFragment().apply { arguments = arg }
        }

        fun newStoreInstance(
            link: String?,
            store_list: ArrayList<StoreInfo>?,
        ): BrandOrStoresFragment {
            val arg = Bundle()
            arg.putString(PARAM_LINK, link)
            // Unlike the brand factory, this always stores the key, even for a null list; reading
            // it back gives null either way.
            arg.putParcelableArrayList(PARAM_STORE_LIST, store_list)
            return BrandOrStoresFragment().apply { arguments = arg }
        }
    }

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private val adapter: RecommendBrandAdapter by lazy {
        RecommendBrandAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing below runs, so no adapter, layout manager or pull handling is
        // set up.
        arguments?.let {
            // Bundle.getString with a default returns an empty string when the key is missing or
            // holds null, so link is never null here.
            val link = it.getString(PARAM_LINK, "")
            val seeMoreView = LayoutInflater.from(viewBinding.jellyBrandStores.context).inflate(R.layout.pull_down_to_see_more_vertical, viewBinding.jellyBrandStores, false)
            (seeMoreView.findViewById<TextView>(R.id.tv_msg)).text = "松\n开\n查\n看"
            viewBinding.jellyBrandStores.setRightView(seeMoreView)
            // Progress 1 means the panel is fully pulled: the arrow is selected and the release
            // label shows; below that, the other label shows.
            viewBinding.jellyBrandStores.onScrollChangedListener = { jellyLayout, _, _ ->
                (seeMoreView.findViewById<ImageView>(R.id.btn_arrow)).isSelected = jellyLayout.currProcess == 1f
                (seeMoreView.findViewById<TextView>(R.id.tv_msg)).text = if (jellyLayout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n详\n情"
            }
            viewBinding.jellyBrandStores.onResetListener = {
                if (it.currProcess == 1f) {
                    link?.let {
                        ServiceLocator.of(AnalyticsTracker::class.java).trackClick("brand_more", "MallSuggest")
                        Router.route(context, link, "MallSuggest", null, null)
                    }
                }
                false
            }
            viewBinding.rlView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewBinding.rlView.adapter = adapter

            val brand_list = it.getParcelableArrayList<ContentInfo>(PARAM_BRAND_LIST)
            if (brand_list != null && brand_list.isNotEmpty()) {
                adapter.dataList = brand_list as ArrayList<Any>
            }

            // If both lists are non-empty, the store list is assigned second and replaces the
            // brand list; empty or absent lists leave the adapter as it was.
            val stores_list = it.getParcelableArrayList<StoreInfo>(PARAM_STORE_LIST)
            if (stores_list != null && stores_list.isNotEmpty()) {
                adapter.dataList = stores_list as ArrayList<Any>
            }
        }
    }
}
