/*
 * Screen reached through the "/edit/name" route, which places a ResetUserNickFragment in
 * fl_container and marks the origin as FROM_CHECK_DEFAULT.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;

/**
 * 重新变更昵称
 */
@Route(path = "/edit/name")
public class ResetUserNickActivity extends BaseBlueLifyCycleActivity {
    /**
     * Origin codes for ResetUserNickFragment.newInstance; this activity passes only
     * FROM_CHECK_DEFAULT.
     */
    public static final int FROM_CHECK_DEFAULT = 1;
    public static final int FROM_OTHER = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_nick);

        // The fragment is tagged with its simple class name, so it can be looked up by that tag.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container,
                        ResetUserNickFragment.newInstance(false, "",
                                true, FROM_CHECK_DEFAULT),
                        ResetUserNickFragment.class.getSimpleName())
                .commit();
    }

}
