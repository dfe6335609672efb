/*
 * Shows the list of evaluations by adding EvaluateDesignerListFragment to a container. The
 * fragment is built from the injected designer info, fold flag and analysis info. When the detail
 * screen reports a deletion, the activity passes the deleted id to the fragment. Back presses are
 * offered to the fragment first.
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

@Deprecated
@Route(path = "/edit/evaluate_designer_list")
public class EvaluateDesignerListActivity extends BaseLifyCycleActivity {

    public static String PARAM_FOLD = "isFoldEvaluate";
    public static String PARAM_DESIGNER_INFO = "designerInfo";
    public static String PARAM_FROM_ANALYSIS = "fromAnalysisInfo";

    @Autowired
    public boolean isFoldEvaluate;
    @Autowired
    public HZUserInfo designerInfo;
    @Autowired
    public FromAnalysisInfo fromAnalysisInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        // Checks for the fragment by tag instead of the saved state, so a restored fragment is
        // reused and a second one is never added.
        if (getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName()) != null) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        EvaluateDesignerListFragment fragment = EvaluateDesignerListFragment.getInstance(designerInfo, isFoldEvaluate, fromAnalysisInfo);
        ft.add(R.id.fragment, fragment, EvaluateDesignerListFragment.class.getSimpleName());
        ft.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the detail activity's deletion code and the id is read with its
        // evaluate_id key, so both sides must keep these names in step; a missing extra gives
        // removeItem a null id.
        if (requestCode == EvaluateDesignerDetailActivity.REQUEST_DELETED_EVALUATION && resultCode == Activity.RESULT_OK) {
            EvaluateDesignerListFragment fragment = (EvaluateDesignerListFragment) getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName());
            if (null != fragment) {
                fragment.removeItem(data.getStringExtra(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID));
            }
        }
    }

    @Override
    public void onBackPressed() {
        EvaluateDesignerListFragment fragment = (EvaluateDesignerListFragment) getSupportFragmentManager().findFragmentByTag(EvaluateDesignerListFragment.class.getSimpleName());
        if (null != fragment) {
            // Here the fragment returns true to consume the back press and only false falls
            // through to default handling, which is the opposite of EditEvaluateDesignerActivity.
            if (!fragment.finish()) {
                super.onBackPressed();
            }
        }
    }
}
