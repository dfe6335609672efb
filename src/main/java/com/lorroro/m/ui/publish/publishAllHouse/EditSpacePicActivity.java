/*
 * Hosts one EditSpacePicFragment in fl_content, built from the space info and article id extras
 * that LaunchActivityForResult puts in the intent. Results for the add and edit picture request
 * codes that reach this activity with RESULT_OK are handed to that fragment, found by its class
 * simple name as tag. Back presses also go to the fragment so it can save changes before the
 * activity closes. Each back press reports to the click aspect in a finally block.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.entity.HouseSpaceInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditSpacePicActivity extends BaseLifyCycleActivity {
    /**
     * Request codes the fragment uses when it opens the note publisher; onActivityResult tells the
     * two results apart by them.
     */
    public static final int REQUEST_ADD_SPACE_PIC = 0x01;
    public static final int REQUEST_EDIT_SPACE_PIC = 0x02;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * The activity is started through the fragment's host activity, so its result comes back to
     * that activity's onActivityResult, not to the fragment. The "pre_page" extra carries the
     * launching activity's simple class name for trackPrePage in onCreate.
     */
    public static void LaunchActivityForResult(Fragment fragment, HouseSpaceInfo houseSpaceInfo, String articleId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditSpacePicActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(EditSpacePicFragment.PARAMS_SPACE_INFO, houseSpaceInfo);
        intent.putExtra(EditSpacePicFragment.PARAMS_ARTICLE_ID, articleId);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    // join point of onBackPressed for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditSpacePicActivity.java", EditSpacePicActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicActivity", "", "", "", "void"), 41);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry other request codes, get no handling
        // beyond super; the null checks skip delivery when no fragment holds the tag.
        if (requestCode == REQUEST_ADD_SPACE_PIC && resultCode == Activity.RESULT_OK) {
            EditSpacePicFragment editSpacePicFragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
            if (editSpacePicFragment != null) {
                editSpacePicFragment.addSpacePicResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_SPACE_PIC && resultCode == Activity.RESULT_OK) {
            EditSpacePicFragment editSpacePicFragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
            if (editSpacePicFragment != null) {
                editSpacePicFragment.editSpacePicResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // When the fragment is present it decides whether to save or finish, and the default
            // back handling is skipped.
            EditSpacePicFragment fragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } finally {
            // Inside finally, so the aspect is notified even when the fragment's back handling
            // throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        EditSpacePicFragment fragment = EditSpacePicFragment.newInstance((HouseSpaceInfo) getIntent().getParcelableExtra(EditSpacePicFragment.PARAMS_SPACE_INFO), getIntent().getStringExtra(EditSpacePicFragment.PARAMS_ARTICLE_ID));
        // This tag must match the one onActivityResult and onBackPressed look up, or results and
        // back presses stop reaching the fragment.
        String tag = EditSpacePicFragment.class.getSimpleName();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_content, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addTransaction);
        addTransaction.commit();
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);
    }
}
