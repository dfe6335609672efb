/*
 * Opens the editor for a single AcceptInfo taken from the route and given to
 * EditAcceptInfoFragment.newInstance. It then routes each chooseNum callback to that fragment by
 * looking it up under its class-name tag, the same tag onCreate uses when adding it.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.ui.trade.mall.acceptManage.EditAcceptInfoFragment;

/**
 * Hosts EditAcceptInfoFragment (which picks the area itself) and passes the number choices from
 * ChooseNumFragment on to it.
 */
@Route(path = "/mall/acceptManage/editAcceptInfo")
public class EditAccepInfoActivity extends BaseLifyCycleActivity implements ChooseNumFragment.NumChoosedListener {
    public static final String ARG_ACCEPTINFO = "acceptInfo";
    /**
     * Passed to the fragment unchanged, so a route without this extra yields a fragment built from
     * null.
     */
    @Autowired
    public AcceptInfo acceptInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_info_edit);
        // On recreation the restored fragment is already attached under the same tag, so only
        // first creation adds one.
        if (savedInstanceState != null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        EditAcceptInfoFragment fragment = EditAcceptInfoFragment.newInstance(acceptInfo);
        String tag = EditAcceptInfoFragment.class.getSimpleName();
        FragmentTransaction addTransaction = ft.add(R.id.fl_container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_container, fragment, tag, addTransaction);
        addTransaction.commit();
    }

    @Override
    public void chooseNum(String type, String num) {
        // Null if the callback arrives before the fragment is added or after it is removed, and
        // then the choice is dropped.
        EditAcceptInfoFragment fragment = (EditAcceptInfoFragment) getSupportFragmentManager().findFragmentByTag(EditAcceptInfoFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.chooseNum(type, num);
        }
    }
}
