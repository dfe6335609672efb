/*
 * Opens the favourites screen reachable through "/usercenter/TopicAndInspriation". It places a
 * TopicAndInspirationFragment built from the routed tab and contentCount plus the current user's
 * follow_ideabook counter. Activity results are passed on to that fragment, and a flag set by
 * photo-collection callbacks decides whether leaving the screen reports RESULT_OK to the caller.
 */
package com.lorroro.m.ui.userCenter.attent;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.analytics.AnalyticsHelper;
import com.lorroro.m.ui.account.AccountHub;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment;

@Route(path = "/usercenter/TopicAndInspriation")
public class TopicAndInspriationActivity extends BaseLifyCycleActivity implements AllCollectPhotoFragment.CollectPhotoChangeListener{

    /**
     * These keys match the extras read into the routed fields and the argument keys used by
     * TopicAndInspirationFragment.
     */
    public static final String PARAMS_TAB = "tab";
    public static final String PARAMS_INSPRIATION = "inspriation";
    public static final String CONTENT_COUNT = "contentCount";
    @Autowired
    public int tab;
    @Autowired
    public int contentCount;
    @Autowired
    public String pre_page = "";
    public TopicAndInspirationFragment mFragment;
    /**
     * Holds only the value from the latest onCollectPhotoChanged call, and stays false until one
     * arrives.
     */
    private boolean editIdeaBookSuccess;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finish to reach the caller; when the flag is false, no result
        // is set here.
        if (editIdeaBookSuccess){
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCollectPhotoChanged(boolean editIdeaBookSuccess) {
        this.editIdeaBookSuccess = editIdeaBookSuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Needs a signed-in user whose counter is present, because getCurrentUser().counter is
        // dereferenced directly.
        int inspriation = AccountHub.UserSession.getInstance().getCurrentUser().counter.follow_ideabook;
        mFragment = TopicAndInspirationFragment.newInstance(tab, contentCount, inspriation);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction added = transaction.add(R.id.fl_content, mFragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, mFragment, added);
        added.commit();
        // pre_page is passed as the referring page for the "followingTopic" page-show event.
        AnalyticsHelper.instance.onPageShow(this,"followingTopic",null, pre_page);
    }
}
