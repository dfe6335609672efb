/*
 * Opens the detail screen for one talk, identified by a q_id string, and puts a TalkDetailFragment
 * inside it. LaunchActivity packs the q_id and the caller's simple class name ("pre_page") into
 * the intent, and onCreate reads both to build the fragment. onRefresh is separate: it broadcasts
 * a TalkDataBean under the BROARDCAST_RECEIVER action for any registered receiver. initSystemBar
 * must run before setContentView, because requestFeature is only accepted before content is set.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorroro.m.R;
import com.lorroro.m.entity.TalkDataBean;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

/**
 * 话题详情页
 */
public class TalkDetailActivity extends BaseLifyCycleActivity {

    public static final String PARAM_QID = "q_id";
    public static final String PARAM_TALK = "param_talk";
    public static final String BROARDCAST_RECEIVER = "com.alvolia.m.talk";

    /**
     * The simple class name of the calling context goes in as "pre_page", so the fragment knows
     * which screen opened it.
     */
    public static void LaunchActivity(Context context, String qid) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_QID, qid);
        context.startActivity(intent);
    }

    /**
     * Nothing here refers to this activity. It only sends an implicit broadcast carrying the bean,
     * so it works whether or not the screen is open.
     */
    public static void onRefresh(Context context, TalkDataBean talkDataBean) {
        Intent intent = new Intent(BROARDCAST_RECEIVER);
        intent.putExtra(PARAM_TALK, talkDataBean);
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar();
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding again would stack a duplicate. Without a q_id
        // extra no fragment is added and the container stays empty.
        if (savedInstanceState == null && intent.hasExtra(PARAM_QID)) {
            String qid = intent.getStringExtra(PARAM_QID);
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content, TalkDetailFragment.newInstance(qid, getIntent().getStringExtra("pre_page")), TalkDetailFragment.class.getSimpleName())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Makes the status bar transparent and lays content out beneath it on Lollipop and later.
     * Older versions only get the no-title feature.
     */
    private void initSystemBar() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // The translucent flag is cleared so it cannot override the transparent colour set
            // below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself, so this flag has to be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
