/*
 * Passes each touch to a list of registered listeners before normal dispatch. On a fresh start it
 * adds one RecommendFragment to fl_content under its simple class name, and the extra that is
 * present chooses the factory. After that, every creation records the page visit through
 * NetRequestUtil.addPageStatic with the launching intent.
 */
package com.lorroro.m.ui.homepage.home.todayRcommend;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the daily recommendation (RecommendFragment). The route's "beginDate" picks the day;
 * without it, "hideTitleBar" decides whether the fragment shows its own title bar.
 */
@Route(path = "/recommend/todayRecommend")
public class RecommendActivity extends BaseLifyCycleActivity {

    /**
     * Sees every touch of the screen before the views do (the fragment's page swipe gestures).
     */
    public interface MyOnTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    /**
     * There is no unregister method, and a listener registered twice is called twice for each
     * event.
     */
    private final List<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener's boolean answer is ignored. The event always goes on to
        // super.dispatchTouchEvent, so listeners see touches but cannot consume them.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // This step is skipped on restore because the fragment manager re-adds the saved fragment
        // itself. The page statistic below still runs on every creation.
        if (savedInstanceState == null) {
            RecommendFragment recommendFragment;
            if (getIntent().hasExtra(RecommendFragment.PARAMS_BEGIN_DATE)) {
                recommendFragment = RecommendFragment.newInstance(getIntent().getStringExtra(RecommendFragment.PARAMS_BEGIN_DATE));
            } else {
                recommendFragment = RecommendFragment.newInstance(getIntent().getBooleanExtra(RecommendFragment.PARAMS_HIDE_TITLEBAR, false));
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, recommendFragment, RecommendFragment.class.getSimpleName())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
