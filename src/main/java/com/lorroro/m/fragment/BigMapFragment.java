/*
 * Full-screen translucent dialog that pages through recommended photos grouped by day, with a row
 * of nine indicator views marking the current photo within its day. The pages come from one flat
 * list held in JApplication, and per-date maps there give each day's first page index and photo
 * count. currentPageDate records which day the visible page belongs to. When paging leaves that
 * day's range, the date moves by one day, a SlideRecommendEvent is posted on RxBus and the
 * indicators are resized. A broadcast with a refresh extra makes the adapter reload.
 */
package com.lorroro.m.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.adapter.RecommBigPhotoAdapter;
import com.lorroro.m.app.JApplication;
import com.entity.RecommendEntity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.eventbus.SlideRecommendEvent;
import com.lorroro.m.utils.RxBus;
import com.lorroro.mobile.utils.TimeUtils;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BigMapFragment extends RxDialogFragment {
    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.indicator3)
    View indicator3;
    @BindView(R.id.indicator4)
    View indicator4;
    @BindView(R.id.indicator5)
    View indicator5;
    @BindView(R.id.indicator6)
    View indicator6;
    @BindView(R.id.indicator7)
    View indicator7;
    @BindView(R.id.indicator8)
    View indicator8;
    @BindView(R.id.indicator9)
    View indicator9;
    private ImageView ivLeft;
    private FrameLayout frame_back;
    private ViewPager pager;
    private RecommBigPhotoAdapter mAdapter;
    private List<RowsInfo> mData;
    /**
     * Key into JApplication's start and count maps. Every date this reaches needs an entry in
     * both, because the Integer lookups are unboxed to int.
     */
    private String currentPageDate;

    private View content;
    private Context mContext;
    /**
     * Filled in indicator order in initView, so index i stands for photo i of the current day. Its
     * nine views match the bound of every loop below.
     */
    private ArrayList<View> indicatorViews = new ArrayList<>();
    /**
     * Assigned only after onCreatBody has set up the pager and selected the first page.
     */
    RxBus _rxBus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = inflater.inflate(R.layout.dialog_fragmentbig_browse, container, false);
        // Binding must come before initView, which copies the bound indicator fields into
        // indicatorViews.
        ButterKnife.bind(this, content);
        initView();
        initListener();
        onCreatBody();
        _rxBus = RxBus.getRxBus();
        return content;
    }

    private void initView() {
        // A duration of 0 with fillAfter makes vh_iv_icon appear turned half a turn about its
        // center at once, and it stays that way.
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(0);
        animation.setFillAfter(true);
        ivLeft = (ImageView) content.findViewById(R.id.ivLeft);
        ImageView vh_iv_icon = (ImageView) content.findViewById(R.id.vh_iv_icon);
        vh_iv_icon.startAnimation(animation);
        pager = (ViewPager) content.findViewById(R.id.pager);
        frame_back = (FrameLayout) content.findViewById(R.id.frame_back);
        indicatorViews.add(indicator1);
        indicatorViews.add(indicator2);
        indicatorViews.add(indicator3);
        indicatorViews.add(indicator4);
        indicatorViews.add(indicator5);
        indicatorViews.add(indicator6);
        indicatorViews.add(indicator7);
        indicatorViews.add(indicator8);
        indicatorViews.add(indicator9);
    }

    private void initListener() {
        frame_back.setOnClickListener(clickListener);
        ivLeft.setOnClickListener(clickListener);
        content.findViewById(R.id.vh_iv_icon).setOnClickListener(clickListener);
        content.findViewById(R.id.vh_iv_icon1).setOnClickListener(clickListener);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: a start of 12 and a count of 5 for the current date mean pages 12 to 16
                // belong to that date.
                int intValue = JApplication.getInstance().getRecommendStart().get(currentPageDate);
                // With those numbers, selecting page 17 takes this branch and steps the date with
                // getDateBeforeDays and 1. Only the page exactly one past the range matches, not a
                // longer jump.
                if (position == intValue + JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                    currentPageDate = TimeUtils.getDateBeforeDays(currentPageDate, 1);
                    // The date changes even when nothing observes the bus, but the event and the
                    // indicator resizing happen only when there is an observer.
                    if (_rxBus.hasObservers()) {
                        SlideRecommendEvent recommendEvent = new SlideRecommendEvent();
                        recommendEvent.slidePage = 1;
                        _rxBus.send(recommendEvent);

                        // Shows one indicator per photo of the new day, up to nine. A count of 5
                        // leaves indicators 0 to 4 visible and 5 to 8 gone.
                        for (int i = 0; i < 9; i++) {
                            if (i < JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                                indicatorViews.get(i).setVisibility(View.VISIBLE);
                            } else {
                                indicatorViews.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (position < JApplication.getInstance().getRecommendStart().get(currentPageDate)) {
                    currentPageDate = TimeUtils.getDateBeforeDays(currentPageDate, -1);
                    if (_rxBus.hasObservers()) {
                        SlideRecommendEvent recommendEvent = new SlideRecommendEvent();
                        recommendEvent.slidePage = -1;
                        _rxBus.send(recommendEvent);

                        for (int i = 0; i < 9; i++) {
                            if (i < JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                                indicatorViews.get(i).setVisibility(View.VISIBLE);
                            } else {
                                indicatorViews.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Runs for every selection after any date change, so the highlight is measured
                // from the new day's start. Page 17 with a new start of 17 highlights indicator 0.
                for (int i = 0; i < 9; i++) {
                    indicatorViews.get(i).setBackgroundResource(R.color.transparent);
                    if (i == position - JApplication.getInstance().getRecommendStart().get(currentPageDate)) {
                        indicatorViews.get(i).setBackgroundResource(R.color.main_blue_color);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onCreatBody() {
        Bundle bundle = getArguments();
        // getArguments must be set. position is the photo index within the given date and becomes
        // a pager index once that date's start is added.
        int position = bundle.getInt("position", 0);
        RecommendEntity.RecommendInfo info = bundle.getParcelable("info");
        mData = JApplication.getInstance().getRecommendPhotoList();
        currentPageDate = bundle.getString("date");
        mAdapter = new RecommBigPhotoAdapter(getChildFragmentManager(), mData, mContext);
        pager.setAdapter(mAdapter);
        // For example, position 2 on a date whose start is 12 opens page 14.
        pager.setCurrentItem(position + JApplication.getInstance().getRecommendStart().get(currentPageDate));
        IntentFilter filter = new IntentFilter("com.zhuqu.m.flipbig.rceiver");
        // Registered on the activity context and unregistered in onDestroyView, so each created
        // view pairs one register with one unregister.
        mContext.registerReceiver(mBroadcastReceiver, filter);
        for (int i = 0; i < 9; i++) {
            if (i < JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                indicatorViews.get(i).setVisibility(View.VISIBLE);
            } else {
                indicatorViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The two back controls and the two icons all simply cancel the dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivLeft:
                case R.id.frame_back:
                case R.id.vh_iv_icon:
                case R.id.vh_iv_icon1:
                    getDialog().cancel();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place when the dialog is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the refresh extra are ignored. Only a refresh makes the adapter
            // re-read mData.
            if (intent.hasExtra("refresh")) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };


}
