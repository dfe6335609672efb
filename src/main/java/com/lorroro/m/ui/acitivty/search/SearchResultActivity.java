/*
 * Shows search results for one keyword across six swipeable tabs: a tag search page, a guide page,
 * a topic page, and three SearchUserFragment pages for users, designers and brands. The keyword
 * from the launching intent is shown in tvSearch, and each page is built from tvSearch's text when
 * the pager first needs that page. Tapping tvSearch lays a SearchFragment over the root layout.
 * That fragment calls back through closeSearch and updateKeyword, and updateKeyword pushes the new
 * keyword into every page created so far. Pressing back closes an open search overlay before it
 * leaves the activity.
 */
package com.lorroro.m.ui.acitivty.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.search.guide.SearchGuideFragment;
import com.lorroro.m.ui.acitivty.search.topic.SearchTopicFragment;
import com.lorroro.m.ui.acitivty.search.user.SearchUserFragment;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultFragment;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.NetRequestUtil;

public class SearchResultActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener, SearchFragment.UpdateKeywordListener {
    public static final String PARAMS_KEYWORD = "keyword";
    public static final String PARAMS_FROM = "from";
    /**
     * Besides the keyword and source tag, stores the caller's simple class name as "pre_page" for
     * page statistics.
     */
    public static void LaunchActivity(Activity activity, String keyword, String from) {

        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAMS_KEYWORD, keyword);
        intent.putExtra(PARAMS_FROM, from);

        activity.startActivity(intent);
    }
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tlSearchResult)
    TabLayout tlSearchResult;
    @BindView(R.id.vpSearchResult)
    ViewPager vpSearchResult;
    @BindView(R.id.activity_search_result)
    RelativeLayout activitySearchResult;

    /**
     * Holds the six tab titles in page order. Its length sets getCount, so adding a title needs a
     * matching case in getItem and a matching lookup in updateKeyword.
     */
    String[] mResultType = {"图片", "居住指南", "话题", "屋主", "设计师", "品牌"};
    SearchResultAdapter searchResultAdapter;
    Statistical info;

    /**
     * onCreate replaces this with the intent's "from" extra, which is null when the launcher
     * supplied none.
     */
    String  from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // Reads the key "from" directly, which is the same string as PARAMS_FROM.
        from = getIntent().getStringExtra("from");
        // The text is set before the adapter is attached, because getItem builds each page from
        // tvSearch's current text.
        tvSearch.setText(getIntent().getStringExtra(PARAMS_KEYWORD));
        searchResultAdapter = new SearchResultAdapter(getSupportFragmentManager());
        vpSearchResult.setAdapter(searchResultAdapter);
        NetRequestUtil.addPageStatic(getIntent(),this);
        // Creates one tab per pager page, titled by getPageTitle.
        tlSearchResult.setupWithViewPager(vpSearchResult);
        // Scrollable, so the six titles need not fit within the screen width.
        tlSearchResult.setTabMode(TabLayout.MODE_SCROLLABLE);


    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSearch:
                openSearch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // closeSearch returns true when it removed an overlay, and in that case this back press is
        // used up.
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }

    /**
     * Reuses a SearchFragment found by its class-name tag: one that is still attached is simply
     * shown again. A found but detached one, or a new one seeded with the current keyword, is
     * added over the root layout. commitAllowingStateLoss lets this run after state is saved, but
     * the change may then be lost if the activity is restored.
     */
    public void openSearch() {
        FragmentTransaction searchFragmentTransaction = getSupportFragmentManager().beginTransaction();
        SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
        if (searchFragment != null) {
            if (searchFragment.isAdded()) {
                searchFragmentTransaction.show(searchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            searchFragment = SearchFragment.newInstance(tvSearch.getText().toString());
        }
        searchFragmentTransaction
                .add(R.id.activity_search_result, searchFragment, SearchFragment.class.getSimpleName())
                .show(searchFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Hides the keyboard on the overlay's input field, then removes the overlay completely, so a
     * later openSearch creates a new one from tvSearch's text. Returns false when no overlay is
     * found, which lets back navigation go ahead.
     */
    @Override
    public boolean closeSearch() {
        if (getSupportFragmentManager() != null) {
            FragmentTransaction searchFragmentTransaction = getSupportFragmentManager().beginTransaction();
            SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (searchFragment != null) {
                InputMethodUtil.hide(searchFragment.getEtSearch());
                searchFragmentTransaction.remove(searchFragment).commit();
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateKeyword(String newKeyword, String type) {
        tvSearch.setText(newKeyword);
        TagSearchResultFragment tagSearchResultFragment = (TagSearchResultFragment) searchResultAdapter.getRegisteredFragment(0);
        SearchGuideFragment searchGuideFragment = (SearchGuideFragment) searchResultAdapter.getRegisteredFragment(1);
        SearchTopicFragment searchTopicFragment = (SearchTopicFragment) searchResultAdapter.getRegisteredFragment(2);
        SearchUserFragment searchUserFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(3);
        SearchUserFragment searchDesignFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(4);
        SearchUserFragment searchBrandFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(5);
        if (tagSearchResultFragment != null)
            tagSearchResultFragment.setNewKeyword(newKeyword, type);
        if (searchGuideFragment != null)
            searchGuideFragment.setNewKeyword(newKeyword, type);
        if (searchTopicFragment != null)
            searchTopicFragment.setNewKeyword(newKeyword, type);
        if (searchUserFragment != null)
            searchUserFragment.setNewKeyword(newKeyword, SearchUserFragment.TYPE_USER, type);
        if (searchDesignFragment != null)
            searchDesignFragment.setNewKeyword(newKeyword, SearchUserFragment.TYPE_DESIGNER, type);
        if (searchBrandFragment != null)
            searchBrandFragment.setNewKeyword(newKeyword, SearchUserFragment.TYPE_BRAND, type);
    }

    class SearchResultAdapter extends FragmentPagerAdapter {
        /**
         * Maps each position to the fragment instance the pager is using, because
         * FragmentPagerAdapter offers no lookup by position. Entries are added in instantiateItem.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public SearchResultAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fragment the manager restored after recreation or a new one
            // from getItem, so restored pages are registered too.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        // Pages are kept alive so getRegisteredFragment keeps returning them
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return mResultType.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no page for this position, and the keyword
            // is read at that moment. Position 0 receives a Statistical record instead of the from
            // value.
            BaseLifeCycleSupportFragment fragment = null;
            switch (position) {
                case 1:
                    fragment = SearchGuideFragment.newInstance(tvSearch.getText().toString(), from);
                    break;
                case 0:
                    String keyword = tvSearch.getText().toString();
                    Statistical statistical = new Statistical();
                    statistical.from = "findSearchTag";
                    statistical.keyword = keyword;
                    statistical.act_from = "leftright-tagSearch";
                    statistical.act_params = "tag="+keyword;
                    // The record keeps a reference to this activity as its context.
                    statistical.ctx = SearchResultActivity.this;
                    statistical.class_name = SearchResultActivity.this.getClass().getSimpleName();

                    fragment = TagSearchResultFragment.newInstance(statistical,true);
                    break;
                case 2:
                    fragment = SearchTopicFragment.newInstance(tvSearch.getText().toString(), from);
                    break;
                case 3:
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_USER, from);
                    break;
                case 4:
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_DESIGNER, from);
                    break;
                case 5:
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_BRAND, from);
                    break;
            }
            return fragment;

        }

        public Fragment getRegisteredFragment(int position) {
            // Returns null for a position whose page has not been created yet.
            return registeredFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays within 0 to 5, because getCount returns the array's length.
            return mResultType[position];
        }


    }


}
