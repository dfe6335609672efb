/*
 * Hosts DesignerServiceInfoFragment in the shared single-container layout and passes it the
 * user_info string extra from the launching intent. The ARouter path on the class lets other
 * screens open it by route.
 */
package com.lorroro.m.ui.userCenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/designer/service")
public class DesignerServiceInfoActivity extends BaseLifyCycleActivity {

    public static final String PARAM_USER_INFO ="user_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // It is handed on unchecked, so a missing extra reaches the fragment as null.
        String userInfo=getIntent().getStringExtra(PARAM_USER_INFO);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // adding one only when none is found avoids a second copy on top.
        if (fm.findFragmentByTag(DesignerServiceInfoFragment.class.getSimpleName()) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            DesignerServiceInfoFragment fragment = DesignerServiceInfoFragment.getInstance(userInfo);
            ft.add(R.id.fragment_layout, fragment, DesignerServiceInfoFragment.class.getSimpleName());
            ft.commit();
        }
    }
}
