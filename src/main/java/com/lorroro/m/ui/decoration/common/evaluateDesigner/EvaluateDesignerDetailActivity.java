/*
 * Hosts EvaluateDesignerDetailFragment, built from the injected evaluation id, designer info and
 * analysis source, and refreshes it when an edit or reply screen returns RESULT_OK. It also
 * reports exposure of the evaluation as "appraisal". onResume sends the current timestamp in one
 * argument and onPause in the next, so the two calls bracket the time the page is in front.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AppInfo2;
import com.lorroro.m.analysis.ExposureTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Deprecated
@Route(path = "/edit/evaluate_designer_detail")
public class EvaluateDesignerDetailActivity extends BaseLifyCycleActivity {

    @Autowired
    public String evaluate_id;
    @Autowired
    public HZUserInfo designerInfo;
    @Autowired
    public FromAnalysisInfo fromAnalysisInfo;

    public static final int REQUEST_REPLAY_EVALUATION = 11;
    public static String PARAM_EVALUATE_ID = "evaluate_id";
    public static String PARAM_DESIGNER_INFO = "designerInfo";
    public static String PARAM_FROM_ANALYSIS = "fromAnalysisInfo";

    public static int REQUEST_DELETED_EVALUATION = 40;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit request code is EditEvaluateDesignerActivity's value of 50. The edit screen
        // must be started with it for this refresh to run.
        if (requestCode == EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION && resultCode == RESULT_OK) {
            // The fragment is found by the tag used in onCreate; after recreation this is the
            // restored instance.
            EvaluateDesignerDetailFragment fragment = (EvaluateDesignerDetailFragment)getSupportFragmentManager().findFragmentByTag(EvaluateDesignerDetailFragment.class.getSimpleName());
            fragment.refresh();
        }

        // Checked separately from the edit case; because 11 and 50 differ, at most one refresh
        // runs.
        if (requestCode == REQUEST_REPLAY_EVALUATION && resultCode == RESULT_OK) {
            EvaluateDesignerDetailFragment fragment = (EvaluateDesignerDetailFragment)getSupportFragmentManager().findFragmentByTag(EvaluateDesignerDetailFragment.class.getSimpleName());
            fragment.refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);

        // After recreation the fragment manager brings the fragment back, so adding it again would
        // put a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        EvaluateDesignerDetailFragment instance = EvaluateDesignerDetailFragment.getInstance(evaluate_id, designerInfo, fromAnalysisInfo);
        String tag = EvaluateDesignerDetailFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.container, instance, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, instance, tag, added);
        added.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ExposureTracker.track(evaluate_id, "appraisal", pageRecordId, AppInfo2.timestamp(), null, pre_page, pageRecordId, showId);
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: the timestamp moves to the following argument, and the earlier one is
        // null.
        ExposureTracker.track(evaluate_id, "appraisal", pageRecordId, null, AppInfo2.timestamp(), pre_page, pageRecordId, showId);

        super.onPause();
    }

}
