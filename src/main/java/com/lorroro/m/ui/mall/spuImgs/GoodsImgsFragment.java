/*
 * Shows one mall product's summary (name, brand, cover, price range) above a two-column staggered
 * grid of users' photos of that product, loaded page by page. Arguments supply the product, the
 * starting sort type and analytics context; onViewCreated sets up views, creates the view models,
 * subscribes to their results and fires the first load. Each page response lands in
 * initResponseData, which fills mDataList (the list shared with PhotoAdapter), advances mPage and
 * passes paging state to LoadMorePageHelper. Sorting, pull-to-refresh and a local broadcast
 * receiver all funnel back into loadData or the paging helper, while collect and uncollect results
 * patch the matching item in place.
 */
package com.lorroro.m.ui.mall.spuImgs;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsBrand;
import com.entity.MallGoodsInfo;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.base.util.AppLogger;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.cache.PhotoCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.userCenter.photo.HotAndTimeViewHolder;
import com.lorroro.m.ui.userCenter.photo.PhotoAdapter;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.piclooker.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsImgsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by the view binder after the layout inflates and nulled on unbind, so these are
     * usable only while the view exists.
     */
    @BindView(R.id.goodsData)
    RelativeLayout mGoodsData;

    @BindView(R.id.goodsDescrip)
    TextView mGoodsDescrip;

    @BindView(R.id.goodsImage)
    HhzImageView mGoodsImage;

    @BindView(R.id.goodsName)
    TextView mGoodsName;

    @BindView(R.id.goodsPrice)
    TextView mGoodsPrice;

    @BindView(R.id.lin_shopcat_product)
    LinearLayout mLinShopcatProduct;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;

    @BindView(R.id.loading_view)
    HHZLoadingView mLoadingView;

    @BindView(R.id.recycle_view)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.tvSmallTitle)
    TextView mTvSmallTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;

    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;

    @BindView(R.id.view_head)
    RelativeLayout mViewHead;

    private PhotoAdapter mAdapter;

    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Handed to PhotoAdapter by reference; the fragment mutates it directly and must notify the
     * adapter after each change.
     */
    private List<PhotoListInfo> mDataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. initResponseData advances it after each page and
     * onRefresh resets it, so a response arriving while it is 1 replaces the list.
     */
    private int mPage = 1;

    private int searchType = 1;// 1 热度 2 时间

    /**
     * Last is_over value from the server, forwarded to the paging helper.
     */
    private int mIsOver = 0;

    /**
     * Reused for collect calls, the adapter and the collect dialog.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    private BehaviorViewModel behaviorViewModel;
    public static final String SEARCH_TYPE = "search_type";

    private MallGoodsInfo mMallGoodsInfo;
    private MallDetailViewModel mMallDetailViewModel;

    /**
     * Attached to the grid, it calls back into loadData when more rows are needed; the page number
     * it passes is ignored because loadData reads mPage.
     */
    private LoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Listens on an action unique to this fragment instance. A loadMore extra with type
     * tag_goods_imgs requests the next page; a deleteNoteId extra removes that photo from the
     * grid.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                String apiGroupName = intent.getStringExtra("type");
                if (apiGroupName.equals("tag_goods_imgs")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                // The scan does not stop at a match, so if the id appears more than once the last
                // index is removed; -1 means absent and nothing changes.
                int position = -1;
                String delete_note_id = intent.getStringExtra("deleteNoteId");
                for (int i = 0; i < mDataList.size(); i++) {
                    PhotoListInfo photoListInfo = mDataList.get(i);
                    if (TextUtils.equals(photoListInfo.photo_info.id, delete_note_id)) {
                        position = i;
                    }
                }
                if (position >= 0) {
                    mDataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };


    /**
     * Packs the product, analytics context and sort type into arguments; onCreate reads them back
     * under the same keys.
     */
    public static GoodsImgsFragment newInstance(MallGoodsInfo mallGoodsInfo, int type, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putParcelable("goodsInfo", mallGoodsInfo);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putInt(GoodsImgsFragment.SEARCH_TYPE, type);
        GoodsImgsFragment fragment = new GoodsImgsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_goods_imgs;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMallGoodsInfo = getArguments().getParcelable("goodsInfo");
            searchType = getArguments().getInt(SEARCH_TYPE);
            // If the argument is missing, the cast yields null and clone throws; that case, like
            // any exception here, falls back to a fresh FromAnalysisInfo.
            try {
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView builds the grid and adapter, initGoodsInfo fills the header,
        // bindViewModel creates the view model loadData needs, and the paging helper exists before
        // the first response reaches initResponseData.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initGoodsInfo(mMallGoodsInfo);
        bindViewModel();
        loadMorePageHelper = new LoadMorePageHelper<>(pageNum -> loadData(), 1);
        loadMorePageHelper.attachTo(mRecycleView);
        mLoadingView.showLoading();
        loadData();
        // Suffixing the action with hashCode keeps broadcasts for other instances of this screen
        // out. initResponseData sends on the same action; onDestroyView unregisters.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    public void closeCollectDilog() {
        CollectDialogHelper.closeDialog(getChildFragmentManager());
    }

    /**
     * Results arrive asynchronously on goodsPhotosObs or loadingExceptionObs, not as a return
     * value.
     */
    public void loadData() {
        mMallDetailViewModel.getGoodsPhotos(mMallGoodsInfo.id, mPage, searchType);
    }

    private void bindViewModel() {
        // Both view models share one subject tied to this fragment's lifecycle and its activity.
        io.reactivex.subjects.PublishSubject bindLifecycleUtils = LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity());
        mMallDetailViewModel = new MallDetailViewModel(bindLifecycleUtils);
        behaviorViewModel = new BehaviorViewModel(bindLifecycleUtils);
        // pair.first is the API response and pair.second the photo id. The matching row is marked
        // favorited, its count raised and only that cell redrawn; the collect dialog shows even if
        // no row matched.
        behaviorViewModel.collectObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel, String> pair) -> {
                    ToastUtil.show(getContext(), "收藏成功");
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoListInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.photo_info.id, pair.second)) {
                            info.photo_info.is_favorited = 1;
                            info.counter.favorite++;
                            // Adapter positions include header rows: with one header, list index 3
                            // is redrawn at position 4. The string is a partial-update payload.
                            mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                            break;
                        }
                    }
                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.errorHandler(behaviorViewModel::handleError)));


        // Mirror of the collect handler: clears the flag and lowers the count, with no toast or
        // dialog.
        behaviorViewModel.unCollectObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ApiModel, String> pair) -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoListInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.photo_info.id, pair.second)) {
                            info.photo_info.is_favorited = 0;
                            info.counter.favorite--;
                            mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                            break;
                        }
                    }
                }, SafeConsumer.errorHandler(behaviorViewModel::handleError)));

        // Stops both spinners; the retry screen appears only when nothing is shown, so a failed
        // later page keeps existing photos. Retry requests the same mPage, which was not advanced.
        mMallDetailViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(aBoolean -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.hideLoading();
            if (mDataList.isEmpty()) {
                mLoadingView.showError(getString(R.string.loading_view_error_retry_tip), v -> mMallDetailViewModel.getGoodsPhotos(mMallGoodsInfo.id, mPage, searchType));
            }
        });

        // Exceptions in the page handler go to handleError together with loadingExceptionObs.
        mMallDetailViewModel.goodsPhotosObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new SafeConsumer<>(
                (ApiModel<Rows<PhotoListInfo>> rowsApiModel) -> initResponseData(rowsApiModel.data),
                SafeConsumer.errorHandler(throwable -> mMallDetailViewModel.handleError(throwable, mMallDetailViewModel.loadingExceptionObs))));
    }

    /**
     * A null product leaves the header untouched; a missing brand blanks the description rather
     * than keeping old text.
     */
    private void initGoodsInfo(MallGoodsInfo mallGoodsInfo) {
        if (mallGoodsInfo == null) {
            return;
        }
        mGoodsName.setText(mallGoodsInfo.title);
        GoodsBrand userBrandInfo = mallGoodsInfo.brand_info;
        if (userBrandInfo != null) {
            mGoodsDescrip.setText(userBrandInfo.name);
        } else {
            mGoodsDescrip.setText("");
        }
        ImageLoader.loadImage(mGoodsImage, mallGoodsInfo.cover_img);
        setPrice(mGoodsPrice, mallGoodsInfo.actual_min_price, mallGoodsInfo.actual_max_price);
        // Tapping the product card closes the host activity.
        mLinShopcatProduct.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Example: min 99.0 and max 99.0 give ¥99.0; min 10.5 and max 20.0 give ¥10.5-20.0. Doubles
     * are concatenated as-is, so whole prices keep .0.
     */
    private void setPrice(TextView priceTv, double actual_min_price, double actual_max_price) {
        if (actual_min_price == actual_max_price) {
            priceTv.setText("¥" + actual_min_price);
        } else {
            priceTv.setText("¥" + actual_min_price + "-" + actual_max_price);
        }
    }

    private void initResponseData(Rows<PhotoListInfo> data) {
        mSwipeRefresh.setRefreshing(false);
        // mPage is still the number of the page just received; it is advanced only further down.
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();

        if (mPage == 1) {
            mRecycleView.smoothScrollToPosition(0);
        }
        // Advanced after the rows are applied, then the helper gets the end flag and the next page
        // to ask for.
        mPage++;
        mIsOver = data.is_over;
        loadMorePageHelper.setNextStart(mIsOver, mPage);

        PhotoCache.getInstance().cachePhotos(data.rows);
        // 就算数据都是空的，也要同步刷新
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        // needRefreshVp matches neither branch of this fragment's own receiver, so it only acts on
        // other receivers registered for the same action.
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        AppLogger.log(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());

        if (mDataList.size() == 0) {
            mLoadingView.showEmpty(R.mipmap.error_view_no_data, "暂无晒图");
        } else {
            // Short lists may not scroll enough to trigger paging, so the next page is requested
            // at once. Each response re-checks this, so loads chain until the list reaches 10
            // rows, subject to the helper's end handling.
            if (mDataList.size() < 10) {
                loadMorePageHelper.loadMore();
            }
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.hideLoading();
        }
    }

    private void initView() {
        mVhTvTitle.setText("住友晒图");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.mainDarkColor);
        mLoadingView.setLoadingEnabled(true);

        // Two vertical columns; GAP_HANDLING_NONE stops items being shifted between columns to
        // fill gaps.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.mainBackgroundColor));
        mRecycleView.setLayoutManager(mLayoutManager);
        // The listener fields below are instance initializers, so they already exist here.
        mAdapter = new PhotoAdapter(getActivity(), 1, mDataList, onHotClick,
                onTimeClick, collectListener, onItemClickListener,
                null, fromAnalysisInfo);
        mAdapter.setSortType(String.valueOf(searchType));
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
    }


    /**
     * A no-op when hot sort (1) is already active; otherwise the adapter's sort header updates and
     * the list reloads from page 1.
     */
    private HotAndTimeViewHolder.OnSortClickListener onHotClick = () -> {
        if (searchType == 1) {
            return;
        }
        searchType = 1;
        mAdapter.setSortType(String.valueOf(searchType));
        GoodsImgsFragment.this.onRefresh();
    };

    /**
     * Same as onHotClick, for time sort (2).
     */
    private HotAndTimeViewHolder.OnSortClickListener onTimeClick = () -> {
        if (searchType == 2) {
            return;
        }
        searchType = 2;
        mAdapter.setSortType(String.valueOf(searchType));
        GoodsImgsFragment.this.onRefresh();
    };

    /**
     * The tapped view carries its item under tag1; is_favorited 0 means collect, anything else
     * uncollect. The grid updates only when collectObs or unCollectObs report back.
     */
    View.OnClickListener collectListener = v -> {
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag1);
        if (photoListInfo.photo_info.is_favorited == 0) {
            behaviorViewModel.collect(photoListInfo.photo_info.id, fromAnalysisInfo);
        } else {
            behaviorViewModel.unCollect(photoListInfo.photo_info.id, fromAnalysisInfo);
        }
    };

    /**
     * Caches the whole current list, logs the tap with the product id and item position, then
     * opens video or photo detail by content type. The detail gets a fresh FromAnalysisInfo with
     * act_from showGoods, not the fragment's own.
     */
    View.OnClickListener onItemClickListener = v -> {
        PhotoCache.getInstance().cachePhotos(mDataList);
        int position = (int) v.getTag(R.id.tag4);
        FromAnalysisInfo fromAna = new FromAnalysisInfo();
        fromAna.act_from = "showGoods";
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag1);
        ServiceLocator.get(AnalyticsService.class).trackEvent("goods_photo_more", mMallGoodsInfo.id, "goods", photoListInfo.id, "photo", position);
        if (ContentInfo.isVideo(photoListInfo)) {
            Router.toVideoDetail(GoodsImgsFragment.this.getActivity().getClass().getSimpleName(),
                    photoListInfo, fromAna);
        } else {
            Router.toPhotoDetail(photoListInfo.photo_info.id, photoListInfo,
                    false, GoodsImgsFragment.this.getActivity().getClass().getSimpleName(),
                    fromAna);
        }
    };

    @Override
    public void onRefresh() {
        // Resetting page and helper before loadData makes the response count as page 1 and replace
        // the list.
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registration in onViewCreated, so a recreated view registers once again.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }
}
