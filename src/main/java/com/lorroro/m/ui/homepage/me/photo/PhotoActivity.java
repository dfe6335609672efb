/*
 * Sets the shared fragment-host layout and, on a fresh start only, adds
 * PhotoFragment.newInstance() to fl_content under PhotoFragment's simple class name.
 */
package com.lorroro.m.ui.homepage.me.photo;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * The "me" tab's own photo list on the /user_tab/photo route: it hosts one PhotoFragment.
 */
@Route(path = "/user_tab/photo")
public class PhotoActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The simple-name tag lets findFragmentByTag find this fragment. A restored activity
            // keeps the tagged fragment it had before.
            transaction.add(R.id.fl_content, PhotoFragment.newInstance(), PhotoFragment.class.getSimpleName());
            transaction.commit();
        }
    }
}
