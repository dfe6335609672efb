/*
 * Shows a tag's related-article page. onCreate builds the analysis info from the keyword, and
 * onViewCreated binds views, sets both titles, registers the observer on a fragment-scoped
 * TagGuideViewModel, then shows loading and sends the request. The reply's current and related
 * articles are joined into one list, and a fresh GuideAdapter is attached with the current count
 * as its divider position, so the divider sits between the two groups. Errors end loading and go
 * to postError.
 */
package com.lorroro.m.ui.search.searchTag.relatedGuide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.entity.ArticleTogetherList;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.TagGuideViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

public class GuideFragment extends BaseLifeCycleSupportFragment {

    public static final String ARG_KEY = "key_word";

    RelativeLayout rlTitleBar;
    ImageView ivLeft;
    TextView tvTitle;
    TextView tvSmallTitle;
    GuideAdapter mAdapter;
    /**
     * Refilled on each reply, with current articles first and related ones after.
     */
    ArrayList<DiscoveryInfo> list = new ArrayList<>();
    HhzRecyclerView rvIdeaBook;
    String keyword;
    HHZLoadingView loadingView;

    private TagGuideViewModel viewModel;
    private FromAnalysisInfo fromAnalysisInfo;


    private void bindViewModel() {
        // Scoped to this fragment rather than the activity, so it is cleared with this fragment
        // and not shared with the rest of the activity.
        viewModel = new ViewModelProvider(this).get(TagGuideViewModel.class);
        initNet();
    }

    private void initNet() {
        HhzBizExtKt.observeSafely(viewModel.articleAssociateLiveData, this, data -> {
            loadingView.loadingComplete();
            list.clear();
            // Example: 3 current and 4 related articles give 7 infos with the divider at position
            // 3; with no related articles the divider falls at infos.size() and shows its footer
            // text.
            list.addAll(data.data.current_article_together);
            list.addAll(data.data.relative_article_together);
            // A new adapter is built for every reply because tagPosition is fixed in its
            // constructor.
            mAdapter = new GuideAdapter(getActivity(), list, data.data.current_article_together.size(),fromAnalysisInfo);
            rvIdeaBook.setAdapter(mAdapter);
            return null;
        }).onError(aNull -> {
            loadingView.loadingComplete();
            viewModel.postError(aNull);
            return null;
        });
    }

    private void initViewAndClick(View view) {
        ivLeft = view.findViewById(R.id.ivLeft);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSmallTitle = view.findViewById(R.id.tv_small_title);
        rlTitleBar = view.findViewById(R.id.rlTitleBar);
        rvIdeaBook = view.findViewById(R.id.rvIdeaBook);
        loadingView = view.findViewById(R.id.loadingView);

        view.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            this.getActivity().finish();
        });
    }

    public static GuideFragment newInstance(String keyWord) {

        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, keyWord);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEY);
        }
        // Built here instead of read from arguments; it stores the keyword under "tag" in
        // act_params and reaches every holder through GuideAdapter.
        fromAnalysisInfo=new FromAnalysisInfo();
        fromAnalysisInfo.act_from="TagTogether";
        fromAnalysisInfo.act_params.put("tag",keyword);


    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ask_list;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        tvTitle.setText("相关文章");
        // The small title shows the raw keyword prefixed with "#"; no URL decoding is done here.
        tvSmallTitle.setText("#" + keyword);
        bindViewModel();

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(linearLayoutManager);


        // The list has no adapter until the first reply, when the observer attaches one.
        loadingView.showLoading();
        viewModel.getArticleAssosiate(keyword);
    }
}
