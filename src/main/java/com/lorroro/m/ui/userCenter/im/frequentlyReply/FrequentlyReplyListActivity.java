/*
 * Hosts the quick-reply list fragment and passes it the results from the add and edit screens. The
 * fragment is added once, under its simple class name. Result handling and back presses both find
 * it by that tag, and back presses fall back to the default behavior when it is absent.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FrequentlyReplyInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/im/frequently_reply_list")
public class FrequentlyReplyListActivity extends BaseLifyCycleActivity {
    /**
     * onActivityResult uses these request codes to choose between adding a reply and editing one.
     */
    public static final int REQUEST_EDIT_FREQUENTLY_REPLY = 1;
    public static final int REQUEST_ADD_FREQUENTLY_REPLY = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADD_FREQUENTLY_REPLY || requestCode == REQUEST_EDIT_FREQUENTLY_REPLY) && resultCode == RESULT_OK) {
            // Reads the entry under the key the edit fragment writes it to.
            FrequentlyReplyInfo frequentlyReplyInfo = data.getParcelableExtra("frequentlyReplyInfo");
            FrequentlyReplyListFragment fragment = (FrequentlyReplyListFragment) getSupportFragmentManager().findFragmentByTag(FrequentlyReplyListFragment.class.getSimpleName());
            if (fragment != null) {
                // The request code decides which fragment method receives the returned entry.
                if (requestCode == REQUEST_ADD_FREQUENTLY_REPLY) {
                    fragment.addFrequentlyReply(frequentlyReplyInfo);
                } else {
                    fragment.editFrequentlyReply(frequentlyReplyInfo);
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        FrequentlyReplyListFragment frequentlyReplyListFragment = (FrequentlyReplyListFragment) getSupportFragmentManager().findFragmentByTag(FrequentlyReplyListFragment.class.getSimpleName());
        if (frequentlyReplyListFragment != null) {
            frequentlyReplyListFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment);
        // Adding only on a fresh start avoids a second copy after recreation, because the fragment
        // manager restores the first one itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, new FrequentlyReplyListFragment(), FrequentlyReplyListFragment.class.getSimpleName()).commit();
        }
    }

}
