/*
 * Shows a list of goods records for one spu id in a bottom-sheet dialog. newInstance stores the
 * list and the id in the fragment arguments, and onCreate restores both into list and mSpuId.
 * onViewCreated passes them to MallGoodsParamsAdapter in a vertical list, and the close view
 * dismisses the dialog.
 */
package com.lorroro.m.ui.trade.mall.spuDetail

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.MallGoodsInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.databinding.DialogSkuShopBinding

class MallGoodsShopDialog : BaseBottomDialogFragment<DialogSkuShopBinding>() {

    var list: List<MallGoodsInfo>? = null
    var mSpuId: String? = null
    companion object {
        const val ARG_LIST = "goods_list"
        const val ARG_SPU_ID= "goods_id"

        /**
         * Either argument may be null, and each then reads back as null in onCreate.
         */
        fun newInstance(list: ArrayList<MallGoodsInfo>?, sup_id: String?): MallGoodsShopDialog {
            val args = Bundle()
            args.putParcelableArrayList(ARG_LIST, list)
            args.putString(ARG_SPU_ID, sup_id)
            val fragment = MallGoodsShopDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An ArrayList is read back but kept as a read-only List.
            list = it.getParcelableArrayList(ARG_LIST)
            mSpuId = it.getString(ARG_SPU_ID)
        }
    }


    var linearLayoutManager: LinearLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is built each time the view is created, since a LayoutManager can
        // belong to only one RecyclerView.
        linearLayoutManager = LinearLayoutManager(context)
        // The id and the list go in the second and third slots with a final 0, which differs from
        // the parameter dialog's layout.
        val adapter = MallGoodsParamsAdapter(context, mSpuId,list, null, null, null,0)
        viewBinding.listView.layoutManager = linearLayoutManager
        viewBinding.listView.adapter = adapter

        viewBinding.closeView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
    }
}
