/*
 * Opens for the route /designer/matchdesigner and hosts one SmartMatchDesignerFragment in
 * fl_container, built from the autowired decoration info and style list. Results delivered to the
 * activity are forwarded to that fragment.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

import java.util.ArrayList;

@Route(path = "/designer/matchdesigner")
public class SmatMatchDesignerActivity extends BaseLifyCycleActivity {
    public SmartMatchDesignerFragment mFragment;

    /**
     * Request code that the fragment checks in onActivityResult before it resets to page 1 and
     * reloads.
     */
    public static final int OCDE_REFRESH = 1;

    /**
     * The same keys name the intent extras read by autowiring and the fragment's argument entries.
     */
    public static final String DECORATION_INFO = "decorationInfo";
    public static final String STYLE_LIST = "styleList";
    @Autowired
    public DecorationInfo decorationInfo;
    @Autowired
    public ArrayList<DecorationInfo.Style> styleList;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly so the fragment also handles results for requests started by the
        // activity.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_match_designer);

        // After recreation the fragment manager has restored the fragment, so it is reused rather
        // than a second one being added; if none is found, a new one is created.
        if (savedInstanceState != null) {
            mFragment = (SmartMatchDesignerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (mFragment != null) return;
        }
        mFragment = SmartMatchDesignerFragment.newInstance(decorationInfo, styleList);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mFragment)
                .commit();
    }
}
