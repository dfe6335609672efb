/*
 * Hosts one DecorationInfoSimplifyNewFragment in R.id.fl_content and passes date picks and back
 * presses on to it. The fragment is created and added only on a fresh start. After the activity is
 * recreated, the fragment manager restores the fragment itself, and the field is filled lazily by
 * looking the fragment up by its tag. Back presses are wrapped in a join point so that
 * ViewOnClickListenerAspectj.onViewClickBack runs after the fragment handles the press, even if
 * that handling throws.
 */
package com.lorroro.m.decorationTask;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/newDecorationTask/houseInfo")
public class DecorationInfoSimpleNewActivity extends BaseLifyCycleActivity implements ChooseDateFragment.OnChoosedDateListener {
    public DecorationInfoSimplifyNewFragment simplifyFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the restored fragment is already attached, so adding it again would put a
        // second copy in the container; simplifyFragment stays null until it is looked up.
        if (savedInstanceState != null) {
            return;
        }
        simplifyFragment = DecorationInfoSimplifyNewFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The simple class name is the tag, and the two lookups by tag below must use the same
        // value to find this fragment.
        String tag = DecorationInfoSimplifyNewFragment.class.getSimpleName();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_content, simplifyFragment, tag);
        // VdsAgent receives the same container, fragment and tag that were given to add, plus the
        // transaction that add returned.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, simplifyFragment, tag, addTransaction);
        addTransaction.commit();
    }

    /**
     * Resolves the fragment by tag the first time it is needed after recreation and caches it in
     * the field.
     */
    private DecorationInfoSimplifyNewFragment findSimplifyFragment() {
        if (simplifyFragment == null) {
            simplifyFragment = (DecorationInfoSimplifyNewFragment) getSupportFragmentManager().findFragmentByTag(DecorationInfoSimplifyNewFragment.class.getSimpleName());
        }
        return simplifyFragment;
    }

    @Override
    public void chooseDate(String date) {
        findSimplifyFragment().chooseDate(date);
    }

    @Override
    public void onBackPressed() {
        // The join point is built from pointStaticPart, which the static initializer sets before
        // any instance exists.
        JoinPoint joinPoint = Factory.makeJP(pointStaticPart, this, this);
        try {
            if (simplifyFragment == null) {
                simplifyFragment = (DecorationInfoSimplifyNewFragment) getSupportFragmentManager().findFragmentByTag(DecorationInfoSimplifyNewFragment.class.getSimpleName());
            }
            simplifyFragment.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    /**
     * AspectJ生成的代码
     */
    static {
        initPointcuts();
    }

    private static  JoinPoint.StaticPart pointStaticPart;

    private static  void initPointcuts() {
        Factory factory = new Factory("DecorationInfoSimpleNewActivity.java", DecorationInfoSimpleNewActivity.class);
        pointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.decorationTask.DecorationInfoSimpleNewActivity", "", "", "", "void"), 49);
    }
}
