/*
 * Search panel fragment. As the user types, the trimmed text is debounced and sent to
 * SearchViewModel for matching tags, which fill a suggestion RecyclerView; while the field is
 * empty and focused, up to five past searches stored per type are shown instead. The search
 * button, the keyboard's search action, a suggestion and a history row all go through toSearch.
 * toSearch moves the word to the front of the stored history, then uses mType and the host
 * activity's class to open another screen or pass the word to the host's UpdateKeywordListener,
 * and finally notifies CloseSearchListener.
 */
package com.lorroro.m.ui.search;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.TagListInfo;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.utils.LogUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImageBrowerListActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImageSearchActivity;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.topic.DiscoverySearchTopicActivity;
import com.lorroro.m.ui.topic.DiscoveryTopicActivity;
import com.lorroro.m.ui.viewModel.SearchViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.HhzBizExtKt;
import androidx.lifecycle.ViewModelProvider;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MutiSearchFragment extends BaseLifeCycleSupportFragment  {

    /**
     * Values for mType, read from the type argument. They pick the hint in onViewCreated and the
     * dispatch branch in toSearch.
     */
    public static final String ARTICLE = "article";
    public static final String TALK = "talk";
    public static final String GUIDE = "guide";
    public static final String IMAGE = "image";
    public static final String TALK_PUBLISH = "talk_publish";
    public static final String MALL_SEARCH = "mall_search";

    /**
     * Suffix added to mType to form the preference key, so each type keeps its own history list.
     */
    public static final String HISTORT = "-history";

    private CloseSearchListener closeSearchListener;

    private UpdateKeywordListener updateKeywordListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_muti_search;
    }

    @BindView(R.id.rv_search_match)
    RecyclerView rvSearchMatch;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.lin_search_history_list)
    LinearLayout linSearchHistoryList;

    /**
     * Carries each non-empty trimmed input; the subscription in onViewCreated debounces it before
     * querying matching tags.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();

    private SearchMatchAdapter searchMatchAdapter;
    /**
     * This list is shared with searchMatchAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<String> relaSearch = new ArrayList<>();
    /**
     * In-memory copy of the stored history, most recent first. initSearchHistory rebuilds it and
     * dealSearchHistory writes it back.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();

    public String mKeyword;
    public String mType = ARTICLE;

    private SearchViewModel searchViewModel;

    /**
     * Each result pairs the response with the keyword that was queried. It is applied only while
     * that keyword still equals the trimmed field text, so a late reply for older input cannot
     * overwrite newer suggestions. Errors go to postError.
     */
    private void bindViewModle() {
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        HhzBizExtKt.observeSafely(searchViewModel.tagLiveData, this, pair -> {
                            if (TextUtils.equals((CharSequence) pair.second, etSearch.getText().toString().trim())) {
                                relaSearch.clear();
                                relaSearch.addAll(pair.first.data.tags);
                                searchMatchAdapter.notifyDataSetChanged();
                            }
                            return null;
                        }).onError(e -> {
                            searchViewModel.postError(e);
                            return null;
                        });
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Listeners are only set when the host activity implements them; both are cleared in
        // onDetach.
        if (context instanceof CloseSearchListener) {
            closeSearchListener = (CloseSearchListener) context;
        }
        if (context instanceof UpdateKeywordListener) {
            updateKeywordListener = (UpdateKeywordListener) context;
        }
    }


    @OnClick({R.id.iv_close, R.id.iv_clear, R.id.tv_search})
    public void onClick(final View view) {


        // The iv_close branch notifies the listener before calling onBackPressed on the host.
        switch (view.getId()) {
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                clickSearchButton();
                break;
            case R.id.iv_close:
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Shared by the search button and the keyboard's search action. A blank trimmed keyword only
     * shows a toast and starts no search.
     */
    private void clickSearchButton() {
        KeyboardUtils.hideKeyboard((Context) getActivity());
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastText((Context) getActivity(), "请输入搜索内容");
        } else {
            toSearch(keyword, "writeTag");
        }
    }

    public static MutiSearchFragment newInstance() {
        return new MutiSearchFragment();
    }

    /**
     * The type is read in onViewCreated; a missing or empty type falls back to ARTICLE.
     */
    public static MutiSearchFragment newInstance(String type) {
        MutiSearchFragment mutiSearchFragment = new MutiSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mutiSearchFragment.setArguments(bundle);
        return mutiSearchFragment;
    }

    /**
     * A non-empty keyword pre-fills the field when the view is created, which also triggers a
     * suggestion lookup.
     */
    public static MutiSearchFragment newInstance(String keyword, String type) {
        MutiSearchFragment mutiSearchFragment = new MutiSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("type", type);
        mutiSearchFragment.setArguments(bundle);
        return mutiSearchFragment;
    }

    /**
     * Searches for the word stored under item_tag on the clicked suggestion view, passing
     * associate as the source.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View searchView) {
            toSearch((String) searchView.getTag(R.id.item_tag), "associate");
        }
    };

    /**
     * Gaining focus rebuilds the history rows from storage and shows them only while the field is
     * empty and at least one row exists. Losing focus hides them.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                initSearchHistory();
                if (etSearch.getText().toString().length() == 0 && linSearchHistoryList.getChildCount() > 0) {
                    linSearchHistoryList.setVisibility(View.VISIBLE);
                }
            } else {
                linSearchHistoryList.setVisibility(View.GONE);
            }
        }
    };

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only IME_ACTION_SEARCH is consumed; other editor actions return false and keep their
            // default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchButton();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: no keyword, and mType is ARTICLE.
        if (null != bundle) {
            mKeyword = bundle.getString("keyword");
            if (!TextUtils.isEmpty(mKeyword)) {
                etSearch.setText(mKeyword);
            }
            mType = bundle.getString("type");
            if (TextUtils.isEmpty(mType)) {
                mType = ARTICLE;
            }

        }

        // MALL_SEARCH, like any other unlisted type, keeps the hint from the layout.
        if (ARTICLE.equals(mType)) {
            etSearch.setHint("搜索整屋案例");
        } else if (GUIDE.equals(mType)) {
            etSearch.setHint("搜索居住指南");
        } else if (TALK.equals(mType) || TALK_PUBLISH.equals(mType)) {
            etSearch.setHint("搜索话题");
        } else if (IMAGE.equals(mType)) {
            etSearch.setHint("搜索图片");
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(linearLayoutManager);
        searchMatchAdapter = new SearchMatchAdapter(getActivity(), relaSearch, mOnClickListener);
        rvSearchMatch.setAdapter(searchMatchAdapter);

        // With a 500 ms debounce, typing s, so and sof within half a second each issues one
        // request, for sof only. Everything here runs synchronously on the main thread, so the
        // delay also means the first request comes after bindViewModle below has set
        // searchViewModel.
        searchObs.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((String keyword) -> {
                    searchViewModel.getMatchTags(keyword, "1");
                    searchMatchAdapter.setKeyword(keyword);
                });

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.setOnFocusChangeListener(focusChange);
        // Blank text hides the clear button and the suggestion list and empties the suggestions at
        // once, without waiting for the debounce. Other text shows both and feeds searchObs.
        RxTextView.textChanges(etSearch).compose(bindToLifecycle()).subscribe((CharSequence sequence) -> {
            if (sequence.toString().trim().length() == 0) {
                ivClear.setVisibility(View.GONE);
                relaSearch.clear();
                searchMatchAdapter.notifyDataSetChanged();
                rvSearchMatch.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
                rvSearchMatch.setVisibility(View.VISIBLE);
                searchObs.onNext(sequence.toString().trim());
            }

        });
        bindViewModle();
        initSearchHistory();
        etSearch.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host references means later toSearch or close clicks see null and skip
        // those callbacks.
        closeSearchListener = null;
        updateKeywordListener = null;
    }

    /**
     * The stored value is the toString of a list, for example [sofa, lamp]. The length check skips
     * the empty [], the brackets are cut off, and splitting on commas and then trimming gives sofa
     * and lamp. Every entry goes into searchedTag, but no more than five rows are inflated.
     */
    private void initSearchHistory() {
        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        String historyList = SpUtils.getString(linSearchHistoryList.getContext(),
                mType + HISTORT, null);
        if (!TextUtils.isEmpty(historyList) && historyList.length() > 2) {
            historyList = historyList.substring(1, historyList.length() - 1);
            LogUtil.log(MutiSearchFragment.class.getSimpleName(), historyList);
            String[] recentSearch = historyList.split(",");
            if (recentSearch.length == 0) {
                linSearchHistoryList.setVisibility(View.GONE);
            } else {
                linSearchHistoryList.setVisibility(View.VISIBLE);
                for (String aRecentSearch : recentSearch) {
                    searchedTag.add(aRecentSearch.trim());
                }
                // size is min(5, entries). For example, seven stored entries give five rows, the
                // five most recent.
                int size = 5;
                if (searchedTag.size() < 5)
                    size = searchedTag.size();
                for (int i = 0; i < size; i++) {
                    View historyView = LayoutInflater.from(linSearchHistoryList.getContext()).inflate(R.layout.inc_history_item, null);
                    TextView tvHistoryTag = (TextView) historyView.findViewById(R.id.tv_tag_name);
                    ImageView ivDelTag = (ImageView) historyView.findViewById(R.id.iv_del_one);
                    // Both the delete icon and the row keep the untrimmed entry as item_tag; the
                    // listeners trim it before use.
                    ivDelTag.setTag(R.id.item_tag, recentSearch[i]);
                    historyView.setTag(R.id.item_tag, recentSearch[i]);
                    ivDelTag.setOnClickListener(delListener);
                    historyView.setOnClickListener(searchListener);
                    tvHistoryTag.setText(recentSearch[i].trim());
                    linSearchHistoryList.addView(historyView);
                }
            }
        } else {
            linSearchHistoryList.setVisibility(View.GONE);
        }
    }

    View.OnClickListener delListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.item_tag);
            // add 0 removes the entry without re-adding it, then saves and redraws.
            dealSearchHistory(tag.trim(), 0);
        }
    };

    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.item_tag);
            toSearch(tag.trim(), "history");
            // After the search, the chosen entry is written into the field with the cursor at its
            // end.
            etSearch.setText(tag.trim());
            etSearch.setSelection(tag.trim().length());
        }
    };

    /**
     * Removes the first entry equal to the trimmed tag. With add 1 it then inserts the tag at
     * index 0, so a repeated search moves to the front instead of appearing twice: history [lamp,
     * sofa] plus a search for sofa gives [sofa, lamp]. The list is saved under mType plus HISTORT
     * and the rows are rebuilt.
     */
    private void dealSearchHistory(String tag, int add) {
        for (int i = 0; i < searchedTag.size(); i++) {
            if (tag.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }
        }
        if (add == 1) {
            searchedTag.add(0, tag.trim());
        }

        SpUtils.putString(getActivity(), mType + HISTORT, searchedTag.toString());
        initSearchHistory();
    }

    /**
     * History is updated before dispatch. For each type, a host that is that type's list screen
     * opens a route or ImageSearchActivity, and IMAGE also finishes the host. A host that is
     * already the matching search screen gets the word through updateKeywordListener. MALL_SEARCH
     * has no branch, so it only records history and notifies closeSearchListener.
     */
    public void toSearch(String searchWord, String fromWhere) {
        dealSearchHistory(searchWord, 1);
        if (ARTICLE.equals(mType)) {
            if (getActivity() instanceof ShareHouseActivity) {
                RouterBase.toSearchAllHouse(getActivity().getClass().getSimpleName(), searchWord, fromWhere);
            } else if (getActivity() instanceof ShareSearchActivity) {
                if (updateKeywordListener != null) {
                    updateKeywordListener.updateKeyword(searchWord, fromWhere);
                }
            }

        } else if (TALK.equals(mType)) {
            if (getActivity() instanceof DiscoveryTopicActivity) {
                RouterBase.toSearchTopic(getActivity().getClass().getSimpleName(), searchWord, fromWhere);
            } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                if (updateKeywordListener != null) {
                    updateKeywordListener.updateKeyword(searchWord, fromWhere);
                }
            }

        } else if (TALK_PUBLISH.equals(mType)) {
            if (getActivity() instanceof ActivityTagActivity) {
                RouterBase.toSearchTopic(getActivity().getClass().getSimpleName(), getContext(), 1, searchWord, mType);
            } else if (getActivity() instanceof DiscoverySearchTopicActivity) {
                if (updateKeywordListener != null) {
                    updateKeywordListener.updateKeyword(searchWord, fromWhere);
                }
            }
        } else if (IMAGE.equals(mType)) {
            KeyboardUtils.hideKeyboard(getContext());
            if (getActivity() instanceof ImageBrowerListActivity || getActivity() instanceof MutiSearchActivity) {
                ImageSearchActivity.LaunchActivity(getActivity(), searchWord, fromWhere);
                getActivity().finish();
            } else if (getActivity() instanceof ImageSearchActivity) {
                if (updateKeywordListener != null) {
                    updateKeywordListener.updateKeyword(searchWord, fromWhere);
                }
            }
        }
        // This runs for every type and host, after any navigation.
        if (closeSearchListener != null) {
            closeSearchListener.closeSearch();
        }

    }

    public AutoCompleteTextView getEtSearch() {
        return etSearch;
    }

    /**
     * A host activity implements this to be told when the panel should close; the boolean result
     * is ignored here.
     */
    public interface CloseSearchListener {
        boolean closeSearch();
    }

    /**
     * A host that already shows results implements this to take a new keyword and its source in
     * place instead of navigating.
     */
    public interface UpdateKeywordListener {
        public void updateKeyword(String keyword, String fromWhere);
    }
}
