/*
 * Drives a search screen: a text box with live tag or topic suggestions, a stored history of past
 * queries, recommended tags, and routing of a chosen query to whatever the host activity and tab
 * call for. onCreate derives the tab from the arguments, and onViewCreated sets the hint, the
 * suggestion adapter, the history, a 500 ms debounced suggestion pipeline fed by text changes, the
 * view-model subscriptions, recommendations and the EventBus registration. Suggestion replies from
 * SearchViewModel are shown only while they match the current trimmed text. Typed, history and
 * suggestion queries, DoSearchEvent and start-up params all go through toSearch, which records
 * FROM_WRITE queries in history and then navigates, finishes the activity or hands the keyword
 * back through the host's listener interfaces. History is kept in SpUtils under one key per tab,
 * stored as a list's toString.
 */
package com.lorroro.m.ui.search;

import com.lorroro.m.analysis.ServiceLocator;

import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AppInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MainSearchParams;
import com.entity.SearchTag;
import com.entity.TagListInfo;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AdStatReporter;
import com.lorroro.m.analysis.SearchResultStatEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.event.DoSearchEvent;
import com.lorroro.m.manager.AppInfoManager;
import com.lorroro.m.manager.SearchStateManager;
import com.lorroro.m.router.ContentRouter;
import com.lorroro.m.ui.common.UserGuideFragment;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListActivity;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.ui.photo.imageBrowse.ImageBrowerListActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImageSearchActivity;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.topic.DiscoverySearchTopicActivity;
import com.lorroro.m.ui.topic.DiscoveryTopicActivity;
import com.lorroro.m.ui.viewModel.SearchViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.PrefKeys;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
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
     * The FROM_ strings are passed to toSearch as its type and on to the routes; in toSearch, only
     * FROM_WRITE adds the keyword to history.
     */
    public static final String FROM_ASSOCIATE = "associate";
    public static final String FROM_DEFAULT = "default";
    public static final String FROM_HISTORY = "history";
    public static final String FROM_RECOMMEND = "findRecommendTag";
    public static final String FROM_WRITE = "writeTag";
    /**
     * SEARCH_FROM_MALL and SEARCH_FROM_DIS share the value 2, so any comparison of tab with either
     * matches both; tabs 1 and 3 appear only as literals in the history switches.
     */
    public static final int SEARCH_FROM_MALL = 2;
    public final static int SEARCH_FROM_DIS = 2;
    public final static int SEARCH_FROM_HOUSE = 4;
    public final static int SEARCH_FROM_PHOTO = 5;
    public final static int SEARCH_FROM_TALK = 6;
    public final static int SEARCH_FROM_TALK_PUBLISH = 7;
    public final static int SEARCH_FROM_DECORATE = 8;
    /**
     * 11 and 12 never end up in tab, because onCreate maps them to 1; newTab keeps the original
     * value for the result routes.
     */
    public final static int SEARCH_FROM_HOMEPAGE_FOLLOW = 11;
    public final static int SEARCH_FROM_HOMEPAGE_SUGGEST = 12;
    public static final int SEARCH_FROM_SHOP = 13;
    @BindView(R.id.tv_recommend_search)
    TextView tvRecommendSearch;
    @BindView(R.id.fl_recommend_search)
    Flow2Layout flRecommendSearch;
    @BindView(R.id.tv_history_search)
    TextView tvHistorySearch;
    @BindView(R.id.rv_search_match)
    RecyclerView rvSearchMatch;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.lin_search_history_list)
    LinearLayout linSearchHistoryList;
    @BindView(R.id.lin_search_history)
    RelativeLayout linSearchHistory;
    @BindView(R.id.fl_history_search)
    Flow2Layout flHistorySearch;
    /**
     * Set in onAttach only when the host activity implements the interface, otherwise left null;
     * several toSearch branches return early when it is null.
     */
    UpdateKeywordListener updateKeywordListener;
    CloseSearchListener closeSearchListener;
    SearchViewModel searchViewModel;
    SearchMatchAdapter searchMatchAdapter;
    /**
     * Trimmed non-empty text is pushed here and debounced in onViewCreated before suggestions are
     * requested.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    /**
     * The adapter is given this same list in onViewCreated, so it is always cleared and refilled
     * in place rather than reassigned.
     */
    private ArrayList<String> relaSearch = new ArrayList<>();
    /**
     * In-memory history for the current tab, most recent first; initSearchHistory rebuilds it from
     * preferences on each call.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();
    /**
     * Latest topic reply, kept so toSearch can match a keyword to a topic by exact title.
     */
    private List<TagListInfo.SearchTopicInfo> topicSearchList = new ArrayList<>();
    /**
     * newTab is the raw tab argument, while tab is the effective one after onCreate's mapping and
     * the SearchStateManager fallback in onViewCreated.
     */
    private int newTab;
    private int tab;
    private String shop_id = "";
    /**
     * Read from the "params" argument; when present, onViewCreated runs a search with it at once,
     * and toSearch may create or change it.
     */
    private MainSearchParams mainSearchParams;

    /**
     * Each factory fills its own argument keys; onCreate reads all of them, and missing ones give
     * tab 0, shop_id "" and null params.
     */
    public static SearchFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    public static SearchFragment newInstance(int tab, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        bundle.putString("shop_id", shopId);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    public static SearchFragment newInstance(MainSearchParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", params);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    /**
     * Must run after searchMatchAdapter is created, because the match subscriptions notify it;
     * each subscription is bound to the lifecycle and sends errors to handleError.
     */
    private void bindViewModle() {
        searchViewModel = new SearchViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        searchViewModel.recommendTagsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // Rows are cached in SearchStateManager so hosts other than SearchActivity can
                    // show them later without a request (see the else branch near the end of
                    // onViewCreated).
                    showRecommend(model.data.rows);
                    SearchStateManager.getInstance().getRecommendTags().clear();
                    SearchStateManager.getInstance().getRecommendTags().addAll(model.data.rows);
                }, SafeConsumer.wrapErrorConsumer(error -> searchViewModel.handleError(error))));

        searchViewModel.matchTagsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // pair.second is the keyword the reply was for; a reply for older text is
                    // dropped, so typing "sofa" then "sofa bed" ignores a late reply for "sofa".
                    if (TextUtils.equals(pair.second, etSearch.getText().toString().trim())) {
                        relaSearch.clear();
                        relaSearch.addAll(pair.first.data.tags);
                        searchMatchAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.wrapErrorConsumer(error -> searchViewModel.handleError(error))));

        searchViewModel.matchTopicsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    if (TextUtils.equals(pair.second, etSearch.getText().toString().trim())) {
                        relaSearch.clear();
                        // topicSearchList is replaced in full, but only entries with a non-null
                        // topic give a title to the shown list.
                        topicSearchList = pair.first.getData().list;
                        List<String> temp = new ArrayList();
                        for (TagListInfo.SearchTopicInfo info : topicSearchList) {
                            if (info.topic != null) {
                                temp.add(info.topic.title);
                            }
                        }
                        relaSearch.addAll(temp);

                        searchMatchAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.wrapErrorConsumer(error -> searchViewModel.handleError(error))));
    }

    public AutoCompleteTextView getEtSearch() {
        return etSearch;
    }

    /**
     * On focus, initSearchHistory reloads the history and sets the panel's visibility itself;
     * losing focus always hides the panel.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                initSearchHistory();
                if (etSearch.getText().toString().length() == 0 &&
                        linSearchHistoryList.getChildCount() > 0) {
                    linSearchHistory.setVisibility(View.VISIBLE);
                }
            } else {
                linSearchHistory.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Handles the keyboard's search key: it first closes the user guide fragment tagged
     * "user_guide_tag" if present, and returns true to consume the action; other actions return
     * false so default handling continues.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Without a host activity the action is not consumed.
            if (getActivity() == null) return false;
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
     * Single handler for four ids; the generated binder attaches these listeners, and this switch
     * tells them apart by id.
     */
    @OnClick({R.id.tv_search, R.id.iv_clear, R.id.close_search, R.id.delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text makes textChanges emit empty text, which hides the clear
                // button and the suggestion list.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                clickSearchButton();
                break;
            case R.id.close_search:
                KeyboardUtils.hideKeyboard(getActivity());
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
                break;
            case R.id.delete_history:
                AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.BlogDialogStyle).setTitle(2131886924)
                        .setMessage("确认清除全部搜索历史？")
                        .setPositiveButton("确定", (dialogInterface, i) -> dealSearchHistory("", 2))
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create();

                dialog.show();
                KeyboardUtils.hideKeyboard(getActivity());
                break;
        }
    }

    /**
     * Typed text wins and counts as FROM_WRITE; with an empty box the hint is searched as
     * FROM_DEFAULT, except in the shop tab, where a prompt toast is shown instead.
     */
    private void clickSearchButton() {
        KeyboardUtils.hideKeyboard(getActivity());
        Editable et_search = etSearch.getText();
        CharSequence hint_search = etSearch.getHint();
        // The text is trimmed, so a box holding only spaces counts as empty and falls through to
        // the hint.
        String str = et_search == null ? "" : et_search.toString().trim();
        if (str.length() != 0) {
            toSearch(str, FROM_WRITE);
        } else {
            if (!TextUtils.isEmpty(hint_search) && tab != SEARCH_FROM_SHOP) {
                if (hint_search != null) {
                    toSearch(hint_search.toString(), FROM_DEFAULT);
                } else {
                    ToastUtil.showToastText(getActivity(), "请输入搜索内容");
                }
            } else {
                ToastUtil.showToastText(getActivity(), "请输入搜索内容");
            }
        }
    }

    /**
     * type 1 moves str to the front and type 2 clears everything; any other type only removes str.
     * An equal entry is removed first, so no duplicate is left: ["a","b","c"] with type 1 and "b"
     * gives ["b","a","c"]. The list is then stored under the tab's key and the panel is rebuilt.
     */
    private void dealSearchHistory(String str, int type) {
        // A null str becomes "" so the trim and equals calls below cannot throw.
        str = TextUtils.isEmpty(str) ? "" : str;
        for (int i = 0; i < searchedTag.size(); i++) {
            if (str.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                // Only the first equal entry is removed.
                break;
            }
        }
        if (type == 1) {
            searchedTag.add(0, str.trim());
        }
        if (type == 2) {
            ServiceLocator.create(SearchResultStatEvent.class).clearSearchHistory();
            searchedTag.clear();
        }
        // Tabs with no case here, such as 8 or 13, store nothing, so the initSearchHistory call
        // that follows finds no history for them. The stored form is like "[b, a, c]", so an entry
        // that contains a comma is read back as separate entries.
        switch (tab) {
            case SEARCH_FROM_TALK:
                SpUtils.putString(getActivity(), "talk-history", searchedTag.toString());
                break;
            case SEARCH_FROM_TALK_PUBLISH:
                SpUtils.putString(getActivity(), "publish-talk-history", searchedTag.toString());
                break;
            case SEARCH_FROM_PHOTO:
                SpUtils.putString(getActivity(), "image-history", searchedTag.toString());
                break;
            case SEARCH_FROM_HOUSE:
                SpUtils.putString(getActivity(), "article-history", searchedTag.toString());
                break;
            case 3:
                SpUtils.putString(getActivity(), "mall_search_history_tag", searchedTag.toString());
                break;
            case SEARCH_FROM_DIS:
                SpUtils.putString(getActivity(), "stratgy_search_history_tag", searchedTag.toString());
                break;
            case 1:
                SpUtils.putString(getActivity(), "search_history_tag", searchedTag.toString());
                break;
        }
        initSearchHistory();
    }

    /**
     * Clears the in-memory list and both containers before reading, so repeated calls do not
     * duplicate tags; the tab-to-key mapping matches dealSearchHistory.
     */
    private void initSearchHistory() {
        String shtStr = "";
        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        flHistorySearch.removeAllViews();
        switch (tab) {
            case SEARCH_FROM_DIS:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "stratgy_search_history_tag", null);
                break;
            case 1:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "search_history_tag", null);
                break;
            case 3:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "mall_search_history_tag", null);
                break;
            case SEARCH_FROM_TALK:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "talk-history", null);
                break;
            case SEARCH_FROM_TALK_PUBLISH:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "publish-talk-history", null);
                break;
            case SEARCH_FROM_PHOTO:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "image-history", null);
                break;
            case SEARCH_FROM_HOUSE:
                shtStr = SpUtils.getString(flHistorySearch.getContext(), "article-history", null);
                break;
        }
        // A length of 2 or less covers "[]", which an empty list stores, as well as a missing key.
        if (TextUtils.isEmpty(shtStr) || shtStr.length() <= 2) {
            linSearchHistory.setVisibility(View.GONE);
            return;
        }
        // history is stored as a list's toString(), strip the surrounding brackets
        shtStr = shtStr.substring(1, shtStr.length() - 1);
        Logger.t(flHistorySearch.getContext().getClass().getSimpleName()).e(shtStr);
        // "[b, a]" becomes "b, a" and splits into "b" and " a". split drops trailing empty
        // strings, so a body made only of commas gives an empty array, which is handled next.
        String[] tagArray = shtStr.split(",");
        if (tagArray.length == 0) {
            linSearchHistory.setVisibility(View.GONE);
            return;
        } else {
            linSearchHistory.setVisibility(View.VISIBLE);
        }
        for (String tag1 : tagArray) {
            searchedTag.add(tag1.trim());
        }
        // At most 10 history tags are shown, while searchedTag keeps every entry.
        int tagNum = 10;
        if (searchedTag.size() < tagNum) {
            tagNum = searchedTag.size();
        }
        for (int i = 0; i < tagNum; i++) {
            View view = LayoutInflater.from(flHistorySearch.getContext()).inflate(R.layout.item_article_tag_list, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            // The untrimmed entry is kept on the view and trimmed only when clicked.
            tvTag.setTag(R.id.tv_from, tagArray[i]);
            // The length check uses the untrimmed entry: " living room ideas" (18 chars) becomes "
            // living ro", trimmed to "living ro...".
            if (tagArray[i].length() >= 10) {
                tvTag.setText(tagArray[i].substring(0, 10).trim() + "...");
            } else {
                tvTag.setText(tagArray[i].trim());
            }
            // Searches as FROM_HISTORY, so toSearch leaves the history order as it is, then fills
            // the box and puts the cursor at the end.
            tvTag.setOnClickListener(v -> {
                String tag11 = (String) v.getTag(R.id.tv_from);
                toSearch(tag11.trim(), FROM_HISTORY);
                etSearch.setText(tag11.trim());
                etSearch.setSelection(tag11.trim().length());
            });
            flHistorySearch.addView(tvTag);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    /**
     * A listener is kept only if the host activity implements its interface; otherwise the field
     * stays null.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments being set, as each newInstance factory does.
        newTab = getArguments().getInt("tab", 0);
        shop_id = getArguments().getString("shop_id", "");
        mainSearchParams = getArguments().getParcelable("params");

        //newTab为跳转页面，不一定是搜索类型，首页从关注（11） 和 推荐（12）进去时按类型1搜索
        if (newTab == SEARCH_FROM_HOMEPAGE_FOLLOW || newTab == SEARCH_FROM_HOMEPAGE_SUGGEST) {
            tab = 1;
        } else {
            tab = newTab;
        }
    }

    /**
     * Only updateKeywordListener is cleared here; unregistering pairs with the EventBus
     * registration at the end of onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        updateKeywordListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tab 0 (no tab argument) takes the last tab from SearchStateManager; any other tab is
        // saved there for later instances.
        if (tab == 0) {
            tab = SearchStateManager.getInstance().getTab();
        } else {
            SearchStateManager.getInstance().setTab(tab);
        }
        AppInfo appInfo = AppInfoManager.getInstance().getAppInfo();
        // Hints are set only when app info and its searchDefault are loaded; otherwise the
        // layout's hint stays. The "" concatenation turns a null field into the text "null".
        if (appInfo != null) {
            if (appInfo.searchDefault != null) {
                if (tab == SEARCH_FROM_MALL) {
                    etSearch.setHint("" + appInfo.searchDefault.mall_search);
                } else if (tab == SEARCH_FROM_SHOP) {
                    etSearch.setHint("搜索商品，多个关键字请用空格分隔");
                } else if (tab == SEARCH_FROM_HOUSE) {
                    etSearch.setHint("" + appInfo.searchDefault.article_search_tag);
                } else if (tab == SEARCH_FROM_PHOTO) {
                    etSearch.setHint("" + appInfo.searchDefault.seePhoto_search_tag);
                } else if (tab == SEARCH_FROM_TALK || tab == SEARCH_FROM_TALK_PUBLISH) {
                    etSearch.setHint("搜索话题");
                } else if (tab == SEARCH_FROM_DECORATE) {
                    etSearch.setHint("找谁设计");
                } else {
                    etSearch.setHint(" " + appInfo.searchDefault.search);
                }
            }

        }

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.setOnFocusChangeListener(focusChange);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(layoutManager);
        // The adapter gets relaSearch, the tab and the four click listeners that its suggestion
        // rows call.
        searchMatchAdapter = new SearchMatchAdapter(getActivity(), relaSearch, tab, searchListener, photoListener, goodsListener, usersListener);
        rvSearchMatch.setAdapter(searchMatchAdapter);

        initSearchHistory();

        // The debounce forwards only the last text after a 500 ms pause: typing "s", "so", "sofa"
        // within 500 ms sends one request, for "sofa". Replies come back through the observables
        // subscribed in bindViewModle.
        searchObs.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (tab == SEARCH_FROM_TALK || tab == SEARCH_FROM_TALK_PUBLISH) {
                        searchViewModel.searchTopics(s);
                        searchMatchAdapter.setKeyword(s);
                    } else if (tab == SEARCH_FROM_SHOP) {
                        // shop search has no suggestions
                    } else {
                        searchViewModel.searchTags(s, "1");
                        searchMatchAdapter.setKeyword(s);
                    }
                });

        // RxBinding's textChanges emits the current text on subscribe, so an empty box starts with
        // the clear button and suggestions hidden.
        RxTextView.textChanges(etSearch).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() == 0) {
                ivClear.setVisibility(View.GONE);
                relaSearch.clear();
                searchMatchAdapter.notifyDataSetChanged();
                rvSearchMatch.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
                rvSearchMatch.setVisibility(View.VISIBLE);
                searchObs.onNext(charSequence.toString().trim());
            }
        });

        // Runs after the adapter exists and before getRecommendTags below, so the recommendation
        // reply has a subscriber.
        bindViewModle();

        // SearchActivity requests recommendations for every tab except shop. Other hosts request
        // them only for house and photo, show none for the talk tabs, and reuse the
        // SearchStateManager cache for the rest.
        if (getActivity() instanceof SearchActivity) {
            if (tab != SEARCH_FROM_SHOP) {
                searchViewModel.getRecommendTags(tab);
            }
        } else {
            if (tab == SEARCH_FROM_HOUSE || tab == SEARCH_FROM_PHOTO) {
                searchViewModel.getRecommendTags(tab);
            } else if (tab == SEARCH_FROM_TALK || tab == SEARCH_FROM_TALK_PUBLISH) {
                // topic search shows no recommendations
            } else {
                showRecommend(SearchStateManager.getInstance().getRecommendTags());
            }
        }

        // Setting the keyword fires textChanges, so suggestions for it are requested too.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("keyword"))) {
            etSearch.setText(getArguments().getString("keyword"));
        }
        etSearch.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());

        // The guide is shown while KEY_SEARCH_GUIDE is unset or true, except for the shop, photo
        // and house tabs; the host is cast to BaseLifyCycleActivity.
        if (SpUtils.getBoolean(getContext(), PrefKeys.KEY_SEARCH_GUIDE, true)) {
            if (tab != SEARCH_FROM_SHOP && tab != SEARCH_FROM_PHOTO && tab != SEARCH_FROM_HOUSE) {
                ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(10, 0, 0);
            }
        }
        // Registered only after the view is set up, since search(DoSearchEvent) reads etSearch.
        EventBus.getDefault().register(this);

        // Start-up params search at once, with select_tab as the type string: select_tab 2 gives
        // type "2".
        if (mainSearchParams != null) {
            toSearch(mainSearchParams.keyword, "" + mainSearchParams.select_tab);
        }
    }

    /**
     * Called by suggestion rows; the keyword is read from the row's tv_from tag and searched as
     * FROM_ASSOCIATE.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str = (String) v.getTag(R.id.tv_from);
            toSearch(str, FROM_ASSOCIATE);
        }
    };

    /**
     * photoListener, goodsListener and usersListener differ only in select_tab (1, 2, 3); each
     * adds the keyword to history, goes straight to the results with newTab rather than tab, and
     * finishes the host without calling toSearch.
     */
    View.OnClickListener photoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str = (String) v.getTag(R.id.tv_from);
            dealSearchHistory(str, 1);
            MainSearchParams params = new MainSearchParams();
            params.keyword = str;
            params.select_tab = 1;
            RouteNavigator.toSearchResult("searchMid", str, FROM_WRITE, newTab, params);
            getActivity().finish();
            KeyboardUtils.hideKeyboard(getActivity());
        }
    };
    View.OnClickListener goodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str = (String) v.getTag(R.id.tv_from);
            dealSearchHistory(str, 1);
            MainSearchParams params = new MainSearchParams();
            params.keyword = str;
            params.select_tab = 2;
            RouteNavigator.toSearchResult("searchMid", str, FROM_WRITE, newTab, params);
            getActivity().finish();
            KeyboardUtils.hideKeyboard(getActivity());
        }
    };

    View.OnClickListener usersListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str = (String) v.getTag(R.id.tv_from);
            dealSearchHistory(str, 1);
            MainSearchParams params = new MainSearchParams();
            params.keyword = str;
            params.select_tab = 3;
            RouteNavigator.toSearchResult("searchMid", str, FROM_WRITE, newTab, params);
            getActivity().finish();
            KeyboardUtils.hideKeyboard(getActivity());
        }
    };

    /**
     * Searches the box's trimmed hint as FROM_DEFAULT and ignores any typed text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(DoSearchEvent event) {
        toSearch(etSearch.getHint().toString().trim(), FROM_DEFAULT);
    }

    /**
     * Adds one view per tag without clearing flRecommendSearch first, so each call appends; an
     * empty list leaves both views as they were. Tags whose type is not "0" are highlighted, and
     * every tag shown is reported to AdStatReporter.
     */
    public void showRecommend(ArrayList<SearchTag> list) {
        if (list.size() > 0) {
            flRecommendSearch.setVisibility(View.VISIBLE);
            tvRecommendSearch.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                SearchTag tag = list.get(i);
                TextView tag1 = (TextView) LayoutInflater.from(flRecommendSearch.getContext()).inflate(R.layout.item_recommend_tag_list, null);
                tag1.setText(tag.name);
                tag1.setTag(R.id.tv_from, tag);
                if (!"0".equals(tag.type)) {
                    tag1.setTextColor(getResources().getColor(R.color.pink_ff5b7b));
                    tag1.setBackgroundResource(R.drawable.bg_stroke_item_04);
                }
                AdStatReporter.reportShow(tag.statSign);
                tag1.setOnClickListener(view -> {
                    KeyboardUtils.hideKeyboard(getContext());
                    SearchTag tag2 = (SearchTag) view.getTag(R.id.tv_from);
                    // Type "0" tags run a search; any other type reports a click event chosen by
                    // tab and opens the tag's link with LinkRouter instead of searching.
                    if ("0".equals(tag2.type)) {
                        toSearch(tag2.name, FROM_RECOMMEND);
                    } else {
                        if (tab == SEARCH_FROM_HOUSE) {
                            ServiceLocator.create(SearchResultStatEvent.class).clickRecommendTag(tag2.name, "ArticleList");
                        } else if (tab == SEARCH_FROM_PHOTO) {
                            ServiceLocator.create(SearchResultStatEvent.class).clickRecommendTag(tag2.name, "Tuku");
                        } else {
                            ServiceLocator.create(SearchResultStatEvent.class).clickSearchTag(tag2.name);
                        }

                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "search_link";
                        LinkRouter.openLink(getContext(), tag2.link, getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
                    }
                    // The click is reported for both kinds of tag.
                    AdStatReporter.reportClick(tag2.statSign);
                });
                flRecommendSearch.addView(tag1);
            }
        }
    }


    /**
     * Hosts implement this to take the keyword instead of a navigation; toSearch passes the
     * keyword, a from-type string and a numeric code.
     */
    public interface UpdateKeywordListener {
        void updateKeyword(String keyword, String slug, int searchFrom);
    }

    public interface CloseSearchListener {
        boolean closeSearch();
    }

    /**
     * Sets the searched flag, hides the keyboard, records only FROM_WRITE keywords in history, and
     * then branches on the host activity class before the tab. Because the instanceof checks come
     * first, a SearchActivity with a talk tab uses the SearchActivity else branch.
     */
    public void toSearch(String keyword, String type) {
        SpUtils.putBoolean(getContext(), PrefKeys.KEY_SEARCHED, true);
        KeyboardUtils.hideKeyboard(getActivity());
        if (TextUtils.equals(type, FROM_WRITE)) {
            dealSearchHistory(keyword, 1);
        }
        if (getActivity() instanceof SearchActivity) {
            // Mall (value 2, shared with SEARCH_FROM_DIS) fixes select_tab to 2 and the keyword on
            // the params before routing.
            if (tab == SEARCH_FROM_MALL) {
                if (mainSearchParams == null) {
                    mainSearchParams = new MainSearchParams();
                }
                mainSearchParams.select_tab = SEARCH_FROM_MALL;
                mainSearchParams.keyword = keyword;
                RouteNavigator.toSearchResult("searchMid", keyword, type, newTab, mainSearchParams);
                getActivity().finish();
            } else if (tab == SEARCH_FROM_DECORATE) {
                if (mainSearchParams == null) {
                    mainSearchParams = new MainSearchParams();
                }
                RouteNavigator.toSearchResult("searchMid", keyword, type, newTab, mainSearchParams);
                getActivity().finish();
            } else if (tab == SEARCH_FROM_SHOP) {
                // Shop search opens the goods list with listType 5 and need_sort 1, adding shop_id
                // only when one was given.
                MallGoodsListFragment.EntryParams entryParams = new MallGoodsListFragment.EntryParams();
                entryParams.listType = 5;
                entryParams.keyword = keyword;
                entryParams.need_sort = 1;
                entryParams.type = type;
                if (!TextUtils.isEmpty(shop_id)) {
                    entryParams.shop_id = shop_id;
                }
                ContentRouter.toMallGoodsList("searchMid", entryParams);
                getActivity().finish();
            } else {
                RouteNavigator.toSearchResult("searchMid", keyword, type, newTab, mainSearchParams);
                getActivity().finish();
            }

        } else if (getActivity() instanceof SearchResultActivity || getActivity() instanceof MallGoodsListActivity) {
            // Result and goods-list hosts get the keyword back with SEARCH_FROM_MALL as the code
            // and then close the search.
            if (updateKeywordListener == null) return;
            updateKeywordListener.updateKeyword(keyword, type, SEARCH_FROM_MALL);
            closeSearchListener.closeSearch();
        } else if (getActivity() instanceof ShareHouseActivity) {
            if (closeSearchListener == null) return;
            ContentRouter.toShareHouseSearch("searchMid", keyword, type);
            closeSearchListener.closeSearch();
        } else if (getActivity() instanceof ShareSearchActivity) {
            if (updateKeywordListener == null) return;
            updateKeywordListener.updateKeyword(keyword, type, 2);

        } else if (getActivity() instanceof ImageBrowerListActivity) {
            if (closeSearchListener == null) return;
            ImageSearchActivity.LaunchActivity(getActivity(), keyword, type);

            closeSearchListener.closeSearch();
        } else if (getActivity() instanceof ImageSearchActivity) {
            if (updateKeywordListener == null) return;
            updateKeywordListener.updateKeyword(keyword, type, 1);
        } else if (tab == SEARCH_FROM_TALK) {
            // The loop does not break, so if several topics have the same title the last one wins;
            // no match leaves info null.
            TagListInfo.SearchTopicInfo info = null;
            for (TagListInfo.SearchTopicInfo topicInfo : topicSearchList) {
                if (topicInfo.topic != null && keyword.equals(topicInfo.topic.title)) {
                    info = topicInfo;
                }
            }
            // In the topic list host, an exact title match opens the topic's link, otherwise the
            // topic search screen opens; the search is closed in both cases.
            if (getActivity() instanceof DiscoveryTopicActivity) {
                if (info != null) {
                    LinkRouter.openLink(getContext(), info.topic.link, null, null, null);
                } else {
                    ContentRouter.toTopicSearch("searchMid", keyword, "talk");
                }
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
            } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                if (info != null) {
                    LinkRouter.openLink(getContext(), info.topic.link, null, null, null);
                    if (closeSearchListener != null) {
                        closeSearchListener.closeSearch();
                    }
                } else if (updateKeywordListener != null) {
                    updateKeywordListener.updateKeyword(keyword, "talk", 1);
                }
            }

        } else if (tab == SEARCH_FROM_TALK_PUBLISH) {
            TagListInfo.SearchTopicInfo info = null;
            for (TagListInfo.SearchTopicInfo topicInfo : topicSearchList) {
                if (topicInfo.topic != null && keyword.equals(topicInfo.topic.title)) {
                    info = topicInfo;
                }
            }
            // When picking a topic to publish, a match returns the topic as the "activity" extra
            // with RESULT_OK and finishes; without a match the topic search opens for a result.
            // Both paths close the search if a listener is set.
            if (getActivity() instanceof ActivityTagActivity) {
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("activity", info.topic);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    RouteNavigator.toSearchTopicForResult("searchMid", getContext(), 1, keyword, "talk_publish");
                }
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
            } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("activity", info.topic);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    if (updateKeywordListener != null) {
                        updateKeywordListener.updateKeyword(keyword, "talk_publish", 1);
                    }
                }
            }
        }
    }
}
