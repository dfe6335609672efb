/*
 * Shows a paged list of users, which are home owners, brands or designers, fetched from the server
 * by POST and appended to one shared list. The "type" extra picks the endpoint, title and adapter
 * in onCreateBody, and the keyword and area extras refine that choice. request() builds the
 * parameter map and posts it. A successful reply goes through initListData, which adds an area
 * header once, appends rows, adds the footer at most once and toggles the empty view. The
 * isLastRequest flag is shared by request, the scroll listener and onRefresh, so that only one
 * load is in flight at a time.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.adapter.BrandListAdapter;
import com.lorroro.m.adapter.DayAdminAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ArticleInfo;
import com.lorroro.m.entity.ArticleListEntity;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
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

public class DayAdminActivity extends BaseActivity {

    /**
     * Intent extra keys read by onCreateBody. The area header rows build their intent with the
     * literal "area_id", which equals PARAM_AREA_ID, plus an "area_name" extra that only that path
     * sets.
     */
    private static final String PARAM_KEYWORD = "keyword";

    private static final String PARAM_TYPE = "type";

    private static final String PARAM_FROMTOPIC = "from_topic";

    private static final String PARAM_AREA_ID = "area_id";

    private Context mContext = DayAdminActivity.this;

    private SwipeRefreshLayout swipeLayout;

    private ImageView vh_iv_note;

    private ListView listView;

    /**
     * Set to true when request() starts. It goes back to false on a network error, on a reply code
     * other than 1, and at the end of initListData. The scroll listener and onRefresh skip loading
     * while it is true.
     */
    protected boolean isLastRequest = false;

    private View noData;

    /**
     * The list handed to whichever adapter onCreateBody builds; replies are appended here and the
     * adapter is then notified, and a refresh clears it.
     */
    private List<HZUserInfo> mData = new ArrayList<>();

    /**
     * Pixel value of 10dp, set in initView and used for the brand list's side padding and the area
     * header margins.
     */
    private int padding;
    /**
     * Stays null unless a non-empty keyword extra arrived with type "0", "1" or "2". Non-null
     * turns on scroll paging and switches off the recommend-mode header views.
     */
    private String keyword = null;
    private BaseAdapter mAdapter;
    private RequestQueue mQueue;
    private String mUrl;
    /**
     * Empty when no type extra was given, which sends onCreateBody to the recommendUser branch.
     */
    private String mType = "";
    /**
     * Last page number loaded successfully. It is updated only when a reply has code 1, so a
     * failed page is asked for again under the same number.
     */
    private int mPage = 1;
    /**
     * Set only for type "2" launched with an area extra. While it is non-empty, request() sends
     * just area_id and page.
     */
    private String mAreaId;
    private ArticleListEntity.ArticlesInfo articlesInfo;

    /**
     * Puts the keyword extra only when it is non-empty, so an empty keyword opens the browse mode
     * with keyword left null. "pre_page" records the caller's simple class name.
     */
    public static void LaunchActivity(Context context, String type, String keyword, boolean isFromTopic) {

        Intent i = new Intent(context, DayAdminActivity.class);
        i.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(keyword)) {
            i.putExtra(PARAM_KEYWORD, keyword);
        }
        i.putExtra(PARAM_TYPE, type);
        i.putExtra(PARAM_FROMTOPIC, isFromTopic);

        context.startActivity(i);
    }

    /**
     * No from_topic or area_name extra is set. With type "2" this gives the findDesignerList
     * adapter and keeps the "找设计师" title, and the area-footer rule in initListData does not fire.
     */
    public static void LaunchActivityForAreaId(Context context, String type, String area_id) {
        Intent i = new Intent(context, DayAdminActivity.class);
        i.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(area_id)) {
            i.putExtra(PARAM_AREA_ID, area_id);
        }
        i.putExtra(PARAM_TYPE, type);
        context.startActivity(i);
    }

    public static void LaunchActivityBrand(Context context, String type) {
        Intent i = new Intent(context, DayAdminActivity.class);
        i.putExtra("pre_page", context.getClass().getSimpleName());
        i.putExtra(PARAM_TYPE, type);
        context.startActivity(i);
    }

    /**
     * Sets no type extra, so mType stays empty and the activity uses the recommendUser endpoint
     * with the findHomeOwner adapter. onBackPressed always returns RESULT_OK to the listener.
     */
    public static void LaunchDayAdminActivityForResult(Fragment fragment, int requestCode, OpenActivityForResultHelper.ResultListener resultListener) {
        Intent i = new Intent(fragment.getActivity(), DayAdminActivity.class);
        i.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, i, resultListener);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_day_admin;
    }

    @Override
    public void initView() {
        padding = DensityUtil.dip2px(mContext, 10);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        }
        vh_iv_note = (ImageView) findViewById(R.id.vh_iv_note);
        listView = (ListView) findViewById(R.id.listview);
        if (listView != null) {
            listView.setDivider(null);
            // onCreateBody replaces this zero padding with horizontal padding for type "1".
            listView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
            listView.setPadding(0, 0, 0, 0);
        }
        noData = findViewById(R.id.no_data);


    }

    @Override
    public void initListener() {

        // Opens a static web page only for types "1" and "2"; a click under any other type does
        // nothing.
        vh_iv_note.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (mType.equals("1")) {
                intent.setClass(DayAdminActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://www.homeapp.example/static_page/about_brand");
                startActivity(intent);
            } else if (mType.equals("2")) {
                intent.setClass(DayAdminActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://www.homeapp.example/static_page/about_designer");
                startActivity(intent);
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // ListView.getCount includes header and footer views. With 20 rows and no headers,
                // the load fires once the last visible position reaches 17.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 3) {//剩余3个item时加载更多
                    // Paging runs only when a keyword is set and no request is pending. It asks
                    // for mPage + 1, and mPage advances only when that page succeeds.
                    if (!isLastRequest && keyword != null) {
                        request(mUrl, mPage + 1);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // 点击内容区域时回到列表顶部
        View v = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        v.setOnClickListener(v1 -> listView.setSelection(0));

    }

    @Override
    public void onCreateBody() {
        // initNoData must run after initView has found noData, because it sets that view's layout
        // params.
        initNoData();
        mQueue = JApplication.getInstance().getRequestQueue();
        Intent intent = getIntent();

        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }
        // Types "0", "1" and "2" default to the user search endpoint. Any other value, including
        // an empty type, goes to recommendUser in the else branch.
        if (mType.equals("0") || mType.equals("1") || mType.equals("2")) {
            mUrl = Constant.URL_MAIN + "Search/users";
            boolean hasExtra = intent.hasExtra(PARAM_KEYWORD);
            if (hasExtra) {
                keyword = intent.getStringExtra(PARAM_KEYWORD);
            }

            switch (mType) {
                case "0":// 找屋主
                    titleText.setText("发现屋主");
                    mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
                    break;
                case "1":// 找品牌
                    titleText.setText("发现品牌");
                    vh_iv_note.setVisibility(View.VISIBLE);
                    listView.setPadding(padding, 0, padding, 0);
                    // Without a keyword the brand list uses authUserList instead of search. For
                    // example, LaunchActivityBrand with "1" ends up on member/authUserList.
                    if (!hasExtra) {
                        mUrl = Constant.URL_MAIN + "member/authUserList";
                    }
                    mAdapter = new BrandListAdapter(mContext, mData);
                    break;
                case "2":// 找设计师
                    titleText.setText("找设计师");
                    vh_iv_note.setVisibility(View.VISIBLE);
                    if (!hasExtra) {
                        mUrl = Constant.URL_MAIN + "member/authUserList";
                    }
                    // An area id overrides the URL even when a keyword was also given. The title
                    // changes only if "area_name" is present too.
                    if (intent.hasExtra(PARAM_AREA_ID)) {
                        mAreaId = intent.getStringExtra(PARAM_AREA_ID);
                        mUrl = Constant.URL_MAIN + "member/authUserListByArea";

                        if (intent.hasExtra("area_name")) {
                            titleText.setText(intent.getStringExtra("area_name"));
                        }
                    }
                    // from_topic only changes the tag string passed to the adapter; the endpoint
                    // and parameters stay the same.
                    if (getIntent().getBooleanExtra(PARAM_FROMTOPIC, false)) {
                        mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "topic_findDesignerList", null);
                    } else {
                        mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findDesignerList", null);
                    }
                    break;
            }
        } else {
            titleText.setText("发现屋主");
            mUrl = Constant.URL_MAIN + "Recommend/recommendUser";
            mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
        }
        listView.setAdapter(mAdapter);

        // The first load is page 1, issued after the adapter is attached, so replies always have a
        // list to update.
        request(mUrl, mPage);

        NetRequestUtil.addPageStatic(intent,this);
    }

    /**
     * Builds a featured-article card when no keyword is set. Tapping the avatar opens the author's
     * user center, and tapping the card opens the article detail.
     */
    private void initheadView(ArticleInfo info) {
        if (keyword == null) {
            FrameLayout liveView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.live_example_recommend, null);
            TextView tv_name = (TextView) liveView.findViewById(R.id.tv_u_name);
            TextView tv_area = (TextView) liveView.findViewById(R.id.tv_u_area);
            TextView tv_reason = (TextView) liveView.findViewById(R.id.tv_reason);
            ImageView view = (ImageView) liveView.findViewById(R.id.iv_tag);
            SimpleDraweeView iv_icon = (SimpleDraweeView) liveView.findViewById(R.id.iv_u_icon);
            SimpleDraweeView iv_bg = (SimpleDraweeView) liveView.findViewById(R.id.iv_bg);
            int color = context.getResources().getColor(R.color.image_checked_bg);
            iv_bg.setColorFilter(color);

            DensityUtil.fitViewForDisplayPart(iv_bg, 5, 2, 1);
            // Fresco's ratio is width over height, so a 1000px-wide background is drawn 400px
            // tall.
            iv_bg.setAspectRatio(2.5f);

            tv_name.setText(info.user_info.nick);
            DialogUtil.initUserSign(tv_name, info.user_info.type);
            tv_area.setText(" " + AreaUtil.getArea(info.area));
            tv_reason.setText(info.title);
            iv_icon.setImageURI(Uri.parse(info.user_info.avatar));
            iv_bg.setImageURI(Uri.parse(info.cover_pic_url));
            iv_icon.setOnClickListener(v -> RouteNavigator.toUserCenter(info.user_info.uid, v.getContext().getClass().getSimpleName(), null, null, null));

            liveView.setOnClickListener(v -> RouteNavigator.toArticleDetail(v.getContext().getClass().getSimpleName(), null, info.article_id, null, false));

        }
    }

    /**
     * Creates a 50dp-high, white, vertically centered container, only when no keyword is set.
     */
    private void initheadViewMore() {
        if (keyword == null) {
            AbsListView.LayoutParams linparams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50));
            LinearLayout container = new LinearLayout(mContext);
            container.setLayoutParams(linparams);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER);
            container.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Adds a search box as a non-selectable list header when no keyword is set; its IME search
     * action is handled by editorActionListener.
     */
    private void initSearchLayout() {
        if (keyword == null) {
            FrameLayout roll_frame_layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.edit_layout, null);
            roll_frame_layout.setVisibility(View.VISIBLE);
            AutoCompleteTextView roll_et_search = (AutoCompleteTextView) roll_frame_layout.findViewById(R.id.et_search);
            roll_et_search.setHint("搜索屋主");
            roll_et_search.setOnEditorActionListener(editorActionListener);
            listView.addHeaderView(roll_frame_layout, null, false);
        }
    }

    /**
     * Sets up the empty-state view: fixed text, the action button hidden, and the view filling its
     * parent below a top margin.
     */
    private void initNoData() {
        ImageView view = (ImageView) findViewById(R.id.iv_icon_user);
        TextView tv_descrip = (TextView) findViewById(R.id.tv_descrip);
        TextView tv_action = (TextView) findViewById(R.id.tv_action);
        tv_descrip.setText("搜索结果已被外星人屏蔽");
        tv_action.setVisibility(View.GONE);

        // The 50dp top margin pushes the empty view down.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dip2px(mContext, 50), 0, 0);
        noData.setLayoutParams(params);
    }

    /**
     * The area header is offered first on every page; initDesigner adds it only once. Rows come
     * from userlist in recommend mode (empty type and no keyword) and from rows otherwise.
     */
    private void initListData(DayAdminEntity.DayAdminInfo data) {
        initDesigner(data.areas);
        if (mType.equals("") && keyword == null) {
            mData.addAll(data.userlist);
            // Each footer branch checks the footer count first, so footView is added at most once
            // even when several conditions hold across pages.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        } else {
            mData.addAll(data.rows);
        }
        if (getIntent().hasExtra(PARAM_AREA_ID) && getIntent().hasExtra("area_name")) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        }
        // is_over == 1 means the server has no more pages, so the footer is shown.
        if (data.is_over == 1) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        }
        mAdapter.notifyDataSetChanged();

        // The empty view depends on the whole accumulated list, not on this page alone, so an
        // empty later page keeps the earlier rows visible.
        noData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);

        loadComplete();
        // Clearing the flag here reopens scroll paging and refresh once the rows are on screen.
        isLastRequest = false;
    }

    private void initDesigner(List<DayAdminEntity.DayAdminInfo.AreaDesignerInfo> areas) {
        // Skips when any header already exists, including the search header, and when the reply
        // has no areas. This keeps the header from being added again on later pages.
        if (listView.getHeaderViewsCount() > 0 || areas == null || areas.size() <= 0) {
            return;
        }
        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linparams.setMargins(padding, padding, padding, 0);
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        for (int i = 0; i < areas.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.recomm_user_header, null, false);

            TextView tv_find_owner = (TextView) view.findViewById(R.id.tv_find_owner);
            TextView tv_find_area = (TextView) view.findViewById(R.id.tv_find_area);
            DayAdminEntity.DayAdminInfo.AreaDesignerInfo info = areas.get(i);
            tv_find_owner.setText(info.area_name);

            tv_find_area.setText(info.remark);

            // Each area row opens a new instance of this activity as type "2" with the area's id
            // and name. That instance uses authUserListByArea and shows the area name as its
            // title.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(view.getContext(), DayAdminActivity.class);
                intent.putExtra("area_name", info.area_name);
                intent.putExtra("area_id", info.id);
                intent.putExtra(PARAM_TYPE, "2");
                startActivity(intent);
            });
            // All rows share one LayoutParams object with 10dp left, top and right margins.
            view.setLayoutParams(linparams);
            container.addView(view);
        }

        listView.addHeaderView(container, null, false);

    }

    /**
     * Marks a request as pending, then builds the parameter map. For example, type "2" with
     * keyword "x" sends type=2, keyword=x, user_type=2, act_from=findDesignerSearchList and page.
     * Type "1" with a keyword sends no act_from.
     */
    void request(String url, int page) {
        isLastRequest = true;
        HashMap<String, String> headers = new HashMap<>();

        // An area id replaces all other parameters, so type and keyword are not sent in area mode.
        if (!TextUtils.isEmpty(mAreaId)) {
            headers.put("area_id", mAreaId);
        } else {
            if (!TextUtils.isEmpty(mType)) {
                headers.put("type", mType);
            }
            if (!TextUtils.isEmpty(keyword)) {
                headers.put("keyword", keyword);
                headers.put("user_type", mType);
                if ("2".equals(mType)) {
                    headers.put("act_from", "findDesignerSearchList");
                } else if ("0".equals(mType)) {
                    headers.put("act_from", "userSearchList");
                }
            }
        }

        headers.put("page", String.valueOf(page));
        FastJsonRequest<DayAdminEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url, DayAdminEntity.class, headers, (Response.Listener<DayAdminEntity>) response -> {
            swipeLayout.setRefreshing(false);
            if (response.code == 1) {
                // mPage is set before initListData runs, so the next scroll asks for the page
                // after this one.
                mPage = page;
                initListData(response.data);
                loadComplete();
            } else {
                // A reply with a code other than 1 clears the pending flag, so scrolling or
                // refreshing can try again.
                isLastRequest = false;
                loadError();
            }

        }, (Response.ErrorListener) error -> {
            swipeLayout.setRefreshing(false);
            error.printStackTrace();
            isLastRequest = false;
            loadError();
        });
        mQueue.add(fastJson);
    }

    /**
     * On the IME search action, hides the keyboard and starts a new instance carrying only the
     * trimmed text as its keyword extra. Other actions return false so the default handling
     * proceeds.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            Intent intent = new Intent(mContext, DayAdminActivity.class);
            intent.putExtra(PARAM_KEYWORD, v.getText().toString().trim());
            startActivity(intent);
            return true;
        }
        return false;
    };

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull while a request is pending only runs the base refresh. Otherwise the list is
        // emptied and page 1 is reloaded, while existing headers and footers stay in place.
        if (!isLastRequest) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mPage = 1;
            request(mUrl, mPage);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK before finishing, whatever the user did on this screen.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
