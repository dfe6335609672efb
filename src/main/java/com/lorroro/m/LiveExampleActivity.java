/*
 * Shows a paged list of home articles, loading ten rows per POST request and appending each page
 * to one list that backs an ArticleListAdapter. onCreateBody asks for page 1. The scroll listener
 * asks for the next page when the list comes to rest near its end. Pull-to-refresh clears the list
 * and starts again at page 1. Two flags decide when paging may go on: isLast is true while a
 * request is in flight, and hasMore is true while the server has not yet reported its last page. A
 * failed request moves the page counter back.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.adapter.ArticleListAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ArticleInfo;
import com.lorroro.m.entity.ArticleListEntity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.lorroro.m.utils.AreaUtil;

/**
 * 居家案例
 */
public class LiveExampleActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;

    /**
     * Set at construction to the activity itself; used as the context for the adapter and the
     * inflater.
     */
    private Context mContext = LiveExampleActivity.this;
    private RequestQueue mQueue;
    private List<ArticleInfo> mData;
    private ArticleListAdapter mAdapter;
    /**
     * True from the moment request() starts until a response is handled, so a scroll cannot start
     * a second page load while one is still in flight.
     */
    private boolean isLast = false;
    /**
     * Stays false until a successful response has is_over other than 1, so the list never pages
     * before the first page arrives.
     */
    private boolean hasMore = false;
    /**
     * One-based page number. The scroll listener raises it before it requests, and the failure
     * paths move it back.
     */
    private int mPage = 1;
    private SwipeRefreshLayout swipeLayout;

    public LiveExampleActivity() {
        // The list is created once and is only cleared or added to, never replaced, so the adapter
        // built in initResponseData keeps pointing at the live data.
        mData = new ArrayList<>();
    }

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, LiveExampleActivity.class);
        // Stores the caller's simple class name as pre_page.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_day_admin;
    }

    @Override
    public void initView() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // The activity is the refresh listener, so a pull gesture calls onRefresh below.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        listView = (ListView) findViewById(R.id.listview);
        listView.setPadding(0, 0, 0, 0);
        listView.setDivider(null);
    }

    @Override
    public void initListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads more when the last visible row is within three of the end. For
                    // example, with a count of 20 it fires once position 17 or later is visible.
                    // getCount includes header and footer rows.
                    if (view.getLastVisiblePosition() >= (view.getCount() - 3)) {
                        if (!isLast && hasMore == true) {
                            mPage++;
                            request(mPage);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onCreateBody() {
        titleText.setText("居住榜样");

        mQueue = JApplication.getInstance().getRequestQueue();
        request(mPage);

        // 静默统计跳转
        NetRequestUtil.addPageStatic(getIntent(), LiveExampleActivity.this);
    }

    @Override
    public void onRefresh() {
        // The rows are dropped at once, but the adapter is told only when page 1 comes back in
        // initResponseData.
        mData.clear();
        mPage = 1;
        request(mPage);
    }

    @Override
    public void onClick(View v) {

    }

    private void request(int page) {
        // Set before the request is queued. Every response path clears it again: success, a non-1
        // code, or a network error.
        isLast = true;

        HashMap<String, String> headers = new HashMap<>();
        headers.put("page", String.valueOf(page));
        headers.put("limit", "10");

        FastJsonRequest<ArticleListEntity> fastJson = new FastJsonRequest<>(Request.Method.POST,
                Constant.URL_MAIN + "Article/get_example_listing1_2",
                ArticleListEntity.class,
                headers,
                new Response.Listener<ArticleListEntity>() {
                    @Override
                    public void onResponse(ArticleListEntity response) {
                        swipeLayout.setRefreshing(false);
                        if (response.code == 1) {
                            initResponseData(response.data);
                            loadComplete();
                        } else {
                            // Moves the counter back only if no newer scroll or refresh has
                            // changed it since, and never below page 1. If page 3 fails, mPage
                            // returns to 2, so the next scroll asks for page 3 again.
                            if (mPage == page && page > 1) mPage--;
                            isLast = false;
                            loadError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeLayout.setRefreshing(false);
                error.printStackTrace();
                if (mPage == page && page > 1) mPage--;
                isLast = false;
                loadError();
            }
        });

        mQueue.add(fastJson);
    }

    /**
     * Appends the new rows. It builds and attaches the adapter on the first success and only
     * notifies it after that. Then it reads is_over to decide whether paging may go on.
     */
    private void initResponseData(ArticleListEntity.ArticlesInfo data) {
        mData.addAll(data.rows);
        int size = mData.size();

        if (mAdapter == null) {
            mAdapter = new ArticleListAdapter(mContext, mData);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (data.is_over == 1) {
            hasMore = false;
            // The end-of-list footer is added at most once, and only when more than two rows are
            // loaded. Footer rows also count in getCount, which the scroll threshold uses.
            if (listView.getFooterViewsCount() == 0 && size > 2) {
                listView.addFooterView(footView, null, false);
            }
        } else {
            hasMore = true;
        }
        isLast = false;
    }

    /**
     * Inflates a recommendation card for one article: author avatar, nickname with sign, area,
     * title and cover. Tapping the avatar opens the author's user center, and tapping the card
     * opens the article detail. The card is then added as a list header.
     */
    private void initheadView(final ArticleInfo info) {

        FrameLayout liveView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.live_example_recommend, null);
        TextView tv_name = (TextView) liveView.findViewById(R.id.tv_u_name);
        TextView tv_area = (TextView) liveView.findViewById(R.id.tv_u_area);
        TextView tv_reason = (TextView) liveView.findViewById(R.id.tv_reason);
        ImageView view = (ImageView) liveView.findViewById(R.id.iv_tag);
        SimpleDraweeView iv_icon = (SimpleDraweeView) liveView.findViewById(R.id.iv_u_icon);
        SimpleDraweeView iv_bg = (SimpleDraweeView) liveView.findViewById(R.id.iv_bg);

        DensityUtil.fitViewForDisplayPart(iv_bg, 5, 2, 1);
        // The aspect ratio is width over height, so the cover is drawn 2.5 times as wide as it is
        // tall.
        iv_bg.setAspectRatio(2.5F);
        tv_name.setText(info.user_info.nick);
        DialogUtil.initUserSign(tv_name, info.user_info.type);
        tv_area.setText(" " + AreaUtil.getArea(info.area));
        tv_reason.setText(info.title);
        iv_icon.setImageURI(Uri.parse(info.user_info.avatar));
        iv_bg.setImageURI(Uri.parse(info.cover_pic_url));

        iv_icon.setOnClickListener(v -> RouteNavigator.toUserCenter(info.user_info.uid, mContext.getClass().getSimpleName(), null, null, null));

        liveView.setOnClickListener(v -> RouteNavigator.toArticleDetail(v.getContext().getClass().getSimpleName(), null, info.article_id, null, false));

        // The header is added with isSelectable false, so it does not take list item selection.
        // Its own click listener still runs.
        listView.addHeaderView(liveView, null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
