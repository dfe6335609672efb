/*
 * Shows the guides for one tag keyword. The keyword arrives through the fragment arguments and is
 * sent to a view model request once the view exists. Two observable streams are subscribed before
 * the request. One fills a flat list with current guides then related guides and installs a new
 * GuideAdapter. The other turns failures into a login redirect or a toast. A loading indicator
 * covers the wait and stops on either outcome.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedGuide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.TagGuideViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuideFragment extends BaseLifeCycleFragment {
    /**
     * The keyword is null when the fragment is created without arguments.
     */
    String keyword;
    public static final String ARG_KEY = "key_word";
    private TagGuideViewModel viewModel;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    GuideAdapter mAdapter;
    /**
     * This list is shared with the adapter, so it is cleared and refilled in place on each
     * response.
     */
    ArrayList<BannerGuide> list = new ArrayList<>();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ask_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key is the one newInstance writes, so a fragment built through newInstance
            // always gets its keyword here.
            keyword = getArguments().getString(ARG_KEY);
        }
    }

    public static GuideFragment newInstance(String word) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("居住指南");
        tvSmallTitle.setText("#" + keyword);
        // bindViewModel creates viewModel, so it must run before the getGuideList call below.
        // Running first also attaches both subscriptions before the request is made.
        bindViewModel();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(manager);
        loadingView.showLoading();
        viewModel.getGuideList(JApplication.hhz_token, keyword);
    }


    private void bindViewModel() {
        viewModel = new TagGuideViewModel();
        // observeOn moves the handlers to the main thread because they touch views, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        viewModel.loadingExceptions.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true the error has been handled by sending the user
                    // to log in, so no toast is shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
        initNet();
    }

    private void initNet() {
        viewModel.getGuideList.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(guideListApiModel -> {
                    loadingView.loadingComplete();
                    list.clear();
                    // Current guides are added before related ones. The current count passed to
                    // the adapter below is therefore the index where the separator row goes.
                    list.addAll(guideListApiModel.data.current_guide);
                    list.addAll(guideListApiModel.data.relative_guide);
                    // A new adapter is built for each successful response rather than notifying an
                    // existing one.
                    mAdapter = new GuideAdapter(getActivity(), list, guideListApiModel.data.current_guide.size());
                    rvIdeaBook.setAdapter(mAdapter);
                    }, CustomErrorAction.recordError(throwable -> {
                    loadingView.loadingComplete();
                    // Failures on this stream are forwarded into loadingExceptions, so they reach
                    // the single error handler set up in bindViewModel.
                    viewModel.loadingExceptions.onNext(throwable);
                })
                ));
    }


    @OnClick(R.id.ivLeft)
    public void onClick() {
        getActivity().finish();
    }
}
