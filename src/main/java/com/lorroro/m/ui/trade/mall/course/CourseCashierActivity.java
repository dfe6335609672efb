/*
 * Router target for the course cashier. It dims whatever is behind its window to half strength and
 * hosts CourseCashierFrgament in the fragContent container. The order number that ARouter injected
 * into orderNum is handed on to that fragment.
 */
package com.lorroro.m.ui.trade.mall.course;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/course/settleCenter/cashier")
public class CourseCashierActivity extends BaseLifyCycleActivity {

    /**
     * Same key the ARouter injector reads from the intent, for callers that build the intent
     * themselves.
     */
    public static final String ARG_ORDER_NO = "orderNum";
    /**
     * Filled by the ARouter injector from the "orderNum" extra; null when the extra is missing.
     */
    @Autowired public String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 0.5 is the dim strength; FLAG_DIM_BEHIND below is what makes the dim take effect.
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the already-added fragment; adding another
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CourseCashierFrgament fragment = CourseCashierFrgament.newInstance(orderNum);
        String tag = CourseCashierFrgament.class.getSimpleName();
        // The fragment's simple class name is the tag, so the fragment can be looked up with
        // findFragmentByTag.
        FragmentTransaction addTransaction = transaction.add(R.id.fragContent, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragContent, fragment, tag, addTransaction);
        addTransaction.commit();
    }
}
