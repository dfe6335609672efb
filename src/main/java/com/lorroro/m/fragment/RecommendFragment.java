/*
 * Shows a full-screen translucent dialog that pages through recommended photo sets one day at a
 * time, moving back from today or from a given start date. onCreateView wires the views and
 * listeners, then onCreatBody requests the first day. Each successful response passes through
 * initListData, which stamps its rows, appends them to mData and dates, and creates or refreshes
 * the pager adapter. loadMore moves one day further back and requests again. The back key and back
 * frame exit the app when there is no token and otherwise cancel the dialog; onDismiss then
 * finishes a hosting RecommendActivity.
 */
package com.lorroro.m.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.m.LoginActivity;
import com.lorroro.m.R;
import com.lorroro.m.adapter.RecommPhotoVPAdapter;
import com.lorroro.m.app.JApplication;
import com.entity.RecommendEntity;
import com.lorroro.m.ui.acitivty.recommend.RecommendActivity;
import com.lorroro.m.ui.eventbus.SlideRecommendEvent;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.m.utils.RxBus;
import com.lorroro.m.utils.TimeUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendFragment extends RxDialogFragment {
    public static final String PARAMS_BEGIN_DATE = "beginDate";
    /**
     * Static, so it is shared by every instance. It accumulates the row count of every response
     * added through initListData, and nothing here resets it.
     */
    public static int sumRowsinfo = 0;
    private List<RecommendEntity.RecommendInfo> mData = new ArrayList<>();
    private ViewPager pager;
    private FrameLayout frame_back;
    private RecommPhotoVPAdapter vPAdapter;
    /**
     * Kept parallel to mData: the same index holds the same day.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * The day of the latest request; loadMore advances it and the response callback sets it back
     * to the day that answered.
     */
    private String date;
    private int mPosition = 0;

    /**
     * 推荐开始日期
     */
    private String beginDate;
    /**
     * Offset in days back from today or from beginDate: 0 for the first request, then one more for
     * each loadMore.
     */
    private int daysAgo = 0;

    private Context mContext;
    private RequestQueue mQueue;
    DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one back press acts once. When logged out it exits
            // the app and consumes the key. Otherwise returning false lets the dialog's default
            // back handling cancel it.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && JApplication.hhz_token == null) {
                ExitUtil.ExitApp(mContext);
                return true;
            }
            return false;
        }
    };
    private TextView tv_login;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_login:
                    // The login screen opens over the dialog; onResume hides this label when the
                    // user returns with a token.
                    if (JApplication.hhz_token == null) {
                        LoginActivity.LaunchActivity(getActivity());
                    } else {
                        dimissDialog();
                    }
                    break;
                case R.id.ivLeft:
                    dimissDialog();
                    break;
                case R.id.frame_back:
                    if (JApplication.hhz_token == null){
                        ExitUtil.ExitApp(mContext);
                    }else {
                        dimissDialog();
                    }
                    break;
            }
        }
    };

    private View content;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadMore();
        }
    };

    /**
     * beginDate is kept in the arguments so it survives recreation; null or empty means counting
     * back from today.
     */
    public static RecommendFragment newInstance(String beginDate) {
        RecommendFragment f = new RecommendFragment();
        Bundle b = new Bundle();
        b.putString(PARAMS_BEGIN_DATE, beginDate);
        f.setArguments(b);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // onCreateDialog runs before onCreateView, so beginDate is set before onCreatBody
            // builds the first date.
            beginDate = getArguments().getString(PARAMS_BEGIN_DATE);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mQueue = JApplication.getInstance().getRequestQueue();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = inflater.inflate(R.layout.dialog_fragment_browse, container, false);
        getDialog().setOnKeyListener(onKeyListener);
        initView();
        initListener();
        onCreatBody();
        // Moves the pager by the event's slidePage offset only when the target stays within 0 to
        // mData.size() - 1; for example, at item 2 an offset of -1 goes to item 1. bindToLifecycle
        // ends the subscription with the fragment.
        RxBus.getRxBus().eventWith(SlideRecommendEvent.class).compose(bindToLifecycle()).subscribe(slideRecommendEvent -> {
            if (pager.getCurrentItem() + slideRecommendEvent.slidePage >= 0
                    && pager.getCurrentItem() + slideRecommendEvent.slidePage < mData.size()) {
                pager.setCurrentItem(pager.getCurrentItem() + slideRecommendEvent.slidePage);
            }
        });
        return content;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        HashMap<String, String> param = new HashMap<>();
        // Reports how many days were requested; for example, after two loadMore calls daysAgo is 2
        // and n is "3".
        param.put("n", (daysAgo + 1) + "");
        DialogUtil.clickStatic("todaybest-nday", "1", param);
        if( getActivity() instanceof RecommendActivity) {
            getActivity().finish();
        }
    }

    private void initView() {
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(300);
        rotateAnim.setFillAfter(true);
        AccelerateInterpolator lintor;
        lintor = new AccelerateInterpolator();
        rotateAnim.setInterpolator(lintor);

        tv_login = (TextView) content.findViewById(R.id.tv_login);
        pager = (ViewPager) content.findViewById(R.id.pager);
        frame_back = (FrameLayout) content.findViewById(R.id.frame_back);
        // The login label is shown and clickable only when there is no token.
        if (JApplication.hhz_token == null) {
            tv_login.setVisibility(View.VISIBLE);
            tv_login.setOnClickListener(clickListener);
        } else {
            tv_login.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        content.findViewById(R.id.ivLeft).setOnClickListener(clickListener);
        frame_back.setOnClickListener(clickListener);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // 接近末尾时加载前一天的数据
                if (mData.size() - position < 2) {
                    loadMore();
                }

                Logger.t(mContext.getClass().getSimpleName()).e("RecommendFragment-->onPageSelected : " + position);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t(mContext.getClass().getSimpleName()).e("onResume");
        // Hides the login label after returning from LoginActivity with a token.
        inVisiableLogin();
    }

    private void onCreatBody() {
        if (TextUtils.isEmpty(beginDate)) {
            // daysAgo is still 0 here, so this first request is for the start day itself.
            date = TimeUtil.getData(daysAgo);
        } else {
            date = TimeUtil.getData(beginDate, daysAgo);
        }
        requestRecommendPhoto(date);
    }

    private void dimissDialog() {
        // cancel() triggers onCancel and then onDismiss, which logs the day count and may finish
        // the host activity.
        getDialog().cancel();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed loadMore so it cannot run after the pager is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void inVisiableLogin() {
        if (JApplication.hhz_token != null) {
            tv_login.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are stamped with the field date, which holds the day of the response being added.
     */
    protected void initListData(RecommendEntity.RecommendInfo data) {
        // The row count is cached on the day object and added to the shared total.
        data.size = data.rows.size();
        sumRowsinfo += data.size;
        data.date = date;
        for (int i = 0; i < data.size; i++) {
            data.rows.get(i).date = date;
            // Each row records its index within its day and the day's size; a day of 5 rows gets
            // locations 0 to 4, each with size 5.
            data.rows.get(i).location = i;
            data.rows.get(i).size = data.size;
        }
        mData.add(data);
        dates.add(date);
        // The adapter is created on the first response and holds the same lists, so later days
        // only need a notify.
        if (vPAdapter == null) {
            vPAdapter = new RecommPhotoVPAdapter(getChildFragmentManager(), mData, dates, mContext);
            pager.setAdapter(vPAdapter);
        } else {
            vPAdapter.notifyDataSetChanged();
        }
        // While the user is still on the first page and no more than two days are loaded, another
        // day is fetched: at once when logged in, or after 1 second through handler when logged
        // out. This repeats until three days are loaded.
        if (mPosition == 0 && mData.size() <= 2) {
            if (JApplication.hhz_token != null){
                loadMore();
            }else {
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
        //发送广播
        Intent rceiver = new Intent("com.zhuqu.m.flipbig.rceiver");
        rceiver.putExtra("refresh", true);
        mContext.sendBroadcast(rceiver);
    }

    private void loadMore() {
        // Each call moves one day further back from the same base date and requests that day.
        daysAgo++;
        if (TextUtils.isEmpty(beginDate)) {
            date = TimeUtil.getData(daysAgo);
        } else {
            date = TimeUtil.getData(beginDate, daysAgo);
        }
        requestRecommendPhoto(date);
    }

    void requestRecommendPhoto(final String date) {
        HashMap<String, String> headers = new HashMap<>();
        // The day is sent as a request header, not in the body.
        headers.put("date", date);
        final FastJsonRequest<RecommendEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "Recommend/recommendPhoto", RecommendEntity.class, headers,
                response -> {
                    // Only code 1 is used; other codes are ignored, and network errors are only
                    // printed.
                    if (response.code == 1) {
                        // Restores date to the day of this response, since loadMore may have moved
                        // it on before the reply arrived.
                        this.date = date;
                        initListData(response.data);
                        // App-wide cache keyed by day; the first time a day is seen, its count and
                        // its start index in the global photo list are stored before its rows are
                        // appended. For example, if the list holds 12 photos and an 8-row day
                        // arrives, it gets start 12 and count 8, and the list grows to 20.
                        if (JApplication.getInstance().getRecommendCount().get(date) == null) {
                            JApplication.getInstance().getRecommendCount().put(date, response.data.rows.size());
                            JApplication.getInstance().getRecommendStart().put(date, JApplication.getInstance().getRecommendPhotoList().size());
                            JApplication.getInstance().getRecommendPhotoList().addAll(response.data.rows);
                        }
                    }
                }, Throwable::printStackTrace);
        mQueue.add(fastJson);
    }
}
