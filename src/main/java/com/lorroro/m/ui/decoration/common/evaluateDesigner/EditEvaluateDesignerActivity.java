/*
 * Hosts EditEvaluateDesignerFragment in R.id.container and forwards four things to it: date and
 * number picks from the chooser fragments, the photo lists returned for request codes 88 and 89,
 * and back presses. The fragment is added under its simple class name, and findFragment looks it
 * up by that same tag, so the two must stay in step. The PARAM_* keys match the extra names the
 * ARouter injector reads into the @Autowired fields.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;

import java.util.ArrayList;

@Deprecated
@Route(path = "/edit/evaluate_designer")
public class EditEvaluateDesignerActivity extends BaseLifyCycleActivity implements ChooseDateFragment.DateChooseListener, ChooseNumFragment.NumChooseListener {

    @Autowired
    public String evaluate_id;
    @Autowired
    public String designer_id;
    @Autowired
    public boolean isCompany;

    public static String PARAM_EVALUATE_ID = "evaluate_id";
    public static String PARAM_DESIGNER_ID = "designer_id";
    public static String PARAM_IS_COMPANY = "isCompany";

    public static int REQUEST_EDIT_EVALUATION = 50;
    public static int REQUEST_ADD_NEW_EVALUATION = 51;

    private EditEvaluateDesignerFragment fragment;

    /**
     * Caches the lookup. Before the fragment has been added it returns null, so the callbacks
     * below rely on onCreate or state restore having added it.
     */
    private EditEvaluateDesignerFragment findFragment() {
        if (fragment == null) {
            fragment = (EditEvaluateDesignerFragment) getSupportFragmentManager().findFragmentByTag(EditEvaluateDesignerFragment.class.getSimpleName());
        }
        return fragment;
    }

    @Override
    public void chooseDate(String dateString) {
        findFragment().chooseBirth(dateString);
    }

    @Override
    public void chooseNum(String num, String unit) {
        findFragment().chooseNum(num, unit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes need RESULT_OK and a non-empty "result_data_photolist". Code 88 adds the
        // photos to the fragment, while 89 sets them as proof.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("result_data_photolist");
            if (list != null && list.size() > 0) {
                findFragment().addPhoto(list);
            }
        } else if (requestCode == 89 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("result_data_photolist");
            if (list != null && list.size() > 0) {
                findFragment().setProof(list);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides: back closes the activity only when its finish() returns true.
        if (findFragment().finish()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);
        // After recreation the fragment manager restores the fragment added here.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Built from the extras injected into the @Autowired fields.
        EditEvaluateDesignerFragment instance = EditEvaluateDesignerFragment.getInstance(isCompany, evaluate_id, designer_id);
        String tag = EditEvaluateDesignerFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.container, instance, tag);
        // The analytics agent is told about the add, with both the transaction and its result,
        // before the commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, instance, tag, added);
        added.commit();
    }
}
