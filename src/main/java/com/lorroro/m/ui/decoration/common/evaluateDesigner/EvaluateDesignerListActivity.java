/*
 * Hosts EvaluateDesignerListFragment inside the activity_compat layout. The screen is reached
 * through the route /edit/evaluate_designer_list, and designerInfo, isFoldEvaluate and
 * fromAnalysisInfo arrive as @Autowired fields filled from the intent extras. The fragment is
 * added once under its simple class name as tag. That same tag is used to find it again for
 * deletion results and back presses.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Deprecated
@Route(path = "/edit/evaluate_designer_list")
public class EvaluateDesignerListActivity extends BaseLifyCycleActivity {
    /**
     * These keys must equal the extra names that the injector reads. Changing one without the
     * other leaves the field at its default.
     */
    public static String PARAM_DESIGNER_INFO = "designerInfo";
    public static String PARAM_FOLD = "isFoldEvaluate";
    public static String PARAM_FROM_ANALYSIS = "fromAnalysisInfo";
    @Autowired
    public HZUserInfo designerInfo;
    @Autowired
    public boolean isFoldEvaluate;

    @Autowired
    public FromAnalysisInfo fromAnalysisInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns RESULT_OK for REQUEST_DELETED_EVALUATION, the deleted
        // evaluation id from the result intent is passed to the fragment's removeItem.
        if (requestCode == EvaluateDesignerDetailActivity.REQUEST_DELETED_EVALUATION && resultCode == RESULT_OK) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName());
            if (f != null) {
                ((EvaluateDesignerListFragment) f).removeItem(data.getStringExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment's finish() is asked first. Default back handling runs only when the
        // fragment exists and finish() returns false.
        Fragment f = getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName());
        if (f != null && !((EvaluateDesignerListFragment) f).finish()){
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compat);
        // After recreation the fragment manager restores the tagged fragment, so returning here
        // avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses the injected fields, so injection has to happen before this line for the fragment
        // to receive the launch values.
        EvaluateDesignerListFragment fragment = EvaluateDesignerListFragment.getInstance(designerInfo,isFoldEvaluate,fromAnalysisInfo);
        String tag = EvaluateDesignerListFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.content, fragment, tag);
        // VdsAgent receives the same transaction, container, fragment and tag as the add, before
        // the commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, fragment, tag, added);
        added.commit();
    }

}
