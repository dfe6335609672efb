/*
 * Extends the mall goods list with a header for one shop activity, showing its type name, title
 * and text, plus buttons for the rules dialog, going back and opening the shop. newInstance stores
 * the activity EntryParams and the list parameters in the fragment arguments and marks the list as
 * special. onCreate reads the EntryParams back. onViewCreated, which depends on them, lets the
 * parent build its view first, then fills the header and sets the click listeners.
 */
package com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsActivityDescDialog;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShopActivityGoodsListFragment extends MallGoodsListFragment {
    /**
     * Argument key for the EntryParams; the list parameters travel separately under "entryParams".
     */
    public static final String PARAMS_SHOP_ACTIVITY_PARAMS = "activityEntryParams";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    ShopActivityGoodsListActivity.EntryParams activityEntryParams;
    private ImageView ivBack;
    private ImageView ivShop;
    private TextView tvActivityDesc;
    private TextView tvActivityName;
    private TextView tvActivityRule;
    private TextView tvTitle;

    static {
        ajc$preClinit();
    }

    /**
     * Builds one static join point per tracked lambda: the rule button passes ajc$tjp_1 and the
     * back button ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShopActivityGoodsListFragment.java", ShopActivityGoodsListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$1", "com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * tvTitle is looked up with the base module's R imported at the top, while every other id
     * comes from this app's R.
     */
    private void bindView(View view) {
        this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        this.tvActivityName = (TextView) view.findViewById(com.lorroro.m.R.id.tvActivityName);
        this.tvActivityRule = (TextView) view.findViewById(com.lorroro.m.R.id.tvActivityRule);
        this.tvActivityDesc = (TextView) view.findViewById(com.lorroro.m.R.id.tvActivityDesc);
        this.ivBack = (ImageView) view.findViewById(com.lorroro.m.R.id.ivBack);
        this.ivShop = (ImageView) view.findViewById(com.lorroro.m.R.id.ivShop);
    }

    @Override // com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment
    protected int getFragmentLayout() {
        return com.lorroro.m.R.layout.fragment_shop_activity_goods_list;
    }

    public static ShopActivityGoodsListFragment newInstance(ShopActivityGoodsListActivity.EntryParams entryParams, GoodsListEntryParams goodsListEntryParams) {
        ShopActivityGoodsListFragment shopActivityGoodsListFragment = new ShopActivityGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMS_SHOP_ACTIVITY_PARAMS, entryParams);
        bundle.putParcelable("entryParams", goodsListEntryParams);
        // Every list created through this factory has IS_FROM_SPECIAL set to true.
        bundle.putBoolean(MallGoodsListFragment.IS_FROM_SPECIAL, true);
        shopActivityGoodsListFragment.setArguments(bundle);
        return shopActivityGoodsListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments activityEntryParams stays null and onViewCreated throws when reading
        // it, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            this.activityEntryParams = (ShopActivityGoodsListActivity.EntryParams) getArguments().getParcelable(PARAMS_SHOP_ACTIVITY_PARAMS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The parent's view setup runs first; after that this class looks up its own header views
        // and fills them.
        super.onViewCreated(view, bundle);
        bindView(view);
        this.tvTitle.setText(this.activityEntryParams.shopActivityInfo.type_name);
        this.tvActivityName.setText(this.activityEntryParams.shopActivityInfo.title);
        this.tvActivityDesc.setText(this.activityEntryParams.shopActivityInfo.activity_text);
        this.tvActivityRule.setOnClickListener(view1 -> {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view1);
            try {
                VdsAgent.lambdaOnClick(view1);
                // The dialog is shown through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                DialogFragment dialog = MallGoodsActivityDescDialog.Companion.newInstance(this.activityEntryParams.shopActivityInfo);
                FragmentManager childFragmentManager = getChildFragmentManager();
                String simpleName = MallGoodsActivityDescDialog.class.getSimpleName();
                dialog.show(childFragmentManager, simpleName);
                VdsAgent.showDialogFragment(dialog, childFragmentManager, simpleName);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        this.ivBack.setOnClickListener(view1 -> {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view1);
            try {
                VdsAgent.lambdaOnClick(view1);
                // Goes through the activity's back handling instead of finishing it, so the
                // activity decides what back does.
                getActivity().onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        // Unlike the rule and back listeners, this one builds no join point and does not call the
        // click aspect; it only reports the click to VdsAgent.
        this.ivShop.setOnClickListener(view2 -> {
            VdsAgent.lambdaOnClick(view2);
            FromAnalysisInfo info = new FromAnalysisInfo();
            info.act_from = "ShopActivityGoodsList";
            // The source screen is given as the simple class name of the view's context, and the
            // analysis info carries act_from "ShopActivityGoodsList".
            Router.openShop(this.activityEntryParams.shopId, view.getContext().getClass().getSimpleName(), "", "", info);
        });
    }
}
