/*
 * Shows a bottom sheet where the user picks one value per product attribute, resolves the matching
 * SKU, sets a quantity and hands the SKU back to the host activity. The SkuFilter comes either
 * from the fragment arguments (cloned first) or from SkuFilterViewModel. In both cases
 * initSelectSku drops zero-stock SKUs and restores any preselected SKU into selectedSkuAttrParams.
 * It then calls initParams to rebuild the option chips and findSelectSku to refresh image, prices,
 * stock and prompt text. Each chip tap edits selectedSkuAttrParams and reruns those two methods in
 * that order, while onClick adjusts buyNum or sets operateType and calls chooseSku.
 */
package com.lorroro.m.ui.trade.mall.skuFilter

import com.lorroro.m.utils.ToastUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.annimon.stream.Stream
import com.entity.MallGoodsInfo
import com.entity.PicEntity
import com.entity.SkuAttrParams
import com.entity.SkuFilter
import com.entity.SkuInfo
import com.google.android.flexbox.FlexboxLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.base.BaseBottomDialogFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogSkuFilterBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.utils.SpanUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.math.min

/**
 * Holds its state in plain fields filled in onCreate from the arguments, so every rebuild reads
 * these fields rather than the Bundle.
 */
class SkuFilterFragment : BaseBottomDialogFragment<DialogSkuFilterBinding>() {

    /**
     * Stays null until arguments or the view model supply it. The later methods unwrap it with !!,
     * so they must only run after it is set.
     */
    private var skuFilter: SkuFilter? = null
    /**
     * Null until a full combination matches an in-stock SKU. chooseSku, minus and plus treat null
     * as "nothing chosen yet" and show the prompt text instead.
     */
    private var selectedSku: SkuInfo? = null
    private var spuId: String? = null
    private var showChooseNum: Boolean = false
    /**
     * Selects the layout in variantShow and is passed back through confirmSku. The add-cart and
     * buy buttons overwrite it with 1 and 2, matching TYPE_FROM_CART and TYPE_FROM_BUY.
     */
    private var operateType: Int = 0
    private var spuType: Int = 0
    private var confirmSkuListener: ConfirmSkuListener? = null

