/*
 * Screen for choosing an activity topic that returns the chosen topic to the calling activity. It
 * shows recommended topics while the search box is empty and paged search results otherwise. Text
 * changes go from RxTextView into searchObs, which waits 300 ms after the last change before it
 * starts page 1 of a search on the shared ChoiceTagViewModel. Further pages are requested by
 * HhzLoadMorePageHelper as the list scrolls. Two observed view-model results fill recommendList
 * and searchList and hand one of them to the adapter. page is shared: the search trigger resets it
 * to 1 and the result handler advances it.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.TopicInfo;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityTagFragment extends BaseLifeCycleSupportFragment {

    /**
     * Filled by initView from the inflated layout; these are null until onViewCreated runs.
     */
    AutoCompleteTextView etSearch;
    ImageView ivCancel;
    ImageView ivClear;
    RecyclerView listRecommend;
    HHZLoadingView loadingView;

    /**
     * Obtained through ViewModelProvider with the host activity, so other fragments of the same
     * activity that ask for ChoiceTagViewModel get this same instance.
     */
    private ChoiceTagViewModel choiceTagViewModel;


    private ActivityTagAdapter adapter;
    /**
     * The last search term sent to the view model; the load-more callback reuses it to request
     * further pages of the same search.
     */
    private String keyword;

    /**
     * Receives trimmed search text of 1 to 15 characters from the text watcher.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private List<TopicInfo> recommendList = new ArrayList<>();
    private List<TopicInfo> searchList = new ArrayList<>();
    /**
     * Next page to request: set to 1 for each new search and incremented after each search page
     * arrives.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_choice_tag;
    }

    private void bindViewModel() {
        choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
        // Each recommendation result replaces recommendList. It is shown only if the box is empty
        // at that moment, so a late reply does not replace search results on screen.
        HhzBizExtKt.observeSafely(choiceTagViewModel.activityTagResults, this, (choiceTagModels -> {
            loadingView.loadingComplete();
            recommendList.clear();
            // A result with null data leaves the recommended list empty.
            if (choiceTagModels.data != null) {
                recommendList.addAll(choiceTagModels.data.list);
            }
            if (etSearch.getText().toString().trim().length() == 0) {
                adapter.setTopics(recommendList, true);
            }
            return null;
        })).onError((e)->{
            ToastUtil.showToastText(getActivity(), e.getMessage());
            return null;
        });
        // Search results for page 1 replace searchList; later pages are appended to it.
        HhzBizExtKt.observeSafely(choiceTagViewModel.searchActivityTagResults,this, (choiceTagModels)->{
            loadingView.loadingComplete();
            if(page == 1){
                searchList.clear();
            }
            if (choiceTagModels.data != null){
                searchList.addAll(choiceTagModels.data.list);
            }
            adapter.setTopics(searchList,false);
            if (choiceTagModels.data != null) {
                // ++page runs before the value is passed. After page 1 arrives, the helper
                // receives 2 together with data.is_over.
                loadMorePageHelper.updateLoadState(choiceTagModels.data.is_over, ++page);
            }
            // If no search results have piled up in total, the empty-state image and a fixed
            // message are shown.
            if (searchList.size() <= 0) {
                loadingView.showEmpty(R.mipmap.empty_search,
                        "没有找到该话题，换个词试试吧"
                );
            }
            return null;
        }).onError((e)->{
            ToastUtil.showToastText(getActivity(), e.getMessage());
            return null;
        });
    }

    private void initView(View view) {
        ivCancel = (ImageView) view.findViewById(com.lorroro.m.R.id.ivCancel);
        etSearch = (AutoCompleteTextView) view.findViewById(com.lorroro.m.R.id.et_search);
        ivClear = (ImageView) view.findViewById(com.lorroro.m.R.id.ivClear);
        listRecommend = (RecyclerView) view.findViewById(com.lorroro.m.R.id.list_recommend);
        loadingView = (HHZLoadingView) view.findViewById(com.lorroro.m.R.id.loadingView);

        // ivCancel finishes the activity. ivClear empties the box, which makes the text watcher
        // show the recommendations again.
        view.findViewById(com.lorroro.m.R.id.ivCancel).setOnClickListener(this::onClick);
        view.findViewById(com.lorroro.m.R.id.ivClear).setOnClickListener(this::onClick);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        etSearch.setHint("选择你感兴趣的话题");
        // The adapter's click listener is the one that returns the chosen topic to the caller.
        adapter = new ActivityTagAdapter(getActivity(), listener);
        listRecommend.setLayoutManager(layoutManager);
        listRecommend.setAdapter(adapter);

        // Runs after adapter and loadingView are set, because the observers use them.
        // loadMorePageHelper is created further down, but it is read only when search results
        // arrive.
        bindViewModel();

        // Debounce keeps only text that stays unchanged for 300 ms. Typing "abc" quickly therefore
        // causes one search, for "abc". Each accepted key restarts at page 1 and resets the helper
        // before requesting that page.
        searchObs
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(key -> {
                    if (!TextUtils.isEmpty(key)) {
                        page = 1;
                        keyword = key;
                        loadMorePageHelper.reset();
                        choiceTagViewModel.searchActivityTags(key, page);
                    }
                });

        RxTextView.textChanges(etSearch)
                .compose(bindToLifecycle())
                .subscribe(charSequence -> {
                    // The branch depends on trimmed length: empty shows recommendations with the
                    // header, over 15 truncates, and anything else queues a search.
                    if (charSequence.toString().trim().length() == 0) {
                        loadingView.loadingComplete();
                        adapter.setTopics(recommendList, true);
                        ivClear.setVisibility(View.GONE);
                    } else if (charSequence.toString().trim().length() > 15) {
                        ToastUtil.showToastText(getActivity(), getActivity().getResources().getString(com.lorroro.m.R.string.tag_size));
                        ivClear.setVisibility(View.VISIBLE);
                        // Keeps the first 15 characters of the untrimmed text and puts the cursor
                        // at the end. setText fires this watcher again, and the shorter text then
                        // takes one of the other branches.
                        etSearch.setText(charSequence.subSequence(0, 15));
                        etSearch.setSelection(15);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                        searchObs.onNext(charSequence.toString().trim());
                    }
                });
        // The search key only hides the keyboard; text changes alone start searches.
        etSearch.setOnEditorActionListener(editorActionListener);
        // The callback receives the page number to load and requests it for the current keyword.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                integer -> choiceTagViewModel.searchActivityTags(keyword,integer)
                , page);
        loadMorePageHelper.addScrollListener(listRecommend);
        loadingView.showLoading();
        // The recommended list is requested once each time the view is created, and the loading
        // view stays up until a result arrives.
        choiceTagViewModel.loadActivityTagList();
    }


    @Override
    public void onDestroy() {
        // Detaches the scroll listener that onViewCreated attached.
        loadMorePageHelper.removeScrollListener(listRecommend);
        super.onDestroy();
    }

    public static ActivityTagFragment newInstance() {
        return new ActivityTagFragment();
    }

    private View.OnClickListener listener = view -> {
        Intent intent = new Intent();
        // Reads the TopicInfo that the clicked row holds under tag_item. It is returned with
        // RESULT_OK as the "activity" extra.
        TopicInfo tag = (TopicInfo) view.getTag(com.lorroro.m.R.id.tag_item);
        intent.putExtra("activity", tag);
        // getActivity returns null once the fragment is detached; in that case no result is set
        // and nothing is finished.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Returning true consumes only the search action; other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(getActivity());
            return true;
        }
        return false;
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case com.lorroro.m.R.id.ivCancel:
                getActivity().finish();
                break;
            case com.lorroro.m.R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }
}
