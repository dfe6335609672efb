/*
 * Shows the list of accept entries in an AcceptListFragment and, when canDelete is false, returns
 * the entry the user confirmed to the caller. onCreate adds the fragment under its simple class
 * name as tag. onActivityResult later looks the fragment up by that same tag to hand it an
 * AcceptInfo created or edited on another screen. The fragment reports a confirmed entry through
 * onConfirmAccept, which stores it in acceptInfo, and finish then packs it into the result Intent.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/acceptManage/acceptList")
public class AcceptListActivity extends BaseLifyCycleActivity implements AcceptListFragment.OnConfirmAcceptListener {
    /**
     * Extra key used both to read the edited entry in onActivityResult and to write the confirmed
     * entry in finish.
     */
    public static final String RESULT_DATA_ACCEPT_INFO = "acceptInfo";
    public static final String ARG_ACCEPT_ID = "acceptId";
    public static final String ARG_CAN_DELETE = "canDelete";
    /**
     * Request code matched in onActivityResult; results for any other code are ignored here.
     */
    public static final int REQUEST_CODE_EDIT_ADDRESS = 1;
    @Autowired
    public String acceptId;
    @Autowired
    public boolean canDelete;

    /**
     * Last entry confirmed by the fragment; it stays null until onConfirmAccept runs, and then
     * finish sets no result.
     */
    public AcceptInfo acceptInfo;

    @Override
    public void finish() {
        // With canDelete true, or nothing confirmed, no result is set, so the caller receives the
        // default canceled result.
        if (!canDelete && acceptInfo != null) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_DATA_ACCEPT_INFO, acceptInfo);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EDIT_ADDRESS:
                if (resultCode == RESULT_OK) {
                    AcceptInfo acceptInfo = data.getParcelableExtra(RESULT_DATA_ACCEPT_INFO);
                    // The tag must equal the one used in onCreate, or this lookup finds nothing.
                    AcceptListFragment acceptListFragment = (AcceptListFragment) getSupportFragmentManager().findFragmentByTag(AcceptListFragment.class.getSimpleName());
                    acceptListFragment.createOrEditAcceotInfo(acceptInfo);
                }
                break;
        }
    }

    @Override
    public void onConfirmAccept(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_info_edit);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        AcceptListFragment acceptListFragment = AcceptListFragment.newInstance(acceptId, canDelete);
        String tag = AcceptListFragment.class.getSimpleName();
        FragmentTransaction addTransaction = ft.add(R.id.fl_container, acceptListFragment, tag);
        VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_container, acceptListFragment, tag, addTransaction);
        addTransaction.commit();
    }
}
