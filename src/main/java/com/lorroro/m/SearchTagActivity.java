/*
 * Shows a grouped tag list for search and offers type-ahead tag suggestions. Grouped tags come
 * from the "ph_tag" JSON cache or the tagsforSearch endpoint, and are flattened into one adapter
 * list. Activity entries are then merged in, from the "collect_activity" cache or the
 * recommendActivity endpoint. A flat list of all tag names is refreshed from allTags with a
 * timestamp header and cached under "ph_all_tag". The text watcher filters that list by substring
 * into a second list view, which the back key and clicks hide before the screen can close.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.adapter.TagSearchAdapter;
import com.lorroro.m.adapter.TagTipAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.SearchTagEntity;
import com.entity.Statistical;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTagActivity extends BaseActivity implements View.OnClickListener {

    private ListView listview_tag;
    /**
     * Rows of the grouped list. Each entry is one tag group, taken from every SearchTagInfo's
     * tag_group; initActivities may rename or prepend a group.
     */
    private List<SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo> mData = new ArrayList<>();
    private TagSearchAdapter mAdapter;
    private RequestQueue mQueue;
    private Context mContext = this;
    private ImageView iv_clear;
    private ListView listview;
    private TagTipAdapter tagTipAdapter;
    /**
     * Flat list of every tag name used for suggestions. It is filled from the cache in
     * onCreateBody or replaced by a successful allTags response.
     */
    private List<String> allTipTags;
    /**
     * Holds the current suggestions. The same instance is handed to TagTipAdapter and refilled in
     * place, so notifyDataSetChanged is enough to refresh it.
     */
    private List<String> tipTags = new ArrayList<>();

    /**
     * Records the caller's simple class name under "pre_page" in the launch intent.
     */
    public static void LaunchActivity(Context mContext) {
        Intent it = new Intent(mContext, SearchTagActivity.class);
        it.putExtra("pre_page", mContext.getClass().getSimpleName());
        mContext.startActivity(it);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_tag_search;
    }

    @Override
    public void initView() {
        TextView tagTitle = (TextView) findViewById(R.id.vh_tv_title);
        tagTitle.setText("标签");
        listview_tag = (ListView) findViewById(R.id.listview_tag);
        listview = (ListView)findViewById(R.id.listview);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @Override
    public void initListener() {
        listview.setOnItemClickListener(itemClickListener);
        // The first child of the content frame is the root of this activity's layout, so a tap on
        // any empty area scrolls the tag list back to the top.
        ViewGroup contentFrameLayout = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_tag.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onCreateBody() {
        // The queue must be set before request(), requestAllTags() or requestActivitys() add to it
        // below.
        mQueue = JApplication.getInstance().getRequestQueue();
        String cachedTags = SharedPrefenceUtil.getString(mContext, "ph_tag");
        // With a cached copy, no network request is made for grouped tags; they are parsed
        // straight from the stored JSON.
        if (cachedTags != null) {
            SearchTagEntity tagInfo = JSON.parseObject(cachedTags, SearchTagEntity.class);
            initTab(tagInfo.data.tags);
        } else request();

        String ph_all_tag_str = SharedPrefenceUtil.getString(mContext, "ph_all_tag");
        // Even with a cached list, the server is still asked, passing the stored save time so it
        // can reply with code 7 when nothing changed; the first launch sends an empty time.
        if (ph_all_tag_str != null) {
            AllTagEntity allTagEntity = JSON.parseObject(ph_all_tag_str, AllTagEntity.class);
            allTipTags = allTagEntity.data.tags;
            requestAllTags(allTagEntity.time);
        } else requestAllTags("");
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text hides both the clear icon and the suggestion list without touching
            // tipTags.
            if (s.length() == 0) {
                iv_clear.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
            } else {
                iv_clear.setVisibility(View.VISIBLE);
                tipTags.clear();
                // Case-sensitive substring match. For example, with tags ["北欧风", "欧式", "日式"] and
                // input "欧", tipTags becomes ["北欧风", "欧式"].
                for (int i = 0, size = allTipTags.size(); i < size; i++) {
                    if (allTipTags.get(i).contains(s)) tipTags.add(allTipTags.get(i));
                }
                // The adapter is created lazily on the first non-empty input and reused
                // afterwards.
                if (tagTipAdapter == null) {
                    tagTipAdapter = new TagTipAdapter(mContext, tipTags);
                    listview.setAdapter(tagTipAdapter);
                } else tagTipAdapter.notifyDataSetChanged();
                // The list is shown only when at least one tag matched, so an input with no
                // matches hides stale suggestions.
                if (tipTags.size() > 0) {
                    listview.setVisibility(View.VISIBLE);
                } else {
                    listview.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; any other action returns false so the default
            // editor handling still runs.
            boolean more = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                Statistical statistical = new Statistical();
                // The keyword is trimmed before routing, and this class's simple name is passed as
                // the source page.
                statistical.keyword = v.getText().toString().trim();
                RouteNavigator.toTagSearch(SearchTagActivity.class.getSimpleName(), statistical);
                more = true;
            }
            return more;
        }
    };

    private void initTab(List<SearchTagEntity.SearchTagsInfo.SearchTagInfo> tags) {
        // Flattens every group of every SearchTagInfo into mData in order. For example, two infos
        // holding 2 and 3 groups give 5 rows.
        for (int i = 0; i < tags.size(); i++) {
            SearchTagEntity.SearchTagsInfo.SearchTagInfo searchTagInfo = tags.get(i);
            mData.addAll(searchTagInfo.tag_group);
        }
        // The adapter is created here, so initActivitys must run after it; initActivities calls
        // notifyDataSetChanged on it.
        mAdapter = new TagSearchAdapter(mContext, mData);
        listview_tag.setAdapter(mAdapter);
        initActivitys();
    }

    /*
    获取 最新活动
     */
    private void initActivitys() {
        String cachedActivities = SharedPrefenceUtil.getString(mContext, "collect_activity");
        // Cached activities are used as is; only without a cache is the activity endpoint called.
        if (cachedActivities != null) {
            AllTagEntity allTagEntity = JSON.parseObject(cachedActivities, AllTagEntity.class);
            initActivities(allTagEntity.data.activitys);
        } else requestActivitys();
    }

    private void initActivities(List<InjoyActivity> activitys) {
        //活动标签要么并入"热门"分组的最前面，要么作为新分组插到最前
        if (mData != null && mData.size() > 0 && TextUtils.equals(mData.get(0).group_name, "热门")) {
            SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo info = mData.get(0);
            // The first group is renamed and each activity is inserted at index 0. Activities [A,
            // B] therefore end up as B, A, then the group's original tags.
            info.group_name = "正在发生";
            for (int i = 0; i < activitys.size(); i++) {
                SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo.TagInfo tagInfo = new SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo.TagInfo();
                tagInfo.tag = activitys.get(i).title;
                tagInfo.activity_id = activitys.get(i).activity_id;
                tagInfo.isActivity = true;
                info.tags.add(0, tagInfo);
            }
        } else {
            // Otherwise a new group is built with the activities in their given order and placed
            // as the first row.
            SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo info = new SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo();
            info.group_name = "正在征集";
            info.tags = new ArrayList<>();
            for (int i = 0; i < activitys.size(); i++) {
                SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo.TagInfo tagInfo = new SearchTagEntity.SearchTagsInfo.SearchTagInfo.TagGroupInfo.TagInfo();
                tagInfo.tag = activitys.get(i).title;
                tagInfo.activity_id = activitys.get(i).activity_id;
                tagInfo.isActivity = true;
                info.tags.add(tagInfo);
            }
            mData.add(0, info);
        }
        // mData is the list the adapter holds, so notifying it redraws the merged groups.
        mAdapter.notifyDataSetChanged();
    }

    /*
    搜索页的标签
     */
    private void request() {
        HashMap<String, String> header = new HashMap<>();
        FastJsonRequest<SearchTagEntity> mInfoRequest = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "Recommend/tagsforSearch",
                SearchTagEntity.class, header, new Response.Listener<SearchTagEntity>() {
            @Override
            public void onResponse(SearchTagEntity response) {
                // Code 1 builds the list and then caches the whole response under "ph_tag". Code 7
                // is ignored silently, and any other code is only logged.
                if (response.code == 1) {
                    initTab(response.data.tags);
                    SharedPrefenceUtil.insertString(mContext, "ph_tag", JSON.toJSONString(response));
                } else if (response.code != 7)
                    Logger.t(mContext.getClass().getSimpleName()).e("获取失败！");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        mQueue.add(mInfoRequest);
    }

    private void requestAllTags(String time) {
        HashMap<String, String> headers = new HashMap<>();
        // The "time" header carries the millisecond timestamp saved with the last cached copy, or
        // an empty string.
        headers.put("time", time);
        FastJsonRequest<AllTagEntity> request = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "Recommend/allTags",
                AllTagEntity.class, headers, new Response.Listener<AllTagEntity>() {
            @Override
            public void onResponse(AllTagEntity response) {
                if (response.code == 1) {
                    allTipTags = response.data.tags;
                    // The time is stamped on the client before caching, so the next launch sends
                    // back the moment of this save.
                    response.time = String.valueOf(System.currentTimeMillis());
                    SharedPrefenceUtil.insertString(mContext, "ph_all_tag", JSON.toJSONString(response));
                } else if (response.code == 7) {
                    Logger.t(mContext.getClass().getSimpleName()).e("alltag无需更新！");
                } else ToastUtil.show(mContext, "alltag获取失败！");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        mQueue.add(request);
    }

    /*
    所有正在发生的活动
     */
    private void requestActivitys() {
        HashMap<String, String> headers = new HashMap<>();
        FastJsonRequest<AllTagEntity> request = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "Recommend/recommendActivity",
                AllTagEntity.class, headers, new Response.Listener<AllTagEntity>() {
            @Override
            public void onResponse(AllTagEntity response) {
                // Activities are merged only for code 1 with a non-empty list; an empty or failed
                // reply leaves the groups unchanged.
                if (response.code == 1 && response.data.activitys != null && response.data.activitys.size() > 0) {
                    initActivities(response.data.activitys);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        mQueue.add(request);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open suggestion list and consumes the key; only when it is
            // hidden does back get the default handling.
            if (listview.getVisibility() == View.VISIBLE) {
                listview.setVisibility(View.GONE);
                consume = true;
            } else consume = super.onKeyDown(keyCode, event);
        } else consume = super.onKeyDown(keyCode, event);
        return consume;
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this listener hides the suggestion list.
        listview.setVisibility(View.GONE);
    }
}
