/*
 * Shows goods for one shop activity, with a header taken from the activity parameters passed in.
 * newInstance packs those parameters, the general goods-list parameters and the special flag into
 * the arguments, and onCreate reads the activity parameters back out. onViewCreated fills the
 * header texts and attaches one shared click listener, which either goes back, opens the shop or
 * shows the activity rules dialog.
 */
package com.lorroro.m.ui.mall.goodsList.shopActivityGoodsList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsActivityDescDialog;

public class ShopActivityGoodsListFragment extends MallGoodsListFragment {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShop)
    ImageView ivShop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.tvActivityRule)
    TextView tvActivityRule;
    @BindView(R.id.tvActivityDesc)
    TextView tvActivityDesc;

    /**
     * The argument key shared by newInstance and onCreate.
     */
    public static final String PARAMS_SHOP_ACTIVITY_PARAMS = "activityEntryParams";
    ShopActivityGoodsListActivity.EntryParams activityEntryParams;

    public static ShopActivityGoodsListFragment newInstance(ShopActivityGoodsListActivity.EntryParams activityEntryParams, GoodsListEntryParams entryParams) {
        ShopActivityGoodsListFragment fragment = new ShopActivityGoodsListFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMS_SHOP_ACTIVITY_PARAMS, activityEntryParams);
        args.putParcelable("entryParams", entryParams);
        // Always marks this list as special for the parent fragment.
        args.putBoolean(IS_FROM_SPECIAL, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field stays null, and onViewCreated then dereferences it, so the
        // fragment must be made through newInstance.
        if (getArguments() != null) {
            activityEntryParams = getArguments().getParcelable(PARAMS_SHOP_ACTIVITY_PARAMS);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects shopActivityInfo to be set in the parameters passed to newInstance.
        tvTitle.setText(activityEntryParams.shopActivityInfo.type_name);
        tvActivityName.setText(activityEntryParams.shopActivityInfo.title);
        tvActivityDesc.setText(activityEntryParams.shopActivityInfo.activity_text);
        tvActivityRule.setOnClickListener(onClickListener);
        ivBack.setOnClickListener(onClickListener);
        ivShop.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves three views and picks the action by view id.
     */
    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.ivShop:
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "ShopActivityGoodsList";
                // Passes the host's class simple name and a FromAnalysisInfo tagged
                // "ShopActivityGoodsList", along with two empty strings.
                Router.openShop(activityEntryParams.shopId, view.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
                break;
            case R.id.tvActivityRule:
                DialogFragment dialog = MallGoodsActivityDescDialog.newInstance(activityEntryParams.shopActivityInfo);
                // Shown in the child fragment manager, with the dialog class's simple name as its
                // tag.
                dialog.show(getChildFragmentManager(), MallGoodsActivityDescDialog.class.getSimpleName());
                break;
        }
    };
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shop_activity_goods_list;
    }
}
