/*
 * Shows a bottom dialog listing shop activities, where tapping one opens that activity's goods
 * list. newInstance packs the activity list and shop id into the fragment arguments, and onCreate
 * reads them back. onViewCreated hands both values, plus the item click listener, to a
 * MallGoodsParamsAdapter in a linear RecyclerView. An item tap reads the MallActivityInfo tagged
 * on the clicked view and routes to the shop activity goods list with the shop id. The close icon
 * dismisses the dialog.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.MallActivityInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBottomDialogFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity;
import com.lorroro.m.ui.mall.spuDetail.viewmodel.GoodsDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsActivityDialog extends BaseBottomDialogFragment {

    public static final String ARG_LIST = "activity_list";
    public static final String ARG_SHOP_ID = "shop_id";

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Starts empty from the constructor, and onCreate replaces it with the argument list whenever
     * arguments exist.
     */
    public List<MallActivityInfo> activityInfoList;

    GoodsDetailViewModel viewModel;
    MallGoodsParamsAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Empty until onCreate reads ARG_SHOP_ID, then passed to the adapter and into every route
     * opened from an item.
     */
    String shop_id = "";


    /**
     * Values travel in the arguments Bundle rather than in constructor parameters, so they survive
     * when the system recreates the fragment through its no-arg constructor.
     */
    public static MallGoodsActivityDialog newInstance(ArrayList<MallActivityInfo> list, String shopId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, list);
        args.putString(ARG_SHOP_ID, shopId);
        MallGoodsActivityDialog fragment = new MallGoodsActivityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.mll_fragment_params;
    }

    public MallGoodsActivityDialog(){
        activityInfoList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activityInfoList  = getArguments().getParcelableArrayList(ARG_LIST);
            shop_id = getArguments().getString(ARG_SHOP_ID);
        }
    }

    /**
     * Reached through the view binder's debouncing listener on the close icon.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rlList must already be bound when this runs, because the adapter and layout manager are
        // attached to it directly.
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter receives activityDetailListener, so each item's click comes back to this
        // fragment.
        adapter = new MallGoodsParamsAdapter(getContext(), "", shop_id, activityInfoList, activityDetailListener);
        rlList.setLayoutManager(linearLayoutManager);
        rlList.setAdapter(adapter);
    }

    View.OnClickListener activityDetailListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The item is read from the clicked view's tag under a fixed integer key, so whatever
            // binds the rows must store a MallActivityInfo under that same key or the cast fails.
            MallActivityInfo activityInfo = (MallActivityInfo) v.getTag(2131364449);
            ShopActivityGoodsListActivity.EntryParams entryParams = new ShopActivityGoodsListActivity.EntryParams()
                    .setShopActivityInfo(activityInfo).setShopId(shop_id);
            // Passes the hosting activity's simple class name to the router along with the entry
            // params.
            Router.openShopActivityGoodsList(getActivity().getClass().getSimpleName(), entryParams);
        }
    };

}
