package com.lorroro.m.ui.acitivty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class MergeMsgActivity extends BaseLifyCycleActivity {
    public static final String PARAM_UID = "uid";
    /**
     * Records the caller's class simple name as pre_page and passes the current uid to the new
     * screen.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, MergeMsgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_UID, JApplication.uid);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // The message fragment is added only when a uid extra is present, and not again on a
        // recreated screen, which keeps the restored one. Otherwise the container stays empty.
        if(intent.hasExtra(PARAM_UID) && savedInstanceState == null){
            String uid = intent.getStringExtra(PARAM_UID);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MergeMsgFragment.newInstance(uid), MergeMsgFragment.class.getSimpleName()).commit();
        }
        // Reads the pre_page extra set in LaunchActivity.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
