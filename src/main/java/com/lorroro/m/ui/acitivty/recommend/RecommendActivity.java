/*
 * Hosts a RecommendFragment in a container layout, and is started through either static launcher.
 * Both launchers store the caller's simple class name as "pre_page"; one also stores a
 * "beginDate". onCreate passes that date to RecommendFragment.newInstance when the extra is
 * present and otherwise builds a default fragment, then shows it with a fragment transaction. Page
 * statistics are recorded from the launching intent each time the activity is created.
 */
package com.lorroro.m.ui.acitivty.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorroro.m.R;
import com.lorroro.m.fragment.RecommendFragment;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class RecommendActivity extends BaseLifyCycleActivity {

    /**
     * Use this overload to pass a start date. onCreate checks only that the extra exists, so even
     * a null date selects newInstance.
     */
    public static void LaunchRecommendAcitivity(Context context, String beginDate) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("beginDate", beginDate);
        context.startActivity(intent);
    }

    public static void LaunchRecommendAcitivity(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so showing it again here would add a second copy.
        if (savedInstanceState == null) {
            RecommendFragment recommendFragment = null;
            if (getIntent().hasExtra("beginDate")) {
                recommendFragment = RecommendFragment.newInstance(getIntent().getStringExtra("beginDate"));
            } else {
                recommendFragment = new RecommendFragment();
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            recommendFragment.show(ft, RecommendFragment.class.getSimpleName());
        }
        // Sits outside the savedInstanceState check, so statistics are also recorded when the
        // activity is recreated.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
