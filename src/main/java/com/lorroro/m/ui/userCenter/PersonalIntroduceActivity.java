/*
 * Hosts the personal introduction screen: a static launcher packs a user record and the caller's
 * simple class name into the intent, and onCreate places a PersonalIntroduceFragment built from
 * that record into a container view. The fragment is added only on a fresh start, while
 * IntentUtils receives the intent on every creation.
 */
package com.lorroro.m.ui.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.entity.HZUserInfo;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.IntentUtils;

public class PersonalIntroduceActivity extends BaseLifyCycleActivity {

    public static final String PARAM_USER_INFO = "user_info";


    public static void LaunchActivity(Context context, HZUserInfo hzUserInfo) {
        Intent intent = new Intent(context, PersonalIntroduceActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, hzUserInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);

        Intent intent = getIntent();

        // Skipping when savedInstanceState is non-null keeps a restored fragment from being added
        // a second time, because the fragment manager restores it on its own; with no user extra,
        // no fragment is added at all.
        if (savedInstanceState == null && intent.hasExtra(PARAM_USER_INFO)) {
            HZUserInfo userInfo = intent.getParcelableExtra(PARAM_USER_INFO);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            PersonalIntroduceFragment fragment = PersonalIntroduceFragment.newInstance(userInfo);
            fragmentTransaction.add(2131362548, fragment, PersonalIntroduceFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
        IntentUtils.handleIntent(getIntent(), this);
    }
}
