/*
 * Shows a paged list of designers matched to one decoration request, built from DecorationInfo
 * fields and a style list passed as arguments. onRefresh sends the current page to
 * ChooseDesignerViewModel. Results arrive on the observables subscribed in bindViewModel, where
 * initResponseData appends them and advances mPage. The same onRefresh serves the first load, the
 * scroll load-more helper and the adapter's load-more click, so paging depends only on mPage and
 * mDataList. Each click runs inside an AspectJ join point built from static parts created at class
 * load.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import com.lorroro.mobile.utils.ErrorUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * It registers as the refresh listener, but the swipe gesture is disabled in onViewCreated, so
 * onRefresh is only ever called directly.
 */
public class SmartMatchDesignerFragment extends RxFragment implements SwipeRefreshLayout.OnRefreshListener {

    HhzRecyclerView mRecycleView;
    BetterSwipeRefreshLayout mSwipeRefresh;
    HHZLoadingView mLoadingView;

    private ChooseDesignerViewModel mChooseDesignerViewModel;

    /**
     * This list is passed to the adapter's constructor, and every change made to it here is
     * followed by notifyDataSetChanged.
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    private ChooseDesignerContentInfoAdapter mAdapter;
    private DecorationInfo decorationInfo;
    private List<DecorationInfo.Style> styleList =new ArrayList<>();
    private NpaLinearLayoutManager listManager;
    /**
     * mPage is the next page to request. It starts at 1, rises by one per successful response, and
     * goes back to 1 only in onActivityResult.
     */
    private int mPage =1;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    public static SmartMatchDesignerFragment newInstance(DecorationInfo decorationInfo, ArrayList<DecorationInfo.Style> styleList) {
        SmartMatchDesignerFragment fragment = new SmartMatchDesignerFragment();
        Bundle args = new Bundle();
        args.putParcelable("decorationInfo", decorationInfo);
        args.putParcelableArrayList("styleList", styleList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 equals SmatMatchDesignerActivity.OCDE_REFRESH. Example: after two loaded
        // pages mPage is 3; a result sets it to 1, and onRefresh then clears the list and requests
        // page 1 again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DecorationInfo decorationInfo = null;
            // If the result has no decorationInfo extra, the earlier info is kept and the same
            // match is simply reloaded from page 1.
            if (data.hasExtra("decorationInfo")) {
                decorationInfo  =  data.getParcelableExtra("decorationInfo");
                this.decorationInfo =decorationInfo;
            }
            mPage = 1;
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addAll copies the argument's styles into this fragment's own list, which is cleared
        // first so onCreate never doubles it.
        if (getArguments() != null) {
            decorationInfo = getArguments().getParcelable("decorationInfo");
            styleList.clear();
            if ( getArguments().getParcelableArrayList("styleList") != null) {
                styleList.addAll( getArguments().getParcelableArrayList("styleList"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_designer, container, false);
    }

    LinearLayout mLlAggreagtion;
    TextView mTvSmallTitle;
    ImageView mVhIvBack;
    ImageView mVhIvRight;
    ImageView mVhIvShare;
    ImageView mVhIvNote;
    TextView mVhTvTitle;
    TextView mTvTitle;
    RelativeLayout mViewHead;
    TextView mVhTvRight;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycleView = (HhzRecyclerView) view.findViewById(com.alvolia.commonui.R.id.recycleView);
        mSwipeRefresh = (BetterSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mLoadingView =  view.findViewById(R.id.loadingView);

        mVhIvBack =  view.findViewById(R.id.vh_iv_back);
        mVhTvTitle =  view.findViewById(R.id.vh_tv_title);
        mTvTitle  =  view.findViewById(com.lorroro.base.R.id.tvTitle);
        mTvSmallTitle  =  view.findViewById(R.id.tv_small_title);
        mLlAggreagtion  =  view.findViewById(R.id.ll_aggreagtion);
        mVhIvNote  =  view.findViewById(R.id.vh_iv_note);
        mVhIvRight  =  view.findViewById(R.id.vh_iv_right);
        mVhTvRight  =  view.findViewById(R.id.vh_tv_right);
        mVhIvShare  =  view.findViewById(R.id.vh_iv_share);
        mViewHead  =  view.findViewById(R.id.view_head);

        // The right-hand text button only performs a back press, which returns to the screen where
        // the match criteria were entered.
        mVhTvRight.setOnClickListener(it -> {
            JoinPoint point = Factory.makeJP(backClickPoint, this, this, it);
            try {
                VdsAgent.lambdaOnClick(it);
                getActivity().onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });

        mVhTvTitle.setText("智能匹配设计师");
        mVhTvRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mVhTvRight, View.VISIBLE);
        mVhTvRight.setText("重新匹配");
        // Swipe is disabled, so refreshing happens only through the calls to onRefresh.
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        // The loading view stays up until a response, an error or a finish event calls
        // loadingComplete.
        mLoadingView.showLoading();
        // The view model must exist and be subscribed before the onRefresh call below, which calls
        // matchDesigners on it. loadMorePageHelper is created later, but the subscribers only
        // touch it when an event arrives.
        bindViewModel();
        mAdapter = new ChooseDesignerContentInfoAdapter(this.getContext(), mDataList,jump2userInfoListener,null,null, loadMoreListener, checkAttentionListener,
                null,null,2, false);
        mRecycleView.setAdapter(mAdapter);
        // The helper's load-more callback goes through onRefresh, which clears the list only before
        // requesting page 1.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((pageSize)->{
            onRefresh();
        }, "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        onRefresh();
    }

    /**
     * This listener reads the HZUserInfo the adapter stored under tag_item. It logs a
     * recommended-designer click only when is_recommend_designer is 1, always logs a user click
     * with source "deco_syssuggest", and then opens that user's center page.
     */
    View.OnClickListener jump2userInfoListener =  new View.OnClickListener() {
        private static JoinPoint.StaticPart clickPoint = null;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SmartMatchDesignerFragment.java", SmartMatchDesignerFragment.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment$1", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                HZUserInfo tag = (HZUserInfo) v.getTag(R.id.tag_item);
                if (tag.is_recommend_designer==1){
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickRecommendDesigner(tag.uid);
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickUser(tag.uid,"deco_syssuggest",tag.statSign);
                Router.toUserCenter(tag.uid, getActivity().getClass().getSimpleName(),"","",null);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

    /**
     * Requests the next page. mPage is above 1 once any response has arrived, so onRefresh keeps
     * the current rows and the new page is appended.
     */
    View.OnClickListener loadMoreListener =  new View.OnClickListener() {
        private static JoinPoint.StaticPart clickPoint = null;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SmartMatchDesignerFragment.java", SmartMatchDesignerFragment.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment$2", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                onRefresh();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

    /**
     * Opens an IM conversation only when the view has a user tag and FollowUtils.canShowConsult
     * allows it. The return taken when login is needed still runs the finally block, so the aspect
     * sees every click.
     */
    View.OnClickListener checkAttentionListener = v -> {
        JoinPoint point = Factory.makeJP(checkAttentionClickPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if(v.getTag(R.id.tag_item)!=null){
                HZUserInfo tag = (HZUserInfo) v.getTag(R.id.tag_item);
                if(FollowUtils.canShowConsult(tag)){
                    if (Router.needLogin()) {
                        return;
                    }
                    new IMTalkHelper(getActivity(), tag).start();
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };

    private void bindViewModel() {

        // The error subject is bound to this fragment's lifecycle and its activity, so error
        // handling stops with the fragment.
        mChooseDesignerViewModel = new ChooseDesignerViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(),getActivity()));

        //数据初始化
        mChooseDesignerViewModel.getMatchDesignerListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    initResponseData(response);
                    mLoadingView.loadingComplete();
                }, SafeConsumer.wrapError(throwable -> {
                    mChooseDesignerViewModel.handleError(throwable, mChooseDesignerViewModel.loadErrorObs);
                })));

        mChooseDesignerViewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // On error the helper is marked failed and a retry view is shown. Retry
                    // requests the same mPage without clearing the list, so only the page that
                    // failed is fetched again.
                    loadMorePageHelper.loadFailed();
                    mLoadingView.loadingComplete();
                    mLoadingView.showError(getString(R.string.error_msg), v -> {
                        JoinPoint point = Factory.makeJP(retryClickPoint, this, this, v);
                        try {
                            VdsAgent.lambdaOnClick(v);
                            mLoadingView.showLoading();
                            loadMorePageHelper.reset();
                            mChooseDesignerViewModel.matchDesigners(decorationInfo.area,decorationInfo.space,decorationInfo.budget,decorationInfo.status,styleList,mPage);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                        }
                    });
                });
        // finishObs ends the loading state without adding data, using the same helper calls as the
        // error path but showing no retry view.
        mChooseDesignerViewModel.finishObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    loadMorePageHelper.loadFailed();
                    mLoadingView.loadingComplete();
                });

    }

