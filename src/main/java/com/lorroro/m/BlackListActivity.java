/*
 * Loads a paged list of users from the interaction/banList endpoint into a ListView and keeps it
 * current. The first page is requested when the body is created. Later pages are fetched when
 * scrolling stops near the bottom, using the id of the last loaded row as start_id, and
 * isLastRequest stops the scroll handler from asking again while a request is pending.
 * Pull-to-refresh and any broadcast sent through sycnData clear the rows and start again from an
 * empty start_id. Rows accumulate in mData, the adapter is built over it on the first successful
 * page, and an empty-state view appears when no rows were loaded.
 */
package com.lorroro.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.adapter.BlackListAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.FansInfoEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.UserSycnBean;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlackListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Action string shared by the sender in sycnData and the receiver registered in onCreateBody;
     * both must use it for reload broadcasts to arrive.
     */
    public static final String BROARDCAST_RECEIVER = "com.alvolia.m.black";
    private Context mContext = this;
    private List<HZUserInfo> mData = new ArrayList<>();
    private BlackListAdapter mAdapter;
    private SwipeRefreshLayout swipeLayout;
    /**
     * True from the moment request() starts until its response or error is handled; the scroll
     * handler checks it so it never queues a second page while one is pending.
     */
    private boolean isLastRequest = false;
    /**
     * Set from the server's is_over flag: true only when is_over is 0, meaning another page can be
     * asked for.
     */
    private boolean hasMore = false;
    /**
     * Paging cursor: empty for the first page, then the id of the last row in mData after each
     * page that is not the final one.
     */
    private String startId = "";
    private ListView listView;
    private RequestQueue mQueue;

    public static void LaunchActivity(Context context) {
        Intent tab = new Intent(context, BlackListActivity.class);
        // Records the caller's simple class name under pre_page, which onCreateBody hands to
        // NetRequestUtil.addPageStatic along with the intent.
        tab.putExtra("pre_page", context.getClass().getSimpleName());

        context.startActivity(tab);
    }

    /**
     * Broadcasts a UserSycnBean with the given uid and ban state so an open blacklist screen
     * reloads; the receiver here acts on result_isban only and does not read uid.
     */
    public static void sycnData(Context context, int is_ban, String uid) {
        UserSycnBean bean = new UserSycnBean();
        bean.uid = uid;
        bean.result_isban = is_ban;
        Intent broadIntent = new Intent(BROARDCAST_RECEIVER);
        broadIntent.putExtra("refresh", bean);
        context.sendBroadcast(broadIntent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Passing this makes the pull gesture call this activity's onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);

        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(null);
    }

    @Override
    public void initListener() {
        this.findViewById(R.id.view_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(0);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads the next page once the list settles within three rows of the end. For
                    // example, with 20 items, stopping with position 17 or later visible triggers
                    // it. getCount includes any footer view.
                    if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                        if (!isLastRequest && hasMore) {
                            request(startId);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onCreateBody() {
        titleText.setText("黑名单");
        // The queue must be set before request() below, which adds to it.
        mQueue = JApplication.getInstance().getRequestQueue();
        request(startId);

        IntentFilter intentFilter = new IntentFilter(BROARDCAST_RECEIVER);
        // Registered here and removed in onDestroy, so the two calls must stay paired; a matching
        // broadcast is handed to initBroadcast.
        registerReceiver(mBroadcastReceiver, intentFilter);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Reads the UserSycnBean stored under refresh; intents without that extra are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("refresh")) {
                UserSycnBean bean = intent.getParcelableExtra("refresh");
                Logger.t(context.getClass().getSimpleName()).e(bean.toString());
                initBroadcast(mData, bean);
            }
        }
    };

    private void initBroadcast(List<HZUserInfo> mData, UserSycnBean bean) {
        // Ban states 0 and 1 both reload the whole list from the first page; any other value
        // leaves the list unchanged.
        if (bean.result_isban == 0) {
            onRefresh();
        } else if (bean.result_isban == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the rows and resetting startId makes the next response rebuild the list from
        // the top instead of appending after old rows; notifyDataSetChanged tells the list about
        // the emptied data in the meantime.
        mData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        startId = "";
        request(startId);
    }

    private void request(String start_id) {
        // Set before queuing so a scroll stop during the network call does not start a duplicate
        // page request.
        isLastRequest = true;

        HashMap<String, String> header = new HashMap<String, String>();
        // The cursor goes out under start_id; an empty string asks for the first page.
        header.put("start_id", start_id);
        FastJsonRequest<FansInfoEntity> fastJson = new FastJsonRequest<FansInfoEntity>(Method.POST,
                Constant.URL_MAIN + "interaction/banList",
                FansInfoEntity.class, header, new Response.Listener<FansInfoEntity>() {
            @Override
            public void onResponse(FansInfoEntity response) {
                // The refresh spinner is stopped on every outcome: success, a non-success code or
                // a network error.
                swipeLayout.setRefreshing(false);
                // Only code 1 counts as success; any other code releases isLastRequest and shows
                // the error state without touching mData.
                if (response.code == 1) {
                    initResponseData(response.data);
                    loadComplete();
                } else {
                    isLastRequest = false;
                    loadError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                swipeLayout.setRefreshing(false);
                arg0.printStackTrace();
                isLastRequest = false;
                loadError();
            }
        });

        mQueue.add(fastJson);
    }

    private void initResponseData(FansInfoEntity.HZUserInfos data) {
        // New rows are appended, so pages accumulate; the adapter is created only once, on the
        // first successful page, over mData.
        mData.addAll(data.rows);
        if (mAdapter == null) {
            mAdapter = new BlackListAdapter(mContext, mQueue, mData);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // is_over 0 means more pages, and the last row's id becomes the next start_id. Otherwise
        // paging stops and the footer view is added as non-selectable, at most once because of the
        // footer count check.
        if (data.is_over == 0) {
            startId = mData.get(mData.size() - 1).id;
            hasMore = true;
        } else {
            hasMore = false;
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView, null, false);
            }
        }

        // The empty-state view is shown only when no rows have been loaded at all.
        if (mData.size() > 0)
            initNoData(false);
        else
            initNoData(true);
        // Released last, after startId and hasMore are updated, so the next scroll-triggered
        // request uses the new cursor.
        isLastRequest = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Places the empty-state layout 50dp below the top, converted to pixels for the screen
     * density. It then shows or hides the layout, hides its icon and action views, and sets the
     * text "You haven't blocked anyone yet". Runs after every successful page.
     */
    private void initNoData(boolean isNone) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 50), 0, 0);
        RelativeLayout no_data = (RelativeLayout) findViewById(R.id.no_data);
        no_data.setLayoutParams(layoutParams);
        if (isNone)
            no_data.setVisibility(View.VISIBLE);
        else
            no_data.setVisibility(View.GONE);
        findViewById(R.id.iv_icon_user).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_action).setVisibility(View.INVISIBLE);
        TextView tv_descrip = (TextView) findViewById(R.id.tv_descrip);
        tv_descrip.setText("你还没有拉黑任何人");
    }
}
