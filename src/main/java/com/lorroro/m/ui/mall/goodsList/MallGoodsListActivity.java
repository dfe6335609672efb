/*
 * Shows a mall goods list under a header that holds either a search box or a title. onCreate binds
 * the views; initView then adjusts the header and need_sort from the router-supplied entryParams
 * and adds a MallGoodsListFragment tagged with its class name. Tapping the search text stacks a
 * SearchFragment over fl_search. Through SearchFragment's listener interfaces, updateKeyword
 * rewrites entryParams and hands it to the list fragment, and closeSearch removes the search
 * fragment.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.GoodsListEntryParams;
import com.entity.MutiFilter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/goods/list")
public class MallGoodsListActivity extends BaseLifyCycleActivity implements SearchFragment.UpdateKeywordListener, SearchFragment.CloseSearchListener {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_search2)
    ImageView ivSearch2;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Not bound by ButterKnife; updateKeyword fills it by looking the fragment up by tag.
     */
    MallGoodsListFragment mallGoodsListFragment;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;


    /**
     * When it is null, initView skips the header setup and still builds the list fragment, passing
     * null.
     */
    @Autowired
    public GoodsListEntryParams entryParams;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_list);
        ButterKnife.bind(this);
        initView();
        BaseHhzImageLoader.clearMemoryCache();

    }

    private void initView() {
        if (entryParams != null) {
            // Type 5 shows the search box with the keyword and type 12 hides the second search
            // icon. Both set need_sort to 1 before the fragment is built from entryParams.
            switch (entryParams.listType) {
                case 5:
                    etSearch.setText(entryParams.keyword);
                    entryParams.need_sort = 1;
                    llSearch.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    break;
                case 12:
                    ivSearch2.setVisibility(View.GONE);
                    entryParams.need_sort = 1;
                    break;
                default:
                    break;
            }

            // A non-empty title overrides the choice made above, so a type 5 list with a title
            // still shows the title.
            if (!TextUtils.isEmpty(entryParams.title)) {
                llSearch.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(entryParams.title);
            }
        }

        // The tag check prevents a second list when a recreated activity's fragment manager has
        // already restored the old fragment.
        if (getSupportFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MallGoodsListFragment.newInstance(entryParams, false), MallGoodsListFragment.class.getSimpleName()).commit();
        }


    }

    @Override
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The lookup uses the same simple-name tag that openSearch gave the fragment. The
            // method returns true only when such a fragment existed and was removed, hiding the
            // keyboard first.
            SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (searchFragment != null) {
                KeyboardUtils.hideKeyboard((Context) this);
                transaction.remove(searchFragment).commit();
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.et_search, R.id.iv_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                openSearch();
                break;
            case R.id.iv_search2:
                // Navigates with this class's simple name and 2, then records the icon click.
                Router.navigate(this.getClass().getSimpleName(), 2);
                ServiceLocator.get(AnalyticsService.class).trackIconClick();
                // Only for list type 3 is the tag filter tracked as well.
                if (entryParams != null && entryParams.listType == 3) {
                    // round-trip the raw params through JSON to read them as a filter
                    String json = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(entryParams.params);

                    // A plain Gson reads the result; MutiFilter fields missing from the JSON keep
                    // their defaults.
                    MutiFilter mutiFilter = new Gson().fromJson(json, MutiFilter.class);

                    ServiceLocator.get(AnalyticsService.class).trackTagFilter("TagGoodsList", mutiFilter.tag, mutiFilter.keyword);

                }

                break;

            default:
                break;
        }
    }

    public void openSearch() {
        // The fragment is added to the back stack so the back key can remove it, and its
        // class-name tag is what closeSearch looks up.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_search, SearchFragment.newInstance(entryParams.keyword), SearchFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void updateKeyword(String key, String type, int initLinkIndex) {
        entryParams.keyword = key;
        // A non-empty shop_id switches the list to type 5 for the new keyword.
        if (!TextUtils.isEmpty(entryParams.shop_id)) {
            entryParams.listType = 5;
        }
        entryParams.type = type;

        // The list fragment is found by the tag initView gave it and receives the updated params;
        // the search text then shows the new keyword.
        mallGoodsListFragment = (MallGoodsListFragment) getSupportFragmentManager().findFragmentByTag(MallGoodsListFragment.class.getSimpleName());
        mallGoodsListFragment.setEntryParams(entryParams);
        etSearch.setText(entryParams.keyword);

    }


}
