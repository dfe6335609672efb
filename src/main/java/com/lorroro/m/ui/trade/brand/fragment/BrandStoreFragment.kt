/*
 * Lists a brand's physical stores grouped by city. onViewCreated reads the brand id, attaches the
 * adapter, creates the view model and its observer, then requests the store list. Each result is
 * flattened into one mixed list of city entries, each followed by its shops, and that list
 * replaces the adapter's data. Clicking a shop opens its map link and sends a tracking event.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.BrandCitysBean
import com.entity.BrandShopBean
import com.entity.content.HhzContentExtend
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandStoreLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.brand.adapter.BrandStoreAdapter
import com.lorroro.m.ui.trade.brand.viewModel.BrandStoreViewModel

class BrandStoreFragment : BaseFragment<FragmentBrandStoreLayoutBinding>() {
    companion object {
        fun newInstance(uid: String?): BrandStoreFragment {
            val args = Bundle()
            val fragment = BrandStoreFragment()
            // uid is stored as given and may be null; onViewCreated reads it back with an
            // empty-string fallback.
            args.putString("params_id", uid)
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var brandId: String
    private var brandStoreViewModel: BrandStoreViewModel? = null
    /**
     * Only used as the adapter's initial empty data, because each result assigns a new list to the
     * adapter.
     */
    private var list = ArrayList<Any>()
    private var mAdapter = BrandStoreAdapter(list)

    private fun bindViewModel() {
        brandStoreViewModel = ViewModelProvider(this).get(BrandStoreViewModel::class.java)
        brandStoreViewModel?.brandId = brandId
        brandStoreViewModel?.cityListData?.observe(viewLifecycleOwner, Observer { result ->
            var tempList = ArrayList<Any>()
            // Throws ClassCastException if the result data is not a BrandCitysBean; a null city
            // list leaves tempList empty.
            var list = result.data as BrandCitysBean
            // Each city header is followed by its shops
            list.list?.let {
            // Two cities with 3 and 1 shops give 6 entries: city A, its 3 shops, city B, its 1
            // shop.
            for (i in it){
                tempList.add(i)
                tempList.addAll(i.shop_list)
            }
            }
            // Replaces the data instead of appending, so only the latest result is shown.
            mAdapter.list = tempList
            mAdapter.notifyDataSetChanged()

            // The empty state uses a blank message.
            if(tempList.size == 0){
                viewBinding.loading.showEmpty(R.mipmap.empty_order_list, "")
            }

        })
    }


    fun initView() {
        viewBinding.recycleView.layoutManager = LinearLayoutManager(context)
        viewBinding.recycleView.adapter = mAdapter
        mAdapter.onItemClickListener = (object: BrandStoreAdapter.OnItemClickListener{
            override fun onShopClick(shopInfo: HhzContentExtend<BrandShopBean>) {
                // Opens the shop's geo_link with "BrandDetail" as the source.
                LinkRouter.openLink(context, shopInfo.content.geo_link, "BrandDetail", null, null)

                // Tracks the click with the shop id as a "poi" object under the brand id as its
                // "brand" parent.
                ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackParentedObjectEvent("brandDetail_store_maps",
                                shopInfo.content.id, "poi",
                                brandId, "brand")
            }


        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("params_id") ?: ""
        initView()
        // brandStoreViewModel is only created in bindViewModel, so calling getStoreList before it
        // would be skipped by the null-safe call.
        bindViewModel()
        brandStoreViewModel?.getStoreList(brandId)
    }


}