    /**
     * Quantity shown in numView. It starts at 1, and findSelectSku and the plus and minus handlers
     * keep it between 1 and the SKU's stock or promo limit.
     */
    private var buyNum = 1

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private val skuFilterViewModel by lazy {
        ViewModelProvider(this).get(SkuFilterViewModel::class.java)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they only deliver while the view exists.
     * Success stores the filter and runs the same initSelectSku path as preloaded data. Failure
     * hides the spinner and closes the sheet.
     */
    private fun bindViewModel() {
        skuFilterViewModel.skuFilterData.observe(viewLifecycleOwner) {
            viewBinding.progressBar.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.progressBar, View.GONE)
            skuFilter = it
            initSelectSku()
        }
        skuFilterViewModel.skuFilterError.observe(viewLifecycleOwner) {
            viewBinding.progressBar.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.progressBar, View.GONE)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Writes the quantity onto the chosen SKU, along with the URL currently stored in the image
     * tag as cover_img, then reports it with operateType. If no listener is attached, the sheet
     * still dismisses without reporting. Without a SKU, the prompt built by findSelectSku is shown
     * as a toast.
     */
    private fun chooseSku() {
        selectedSku?.apply {
            buy_num = buyNum
            confirmSkuListener?.apply {
                selectedSku!!.cover_img = viewBinding.spuImage.tag as String
                confirmSku(selectedSku, operateType)
            }
            dismissAllowingStateLoss()
        } ?: kotlin.run {
            ToastUtil.show(activity, viewBinding.chosenSkuView.text.toString())
        }
    }

    /**
     * Holds at most one value per attribute tag. The chip listener replaces an existing value with
     * the same tag, and initSelectSku adds one per tag of the restored SKU.
     */
    private val selectedSkuAttrParams = arrayListOf<SkuAttrParams>()

    /**
     * Recomputes the header from selectedSkuAttrParams and must run after initParams. The image
     * starts as the goods cover and is replaced by each selected value that has a thumbnail, so
     * the last such value in list order wins. The URL is also kept in the view tag for chooseSku
     * and the image viewer.
     */
    private fun findSelectSku() {
        val t = skuFilter!!
        BaseHhzImageLoader.loadImage(viewBinding.spuImage, t.goods_info.cover_img)
        viewBinding.spuImage.tag = t.goods_info.cover_img
        viewBinding.spuTipsView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(viewBinding.spuTipsView, View.GONE)
        //遍历已选择有图片的SkuAttrParams
        Stream.of(selectedSkuAttrParams).forEach {
            if (!TextUtils.isEmpty(it.extend_info_thumb_url)) {
                BaseHhzImageLoader.loadImage(viewBinding.spuImage, it.extend_info_thumb_url)
                viewBinding.spuImage.tag = it.extend_info_thumb_url
            }
        }

        // A SKU is only looked up once every attribute has a value. selectedSku is cleared first
        // so that a combination with no SKU leaves it null.
        if (selectedSkuAttrParams.size == t.sku_attr.size) {
            selectedSku = null
            //根据已选择的skuAttrParams 找sku
            run label@{
                t.sku_info.forEach { skuInfo ->
                    if (selectedSkuAttrParams.all { TextUtils.equals(skuInfo.sku_params[it.tag], it.id) }) {
                        selectedSku = skuInfo
                        return@label
                    }
                }
            }
        }
        // Full match branch: shows this SKU's prices, tip, description and stock. The original
        // price is left blank when it equals the actual price. Stock above 5 counts as sufficient,
        // so 5 or fewer shows the tension text.
        if (selectedSku != null && selectedSkuAttrParams.size == t.sku_attr.size) {
            if (selectedSku!!.sku_tip != null) {
                viewBinding.spuTipsView.text = selectedSku!!.sku_tip.text
                viewBinding.spuTipsView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(viewBinding.spuTipsView, View.VISIBLE)
            }
            viewBinding.buyPriceView.text = getString(R.string.mall_only_price, PriceUtils.formatPrice(selectedSku!!.actual_price) + "")
            viewBinding.sellPriceView.text = if (selectedSku!!.actual_price == selectedSku!!.ori_price) {
                ""
            } else {
                getString(R.string.mall_only_price, PriceUtils.formatPrice(selectedSku!!.ori_price) + "")
            }
            SpanUtils.setStrikeThrough(viewBinding.sellPriceView)
            viewBinding.chosenSkuView.text = getString(R.string.mall_skufilter_selected_sku, selectedSku!!.sku_desc)
            viewBinding.stockView.text =
                if (selectedSku!!.stock > 5) getString(R.string.mall_skufilter_stock_sufficient) else getString(R.string.mall_skufilter_stock_tension)
            // A positive promo_limit clamps the quantity to the smaller of it and stock. For
            // example, buyNum 8 with promo_limit 3 becomes 3. Without a limit, buyNum 8 with stock
            // 4 becomes 4.
            if (selectedSku!!.promo_limit > 0) {
                viewBinding.limitNumView.text = getString(R.string.mall_skufilter_limit_buy, "" + selectedSku!!.promo_limit)
                if (buyNum > min(selectedSku!!.promo_limit, selectedSku!!.stock)) {
                    buyNum = min(selectedSku!!.promo_limit, selectedSku!!.stock)
                    viewBinding.numView.text = "" + buyNum
                }
            } else {
                viewBinding.limitNumView.text = ""
                if (buyNum > selectedSku!!.stock) {
                    buyNum = selectedSku!!.stock
                    viewBinding.numView.text = "" + buyNum
                }
            }
            // Minus is enabled only while the quantity is above 1, for example disabled when
            // buyNum was clamped down to 1.
            viewBinding.minusButton.isEnabled = buyNum > 1
        } else {
            // Team goods always show the original price range. Other goods show it only when
            // active_top exists and its sys_time is later than begin_time.
            if (spuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                viewBinding.sellPriceView.text = getString(
                    R.string.mall_only_price,
                    PriceUtils.formatPriceRange(t.goods_info.ori_min_price, t.goods_info.ori_max_price)
                )
            } else {
                val top = t.goods_info.active_top
                val showOriginPrice = top != null && top.params.sys_time > top.params.begin_time

                viewBinding.sellPriceView.text = if (showOriginPrice) getString(
                    R.string.mall_only_price, PriceUtils.formatPriceRange(t.goods_info.ori_min_price, t.goods_info.ori_max_price)
                ) else ""
            }

            viewBinding.buyPriceView.text = getString(
                R.string.mall_only_price,
                PriceUtils.formatPriceRange(t.goods_info.actual_min_price, t.goods_info.actual_max_price)
            )

            viewBinding.stockView.text = if (t.goods_info.actual_stock > 5) getString(R.string.mall_skufilter_stock_sufficient) else getString(R.string.mall_skufilter_stock_tension)
            SpanUtils.setStrikeThrough(viewBinding.sellPriceView)
            viewBinding.limitNumView.text = ""
            // The prompt names each attribute that still lacks a value. For example, with color
            // chosen but size open, it becomes the prefix followed by the size title. The same
            // text is reused as the toast when no SKU is chosen.
            val sb = StringBuilder("选择")
            t.sku_attr.forEach { skuAttr ->
                if (selectedSkuAttrParams.none { TextUtils.equals(it.tag, skuAttr.tag) }) {
                    sb.append(" " + skuAttr.title)
                }
            }
            viewBinding.chosenSkuView.text = sb.toString()
        }
    }

    /**
     * Toggles the tapped value. Selecting it unselects and removes any earlier value with the same
     * tag, so the list keeps one value per attribute. Deselecting also clears selectedSku, since
     * the combination is no longer complete.
     */
    var onParamsClickListener: View.OnClickListener = View.OnClickListener { paramsView ->
        VdsAgent.lambdaOnClick(paramsView)
        val params = paramsView.getTag(R.id.tag_item) as SkuAttrParams
        params.selected = !params.selected
        if (params.selected) {
            var selectedParams: SkuAttrParams? = null
            run {
                selectedSkuAttrParams.forEach {
                    if (TextUtils.equals(params.tag, it.tag)) {
                        it.selected = false
                        selectedParams = it
                        return@run
                    }
                }
            }
            selectedParams?.apply {
                selectedSkuAttrParams.remove(this)
            }
            selectedSkuAttrParams.add(params)
        } else {
            selectedSkuAttrParams.remove(params)
            selectedSku = null
        }
        // initParams must run before findSelectSku so that the chips reflect the new selection
        // before the header is recomputed.
        initParams()
        findSelectSku()
    }

    /**
     * Rebuilds every chip from scratch. Views are removed and re-inflated on each call, so
     * canSelect and selected flags on the params are the only state carried over.
     */
    private fun initParams() {
        viewBinding.paramsLayout.removeAllViews()

        val skuFilter = skuFilter!!

        // First pass: a value can be selected only if at least one remaining in-stock SKU uses it,
        // since initSelectSku already removed zero-stock SKUs.
        skuFilter.sku_attr.forEach { skuAttr ->
            skuAttr.params.forEach { skuAttrParams ->
                skuAttrParams.canSelect = false

                run label@{
                    skuFilter.sku_info.forEach { skuInfo ->
                        if (TextUtils.equals(skuInfo.sku_params[skuAttrParams.tag], skuAttrParams.id)) {
                            skuAttrParams.canSelect = true
                            return@label
                        }
                    }
                }
            }
        }

        // Second pass: for each chosen value, a value of another attribute stays enabled only if
        // some SKU pairs the two. Example: chosen red, with SKUs only (red,S) and (blue,M),
        // disables M. Values of the chosen value's own attribute are not narrowed, so the user can
        // still switch within that attribute.
        if (selectedSkuAttrParams.isNotEmpty()) {
            selectedSkuAttrParams.forEach { skuAttrParams ->
                skuFilter.sku_attr.forEach { skuAttr ->
                    if (!TextUtils.equals(skuAttr.tag, skuAttrParams.tag)) {
                        skuAttr.params.forEach { params ->
                            val canSelect = skuFilter.sku_info.any {
                                TextUtils.equals(it.sku_params[skuAttrParams.tag], skuAttrParams.id) &&
                                        TextUtils.equals(it.sku_params[params.tag], params.id)
                            }
                            if (!canSelect) {
                                params.canSelect = false
                            }
                        }
                    }
                }
            }
        }


        // A selected chip is marked selected even if canSelect is false. Only unselected,
        // unavailable chips are disabled.
        skuFilter.sku_attr.forEach { skuAttr ->
            val attrView = LayoutInflater.from(activity).inflate(R.layout.layout_sku_filter_params, null)
            val tvAttrName = attrView.findViewById<TextView>(R.id.tvAttrName)
            val flSkuAttr = attrView.findViewById<FlexboxLayout>(R.id.flSkuAttr)
            tvAttrName.text = skuAttr.title

            skuAttr.params.forEach { skuAttrParams ->
                val paramsView = LayoutInflater.from(activity).inflate(R.layout.item_mall_sku_filter_params, null) as TextView
                paramsView.text = skuAttrParams.value

                if (skuAttrParams.selected) {
                    paramsView.isSelected = true
                } else if (!skuAttrParams.canSelect) {
                    paramsView.isEnabled = false
                }
                paramsView.setTag(R.id.tag_item, skuAttrParams)
                paramsView.setOnClickListener(onParamsClickListener)
                flSkuAttr.addView(paramsView)
            }
            viewBinding.paramsLayout.addView(attrView)
        }
    }

    /**
     * Images for the viewer: the goods cover first, then one entry per attribute value that has a
     * thumbnail. It is rebuilt each time initSelectSku runs.
     */
    private val imgs = arrayListOf<PicEntity>()

    /**
     * Entry point once skuFilter is set, reached from onViewCreated or the view model observer. It
     * mutates skuFilter by removing sold-out SKUs and marking params, then restores the selection
     * and rebuilds the view.
     */
    private fun initSelectSku() {
        val invalidSkuInfo = arrayListOf<SkuInfo>()
        val skuFilter = skuFilter!!
        Stream.of(skuFilter.sku_info).filter { item ->
            item.stock == 0
        }.forEach { item ->
            invalidSkuInfo.add(item)
        }
        // Zero-stock SKUs are removed so that initParams disables values only they offered, and a
        // preselected SKU that is sold out no longer resolves.
        skuFilter.sku_info.removeAll(invalidSkuInfo)

        imgs.clear()
        val extendInfo = PicEntity()
        extendInfo.new_pic_url = skuFilter.goods_info.cover_img
        extendInfo.thumb_pic_url = skuFilter.goods_info.cover_img
        imgs.add(extendInfo)

        Stream.of(skuFilter.sku_attr).forEach {
            Stream.of(it.params).forEach {
                if (!TextUtils.isEmpty(it.extend_info_thumb_url)) {
                    val extendInfo = PicEntity()
                    extendInfo.new_pic_url = it.extend_info_url
                    extendInfo.thumb_pic_url = it.extend_info_thumb_url
                    extendInfo.desc = it.value
                    imgs.add(extendInfo)
                }
            }
        }
        // Without a passed SKU, the first SKU flagged is_selected is used. A passed SKU is
        // re-matched by sku_id against the pruned list, so it becomes null if it was removed.
        if (selectedSku == null) {
            skuFilter.sku_info.firstOrNull { it.is_selected }?.apply {
                selectedSku = this
            }
        } else {
            selectedSku = skuFilter.sku_info.firstOrNull { TextUtils.equals(it.sku_id, selectedSku!!.sku_id) }
        }

        // Maps each tag-to-id pair of the restored SKU back to its param object, marking it
        // selected and adding it to the selection. Each loop exits at the first match per tag.
        selectedSku?.apply {
            sku_params.keys.forEach { tag ->
                run skuAttrLoop@{
                    skuFilter.sku_attr.forEach { skuAttr ->
                        if (TextUtils.equals(skuAttr.tag, tag)) {
                            run paramsLoop@{
                                skuAttr.params.forEach { skuAttrParams ->
                                    if (TextUtils.equals(skuAttrParams.id, sku_params[tag])) {
                                        skuAttrParams.selected = true
                                        selectedSkuAttrParams.add(skuAttrParams)
                                        return@paramsLoop
                                    }
                                }
                            }
                            return@skuAttrLoop
                        }
                    }
                }
            }
        }
        initParams()
        findSelectSku()
    }

    /**
     * All buttons share onClick, which branches on the view id.
     */
    private fun initViewAndClick(view: View) {
        view.findViewById<View>(com.alvolia.commonui.R.id.ivClose).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.tvAddCart).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.tvBuy).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.ivMinus).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.ivPlus).setOnClickListener(::onClick)
        view.findViewById<View>(R.id.ivSpu).setOnClickListener(::onClick)
    }

    /**
     * The listener is only set when the host activity implements ConfirmSkuListener. onDetach
     * clears it, so chooseSku reports nothing once detached.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ConfirmSkuListener) {
            confirmSkuListener = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        confirmSkuListener = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewAndClick(view)
        if (skuFilter == null) {
            bindViewModel()
            viewBinding.progressBar.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.progressBar, View.VISIBLE)
            skuFilterViewModel.loadSkuFilter(spuId, spuType)
        } else {
            try {
                skuFilter = skuFilter!!.clone()
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
            initSelectSku()
        }

        viewBinding.numView.text = "" + buyNum
        variantShow()
    }

    /**
     * A restricted user sees neither action area. Otherwise operateType 0 shows operateLayout and
     * any other value shows confirmView. The quantity row follows showChooseNum.
     */
    private fun variantShow() {
        val chooseNumVisibility = if (showChooseNum) View.VISIBLE else View.GONE
        viewBinding.chooseNumContainer.visibility = chooseNumVisibility
        VdsAgent.onSetViewVisibility(viewBinding.chooseNumContainer, chooseNumVisibility)

        if (UserCacheManager.currentUserCache.isRestricted()) {
            viewBinding.operateLayout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.operateLayout, View.GONE)
            viewBinding.confirmView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.confirmView, View.GONE)
        } else if (operateType == 0) {
            viewBinding.operateLayout.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.operateLayout, View.VISIBLE)
            viewBinding.confirmView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.confirmView, View.GONE)
        } else {
            viewBinding.operateLayout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(viewBinding.operateLayout, View.GONE)
            viewBinding.confirmView.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.confirmView, View.VISIBLE)
        }
    }

    @Instrumented
    fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        VdsAgent.lambdaOnClick(view)
        // Both the add-cart and buy buttons set operateType before chooseSku, so the listener
        // receives 1 or 2 rather than the value from the arguments.
        when (view.id) {
            com.alvolia.commonui.R.id.ivClose -> {
                dismissAllowingStateLoss()
            }
            R.id.tvConfirm -> {
                chooseSku()
            }
            R.id.tvAddCart -> {
                operateType = 1
                chooseSku()
            }
            R.id.tvBuy -> {
                // Buy proceeds only when Router.needLogin() is false and
                // DialogUtils.shouldIntercept is false. Otherwise operateType stays unchanged.
                if (!Router.needLogin()) {
                    if (DialogUtils.shouldIntercept(activity)) {
                        return
                    }
                    operateType = 2
                    chooseSku()
                }
            }
            R.id.ivMinus -> {
                if (selectedSku == null) {
                    ToastUtil.show(activity, viewBinding.chosenSkuView.text.toString())
                    return
                }
                if (buyNum > 1) {
                    buyNum--
                    viewBinding.numView.text = buyNum.toString()
                }
                viewBinding.minusButton.isEnabled = buyNum > 1
            }
            R.id.ivPlus -> {
                selectedSku?.apply {
                    // Example: with promo_limit 3, stock 10 and buyNum 3, the limit toast is
                    // shown. With promo_limit 3, stock 2 and buyNum 2, buyNum differs from the
                    // limit, so the stock toast is shown instead.
                    if (promo_limit > 0 && buyNum < min(promo_limit, stock)) {
                        buyNum++
                        viewBinding.numView.text = buyNum.toString()
                    } else if (promo_limit <= 0 && buyNum < stock) {
                        buyNum++
                        viewBinding.numView.text = "" + buyNum
                    } else {
                        if (promo_limit > 0 && buyNum == promo_limit) {
                            ToastUtil.show(activity, "此商品限购" + promo_limit + "件")
                        } else {
                            ToastUtil.show(activity, "此商品仅剩" + stock + "件")
                        }
                    }
                    viewBinding.minusButton.isEnabled = buyNum > 1
                } ?: kotlin.run {
                    ToastUtil.show(activity, viewBinding.chosenSkuView.text.toString())
                }
            }
            R.id.ivSpu -> {
                // Opens the viewer at the image whose thumbnail URL equals the clicked view's tag.
                // If no entry matches, nothing is opened or logged.
                for (index in imgs.indices) {
                    if (TextUtils.equals(view.tag as String, imgs[index].thumb_pic_url)) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSpuImage(skuFilter!!.goods_info.id)
                        BigImgFlipActivity.LaunchBigImgFlipActivity(
                                activity,
                                imgs,
                                index, false, ""
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host activity, which receives the SKU with its buy_num and cover_img set,
     * plus the operateType.
     */
    interface ConfirmSkuListener {
        fun confirmSku(skuInfo: SkuInfo?, operateType: Int)
    }

    companion object {
        const val TYPE_FROM_PARAMS = 0
        const val TYPE_FROM_CART = 1
        const val TYPE_FROM_BUY = 2
        const val FROM_SETMEAL_DETAILS = 4
        const val FROM_REPLACE_GOODS = 5
        private const val ARGS_SKU_FILTER = "sku_attrs"
        private const val ARGS_SELECTED_SKU = "selected_sku"
        private const val ARGS_GOODS_ID = "goods_id"
        private const val ARGS_SHOW_CHOOSE_NUM = "show_choose_num"
        private const val ARGS_OPERATE_TYPE = "operate_type"
        private const val ARGS_GOODS_TYPE = "goods_type"

        /**
         * Packs the inputs into the arguments that onCreate reads back. A null skuFilter makes
         * onViewCreated load the data through the view model instead.
         */
        fun newInstance(
            skuFilter: SkuFilter?,
            goodsId: String?,
            selectedSku: SkuInfo?,
            showChooseNum: Boolean,
            operateType: Int,
            goodsType: Int
        ): SkuFilterFragment {
            val fragment = SkuFilterFragment()
            val args = Bundle()
            args.putParcelable(ARGS_SKU_FILTER, skuFilter)
            args.putParcelable(ARGS_SELECTED_SKU, selectedSku)
            args.putString(ARGS_GOODS_ID, goodsId)
            args.putBoolean(ARGS_SHOW_CHOOSE_NUM, showChooseNum)
            args.putInt(ARGS_OPERATE_TYPE, operateType)
            args.putInt(ARGS_GOODS_TYPE, goodsType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as newInstance, but the goods type is fixed to GOODS_TYPE_NORMAL, so findSelectSku
         * takes the non-team price branch.
         */
        fun newInstanceNormal(
            skuFilter: SkuFilter?,
            goodsId: String?,
            selectedSku: SkuInfo?,
            showChooseNum: Boolean,
            operateType: Int
        ): SkuFilterFragment {
            val fragment = SkuFilterFragment()
            val args = Bundle()
            args.putParcelable(ARGS_SKU_FILTER, skuFilter)
            args.putParcelable(ARGS_SELECTED_SKU, selectedSku)
            args.putString(ARGS_GOODS_ID, goodsId)
            args.putBoolean(ARGS_SHOW_CHOOSE_NUM, showChooseNum)
            args.putInt(ARGS_OPERATE_TYPE, operateType)
            args.putInt(
                ARGS_GOODS_TYPE, MallGoodsInfo.GOODS_TYPE_NORMAL
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the arguments written by the factories. Missing ints default to 0, which gives
     * operateType 0 and the operateLayout in variantShow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            skuFilter = requireArguments().getParcelable(ARGS_SKU_FILTER)
            selectedSku = requireArguments().getParcelable(ARGS_SELECTED_SKU)
            spuId = requireArguments().getString(ARGS_GOODS_ID)
            showChooseNum = requireArguments().getBoolean(ARGS_SHOW_CHOOSE_NUM)
            operateType = requireArguments().getInt(ARGS_OPERATE_TYPE, 0)
            spuType = requireArguments().getInt(ARGS_GOODS_TYPE, 0)
        }
    }
}
