/*
 * Screen routed at /me/creator/center that applies notch-aware full-screen setup and hosts a
 * CreatorCenterFragment in fl_content.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.transition.TransUtils;

import org.jetbrains.annotations.Nullable;

@Route(path = "/me/creator/center")
public final class CreatorCenterActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_center);
        TransUtils.setCheckNotchFullScreen(this);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            CreatorCenterFragment newInstance = CreatorCenterFragment.Companion.newInstance();
            FragmentTransaction add = beginTransaction.add(R.id.fl_content, newInstance);
            // The analytics agent gets the same container, fragment and transaction before the
            // commit.
            VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.fl_content, newInstance, add);
            add.commit();
        }
    }
}
