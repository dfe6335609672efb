/*
 * Hosts SetMealDetailsFragment in R.id.fragment_content and passes meal_id to it. Size
 * confirmations from SkuFilterFragment, every activity result and back presses are all forwarded
 * to that fragment, so the activity keeps no screen state of its own.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/mall/setmealDetails")
public class SetMealDetailsActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {
    /**
     * Result code that ReplaceGoodsFragment sets when it returns a chosen SKU.
     */
    public static final int CODE_REPLACE_GOODS = 1;
    public static final String PARAM_MEAL_ID = "meal_id";

  /**
   * Filled from the "meal_id" intent extra by the ARouter injector class.
   */
  @Autowired
  public String meal_id;

    SetMealDetailsFragment mFragment;

    @Override
    public void confirmSku(SkuInfo skuInfo, int count) {
        // Relies on onCreate having set mFragment.
        mFragment.confirmSku(skuInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.verbose("SetMealDetailsActivity", "onActivityResult");
        // Every result is handed to the fragment whatever its request code; super is not called
        // here.
        mFragment.onSolveActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // After recreation the FragmentManager has already restored the fragment, so it is looked
        // up rather than adding a second copy.
        if (savedInstanceState != null) {
            mFragment = (SetMealDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
        if (mFragment == null) {
            // Reached on a fresh start, or when no fragment was restored.
            mFragment = SetMealDetailsFragment.newInstance(meal_id);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.fragment_content, mFragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_content, mFragment, addTransaction);
            addTransaction.commit();
        }
        BaseHhzImageLoader.prepare();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
    private static JoinPoint.StaticPart onBackPressedPoint = null;

    static {
        initJoinPoints();
    }

    // join point of onBackPressed for the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SetMealDetailsActivity.java", SetMealDetailsActivity.class);
        onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.trade.mall.setmealdetails.SetMealDetailsActivity", "", "", "", "void"), 52);
    }

    @Override
    public void onBackPressed() {
        JoinPoint makeJP = Factory.makeJP(onBackPressedPoint, this, this);
        try {
            // super.onBackPressed is not called, so whether the screen closes is up to the
            // fragment. The finally block reports the back press to the aspect even if the
            // fragment throws.
            mFragment.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(makeJP);
        }
    }
}
