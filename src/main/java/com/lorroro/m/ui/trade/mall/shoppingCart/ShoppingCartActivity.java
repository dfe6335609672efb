/*
 * Shopping cart screen that hosts one ShoppingCartFragment in the shared content container and
 * passes SKU choices from the SKU filter on to it. onCreate stamps the analytics source info with
 * this page's suffix and reuses the fragment restored after recreation, or else adds a new one. It
 * then clears the image memory cache and records the page visit. The fragment gets the updated
 * source info, so pages it opens see the cart in the chain.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * 购物车
 */
@Route(path = "/shoppingCart/List")
public class ShoppingCartActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {

    public static final int REQUEST_CONFIRM_ORDER = 1;

    private ShoppingCartFragment mShoppingCartFragment;

    /**
     * Filled from the "fromAna" intent extra by routing injection; it may be null when the screen
     * is opened without it.
     */
    @Autowired
    public FromAnalysisInfo fromAna;
    private static final String FROM_NAME = "-Cart";

    /**
     * Relies on onCreate having created or restored the fragment before the SKU filter can report
     * a choice.
     */
    @Override
    public void confirmSku(SkuInfo skuInfo, int adjustNum) {
        mShoppingCartFragment.confirmSku(skuInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // Keeps the incoming act_from as the from source, then appends "-Cart". For example,
        // act_from "Home" gives from "Home" and act_from "Home-Cart".
        fromAna.from = fromAna.act_from;
        fromAna.act_from += FROM_NAME;
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up here avoids adding a second copy on top of it.
        if (savedInstanceState != null) {
            mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (mShoppingCartFragment == null) {
            mShoppingCartFragment = ShoppingCartFragment.newInstance(fromAna);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.content, mShoppingCartFragment);
            // Reports the add to the GrowingIO tracking agent with the same arguments before the
            // commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, mShoppingCartFragment, addTransaction);
            addTransaction.commit();
        }

        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

}
