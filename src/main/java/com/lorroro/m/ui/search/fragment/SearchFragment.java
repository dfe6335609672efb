/*
 * Runs the search entry screen: it reads a tab, a keyword and optional MainSearchParams from the
 * arguments, sets a hint for the tab, and shows that tab's search history, kept in shared
 * preferences as a list's toString form. Typed text drives a suggestion list, and for the two talk
 * tabs it also drives a debounced topic query through SearchViewModel; house and photo tabs also
 * load recommended tags through SearchMidViewmodel. Every way of starting a search ends in
 * toSearch, which records history when the source calls for it and then routes by host activity
 * type and tab. onCreate must derive tab before onViewCreated binds views, resolves the cached
 * tab, builds the adapter and subscriptions, and may search at once.
 */
package com.lorroro.m.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.AppInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MainSearchParams;
import com.entity.SearchTag;
import com.entity.TagListInfo;
import com.entity.TopicInfo;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.SearchTagCache;
import com.lorroro.m.event.ListRefreshEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.common.UserGuideFragment;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImageBrowerListActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImageSearchActivity;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.search.SearchActivity;
import com.lorroro.m.ui.search.SearchResultActivity;
import com.lorroro.m.ui.search.adapter.NormalSearchMatchAdapter;
import com.lorroro.m.ui.search.entity.MergeInfoBean;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.search.viewmodel.SearchMidViewmodel;
import com.lorroro.m.ui.topic.DiscoverySearchTopicActivity;
import com.lorroro.m.ui.topic.DiscoveryTopicActivity;
import com.lorroro.m.ui.viewModel.SearchViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseLifeCycleSupportFragment {
    /**
     * SEARCH_FROM_DIS and SEARCH_FROM_MALL share the value 2, so every comparison against
     * SEARCH_FROM_MALL also matches a tab passed as SEARCH_FROM_DIS. Tabs 1 to 7 also pick the
     * preference key for history in dealSearchHistory and initSearchHistory.
     */
    public static final int SEARCH_FROM_DIS = 2;
    public static final int SEARCH_FROM_MALL = 2;
    public static final int SEARCH_FROM_HOUSE = 4;
    public static final int SEARCH_FROM_PHOTO = 5;
    public static final int SEARCH_FROM_TALK = 6;
    public static final int SEARCH_FROM_TALK_PUBLISH = 7;
    public static final int SEARCH_FROM_DECORATE = 8;
    public static final int SEARCH_FROM_HOMEPAGE_FOLLOW = 11;
    public static final int SEARCH_FROM_HOMEPAGE_SUGGEST = 12;
    public static final int SEARCH_FROM_HOMEPAGE_CIRCLE = 14;
    public static final int SEARCH_FROM_ARTICLE = 21;
    /**
     * These strings travel as the from argument of toSearch and on to routing and listeners;
     * toSearch records history only for FROM_WRITE, FROM_DEFAULT and FROM_RECOMMEND, so a history
     * tap or an association tap leaves the history order as it was.
     */
    public static final String FROM_WRITE = "writeTag";
    public static final String FROM_HISTORY = "history";
    public static final String FROM_ASSOCIATE = "associate";
    public static final String FROM_RECOMMEND = "findRecommendTag";
    public static final String FROM_DEFAULT = "default";
    TextView tvHistorySearch;
    RecyclerView rvSearchMatch;
    Flow2Layout searchHotFlow;
    TextView tvRefreshHotWord;
    AppCompatImageView ivRefresh;
    ConstraintLayout llRecommendSearch;
    /**
     * Reacts only to the keyboard's search action. If a fragment tagged user_guide_tag is showing,
     * its onBackPressed runs before the search so the guide is dismissed first; returning true
     * consumes the action, false lets the default handling run.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getActivity() == null) {
                return false;
            }
            UserGuideFragment userGuideFragment = (UserGuideFragment) getActivity().getSupportFragmentManager().findFragmentByTag("user_guide_tag");
            if (userGuideFragment != null) {
                userGuideFragment.onBackPressed();
            }
            clickSearchButton();
            return true;
        }
        return false;
    };
    /**
     * Fed with trimmed non-empty text by the text-change subscription; the 500 ms debounce means
     * typing "a", "ab", "abc" within half a second sends only "abc" on.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    /**
     * Rows of the suggestion adapter, which is built with this list; it is only cleared and
     * refilled in place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<String> relaSearch = new ArrayList<>();
    ImageView ivClear;
    AutoCompleteTextView etSearch;
    Flow2Layout flHistorySearch;
    RelativeLayout linSearchHistory;
    LinearLayout linSearchHistoryList;
    NormalSearchMatchAdapter searchMatchAdapter;
    /**
     * In-memory history, newest first. initSearchHistory rebuilds it from preferences and
     * dealSearchHistory stores it back with toString, for example "[sofa, lamp]".
     */
    private ArrayList<String> searchedTag = new ArrayList<>();
    UpdateKeywordListener updateKeywordListener;
    CloseSearchListener closeSearchListener;
    /**
     * Raw tab from the arguments, passed to RouteNavigator as the source; tab below is the derived
     * value used for hints, history keys and branching.
     */
    private int newTab;
    // 2攻略,3商家,4文章,5图片
    private int tab;
    /**
     * Full result of the last topic query, topics with null topic included; toSearch scans it to
     * match typed text against a topic title.
     */
    private List<TagListInfo.SearchTopicInfo> topicSearchList = new ArrayList<>();

    private MainSearchParams mainSearchParams;

    SearchViewModel searchViewModel;

    SearchMidViewmodel searchMidViewModel;

    /**
     * Starts as "" unless the arguments hold a keyword; house and photo tabs show it as the hint
     * instead of filling the field.
     */
    private String keyword = "";

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    /**
     * No tab is stored, so onCreate reads 0 and onViewCreated falls back to the tab last saved in
     * SearchTagCache.
     */
    public static SearchFragment newInstance(String keyword) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchFragment newInstance(int tab,String keyword) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("tab",tab);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this factory sets params, and a non-null params makes onViewCreated search at once with
     * its keyword.
     */
    public static SearchFragment newInstance(MainSearchParams mainSearchParams) {
        Bundle args = new Bundle();
        args.putParcelable("params", mainSearchParams);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each listener is taken only if the host implements it; otherwise it stays null and the
     * toSearch branches that check it do nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof UpdateKeywordListener) {
            updateKeywordListener = (UpdateKeywordListener) activity;
        }

        if (activity instanceof CloseSearchListener) {
            closeSearchListener = (CloseSearchListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments, which every newInstance sets; missing keys fall back to 0, "" and null.
        newTab = getArguments().getInt("tab", 0);
        keyword = getArguments().getString("keyword", "");
        mainSearchParams = getArguments().getParcelable("params");
        // Home follow and suggest entries (11 and 12) map to tab 1 so they share the home history
        // key and the default branches; for example newTab 12 gives tab 1, while 5 stays 5.
        tab = newTab == SEARCH_FROM_HOMEPAGE_FOLLOW || newTab == SEARCH_FROM_HOMEPAGE_SUGGEST ? 1 : newTab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onViewCreated, so events reach this fragment
        // only while its view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        updateKeywordListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);

        // Tab 0 means the caller named no tab, so the last saved one is reused; an explicit tab is
        // saved so a later keyword-only launch picks it up.
        if (tab == 0) {
            tab = SearchTagCache.getInstance().getSearchTab();
        } else {
            SearchTagCache.getInstance().setSearchTab(tab);
        }

        AppInfo appinfo = AppConfigCache.getInstance().getAppInfo();
        // Hints are set only when app config holds search defaults; house and photo show the
        // launch keyword, and the default hint gets a leading space that clickSearchButton passes
        // on untrimmed.
        if (appinfo != null && appinfo.searchDefault != null) {
            if (tab == SEARCH_FROM_MALL) {
                etSearch.setHint("" + appinfo.searchDefault.mall_search);
            } else if (tab == SEARCH_FROM_HOUSE) {
                etSearch.setHint("" + keyword);
            } else if (tab == SEARCH_FROM_PHOTO) {
                etSearch.setHint("" + keyword);
            } else if (tab == SEARCH_FROM_TALK || tab == SEARCH_FROM_TALK_PUBLISH) {
                etSearch.setHint("搜索话题");
            } else if (tab == SEARCH_FROM_DECORATE) {
                etSearch.setHint("找谁设计");
            } else {
                etSearch.setHint(" " + appinfo.searchDefault.search);
            }
        }

        etSearch.setOnEditorActionListener(editorActionListener);

        etSearch.setOnFocusChangeListener(focusChange);

        //初始化搜索联想列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(layoutManager);
        // The adapter gets the tab and four click handlers: association rows route through
        // searchListener, the others jump to result tabs 1, 2 or 3.
        searchMatchAdapter = new NormalSearchMatchAdapter(getActivity(), relaSearch, tab,searchListener, photoListener, goodsListener, usersListener);
        rvSearchMatch.setAdapter(searchMatchAdapter);

        initSearchHistory();

        // Debounced values come back to the main thread before touching views, and bindToLifecycle
        // ends the chain with the fragment. Only the talk tabs request topics; other tabs still
        // emit but nothing is fetched.
        searchObs.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                    if (tab == SEARCH_FROM_TALK || tab == SEARCH_FROM_TALK_PUBLISH) {
                        searchViewModel.getTopicSearch(s);
                        searchMatchAdapter.setKeyword(s);
                    }
                });

        // textChanges emits the current text on subscribe, so the empty start state hides the
        // clear button and suggestions. Whitespace-only text counts as empty.
        RxTextView.textChanges(etSearch)
                .subscribe(text -> {
                    if (text.toString().trim().length() == 0) {
                        ivClear.setVisibility(View.GONE);
                        relaSearch.clear();
                        searchMatchAdapter.notifyDataSetChanged();
                        rvSearchMatch.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                        rvSearchMatch.setVisibility(View.VISIBLE);
                        searchObs.onNext(text.toString().trim());
                    }
                });

        // Must come before the recommended-tag load below, which uses searchMidViewModel, and
        // before any prefilled text can reach searchViewModel through the debounce.
        bindViewModle();

        if (tab == SEARCH_FROM_HOUSE || tab == SEARCH_FROM_PHOTO) {
            // House sends "1" and photo "2"; the refresh button uses the same mapping but sends
            // "2" for every tab other than house.
            String searchParams = tab == SEARCH_FROM_HOUSE ? "1" : "2";
            searchMidViewModel.loadRecommendSearchTag(searchParams);
        }

        // Prefilling the field fires the text-change chain, so a talk tab launched with a keyword
        // starts a topic query for it.
        if (tab != SEARCH_FROM_HOUSE && tab != SEARCH_FROM_PHOTO && getArguments() != null && !TextUtils.isEmpty(getArguments().getString("keyword"))) {
            etSearch.setText(getArguments().getString("keyword"));
        }
        etSearch.requestFocus();
        //弹出键盘
        KeyboardUtils.showSoftInput(getActivity());
        // Marks in preferences that the search page has been shown, each time the view is created.
        SpUtils.putBoolean(getContext(), AppConstants.SEARCH_PAGE_SHOWN, true);

        EventBus.getDefault().register(this);

        // Searches straight away with select_tab turned into the from string, for example
        // select_tab 2 gives from "2"; that source is not one of the three that record history.
        if(mainSearchParams!=null){
            toSearch(mainSearchParams.keyword,mainSearchParams.select_tab+"");
        }
    }


    /**
     * Association rows carry their text under R.id.tag_item; routing goes through toSearch with
     * FROM_ASSOCIATE, so history is not touched.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toSearch((String) v.getTag(R.id.tag_item), FROM_ASSOCIATE);
        }
    };

    /**
     * Records the word, then opens results on tab 1 and finishes the host. The local
     * MainSearchParams hides the field, so the fragment's own params are left unchanged.
     */
    View.OnClickListener photoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String searchWord = (String) v.getTag(R.id.tag_item);
            dealSearchHistory(searchWord, 1);
            MainSearchParams mainSearchParams = new MainSearchParams();
            mainSearchParams.keyword = searchWord;
            mainSearchParams.select_tab = 1;
            RouteNavigator.toSearchResult("searchMid",searchWord,FROM_WRITE,newTab,mainSearchParams);
            getActivity().finish();
            //关闭键盘
            KeyboardUtils.hideSoftInput(getActivity());

        }
    };


    /**
     * Same flow as photoListener, but opens the results on tab 2.
     */
    View.OnClickListener goodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String searchWord = (String) v.getTag(R.id.tag_item);
            dealSearchHistory(searchWord, 1);
            MainSearchParams mainSearchParams = new MainSearchParams();
            mainSearchParams.keyword = searchWord;
            mainSearchParams.select_tab = 2;
            RouteNavigator.toSearchResult("searchMid",searchWord,FROM_WRITE,newTab,mainSearchParams);
            getActivity().finish();
            //关闭键盘
            KeyboardUtils.hideSoftInput(getActivity());
        }
    };

    /**
     * Same flow as photoListener, but opens the results on tab 3.
     */
    View.OnClickListener usersListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String searchWord = (String) v.getTag(R.id.tag_item);
            dealSearchHistory(searchWord, 1);
            MainSearchParams mainSearchParams = new MainSearchParams();
            mainSearchParams.keyword = searchWord;
            mainSearchParams.select_tab = 3;
            RouteNavigator.toSearchResult("searchMid",searchWord,FROM_WRITE,newTab,mainSearchParams);
            getActivity().finish();
            //关闭键盘
            KeyboardUtils.hideSoftInput(getActivity());
        }
    };

    /**
     * Typed text wins; an empty field falls back to the hint as FROM_DEFAULT, and only when both
     * are empty is a toast shown instead of searching.
     */
    private void clickSearchButton() {
        KeyboardUtils.hideSoftInput(getActivity());
        Editable edit = etSearch.getText();
        CharSequence hintText = etSearch.getHint();
        String search = edit == null ? "" : edit.toString().trim();
        if (search.length() == 0) {
            if (TextUtils.isEmpty(hintText)) {
                ToastUtil.showToastText(getActivity(), "请输入搜索内容");
            } else {
                if (hintText != null) {
                    toSearch(hintText.toString(), FROM_DEFAULT);
                } else {
                    ToastUtil.showToastText(getActivity(), "请输入搜索内容");
                }
            }
        } else {
            toSearch(search, FROM_WRITE);
        }
    }

    /**
     * With i 1 the trimmed word moves to the front: history [b, a] plus a search for "a" becomes
     * [a, b]. With i 2 a clear event is sent to analytics and the list is emptied. Null or empty
     * words become "" so trim cannot fail. The list is then stored under the tab's key and the
     * view is rebuilt from preferences; tabs outside 1 to 7 store nothing.
     */
    private void dealSearchHistory(String searchWord, int i) {
        searchWord = TextUtils.isEmpty(searchWord) ? "" : searchWord;
        for (int m = 0; m < searchedTag.size(); m++) {
            if (searchWord.trim().equals(searchedTag.get(m))) {
                searchedTag.remove(m);
                break;
            }
        }
        if (i == 1)
            searchedTag.add(0, searchWord.trim());
        if (i == 2) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickClearSearchHistory();
            searchedTag.clear();
        }
        switch (tab) {
            case 1:
                SpUtils.putString(getActivity(), "search_history_tag", searchedTag
                        .toString());
                break;
            case 2:
                SpUtils.putString(getActivity(), "stratgy_search_history_tag", searchedTag
                        .toString());
                break;
            case 3:
                SpUtils.putString(getActivity(), "mall_search_history_tag", searchedTag
                        .toString());
                break;
            case 4:
                SpUtils.putString(getActivity(), "article-history", searchedTag
                        .toString());
                break;
            case 5:
                SpUtils.putString(getActivity(), "image-history", searchedTag
                        .toString());
                break;
            case 6:
                SpUtils.putString(getActivity(), "talk-history", searchedTag
                        .toString());
                break;
            case 7:
                SpUtils.putString(getActivity(), "publish-talk-history", searchedTag
                        .toString());
                break;
            default:
                break;
        }
        initSearchHistory();
    }

    /**
     * Rebuilds searchedTag and the chips from preferences, so the shown history always matches
     * what was last stored for the current tab.
     */
    private void initSearchHistory() {
        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        flHistorySearch.removeAllViews();
        String savedHistory = "";
        switch (tab) {
            case 1:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "search_history_tag", null);
                break;
            case 2:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "stratgy_search_history_tag", null);
                break;
            case 3:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "mall_search_history_tag", null);
                break;
            case 4:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "article-history", null);
                break;
            case 5:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "image-history", null);
                break;
            case 6:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "talk-history", null);
                break;
            case 7:
                savedHistory = SpUtils.getString(flHistorySearch.getContext(),
                        "publish-talk-history", null);
                break;
        }
        // A stored value of two characters or fewer is "[]", the empty list, so the section is
        // hidden. Tabs outside 1..7 read no key, leave savedHistory empty and also end here.
        if (TextUtils.isEmpty(savedHistory) || savedHistory.length() <= 2) {
            linSearchHistory.setVisibility(View.GONE);
            return;
        }
        // Strips the brackets added by toString; "[a, b c]" becomes "a, b c", which splits into
        // "a" and " b c" and trims to [a, b c].
        savedHistory = savedHistory.substring(1, savedHistory.length() - 1);
        Logger.t(flHistorySearch.getContext().getClass().getSimpleName())
                .e(savedHistory);
        String[] splitStrs = savedHistory.split(",");
        // A value such as "[,]" strips to ",", and split drops trailing empty pieces, leaving zero
        // entries here.
        if (splitStrs.length == 0) {
            linSearchHistory.setVisibility(View.GONE);
        } else {
            linSearchHistory.setVisibility(View.VISIBLE);
            for (String s : splitStrs) {
                searchedTag.add(s.trim()
                );
            }
            // All stored entries stay in searchedTag, but at most the 10 newest become chips.
            int needShowSize = 0;
            if (searchedTag.size() < 10)
                needShowSize = searchedTag.size();
            else
                needShowSize = 10;
            for (int i = 0; i < needShowSize; i++) {
                View historyView = LayoutInflater.from(flHistorySearch.getContext())
                        .inflate(R.layout.item_history_home_search, null);
                TextView tvTag = (TextView) historyView.findViewById(R.id.tvTag);
                // The tag keeps the untrimmed piece; the click handler trims it before use.
                tvTag.setTag(R.id.tag_item, splitStrs[i]);

                // Labels of 10 or more characters are cut to the first 10 plus "...", so a
                // 12-character word shows 10 characters and a 10-character one also gains "...".
                if (splitStrs[i].length() >= 10) {
                    tvTag.setText(splitStrs[i].substring(0, 10).trim() + "...");
                } else {
                    tvTag.setText(splitStrs[i].trim());
                }
                // Searches with FROM_HISTORY so the order is kept, then writes the word into the
                // field with the cursor at its end.
                tvTag.setOnClickListener((@NonNull View v) -> {
                    String searchWord = (String) v.getTag(R.id.tag_item);
                    toSearch(searchWord.trim(), FROM_HISTORY);
                    etSearch.setText(searchWord.trim());
                    etSearch.setSelection(searchWord.trim().length());
                });
                flHistorySearch.addView(historyView);
            }
        }
    }


    /**
     * Both view models are scoped to this fragment. Each live-data result is a pair of response
     * and the query text that produced it, so a reply is applied only while it still matches the
     * field: a late reply for "ab" after the user typed "abc" is dropped.
     */
    private void bindViewModle() {
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchMidViewModel = new ViewModelProvider(this).get(SearchMidViewmodel.class);
        HhzBizExtKt.observeSafely(searchViewModel.tagLiveData,this,pair -> {
            ApiModel<TagListInfo> apiModel=pair.first;
            if(TextUtils.equals(pair.second,etSearch.getText().toString().trim())){
                relaSearch.clear();
                relaSearch.addAll(apiModel.data.tags);
                searchMatchAdapter.notifyDataSetChanged();
            }
            return  null;
        }).onError(throwable -> {
            searchViewModel.postError(throwable);
            return  null;
        });
        // Keeps the whole topic list for toSearch, but shows only titles of entries whose topic is
        // non-null.
        HhzBizExtKt.observeSafely(searchViewModel.topicLiveData,this,pair -> {
            String text=pair.second;
            ApiModel<TagListInfo> apiModel=pair.first;
            if(!TextUtils.equals(text,etSearch.getText().toString().trim()))return  null;
            relaSearch.clear();
            topicSearchList = apiModel.getData().list;
            List<String> tags = new ArrayList<>();
            for(TagListInfo.SearchTopicInfo searchTopicInfo:topicSearchList){
                TopicInfo topicInfo=searchTopicInfo.topic;
                if(topicInfo!=null){
                    tags.add(topicInfo.title);
                }
            }
            relaSearch.addAll(tags);
            searchMatchAdapter.notifyDataSetChanged();
            return null;
        }).onError(throwable -> {
            searchViewModel.postError(throwable);
            return null;
        });
        // Update the list when the data changes
        searchMidViewModel.getMergeInfoData().observe(getViewLifecycleOwner(), mergeInfoBean -> {
            if (mergeInfoBean != null) {
                refreshHeadView(mergeInfoBean);
            }
        });

    }

    /**
     * Bound in initViewAndClick. Clearing the field goes through the text-change chain, which
     * hides suggestions; removing history needs a dialog confirmation before dealSearchHistory("",
     * 2) runs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                KeyboardUtils.hideSoftInput(getActivity());
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                clickSearchButton();
                break;
            case R.id.tv_remove:
                AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("确认清除全部搜索历史？")
                        .setPositiveButton("确定", (di, i) -> {
                            dealSearchHistory("", 2);
                        })
                        .setNegativeButton("取消", (di, i) -> di.dismiss())
                        .create();
                dialog.show();
                KeyboardUtils.hideSoftInput(getActivity());
                break;
        }
    }

    /**
     * Sets the SEARCH_DONE flag, hides the keyboard and records history for the three recording
     * sources, then routes by the first matching host type. Hosts that match no branch, and
     * non-talk tabs in the last branch, do nothing further.
     */
    public void toSearch(String search, String from) {
        SpUtils.putBoolean(getContext(), AppConstants.SEARCH_DONE, true);
        //关闭键盘
        KeyboardUtils.hideSoftInput(getActivity());
        if (TextUtils.equals(from, FROM_WRITE) || TextUtils.equals(from, FROM_DEFAULT) || TextUtils.equals(from, FROM_RECOMMEND))
            dealSearchHistory(search, 1);
        // From the search page the results page is opened and the host finished. Mall sets tab 2
        // and the keyword on the shared params; decorate passes params as they are; other tabs
        // fill params only when none exist, so given params keep their keyword while the text
        // travels as its own argument.
        if (getActivity() instanceof SearchActivity) {
            if (tab == SEARCH_FROM_MALL) {
                if(mainSearchParams==null){
                    mainSearchParams=new MainSearchParams();
                }
                mainSearchParams.select_tab = 2;
                mainSearchParams.keyword = search;
                RouteNavigator.toSearchResult("searchMid",search,from,newTab,mainSearchParams);
                getActivity().finish();
            } else if (tab == SEARCH_FROM_DECORATE) {
                if(mainSearchParams==null){
                    mainSearchParams=new MainSearchParams();
                }
                RouteNavigator.toSearchResult("searchMid",search,from,newTab,mainSearchParams);
                getActivity().finish();
            } else {
                // The home entry comes without params; the results page reads them, on the content tab.
                if(mainSearchParams==null){
                    mainSearchParams=new MainSearchParams();
                    mainSearchParams.select_tab = 1;
                    mainSearchParams.keyword = search;
                }
                RouteNavigator.toSearchResult("searchMid",search,from,newTab,mainSearchParams);
                getActivity().finish();
            }
        } else if (getActivity() instanceof SearchResultActivity) {
            if (updateKeywordListener != null) {
                updateKeywordListener.updateKeyword(search, from, 2);
                closeSearchListener.closeSearch();
            }
        } else if (getActivity() instanceof ShareHouseActivity) {
            if (closeSearchListener != null) {
                MainSearchParams mainSearchParams = new MainSearchParams();
                mainSearchParams.keyword = search;
                mainSearchParams.select_tab = 1;
                mainSearchParams.type = from;
                RouteNavigator.toSearchResult("searchMid", search, "WHchannel", SEARCH_FROM_HOMEPAGE_CIRCLE, mainSearchParams);
                closeSearchListener.closeSearch();
            }
        } else if (getActivity() instanceof ShareSearchActivity) {
            if (updateKeywordListener != null) {
                updateKeywordListener.updateKeyword(search, from, 2);
            }
        } else if (getActivity() instanceof ImageBrowerListActivity) {
            if (closeSearchListener != null) {
                ImageSearchActivity.LaunchActivity(getActivity(), search, from);
                closeSearchListener.closeSearch();
            }
        } else if (getActivity() instanceof ImageSearchActivity) {
            if (updateKeywordListener != null) {
                updateKeywordListener.updateKeyword(search, from, 1);
            }
        } else {
            // Without a break the scan keeps the last topic whose title equals the text. A match
            // opens that topic's link; otherwise topic search opens, or a topic search page
            // already open takes the keyword.
            if (tab == SEARCH_FROM_TALK) {
                TagListInfo.SearchTopicInfo topicInfo = null;
                for (TagListInfo.SearchTopicInfo info : topicSearchList) {
                    if(info.topic!=null){
                        if (search.equals(info.topic.title)) {
                            topicInfo = info;
                        }
                    }
                }
                if (getActivity() instanceof DiscoveryTopicActivity) {
                    if (topicInfo != null) {
                        LinkRouter.openLink(getContext(), topicInfo.topic.link, null, null, null);
                    } else {
                        RouteNavigator.toSearchTopic("searchMid",search,"talk","");

                    }
                    if (closeSearchListener != null) {
                        closeSearchListener.closeSearch();
                    }
                } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                    if (topicInfo != null) {
                        LinkRouter.openLink(getContext(), topicInfo.topic.link, null, null, null);
                        if (closeSearchListener != null) {
                            closeSearchListener.closeSearch();
                        }
                    } else {
                        if (updateKeywordListener != null) {
                            updateKeywordListener.updateKeyword(search, "talk", 1);
                        }
                    }
                }
            } else if (tab == SEARCH_FROM_TALK_PUBLISH) {
                TagListInfo.SearchTopicInfo topicInfo = null;
                for (TagListInfo.SearchTopicInfo info : topicSearchList) {
                    if(info.topic!=null){
                        if (search.equals(info.topic.title)) {
                            topicInfo = info;
                        }
                    }
                }
                if (getActivity() instanceof ActivityTagActivity) {
                    if (topicInfo != null) {
                        Intent intent = new Intent();
                        intent.putExtra("activity", topicInfo.topic);
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    } else {
                        RouteNavigator.toSearchTopicForResult("searchMid",getContext(), 1, search, "talk_publish");
                    }
                    if (closeSearchListener != null) {
                        closeSearchListener.closeSearch();
                    }
                } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                    if (topicInfo != null) {
                        Intent intent = new Intent();
                        intent.putExtra("activity", topicInfo.topic);
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    } else {
                        if (updateKeywordListener != null) {
                            updateKeywordListener.updateKeyword(search, "talk_publish", 1);
                        }
                    }
                }
            }
        }

    }



    /**
     * On focus the history is reloaded, then shown only while the field is empty and
     * linSearchHistoryList has children; otherwise, and on losing focus, the section is hidden.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            if (hasFocus) {
                refreshSearchHistory();
                if (etSearch.getText().toString().length() == 0) {
                    if (linSearchHistoryList.getChildCount() > 0)
                        linSearchHistory.setVisibility(View.VISIBLE);
                } else {
                    linSearchHistory.setVisibility(View.GONE);
                }
            } else {
                linSearchHistory.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Must run first in onViewCreated, since everything after it reads these fields. The refresh
     * button reloads recommended tags and spins its icon.
     */
    private void initViewAndClick(View contentView) {
        tvHistorySearch=contentView.findViewById(R.id.tvHistorySearch);
        rvSearchMatch=contentView.findViewById(R.id.rvSearchMatch);
        searchHotFlow=contentView.findViewById(R.id.searchHotFlow);
        tvRefreshHotWord=contentView.findViewById(R.id.tvRefreshHotWord);
        ivRefresh=contentView.findViewById(R.id.ivRefresh);
        llRecommendSearch=contentView.findViewById(R.id.ll_RecommendSearch);
        etSearch = contentView.findViewById(R.id.et_search);
        ivClear=contentView.findViewById(R.id.ivClear);
        linSearchHistoryList=contentView.findViewById(R.id.lin_search_history_list);
        linSearchHistory=contentView.findViewById(R.id.linSearchHistory);
        flHistorySearch=contentView.findViewById(R.id.flHistorySearch);
        contentView.findViewById(R.id.ivCancel).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.ivClear).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tvSearch).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_remove).setOnClickListener(this::onClick);
        tvRefreshHotWord.setOnClickListener((view) -> {
            String searchParams = tab == SEARCH_FROM_HOUSE ? "1" : "2";
            searchMidViewModel.loadRecommendSearchTag(searchParams);
            startRotateAnimation();
        });
    }

    /**
     * Resets any running animation, then plays one 300 ms full turn about the icon's center; with
     * the default repeat count of zero, RESTART has no visible effect.
     */
    private void startRotateAnimation() {
        if (ivRefresh.getAnimation() != null) {
            ivRefresh.getAnimation().reset();
        }
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setDuration(300);
        ivRefresh.startAnimation(rotateAnimation);
    }

    /**
     * Hides the recommendation block when the list is null or empty.
     */
    private void refreshHeadView(MergeInfoBean mergeInfoBean) {
        if (mergeInfoBean.getList() != null && mergeInfoBean.getList().size() > 0) {
            llRecommendSearch.setVisibility(View.VISIBLE);
            refreshHotTag(mergeInfoBean.getList());
        } else {
            llRecommendSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Each chip is inflated against the flow layout for its layout params but not attached, then
     * added with wrap-content params. The SearchTag object rides on the default view tag rather
     * than tag_item.
     */
    private void refreshHotTag(ArrayList<SearchTag> list) {
        searchHotFlow.removeAllViews();
        for (SearchTag searchTag : list) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            View hotSearchView = LayoutInflater.from(searchHotFlow.getContext())
                    .inflate(R.layout.item_history_home_search, searchHotFlow, false);
            final TextView textView = hotSearchView.findViewById(R.id.tvTag);
            textView.setText(searchTag.name);
            textView.setTag(searchTag);
            // Type "0" is a plain keyword searched as FROM_RECOMMEND, which records history; any
            // other type gets the blue style and opens its link with act_from "search_link".
            if (!"0".equals(searchTag.type)) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.main_blue_color));
                textView.setBackgroundResource(R.drawable.bg_f3fbfb_stroke_1fb7b6_corner_90);
            }
            textView.setOnClickListener((v) -> {
                SearchTag tag = (SearchTag) v.getTag();
                KeyboardUtils.hideSoftInput(getContext());
                if ("0".equals(tag.type)) {
                    toSearch(tag.name, FROM_RECOMMEND);
                } else {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "search_link";
                    LinkRouter.openLink(getContext(), tag.link, "searchMid",fromAnalysisInfo, null);
                }
            });
            searchHotFlow.addView(hotSearchView, params);
        }
    }

    /**
     * Reloads history; the focus listener calls this when the field gains focus.
     */
    private void refreshSearchHistory() {
        initSearchHistory();
    }

    /**
     * Lets the host reach the field; it is null until onViewCreated has run.
     */
    public AutoCompleteTextView getEtSearch() {
        return etSearch;
    }

    /**
     * In toSearch the type is 2 from the results pages and 1 from image and topic search.
     */
    public interface UpdateKeywordListener {
        void updateKeyword(String keyword, String from, int type);
    }

    /**
     * toSearch ignores the returned boolean.
     */
    public interface CloseSearchListener {
        boolean closeSearch();
    }

    /**
     * A list refresh event searches the trimmed hint as FROM_DEFAULT, on the main thread, and only
     * between onViewCreated and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(ListRefreshEvent messageEvent) {
        toSearch(etSearch.getHint().toString().trim(), FROM_DEFAULT);
    }
}