    /**
     * response.data and designer_list must not be null. Example: a first response with 10
     * designers moves mPage from 1 to 2 and leaves 10 rows; is_over equal to 1 sets the adapter's
     * no-more state.
     */
    private void initResponseData(ApiModel<ChooseDesignerEntity> response) {
        mPage++;
        mDataList.addAll(response.data.designer_list);
        mAdapter.setNoMore(response.data.is_over==1);
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.updateLoadState(1,"1");
    }

    @Override
    public void onRefresh() {
        // The list is cleared before a request for page 1, so that response replaces what was
        // shown and later pages append. The request sends mPage as left by initResponseData, which
        // adds one per response: the first call sends 1, and the call after one response sends 2.
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The helper is reset before every request, including load-more ones, so a failed earlier
        // load does not block the next.
        loadMorePageHelper.reset();
        mChooseDesignerViewModel.matchDesigners(decorationInfo.area,decorationInfo.space,decorationInfo.budget,decorationInfo.status,styleList,mPage);
    }

    /*-----------------------------------AOP-------------------------------*/
    private static JoinPoint.StaticPart retryClickPoint;
    private static JoinPoint.StaticPart checkAttentionClickPoint;
    private static JoinPoint.StaticPart backClickPoint;

    /**
     * AOP 切面编程
     */
    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point parts once, when the class loads. The retry, consult and back
     * click handlers each create a JoinPoint from their part on every click and hand it to
     * ViewOnClickListenerAspectj.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SmartMatchDesignerFragment.java", SmartMatchDesignerFragment.class);
        retryClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$5", "com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment", "android.view.View", "retryView", "", "void"), 0);
        checkAttentionClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$2", "com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment", "android.view.View", "v", "", "void"), 0);
        backClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.SmartMatchDesignerFragment", "android.view.View", "it", "", "void"), 0);

    }
}
