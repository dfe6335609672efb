/*
 * Shows a brand's notes in a two-column staggered grid with pull-to-refresh, paged loading and
 * favorite toggling. onCreate reads the brand id and show type and builds the analytics source.
 * onViewCreated wires the adapter, the load-more helper and the view-model subscriptions, then
 * requests page 1. Each page result is appended to photoList, which the adapter reads directly,
 * and advances mPage; failures show a full-page error or a load-more failure, depending on whether
 * anything is already shown. Favorite clicks go to BehaviorViewModel, and its LiveData results
 * update the matching item through initCollect.
 */
package com.lorroro.m.ui.mall.brandzone.photo;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatisticsService;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BrandZonePhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    private AllCollectPhotoViewModel allCollectPhotoViewModel;
    private BehaviorViewModel behaviorViewModel;
    private String brandId;
    private FromAnalysisInfo fromAnalysisInfo;
    private BrandZonePhotoAdapter ideaBookPhotoAdapter;
    private StaggeredGridLayoutManager layoutManager;
    @BindView(R.id.list_pic)
    BetterRecyclerView listPic;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    /**
     * The page number the next request will use: it starts at 1, goes up by one after each
     * accepted result, and goes back to 1 on refresh.
     */
    private int mPage = 1;
    /**
     * Only 2 selects the "brand under construction" empty message; any other value gets the
     * generic one.
     */
    private int mShowType = 1;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notify calls, never replaced.
     */
    private ArrayList<ContentInfo> photoList = new ArrayList();
    /**
     * Reads the tapped item from the view tag and toggles its favorite state: a flag of 0
     * favorites it, anything else unfavorites it. The count and flag are updated later, when
     * BehaviorViewModel reports back through its LiveData.
     */
    View.OnClickListener collectListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(collectJoinPoint, this, this, view);
        try {
            // Placed inside the try so that the aspect in the finally block receives the join
            // point even if this handling throws.
            VdsAgent.lambdaOnClick(view);
            PhotoListInfo photoListInfo = ((ContentInfo) view.getTag(R.id.tag_item)).photo;
            if (photoListInfo.photo_info.is_favorited == 0) {
                // The favorite event is tracked only when adding a favorite, never when removing
                // one.
                ServiceLocator.get(StatisticsService.class).trackFavoriteEvent("branddetail_photo_favorite", photoListInfo.photo_info.id, "note");
            }
            if (photoListInfo.photo_info.is_favorited == 0) {
                this.behaviorViewModel.favoritePhoto(photoListInfo.photo_info.id, this.fromAnalysisInfo);
            } else {
                this.behaviorViewModel.disLikePhoto(photoListInfo.photo_info.id, this.fromAnalysisInfo);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    View.OnClickListener browsePhotoListener = new BrowsePhotoClickListener();

    /**
     * Opens the detail screen for a tapped note and records the click. The static join point is
     * built once, when the class is initialised, and reused for every click.
     */
    class BrowsePhotoClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("BrandZonePhotoFragment.java", BrowsePhotoClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.mall.brandzone.photo.BrandZonePhotoFragment$1", "android.view.View", "itemView", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                VdsAgent.onClick(this, view);
                ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.tag_item);
                if (contentInfo != null) {
                    // Notes with video info open the video detail screen; all other notes open the
                    // photo detail screen, keyed by photo id.
                    if (contentInfo.photo.photo_info.video_info != null) {
                        Router.toVideoDetail("brandDetail", contentInfo, BrandZonePhotoFragment.this.fromAnalysisInfo);
                    } else {
                        Router.toPhotoDetail(contentInfo.photo.photo_info.id, contentInfo.photo, false, "brandDetail", BrandZonePhotoFragment.this.fromAnalysisInfo, contentInfo.statSign);
                    }
                }
                // Click analytics are sent after navigation, tagged with the current brand id.
                ServiceLocator.get(AnalyticsService.class).clickContent(contentInfo.photo.photo_info.id, contentInfo.type, "BrandDetail", BrandZonePhotoFragment.this.brandId);
                ServiceLocator.get(StatisticsService.class).trackContentsEvent("branddetail_photo_contents", contentInfo.photo.photo_info.id, "note");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Builds an error subject tied to the fragment lifecycle and creates both view models. It then
     * connects every result stream to the UI. BehaviorViewModel comes from ViewModelProvider
     * scoped to this fragment, while AllCollectPhotoViewModel is created fresh on each call.
     * Observers use the view lifecycle owner so they stop when the view is destroyed.
     */
    private void bindViewModle() {
        PublishSubject<Throwable> bindToLifecycle = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        this.allCollectPhotoViewModel = new AllCollectPhotoViewModel(bindToLifecycle);
        this.behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        this.behaviorViewModel.favoritePhotoLiveData.observe(getViewLifecycleOwner(), pair -> {
            // pair.second is the photo id; a successful favorite adds one to the local count and
            // then shows the collect dialog for the returned model.
            initCollect(pair.second, 1);
            DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), (ApiModel) pair.first, pair.second, this.fromAnalysisInfo);
        });
        this.behaviorViewModel.disLikePhotoLiveData.observe(getViewLifecycleOwner(), pair -> initCollect(pair.second, 0));
        // View-model exceptions are sent into the same lifecycle-bound error subject that
        // AllCollectPhotoViewModel was built with.
        this.behaviorViewModel.exceptionLiveData.observe(getViewLifecycleOwner(), bindToLifecycle::onNext);
        // Results are moved to the main thread because the handler touches views and the adapter.
        this.allCollectPhotoViewModel.photoListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            this.rlRefresh.setRefreshing(false);
            // A page is accepted when the list already has items or the page itself is not empty.
            // So an empty first page shows the empty state, while an empty later page still
            // advances mPage and passes on is_over.
            if (this.photoList.size() != 0 || ((Rows) model.data).list.size() != 0) {
                this.mPage++;
                // The helper stores the next page as a string; after page 1 loads, it holds "2"
                // and later passes it back to the callback set up in onViewCreated.
                this.loadMorePageHelper.updateLoadState(((Rows) model.data).is_over, String.valueOf(this.mPage));
                this.photoList.addAll(((Rows) model.data).list);
                this.ideaBookPhotoAdapter.setBottomState(1);
                this.ideaBookPhotoAdapter.notifyDataSetChanged();
                this.loadingView.loadingComplete();
            } else if (this.mShowType == 2) {
                this.loadingView.showEmpty(2131689581, "品牌建设中，敬请期待");
            } else {
                this.loadingView.showEmpty(2131689767, "没有相关内容");
            }
        }, SafeConsumer.errorConsumer(e -> {
            AllCollectPhotoViewModel allCollectPhotoViewModel = this.allCollectPhotoViewModel;
            allCollectPhotoViewModel.handleError(e, allCollectPhotoViewModel.errorObs);
        })));
        // A failed first load, with nothing shown yet, replaces the screen with an error whose
        // retry requests the current mPage; a failure after content has loaded only marks the
        // load-more footer as failed.
        this.allCollectPhotoViewModel.loadFailedObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            this.rlRefresh.setRefreshing(false);
            this.loadingView.loadingComplete();
            if (this.photoList.isEmpty()) {
                this.loadingView.showError(getString(2131886506), retryView -> {
                    JoinPoint joinPoint = Factory.makeJP(retryJoinPoint, this, this, retryView);
                    try {
                        VdsAgent.lambdaOnClick(retryView);
                        this.allCollectPhotoViewModel.requestPhotoList(this.brandId, this.mPage);
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                    }
                });
            } else {
                this.loadMorePageHelper.loadFailed();
            }
        });
        // On a general error this stops the refresh spinner and hides the loading view, without
        // showing an error state.
        this.allCollectPhotoViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            this.rlRefresh.setRefreshing(false);
            this.loadingView.loadingComplete();
        });
    }

    /**
     * The argument keys must match those read in onCreate; without arguments, onCreate leaves the
     * brand id null and the show type at 1.
     */
    public static BrandZonePhotoFragment newInstance(String brandId, int showType) {
        BrandZonePhotoFragment brandZonePhotoFragment = new BrandZonePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brand_id", brandId);
        bundle.putInt("show_type", showType);
        brandZonePhotoFragment.setArguments(bundle);
        return brandZonePhotoFragment;
    }

    /**
     * Finds the first item whose photo id matches and changes its favorite count by one in the
     * given direction. It also stores the new flag and redraws only that row with a payload. For
     * example, favoriting an item with count 5 makes it 6, with flag 1; later matches with the
     * same id are not changed.
     */
    public void initCollect(String photoId, int is_favorited) {
        int size = this.photoList.size();
        for (int index = 0; index < size; index++) {
            if (TextUtils.equals(photoId, this.photoList.get(index).photo.photo_info.id)) {
                if (is_favorited == 1) {
                    this.photoList.get(index).photo.counter.favorite++;
                } else {
                    this.photoList.get(index).photo.counter.favorite--;
                }
                this.photoList.get(index).photo.photo_info.is_favorited = is_favorited;
                // The list index is used as the adapter position, which matches because the
                // adapter has no header rows.
                this.ideaBookPhotoAdapter.notifyItemChanged(index, "13");
                return;
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558971;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.brandId = getArguments().getString("brand_id");
            this.mShowType = getArguments().getInt("show_type");
        }
        // Built before any view exists, so every listener and route call carries the BrandDetail
        // source and the brand id.
        this.fromAnalysisInfo = new FromAnalysisInfo();
        this.fromAnalysisInfo.act_from = "BrandDetail";
        this.fromAnalysisInfo.act_params.put("brand_id", this.brandId);
    }

    @Override
    public void onRefresh() {
        // Clearing the list and hiding the footer before notifying means the adapter never binds
        // stale rows. The page is then reset so the helper and the request both start again from
        // page 1.
        this.photoList.clear();
        this.ideaBookPhotoAdapter.setBottomState(0);
        this.ideaBookPhotoAdapter.notifyDataSetChanged();
        this.mPage = 1;
        this.loadMorePageHelper.reset();
        this.allCollectPhotoViewModel.requestPhotoList(this.brandId, this.mPage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rlRefresh.setOnRefreshListener(this);
        this.rlRefresh.setColorSchemeResources(2131100013);
        ((FrameLayout.LayoutParams) this.loadingView.getLayoutParams()).setMargins(0, 0, 0, 0);
        // Two spans with vertical orientation; setGapStrategy(0) turns off gap handling, so spans
        // are not reshuffled while scrolling.
        this.layoutManager = new StaggeredGridLayoutManager(2, 1);
        this.layoutManager.setGapStrategy(0);
        RecyclerViewHelper.configure(this.listPic);
        this.listPic.setLayoutManager(this.layoutManager);
        this.ideaBookPhotoAdapter = new BrandZonePhotoAdapter(getActivity(), this.photoList, this.browsePhotoListener, this.collectListener);
        this.listPic.setAdapter(this.ideaBookPhotoAdapter);
        // The helper's callback turns its stored page string back into an int, so it must only
        // ever hold page numbers produced by updateLoadState.
        this.loadMorePageHelper = new HhzLoadMorePageHelper<>(s -> this.allCollectPhotoViewModel.requestPhotoList(this.brandId, Integer.valueOf(s).intValue()), "");
        this.loadMorePageHelper.addScrollListener(this.listPic);
        // The subscriptions and the loadMorePageHelper they use are set up before page 1 is
        // requested, so the handlers are ready when the first result arrives.
        bindViewModle();
        this.allCollectPhotoViewModel.requestPhotoList(this.brandId, this.mPage);
        this.loadingView.showLoading();
    }

    // AspectJ join points for the retry and collect click lambdas
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandZonePhotoFragment.java", BrandZonePhotoFragment.class);
        retryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$8", "com.lorroro.m.ui.mall.brandzone.photo.BrandZonePhotoFragment", "android.view.View", "retryView", "", "void"), 0);
        collectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$1", "com.lorroro.m.ui.mall.brandzone.photo.BrandZonePhotoFragment", "android.view.View", "v", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block with no initializer, so the values set during class
     * initialisation stay; adding an initializer here would overwrite them with its value.
     */
    private static JoinPoint.StaticPart retryJoinPoint;
    private static JoinPoint.StaticPart collectJoinPoint;
}
