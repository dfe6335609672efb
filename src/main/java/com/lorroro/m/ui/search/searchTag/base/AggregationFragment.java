/*
 * Shows the aggregated search page for one tag keyword: a title bar with the decoded keyword and a
 * list of sections fetched through AggregationViewModel. onViewCreated binds the views, registers
 * the two LiveData observers in initNet, builds the adapter over the list field, and only then
 * sends the aggregation and share-info requests, whose replies come back through those observers.
 * The section reply is filtered by checkData before it refills the list. The share reply decides
 * whether the share button shows and supplies what the share dialog later carries. Tapping a tag
 * inside the list opens a new tag search.
 */
package com.lorroro.m.ui.search.searchTag.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.AggregationViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class AggregationFragment extends BaseLifeCycleSupportFragment {

    /**
     * Bundle key for the keyword; newInstance writes it and onCreate reads it back.
     */
    public static final String ARG_KEY = "key_word";

    RelativeLayout rlTitleBar;
    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvCancel;

    /**
     * Backing rows for the adapter, which receives this same instance, so the list must be changed
     * in place and never reassigned.
     */
    List<AggregationItem> list = new ArrayList<>();
    HhzRecyclerView rvIdeaBook;
    HHZLoadingView loadingView;
    private AggregationAdapter adapter;
    private String keyWord;

    private AggregationViewModel viewModel;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Set only when the share reply has both wechat and weibo data; otherwise it stays null and
     * the share button is hidden.
     */
    private ApiShareInfo shareInfo;

    private void bindViewModel() {
        // Scoped to the hosting activity, so the ViewModel and its LiveData outlive this
        // fragment's view and are shared with anything else in that activity that asks for
        // AggregationViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(AggregationViewModel.class);
        initNet();
    }

    // Drops sections whose list for their type is empty before showing the rest.
    private void checkData(ArrayList<AggregationItem> item) {
        // Loading ends before filtering, so it is cleared even when every section is dropped.
        loadingView.loadingComplete();
        // Matches are collected first and removed afterwards, because removing while indexing
        // would skip the element after each removal. Types other than 1 to 4 are always kept.
        // Example: [type 1 with no keywords, type 2 with 3 photos, type 9] keeps the type 2 and
        // type 9 items.
        ArrayList<AggregationItem> removeList = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            if (item.get(i).type == 1 && (item.get(i).keywords == null || item.get(i).keywords.size() == 0)) {
                removeList.add(item.get(i));
            } else if (item.get(i).type == 2 && (item.get(i).photoList == null || item.get(i).photoList.size() == 0)) {
                removeList.add(item.get(i));
            } else if (item.get(i).type == 3 && (item.get(i).articleTogetherList == null || item.get(i).articleTogetherList.size() == 0)) {
                removeList.add(item.get(i));
            } else if (item.get(i).type == 4 && (item.get(i).askList == null || item.get(i).askList.size() == 0)) {
                removeList.add(item.get(i));
            }
        }
        item.removeAll(removeList);
        // This is the same list instance the adapter was built with, so replacing its rows here
        // and notifying is how the rows reach the screen.
        list.clear();
        list.addAll(item);
        adapter.notifyDataSetChanged();
    }

    View.OnClickListener onTagClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            // The cast assumes the view carries a String under R.id.tag_item.
            String tag = (String) view.getTag(R.id.tag_item);
            Statistical item = new Statistical();
            item.keyword = tag;
            item.fromAnalysisInfo.from = "tagTogetherTag";
            // The hosting activity's class name is passed as the source of the new tag search.
            RouteNavigator.toTagSearch(getActivity().getClass().getSimpleName(), item);
        }
    };

    private void initNet() {
        HhzBizExtKt.observeSafely(viewModel.tagListLiveData, this, data -> {
            checkData(data.data);
            return null;
        }).onError(aNull -> {
            // Errors from either request are handed to the ViewModel's postError rather than shown
            // here.
            viewModel.postError(aNull);
            return null;
        });

        HhzBizExtKt.observeSafely(viewModel.shareInfoLiveData, this, data -> {
            // All three must be present for sharing; if any is missing, the button is hidden and
            // shareInfo keeps its previous value.
            if (data.data == null || data.data.wechat == null || data.data.weibo == null) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                shareInfo = data.data;
            }
            return null;
        }).onError(aNull -> {
            viewModel.postError(aNull);
            return null;
        });
    }

    private void initViewAndClick(View view) {
        ivLeft = view.findViewById(R.id.ivLeft);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivRight = view.findViewById(R.id.ivRight);
        tvCancel = view.findViewById(R.id.tvCancel);
        rlTitleBar = view.findViewById(R.id.rlTitleBar);
        rvIdeaBook = view.findViewById(R.id.rvIdeaBook);
        loadingView = view.findViewById(R.id.loadingView);

        view.findViewById(R.id.ivLeft).setOnClickListener(this::onClick);
        view.findViewById(R.id.loadingView).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivRight).setOnClickListener(this::onClick);
    }

    public static AggregationFragment newInstance(String keyWord, FromAnalysisInfo fromAnalysisInfo) {
        AggregationFragment fragment = new AggregationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, keyWord);
        args.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The back button closes the host activity; the share button opens ShareBoardDialog in the
     * child fragment manager, tagged with its class name.
     */
    @Instrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ivLeft) {
            getActivity().finish();

        } else if (i == R.id.ivRight) {
            ShareInfoWithAna ana = new ShareInfoWithAna();
            ana.type = "tag_together";
            // String.valueOf turns a null keyword into the text "null" instead of throwing.
            ana.value = String.valueOf(keyWord);
            ana.fromAnalysisInfo = fromAnalysisInfo;
            ana.shareInfo = shareInfo;
            DialogFragment dialog = ShareBoardDialog.newInstance(ana);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, tag);
            // The same dialog, manager and tag are also passed to the GrowingIO agent after
            // showing.
            VdsAgent.showDialogFragment(dialog, fragmentManager, tag);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyWord = getArguments().getString(ARG_KEY);
            try {
                // The keyword may arrive URL-encoded; if decoding fails or the keyword is null,
                // the exception is printed and the raw value is kept.
                keyWord = URLDecoder.decode(keyWord, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                e.printStackTrace();
            }
            try {
                // Any exception here, including the NullPointerException from a missing
                // parcelable, falls back to a new FromAnalysisInfo.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_aggreation;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        // The title shows the keyword as decoded in onCreate.
        tvTitle.setText(keyWord);
        bindViewModel();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(linearLayoutManager);
        adapter = new AggregationAdapter(list, getActivity(), keyWord, onTagClickListener);
        rvIdeaBook.setAdapter(adapter);
        // Loading stays visible until the section reply reaches checkData.
        loadingView.showLoading();
        // Both replies arrive through the observers registered in initNet; the aggregation request
        // also sends act_from from the analysis info.
        viewModel.getAggregation(keyWord, fromAnalysisInfo.act_from);
        viewModel.setGetTagShareInfo(keyWord);
    }
}
