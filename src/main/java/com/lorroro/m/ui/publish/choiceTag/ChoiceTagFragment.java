/*
 * Lets the user pick one photo tag and return it to the calling activity. Text in the search box
 * is trimmed, capped at 15 characters and debounced before ChoiceTagViewModel searches, and the
 * results show in one adapter. An empty box swaps back to a second adapter that holds the recent
 * and bought-goods tags loaded on start. Picking any tag uploads it to PhotoTagHistoryViewModel,
 * sets it as the activity result under "tap_pid_tag", finishes the activity and then logs
 * analytics. Both view models are shared at activity scope and observed with the view lifecycle,
 * so bindViewModel must run before any load.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.cache.ActivitiesCache;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.entity.InjoyActivity;
import com.entity.MergedTabList;
import com.entity.PhotoTag;
import com.entity.RecommendPhotoTags;
import com.lorroro.m.ui.viewModel.ChoiceTagViewModel;
import com.lorroro.m.ui.viewModel.PhotoTagHistoryViewModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class ChoiceTagFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.list_recommend)
    RecyclerView listRecommend;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * Backing list owned by recommedAdapter; initSearch replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    List<PhotoTag> searchResultList = new ArrayList<>();
    List<InjoyActivity> activitys = new ArrayList<>();

    /**
     * Carries each accepted trimmed query into the debounce pipeline set up in onViewCreated.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();


    LinearLayoutManager recommendLinearLayoutManager;
    TagAdapter recommedAdapter;

    SelectTagAdapter tagAdapter;

    ChoiceTagViewModel choiceTagViewModel;
    PhotoTagHistoryViewModel historyViewModel;

    public ChoiceTagFragment() {
    }

    /**
     * The arguments are an empty Bundle, and nothing here reads them.
     */
    public static ChoiceTagFragment newInstance() {

        Bundle args = new Bundle();

        ChoiceTagFragment fragment = new ChoiceTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Only the last query sent before a 300 ms pause reaches searchTags, so typing "sofa"
        // quickly issues one search instead of four.
        searchObs.debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(value -> {
                    if (!TextUtils.isEmpty(value)) {
                        choiceTagViewModel.searchTags(value);
                    }
                });
        // RxTextView emits the current text on subscribe, so the initially empty box runs
        // initRecommend right away. Each setText call made by this fragment also comes back
        // through this subscriber.
        RxTextView.textChanges(etSearch).subscribe(value -> {
            if (value.toString().trim().length() == 0) {
                initRecommend();
                ivClear.setVisibility(View.GONE);
            } else {
                // Example: pasting a 16-character tag shows the toast, cuts the text to its first
                // 15 characters and puts the cursor at the end. That setText re-enters this
                // subscriber with text of at most 15 characters after trimming, which then takes
                // the search branch.
                if (value.toString().trim().length() > 15) {
                    ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.tag_size));
                    ivClear.setVisibility(View.VISIBLE);
                    etSearch.setText(value.subSequence(0, 15));
                    etSearch.setSelection(15);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    searchObs.onNext(value.toString().trim());
                }
            }
        });

        activitys = ActivitiesCache.getInstance().getActivitys();
        // Assigns both view model fields; the subscribers above only read choiceTagViewModel
        // later, when a debounced query arrives.
        bindViewModel();
        choiceTagViewModel.loadRecentTagList();
        // Runs after the request starts and replaces any empty state that initRecommend showed for
        // the initial empty text.
        loadingView.showLoading();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_choice_tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void initView() {
        recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The search adapter gets clickListener for result rows and addSearchListener for adding
        // the typed text as a new tag. The recommendation adapter uses checkRecommendListener,
        // which also logs the pick. tagAdapter is attached first because the box starts empty.
        recommedAdapter = new TagAdapter(getActivity(), searchResultList, clickListener, null, addSearchListener);
        tagAdapter = new SelectTagAdapter(getActivity(), clickListener, checkRecommendListener);
        listRecommend.setLayoutManager(recommendLinearLayoutManager);
        listRecommend.setAdapter(tagAdapter);
    }

    /**
     * Besides returning the tag, this logs a label that depends on tag_type: tag_name for admin (12)
     * and brand (13) tags, the goods title for wiki goods (15), and an empty string for anything else.
     */
    View.OnClickListener checkRecommendListener = v -> {
        // setPhotoTag always returns true, so addAna runs for every pick, after the activity has
        // already been told to finish.
        PhotoTag photo = (PhotoTag) v.getTag(R.id.key_data);
        if (setPhotoTag(photo)) {
            addAna(photo);
        }
        String tagName = "";
        if (photo.tag_type == PhotoTag.TAG_ADMIN) {
            tagName = photo.tag_name;
        } else if (photo.tag_type == PhotoTag.TAG_BRAND) {
            tagName = photo.tag_name;
        } else if (photo.tag_type == PhotoTag.TAG_WIKI) {
            tagName = photo.goods_info.title;
        }
        AnalysisFactory.create(AnalysisAPI.class).checkRecommendTag(tagName);
    };

    View.OnClickListener clickListener = v -> {
        PhotoTag photo = (PhotoTag) v.getTag(R.id.key_data);
        if (setPhotoTag(photo)) {
            addAna(photo);
        }
    };

    /**
     * A typed tag is added only when the view's two tags match; it becomes an admin (12) tag
     * marked as coming from Search.
     */
    View.OnClickListener addSearchListener = v -> {
        PhotoTag photoTag = new PhotoTag();
        String tagText = (String) v.getTag(R.id.tag_item);
        String returnStr = (String) v.getTag(R.id.tag_keyword);
        if (TextUtils.equals(tagText, returnStr)) {
            photoTag.tag_name = tagText;
            photoTag.tag_type = PhotoTag.TAG_ADMIN;
            // Because it is an admin tag with fromWhere set, addAna logs it as "normal" from
            // Search.
            photoTag.fromWhere = "Search";
            if (setPhotoTag(photoTag)) {
                addAna(photoTag);
            }
        } else {
            ToastUtil.show(getActivity(), getString(R.string.add_tag_error));
        }
    };


    /**
     * No event is logged when fromWhere is empty. Wiki goods (15) are logged as goods, brand (13) as
     * brand, and all others as normal.
     */
    private void addAna(PhotoTag info) {
        if (info != null && !TextUtils.isEmpty(info.fromWhere)) {
            String type;
            switch (info.tag_type) {
                case PhotoTag.TAG_WIKI:
                    type = "goods";
                    break;
                case PhotoTag.TAG_BRAND:
                    type = "brand";
                    break;
                default:
                    type = "normal";
                    break;
            }
            AnalysisFactory.create(AnalysisAPI.class).addPhotoTag(type, info.fromWhere);
        }
    }

    private boolean setPhotoTag(PhotoTag info) {
        // The tag is serialized to JSON for the history upload. Then the activity finishes with
        // RESULT_OK and the tag in the "tap_pid_tag" extra.
        historyViewModel.uploadHistoryTag(new Gson().toJson(info));
        Intent intent = new Intent();
        intent.putExtra("tap_pid_tag", info);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    private void initSearch(List<PhotoTag> taglist, String search_tag, String keyword) {
        searchResultList.clear();
        searchResultList.addAll(taglist);
        // Marking every result as coming from Search is what lets addAna log picks from this list.
        for (PhotoTag tag : searchResultList) {
            tag.fromWhere = "Search";
        }
        // setAdapter is called only when the recommendation adapter is showing; later searches
        // just refresh the data.
        if (listRecommend.getAdapter() != recommedAdapter) {
            listRecommend.setAdapter(recommedAdapter);
        }
        recommedAdapter.setLayoutMode(0);
        recommedAdapter.setAddTexts(keyword, search_tag);
        recommedAdapter.notifyDataSetChanged();
    }


    private void initRecommend() {
        if (listRecommend.getAdapter() != tagAdapter) {
            listRecommend.setAdapter(tagAdapter);
        }
        // With no recommendation items loaded yet, the loading view shows the empty_search state
        // over the list.
        if (tagAdapter.getContentItemCount() <= 0) {
            loadingView.showEmpty(R.mipmap.empty_search, "结果为空");
        }
    }

    private void initResult(MergedTabList mergedTabList) {
        // When both lists are empty there is nothing to pick from, so focus and the soft keyboard
        // move to the search box. The data is applied in either case.
        if (mergedTabList.add_tag_history.list.size() == 0 && mergedTabList.have_buy_goods.list.size() == 0) {
            KeyboardUtils.showSoftInput(getContext());
            etSearch.requestFocus();

        }
        tagAdapter.updateData(mergedTabList);
    }

    private void bindViewModel() {
        // Scoped to requireActivity, so other fragments of the same activity get the same
        // instances and data.
        choiceTagViewModel = new ViewModelProvider(requireActivity()).get(ChoiceTagViewModel.class);
        historyViewModel = new ViewModelProvider(requireActivity()).get(PhotoTagHistoryViewModel.class);
        // Failures go to the onError branch and are reposted to activityError. Its observer shows
        // a network error with a retry that reloads the recent list.
        HhzBizExtKt.observeSafely(choiceTagViewModel.recentTagResults, getViewLifecycleOwner(), apiModel -> {
            initResult(apiModel.data);
            loadingView.loadingComplete();
            return null;
        }).onError(throwable -> {
            choiceTagViewModel.postErrorTo(throwable, choiceTagViewModel.activityError);
            return null;
        });
        choiceTagViewModel.activityError.observe(getViewLifecycleOwner(), throwable -> loadingView.showError("网络异常", v -> {
            choiceTagViewModel.loadRecentTagList();
        }));
        // Search failures show the same error view, and its retry repeats the search with the
        // current trimmed text.
        choiceTagViewModel.wikiError.observe(getViewLifecycleOwner(), throwable -> loadingView.showError("网络异常", v -> {
            choiceTagViewModel.searchTags(etSearch.getText().toString().trim());
        }));

        HhzBizExtKt.observeSafely(choiceTagViewModel.searchResults, getViewLifecycleOwner(), apiModel -> {
            RecommendPhotoTags tags = apiModel.data;
            // A response is applied only if it matches the current text. For example, typing
            // "sofa" and then "sofa bed" drops a late reply for "sofa", and loadingComplete is
            // skipped for that reply too.
            if (TextUtils.equals(etSearch.getText().toString().trim(), tags.search_tag)) {
                loadingView.loadingComplete();
                initSearch(tags.list, tags.search_tag, tags.search_tag);
            }
            return null;
        }).onError(throwable -> {
            choiceTagViewModel.postErrorTo(throwable, choiceTagViewModel.wikiError);
            return null;
        });

    }

    @OnClick({R.id.ivCancel, R.id.ivClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                getActivity().finish();
                break;
            case R.id.ivClear:
                // Clearing the text re-enters the text-change subscriber with empty text, which
                // restores the recommendations and hides ivClear.
                etSearch.setText("");
                break;
        }
    }

    /**
     * Reloads the recent tags, which arrive through the recentTagResults observer, so
     * bindViewModel must already have run.
     */
    public void refresh() {
        choiceTagViewModel.loadRecentTagList();
    }
}
