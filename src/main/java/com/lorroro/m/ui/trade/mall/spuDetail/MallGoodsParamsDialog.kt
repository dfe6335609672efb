/*
 * Shows a list of goods parameters in a bottom-sheet dialog. newInstance packs the list into the
 * fragment arguments, and onCreate reads it back into params. onViewCreated then feeds params to a
 * vertical MallGoodsParamsAdapter list, and the close view dismisses the dialog.
 */
package com.lorroro.m.ui.trade.mall.spuDetail

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.MallGoodsSpecialParams
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.databinding.DialogSkuParamsBinding

class MallGoodsParamsDialog : BaseBottomDialogFragment<DialogSkuParamsBinding>() {

    var params: ArrayList<MallGoodsSpecialParams>? = null

    companion object {
        const val ARG_LIST = "params_list"
        fun newInstance(list: ArrayList<MallGoodsSpecialParams>?): MallGoodsParamsDialog {
            val args = Bundle()
            // A null list is stored as-is, so params comes back null in onCreate.
            args.putParcelableArrayList(ARG_LIST, list)
            val fragment = MallGoodsParamsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments lets the list survive fragment re-creation, because the framework
        // restores arguments but not plain fields.
        arguments?.let {
            params = it.getParcelableArrayList(ARG_LIST)
        }
    }


    var linearLayoutManager: LinearLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        // The list goes in the fourth slot with a final 1, whereas MallGoodsShopDialog passes its
        // list in the third slot with a final 0.
        val adapter = MallGoodsParamsAdapter(context, "", null, params, null, null, 1)
        viewBinding.listView.layoutManager = linearLayoutManager
        viewBinding.listView.adapter = adapter

        viewBinding.closeView.setOnClickListener {
            // Reports the click to the GrowingIO SDK before the dialog closes.
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
    }
}
