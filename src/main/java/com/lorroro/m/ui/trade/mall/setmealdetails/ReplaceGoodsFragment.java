/*
 * Shows the candidate replacement SKUs for one slot of a set meal and returns the chosen one to
 * its host activity. The meal, goods, SKU and group ids arrive as fragment arguments and are read
 * in onCreate. They drive every call to SetMealViewModel.getReplaceGoods, whose results come back
 * on the main thread into mData and a new ReplaceGoodsAdapter. Row clicks and size changes passed
 * to confirmSku update is_selected across mData and the shared changSkuPosition, which the confirm
 * button then reads to build the activity result.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.ReplaceGoodsEntity;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentReplaceGoodsBinding;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReplaceGoodsFragment extends BaseFragment<FragmentReplaceGoodsBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private ReplaceGoodsAdapter mReplaceGoodsAdapter;

    private SetMealViewModel mSetmealViewModel;
    private String mSkuId;
    private String mGoodsId;
    private String mMealId;
    private String mGroup;

    /**
     * Rows shown in the list. Each response is appended with addAll, so the list must be emptied
     * before a reload, as onRefresh does, or rows would repeat.
     */
    private List<SkuInfo> mData = new ArrayList<>();
    /**
     * Index in mData of the row whose size is being edited or which is selected; confirmSku and
     * the confirm button both read it. It starts at 0, the row that initReplaceGoods falls back to
     * when no SKU matches.
     */
    private int changSkuPosition = 0;
    private WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Created in onViewCreated after the first request is sent. The success handler calls
     * updateLoadState on it, so it must exist by the time a response is handled.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    /**
     * Created in onCreate and reused; its act_params are cleared on every row click.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * One listener shared by every row view. ReplaceGoodsViewHolder tags each view with its
     * SkuInfo and position, which lets this handler find the row that was clicked.
     */
    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        // join point of this listener's onClick for the click aspect
        private final JoinPoint.StaticPart onClickPoint;

        {
            Factory factory = new Factory("ReplaceGoodsFragment.java", getClass());
            onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsFragment$1", "android.view.View", "v",
                    "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            // The try/finally makes sure the click aspect is told about the click even if the
            // handler throws.
            try {
                VdsAgent.onClick(this, v);
                fromAnalysisInfo.act_params.clear();
                // Both tags are set in ReplaceGoodsViewHolder.bindItem; a view without them fails
                // these casts.
                int position = (int) v.getTag(R.id.tag_position);
                SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.tag_item);
                switch (v.getId()) {
                    case R.id.goodsSize: // 规格按钮
                        // Remembers which row the size dialog belongs to, so that confirmSku later
                        // replaces that same row.
                        changSkuPosition = position;
                        DialogFragment sff = SkuFilterFragment.Companion.newInstanceNormal(null, skuInfo.goods_id, skuInfo, false, 5);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        String fragmentTag = SkuFilterFragment.class.getSimpleName();
                        sff.show(fragmentManager, fragmentTag);
                        VdsAgent.showDialogFragment(sff, fragmentManager, fragmentTag);
                        break;
                    case R.id.single_radio:
                        // Makes the clicked row the only selected one among rows with status 1.
                        // The whole list is redrawn because the radios of other rows change too.
                        initSkuIsChecked(position, ((RadioButton) v).isChecked());
                        mReplaceGoodsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.lin_shopcat_product:
                        FromAnalysisInfo fa = new FromAnalysisInfo();
                        fa.act_from = "ReplaceMealGoods";
                        Router.toGoodsDetail(getActivity().getClass().getSimpleName(), skuInfo.goods_id, fa);
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };
    private static JoinPoint.StaticPart lambdaNull4Point = null;
    private static JoinPoint.StaticPart lambdaInitReplaceGoods1Point = null;

    static {
        // Runs once when the class loads, so both retry lambdas have their join points before any
        // retry view can be clicked.
        initJoinPoints();
    }

    // join points of the retry click lambdas for the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ReplaceGoodsFragment.java", ReplaceGoodsFragment.class);
        lambdaNull4Point = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$4",
                "com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsFragment", "android.view.View", "retryView",
                "", "void"), 0);
        lambdaInitReplaceGoods1Point = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$initReplaceGoods$1", "com.lorroro.m.ui.trade.mall.setmealdetails.ReplaceGoodsFragment",
                "android.view.View", "retryView", "", "void"), 0);
    }

    private void bindViewModel() {
        // View model errors are reported through an error subject tied to this fragment's
        // lifecycle.
        mSetmealViewModel = new SetMealViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // Both streams are observed on the main thread because their handlers touch views. They
        // are bound to the lifecycle so that they stop when the fragment is torn down.
        mSetmealViewModel.replaceGoodsObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    // Appends the page to mData and rebuilds the adapter; a null payload shows a
                    // retry screen instead.
                    initReplaceGoods(o.data);
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.wrapError(str -> {
                    // Errors are passed to handleError together with loadingExceptionObs, which
                    // feeds the error view subscribed below.
                    mSetmealViewModel.handleError(str, mSetmealViewModel.loadingExceptionObs);
                }))
        );

        mSetmealViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(str -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    // Replaces the list with an error message whose retry click repeats the same
                    // request with the stored ids.
                    getViewBinding().loadingView.showError(getString(
                            R.string.error_msg), v -> {
                        JoinPoint point = Factory.makeJP(lambdaNull4Point, this, this, v);
                        try {
                            VdsAgent.lambdaOnClick(v);
                            mSetmealViewModel.getReplaceGoods(mMealId, mGroup, mSkuId, mGoodsId);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                        }
                    });
                });

    }

    /**
     * Turns one response payload into the visible list, or into a retry screen when the payload is
     * null.
     */
    private void initReplaceGoods(ReplaceGoodsEntity result) {
        if (result != null) {
            mData.addAll(result.list);
            // The scan runs from the last row to the first. The first row whose sku_id equals
            // mSkuId is selected and ends the scan; if nothing matches, the scan reaches index 0
            // and selects the first row. E.g. SKU ids [a, b, c] with mSkuId b: i=2 misses, i=1
            // matches, so row 1 is selected and changSkuPosition becomes 1. With mSkuId z, row 0
            // is selected.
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

            // A new adapter over mData is created and set for each response, rather than notifying
            // the previous one.
            mReplaceGoodsAdapter = new ReplaceGoodsAdapter(getActivity(), mData, null,
                    null, onEditSkuClickListener, null);
            getViewBinding().recycleView.setAdapter(mReplaceGoodsAdapter);
            getViewBinding().loadingView.loadingComplete();
        } else {
            getViewBinding().loadingView.showError(getString(R.string.error_msg), view -> {
                JoinPoint point = Factory.makeJP(lambdaInitReplaceGoods1Point, this, this, view);
                try {
                    VdsAgent.lambdaOnClick(view);
                    mSetmealViewModel.getReplaceGoods(mMealId, mGroup, mSkuId, mGoodsId);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                }
            });
        }
    }

    /**
     * Changes only rows with status 1: the row at position becomes selected and the other status-1
     * rows are cleared, while rows with any other status keep their flag. E.g. statuses [1, 0, 1]
     * with position 2 leave row 0 cleared, row 1 unchanged and row 2 selected.
     */
    private void initSkuIsChecked(int position, boolean isChecked) {
        changSkuPosition = position;
        int count = mData.size();
        for (int i = 0; i < count; i++) {
            SkuInfo skuInfo = mData.get(i);
            if (skuInfo.status == 1) {
                skuInfo.is_selected = (i == position);
            }
        }
    }


    public static ReplaceGoodsFragment newInstance(String mealId, String goodsId, String skuId,
                                                   String group) {
        ReplaceGoodsFragment f = new ReplaceGoodsFragment();
        // The ids go under the keys that onCreate reads back. Fragment arguments survive
        // recreation, unlike values set on fields.
        Bundle args = new Bundle();
        args.putString("meal_id", mealId);
        args.putString("goods_id", goodsId);
        args.putString("sku_id", skuId);
        args.putString("group", group);
        f.setArguments(args);
        return f;
    }


    /**
     * 确认选中的sku信息
     */
    public void confirmSku(SkuInfo skuInfo) {
        // This is the row whose size button was clicked last, so mData must hold a row at
        // changSkuPosition.
        SkuInfo mSkuInfo = mData.get(changSkuPosition);
        // A different SKU replaces the row. It takes over the old row's goods id and title, is
        // marked status 1 and is_replace 1, and becomes the only selected row. The same SKU only
        // re-selects the row when it was not selected, so confirming an unchanged, selected row
        // causes no redraw.
        if (!TextUtils.equals(mSkuInfo.sku_id, skuInfo.sku_id)) {
            skuInfo.status = 1;
            skuInfo.goods_id = mSkuInfo.goods_id;
            skuInfo.title = mSkuInfo.title;
            skuInfo.is_replace = 1;
            mData.set(changSkuPosition, skuInfo);
            setChecked(mData, changSkuPosition, true);
            mReplaceGoodsAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(mSkuInfo.sku_id, skuInfo.sku_id) && !mSkuInfo.is_selected) {
            setChecked(mData, changSkuPosition, true);
            mReplaceGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With isChecked true, the row at position is selected and every other row is cleared; with
     * false, all flags are inverted. Unlike initSkuIsChecked, it ignores status.
     */
    public void setChecked(List<SkuInfo> list, int position, boolean isChecked) {
        for (int i = 0; i < list.size(); i++) {
            SkuInfo skuInfo = list.get(i);
            if (position == i) {
                skuInfo.is_selected = isChecked;
            } else {
                skuInfo.is_selected = !isChecked;
            }
        }
    }

    /**
     * Submit handler. It returns mData[changSkuPosition] under the extra "skuInfo" and finishes
     * the host activity. With no row loaded, no row is sent.
     */
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        Intent intent = new Intent();
        if (changSkuPosition >= 0 && changSkuPosition < mData.size()) {
            intent.putExtra("skuInfo", mData.get(changSkuPosition)
            );
        }
        // The result code CODE_REPLACE_GOODS is sent whether or not the skuInfo extra was added.
        getActivity().setResult(SetMealDetailsActivity.CODE_REPLACE_GOODS, intent);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four ids stay null and are passed as null to every request.
        if (getArguments() != null) {
            mMealId = getArguments().getString("meal_id");
            mGoodsId = getArguments().getString("goods_id");
            mSkuId = getArguments().getString("sku_id");
            mGroup = getArguments().getString("group");
        }
        // Created here so the row click listener can clear its act_params.
        fromAnalysisInfo = new FromAnalysisInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onRefresh() {
        // Reload order: reset paging, empty mData and redraw so the old rows disappear, then
        // request again. The response then appends to the emptied list.
        loadMorePageHelper.reset();
        mData.clear();
        if (mReplaceGoodsAdapter != null) {
            mReplaceGoodsAdapter.notifyDataSetChanged();
        }
        mSetmealViewModel.getReplaceGoods(mMealId, mGroup, mSkuId, mGoodsId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewBinding().viewHead.mainTitleText.setText("替换商品");
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // The confirm button returns the selected row through onClick.
        getViewBinding().confirmText.setOnClickListener(this::onClick);

        //recylerview
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewBinding().recycleView.setLayoutManager(linearLayoutManager);

        // Subscriptions are set up before the first request so that its result is observed. The
        // loading view stays up until initReplaceGoods or the error handler replaces it.
        bindViewModel();
        getViewBinding().loadingView.showLoading();
        mSetmealViewModel.getReplaceGoods(mMealId, mGroup, mSkuId, mGoodsId);
        // The lambda ignores its argument and repeats the request with the stored ids.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>((r) -> mSetmealViewModel.getReplaceGoods
                (mMealId, mGroup, mSkuId, mGoodsId), "");
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);
    }
}
