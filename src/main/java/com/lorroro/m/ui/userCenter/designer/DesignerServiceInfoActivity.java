/*
 * Hosts the designer service info screen inside a single fragment container. It reads a JSON
 * string extra from the launching intent and, on first creation only, builds a
 * DesignerServiceInfoFragment from that string and adds it to fl_content under its simple class
 * name.
 */
package com.lorroro.m.ui.userCenter.designer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/designer/service")
public class DesignerServiceInfoActivity extends BaseLifyCycleActivity {
    /**
     * Intent extra key holding the JSON string that is handed unchanged to
     * DesignerServiceInfoFragment.getInstance.
     */
    public static final String PARAM_USER_INFO = "user_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        String json = getIntent().getStringExtra(PARAM_USER_INFO);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment userInfoFragment = DesignerServiceInfoFragment.getInstance(json);
        fragmentTransaction.add(R.id.fl_content, userInfoFragment, DesignerServiceInfoFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
