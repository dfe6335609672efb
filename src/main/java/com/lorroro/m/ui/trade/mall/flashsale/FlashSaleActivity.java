/*
 * Shows the flash sale screen at the router path "/flash/sale" by inflating a container layout and
 * adding a FlashSaleFragment into it. The fragment is built from the params field, which the
 * generated injector fills from the intent extra of the same name. After the fragment is queued,
 * onCreate prepares the image loader and passes the launching intent to the page tracking helper.
 */
package com.lorroro.m.ui.trade.mall.flashsale;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/flash/sale")
public class FlashSaleActivity extends BaseLifyCycleActivity {

    /**
     * Same key that the generated injector reads from the intent, so callers can use it when
     * putting the extra.
     */
    public static final String ENTRY_PARAMS = "params";

    @Autowired
    public String params;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Whatever params holds at this point is passed as is, including null.
        FlashSaleFragment fragment = FlashSaleFragment.newInstance(params);
        // add returns the same transaction instance, so only one transaction is committed below.
        FragmentTransaction addedTransaction = transaction.add(R.id.fl_container, fragment);
        // analytics hook for the fragment add
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, fragment, addedTransaction);
        // Commit is asynchronous, so the fragment is attached on a later frame, not before
        // onCreate returns.
        addedTransaction.commit();
        BaseHhzImageLoader.prepare();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
