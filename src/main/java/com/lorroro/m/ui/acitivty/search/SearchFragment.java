/*
 * Shows a search box with recommended tags, recent history and live suggestions, and turns a
 * chosen keyword into a search. Typed text passes through a 500 ms debounce to SearchViewModel,
 * whose answers return on the main thread and fill the suggestion list only if they still match
 * the box. History lives in shared preferences as an ArrayList's string form and is rebuilt into
 * rows on focus and after each search. Each search path ends in toSearch, which records the
 * keyword, opens SearchResultActivity or tells the host through UpdateKeywordListener, and then
 * asks the host to close the search.
 */
package com.lorroro.m.ui.acitivty.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ApiModelList;
import com.lorroro.m.ui.acitivty.homepage.HomepageActivity;
import com.lorroro.m.ui.bean.SettledData;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.FlowLayout;
import com.lorroro.m.ui.viewModel.SearchViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * The host activity may implement CloseSearchListener, UpdateKeywordListener, both or neither;
 * each callback is skipped when its listener is absent.
 */
public class SearchFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvRecommendSearch)   TextView        tvRecommendSearch;
    @BindView(R.id.flRecommendSearch)   FlowLayout      flRecommendSearch;
    @BindView(R.id.tvHistorySearch)     TextView        tvHistorySearch;
    @BindView(R.id.rvSearchMatch)       RecyclerView    rvSearchMatch;
    @BindView(R.id.et_search)           AutoCompleteTextView etSearch;
    @BindView(R.id.ivClear)             ImageView           ivClear;
    @BindView(R.id.linSearchHistory)    LinearLayout linSearchHistory;
    @BindView(R.id.lin_search_history_list) LinearLayout linSearchHistoryList;

                                        /**
                                         * Assigned in bindViewModle, which onViewCreated calls
                                         * right after subscribing searchObs; the 500 ms debounce
                                         * means no text reaches that subscriber before the
                                         * assignment.
                                         */
                                        SearchViewModel searchViewModel;
    /**
     * Carries trimmed, non-empty text from the text-change subscriber to the debounced lookup.
     */
    private PublishSubject<String>      searchObs = PublishSubject.create();
    /**
     * Backing list shared with searchMatchAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<String>           relaSearch = new ArrayList<>();
                                        SearchMatchAdapter searchMatchAdapter;

                                        CloseSearchListener closeSearchListener;
                                        UpdateKeywordListener updateKeywordListener;

    /**
     * 从哪儿点击搜索的
     */
    String      FROM_DEFAULT = "default";
    /**
     * FROM_DEFAULT marks a search of the hint, FROM_RECOMMEND a recommended tag, FROM_HISTORY a
     * history row, FROM_ASSOCIATE a suggestion and FROM_WRITE typed text; each is passed on as
     * toSearch's type.
     */
    String      FROM_RECOMMEND = "findRecommendTag";
    String      FROM_HISTORY = "history";
    String      FROM_ASSOCIATE = "associate";
    String      FROM_WRITE = "writeTag";
    /**
     * In-memory copy of the stored history, newest first; initSearchHistory reloads it from
     * preferences, and dealSearchHistory edits and saves it.
     */
    private     ArrayList<String> searchedTag = new ArrayList<>();


    /**
     * Reached through the binder's debouncing listeners. Clearing the box also hides the clear
     * icon and the suggestions, because the text-change subscriber reacts to the empty text.
     */
    @OnClick({R.id.ivClear, R.id.ivCancel, R.id.ivSearch})    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                clickSearchButton();
                break;
            case R.id.ivCancel:
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

    public AutoCompleteTextView getEtSearch() {
        return etSearch;
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * The keyword is written into the box at the end of onViewCreated, which starts a suggestion
     * lookup just as typing would.
     */
    public static SearchFragment newInstance(String keyword) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    /**
     * Either listener stays null when the activity does not implement its interface.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CloseSearchListener) {
            closeSearchListener = (CloseSearchListener) activity;
        }
        if (activity instanceof UpdateKeywordListener) {
            updateKeywordListener = (UpdateKeywordListener) activity;
        }
    }

    /**
     * Host callbacks are dropped when the fragment detaches. Every use of them checks for null.
     */
    @Override public void onDetach() {
        super.onDetach();
        closeSearchListener = null;
        updateKeywordListener = null;
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application's default tag becomes the hint, with a leading space; clickSearchButton
        // trims the hint and searches it when the box is empty.
        SettledData mSettledData = JApplication.getInstance().getSettledData();
        if (mSettledData != null && mSettledData.getSearchDefault() != null) {
            etSearch.setHint(" " + mSettledData.getSearchDefault().getSearch_tag());
        }

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.setOnFocusChangeListener(focusChange);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(linearLayoutManager);

        // Each suggestion row carries its text under R.id.tag_item, and a tap searches that text
        // as FROM_ASSOCIATE.
        searchMatchAdapter = new SearchMatchAdapter(getActivity(), relaSearch, new View.OnClickListener() {
            @Override public void onClick(View view) {
                toSearch((String)view.getTag(R.id.tag_item), FROM_ASSOCIATE);
            }
        });

        rvSearchMatch.setAdapter(searchMatchAdapter);
        initSearchHistory();

        // Only text that stays unchanged for 500 ms is looked up: typing "ab" and then "abc"
        // within 500 ms sends one request, for "abc". The adapter also receives that keyword, and
        // bindToLifecycle ends the subscription with the fragment.
        searchObs.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.<String>bindToLifecycle()).subscribe(new Action1<String>() {
            @Override
            public void call(String searchText){
                searchViewModel.getRelaSearch(searchText);
                searchMatchAdapter.setKeyword(searchText);
            }
        });

        // Blank text clears and hides the suggestions at once, with no lookup; any other text
        // shows the list and queues its trimmed form for the debounced lookup.
        RxTextView.textChanges(etSearch).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence searchText) {
                if (searchText.toString().trim().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    relaSearch.clear();
                    searchMatchAdapter.notifyDataSetChanged();
                    rvSearchMatch.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    rvSearchMatch.setVisibility(View.VISIBLE);
                    searchObs.onNext(searchText.toString().trim());
                }
            }
        });

        bindViewModle();

        // On the home page, fresh recommendations are requested; other hosts show the list cached
        // on the application by an earlier request.
        if (getActivity() instanceof HomepageActivity) {
            searchViewModel.getRecommendSearch();
        } else {
            showRecommend(JApplication.getInstance().getRecommendSearch());
        }

        // Setting the text fires the text-change subscriber, so a passed keyword shows suggestions
        // right away.
        if (getArguments() != null) {
            etSearch.setText(getArguments().getString("keyword"));
        }
        InputMethodUtil.show(etSearch);
    }

    public interface CloseSearchListener {
        boolean closeSearch();
    }

    public interface UpdateKeywordListener {
        void updateKeyword(String keyword, String from);
    }

    /**
     * Creates the view model and subscribes to its three streams on the main thread for the
     * fragment's lifecycle. Errors from both request streams are pushed into loadingExceptionObs,
     * so a single handler deals with them.
     */
    private void bindViewModle() {
        searchViewModel = new SearchViewModel();
        searchViewModel.getRecommendSearchObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<ApiModelList<String>>>() {
                    @Override
                    public void call(ApiModel<ApiModelList<String>> data) {
                        // The rows are also copied into the application-wide list, which non-home
                        // hosts display instead of making a request.
                        showRecommend(data.data.rows);
                        JApplication.getInstance().getRecommendSearch().clear();
                        JApplication.getInstance().getRecommendSearch().addAll(data.data.rows);
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        searchViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));

        searchViewModel.getRelaSearchObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair<ApiModel<AllTagEntity.AllTagInfo>, String>>() {
                    @Override
                    public void call(Pair<ApiModel<AllTagEntity.AllTagInfo>, String> data) {
                        // A response is dropped unless its keyword equals the current trimmed
                        // text, so a slow answer for "ab" cannot replace the list once the box
                        // reads "abc".
                        if(TextUtils.equals(data.second, etSearch.getText().toString().trim())) {
                            relaSearch.clear();
                            relaSearch.addAll(data.first.data.tags);
                            searchMatchAdapter.notifyDataSetChanged();
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        searchViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));

        searchViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new
                                   Action1<Throwable>() {
                                       @Override
                                       public void call(Throwable exc) {
                                           // When this call returns true, nothing more is done;
                                           // otherwise only HHZNetWorkException errors are shown
                                           // as a toast, and other errors stay silent.
                                           if(!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                                               if (exc instanceof HttpInit.HHZNetWorkException) {
                                                   ToastUtil.show(getActivity(), exc.getMessage());
                                               }
                                           }
                                       }
                                   });
    }

    /**
     * Inflates one tag view per entry into the flow layout, each carrying its text under
     * R.id.tag_item for the click handler, and makes the section visible even for an empty list.
     */
    public void showRecommend(ArrayList<String> recommendSearch) {
        flRecommendSearch.setVisibility(View.VISIBLE);
        tvRecommendSearch.setVisibility(View.VISIBLE);
        for (int i = 0; i < recommendSearch.size(); i++) {
            String recommendSearchText = recommendSearch.get(i);
            TextView tvRecommendSearch = (TextView) LayoutInflater.from(flRecommendSearch.getContext()).inflate(R.layout.item_recommend_search, null);
            tvRecommendSearch.setText(recommendSearchText);
            tvRecommendSearch.setTag(R.id.tag_item, recommendSearchText);
            tvRecommendSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String searchText = (String) view.getTag(R.id.tag_item);
                    toSearch(searchText, FROM_RECOMMEND);
                }
            });
            flRecommendSearch.addView(tvRecommendSearch);
        }
    }

    /**
     * On focus gain the history is reloaded, and the section shows only while the box is empty and
     * at least one row exists; on focus loss it is hidden.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                initSearchHistory();
                if (etSearch.getText().toString().length() == 0 && linSearchHistoryList.getChildCount() > 0) {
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
     * Only the keyboard's search action is handled and consumed; returning false leaves other
     * actions to their default handling.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchButton();
                return true;
            }
            return false;
        }
    };

    /**
     * Typed text takes priority. With an empty box the hint is searched as FROM_DEFAULT, and when
     * the hint is blank as well a toast is shown instead.
     */
    private void clickSearchButton() {
        InputMethodUtil.hide(etSearch);
        String keyword = etSearch.getText().toString().trim();
        if (keyword.length() == 0) {
            if (TextUtils.isEmpty(etSearch.getHint().toString().trim())) {
                ToastUtil.show(getActivity(), "请输入搜索内容");
            } else {
                toSearch(etSearch.getHint().toString().trim(), FROM_DEFAULT);
            }
        } else {
            toSearch(keyword, FROM_WRITE);
        }
    }

    /**
     * An action of 1 moves or adds the tag to the front; any other value only removes it. For
     * example, history [b, a] with tag "a" and action 1 becomes [b], then [a, b]. Only the first
     * match is removed before the list is saved and the rows are rebuilt.
     */
    private void dealSearchHistory(String tag, int action) {
        for (int i = 0; i < searchedTag.size(); i++) {
            if (tag.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }
        }
        if (action == 1) {
            searchedTag.add(0, tag.trim());
        }
        // Saved in ArrayList.toString form, for example "[a, b]", which initSearchHistory parses
        // back.
        SharedPrefenceUtil.insertString(getActivity(), "search_history_tag", searchedTag.toString());
        initSearchHistory();
    }

    private void initSearchHistory() {
        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        final String tempHistory = SharedPrefenceUtil.getString(linSearchHistoryList.getContext(), "search_history_tag", null);
        // A missing value counts as no history, and so does a stored "[]", whose length is 2.
        if (!TextUtils.isEmpty(tempHistory) && tempHistory.length() > 2) {
            // Strips the brackets, splits on commas and trims each piece, so "[a, b]" yields a and
            // b.
            String history = tempHistory.substring(1, tempHistory.length() - 1);
            Logger.t(linSearchHistoryList.getContext().getClass().getSimpleName()).e(history);
            String[] temps = history.split(",");
            // split drops trailing empty pieces, so a stripped string of nothing but commas gives
            // an empty array.
            if (temps.length == 0) {
                linSearchHistory.setVisibility(View.GONE);
            } else {
                linSearchHistory.setVisibility(View.VISIBLE);
                for (String temp : temps) {
                    searchedTag.add(temp.trim());
                }
                int n;
                // At most five rows are built: seven stored tags still give five rows, while
                // searchedTag keeps all seven.
                if (searchedTag.size() < 5) {
                    n = searchedTag.size();
                } else {
                    n = 5;
                }
                for (int i = 0; i < n; i++) {
                    //只展示5个关键字
                    View item = LayoutInflater.from(linSearchHistoryList.getContext()).inflate(R.layout.item_search_history, null);
                    TextView tvSearchMatch = (TextView) item.findViewById(R.id.tvSearchMatch);
                    ImageView ivClose = (ImageView) item.findViewById(R.id.ivClose);
                    // temps[i] is at the same index as searchedTag[i]; the untrimmed piece is
                    // stored on the views and trimmed wherever it is read back.
                    ivClose.setTag(R.id.iv_tag, temps[i]);
                    item.setTag(R.id.iv_tag, temps[i]);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tvTag = (String) v.getTag(R.id.iv_tag);
                            // Deletes the tag without re-adding it; the rebuild that follows
                            // removes this row along with the others.
                            dealSearchHistory(tvTag.trim(), 0);
                        }
                    });
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tvtag = (String) v.getTag(R.id.iv_tag);
                            // toSearch records the tag first; the box is then filled with it and
                            // the cursor placed at its end, which also starts a suggestion lookup.
                            toSearch(tvtag.trim(), FROM_HISTORY);
                            etSearch.setText(tvtag.trim());
                            etSearch.setSelection(tvtag.trim().length());
                        }
                    });
                    tvSearchMatch.setText(temps[i].trim());
                    linSearchHistoryList.addView(item);
                }
            }
        } else {
            linSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Records the keyword first, so history is updated whatever the host. From the home page a
     * result screen is opened, inside SearchResultActivity the host is told the new keyword, and
     * other hosts get neither. Afterwards the host is asked to close the search if it listens.
     */
    public void toSearch(String keyword, String type) {
        dealSearchHistory(keyword, 1);
        if (getActivity() instanceof HomepageActivity) {
            SearchResultActivity.LaunchActivity(getActivity(), keyword, type);
        } else if (getActivity() instanceof SearchResultActivity){
            if (updateKeywordListener != null) {
                updateKeywordListener.updateKeyword(keyword, type);
            }
        }
        if (closeSearchListener != null) {
            closeSearchListener.closeSearch();
        }
    }

}
