/*
 * Shows a list of SKUs for one item of a set meal, lets the user select or swap a SKU, and hands
 * the chosen SkuInfo back to the hosting activity. onCreate reads the arguments written by
 * newInstance, and onViewCreated sets up the list and subscribes to two view-model streams in
 * bindViewModel. It then calls the view model's a method with those arguments. Each successful
 * emission appends rows to mData and builds a new adapter over it. The edit listener, confirmSku
 * and setChecked change selection flags in mData, and onClick returns the row at changSkuPosition,
 * so that index and mData must stay in step.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import com.lorroro.m.utils.SafeConsumer;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FromAnalysisInfo;
import com.entity.ReplaceGoodsEntity;
import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReplaceGoodsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * These four values come only from the arguments bundle and are passed unchanged on every
     * first load, retry, refresh and load-more call.
     */
    private String mMealId;
    private String mGoodsId;
    private String mSkuId;
    private String mGroup;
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
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    /**
     * The adapter is built on this same list, so an index here is also an adapter position.
     */
    private List<SkuInfo> mData = new ArrayList<>();
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private WrapContentLinearLayoutManager linearLayoutManager;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private ReplaceGoodsAdapter mReplaceGoodsAdapter;
    private SetMealViewModel mSetmealViewModel;
    //当前修改的是哪一个Sku的位置
    private int changSkuPosition = 0;
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * The keys written here must match those read in onCreate; a null argument is stored and read
     * back as null.
     */
    public static ReplaceGoodsFragment newInstance(String mealId, String goodsId, String skuId, String group) {
        ReplaceGoodsFragment fragment = new ReplaceGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meal_id", mealId);
        bundle.putString("goods_id", goodsId);
        bundle.putString("sku_id", skuId);
        bundle.putString("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_replace;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMealId = getArguments().getString("meal_id");
            mGoodsId = getArguments().getString("goods_id");
            mSkuId = getArguments().getString("sku_id");
            mGroup = getArguments().getString("group");
        }

        // The edit listener clears this object's act_params on every click, so it must exist
        // before any list click arrives.
        fromAnalysisInfo = new FromAnalysisInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("替换商品");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.hz_color_primary);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // bindViewModel creates mSetmealViewModel, so it has to run before any call on the view
        // model below.
        bindViewModel();
        mLoadingView.e();
        mSetmealViewModel.a(mMealId, mGroup, mSkuId, mGoodsId);
        // The load-more callback ignores the page value and repeats the same call with the same
        // four arguments.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> mSetmealViewModel.a(mMealId, mGroup, mSkuId, mGoodsId), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
    }

    private void bindViewModel() {
        mSetmealViewModel = new SetMealViewModel(LifecycleUtils.a(bindToLifecycle(), getActivity()));
        // Each item stops the refresh spinner, casts model.data to ReplaceGoodsEntity for
        // initReplaceGoods and updates the page helper; an error here is passed, together with
        // stream g, to the view model's a method.
        mSetmealViewModel.d
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                            mSwipeRefresh.setRefreshing(false);
                            initReplaceGoods((ReplaceGoodsEntity) model.data);
                            loadMorePageHelper.updateLoadState(1, "");
                        },
                        SafeConsumer.wrapErrorConsumer((Consumer<Throwable>) throwable -> mSetmealViewModel.a(throwable, mSetmealViewModel.g))));
        // Each item on g stops the spinner and shows the empty_error text, whose retry repeats the
        // same call.
        mSetmealViewModel.g
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.a(getString(R.string.empty_error), retryView ->{
                        mSetmealViewModel.a(mMealId, mGroup, mSkuId, mGoodsId);
                    });

                });
    }

    /**
     * Appends the new rows, then scans from the end for the row whose sku_id equals mSkuId. With
     * ids [A,B,C] and mSkuId B, i=2 misses and i=1 matches, so row 1 is selected and
     * changSkuPosition becomes 1. With mSkuId Z nothing matches, so at i=0 row 0 is selected. An
     * empty list skips the scan and leaves changSkuPosition as it was. A null entity shows the
     * error view instead.
     */
    private void initReplaceGoods(ReplaceGoodsEntity skuEntity) {
        if (skuEntity != null) {
            mData.addAll(skuEntity.list);
            for (int i = mData.size() - 1; i >= 0; i--) {
                SkuInfo skuInfo = mData.get(i);
                if (TextUtils.equals(skuInfo.sku_id, mSkuId)) {
                    skuInfo.is_selected = true;
                    changSkuPosition = i;
                    break;
                }
                if (i == 0) {
                    skuInfo.is_selected = true;
                    changSkuPosition = i;
                }

            }

            // A new adapter is built on each successful load, and onEditSkuClickListener is the
            // only listener passed to it.
            mReplaceGoodsAdapter = new ReplaceGoodsAdapter(getActivity(), mData, null, null, onEditSkuClickListener, null);
            mRecycleView.setAdapter(mReplaceGoodsAdapter);
            mLoadingView.b();
        } else {
            mLoadingView.a(getString(R.string.empty_error), retryView -> mSetmealViewModel.a(mMealId, mGroup, mSkuId, mGoodsId));
        }

    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        Intent intent = new Intent();
        // The bounds check keeps an empty list from throwing; in that case the result intent
        // carries no skuInfo extra.
        if (changSkuPosition >= 0 && changSkuPosition < mData.size()) {
            intent.putExtra("skuInfo", mData.get(changSkuPosition));
        }
        // The activity gets result code 1 with the intent and is then finished.
        getActivity().setResult(1, intent);
        getActivity().finish();
    }

    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fromAnalysisInfo.act_params.clear();
            // Both tags come from the clicked view: modify_click must hold an Integer, because the
            // cast unboxes it, and sku_data holds the row's SkuInfo. This local shadows the field
            // of the same name.
            int changSkuPosition = (int) v.getTag(R.id.modify_click);
            SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.sku_data);
            switch (v.getId()) {
                case R.id.tv_modification_sku:
                    // The field is set before the dialog opens so that a later confirmSku call
                    // replaces this row.
                    ReplaceGoodsFragment.this.changSkuPosition = changSkuPosition;
                    DialogFragment dialogFragment = SkuFilterFragment.newInstance(null, skuInfo.goods_id, skuInfo, false, 5);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    dialogFragment.show(fragmentManager, SkuFilterFragment.class.getSimpleName());
                    break;
                case R.id.rb_sku_status:
                    RadioButton radioButton = (RadioButton) v;
                    boolean isChecked = radioButton.isChecked();
                    initSkuIsChecked(changSkuPosition, isChecked);
                    // A full refresh is needed because selecting one row can clear the flag on
                    // others.
                    mReplaceGoodsAdapter.notifyDataSetChanged();
                    break;
                case R.id.redirectSearch:
                    FromAnalysisInfo changeSkuFromAnalysisInfo = new FromAnalysisInfo();
                    changeSkuFromAnalysisInfo.act_from = "ReplaceMealGoods";
                    Router.e(getActivity().getClass().getSimpleName(), skuInfo.goods_id, changeSkuFromAnalysisInfo);
                    break;
            }
        }
    };

    /**
     * 对Sku的选取进行处理
     *
     * @param isChecked 复选框当前是否被选
     */
    private void initSkuIsChecked(int changeSkuPosition, boolean isChecked) {
        this.changSkuPosition = changeSkuPosition;
        for (int i = 0, size = mData.size(); i < size; i++) {
            SkuInfo skuInfo = mData.get(i);
            // Only rows with status 1 take part: each becomes selected exactly when it is the
            // tapped row, and other rows keep their flag. For statuses [1,0,1] and a tap on row 2,
            // row 0 becomes false, row 2 true, and row 1 is unchanged.
            if (skuInfo.status == 1) {
                skuInfo.is_selected = i == changeSkuPosition;
            }
        }

    }

    /**
     * 确认当前Sku
     */
    public void confirmSku(SkuInfo skuInfo) {
        // changSkuPosition must index mData, or get throws.
        SkuInfo formerSkuInfo = mData.get(changSkuPosition);
        // A different SKU takes the old row's goods_id and title, is marked status 1 and
        // is_replace 1, replaces the row and becomes the only selected one. The same SKU, if not
        // yet selected, is just selected. The same SKU already selected changes nothing.
        if (!TextUtils.equals(formerSkuInfo.sku_id, skuInfo.sku_id)) {
            skuInfo.status = 1;
            skuInfo.goods_id = formerSkuInfo.goods_id;
            skuInfo.title = formerSkuInfo.title;
            skuInfo.is_replace=1;
            mData.set(changSkuPosition, skuInfo);
            setChecked(mData, changSkuPosition, true);
            mReplaceGoodsAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(formerSkuInfo.sku_id, skuInfo.sku_id) && !formerSkuInfo.is_selected) {
            setChecked(mData, changSkuPosition, true);
            mReplaceGoodsAdapter.notifyDataSetChanged();
        }

    }
    /**
     * With isChecked true only the given row ends up selected, so for three rows and position 1
     * the flags become [false,true,false]; with false every flag is inverted.
     */
    public void setChecked(List<SkuInfo> skuInfoList, int position, boolean isChecked) {
        for (int i = 0; i < skuInfoList.size(); i++) {
            SkuInfo skuInfo = skuInfoList.get(i);
            if (position == i) {
                skuInfo.is_selected = isChecked;
            } else {
                skuInfo.is_selected = !isChecked;
            }
        }
    }

    /**
     * 下拉刷新SKu列表
     */
    @Override
    public void onRefresh() {
        // mData is cleared because initReplaceGoods appends, so without it rows would repeat after
        // a refresh. The adapter is told at once so it stops showing the removed rows.
        loadMorePageHelper.reset();
        mData.clear();
        if (mReplaceGoodsAdapter != null) {
            mReplaceGoodsAdapter.notifyDataSetChanged();
        }
        mSetmealViewModel.a(mMealId, mGroup, mSkuId, mGoodsId);
    }



}
