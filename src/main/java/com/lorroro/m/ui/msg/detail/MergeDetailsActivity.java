/*
 * Hosts one MergeDetailsFragment in the activity's content frame, built from the type string that
 * LaunchActivity puts in the intent. On recreation, the fragment already held by the fragment
 * manager is found by its class-name tag and reused. An AtEvent returned by another screen is
 * handed to that same fragment through insertAt. The page is registered with NetRequestUtil once
 * setup is done.
 */
package com.lorroro.m.ui.msg.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.entity.AtEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.main.msg.detail.MergeDetailsFragment;
import com.lorroro.m.utils.NetRequestUtil;

public class MergeDetailsActivity extends BaseLifyCycleActivity {
    public static final String PARAM_TYPE = "type";

    public static void LaunchActivity(Context context, String type) {
        Intent intent = new Intent(context, MergeDetailsActivity.class);
        // The caller's simple class name goes in as pre_page, so the launching screen is recorded
        // with the intent.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Stays null when the intent has no type extra, which is why onActivityResult checks it before
     * use.
     */
    private MergeDetailsFragment mergeDetailsFragment;

    @Override
    public void finish() {
        // Hides the soft keyboard before the window is torn down.
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is acted on; every other result goes no further
        // than super.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            AtEvent event = null;
            if (data != null) {
                event = data.getParcelableExtra("select_at_user_info");
            }
            // When no data came back, the event is still null here and is passed on as null.
            if (mergeDetailsFragment != null) {
                mergeDetailsFragment.insertAt(event);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame);

        Intent intent = getIntent();
        // Without the type extra, no fragment is looked up or added and the frame stays empty.
        if (intent.hasExtra(PARAM_TYPE)) {
            String type = intent.getStringExtra(PARAM_TYPE);
            String tag = MergeDetailsFragment.class.getSimpleName();
            // After a configuration change, the fragment manager restores the fragment under this
            // tag, and reusing it avoids stacking a second copy in the container.
            mergeDetailsFragment = (MergeDetailsFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (mergeDetailsFragment == null) {
                mergeDetailsFragment = MergeDetailsFragment.Companion.newInstance(type);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                FragmentTransaction addTransaction = transaction.add(R.id.fl_container, mergeDetailsFragment, tag);
                // GrowingIO tracking hook for the fragment add
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_container, mergeDetailsFragment, tag, addTransaction);
                addTransaction.commit();
            }
        }
        // Runs whether or not a fragment was added, using the original intent.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
