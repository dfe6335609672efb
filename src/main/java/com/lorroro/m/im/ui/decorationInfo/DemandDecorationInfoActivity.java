/*
 * Hosts the decoration-demand editing fragment in fragment_container, tagged with its class simple
 * name, and passes location and house-status picker results on to it. Both listener methods
 * delegate to the fragment returned by findFragment, so they rely on onCreate having added it.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;

@Route(path = "/demandDecoration/info")
public class DemandDecorationInfoActivity extends BaseLifyCycleActivity implements ChooseLocationFragment.LocationChoosedListener, ChooseNumFragment.NumChoosedListener {

    public DemandDecorationInfoFragment fragment;

    /**
     * Looks the fragment up by its tag on first use and keeps it in the field, so later calls skip
     * the lookup while the field is set.
     */
    private DemandDecorationInfoFragment findFragment() {
        if (fragment == null) {
            fragment = (DemandDecorationInfoFragment) getSupportFragmentManager()
                    .findFragmentByTag(DemandDecorationInfoFragment.class.getSimpleName());
        }
        return fragment;
    }

    @Override
    public void onLocationChosen(LocationInfo info) {
        findFragment().onLocationChosen(info);
    }

    @Override
    public void chooseNum(String tag, String num) {
        findFragment().chooseNum(tag, num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The fragment is added only on a fresh start; after a restore the saved one is kept.
        // findFragment returns the first match for the tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, DemandDecorationInfoFragment.newInstance(), DemandDecorationInfoFragment.class.getSimpleName())
                    .commit();
        }
    }
}
