/*
 * Hosts a ReplaceGoodsFragment for the /mall/replaceGoods route and passes it the meal, goods, sku
 * and group values read from the launching intent. It also relays a spec chosen in a
 * SkuFilterFragment back to that fragment. mFragment is only set in onCreate, so confirmSku
 * depends on onCreate having already run.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/replaceGoods")
public class ReplaceGoodsActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {

    /**
     * The route's autowired injector fills each of these four fields from the intent extra with
     * the same name. An absent extra leaves the field null.
     */
    @Autowired
    public String meal_id;
    @Autowired
    public String goods_id;
    @Autowired
    public String sku_id;
    @Autowired
    public String group;

    ReplaceGoodsFragment mFragment;


    public static final String PARAM_MEAL_ID = "meal_id";
    public static final String PARAM_GOODS_ID = "goods_id";
    public static final String PARAM_SKU_ID = "sku_id";
    public static final String PARAM_GROUP = "group";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 接受从确认购买选择的规格信息
     */
    @Override
    public void confirmSku(SkuInfo skuInfo, int stockCount) {
        mFragment.confirmSku(skuInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_goods);
        // After the activity is recreated, the fragment manager restores the fragment into
        // R.id.frame. It is reused here so that a second copy is not added on top of it.
        mFragment = (ReplaceGoodsFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
        if (mFragment == null) {
            // The four routed values must already be injected at this point, or the new fragment
            // receives nulls.
            mFragment = ReplaceGoodsFragment.newInstance(meal_id, goods_id, sku_id, group);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.frame, mFragment);
            // Reports the add to VdsAgent with the same container and fragment before the
            // transaction is committed.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.frame, mFragment, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.resumeRequests(this);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
