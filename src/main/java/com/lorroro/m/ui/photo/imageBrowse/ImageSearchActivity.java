/*
 * Shows photo search results for a keyword. LaunchActivity passes the keyword and source page as
 * extras. onCreate builds a Statistical describing the search and places a WaterFallFragment in
 * fl_content. Tapping the search text overlays a SearchFragment in fl_root. The overlay reports
 * back through updateKeyword, which pushes the new keyword into the waterfall and removes the
 * overlay, or through closeSearch, which only removes it.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.Statistical;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.SearchTracker;

/**
 * ARouter path under which this screen can also be opened without LaunchActivity.
 */
@Route(path = "/photo/ImageSearchActivity")
public class ImageSearchActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener, SearchFragment.UpdateKeywordListener {

    private WaterFallFragment waterFallFragment;
    private String keyword;
    private String from;
    TextView mTvSearch;

    /**
     * The extra names "keyword" and "from" must match the ones read in onCreate.
     */
    public static void LaunchActivity(Context context, String key, String from) {
        Intent intent = new Intent(context, ImageSearchActivity.class);
        intent.putExtra("keyword", key);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void initViewAndClick() {
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        // The cancel icon and the search text share onClick, which tells them apart by view id.
        findViewById(R.id.ivCancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_search).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_search:
                openSearch();
                break;
             default:
                 break;

        }
    }

    private void openSearch() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The overlay is found by its class-name tag, the same tag closeSearch uses to remove it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());

        // A fragment that is already added is only shown again. One found but not added is added
        // again, and if none exists a new one is created.
        if (fragment != null) {
            if (fragment.isAdded()) {
                // commitAllowingStateLoss avoids the exception a plain commit throws once the
                // activity state has been saved.
                ft.show(fragment).commitAllowingStateLoss();
                return;
            }
        } else {
            fragment = SearchFragment.newInstance(5, "");
        }
        ft.add(R.id.fl_root, fragment, SearchFragment.class.getSimpleName());
        ft.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean closeSearch() {
        // Returns true only when an overlay existed and was removed, so the caller can tell that
        // the close was handled.
        if (getSupportFragmentManager() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (fragment != null) {
                KeyboardUtils.hideKeyboard(this);
                ft.remove(fragment).commit();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_search);
        initViewAndClick();

        keyword = getIntent().getStringExtra("keyword");
        from = getIntent().getStringExtra("from");
        // Frees the image loader's memory cache before the result grid starts loading images.
        BaseHhzImageLoader.clearMemoryCache();
        mTvSearch.setText(keyword);
        Statistical statistical = new Statistical();
        statistical.keyword = keyword;
        statistical.showHead = 0;
        statistical.showSortFilter = 0;
        statistical.showGoodsFilter = 0;
        statistical.location = 2;
        statistical.search_type = "1";
        statistical.isSeePhotoSearch = 1;//是否是看图搜索进入
        statistical.fromAnalysisInfo.from = from;//上一个页面
        // An existing fragment found by tag is reused, for example after the activity is
        // recreated, so only the first creation adds one.
        waterFallFragment = (WaterFallFragment) getSupportFragmentManager().findFragmentByTag(WaterFallFragment.class.getSimpleName());
        if (waterFallFragment == null) {
            waterFallFragment = WaterFallFragment.newInstance(statistical, "searchResultPhoto");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, waterFallFragment, WaterFallFragment.class.getSimpleName()).commit();
        }
        SearchTracker.trackSearchResultPhoto(this, keyword);

    }

    @Override
    public void updateKeyword(String keyword, String search_type, int from_click) {
        mTvSearch.setText(keyword);
        // Relies on waterFallFragment having been set in onCreate. The grid reloads for the new
        // keyword, and then the overlay is closed.
        waterFallFragment.setNewKeyword(keyword, search_type, false, from_click);
        closeSearch();
    }
}
