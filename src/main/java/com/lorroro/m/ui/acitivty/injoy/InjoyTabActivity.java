/*
 * Hosts InjoyFragment for a single activity. The LaunchActivity helpers start it with either an id
 * or a parcelable, plus the caller's simple class name as pre_page. onCreate resolves activity_id
 * from the parcelable, then from a VIEW URI query parameter, then from an id extra, each later
 * source taking priority. It then adds a fragment built from the id alone.
 */
package com.lorroro.m.ui.acitivty.injoy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.base.BaseLifyCycleActivity;

public class InjoyTabActivity extends BaseLifyCycleActivity {

    private String activity_id;
    private String activityTxt;
    /**
     * These keys must match the literal strings InjoyFragment reads from this activity's intent,
     * because the fragment reads the same intent again to recover the title.
     */
    private static final String SAFE_ACTIVITY_INFO = "activity_info";
    private static final String SAFE_ACTIVITY_ID = "activity_id";
    private InjoyActivity injoyActivity;

    public static void LaunchActivity(Context context,String activity_id) {
        Intent intent = new Intent(context, InjoyTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_ACTIVITY_ID, activity_id);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context,InjoyActivity injoyActivity) {
        Intent intent = new Intent(context, InjoyTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_ACTIVITY_INFO, injoyActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();

        if (intent.hasExtra(SAFE_ACTIVITY_INFO)){
            injoyActivity = intent.getParcelableExtra(SAFE_ACTIVITY_INFO);
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }

        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                activity_id = data.getQueryParameter("activity_id");
            }
        }

        // Checked last, so an explicit id extra overrides both the parcelable and the URI
        // parameter.
        if (intent.hasExtra(SAFE_ACTIVITY_ID)) {
            activity_id = intent.getStringExtra(SAFE_ACTIVITY_ID);
        }

        // Only the id is passed to the fragment; the title reaches it through this activity's
        // intent. The fragment is added into fl_content, with its class's simple name as the tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, InjoyFragment.newInstance(activity_id),InjoyFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes the view-level back action to the standard onBackPressed handling.
     */
    @Override
    public void onBack(View view) {
        onBackPressed();
    }

}
