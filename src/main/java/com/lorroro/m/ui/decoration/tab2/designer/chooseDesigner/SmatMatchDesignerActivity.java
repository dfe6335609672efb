/*
 * Hosts SmartMatchDesignerFragment in a single container and forwards activity results to it.
 * onCreate reuses the fragment the FragmentManager restored after recreation; otherwise it builds
 * a new one from the injected decorationInfo and styleList.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

import java.util.ArrayList;

@Route(path = "/designer/matchdesigner")
public class SmatMatchDesignerActivity extends BaseLifyCycleActivity {

    /**
     * Its value, 1, is the request code SmartMatchDesignerFragment.onActivityResult checks before
     * reloading.
     */
    public static final int OCDE_REFRESH = 1;
    public static final String DECORATION_INFO = "decorationInfo";
    public static final String STYLE_LIST = "styleList";
    public SmartMatchDesignerFragment mFragment;

    /**
     * Read by onCreate when it builds the fragment, so it must be filled before then; the fragment
     * later dereferences it when it sends requests.
     */
    @Autowired(name = "decorationInfo")
    public DecorationInfo decorationInfo;
    @Autowired(name = "styleList")
    public ArrayList<DecorationInfo.Style> styleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After recreation the FragmentManager has already restored the fragment, and adding a new
        // one would put a second copy in the container.
        if (savedInstanceState != null) {
            mFragment = (SmartMatchDesignerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (mFragment != null) return;
        }

        mFragment = SmartMatchDesignerFragment.newInstance(decorationInfo,styleList);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, mFragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, mFragment, addTransaction);
        addTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded by hand, and the fragment's override reloads only for request
        // code 1 with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
