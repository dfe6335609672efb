/*
 * Screen at route /mall/replaceGoods that hosts ReplaceGoodsFragment in fl_content. On first
 * creation it builds the fragment from the four autowired route parameters. When SkuFilterFragment
 * confirms a SKU, the activity forwards it to that fragment.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/replaceGoods")
public class ReplaceGoodsActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {
    public static final String PARAM_MEAL_ID = "meal_id";
    public static final String PARAM_GOODS_ID = "goods_id";
    public static final String PARAM_SKU_ID = "sku_id";
    public static final String PARAM_GROUP = "group";

    /**
     * Holds the hosted fragment, either restored by the fragment manager or newly added in
     * onCreate. It is the target of confirmSku.
     */
    ReplaceGoodsFragment mFragment;

    @Autowired(name = PARAM_MEAL_ID)
    public String meal_id;
    @Autowired(name = PARAM_GOODS_ID)
    public String goods_id;
    @Autowired(name = PARAM_SKU_ID)
    public String sku_id;
    @Autowired(name = PARAM_GROUP)
    public String group;

    @Override
    public void confirmSku(SkuInfo skuInfo, int quantity) {
        // Only the SKU is forwarded, and the quantity is not used.
        mFragment.confirmSku(skuInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After recreation the fragment manager has already restored the fragment. Looking it up
        // first avoids adding a second copy, and the route parameters are then only used when
        // nothing was restored.
        mFragment = (ReplaceGoodsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (mFragment == null) {
            mFragment = ReplaceGoodsFragment.newInstance(meal_id, goods_id, sku_id, group);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The transaction's add is evaluated as an argument, so the fragment is added whatever
            // the VdsAgent call does. VdsAgent receives the same container, fragment and
            // transaction.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_content, mFragment, ft.add(R.id.fl_content, mFragment));
            ft.commit();
        }
        BaseHhzImageLoader.prepare();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
