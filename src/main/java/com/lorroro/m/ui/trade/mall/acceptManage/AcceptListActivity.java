/*
 * Hosts AcceptListFragment for browsing and choosing delivery addresses. Address changes reach the
 * fragment from two sources: the edit result in onActivityResult, and the
 * "choose_shopping_address" event bus key. Both look the fragment up by its simple class name tag.
 * The last confirmed address is kept in acceptInfo, and finish hands it back as the result only
 * when deleting is disabled.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.eventbus.HHZEventBus;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/acceptManage/acceptList")
public class AcceptListActivity extends BaseLifyCycleActivity implements AcceptListFragment.OnConfirmAcceptListener {

    /**
     * The routed fields are filled from the extras named by the ARG_ constants below.
     */
    @Autowired
    public String acceptId;

    @Autowired
    public boolean canDelete;

    @Autowired
    public boolean needCloseCurPage;

    public static final String RESULT_DATA_ACCEPT_INFO = "acceptInfo";
    public static final int REQUEST_CODE_EDIT_ADDRESS = 1;

    public static final String ARG_ACCEPT_ID = "acceptId";
    public static final String ARG_CAN_DELETE = "canDelete";

    public static final String ARG_NEED_TO_CLOSE_CUR_PAGE = "needCloseCurPage";

    /**
     * Holds the most recent address, whether confirmed by the fragment or received on the event
     * bus.
     */
    public AcceptInfo acceptInfo;

    @Override
    public void finish() {
        // Only the choose-only mode, with canDelete false, returns a result, and only if an
        // address was set. Otherwise no result is set here.
        if (canDelete == false && acceptInfo != null) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_DATA_ACCEPT_INFO, acceptInfo);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other request code, or one that is not RESULT_OK, is ignored.
        if (requestCode == REQUEST_CODE_EDIT_ADDRESS) {
            if (resultCode == RESULT_OK) {
                AcceptInfo acceptInfo = data.getParcelableExtra(RESULT_DATA_ACCEPT_INFO);
                // Finds the fragment by the same tag that onCreate uses when it adds the fragment.
                AcceptListFragment acceptListFragment = (AcceptListFragment) getSupportFragmentManager().findFragmentByTag(AcceptListFragment.class.getSimpleName());
                acceptListFragment.createOrEditAcceotInfo(acceptInfo);
            }
        }
    }

    @Override
    public void onConfirmAccept(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_with_fragment);

        // A restored activity keeps its restored list fragment.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            AcceptListFragment fragment = AcceptListFragment.newInstance(acceptId, canDelete);
            String tag = AcceptListFragment.class.getSimpleName();
            FragmentTransaction addedTransaction = transaction.add(R.id.fl_content, fragment, tag);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction);
            addedTransaction.commit();
        }
        // Each address posted under this key replaces the stored address and updates the fragment.
        // When needCloseCurPage is set, the activity then finishes, which returns that address
        // through finish.
        HHZEventBus.observeKeyClass("choose_shopping_address", AcceptInfo.class).observeForever(this, acceptInfo1 -> {
            this.acceptInfo = acceptInfo1;
            AcceptListFragment acceptListFragment = (AcceptListFragment) getSupportFragmentManager().findFragmentByTag(AcceptListFragment.class.getSimpleName());
            acceptListFragment.createOrEditAcceotInfo(this.acceptInfo);
            if (needCloseCurPage) {
                finish();
            }
            return null;
        });
    }
}
