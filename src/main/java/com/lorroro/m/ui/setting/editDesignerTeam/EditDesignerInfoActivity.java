package com.lorroro.m.ui.setting.editDesignerTeam;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;

/**
 * A team member's position (RouterBase.toEditDesignerInfo, from the team editor): hosts EditDesignerInfoFragment for
 * the "userInfo" passed; the page hands the member back when saved.
 */
@Route(path = "/designer/edit_designer_info")
public class EditDesignerInfoActivity extends BaseBlueLifyCycleActivity {
    private EditDesignerInfoFragment mEditDesignerInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_designer);
        mEditDesignerInfoFragment = (EditDesignerInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mEditDesignerInfoFragment == null) {
            HZUserInfo userInfo = getIntent().getParcelableExtra("userInfo");
            mEditDesignerInfoFragment = EditDesignerInfoFragment.getInstance(userInfo);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mEditDesignerInfoFragment).commit();
        }
    }

    /** Back asks the page first, which offers to save a changed position. */
    @Override
    public void onBackPressed() {
        mEditDesignerInfoFragment.onBack();
    }
}
