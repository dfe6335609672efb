/*
 * Finds EditDesignerTeamFragment in container, or creates and adds it on first launch, and keeps
 * it in a field. Back presses and returned results both go to that field. A single edited
 * HZUserInfo and a list of bound members reach the fragment through two updateInfo overloads.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;

/**
 * The designer-team editor (RouterBase.toEditDesignerTeam): hosts EditDesignerTeamFragment and hands it what its
 * pages give back, the member edited (101, EditDesignerInfoActivity) and the members bound (102, BindDesignerActivity).
 */
@Route(path = "/designer/edit_designer_team")
public class EditDesignerTeamActivity extends BaseBlueLifyCycleActivity {
    private EditDesignerTeamFragment mEditDesignerTeamFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_designer);
        // Looking the fragment up first means that after recreation the field holds the restored
        // instance rather than a new, unattached one.
        mEditDesignerTeamFragment = (EditDesignerTeamFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mEditDesignerTeamFragment == null) {
            mEditDesignerTeamFragment = EditDesignerTeamFragment.getInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mEditDesignerTeamFragment).commit();
        }
    }

    /** Back asks the page first, which offers to save a changed order. */
    @Override
    public void onBackPressed() {
        // The fragment decides whether to leave; super.onBackPressed is not called here.
        mEditDesignerTeamFragment.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101) {
            // The extra is read as one parcelable here.
            mEditDesignerTeamFragment.updateInfo((com.entity.HZUserInfo) data.getParcelableExtra("userInfo"));
        } else if (requestCode == 102) {
            // Same "userInfo" key as for 101, but read as an ArrayList, which selects the list
            // overload of updateInfo.
            mEditDesignerTeamFragment.updateInfo(data.<com.entity.HZUserInfo>getParcelableArrayListExtra("userInfo"));
        }
    }
}
