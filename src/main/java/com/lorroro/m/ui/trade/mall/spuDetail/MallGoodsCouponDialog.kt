/*
 * Loads coupons for a product, or for a shop when there is no product id, and lets the user claim
 * or use them in a bottom dialog. onCreate reads spuId and shopId from the arguments.
 * onViewCreated builds the adapter over couponInfos, attaches the LiveData observers and starts
 * the load. Loaded pages are appended to couponInfos. A claim result either marks the matching
 * coupon as received or removes it and shows the server's error message. The adapter shares the
 * couponInfos list, so every change is followed by notifyDataSetChanged.
 */
package com.lorroro.m.ui.trade.mall.spuDetail

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.ApiList
import com.entity.CouponInfo
import com.entity.CouponReceiveInfo
import com.entity.GoodsListEntryParams
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogSkuCouponBinding
import com.lorroro.m.ui.trade.mall.spuDetail.viewmodel.MallGoodsCouponDialogViewModel

class MallGoodsCouponDialog : BaseBottomDialogFragment<DialogSkuCouponBinding>() {

    var linearLayoutManager : LinearLayoutManager? = null
    var adapter : MallGoodsParamsAdapter? = null
    var couponInfos = ArrayList<CouponInfo>()
    var spuId: String = ""
    var shopId: String = ""

    val viewModel: MallGoodsCouponDialogViewModel by lazy {
        ViewModelProvider(this).get(MallGoodsCouponDialogViewModel::class.java)
    }

    private fun bindViewModel() {
        viewModel.couponList.observe(viewLifecycleOwner, {
            initData(it)
        })
        // The retry button repeats whichever load onViewCreated chose, based on whether spuId is
        // empty.
        viewModel.loadError.observe(viewLifecycleOwner, {
            viewBinding.loadingView.showError("网络异常") {
                VdsAgent.lambdaOnClick(it)
                if (!TextUtils.isEmpty(spuId)) {
                    viewModel.loadCouponList(spuId, shopId, 5)
                } else {
                    viewModel.loadShopCouponList(shopId, 5)
                }
            }
        })
        // Each result pairs the claimed coupon id (first) with the server's CouponReceiveInfo
        // (second). The success toast appears only when coupon_info is present.
        viewModel.couponReceiveResult.observe(viewLifecycleOwner, {
            refreshList(it.second!!, it.first)
            if (it.second!!.coupon_info != null) {
                ToastUtil.show(context, "领取成功")
            }
        })
    }

    private fun initData(data: ApiList<CouponInfo>) {
        viewBinding.loadingView.loadingComplete()
        // Rows are appended rather than replaced, so couponInfos keeps whatever it already held.
        couponInfos.addAll(data.list)
        adapter!!.notifyDataSetChanged()
    }

    companion object {
        const val SPU_ID = "spu_id"
        const val SHOP_ID = "shop_id"

        fun newInstance(spuId : String?, shopId : String?): MallGoodsCouponDialog {
            val bundle = Bundle()
            bundle.putString(SPU_ID, spuId)
            bundle.putString(SHOP_ID, shopId)
            val fragment = MallGoodsCouponDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            spuId = requireArguments().getString(SPU_ID) ?: ""
            shopId = requireArguments().getString(SHOP_ID) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingView.showLoading()
        viewBinding.closeView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
        linearLayoutManager = LinearLayoutManager(context)
        adapter = MallGoodsParamsAdapter(context, "", null, null, null, couponInfos, 3, recevierCouponListener, useCouponListener)
        viewBinding.listView.layoutManager = linearLayoutManager
        viewBinding.listView.adapter = adapter
        // Observers are attached only after the adapter exists, because initData and refreshList
        // dereference adapter with !!.
        bindViewModel()
        // With an empty shopId nothing is requested, and the loading view stays as it is.
        if (!TextUtils.isEmpty(shopId)) {
            if (!TextUtils.isEmpty(spuId)) {
                viewModel.loadCouponList(spuId, shopId, 5)
                viewBinding.titleView.text = "领券"
            } else {
                viewModel.loadShopCouponList(shopId, 5)
                viewBinding.titleView.text = "领取店铺专享优惠券"
            }
        }

    }

    var recevierCouponListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // The claim button's tag holds the coupon id as a String. The claim result arrives later
        // through couponReceiveResult.
        val couponId = v.getTag(R.id.tag_item) as String
        viewModel.loadCoupon(couponId)
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).receiveCoupon(couponId, spuId)
    }

    var useCouponListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        val info = v.getTag(R.id.tag_item) as CouponInfo
        val entryParams = GoodsListEntryParams()
            .setListType(6)
            .setCoupon_id(info.coupon_id)
            .setTitle(info.title)
            .setNeed_sort(1)
        com.lorroro.m.router.Router.openGoodsList(requireActivity().javaClass.simpleName, entryParams)
        // A non-empty spuId labels the use event shop_coupon_list; otherwise it is labelled
        // cart_shop_coupon_list. shopId is passed in both cases.
        if (!TextUtils.isEmpty(spuId)) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).useCoupon(info.coupon_id, shopId, "shop_coupon_list") // 优惠券使用
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).useCoupon(info.coupon_id, shopId, "cart_shop_coupon_list") // 优惠券使用
        }
    }

    /**
     * On success, only the first coupon whose id matches is marked is_receive = 1. On failure,
     * every matching coupon is removed. For example, with ids [a, b, a] and coupon_id a: index 0
     * is removed and j stays 0, b moves j to 1, then the second a is removed, leaving [b].
     */
    fun refreshList(couponInfo: CouponReceiveInfo, coupon_id: String?) {
        if (couponInfo.coupon_info != null) {
            var j = 0
            val size: Int = couponInfos.size
            while (j < size) {
                val couponInfo1: CouponInfo = couponInfos[j]
                if (TextUtils.equals(couponInfo1.coupon_id, coupon_id)) {
                    couponInfos[j].is_receive = 1
                    break
                }
                j++
            }
            adapter!!.notifyDataSetChanged()
        } else {
            if (couponInfos.size != 0) {
                var j = 0
                // size is re-read on each pass, and j is not advanced after a removal, so the
                // element that shifted into slot j is checked next.
                while (j < couponInfos.size) {
                    val couponInfo1: CouponInfo = couponInfos[j]
                    if (TextUtils.equals(couponInfo1.coupon_id, coupon_id)) {
                        couponInfos.removeAt(j)
                        continue
                    }
                    j++
                }
            }
            adapter!!.notifyDataSetChanged()
            ToastUtil.show(context, couponInfo.coupon_error.msg)
        }
    }
}
