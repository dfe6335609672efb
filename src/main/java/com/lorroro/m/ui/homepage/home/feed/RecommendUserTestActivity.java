/*
 * Hosts the recommended-user test fragment below a title bar, styling the page from an A/B flag in
 * the app config cache. When the flag is 1 the page gets a white status bar with the shade and
 * divider hidden. Otherwise the status bar is transparent, the shade and divider are shown, and
 * the keyboard mode is set. The back icon and the shade both close the page, and finish always
 * reports RESULT_OK to the caller.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.ui.comment.PublicCommentNoCommentsFragment;

/**
 * 荐人测试页
 */
public class RecommendUserTestActivity extends BaseLifyCycleActivity {

    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.vh_tv_title) TextView vhTvTitle;
    @BindView(R.id.vh_iv_back) ImageView vhIvBack;
    @BindView(R.id.viewShade) View vShade;
    @BindView(R.id.view_line) View viewLine;

    private Fragment recommendUserTestFragment;

    /**
     * The page is opened for a result, and the caller receives RESULT_OK with this requestCode
     * whenever the page closes through finish.
     */
    public static void LaunchActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RecommendUserTestActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_user_test);
        Window window = getWindow();
        // Only the value 1 picks the white style, and any other value picks the transparent style
        // with the shade.
        if (AppConfigCache.getInstance().getAbTest().abtest_map.is_recommend_user == 1) {
            window.setStatusBarColor(Color.WHITE);
            vShade.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            rlTitle.setBackgroundResource(2131100322);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            vShade.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rlTitle.setBackgroundResource(R.drawable.action_bar_background);
        }
        vhIvBack.setOnClickListener(v -> finish());
        vhTvTitle.setText("最值得关注住友TOP10");
        // The fragment is added only on the first create. After recreation the fragment manager
        // restores it, and it is found again by the same tag, so both branches must use one tag
        // string.
        if (savedInstanceState == null) {
            recommendUserTestFragment = RecommendUserTestFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, recommendUserTestFragment, PublicCommentNoCommentsFragment.class.getSimpleName())
                    .commit();
        } else {
            recommendUserTestFragment = getSupportFragmentManager().findFragmentByTag(PublicCommentNoCommentsFragment.class.getSimpleName());
        }
        // Tapping the shade closes the page the same way the back icon does.
        vShade.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it, and then the transition
        // runs with no enter animation and the stay animation on exit.
        setResult(Activity.RESULT_OK);
        super.finish();
        overridePendingTransition(0, R.anim.stay);
    }
}
