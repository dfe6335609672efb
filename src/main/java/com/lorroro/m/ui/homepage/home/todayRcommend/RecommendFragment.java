/*
 * Hosts the horizontal pager of daily recommendation grids, starting with offsets 0 and 1 and
 * appending the next older day whenever the last page is selected. Touch events forwarded by the
 * activity go to a gesture detector, where a fast upward fling leaves the screen. The title bar is
 * shown unless the hideTitleBar argument is set.
 */
package com.lorroro.m.ui.homepage.home.todayRcommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.TodayRecommentViewModel;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseLifeCycleSupportFragment {


    public static final String PARAMS_BEGIN_DATE = "beginDate";
    public static final String PARAMS_HIDE_TITLEBAR = "hideTitleBar";
    private ViewPager pager;
    private List<String> dates = new ArrayList<>();
    private List<Integer> mDates = new ArrayList<>();
    private RecommPhotoVPAdapter vPAdapter;
    private int mPosition = 0;
    /**
     * Highest day offset handed out so far; page appending and loadMore both advance it.
     */
    private int daysAgo = 0;

    private String date; //date 接口使用 (“ - ”)
    private String trueData; //trueData (“.” 显示出来的日期)

    private TodayRecommentViewModel todayRecommentViewModel;

    private String beginDate;



    private GestureDetector mGestureDetector;
    private boolean hideTitleBar;
    private FrameLayout flTitleBar;
    private View content;
    public static int sumRowsinfo = 0;

    /**
     * Sets only the begin date; hideTitleBar then reads as false.
     */
    public static RecommendFragment newInstance(String beginDate) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_BEGIN_DATE, beginDate);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Sets only the title-bar flag; beginDate then stays null, so loadMore counts back from today.
     */
    public static RecommendFragment newInstance(boolean hideTitleBar) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMS_HIDE_TITLEBAR, hideTitleBar);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }
    /**
     * Flings with vertical speed under 100 px/s are consumed with no action. A downward drag of
     * over 200 px is also consumed. An upward drag of over 200 px goes back; for example, raw y
     * 900 to 600 is 300 px up.
     */
    private void initDetector() {
       mGestureDetector = new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
           @Override
           public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
               if (Math.abs(velocityY) < 100) {
                   return true;
               }
               if (e2.getRawY() - e1.getRawY() > 200) {
                   return true;
               } else if (e1.getRawY() - e2.getRawY() > 200) {
                   getActivity().onBackPressed();
                   return true;
               }
               return super.onFling(e1, e2, velocityX, velocityY);
           }
       });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beginDate = getArguments().getString("beginDate");
            hideTitleBar = getArguments().getBoolean("hideTitleBar",false);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.dialog_fragment_browse;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        initView();
        initListener();

        // Two pages from the start, so there is always a next day to swipe toward.
        mDates.add(daysAgo);
        daysAgo++;
        mDates.add(daysAgo);  //目前默认拿两个index，另一个为了滑动时增加多的数据
        vPAdapter = new RecommPhotoVPAdapter(getChildFragmentManager(), mDates, getActivity());
        pager.setAdapter(vPAdapter);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This fires only on the last page: with 2 offsets, selecting position 1 gives 2 -
                // 1 = 1, so offset 2 is added and the list grows to 3.
                if ((mDates.size() - position) < 2) {
                    daysAgo=daysAgo+1;
                    mDates.add(daysAgo);
                    vPAdapter.notifyDataSetChanged();
                }
            }
        });



        ((RecommendActivity) getActivity()).registerMyOnTouchListener(new RecommendActivity.MyOnTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return mGestureDetector.onTouchEvent(ev);
            }
        });

        // The detector is created later in this same call, before any touch can be dispatched to
        // the registered listener.
        initDetector();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its content, loads one more day.
            loadMore();
        };
    };

    /**
     * Advances the shared offset first. Without a beginDate it counts back from today; otherwise
     * it counts back from beginDate.
     */
    private void loadMore() {
        daysAgo++;
        if (TextUtils.isEmpty(beginDate)) {
            date = TimeUtils.getDashDateDaysAgo(daysAgo);
            trueData = TimeUtils.getDotDateDaysAgo(daysAgo);
        } else {
            date = TimeUtils.getDashDateBeforeDays(beginDate, daysAgo);
            trueData = TimeUtils.getDateBeforeDays(beginDate, daysAgo);
        }
        requestRecommendPhoto(date);
    }

    private void initView() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                180.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setDuration(300L);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        pager = content.findViewById(R.id.pager);
        flTitleBar = content.findViewById(R.id.flTitleBar);
        // Visibility follows the argument read in onCreate, which defaults to false and so shows
        // the bar.
        flTitleBar.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
    }

    private void initListener(){
        content.findViewById(R.id.ivLeft).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.ivLeft:
                    getActivity().onBackPressed();
                    break;
            }
        }
    };


    void requestRecommendPhoto(String date) {
        todayRecommentViewModel.getRecommendPhoto(date);
    }


    /**
     * Returns the offset of the oldest day added so far.
     */
    public int getDaysAgo() {
        return daysAgo;
    }

}
