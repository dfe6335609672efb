/*
 * Shows a bundle ("meal") of goods for one meal id: it loads the detail through SetMealViewModel,
 * lists the items in a RecyclerView adapter, and shows how many are picked, the saving and the
 * total. Items whose status is 1 count as available. Loading preselects all of them, and each
 * later tick, replacement or spec change sends the comma-joined selected sku ids to getMealPrice.
 * Replacement flows store the affected row in changSkuPosition and finish in onSolveActivityResult
 * or confirmSku, and onBackPressed asks for confirmation while that field is set. After the
 * embedded page first finishes loading, a Handler hides the loading view and then slides the
 * consult button out and back. Click bodies are wrapped in AspectJ join points and VdsAgent calls.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FromAnalysisInfo;
import com.entity.SetMealDetailsEntity;
import com.entity.ShareInfoWithAna;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.utils.UrlRouteUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.RmbView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.AlphaColorUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SetMealDetailsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message codes for mHandler, posted with delays by MealWebViewClient.onPageFinished.
     */
    private static final int OUT_ANIMATION = 1;
    private static final int BACK_ANIMATION = 2;
    private static final int DISPARE_LOADING = 3;

    /**
     * Filled once by initStaticParts from the static initializer. Each one describes a click body
     * and is passed to the aspect in that body's finally block.
     */
    private static JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    private static JoinPoint.StaticPart ERROR_RETRY_STATIC_PART;
    private static JoinPoint.StaticPart MEAL_INFO_RETRY_STATIC_PART;

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.recycle_view)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_saveMoney)
    TextView mTvSaveMoney;
    @BindView(R.id.totalPrice)
    RmbView mTotalPrice;
    @BindView(R.id.lin_savePrice)
    LinearLayout mLinSavePrice;
    @BindView(R.id.lin_price)
    LinearLayout mLinPrice;
    @BindView(R.id.go_pay)
    TextView mGoPay;
    @BindView(R.id.tv_chose_more)
    TextView mTvChoseMore;
    @BindView(R.id.order_info)
    RelativeLayout mOrderInfo;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.tv_consult_animation)
    ImageView mTvConsultAnimation;

    /**
     * Read from the "meal_id" argument; every detail and price request uses it, and it stays null
     * if the fragment has no arguments.
     */
    private String mMealId;
    /**
     * Working list of the meal's items. The same list is handed to the adapter, and its status and
     * is_selected flags drive the picked count, the price request and checkout.
     */
    private List<SkuInfo> mData = new ArrayList<>();
    private SetMealViewModel mSetmealViewModel;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private ReplaceGoodsAdapter mReplaceGoodsAdapter;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Extra key under which a replacement SkuInfo is returned to onSolveActivityResult.
     */
    public static final String SKUINFO = "skuInfo";

    /**
     * Row waiting for or holding a replacement; -1 means none. It is set by the replace and edit
     * clicks. It returns to -1 only when the returned sku equals the old one, so a real change
     * keeps it set and onBackPressed warns before leaving.
     */
    private int changSkuPosition = -1;
    /**
     * Last loaded detail; the share button does nothing until it is set.
     */
    private SetMealDetailsEntity mDetailsEntity;

    /**
     * Stores the id under "meal_id", the key onCreate reads back.
     */
    public static SetMealDetailsFragment newInstance(String mealId) {
        SetMealDetailsFragment fragment = new SetMealDetailsFragment();
        Bundle args = new Bundle();
        args.putString("meal_id", mealId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Drops the delayed animation and loading messages so they cannot run against views of a
        // destroyed layout.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected int getFragmentLayout() {
        return 2131559078;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVhIvRight.setVisibility(View.VISIBLE);
        mVhIvRight.setImageResource(2131690035);

        // The listener is registered but the pull gesture is turned off on the next line, so
        // refreshes start only through onRefresh calls. Each stream observer stops the spinner.
        mSwipeRefresh.setOnRefreshListener(this);
        //取消下拉手势
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setColorSchemeResources(2131100013);


        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);

        // Subscriptions are set up before the first getMealDetail call, so the first response has
        // observers.
        bindViewModel();
        mLoadingView.showLoading();
        mLoadingView.setEmptyViewBackgroundResource(2131100296);
        mSetmealViewModel.getMealDetail(mMealId);
        // The helper's loader ignores its paging argument and reloads the same meal detail.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(s -> mSetmealViewModel.getMealDetail(mMealId), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        // When order info is hidden, the bottom margin kept for the order bar is removed so the
        // list fills that space, and the consult button is hidden with it.
        if (JApplication.getInstance().getCurrentUserCache().shouldHideOrderInfo()) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mOrderInfo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mOrderInfo, View.GONE);
            mTvConsultAnimation.setVisibility(View.GONE);
        }

    }

    private void bindViewModel() {
        // The view model and all three subscriptions are tied to the fragment lifecycle, so
        // results stop arriving once it ends.
        mSetmealViewModel = new SetMealViewModel(LifecycleUtils.bind(bindToLifecycle(), getActivity()));
        mSetmealViewModel.detailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    mSwipeRefresh.setRefreshing(false);
                    initMealInfo(model.data);
                    // Tells the helper the load has finished, with an empty next-page key.
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.wrapError(e -> mSetmealViewModel.handleError(e, mSetmealViewModel.errorObs))));
        // Price results update only the count and totals; the item list and adapter stay as they
        // are.
        mSetmealViewModel.priceObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    mSwipeRefresh.setRefreshing(false);
                    initMealInfoPrica(model.data);
                }, SafeConsumer.wrapError(e -> mSetmealViewModel.handleError(e, mSetmealViewModel.errorObs))));
        // Any error replaces the content with an error view whose retry action requests the meal
        // detail again.
        mSetmealViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.showError(getString(2131886506), v -> {
                        // The join point is built before the retry body so that the finally block
                        // can report it even if the request throws.
                        JoinPoint joinPoint = Factory.makeJP(ERROR_RETRY_STATIC_PART, this, this, v);
                        try {
                            VdsAgent.lambdaOnClick(v);
                            mSetmealViewModel.getMealDetail(mMealId);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                        }
                    });
                });
    }

    /**
     * Slides the view 360 pixels to the left over one second. fillAfter keeps it drawn at the end
     * position until translateBack runs.
     */
    public void translateOut(View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, -360.0F, 0.0F, 0.0F);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
    }

    /**
     * Reverses translateOut, moving from -360 back to 0 over one second; the attached listener
     * reacts to nothing.
     */
    public void translateBack(View view) {
        Animation translateAnimation = new TranslateAnimation(-360.0F, 0.0F, 0.0F, 0.0F);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Runs on the main thread's looper, because the fragment is created there, and unknown message
     * codes are ignored.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == OUT_ANIMATION) {
            translateOut(mTvConsultAnimation);
        } else if (msg.what == BACK_ANIMATION) {
            translateBack(mTvConsultAnimation);
        } else if (msg.what == DISPARE_LOADING) {
            mLoadingView.hideLoading();
        }
        // Returning false also lets the Handler's own handleMessage run after this callback.
        return false;
    });


    /**
     * Applies a loaded detail: title, price bar, item list and adapter. A null detail shows the
     * error view instead.
     */
    private void initMealInfo(SetMealDetailsEntity data) {
        if (data != null) {
            mVhTvTitle.setText(data.meal_title);
            mDetailsEntity = data;
            // The first price bar counts every item in goods_list, available or not, and uses the
            // server's saving and total.
            setPrice(data.goods_list.size(), data.retrench_price, data.total_price);
            mData.clear();
            mData.addAll(data.goods_list);

            // Counts the available items and preselects each of them. For example, three items
            // with statuses 1, 0, 1 give isSku 2, and two items are ticked.
            int isSku = 0;
            for (int i = 0; i < mData.size(); i++) {
                SkuInfo skuInfo = mData.get(i);
                if (skuInfo.status == 1) {
                    isSku++;
                    skuInfo.is_selected = true;
                }
            }
            // With fewer than two available items the meal cannot be bought. The dialog cannot be
            // cancelled, and its only button finishes the activity. The adapter is still set below
            // while the dialog is shown.
            if (isSku < 2) {
                AlertDialog builder = new AlertDialog.Builder(getActivity(), 2131951907).setTitle(2131886964)
                        .setMessage("抱歉，套餐已被抢光")
                        .setCancelable(false)
                        .setNegativeButton(2131886762, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            dialog.dismiss();
                            getActivity().finish();
                        })
                        .create();
                builder.show();
                VdsAgent.showDialog(builder);
            }

            // A new adapter, and with it a new MealWebViewClient, is created on every load, so the
            // page-finished sequence can run again after each refresh.
            mReplaceGoodsAdapter = new ReplaceGoodsAdapter(getActivity(), mData, data.tags, data.meal_url, onEditSkuClickListener, new MealWebViewClient());
            mRecycleView.setAdapter(mReplaceGoodsAdapter);
        } else {
            mLoadingView.showError(getString(2131886506), v -> {
                JoinPoint joinPoint = Factory.makeJP(MEAL_INFO_RETRY_STATIC_PART, this, this, v);
                try {
                    VdsAgent.lambdaOnClick(v);
                    mSetmealViewModel.getMealDetail(mMealId);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });
        }
    }


    /**
     * Recounts the picked items from the local list, because the price response carries only the
     * server's saving and total.
     */
    private void initMealInfoPrica(SetMealDetailsEntity data) {
        int isSku = 0;
        for (int i = 0; i < mData.size(); i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && skuInfo.is_selected) {
                isSku++;
            }
        }
        setPrice(isSku, data.retrench_price, data.total_price);
    }


    /**
     * Handles links in the meal's embedded page and starts the timed steps once the page first
     * finishes loading.
     */
    public class MealWebViewClient extends WebViewClient {

        private boolean pageLoaded = false;

        /**
         * 用于加载H5网页上的链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Offers the link to the app's URL router with "MealDetail" as its source. If the
            // router does not handle it, the page loads in the same WebView.
            FromAnalysisInfo from = new FromAnalysisInfo();
            from.act_from = "MealDetail";

            boolean status = UrlRouteUtils.handleUrl(getActivity(), url, null, null, from);
            if (!status) {
                webView.loadUrl(url);
                VdsAgent.loadUrl(webView, url);
            }
            // Always reports the URL as handled, so the only page loads are the router's action or
            // the explicit loadUrl above.
            return true;
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onPageFinished(webView, s);

            // onPageFinished can fire more than once for one client; the flag lets only the first
            // call schedule messages.
            if (!pageLoaded) {
                pageLoaded = true;

                // The delays are measured from this call: the loading view hides at 0.5 s, the
                // button slides out at 1.5 s and ends at 2.5 s, then slides back at 3.5 s and ends
                // at 4.5 s.
                mHandler.sendEmptyMessageDelayed(DISPARE_LOADING, 500);
                mHandler.sendEmptyMessageDelayed(OUT_ANIMATION, 1500);
                mHandler.sendEmptyMessageDelayed(BACK_ANIMATION, 3500);
            }
        }
    }


    /**
     * 替换商品
     */
    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {

        // Built once per listener instance; it names this listener's onClick for the join point
        // reported to the aspect.
        private final JoinPoint.StaticPart onClickStaticPart;

        {
            Factory factory = new Factory("SetMealDetailsFragment.java", getClass());
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.mall.setmealdetails.SetMealDetailsFragment$3", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                FromAnalysisInfo from = new FromAnalysisInfo();
                from.act_from = "MealDetail";
                // Every view routed here must carry the skuPosition and skuInfo tags; an absent
                // position tag fails the int unboxing.
                int position = (int) v.getTag(R.id.skuPosition);
                SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.skuInfo);
                switch (v.getId()) {
                    // Remembers the row, then opens the replace-goods screen with request code 1.
                    // Its result is applied in onSolveActivityResult.
                    case R.id.btn_replace:
                        changSkuPosition = position;
                        ServiceLocator.get(AnalyticsService.class).replaceGoodsClick();
                        Router.toReplaceGoods(this.getClass().getSimpleName(), mMealId, skuInfo.goods_id, skuInfo.sku_id, skuInfo.group, getActivity(), 1);
                        break;
                    case R.id.check_box:
                        // Updates the row's flag, then redraws that row. Adapter positions are
                        // offset by the header count: with one header, list position 2 is adapter
                        // item 3.
                        initSkuIsChecked(position, ((CheckBox) v).isChecked());
                        mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + position);
                        // Fewer than two picked items disables payment and hides the saving line.
                        // The pay text is dimmed by applying an alpha of 35 to its colour.
                        if (getCheckedSize() < 2 ){
                            mTvChoseMore.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mTvChoseMore, View.VISIBLE);
                            mLinSavePrice.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mLinSavePrice, View.GONE);
                            mGoPay.setClickable(false);
                            mGoPay.setTextColor(AlphaColorUtils.applyAlpha(getContext().getResources().getColor(2131100296), 35));

                        }else {
                            mTvChoseMore.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mTvChoseMore, View.GONE);
                            mLinSavePrice.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mLinSavePrice, View.VISIBLE);
                            mGoPay.setClickable(true);
                            mGoPay.setTextColor(getContext().getResources().getColor(2131100296));

                            // With two or more picked items, a fresh price is requested for
                            // exactly the selected sku ids.
                            String subStringSkuIds = initValidSkuIds();
                            if (TextUtils.isEmpty(subStringSkuIds)) {
                                // An empty id string shows zeros without a request.
                                setPrice(0, 0, 0);
                            } else {
                                mSetmealViewModel.getMealPrice(mMealId, subStringSkuIds);
                            }
                        }
                        break;
                    case R.id.tv_edit:
                        // Remembers the row and opens the spec filter dialog for this item. The
                        // chosen spec returns through confirmSku.
                        changSkuPosition = position;
                        DialogFragment f = SkuFilterFragment.newInstance(null, skuInfo.goods_id, skuInfo, false, 4);
                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        String simpleName = SkuFilterFragment.class.getSimpleName();
                        f.show(supportFragmentManager, simpleName);
                        VdsAgent.showDialogFragment(f, supportFragmentManager, simpleName);
                        break;
                    case R.id.tv_detail:
                        // Opens the goods detail with "MealDetail" as its source.
                        Router.toGoodsDetail(getActivity().getClass().getSimpleName(),skuInfo.goods_id, from);
                        break;
                }
            } finally {
                // Reports the join point even if a case throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };


    /**
     * Counts items that are both available and picked; getCheckedSize and checkout use the same
     * test.
     */
    private int getCheckedSize() {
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
     * Changes only the row at position, and only if that item is available; for an unavailable
     * item the tick is not recorded.
     */
    private void initSkuIsChecked(int position, boolean isChecked) {
        for (int i = 0, length = mData.size(); i < length; i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && i == position) {
                skuInfo.is_selected = isChecked;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the list before reloading, so the next detail response
        // rebuilds the list from scratch.
        loadMorePageHelper.reset();
        mData.clear();
        mSetmealViewModel.getMealDetail(mMealId);
    }

    /**
     * Applies a result from a screen opened by this fragment. A resultCode of 1 carries a chosen
     * SkuInfo, while 10 and 12 trigger a full reload; other result codes change nothing.
     */
    public void onSolveActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            if (data != null && data.hasExtra(SKUINFO)) {
                // Requires changSkuPosition to still hold the row set by the replace click; at -1
                // this lookup fails.
                SkuInfo oldSkuInfo = mData.get(changSkuPosition);
                SkuInfo newSkuInfo = data.getParcelableExtra(SKUINFO);
                if (TextUtils.equals(oldSkuInfo.sku_id, newSkuInfo.sku_id)) {
                    // Picking the same sku again means there is nothing to save, so the pending
                    // row is cleared.
                    changSkuPosition = -1;
                } else {
                    //选中改变
                    newSkuInfo.is_selected = true;
                    // The new item inherits the old item's group, is marked selected and flagged
                    // as replaced, and then takes the old item's slot in the shared list.
                    newSkuInfo.is_replace = 1;
                    newSkuInfo.group = oldSkuInfo.group;

                    mData.set(changSkuPosition, newSkuInfo);

                    mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + changSkuPosition);

                    String subStringSkuIds = initValidSkuIds();
                    if (TextUtils.isEmpty(subStringSkuIds)) {
                        setPrice(0, 0, 0);
                    } else {
                        mSetmealViewModel.getMealPrice(mMealId, subStringSkuIds);
                    }
                }

            }
        } else if (resultCode == 10 || resultCode == 12) {
            // Result codes 10 and 12 reload the whole meal and drop local selections and
            // replacements.
            onRefresh();
        }
    }

    /**
     * Joins the selected available sku ids. For example, items "11" and "22" give "11,22,", which
     * is trimmed to "11,22", and no selection gives "".
     */
    private String initValidSkuIds() {
        StringBuilder skuIdList = new StringBuilder();
        for (int i = 0, length = mData.size(); i < length; i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1 && skuInfo.is_selected) {
                skuIdList.append(skuInfo.sku_id).append(",");
            }
        }
        return subStringSkuIds(skuIdList.toString());
    }

    /**
     * 确认替换的
     */
    public void confirmSku(SkuInfo skuInfo) {
        // Applies a spec picked in the filter dialog to the row in changSkuPosition, with the same
        // precondition as onSolveActivityResult.
        SkuInfo oldSkuInfo = mData.get(changSkuPosition);
        if (TextUtils.equals(oldSkuInfo.sku_id, skuInfo.sku_id)) {
            changSkuPosition = -1;
        } else {
            //选中改变
            skuInfo.is_selected = true;

            // The returned SkuInfo carries only spec data, so availability, goods id, title, group
            // and replacement flag are copied from the old item before it takes the slot.
            skuInfo.status = 1;
            skuInfo.goods_id = oldSkuInfo.goods_id;
            skuInfo.title = oldSkuInfo.title;
            skuInfo.group = oldSkuInfo.group;
            skuInfo.is_replace = oldSkuInfo.is_replace;
            mData.set(changSkuPosition, skuInfo);

            mReplaceGoodsAdapter.notifyItemChanged(mReplaceGoodsAdapter.getHeaderCount() + changSkuPosition);

            String subStringSkuIds = initValidSkuIds();
            if (TextUtils.isEmpty(subStringSkuIds)) {
                setPrice(0, 0, 0);
            } else {
                mSetmealViewModel.getMealPrice(mMealId, subStringSkuIds);
            }
        }
    }

    /**
     * Writes "picked n, saving ¥x" with the saving in a red font tag rendered by Html.fromHtml,
     * then sets the total.
     */
    private void setPrice(int size, double retrenchPrice, double totalPrice) {
        String savePrice = "已选" + size + "件，节省" + " <font color='#BF2634'>¥" + PriceFormatter.format(retrenchPrice) + "</font>";
        mTvSaveMoney.setText(Html.fromHtml(savePrice));
        // The total is parsed from PriceFormatter's text, so the amount shown matches the
        // formatted value. That text must be a number BigDecimal can parse.
        BigDecimal price = new BigDecimal(PriceFormatter.format(totalPrice));
        mTotalPrice.setRmbValue(price);
    }

    /**
     * Removes one trailing comma, if present; input without a trailing comma is returned
     * unchanged.
     */
    private String subStringSkuIds(String strs) {
        if (strs.endsWith(",")) {
            return strs.substring(0, strs.length() - 1);
        }
        return strs;
    }

    public void onBackPressed() {
        // With no pending replacement the activity finishes at once. Otherwise the user must
        // confirm that the changed combination will be lost.
        if (changSkuPosition == -1) {
            getActivity().finish();
            return;
        }
        Dialog dialog = new AlertDialog.Builder(getContext(), 2131951902)
                .setTitle("你所选择的套餐搭配将不会被保存，确认退出吗？")
                .setNegativeButton("取消", (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确认", (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    getActivity().finish();
                })
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @OnClick({R.id.iv_info, R.id.tv_consult_animation, R.id.go_pay, R.id.vh_iv_right})
    @Instrumented
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            int id = view.getId();
            // Checkout runs only when Router.needLogin() returns false.
            if (id == R.id.go_pay) {
                if (!Router.needLogin()) {
                    ServiceLocator.get(AnalyticsService.class).buyMealClick();
                    ArrayList<SkuInfo> list = new ArrayList<>();
                    int size = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        SkuInfo skuInfo = mData.get(i);
                        if (skuInfo.status == 1 && skuInfo.is_selected) {
                            size++;
                            // buy_num is set to 1 on the shared item objects themselves, so the
                            // same instances go to the order screen.
                            skuInfo.buy_num = 1;
                            list.add(skuInfo);
                        }
                    }
                    // The same two-item minimum as the checkbox path is enforced here with a
                    // toast.
                    if (size < 2) {
                        ToastUtil.show(view.getContext(), "购买套餐至少选择2款商品");
                    } else {
                        // Opens order confirmation with request code 1 and the picked items.
                        Router.toConfirmOrder(getActivity().getClass().getSimpleName(), new ConfirmOrderActivity.EntryParams(2).setSettleSkus(list).setMealId(mMealId), getActivity(), 1);
                    }
                }
            } else if (id == R.id.vh_iv_right && mDetailsEntity != null) {
                // Shares the loaded meal's id and share info in a dialog shown on the child
                // fragment manager. iv_info and tv_consult_animation clicks reach only the
                // tracking calls.
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.value = mDetailsEntity.meal_id;
                shareInfoWithAna.shareInfo = mDetailsEntity.share_info;
                DialogFragment f = ShareBoardDialog.newInstance(shareInfoWithAna);
                FragmentManager supportFragmentManager = getChildFragmentManager();
                String simpleName = ShareBoardDialog.class.getSimpleName();
                f.show(supportFragmentManager, simpleName);
                VdsAgent.showDialogFragment(f, supportFragmentManager, simpleName);
            }
        } finally {
            // Runs even when a branch throws, so every click is reported.
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    static {
        // Runs when the class is first loaded, before any instance exists, so the static parts are
        // set before any click can use them.
        initStaticParts();
    }

    /**
     * Each static part names the method signature whose join points it describes. They are passed
     * to the aspect by onClick and by the two error-retry actions.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("SetMealDetailsFragment.java", SetMealDetailsFragment.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.mall.setmealdetails.SetMealDetailsFragment", "android.view.View", "view", "", "void"), 0);
        ERROR_RETRY_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$9", "com.lorroro.m.ui.mall.setmealdetails.SetMealDetailsFragment", "android.view.View", "retryView", "", "void"), 0);
        MEAL_INFO_RETRY_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initMealInfo$2", "com.lorroro.m.ui.mall.setmealdetails.SetMealDetailsFragment", "android.view.View", "retryView", "", "void"), 0);
    }
}
