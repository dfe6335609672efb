/*
 * Sets the shared fragment-host layout and, only on a fresh start, adds a UserAnswerFragment to
 * fl_content, tagged with its simple class name.
 */
package com.lorroro.m.ui.homepage.me.answer;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * The "me" tab's own answer list on the /user_tab/answer route: it hosts one UserAnswerFragment.
 */
@Route(path = "/user_tab/answer")
public class UserAnswerActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the earlier fragment, so adding one here as
        // well would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, new UserAnswerFragment(), UserAnswerFragment.class.getSimpleName());
            transaction.commit();
        }
    }
}
