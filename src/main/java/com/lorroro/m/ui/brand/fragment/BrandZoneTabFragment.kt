/*
 * Shows one pager page and one tab per brand tag string returned by the view model, opening on the
 * tab that matches the id passed in. The id goes into the arguments through newInstance and is
 * read in onCreate. onViewCreated shows the loading state, starts observing, then requests tags.
 * Each delivery through initResponse rebuilds the pager and tabs and shows an empty state when the
 * list has no entries.
 */
package com.lorroro.m.ui.brand.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandZoneTabBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.BrandZoneTabNewAdapter
import com.lorroro.m.ui.brand.viewModel.BrandZoneViewModel
import com.lorroro.m.utils.CommonUtils
import com.lorroro.m.widget.LoadMorePageHelper
import com.lorroro.m.widget.TabLayoutHelper

class BrandZoneTabFragment : BaseFragment<FragmentBrandZoneTabBinding>() {

    lateinit var brandZoneViewModel: BrandZoneViewModel
    lateinit var mAdapter: BrandZoneTabNewAdapter
    var mData = ArrayList<String>()
    /**
     * Tag to preselect. It stays empty when the argument is missing or null, and an empty value
     * means no preselection.
     */
    var mObjId: String = ""
    lateinit var loadMorePageHelper: LoadMorePageHelper<String>

    companion object {
        fun newInstance(objId: String?): BrandZoneTabFragment {
            val args = Bundle()
            val fragment = BrandZoneTabFragment()
            args.putString("obj_id", objId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("obj_id")?.let {
            mObjId = it
        }
    }

    private fun bindViewModel() {
        brandZoneViewModel = ViewModelProvider(this).get(BrandZoneViewModel::class.java)

        // Bound to the view lifecycle so updates stop once the view is destroyed. Null values are
        // ignored.
        brandZoneViewModel.tagsLiveData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                initResponse(data.list)
            }
        })
    }

    private fun initResponse(brandList: ArrayList<String>) {
        viewBinding?.loadingView?.loadingComplete()
        // Replaces rather than appends, so each delivery drops whatever mData already holds.
        mData.clear()
        mData.addAll(brandList)
        // A single brand needs no tab bar
        if (mData.size == 1) {
            viewBinding?.tabLayout?.visibility = View.GONE
        }
        // A new adapter is built on every delivery, so pages always reflect the latest mData.
        mAdapter = BrandZoneTabNewAdapter(childFragmentManager, mData)
        val realBrandList = brandList
        viewBinding?.viewPager?.adapter = mAdapter
        viewBinding?.tabLayout?.setupWithViewPager(viewBinding?.viewPager)

        // Runs after setupWithViewPager has created the tabs from the adapter.
        TabLayoutHelper.setupTabLayout(viewBinding?.tabLayout, realBrandList, false, R.color.transparent, R.color.white, null, null)
        val hasSelectTab = mObjId.isNotEmpty()
        if (hasSelectTab) {
            // The first match wins. For example, mObjId "B" in ["A","B","C"] selects page 1, and
            // no match leaves the pager on page 0.
            for (i in 0 until realBrandList.size) {
                if (TextUtils.equals(mObjId, realBrandList[i])) {
                    viewBinding?.viewPager?.currentItem = i
                    break
                }
            }
        }
        if (mData.size == 0) {
            viewBinding?.loadingView?.showEmpty(R.drawable.empty_img_3, "没有品牌")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.header?.tvTitle?.text = "品牌专区"
        viewBinding?.tvEntrance?.setOnClickListener { Router.navigate("BrandZone", CommonUtils.NAV_EXTRA) }
        viewBinding?.loadingView?.showLoading()
        // Must precede loadBrandTags, because it initializes the lateinit brandZoneViewModel and
        // attaches the observer before any result arrives.
        bindViewModel()
        brandZoneViewModel.loadBrandTags()
    }

}
