/*
 * Goods-list screen opened through the route "/mall/goods/list". The injected entryParams decide
 * the header: a search bar, a plain title, or no search icon. The same object is passed to the
 * MallGoodsListFragment hosted in fl_content. Tapping the search text overlays a SearchFragment in
 * fl_search. When a keyword comes back through updateKeyword, entryParams is changed and handed
 * back to the list fragment.
 */
package com.lorroro.m.ui.trade.mall.goodsList;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.GoodsListEntryParams;
import com.entity.MutiFilter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/goods/list")
public class MallGoodsListActivity extends BaseLifyCycleActivity
        implements SearchFragment.UpdateKeywordListener, SearchFragment.CloseSearchListener {
    private ImageView ivSearch2;
    private TextView etSearch;
    private LinearLayout llSearch;
    private TextView tvTitle;

    MallGoodsListFragment mallGoodsListFragment;
    @Autowired
    public GoodsListEntryParams entryParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        bindView();
        initView();
        BaseHhzImageLoader.clearMemoryCache();
    }

    private void bindView() {
        ivSearch2 = findViewById(R.id.iv_search);
        etSearch = findViewById(R.id.et_search);
        llSearch = findViewById(R.id.ll_search);
        tvTitle = findViewById(com.lorroro.base.R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        etSearch.setOnClickListener(view -> openSearch());
        // The route call and the click event run on every tap. The keyword event is sent only for
        // listType 3.
        ivSearch2.setOnClickListener(view -> {
            Router.navigate(getClass().getSimpleName(), 2);
            AnalysisProxyFactory.create3(AnalysisAPI.class).searchIconClick();
            if (entryParams != null && entryParams.listType == 3) {
                // entryParams.params is turned into JSON and parsed again as a MutiFilter, so its
                // tag and keyword can be read for the analytics call.
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                MutiFilter filter = new Gson().fromJson(gson.toJson(entryParams.params), MutiFilter.class);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchIconKeyword("TagGoodsList", filter.tag, filter.keyword);
            }
        });
    }

    private void initView() {
        // If entryParams is null, the header keeps its layout defaults and the fragment is created
        // with null params.
        if (entryParams != null) {
            switch (entryParams.listType) {
                case 5://关键词
                    etSearch.setText(entryParams.keyword);
                    // need_sort is set before the fragment is created from these params.
                    entryParams.need_sort = 1;
                    llSearch.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    break;
                case 12:
                    ivSearch2.setVisibility(View.GONE);
                    entryParams.need_sort = 1;
                    break;
            }
            // A non-empty title overrides the switch above. With listType 5 and a title, the title
            // is shown and the search bar is hidden, even though etSearch was filled.
            if (!TextUtils.isEmpty(entryParams.title)) {
                llSearch.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(entryParams.title);
            }
        }

        // The tag is the class simple name, and updateKeyword looks the fragment up by that name.
        // A recreated activity already holds the restored fragment.
        if (getSupportFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MallGoodsListFragment.newInstance(entryParams, false), MallGoodsListFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (fragment != null) {
                KeyboardUtils.hideKeyboard((Context) this);
                getSupportFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commit();
                return true;
            }
        }
        return false;
    }

    public void openSearch() {
        // Adding to the back stack lets a back press pop the search overlay. Each call adds
        // another SearchFragment under the same tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_search,
                        SearchFragment.newInstance(entryParams.keyword), SearchFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void updateKeyword(String keyword, String cate, int search_level) {
        entryParams.keyword = keyword;
        if (!TextUtils.isEmpty(entryParams.shop_id)) {
            entryParams.listType = 5;
        }
        entryParams.type = cate;
        mallGoodsListFragment = (MallGoodsListFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName());
        mallGoodsListFragment.setEntryParams(entryParams);
        etSearch.setText(entryParams.keyword);
    }

}
