/*
 * Lists the tags handed over in an AllTagInfo extra under a fixed header, titled with the optional
 * keyword. Nothing is fetched: the list is filled once in onCreateBody from the intent, and
 * pull-to-refresh only stops the spinner. The keyword is also given to the adapter.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroro.m.adapter.AllRelaTagAdapter;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class AllRelaTagActivity extends BaseActivity implements View.OnClickListener {
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_TAGS = "tags";
    private ListView listView;
    private SwipeRefreshLayout swipeLayout;
    private List<String> mData = new ArrayList<>();
    private AllRelaTagAdapter mAdapter;

    /**
     * Both extras are optional; an empty keyword or null tag info is simply left out of the
     * intent.
     */
    public static void LaunchActivity(Context context, String keyword,AllTagEntity.AllTagInfo tagss) {
        Intent intent = new Intent(context, AllRelaTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra(PARAM_KEYWORD, keyword);
        }
        if (tagss != null) {
            intent.putExtra(PARAM_TAGS, tagss);
        }
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(new ColorDrawable(Color.parseColor("#e9ebf2")));
        // Sets 1 dp dividers and 10 dp side padding, converted to pixels for this screen's
        // density.
        listView.setDividerHeight(DensityUtil.dip2px(this, 1));
        int padd = DensityUtil.dip2px(this, 10);
        listView.setPadding(padd, 0, padd, 0);
    }

    @Override
    public void initListener() {
        // Tapping the head bar scrolls the list back to its first row.
        findViewById(R.id.view_head).setOnClickListener(v -> listView.smoothScrollToPosition(0));
    }

    @Override
    public void onCreateBody() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_KEYWORD)) {
            titleText.setText(intent.getStringExtra(PARAM_KEYWORD));
        }
        if (intent.hasExtra(PARAM_TAGS)) {
            AllTagEntity.AllTagInfo allTagInfo = intent.getParcelableExtra(PARAM_TAGS);
            // Tags are copied into mData before the adapter is built, so the first layout already
            // shows them.
            mData.addAll(allTagInfo.tags);
        }
        TextView headview = (TextView) LayoutInflater.from(this).inflate(R.layout.textview_layout, null);
        headview.setTextColor(getResources().getColor(R.color.comm_color));
        headview.setBackgroundResource(R.drawable.bott_border);
        headview.setText("标签");
        // Passing false makes the header row unselectable, so it does not act as a tag.
        listView.addHeaderView(headview, null, false);
        mAdapter = new AllRelaTagAdapter(this,mData,intent.getStringExtra(PARAM_KEYWORD));
        listView.setAdapter(mAdapter);
        // The data is already local, so the refresh indicator is cleared and loading is finished
        // right away.
        swipeLayout.setRefreshing(false);
        loadComplete();
        NetRequestUtil.addPageStatic(intent,this);
    }

    @Override
    public void onRefresh() {
        // The intent is the only source of tags, so refreshing just ends the indicator and keeps
        // the same tags.
        swipeLayout.setRefreshing(false);
        loadComplete();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
