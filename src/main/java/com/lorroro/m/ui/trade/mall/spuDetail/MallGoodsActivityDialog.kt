/*
 * Lists a shop's activities in a bottom dialog and opens the activity goods list for the one
 * tapped. The activity list and shop id travel from newInstance through the arguments bundle.
 * onCreate reads them, and they are handed to a MallGoodsParamsAdapter when the view is created.
 * Each row's click goes to activityDetailListener, which reads the MallActivityInfo stored on the
 * view under R.id.tag_item and passes it with shop_id to the router.
 */
package com.lorroro.m.ui.trade.mall.spuDetail

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.MallActivityInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogSkuActivityBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity

class MallGoodsActivityDialog : BaseBottomDialogFragment<DialogSkuActivityBinding>() {

    var linearLayoutManager : LinearLayoutManager? = null
    var adapter : MallGoodsParamsAdapter? = null
    var activityInfoList : List<MallActivityInfo> = ArrayList()
    /**
     * Stays empty when the arguments carry no shop id. In that case it is passed empty to both the
     * adapter and the router.
     */
    var shop_id : String = ""

    companion object {
        const val ARG_LIST = "activity_list"
        const val ARG_SHOP_ID = "shop_id"

        fun newInstance(list: ArrayList<MallActivityInfo>?, shop_id: String?): MallGoodsActivityDialog {
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_LIST, list)
            bundle.putString(ARG_SHOP_ID, shop_id)
            val fragment = MallGoodsActivityDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            activityInfoList = requireArguments().getParcelableArrayList<MallActivityInfo>(ARG_LIST)
            shop_id = requireArguments().getString(ARG_SHOP_ID) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        // The adapter gets the same list that onCreate read. activityDetailListener is already set
        // at this point, because property initializers run when the fragment is constructed.
        adapter = MallGoodsParamsAdapter(context, "", shop_id, activityInfoList, activityDetailListener)
        viewBinding.listView.layoutManager = linearLayoutManager
        viewBinding.listView.adapter = adapter

        viewBinding.closeIcon.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }

    }

    private val activityDetailListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val info: MallActivityInfo = v.getTag(R.id.tag_item) as MallActivityInfo
        val params = ShopActivityGoodsListActivity.EntryParams()
            .setShopActivityInfo(info)
            .setShopId(shop_id)
        // The router receives the calling activity's simple class name along with the entry
        // params.
        Router.openShopActivityGoodsList(requireActivity().javaClass.simpleName, params)
    }
}
