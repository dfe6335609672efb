/*
 * Shows the user's browsed mall goods in a two-column staggered grid, grouped under day titles and
 * paged by page number. onViewCreated binds the views and builds the grid and adapter. It then
 * subscribes to a UserHistoryViewModel for results and errors and to a BehaviorViewModel for
 * favorite changes, and requests page 1. Each result goes through initResponseData, which clears
 * the list on page 1, appends rows via mergeList and advances mPage, the value
 * HhzLoadMorePageHelper is given for the next load. mDataList is handed to the adapter, and each
 * change to it is followed by an adapter notify call.
 */
package com.lorroro.m.ui.homepage.me.history;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.ItemObjBean;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.ui.viewModel.UserHistoryViewModel;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserHistoryMallGoodsListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    private BetterRecyclerView mRecycleView;
    private HHZLoadingView mLoadingView;
    private SwipeRefreshLayout mRefresh;
    /**
     * Mixed list built by mergeList: day titles (type -1, String data) and goods entries (type -2,
     * MallGoodsInfo data); a title is only ever added directly before a goods entry.
     */
    private List<ItemObjBean> mDataList=new ArrayList<>();
    private UserHistoryMallGoodsListAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and is advanced after each
     * response that leaves the list non-empty; initResponseData reads it to decide whether to
     * clear.
     */
    private int mPage = 1;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    private UserHistoryViewModel mViewModel;
    /**
     * Both listeners reach the adapter in initView but are only configured in initListener, once
     * behaviorViewModel exists.
     */
    CollectWikiListener collectWikiListener=new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();
    BehaviorViewModel behaviorViewModel;
    private void bindView(View view) {
        mRecycleView = (BetterRecyclerView) view.findViewById(R.id.rvFeeds);
        mRefresh     = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
    }

    /**
     * Builds the fragment with an empty arguments Bundle; nothing here reads arguments.
     */
    public static UserHistoryMallGoodsListFragment newInstance() {
        Bundle bundle = new Bundle();
        UserHistoryMallGoodsListFragment fragment = new UserHistoryMallGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_me_history_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views must be bound before initView configures them, bindViewModel
        // subscribes before the first loadData, and initListener runs last because it passes
        // behaviorViewModel, which is only assigned in bindViewModel.
        bindView(view);
        fromAnalysisInfo = new FromAnalysisInfo();
        // Source tag later handed to both wiki listeners in initListener.
        fromAnalysisInfo.act_from="UserHistory";

        initView();
        bindViewModel();
        mLoadingView.showLoading();

        loadData(mPage);
        initListener();
    }

    private void bindViewModel() {
        // The same subject is given to the view model and to the result consumer's error path
        // below.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mViewModel = new UserHistoryViewModel(errorSubject);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        // On any error the spinner and refresh indicator stop; the full error screen with a retry
        // button appears only when nothing is loaded, so a failed later page leaves the existing
        // items visible.
        mViewModel.errorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    mLoadingView.loadingComplete();
                    mRefresh.setRefreshing(false);
                    if (mDataList.isEmpty()) {
                        mLoadingView.showError(getString(R.string.error_msg), v -> {
                            // The click runs inside a join point handed to
                            // ViewOnClickListenerAspectj in finally, so that call happens even if
                            // loadData throws.
                            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);
                                // Retries the page that failed, since mPage only advances on a
                                // successful response.
                                loadData(mPage);
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });
        mViewModel.getHistoryGoodsInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(entity -> initResponseData(entity.data),
                        SafeConsumer.wrapError(ex -> mViewModel.handleError(ex, errorSubject))));
        // Marks every goods entry whose id equals pair.second as favorited; the loop scans the
        // whole list, so the same goods seen on several days is updated, and toasted, once per
        // entry.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, getViewLifecycleOwner(), pair -> {

                    for (int i = 0; i < mDataList.size(); i++) {
                        if(mDataList.get(i).getObjData() instanceof MallGoodsInfo) {
                            if(TextUtils.equals(((MallGoodsInfo)mDataList.get(i).getObjData()).id, (CharSequence) pair.second )){
                                ((MallGoodsInfo)mDataList.get(i).getObjData()).is_fav = 1;
                                // Adapter positions are shifted by its header count; the non-null
                                // payload lets the adapter rebind the row partially.
                                mAdapter.notifyItemChanged(mAdapter.getHeaderCount()+i, new Object());
                                ToastUtil.show(getContext(),"收藏成功");
                            }

                        }
                    }

            // The callback returns null as its result; errors thrown inside it are posted back to
            // behaviorViewModel.
            return null;
        }).onError(e -> { behaviorViewModel.postError(e); return null; });
        // Same scan as above, but clears is_fav on matching entries and shows no toast.
        HhzBizExtKt.observeSafely(behaviorViewModel.unfavWikiLiveData, getViewLifecycleOwner(), pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if(mDataList.get(i).getObjData() instanceof MallGoodsInfo) {
                            if(TextUtils.equals(((MallGoodsInfo)mDataList.get(i).getObjData()).id, (CharSequence) pair.second )){
                                ((MallGoodsInfo)mDataList.get(i).getObjData()).is_fav = 0;
                                mAdapter.notifyItemChanged(mAdapter.getHeaderCount()+i, new Object());
                            }

                        }
                    }
            return null;
        }).onError(e -> { behaviorViewModel.postError(e); return null; });
    }




    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.main_blue_color);
        // Two columns; GAP_HANDLING_NONE keeps the layout manager from moving items between
        // columns to fill gaps.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecycleView.setLayoutManager(mLayoutManager);
        RecyclerViewHelper.configure(mRecycleView);

        //适配器
        mAdapter = new UserHistoryMallGoodsListAdapter(getContext(),mDataList,collectWikiListener,checkWikiListener);

        mRecycleView.setAdapter(mAdapter);

        //分页加载
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::loadData, 1);
        loadMorePageHelper.addScrollListener(mRecycleView);
    }
    private void initListener(){
        // Binds the collect listener to behaviorViewModel, whose favWikiLiveData and
        // unfavWikiLiveData are observed in bindViewModel.
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo,"");
        checkWikiListener.setFromInfo(fromAnalysisInfo, 8);
    }

    @Override
    public void onRefresh() {
        // mPage is reset before loadData so the response clears the old list, and the helper is
        // reset so its paging restarts too.
        mRefresh.setRefreshing(true);
        mPage = 1;
        loadData(mPage);
        loadMorePageHelper.reset();
    }


    private void loadData(int page) {
        // Reports a page view with the requested page number, then asks the view model for that
        // page.
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportViewPage(page, "view_history_goods");
        mViewModel.getGoodsHistoryInfo(page);
    }

    private void initResponseData(MallApiList<MallGoodsInfo> responseData) {
        mLoadingView.loadingComplete();
        mRefresh.setRefreshing(false);
        // Page 1 means a first load or refresh; old entries are dropped only once new data has
        // arrived, so they stay visible while refreshing.
        if (mPage == 1) {
            mDataList.clear();
        }
        mergeList(responseData.list);
        // mPage advances whenever the whole list is non-empty, even if this page added nothing.
        // For example, page 1 returns 10 goods, mPage becomes 2 and the helper is given 2; an
        // empty list after page 1 shows the empty state instead.
        if (mDataList.size() > 0) {
            mPage++;
        } else {
            mLoadingView.showEmpty(0, "这里还没有浏览记录哦");
        }
        // Passes the response's is_over flag and the next page number to the helper.
        loadMorePageHelper.updateLoadState(responseData.is_over, mPage);
        // Full refresh, because page 1 replaces every row and later pages may add both titles and
        // items.
        mAdapter.notifyDataSetChanged();
    }
    // Inserts a date title (type -1) before each goods item (type -2) whose date differs from the previous one
    private void mergeList( List<MallGoodsInfo> rows) {
        // Seeded with the last entry's day label so that a page continuing the same day adds no
        // second title. The last entry is always a goods item, since a title is only added just
        // before one, so the cast holds. Example: the list ends on day A and the rows are A, A, B;
        // this appends two items, a B title and one item.
        String currentTime="";
        if(mDataList.size()>0 ){
            currentTime=TimeUtils.formatDayLabel(((MallGoodsInfo) mDataList.get(mDataList.size()-1).getObjData()).addtime);
        }

        for(MallGoodsInfo mallGoodsInfo:rows){
            String timeLabel=TimeUtils.formatDayLabel(mallGoodsInfo.addtime);
            if(!TextUtils.equals(currentTime,timeLabel)){
                mDataList.add(new ItemObjBean(timeLabel, -1));
                currentTime=timeLabel;
            }
            mDataList.add(new ItemObjBean(mallGoodsInfo, -2));
        }
    }

    /**
     * Static join-point descriptors set once in ajc$preClinit, used by the two click handlers.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("UserHistoryMallGoodsListFragment.java", com.lorroro.m.ui.homepage.me.history.UserHistoryMallGoodsListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$new$9", "com.lorroro.m.ui.homepage.me.history.UserHistoryMallGoodsListFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$1", "com.lorroro.m.ui.homepage.me.history.UserHistoryMallGoodsListFragment", "android.view.View", "retryView", "", "void"), 0);
    }


    /**
     * Opens goods detail for the MallGoodsInfo stored under R.id.tag_item on the clicked view,
     * with browsingHistory as the source; the work runs inside a join point handed to
     * ViewOnClickListenerAspectj in finally.
     */
    View.OnClickListener itemClickListener=v->{
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object)null, (Object)null, v);

        try {
            VdsAgent.lambdaOnClick(v);
            MallGoodsInfo goodsInfo = (MallGoodsInfo)v.getTag(R.id.tag_item);
            RouterBase.toMallGoodsDetail("browsingHistory",goodsInfo.id,goodsInfo
                    .activity_type,(FromAnalysisInfo) null);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
}
