/*
 * Shows a paged list of designers matched to the decoration info and style list passed in the
 * fragment's arguments. onCreate reads the arguments. onViewCreated sets up the header, the list,
 * the adapter and the load-more helper, subscribes to the view model, then calls onRefresh. Every
 * request, whether first load, load-more, footer click or activity result, goes through onRefresh
 * with the current mPage. Successful responses reach initResponseData, which appends rows and
 * advances the page. Errors show a retry view, and completion stops the load-more indicator.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logic.attention.AttentionDialog;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.m.utils.ApiSubscriber;
import com.lorroro.m.utils.DisposableUtils;
import com.lorroro.m.utils.UserInfoChecker;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SmartMatchDesignerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_recycler)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.lv_loading)
    HHZLoadingView mLoadingView;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;

    /**
     * Shared by reference with the adapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    private NpaLinearLayoutManager listManager;
    private ChooseDesignerContentInfoAdapter mAdapter;

    /**
     * Built in onViewCreated with a callback to onRefresh. It is reset before each request and
     * finished when the view model reports an error or completion.
     */
    private LoadMorePageHelper<String> loadMorePageHelper;
    private ChooseDesignerViewModel mChooseDesignerViewModel;

    private DecorationInfo decorationInfo;
    /**
     * Filled in onCreate from the arguments and passed unchanged with every request.
     */
    private List<DecorationInfo.Style> styleList = new ArrayList<>();

    /**
     * Page number sent with every request. initResponseData adds one per successful response,
     * and a refresh from an activity result sets it back to 1.
     */
    private int mPage = 1;


    /**
     * The base class inflates this layout in onCreateView.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_smart_match_designer;
    }

    /**
     * Subscribes to three view model streams on the main thread, each tied to the fragment's
     * lifecycle through bindToLifecycle.
     */
    private void bindViewModel() {
        mChooseDesignerViewModel = new ChooseDesignerViewModel(DisposableUtils.bind(bindToLifecycle(), getActivity()));
        mChooseDesignerViewModel.designersObservable.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ApiSubscriber<>(model -> {
            initResponseData(model);
            mLoadingView.hide();
        }, ApiSubscriber.errorHandler(error -> {
            // Errors from the designer stream are handed to errorSubject, so one subscriber below
            // handles both network and API failures.
            mChooseDesignerViewModel.handleError(error, mChooseDesignerViewModel.errorSubject);
        })));

        mChooseDesignerViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(error -> {
            loadMorePageHelper.finish();
            mLoadingView.hide();
            // Retry requests the same mPage again, because the page only advances on success.
            mLoadingView.showError(getString(R.string.no_network_click_refresh), (retryView) -> {
                mLoadingView.show();
                loadMorePageHelper.reset();
                mChooseDesignerViewModel.loadDesigners(decorationInfo.area, decorationInfo.space, decorationInfo.budget, decorationInfo.status, styleList, mPage);
            });
        });

        mChooseDesignerViewModel.completeSubject.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(model -> {
            loadMorePageHelper.finish();
            mLoadingView.hide();
        });
    }

    /**
     * Example: with mPage 1, onRefresh requests page 1; this response raises mPage to 2 and
     * appends, say, ten designers; the next load-more keeps those rows and requests page 2. An
     * is_over of 1 tells the adapter there are no more pages.
     */
    private void initResponseData(ApiModel<ChooseDesignerEntity> model) {
        mPage ++;
        mDataList.addAll(model.data.designer_list);
        mAdapter.setNoMore(model.data.is_over==1);
        mAdapter.notifyDataSetChanged();
        // Always called with the same arguments; the page actually sent is tracked by mPage.
        loadMorePageHelper.setPage(1, "1");
    }

    /**
     * The argument keys are the activity's constants, so onCreate reads them back with the same
     * names.
     */
    public static SmartMatchDesignerFragment newInstance(DecorationInfo decorationInfo, ArrayList<DecorationInfo.Style> styleList) {
        SmartMatchDesignerFragment mFragment = new SmartMatchDesignerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SmatMatchDesignerActivity.DECORATION_INFO, decorationInfo);
        bundle.putParcelableArrayList(SmatMatchDesignerActivity.STYLE_LIST, styleList);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the refresh request code with RESULT_OK; other results leave the list as
        // it is.
        if (requestCode == SmatMatchDesignerActivity.OCDE_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                // Decoration info is replaced only when the result carries it, and the style list
                // is kept either way.
                if (data.hasExtra(SmatMatchDesignerActivity.DECORATION_INFO)) {
                    decorationInfo = data.getParcelableExtra(SmatMatchDesignerActivity.DECORATION_INFO);
                }
                // Going back to page 1 makes onRefresh clear the old rows before requesting.
                mPage = 1;
                onRefresh();
            }
        }
    }
    @OnClick({R.id.vh_tv_right})
    public void onClick(View view) {
        // Only one id is bound to this handler, and it closes the screen through the activity's
        // back press.
        switch (view.getId()) {
            case R.id.vh_tv_right:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            decorationInfo = getArguments().getParcelable(SmatMatchDesignerActivity.DECORATION_INFO);
            // Cleared before filling so that a repeated onCreate does not duplicate styles;
            // missing arguments leave it empty.
            styleList.clear();
            ArrayList<DecorationInfo.Style> styleList1 = getArguments().getParcelableArrayList(SmatMatchDesignerActivity.STYLE_LIST);
            if (styleList1 != null) {
                styleList.addAll(getArguments().getParcelableArrayList(SmatMatchDesignerActivity.STYLE_LIST));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens right after inflation because onViewCreated uses the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 点击跳转到用户主页
     */
    View.OnClickListener jump2userInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the user stored under tag_info on the clicked view. The recommended-designer
            // event fires only when is_recommend_designer is 1, while the click event and
            // navigation always happen.
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_info);
            if (userInfo.is_recommend_designer == 1) {
                ServiceLocator.get(AnalyticsEvents.class).recommendDesigner(userInfo.uid);
            }
            ServiceLocator.get(AnalyticsEvents.class).trackDesignerClick(userInfo.uid, "deco_syssuggest", userInfo.statSign);
            RouterHelper.openUserHome(userInfo.uid, getActivity().getClass().getSimpleName(), "", "", null);
        }
    };

    /**
     * Serves the first load, load-more, the footer click and activity results alike. It empties
     * the list only when requesting the first page, then requests page mPage.
     */
    @Override
    public void onRefresh() {
        // Example: the first call has mPage 1 and clears the empty list, and after one success
        // mPage is 2, so load-more appends instead of clearing.
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        loadMorePageHelper.reset();
        mChooseDesignerViewModel.loadDesigners(decorationInfo.area, decorationInfo.space, decorationInfo.budget, decorationInfo.status, styleList, mPage);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("智能匹配设计师");
        mVhTvRight.setVisibility(View.VISIBLE);
        mVhTvRight.setText("重新匹配");
        // The pull gesture is disabled, so onRefresh runs only through the direct calls in this
        // class.
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.hint_text_color);
        int padding = 0;
        mRecycleView.setPadding(padding, padding, padding, padding);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.f8f8f8));
        mLoadingView.show();
        // Must run before onRefresh below, which calls the view model created here.
        bindViewModel();

        // The adapter receives the profile, load-more and attention listeners, and the rest are
        // left null.
        mAdapter = new ChooseDesignerContentInfoAdapter(getContext(), mDataList, jump2userInfoListener, null, null, loadMoreListener, checkAttentionListener, null, null, 2, false);
        mRecycleView.setAdapter(mAdapter);
        // The callback ignores its argument and calls onRefresh, which requests whatever mPage
        // currently holds.
        loadMorePageHelper = new LoadMorePageHelper<>(s -> {
            onRefresh();
        }, "");
        loadMorePageHelper.attachTo(mRecycleView);
        onRefresh();

    }

    /**
     * Passed to the adapter, and a click re-requests the current page just like scroll-driven
     * load-more.
     */
    View.OnClickListener loadMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
        }
    };

    View.OnClickListener checkAttentionListener = view -> {
        if (view.getTag(R.id.tag_info) != null) {
            HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.tag_info);
            // The attention dialog opens only when the tag holds a user, UserInfoChecker accepts
            // it, and RouterHelper reports no login.
            if (UserInfoChecker.isUserInfoValid(userInfo) && !RouterHelper.isLogin()) {
                new AttentionDialog(getActivity(), userInfo, new ChooseDesignerCallback(this)).show();
            }
        }
    };
}
