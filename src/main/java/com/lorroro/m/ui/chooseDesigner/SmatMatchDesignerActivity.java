/*
 * Hosts a SmartMatchDesignerFragment in the container layout and forwards activity results to it.
 * The fragment is built from the decorationInfo and styleList read from the intent. onCreate
 * either recovers the fragment that the FragmentManager restored after recreation or adds a new
 * one. mFragment then holds that instance so onActivityResult can pass results on.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment;

import java.util.ArrayList;

@Route(path = "/designer/matchdesigner")
public class SmatMatchDesignerActivity extends BaseLifyCycleActivity {

    public static final String DECORATION_INFO = "decorationInfo";
    public static final String STYLE_LIST = "styleList";
    public static final int OCDE_REFRESH = 1;

    @Autowired
    public DecorationInfo decorationInfo;

    @Autowired
    public ArrayList<DecorationInfo.Style> styleList;

    public SmartMatchDesignerFragment mFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once mFragment is set; if it is still null the call goes no
        // further than the superclass.
        if (mFragment != null) mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the manager has already re-added the old fragment to fl_container, so
        // it is reused rather than adding a second copy. A new fragment is built only when none is
        // found there.
        if (savedInstanceState != null) {
            mFragment = (SmartMatchDesignerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (mFragment != null) return;
        }
        // If the intent lacked either extra, the matching field is null and is passed to the
        // fragment as null.
        mFragment = SmartMatchDesignerFragment.newInstance(decorationInfo, styleList);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_container, mFragment);
        // GrowingIO tracking hook for the fragment add
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, mFragment, addTransaction);
        addTransaction.commit();
    }
}
