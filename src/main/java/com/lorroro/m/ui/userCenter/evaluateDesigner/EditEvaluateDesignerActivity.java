/*
 * Hosts EditEvaluateDesignerFragment in a plain fragment container and passes it date and number
 * picker choices, photo results and back presses. The fragment is created once from the three
 * injected extras. Later calls reach it through findFragment, which caches it after the first
 * successful tag lookup. Other screens also read the request code constants here, for example in
 * the detail activity's result handling.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;

import java.util.ArrayList;

@Deprecated
@Route(path = "/edit/evaluate_designer")
public class EditEvaluateDesignerActivity extends BaseLifyCycleActivity implements ChooseDateFragment.OnChoosedDateListener, ChooseNumFragment.NumChoosedListener {
    /**
     * EvaluateDesignerDetailActivity compares its results against this code to refresh after an
     * edit.
     */
    public static int REQUEST_EDIT_EVALUATION = 50;
    public static int REQUEST_ADD_NEW_EVALUATION = 51;

    public static String PARAM_EVALUATE_ID = "evaluate_id";
    public static String PARAM_DESIGNER_ID = "designer_id";
    public static String PARAM_IS_COMPANY = "isCompany";

    @Autowired
    public String evaluate_id;
    @Autowired
    public String designer_id;
    @Autowired
    public boolean isCompany;

    /**
     * Cache for findFragment; the local variable in onCreate shadows it, so only the lookup fills
     * it.
     */
    private EditEvaluateDesignerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        // After recreation the fragment manager restores the fragment added here.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        EditEvaluateDesignerFragment fragment = EditEvaluateDesignerFragment.getInstance(isCompany, evaluate_id, designer_id);
        ft.add(R.id.fragment, fragment, EditEvaluateDesignerFragment.class.getSimpleName());
        ft.commit();
    }

    /**
     * Looks the fragment up by its class simple name only while the cache is null; a failed lookup
     * returns null and is tried again on the next call.
     */
    private EditEvaluateDesignerFragment findFragment() {
        if (null == fragment) {
            fragment = (EditEvaluateDesignerFragment) getSupportFragmentManager().findFragmentByTag(EditEvaluateDesignerFragment.class.getSimpleName());
        }
        return fragment;
    }

    @Override
    public void chooseDate(String date) {
        findFragment().chooseBirth(date);
    }

    @Override
    public void chooseNum(String key, String value) {
        findFragment().chooseNum(key, value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 88 results go to addPhoto and request 89 results to setProof; both need
        // RESULT_OK and a non-empty result_data_photolist.
        if (requestCode == 88 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("result_data_photolist");
            if (null != imgList && imgList.size() > 0) {
                findFragment().addPhoto(imgList);
            }
        }else if(requestCode == 89 && resultCode == Activity.RESULT_OK){
            ArrayList<String> imgList = data.getStringArrayListExtra("result_data_photolist");
            if (null != imgList && imgList.size() > 0) {
                findFragment().setProof(imgList);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The result of the fragment's finish gates default back handling: true lets the activity
        // close, and false keeps it open.
        if (findFragment().finish()) {
            super.onBackPressed();
        }
    }
}
