/*
 * Bottom dialog in which the user picks one value for each spec attribute of a product, sees the
 * matching SKU's price, stock and tip, sets a quantity, and confirms. The spec data comes from the
 * arguments, used through its clone, or is loaded through SkuFilterViewModel when none is passed.
 * initSelectSku drops SKUs with zero stock, collects the gallery images and restores a preselected
 * SKU. It then calls initParams, which rebuilds the option chips, and findSelectSku, which
 * refreshes the summary. Every chip click updates selectedSkuAttrParams and reruns those two
 * steps. Confirm, add to cart or buy hands the SKU, with its quantity and current cover image, to
 * the host activity when it implements ConfirmSkuListener.
 */
package com.lorroro.m.ui.mall.skuFilter;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.MallGoodsInfo;
import com.entity.PicEntity;
import com.entity.SkuAttr;
import com.entity.SkuAttrParams;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseBottomDialogFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.List;

public class SkuFilterFragment extends BaseBottomDialogFragment {
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.iv_spu)
    HhzImageView ivSpu;
    @BindView(R.id.tv_choosed_sku)
    TextView tvChoosedSku;
    @BindView(R.id.tv_stock)
    TextView tvStock;

    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.ll_params)
    LinearLayout llParams;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;
    @BindView(R.id.rl_choose_num)
    RelativeLayout rlChooseNum;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;

    /**
     * These values travel as "from" and are passed back unchanged to confirmSku. TYPE_FROM_PARAMS
     * shows the add-to-cart and buy row, and any other value shows the single confirm button
     * instead.
     */
    public static final int TYPE_FROM_PARAMS = 0; //来自参数
    public static final int TYPE_FROM_CART = 1; //加入购物车
    public static final int TYPE_FROM_BUY = 2; //立即购买
    public static final int FROM_SETMEAL_DETAILS = 4; //套餐详情
    public static final int FROM_REPLACE_GOODS = 5; //替换商品
    private static final String ARGS_SKU_FILTER = "sku_attrs";
    private static final String ARGS_SELECTED_SKU = "selected_sku";
    private static final String ARGS_OPERATE_TYPE = "operate_type";
    private static final String ARGS_GOODS_ID = "goods_id";
    private static final String ARGS_GOODS_TYPE = "goods_type";
    private static final String ARGS_SHOW_CHOOSE_NUM = "show_choose_num";
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Its SKU list and attribute params are changed in place: stock-less SKUs are removed, and the
     * selected and canSelect flags are set on the params.
     */
    private SkuFilter skuFilter;
    /**
     * Non-null only when it refers to a SKU in skuFilter.sku_info. It is reset to null whenever
     * the chosen values no longer form a full, matching combination.
     */
    private SkuInfo selectedSku;
    /**
     * Starts at 1. It is lowered to the stock, or to the promo limit when one is set, each time a
     * full SKU is matched.
     */
    private int buyNum = 1;
    private String spuId;
    private boolean showChooseNum;
    private ConfirmSkuListener confirmSkuListener;
    private SkuFilterViewModel skuFilterViewModel;
    @BindView(R.id.tv_spu_tips)
    TextView tvSpuTips;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    /**
     * Starts from the arguments. The add-to-cart and buy buttons overwrite it just before
     * chooseSku, so the listener learns which button was pressed.
     */
    private int operateType;

    /**
     * 商品类型，见 MallGoodsInfo.GOODS_TYPE_NORMAL / MallGoodsInfo.GOODS_TYPE_TEAM
     */
    private int spuType = 0;

    public interface ConfirmSkuListener {
        void confirmSku(SkuInfo skuInfo, int from);
    }

    /**
     * Same as the next factory, with the goods type fixed to MallGoodsInfo.GOODS_TYPE_NORMAL.
     */
    public static SkuFilterFragment newInstance(SkuFilter skuFilter, String spu_id, SkuInfo skuInfo, boolean showChooseNum, int from) {
        SkuFilterFragment fragment = new SkuFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_SKU_FILTER, skuFilter);
        bundle.putParcelable(ARGS_SELECTED_SKU, skuInfo);
        bundle.putString(ARGS_GOODS_ID, spu_id);
        bundle.putBoolean(ARGS_SHOW_CHOOSE_NUM, showChooseNum);
        bundle.putInt(ARGS_OPERATE_TYPE, from);
        bundle.putInt(ARGS_GOODS_TYPE, MallGoodsInfo.GOODS_TYPE_NORMAL);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * goodsType changes two things: which range prices are shown before a SKU is matched, and
     * which goods type is sent with the load request when skuFilter is null.
     */
    public static SkuFilterFragment newInstance(SkuFilter skuFilter, String spu_id, SkuInfo skuInfo, boolean showChooseNum,
                                                int from, int goodsType) {
        SkuFilterFragment fragment = new SkuFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_SKU_FILTER, skuFilter);
        bundle.putParcelable(ARGS_SELECTED_SKU, skuInfo);
        bundle.putString(ARGS_GOODS_ID, spu_id);
        bundle.putBoolean(ARGS_SHOW_CHOOSE_NUM, showChooseNum);
        bundle.putInt(ARGS_OPERATE_TYPE, from);
        bundle.putInt(ARGS_GOODS_TYPE, goodsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the host activity can receive confirmations. If it does not implement the
        // interface, confirming still dismisses the dialog but delivers nothing.
        if (activity instanceof ConfirmSkuListener) {
            confirmSkuListener = (ConfirmSkuListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        confirmSkuListener = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sku_filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are absent, skuFilter stays null, and onViewCreated then loads the data
        // from spuId and spuType instead.
        if (getArguments() != null) {
            skuFilter = getArguments().getParcelable(ARGS_SKU_FILTER);
            selectedSku = getArguments().getParcelable(ARGS_SELECTED_SKU);
            spuId = getArguments().getString(ARGS_GOODS_ID);
            showChooseNum = getArguments().getBoolean(ARGS_SHOW_CHOOSE_NUM);
            operateType = getArguments().getInt(ARGS_OPERATE_TYPE, 0);
            spuType = getArguments().getInt(ARGS_GOODS_TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the field references and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no data passed in, the progress bar stays visible until one of the two subscribers
        // in bindViewModel hides it.
        if (skuFilter == null) {
            bindViewModel();

            progressBar.setVisibility(View.VISIBLE);
            skuFilterViewModel.getSkuFilter(spuId, spuType);
        } else {
            try {
                // From here on the fragment works on the clone. If cloning throws, the object from
                // the arguments is used as is.
                skuFilter = skuFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            initSelectSku();
        }
        tvNum.setText(buyNum + "");
        rlChooseNum.setVisibility(showChooseNum ? View.VISIBLE : View.GONE);
        // A restricted user gets neither the cart/buy row nor the confirm button, so there is no
        // way to submit a selection.
        if(JApplication.getInstance().getCurrentUserCache().isRestricted()){
            llOperate.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }else{
            if(operateType == TYPE_FROM_PARAMS){
                llOperate.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
            }else{
                llOperate.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }

    }

    private void bindViewModel() {
        skuFilterViewModel = new SkuFilterViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));
        // Results are moved to the main thread because the handler touches views. bindToLifecycle
        // stops delivery once the fragment's lifecycle ends. An exception thrown while applying a
        // result is passed to handleError together with errorObs.
        skuFilterViewModel.skuFilterObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((SkuFilter skuFilter1) -> {
                    progressBar.setVisibility(View.GONE);
                    skuFilter = skuFilter1;
                    initSelectSku();
                }, SafeConsumer.wrap(e -> skuFilterViewModel.handleError(e, skuFilterViewModel.errorObs))));
        // Any error hides the spinner and closes the dialog, because there is no spec data to
        // show.
        skuFilterViewModel.errorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    progressBar.setVisibility(View.GONE);
                    dismissAllowingStateLoss();
                });
    }

    /**
     * Holds at most one chosen value per attribute tag, which the chip click listener enforces.
     * findSelectSku depends on this when it compares the list's size with the number of
     * attributes.
     */
    private ArrayList<SkuAttrParams> selectedSkuAttrParams = new ArrayList<>();
    /**
     * Gallery for the full-size image viewer: the product cover comes first, then every attribute
     * value that has a thumbnail.
     */
    private ArrayList<PicEntity> imgs = new ArrayList<>();

    private void initSelectSku() {
        // 去掉无库存的SKU
        List<SkuInfo> skuInfos = new ArrayList<>();
        // Zero-stock SKUs are collected first and removed afterwards, so the list is not modified
        // while it is being iterated.
        Stream.of(skuFilter.sku_info).filter((Predicate<SkuInfo>) skuInfo1 -> skuInfo1.stock == 0).forEach(skuInfo1 -> {
            skuInfos.add(skuInfo1);
        });
        skuFilter.sku_info.removeAll(skuInfos);

        imgs.clear();
        // The cover goes in first, at index 0, so that tapping ivSpu while it still shows the
        // cover opens the gallery at the start.
        PicEntity picEntity1 = new PicEntity();
        picEntity1.thumb_pic_url = picEntity1.new_pic_url = skuFilter.goods_info.cover_img;
        imgs.add(picEntity1);
        Stream.of(skuFilter.sku_attr)
                .forEach(skuAttr -> {
                    Stream.of(skuAttr.params)
                            .forEach(skuAttrParams ->
                            {
                                // Only values with a thumbnail are added. Each keeps its full
                                // image URL, its thumbnail URL, and its value as the caption.
                                if (!TextUtils.isEmpty(skuAttrParams.extend_info_thumb_url)) {
                                    PicEntity picEntity = new PicEntity();
                                    picEntity.new_pic_url = skuAttrParams.extend_info_url;
                                    picEntity.thumb_pic_url = skuAttrParams.extend_info_thumb_url;
                                    picEntity.desc = skuAttrParams.value;
                                    imgs.add(picEntity);
                                }
                            });
                });

        // With no preselected SKU, the first remaining SKU flagged is_selected is used. With one,
        // it is swapped for the instance of the same sku_id in the filtered list. If that SKU was
        // removed for zero stock, it becomes null, so no value starts out selected.
        if (selectedSku == null) {
            for (SkuInfo skuInfo : skuFilter.sku_info) {
                if (skuInfo.is_selected) {
                    selectedSku = skuInfo;
                    break;
                }
            }
        } else {
            boolean b = false;
            for (SkuInfo skuInfo : skuFilter.sku_info) {
                if (TextUtils.equals(skuInfo.sku_id, selectedSku.sku_id)) {
                    b = true;
                    selectedSku = skuInfo;
                    break;
                }
            }
            if (!b) {
                selectedSku = null;
            }
        }
        if (selectedSku != null) {
            // For each attribute tag in the SKU's params, the method finds the attribute with that
            // tag and marks the value whose id matches. It stops after the first attribute with a
            // matching tag.
            for (String key : selectedSku.sku_params.keySet()) {
                for (SkuAttr skuAttr : skuFilter.sku_attr) {
                    if (TextUtils.equals(skuAttr.tag, key)) {
                        for (SkuAttrParams skuAttrParams : skuAttr.params) {
                            if (TextUtils.equals(skuAttrParams.id, selectedSku.sku_params.get(key))) {
                                skuAttrParams.selected = true;
                                selectedSkuAttrParams.add(skuAttrParams);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        initParams();
        findSelectSku();
    }

    /**
     * Tapping a chip toggles its value. Selecting a value first unselects and removes any earlier
     * choice with the same tag, so there is still one choice per tag. Deselecting clears
     * selectedSku because the combination is now incomplete. Either way, the chips and summary are
     * rebuilt.
     */
    View.OnClickListener onParamsClickListener = v -> {

        SkuAttrParams skuAttrParams = (SkuAttrParams) v.getTag(R.id.skuAttrParams);
        skuAttrParams.selected = !skuAttrParams.selected;
        if (skuAttrParams.selected) {
            SkuAttrParams skuAttrParams2 = null;
            for (SkuAttrParams skuAttrParams1 : selectedSkuAttrParams) {
                if (TextUtils.equals(skuAttrParams.tag, skuAttrParams1.tag)) {
                    skuAttrParams2 = skuAttrParams1;
                    skuAttrParams2.selected = false;
                    break;
                }
            }
            if (skuAttrParams2 != null) {
                selectedSkuAttrParams.remove(skuAttrParams2);
            }
            selectedSkuAttrParams.add(skuAttrParams);
        } else {
            selectedSkuAttrParams.remove(skuAttrParams);
            selectedSku = null;
        }
        initParams();
        findSelectSku();
    };


    private void initParams() {
        llParams.removeAllViews();
        // First pass: a value can be selected if at least one remaining SKU has that value for its
        // tag.
        for (SkuAttr skuAttr : skuFilter.sku_attr) {
            for (SkuAttrParams skuAttrParams : skuAttr.params) {
                skuAttrParams.canSelect = false;
                for (SkuInfo skuInfo : skuFilter.sku_info) {
                    if (TextUtils.equals(skuInfo.sku_params.get(skuAttrParams.tag), skuAttrParams.id)) {
                        skuAttrParams.canSelect = true;
                        break;
                    }
                }
            }
        }

        // 与已选规格组合不出SKU的选项置为不可选
        if (!selectedSkuAttrParams.isEmpty()) {
            // Second pass: for each chosen value, every value of another attribute that never
            // appears together with it in a SKU is disabled. Example: with Red chosen, if the only
            // SKU with size L is Blue, then L is disabled.
            for (SkuAttrParams skuAttrParams : selectedSkuAttrParams) {
                for (SkuAttr skuAttr : skuFilter.sku_attr) {
                    if (TextUtils.equals(skuAttr.tag, skuAttrParams.tag)) {
                        // Values of the chosen value's own attribute are skipped, so the user can
                        // still switch to an alternative within that attribute.
                        continue;
                    }
                    for (SkuAttrParams skuAttrParams1 : skuAttr.params) {
                        boolean b = false;
                        for (SkuInfo skuInfo : skuFilter.sku_info) {
                            if (TextUtils.equals(skuInfo.sku_params.get(skuAttrParams.tag), skuAttrParams.id) && TextUtils.equals(skuInfo.sku_params.get(skuAttrParams1.tag), skuAttrParams1.id)) {
                                b = true;
                                break;
                            }
                        }
                        if (!b) {
                            skuAttrParams1.canSelect = false;
                        }
                    }
                }
            }
        }
        // The chips are rebuilt from scratch on every call. Each chip carries its params object
        // under R.id.skuAttrParams for the click listener to read back. A selected value is drawn
        // as selected even when it is flagged as not selectable.
        for (SkuAttr skuAttr : skuFilter.sku_attr) {
            View head = LayoutInflater.from(getActivity()).inflate(R.layout.item_sku_filter_title, null, false);
            TextView title = head.findViewById(R.id.tv_item_title);
            FlexboxLayout flexboxLayout = head.findViewById(R.id.f_layout);
            title.setText(skuAttr.title);
            for (SkuAttrParams skuAttrParams : skuAttr.params) {
                TextView params_item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_sku_filter_params, null, false);
                params_item.setText(skuAttrParams.value);
                if (skuAttrParams.selected) {
                    params_item.setSelected(true);
                } else if (!skuAttrParams.canSelect) {
                    params_item.setEnabled(false);
                }
                params_item.setTag(R.id.skuAttrParams, skuAttrParams);
                params_item.setOnClickListener(onParamsClickListener);
                flexboxLayout.addView(params_item);
            }
            llParams.addView(head);
        }
    }

    private void findSelectSku() {
        // The cover is loaded first and is then replaced by the thumbnail of each chosen value
        // that has one, so the last such value in the list wins. The tag records the URL shown,
        // which onClick matches against imgs and chooseSku sends on as cover_img.
        BaseHhzImageLoader.loadImage(ivSpu, skuFilter.goods_info.cover_img);
        ivSpu.setTag(skuFilter.goods_info.cover_img);
        tvSpuTips.setVisibility(View.GONE);
        Stream.of(selectedSkuAttrParams).forEach(skuAttrParams -> {
            if (!TextUtils.isEmpty(skuAttrParams.extend_info_thumb_url)) {
                BaseHhzImageLoader.loadImage(ivSpu, skuAttrParams.extend_info_thumb_url);
                ivSpu.setTag(skuAttrParams.extend_info_thumb_url);
            }
        });
        // 每个规格都已选择时，找出对应的SKU
        if (selectedSkuAttrParams.size() == skuFilter.sku_attr.size()) {
            // A SKU is looked up only when every attribute has a chosen value. The SKU must match
            // all of those values, and if none does, selectedSku stays null.
            selectedSku = null;
            for (SkuInfo skuInfo : skuFilter.sku_info) {
                boolean b = true;
                for (SkuAttrParams skuAttrParams : selectedSkuAttrParams) {
                    if (!TextUtils.equals(skuInfo.sku_params.get(skuAttrParams.tag), skuAttrParams.id)) {
                        b = false;
                        break;
                    }
                }
                if (b) {
                    selectedSku = skuInfo;
                    break;
                }
            }
        }
        // A matched SKU shows its own tip, prices, description and stock, and the quantity is
        // clamped to its limits.
        if (selectedSku != null && selectedSkuAttrParams.size() == skuFilter.sku_attr.size()) {
            SkuInfo.SkuTipInfo sku_tip = selectedSku.sku_tip;
            if(sku_tip != null){
                tvSpuTips.setText(sku_tip.text);
                tvSpuTips.setVisibility(View.VISIBLE);
            }

            tvBuyPrice.setText(getString(R.string.hhz_rmb_price, "" + PriceFormatter.format(selectedSku.actual_price)));
            // The original price is shown only when it differs from the actual price, so an
            // undiscounted SKU shows a single price.
            tvSellPrice.setText(selectedSku.actual_price == selectedSku.ori_price ? "" : getString(R.string.hhz_rmb_price,
                    "" + PriceFormatter.format(selectedSku.ori_price)));
            StringUtils.styleOriginalPrice(tvSellPrice);
            tvChoosedSku.setText(getString(R.string.chose_desc, selectedSku.sku_desc));
            // The exact stock count is not shown: more than 5 shows one string, and 5 or fewer
            // shows the other.
            tvStock.setText(selectedSku.stock > 5 ? getString(R.string.stock_enough) : getString(R.string.stock_not_enough));
            // With a promo limit, quantity is clamped to the smaller of that limit and stock;
            // without one, it is clamped to stock. Example: quantity 8 and promo_limit 3 gives 3.
            if (selectedSku.promo_limit > 0) {
                tvLimitNum.setText(getString(R.string.promo_limit, selectedSku.promo_limit + ""));
                if (buyNum > Math.min(selectedSku.promo_limit, selectedSku.stock)) {
                    buyNum = Math.min(selectedSku.promo_limit, selectedSku.stock);
                    tvNum.setText(buyNum + "");
                }
            } else {
                tvLimitNum.setText("");
                if (buyNum > selectedSku.stock) {
                    buyNum = selectedSku.stock;
                    tvNum.setText(buyNum + "");
                }
            }
            // At quantity 1 the minus button is disabled, which matches the buyNum > 1 guard in
            // onClick.
            if (buyNum > 1) {
                ivMinus.setEnabled(true);
            } else {
                ivMinus.setEnabled(false);
            }
        } else {
            // Without a matched SKU, ranges from goods_info are shown. Team goods always show the
            // original price range. Normal goods show it only when active_top exists and sys_time
            // is after its begin_time, and otherwise leave it empty.
            if (spuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                tvSellPrice.setText(getString(R.string.hhz_rmb_price, PriceFormatter.formatRange(skuFilter.goods_info.ori_min_price, skuFilter.goods_info.ori_max_price)));
            }else{
                boolean inActivity = skuFilter.goods_info.active_top != null && skuFilter.goods_info.active_top.params.sys_time > skuFilter.goods_info.active_top.params.begin_time;
                tvSellPrice.setText(inActivity ? getString(R.string.hhz_rmb_price, PriceFormatter.formatRange(skuFilter.goods_info.ori_min_price, skuFilter.goods_info.ori_max_price)) : "");
            }
            tvBuyPrice.setText(getString(R.string.hhz_rmb_price, PriceFormatter.formatRange(skuFilter.goods_info.actual_min_price, skuFilter.goods_info.actual_max_price)));
            tvStock.setText(skuFilter.goods_info.actual_stock > 5 ? getString(R.string.stock_enough) : getString(R.string.stock_not_enough));
            StringUtils.styleOriginalPrice(tvSellPrice);
            tvLimitNum.setText("");

            // The prompt lists the titles of the attributes that have no chosen value yet. For
            // example, with only the color chosen, "选择" is followed by the size attribute's title.
            // The same text is reused as the toast when an action needs a SKU.
            StringBuilder stringBuilder = new StringBuilder("选择");
            for (SkuAttr skuAttr : skuFilter.sku_attr) {
                boolean b = false;
                for (SkuAttrParams skuAttrParams : selectedSkuAttrParams) {
                    if (TextUtils.equals(skuAttrParams.tag, skuAttr.tag)) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    stringBuilder.append(" " + skuAttr.title);
                }
            }
            tvChoosedSku.setText(stringBuilder.toString());
        }
    }

    /**
     * All clicks arrive here through the debounced listeners set up in the generated binder, and
     * are told apart by view id.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_add_cart, R.id.tv_buy, R.id.iv_minus, R.id.iv_plus, R.id.iv_spu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_plus:
                if (selectedSku != null) {
                    // The cases are checked in order. Example: promo_limit 3, stock 10 and buyNum
                    // 3 fail the first two tests and show the purchase-limit toast. Example:
                    // promo_limit 5, stock 2 and buyNum 2 fall through to the remaining-stock
                    // toast.
                    if (selectedSku.promo_limit > 0 && buyNum < Math.min(selectedSku.promo_limit, selectedSku.stock)) {
                        buyNum++;
                        tvNum.setText(buyNum + "");
                    } else if (selectedSku.promo_limit <= 0 && buyNum < selectedSku.stock) {
                        buyNum++;
                        tvNum.setText(buyNum + "");
                    } else if (selectedSku.promo_limit > 0 && buyNum == selectedSku.promo_limit) {
                        ToastUtil.show(getActivity(), "此商品限购" + selectedSku.promo_limit + "件");
                    } else {
                        ToastUtil.show(getActivity(), "此商品仅剩" + selectedSku.stock + "件");
                    }
                    if (buyNum > 1) {
                        ivMinus.setEnabled(true);
                    } else {
                        ivMinus.setEnabled(false);
                    }
                } else {
                    // With no SKU matched, the toast repeats the prompt that lists the attributes
                    // still to choose.
                    ToastUtil.show(getActivity(), tvChoosedSku.getText().toString());
                }
                break;
            case R.id.iv_minus:
                if (selectedSku != null) {
                    if (buyNum > 1) {
                        buyNum--;
                        tvNum.setText(buyNum + "");
                    }
                    if (buyNum > 1) {
                        ivMinus.setEnabled(true);
                    } else {
                        ivMinus.setEnabled(false);
                    }
                } else {
                    ToastUtil.show(getActivity(), tvChoosedSku.getText().toString());
                }
                break;

            case R.id.iv_spu:
                // Finds the gallery entry whose thumbnail URL equals the URL shown in ivSpu and
                // opens the viewer at that index. If nothing matches, the tap does nothing.
                for (int i = 0; i < imgs.size(); i++) {
                    if (TextUtils.equals((String) view.getTag(), imgs.get(i).thumb_pic_url)) {
                        ServiceLocator.create(AnalyticsService.class).clickGoodsImage(skuFilter.goods_info.id);
                        BigImgFlipActivity.LaunchBigImgFlipActivity(getActivity(), (ArrayList<PicEntity>) imgs,
                                i, false, "");
                        break;
                    }
                }
                break;

            case R.id.tv_add_cart:
                operateType = TYPE_FROM_CART;
                chooseSku();
                break;
            case R.id.tv_buy:
                // A buy can be stopped before a SKU is chosen, by the router check or by a dialog
                // check, and in either case operateType is left unchanged.
                if (Router.shouldIntercept()) return;
                if(DialogUtils.isIntercepted(getActivity())) return;
                operateType = TYPE_FROM_BUY;
                chooseSku();
                break;
            case R.id.tv_confirm:
                // Confirm keeps the operateType given in the arguments.
                chooseSku();
                break;
        }
    }

    /**
     * Writes the quantity, and the cover URL when a listener exists, onto the selected SKU object
     * before handing it over. It dismisses the dialog whether or not a listener is attached. With
     * no SKU, it only shows the prompt.
     */
    private void chooseSku() {
        if (selectedSku != null) {
            selectedSku.buy_num = buyNum;
            if (confirmSkuListener != null) {
                selectedSku.cover_img = (String) ivSpu.getTag();
                confirmSkuListener.confirmSku(selectedSku, operateType);
            }
            dismissAllowingStateLoss();
        } else {
            ToastUtil.show(getActivity(), tvChoosedSku.getText().toString());
        }
    }


}
