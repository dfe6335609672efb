/*
 * Hosts PersonalIntroduceFragment for one user. LaunchActivity packs the user and the caller's
 * class name into the intent, and onCreate turns the user extra into the fragment.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;

public class PersonalIntroduceActivity extends BaseLifyCycleActivity {
    public static final String PARAM_USER_INFO = "user_info";
    public static void LaunchActivity(Context context, HZUserInfo userInfo){
        Intent intent = new Intent(context, PersonalIntroduceActivity.class);
        // Records the launching screen's simple class name under pre_page, the intent later handed
        // to trackPrePage.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, userInfo);

        context. startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate. Without the extra,
        // nothing is added.
        if (savedInstanceState == null && intent.hasExtra(PARAM_USER_INFO)) {
            HZUserInfo mUserInfo = intent.getParcelableExtra(PARAM_USER_INFO);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, PersonalIntroduceFragment.newInstance(mUserInfo), PersonalIntroduceFragment.class.getSimpleName())
                    .commit();
        }
        DeviceApiHelper.instance.trackPrePage(getIntent(),this);
    }
}
