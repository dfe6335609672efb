/*
 * Shows an evaluation's detail by placing EvaluateDesignerDetailFragment in a fragment container
 * on first creation. The fragment is built from the injected id, designer info and analysis info.
 * Successful results from editing or replying make that fragment reload. Each resume and each
 * pause sends a page visit record for the evaluation, using inherited tracking fields.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import analysis.PageVisitTracker;
import com.lorroro.m.analysis.PageTracker;

@Deprecated
@Route(path = "/edit/evaluate_designer_detail")
public class EvaluateDesignerDetailActivity extends BaseLifyCycleActivity {

    public static String PARAM_EVALUATE_ID = "evaluate_id";
    public static String PARAM_DESIGNER_INFO = "designerInfo";
    public static String PARAM_FROM_ANALYSIS = "fromAnalysisInfo";

    @Autowired
    public String evaluate_id;
    @Autowired
    public HZUserInfo designerInfo;
    @Autowired
    public FromAnalysisInfo fromAnalysisInfo;

    /**
     * Result code for the reply screen; it is checked alongside the edit code from
     * EditEvaluateDesignerActivity.
     */
    public static final int REQUEST_REPLAY_EVALUATION = 11;
    /**
     * EvaluateDesignerListActivity matches its results against this code to drop a deleted
     * evaluation.
     */
    public static int REQUEST_DELETED_EVALUATION = 40;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);

        // A restored activity already has the fragment from before, so adding again would stack a
        // second one.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        EvaluateDesignerDetailFragment fragment =
                EvaluateDesignerDetailFragment.getInstance(evaluate_id, designerInfo, fromAnalysisInfo);
        ft.add(R.id.fragment, fragment, EvaluateDesignerDetailFragment.class.getSimpleName());
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //编辑评价
        if (requestCode == EditEvaluateDesignerActivity.REQUEST_EDIT_EVALUATION && resultCode == Activity.RESULT_OK) {
            EvaluateDesignerDetailFragment fragment = (EvaluateDesignerDetailFragment) getSupportFragmentManager().findFragmentByTag(EvaluateDesignerDetailFragment.class.getSimpleName());
            fragment.refresh();
        }
        //回复评价
        if (requestCode == REQUEST_REPLAY_EVALUATION && resultCode == Activity.RESULT_OK) {
            EvaluateDesignerDetailFragment fragment = (EvaluateDesignerDetailFragment) getSupportFragmentManager().findFragmentByTag(EvaluateDesignerDetailFragment.class.getSimpleName());
            fragment.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timestamp goes in the fourth argument on resume and in the fifth on pause, so each
        // visit is recorded as an entry and a matching exit.
        PageTracker.trackPage(evaluate_id, "appraisal", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }

    @Override
    protected void onPause() {
        // Tracking runs before the base class handles the pause.
        PageTracker.trackPage(evaluate_id, "appraisal", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }
}
