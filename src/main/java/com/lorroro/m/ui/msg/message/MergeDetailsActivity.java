/*
 * Shows a MergeDetailsFragment for the type passed in the launch intent and passes an AtEvent
 * returned by another screen into that fragment. LaunchActivity fills the extras that onCreate
 * reads, and onActivityResult relies on the fragment reference that onCreate sets.
 */
package com.lorroro.m.ui.msg.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.entity.AtEvent;
import com.lorroro.base.util.KeyboardUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class MergeDetailsActivity extends BaseLifyCycleActivity {
    public static final String PARAM_TYPE = "type";
    private MergeDetailsFragment mergeDetailsFragment;

    public static void LaunchActivity(Context context, String type) {
        Intent intent = new Intent(context, MergeDetailsActivity.class);
        // pre_page carries the caller's simple class name, and onCreate later passes the whole
        // intent to NetRequestUtil.addPageStatic.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }


    @Override public void finish() {
        KeyboardUtil.hideSoftInput(this);
        super.finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8888 with RESULT_OK is handled, and a null data intent still reaches
        // insertAt, with a null AtEvent.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            AtEvent atEvent = null;
            if (data != null) {
                atEvent = data.getParcelableExtra("select_at_user_info");
            }

            // The reference is null when the launch intent had no type extra, and the result is
            // then dropped.
            if (mergeDetailsFragment != null) {
                mergeDetailsFragment.insertAt(atEvent);
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TYPE)) {
            String type = intent.getStringExtra(PARAM_TYPE);
            // Looking the fragment up by tag first reuses the one the manager restored after
            // recreation instead of adding a second one.
            mergeDetailsFragment = (MergeDetailsFragment) getSupportFragmentManager().findFragmentByTag(MergeDetailsFragment.class.getSimpleName());
            if (mergeDetailsFragment == null) {
                mergeDetailsFragment = MergeDetailsFragment.newInstance(type);
                getSupportFragmentManager().beginTransaction().add(R.id.container, mergeDetailsFragment, MergeDetailsFragment.class.getSimpleName()).commit();
            }
        }

        NetRequestUtil.addPageStatic(getIntent(),this);
    }
}
