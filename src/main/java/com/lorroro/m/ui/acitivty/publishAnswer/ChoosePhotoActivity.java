/*
 * Hosts ChoosePhotoFragment in a single-fragment layout and passes it the number of photos already
 * chosen. LaunchChoosePhotoActivity starts this screen through OpenActivityForResultHelper, so the
 * result reaches the given callback under the given request code. Back presses are offered to the
 * fragment first, and the activity handles them only if the fragment declines.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class ChoosePhotoActivity extends BaseLifyCycleActivity {
    public static void LaunchChoosePhotoActivity(Fragment from,int alreadySelectCount,int requestCode,OpenActivityForResultHelper.ResultListener callBack) {

        Intent intent = new Intent(from.getActivity(), ChoosePhotoActivity.class);
        intent.putExtra("pre_page", from.getActivity().getClass().getSimpleName());
        // onCreate reads this key with a default of 0, so a launch without the extra starts with
        // no photos counted as selected.
        intent.putExtra("arg_already_select_count",alreadySelectCount);
        OpenActivityForResultHelper.from(from.getActivity()).startActivityForResult(from,requestCode, intent,callBack);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After a restore, the fragment manager re-creates the fragment itself, and adding it
        // again here would create a second copy under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ChoosePhotoFragment.newInstance(getIntent().getIntExtra("arg_already_select_count",0)), ChoosePhotoFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // The lookup uses the same tag that onCreate used when adding the fragment.
        ChoosePhotoFragment fragment = (ChoosePhotoFragment) getSupportFragmentManager().findFragmentByTag(ChoosePhotoFragment.class.getSimpleName());
        if (fragment != null) {
            // The fragment returns true when it consumed the press, and only a false result lets
            // the activity close.
            boolean handle = fragment.onBackPressed();
            if (!handle) {
                super.onBackPressed();
            }
        }
    }
}
