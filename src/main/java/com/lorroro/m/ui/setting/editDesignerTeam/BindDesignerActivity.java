/*
 * Hosts the designer-binding screen at route /designer/bind_designer. It inflates a container
 * layout and places a single BindDesignerFragment in it. Back presses go to the fragment, so the
 * fragment can hand any bound accounts back as the activity result.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;

@Route(path = "/designer/bind_designer")
public class BindDesignerActivity extends BaseBlueLifyCycleActivity {
    @Autowired
    public HZUserInfo userInfo;
    private BindDesignerFragment mBindDesignerFragment;

    @Override
    public void onBackPressed() {
        // Super is not called. The fragment's onBackPressed hides the keyboard, sets the result
        // when needed and finishes the activity.
        mBindDesignerFragment.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_designer);
        // After recreation the fragment manager has already restored the fragment under its
        // class-name tag. Reusing it avoids adding a second copy into the container.
        if (savedInstanceState != null) {
            mBindDesignerFragment = (BindDesignerFragment) getSupportFragmentManager().findFragmentByTag(BindDesignerFragment.class.getSimpleName());
        }
        if (mBindDesignerFragment == null) {
            mBindDesignerFragment = BindDesignerFragment.getInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mBindDesignerFragment, BindDesignerFragment.class.getSimpleName()).commit();
        }
    }
}
