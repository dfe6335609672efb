/*
 * Hosts TopicAndInspirationFragment in a single container and tracks the page view. It forwards
 * activity results to that fragment. It also keeps a flag from the collect-photo callback and
 * reports RESULT_OK on back only when an edit succeeded.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment;

@Route(path = "/usercenter/TopicAndInspriation")
public class TopicAndInspriationActivity extends BaseLifyCycleActivity implements AllCollectPhotoFragment.OnCollectPhotoChangedListener{

    public static final String PARAMS_TAB = "tab";
    public static final String CONTENT_COUNT = "contentCount";
    public static final String PARAMS_INSPRIATION = "inspriation";
    @Autowired
    public int tab;
    @Autowired
    public int contentCount;
    public TopicAndInspirationFragment mFragment;
    @Autowired
    public String pre_page = "";
    private boolean editIdeaBookSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Reads the current user's follow_ideabook counter and passes it to the fragment as its
        // inspriation argument.
        int inspriation = UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().counter.follow_ideabook;
        mFragment = TopicAndInspirationFragment.newInstance(tab,contentCount,inspriation);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, mFragment);
        // Given the transaction and the add result before commit, so the add is reported to
        // VdsAgent ahead of the commit.
        VdsAgent.onFragmentTransactionAdd(transaction,R.id.container,mFragment,addTransaction);
        addTransaction.commit();
        EventTracker.INSTANCE.trackPage(this,"followingTopic",null,pre_page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mFragment != null){
            mFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the latest onCollectPhotoChanged value counts: true sets RESULT_OK, while false
        // leaves the default result before finish.
        if(editIdeaBookSuccess){
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCollectPhotoChanged(boolean editSuccess) {
        editIdeaBookSuccess = editSuccess;
    }
}
