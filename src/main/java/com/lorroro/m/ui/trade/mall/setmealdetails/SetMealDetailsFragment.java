/*
 * Shows one bundle ("meal") of goods: it loads the bundle through SetMealViewModel, lists its SKUs
 * with checkboxes, spec and replace actions, and re-prices the bundle whenever the selection
 * changes. onViewCreated binds the view model and requests the detail; mealDetailObs feeds
 * initMealInfo, which fills the shared mData list and builds a new adapter over it. Checkbox, spec
 * and replace changes edit mData, then call getMealPrice, whose reply reaches initMealInfoPrica
 * and setPrice. changSkuPosition marks the row being changed: the click listener must set it
 * before confirmSku or onSolveActivityResult read it. mHandler runs the timed hiding of the loader
 * and the slide of the consult button after the embedded page loads.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.SetMealDetailsEntity;
import com.entity.ShareInfoWithAna;
import com.entity.SkuInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentSetmealDetailsBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.transition.ColorUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */

public class SetMealDetailsFragment extends BaseFragment<FragmentSetmealDetailsBinding> implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Message codes handled by mHandler, sent with delays from
     * MealDetailWebViewClient.onPageFinished.
     */
    private static final int OUT_ANIMATION = 1;
    private static final int BACK_ANIMATION = 2;
    private static final int DISPARE_LOADING = 3;
    /**
     * Intent extra key under which onSolveActivityResult expects the replacement SkuInfo
     * parcelable.
     */
    public static final String SKUINFO = "skuInfo";
    private String mMealId;
    private List<SkuInfo> mData = new ArrayList<>();
    /**
     * -1 means no row is being changed. It is set when the spec or replace action is clicked, and
     * reset to -1 only when the chosen SKU equals the current one. Any other value makes
     * onBackPressed ask for confirmation.
     */
    private int changSkuPosition = -1;//被更换sku的位子
    private ReplaceGoodsAdapter mReplaceGoodsAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private SetMealViewModel mSetmealViewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    /**
     * Stores the id under "meal_id", the key onCreate reads back.
     */
    public static SetMealDetailsFragment newInstance(String mMealId) {
        Bundle args = new Bundle();
        args.putString("meal_id", mMealId);
        SetMealDetailsFragment fragment = new SetMealDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SetMealDetailsEntity mDetailsEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mMealId stays null and is still passed to every getMealDetail call.
        if (getArguments() != null) {
            mMealId = getArguments().getString("meal_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending delayed messages so the handler does not run animations or loader
        // updates against a destroyed view binding.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEvent();
        getViewBinding().viewHead.shareIcon.setVisibility(View.VISIBLE);
        getViewBinding().viewHead.shareIcon.setImageResource(R.mipmap.ich_share_b_bg);
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        // The pull gesture is disabled, so onRefresh runs only when onSolveActivityResult calls
        // it.
        getViewBinding().swipeRefresh.setEnabled(false);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewBinding().recycleView.setLayoutManager(linearLayoutManager);
        // Must run before getMealDetail below, so that mSetmealViewModel exists and its streams
        // are subscribed before the first request.
        bindViewModel();
        getViewBinding().loadingView.showLoading();
        getViewBinding().loadingView.setEmptyViewBackgroundResource(R.color.white);
        mSetmealViewModel.getMealDetail(mMealId);
        // Every page request reloads the whole detail; the page argument is ignored. The detail
        // subscriber uses this helper, and it is assigned here before any reply can arrive,
        // because observeOn(mainThread) delivers replies on a later main-thread pass.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((page) -> {
            mSetmealViewModel.getMealDetail(mMealId);
        }, "");
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);

        // Restricted users get no order bar and no consult button, and the list takes the freed
        // bottom space.
        if (UserCacheManager.INSTANCE.getCurrentUserCache().isRestricted()) {
            ((CoordinatorLayout.LayoutParams) getViewBinding().swipeRefresh.getLayoutParams()).bottomMargin = 0;
            getViewBinding().orderInfo.setVisibility(View.GONE);
            getViewBinding().tvConsult.setVisibility(View.GONE);

        }
    }

    private void bindViewModel() {
        // Errors from the view model go to an error subject tied to this fragment's lifecycle.
        mSetmealViewModel = new SetMealViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // A detail reply stops the refresh spinner, rebuilds the list and marks the load as done.
        mSetmealViewModel.mealDetailObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(
                o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    initMealInfo(o.data);
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.errorConsumer(e -> mSetmealViewModel.handleError(e, mSetmealViewModel.errorObs))
        ));
        mSetmealViewModel.mealPriceObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(
                o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    initMealInfoPrica(o.data);
                }, SafeConsumer.errorConsumer(e -> mSetmealViewModel.handleError(e, mSetmealViewModel.errorObs))
        ));
        // Any error shows the error view, and its retry action requests the detail again.
        mSetmealViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    getViewBinding().loadingView.showError(getString(R.string.error_msg), view -> mSetmealViewModel.getMealDetail(mMealId));
                }
        );

    }

    /**
     * 获取选中商品个数
     */
    private int getCheckedSize() {
        // Counts only rows that are available (status 1) and selected, the same test used by the
        // pricing and purchase code.
        int size = 0;
        for (int i = 0; i < mData.size(); i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && skuInfo.is_selected) {
                size++;
            }
        }
        return size;
    }


    /**
     * The first price label counts every row in goods_list, available or not. Later updates from
     * initMealInfoPrica count only the selected available rows.
     */
    private void initMealInfo(SetMealDetailsEntity o) {
        if (o != null) {
            getViewBinding().viewHead.mainTitleText.setText(o.meal_title);
            mDetailsEntity = o;
            setPrice(o.goods_list.size(), o.retrench_price, o.total_price);
            // The adapter is given this same list, so later in-place edits to mData (selection,
            // replaced rows) show up once the item is notified.
            mData.clear();
            mData.addAll(o.goods_list);
            int size = 0;
            // Every available row starts selected. For example, 3 goods with one at status 0 give
            // size 2 and two checked rows.
            for (int i = 0; i < mData.size(); i++) {
                SkuInfo skuInfo = mData.get(i);
                if (skuInfo.status == 1) {
                    size++;
                    skuInfo.is_selected = true;
                }
            }
            // With fewer than two available goods the bundle cannot be bought. The dialog cannot
            // be cancelled, and its button finishes the activity.
            if (size < 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle).setTitle(R.string.prompt).setMessage("抱歉，套餐已被抢光");
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.setNegativeButton(R.string.main_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                }).create();
                alertDialog.show();
            }
            // A new adapter, and with it a new web client, is built on every detail load,
            // including refreshes.
            mReplaceGoodsAdapter = new ReplaceGoodsAdapter(getActivity(), mData, o.tags, o.meal_url, onEditSkuClickListener, new MealDetailWebViewClient());
            getViewBinding().recycleView.setAdapter(mReplaceGoodsAdapter);
        } else {
            //这里是添加一个错误，没有内容，所以用自定义错误显示
            getViewBinding().loadingView.showError(getString(R.string.error_msg), view -> mSetmealViewModel.getMealDetail(mMealId));
        }
    }

    /**
     * Uses the server's saving and total but counts the selected available rows locally for the
     * label.
     */
    private void initMealInfoPrica(SetMealDetailsEntity o) {
        int size = 0;
        for (int i = 0; i < mData.size(); i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && skuInfo.is_selected) {
                size++;
            }
        }
        setPrice(size, o.retrench_price, o.total_price);
    }

    /**
     * Each clickable view carries its mData index under tag_position and its SkuInfo under
     * tag_item.
     */
    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // position indexes mData. Adapter positions add the header count; with one header, row
            // 2 is adapter item 3.
            int position = (int) v.getTag(R.id.tag_position);
            SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.tag_item);
            switch (v.getId()) {
                case R.id.goodsSize:
                    // Remembered so that confirmSku knows which row the chosen spec replaces.
                    changSkuPosition = position;
                    SkuFilterFragment.Companion.newInstanceNormal(null, skuInfo.goods_id, skuInfo, false, 4).show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());

                    break;
                case R.id.single_checkBox:
                    initSkuIsChecked(position, ((CheckBox) v).isChecked());
                    mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + position);
                    // Below two checked rows the pay button is disabled and dimmed to alpha 35.
                    // Otherwise a new price is requested for the selected SKUs.
                    if (getCheckedSize() < 2) {
                        getViewBinding().tvChoseMore.setVisibility(View.VISIBLE);
                        getViewBinding().linSavePrice.setVisibility(View.GONE);
                        getViewBinding().goPay.setClickable(false);
                        getViewBinding().goPay.setTextColor(ColorUtils.withAlpha(getContext().getResources().getColor(R.color.white), 35));
                    } else {
                        getViewBinding().tvChoseMore.setVisibility(View.GONE);
                        getViewBinding().linSavePrice.setVisibility(View.VISIBLE);
                        getViewBinding().goPay.setClickable(true);
                        getViewBinding().goPay.setTextColor(getContext().getResources().getColor(R.color.white));
                        String skuIds = initValidSkuIds();
                        if (TextUtils.isEmpty(skuIds)) {
                            setPrice(0, 0, 0);
                        } else {
                            mSetmealViewModel.getMealPrice(mMealId, skuIds);
                        }

                    }
                    break;
                case R.id.tv_replace_goods:
                    // Remembered for onSolveActivityResult, which receives the replacement SKU
                    // under request code 1.
                    changSkuPosition = position;
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickReplaceGoods();
                    Router.toReplaceGoods(getClass().getSimpleName(), mMealId, skuInfo.goods_id, skuInfo.sku_id, skuInfo.group, getActivity(), 1);
                    break;
                case R.id.lin_shopcat_product:
                    FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                    analysisInfo.act_from="MealDetail";
                    Router.toGoodsDetail(getActivity().getClass().getSimpleName(), skuInfo.goods_id,analysisInfo);
                    break;
            }
        }
    };


    /**
     * Finishes right away unless a row change is pending, in which case the user must confirm
     * losing the chosen combination.
     */
    public void onBackPressed() {
        if (changSkuPosition == -1) {
            getActivity().finish();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                    .setTitle("你所选择的套餐搭配将不会被保存，确认退出吗？")
                    .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                    .setPositiveButton("确认", (dialog1, which) -> getActivity().finish()).create();
            dialog.show();
        }
    }

    /**
     * Wires the pay and share buttons; called from onViewCreated before the rest of the setup.
     */
    public void setEvent() {
        getViewBinding().goPay.setOnClickListener(v -> {
                    // Router.isFastClick guards against repeated taps opening the order screen
                    // twice.
                    if (!Router.isFastClick()) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickBuyMeal();
                        ArrayList<SkuInfo> skuInfos = new ArrayList<>();
                        int size = 0;
                        for (int i = 0; i < mData.size(); i++) {
                            SkuInfo skuInfo = mData.get(i);
                            if (skuInfo.status == 1 && skuInfo.is_selected) {
                                // Sets the quantity to 1 directly on the shared mData entries
                                // before they go to order confirmation.
                                skuInfo.buy_num = 1;
                                size++;
                                skuInfos.add(skuInfo);
                            }
                        }
                        if (size < 2) {
                            ToastUtil.show(v.getContext(), "购买套餐至少选择2款商品");
                        } else {
                            ConfirmOrderActivity.EntryParams entryParams = new ConfirmOrderActivity.EntryParams(2)
                                    .setSettleSkus(skuInfos)
                                    .setMealId(mMealId);
                            Router.toConfirmOrder(getActivity().getClass().getSimpleName(), entryParams, getActivity(), 1);
                        }
                    }
                }
        );

        // Sharing does nothing until a detail reply has set mDetailsEntity.
        getViewBinding().viewHead.shareIcon.setOnClickListener(s -> {//分享
                    if (mDetailsEntity != null) {
                        ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                        shareInfoWithAna.value = mDetailsEntity.meal_id;
                        shareInfoWithAna.shareInfo = mDetailsEntity.share_info;
                        ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                        dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
                    }
                }
        );

    }


    /**
     * Builds the "selected n items, save ¥x" label as HTML with a red amount. BigDecimal parses
     * the text from formatPriceSmart, so that text must be a plain number.
     */
    private void setPrice(int skuSize, double reductionPrice, double totalPrice) {
        String priceShow = "已选" + skuSize + "件，节省 <font color='#BF2634'>" + "¥" + PriceUtils.formatPriceSmart(reductionPrice) + "</font>";
        getViewBinding().tvSaveMoney.setText(Html.fromHtml(priceShow));
        BigDecimal bigDecimal = new BigDecimal(PriceUtils.formatPriceSmart(totalPrice));
        getViewBinding().totalPrice.setRmbValue(bigDecimal);
    }

    /**
     * 初始化套餐是否被选
     */
    private void initSkuIsChecked(int position, boolean isChecked) {
        // Only the row at position changes, and only if it is available; clicks on unavailable
        // rows leave their state unchanged.
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1) {
                if (i == position) {
                    skuInfo.is_selected = isChecked;
                }
            }
        }
    }

    /**
     * 初始化选中商品的id
     */
    private String initValidSkuIds() {
        // Joins the ids of the selected available rows with commas. For example, ids 11 and 12
        // give "11,12," and then "11,12" after trimming. With no such rows the result is empty.
        StringBuilder stringBuffer = new StringBuilder();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && skuInfo.is_selected) {
                stringBuffer.append(skuInfo.sku_id).append(",");
            }
        }
        return subStringSkuIds(stringBuffer.toString());
    }

    /**
     * Removes one trailing comma, if present.
     */
    private String subStringSkuIds(String skuIds) {
        String subSkuIds;
        if (skuIds.endsWith(",")) {
            subSkuIds = skuIds.substring(0, skuIds.length() - 1);
        } else {
            subSkuIds = skuIds;
        }
        return subSkuIds;
    }

    /**
     * Clears the rows and reloads; initMealInfo then rebuilds the adapter and the default
     * selection.
     */
    @Override
    public void onRefresh() {
        loadMorePageHelper.reset();
        mData.clear();
        mSetmealViewModel.getMealDetail(mMealId);
    }


    /**
     * Requires changSkuPosition to have been set by the spec click; at -1, mData.get throws. If
     * the same SKU is chosen, the pending change is cleared. Otherwise the new SKU takes the old
     * row's goods, title, group and replace flag, is marked available and selected, and the bundle
     * is re-priced.
     */
    public void confirmSku(SkuInfo info) {
        SkuInfo changChangSkuPosition = mData.get(changSkuPosition);
        if (TextUtils.equals(changChangSkuPosition.sku_id, info.sku_id)) {
            changSkuPosition = -1;
        } else {
            info.is_selected = true;
            info.status = 1;
            info.goods_id = changChangSkuPosition.goods_id;
            info.title = changChangSkuPosition.title;
            info.group = changChangSkuPosition.group;
            info.is_replace = changChangSkuPosition.is_replace;
            mData.set(changSkuPosition, info);
            mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + changSkuPosition);
            String skuIds = initValidSkuIds();
            if (TextUtils.isEmpty(skuIds)) {
                setPrice(0, 0, 0);
            } else {
                mSetmealViewModel.getMealPrice(mMealId, skuIds);

            }
        }
    }

    /**
     * Result code 1 with a SKUINFO extra replaces the remembered row: the new SKU keeps the old
     * group, is marked replaced and selected, and the bundle is re-priced. Result codes 10 and 12
     * reload the whole detail.
     */
    public void onSolveActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            if (data != null) {
                if (data.hasExtra(SKUINFO)) {
                    SkuInfo changChangSkuPosition = mData.get(changSkuPosition);
                    SkuInfo skuInfo = data.getParcelableExtra(SKUINFO);
                    if (TextUtils.equals(changChangSkuPosition.sku_id, skuInfo.sku_id)) {
                        changSkuPosition = -1;
                    } else {
                        skuInfo.is_selected = true;
                        skuInfo.is_replace = 1;
                        skuInfo.group = changChangSkuPosition.group;
                        mData.set(changSkuPosition, skuInfo);
                        mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + changSkuPosition);
                        String skuIds = initValidSkuIds();
                        if (TextUtils.isEmpty(skuIds)) {
                            setPrice(0, 0, 0);
                        } else {
                            mSetmealViewModel.getMealPrice(mMealId, skuIds);

                        }
                    }

                }
            }
        } else if (resultCode == 10 || resultCode == 12) {
            onRefresh();
        }
    }


    /**
     * Returning false leaves each message to the Handler's default handling after this callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case OUT_ANIMATION:
                    translateOut(getViewBinding().tvConsult);
                    break;
                case BACK_ANIMATION:
                    translateBack(getViewBinding().tvConsult);
                    break;
                case DISPARE_LOADING:
                    getViewBinding().loadingView.loadingComplete();
                    break;
            }
            return false;
        }
    });


    /**
     * pageLoaded makes the timed loader-and-slide sequence run once per client, that is, once per
     * adapter build.
     */
    public class MealDetailWebViewClient extends WebViewClient {
        private boolean pageLoaded;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!pageLoaded) {
                pageLoaded = true;
                // Timeline after the first page finish: the loader hides at 500 ms, the consult
                // button slides out at 1500 ms (done by 2500 ms), and it slides back at 3500 ms.
                mHandler.sendEmptyMessageDelayed(DISPARE_LOADING, 500);
                mHandler.sendEmptyMessageDelayed(OUT_ANIMATION, 1500);
                mHandler.sendEmptyMessageDelayed(BACK_ANIMATION, 3500);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from="MealDetail";
            // Links UrlRouter can route open natively. Others are loaded here, so the WebView
            // never loads the link itself.
            boolean b = LinkRouter.openLink(getActivity(), url, null, analysisInfo, null);
            if (!b) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Moves the view from 360 px left back to its place over 1000 ms; fillAfter keeps the end
     * position. The listener does nothing.
     */
    public void translateBack(View view) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(-360, 0, 0, 0);
        mHiddenAction.setDuration(1000);
        mHiddenAction.setFillAfter(true);
        view.setAnimation(mHiddenAction);
        view.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the view 360 px left over 1000 ms and keeps it there until translateBack runs.
     */
    public void translateOut(View view) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, -360, 0, 0);
        mHiddenAction.setDuration(1000);
        mHiddenAction.setFillAfter(true);
        view.setAnimation(mHiddenAction);
        view.startAnimation(mHiddenAction);

    }
}
