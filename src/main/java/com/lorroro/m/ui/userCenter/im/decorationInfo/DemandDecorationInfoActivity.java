/*
 * Hosts a DemandDecorationInfoFragment, adding it on a fresh start with its simple class name as
 * the tag. It forwards location and number choices from ChooseLocationFragment and
 * ChooseNumFragment to that fragment.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.LocationInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;

@Route(path = "/demandDecoration/info")
public class DemandDecorationInfoActivity extends BaseLifyCycleActivity implements ChooseLocationFragment.LocationChooseListener, ChooseNumFragment.NumChoosedListener {

    public DemandDecorationInfoFragment fragment;

    /**
     * Caches the fragment on first use; after recreation the field starts null, so the fragment is
     * found again by the tag onCreate used.
     */
    private DemandDecorationInfoFragment findFragment() {
        if (fragment == null) {
            fragment = (DemandDecorationInfoFragment) getSupportFragmentManager().findFragmentByTag(DemandDecorationInfoFragment.class.getSimpleName());
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558514);
        // On restore the fragment manager brings the earlier fragment back by itself, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = DemandDecorationInfoFragment.newInstance();
        String tag = DemandDecorationInfoFragment.class.getSimpleName();
        FragmentTransaction addTransaction = transaction.add(2131362496, newFragment, tag);
        // Reports the add to the VdsAgent SDK with the same container, fragment and tag before the
        // commit.
        VdsAgent.onFragmentTransactionAdd(transaction, 2131362496, newFragment, tag, addTransaction);
        addTransaction.commit();
    }

    @Override
    public void chooseLocation(LocationInfo locationInfo) {
        findFragment().chooseLocation(locationInfo);
    }

    @Override
    public void chooseNum(String oid, String name) {
        findFragment().chooseNum(oid, name);
    }

}
