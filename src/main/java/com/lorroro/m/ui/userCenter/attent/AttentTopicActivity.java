/*
 * Shows the user-follow list full screen by placing a UserFollowFragment, built with both
 * arguments 0, into the fl_content container of activity_main; the activity is reachable through
 * the "/usercenter/AttentTopic" route.
 */
package com.lorroro.m.ui.userCenter.attent;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.homepage.me.userFollow.UserFollowFragment;

@Route(path = "/usercenter/AttentTopic")
public class AttentTopicActivity extends BaseLifyCycleActivity  {


    public AttentTopicActivity() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Add only on first creation: after a recreation the fragment manager restores the
        // fragment added earlier, so adding it again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            UserFollowFragment fragment = UserFollowFragment.newInstance(0, 0);
            FragmentTransaction added = transaction.add(R.id.fl_content, fragment);
            // VdsAgent is handed the transaction, container id, fragment and add result before the
            // commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, added);
            added.commit();
        }
    }
}
