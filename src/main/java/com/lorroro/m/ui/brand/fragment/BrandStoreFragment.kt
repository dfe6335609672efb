/*
 * Shows a brand's stores grouped by city in a vertical list. onViewCreated reads the brand id from
 * the arguments, wires the RecyclerView to the adapter, binds the view model and then asks it to
 * load. When the city list arrives, each city entry is followed by its shops in one flat list, so
 * the adapter receives mixed item types. Tapping a shop opens its geo link and records an
 * analytics event carrying the shop id and the brand id.
 */
package com.lorroro.m.ui.brand.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandCityShopBean
import com.entity.BrandCitysBean
import com.entity.BrandShopBean
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.brand.adapter.BrandStoreAdapter
import com.lorroro.m.ui.brand.viewModel.BrandStoreViewModel
import com.lorroro.m.widget.HHZLoadingView

class BrandStoreFragment : BaseLifeCycleSupportFragment() {
    override fun getFragmentLayout(): Int {
        return 2131558863
    }

    companion object {
        /**
         * The id is stored under "params_id", the key onViewCreated reads back; a null id turns
         * into "" there.
         */
        fun newInstance(brandId: String?): BrandStoreFragment {
            val bundle = Bundle()
            val fragment = BrandStoreFragment()
            bundle.putString("params_id", brandId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var brandId: String

    private var brandStoreViewModel: BrandStoreViewModel? = null

    private val list = ArrayList<Any>()
    /**
     * The adapter is created over this list, but bindViewModel later swaps in a new list through
     * setList.
     */
    private var mAdapter = BrandStoreAdapter(list)

    private fun bindViewModel() {
        brandStoreViewModel = ViewModelProvider(this).get(BrandStoreViewModel::class.java)
        brandStoreViewModel?.brandId = brandId

        brandStoreViewModel?.cityList?.observe(viewLifecycleOwner, object : Observer<ApiModel<BrandCitysBean>> {
            override fun onChanged(model: ApiModel<BrandCitysBean>) {
                // Flattening example: city A with 2 shops and city B with 1 shop gives [A, a1, a2,
                // B, b1], five rows.
                val shopList = ArrayList<Any>()
                if (model.data.list != null) {
                    model.data.list?.forEach { bean: BrandCityShopBean ->
                        shopList.add(bean as Any)
                        val list = bean.shop_list
                        shopList.addAll(list)
                    }
                }

                mAdapter.setList(shopList)
                mAdapter.notifyDataSetChanged()
                // A city with no shops still adds its own row, so the empty state appears only
                // when the city list is null or empty.
                if (shopList.size == 0) {
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showEmpty(2131689579, "")
                }

            }
        })
    }

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = mAdapter
        mAdapter.setListener(object : BrandStoreAdapter.OnItemClickListener {
            override fun onItemClick(shopInfo: BrandShopBean) {
                LinkRouter.openLink(context, shopInfo.geo_link, "BrandDetail", null, null)
                ServiceLocator.get(AnalyticsService::class.java).trackEvent("brandDetail_store_maps", shopInfo.id, "poi", brandId, "brand")
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("params_id") ?: ""
        initView()
        // brandId must be set before bindViewModel copies it into the view model, and the observer
        // is registered before loadBrandStore so the response is not missed.
        bindViewModel()
        brandStoreViewModel?.loadBrandStore(brandId)
    }

}
