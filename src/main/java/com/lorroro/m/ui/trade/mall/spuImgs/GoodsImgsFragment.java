/*
 * Shows one goods item's header and a two-column staggered grid of its photos, fetched page by
 * page through MallDetailViewModel.loadPhotos using the current mPage and searchType. onCreate
 * reads the arguments; onViewCreated binds views, builds the adapter, subscribes to results and
 * errors, creates the load-more helper, starts the first load and registers a local receiver. Each
 * response goes through initResponseData, which appends rows, advances mPage and notifies the flip
 * screen. Pull-to-refresh and the hot/time switches reset to page 1. The receiver's action carries
 * this instance's hashCode, so broadcasts meant for another fragment instance never reach it.
 */
package com.lorroro.m.ui.trade.mall.spuImgs;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsBrand;
import com.entity.MallGoodsInfo;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.userCenter.photo.PhotoAdapter;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品晒图页面
 */
public class GoodsImgsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    private TextView         mVhTvTitle;
    private BetterRecyclerView mRecycleView;
    private BetterSwipeRefreshLayout mSwipeRefresh;
    private HHZLoadingView   mLoadingView;
    private HhzImageView     mGoodsImage;
    private TextView         mGoodsName;
    private TextView         mGoodsDescrip;
    private TextView         mGoodsPrice;
    private LinearLayout mLinShopcatProduct;
    private MallDetailViewModel mMallDetailViewModel;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * The same list object is handed to PhotoAdapter in initView; it is changed in place here and
     * every change is followed by an adapter notify call.
     */
    private List<PhotoListInfo> mDataList = new ArrayList<>();
    private PhotoAdapter      mAdapter;
    private MallGoodsInfo mMallGoodsInfo;

    /**
     * Next page to request. It starts at 1, rises by one after each successful response and
     * returns to 1 in onRefresh.
     */
    private int                        mPage      = 1;
    private StaggeredGridLayoutManager mLayoutManager;

    private BehaviorViewModel behaviorViewModel;

    /**
     * Holds 1 or 2 as set by the hot and time handlers. onCreate overwrites it from the arguments,
     * where a missing key yields 0.
     */
    private int                searchType = 1;
    private FromAnalysisInfo fromAnalysisInfo;

    public static final String SEARCH_TYPE="search_type";

    private int mIsOver = 0;

    /**
     * Handles broadcasts on this instance's action. A loadMore request tagged for this screen
     * fetches the next page; a deleteNoteId removes the matching photo. The needRefreshVp
     * broadcast sent by initResponseData carries neither extra, so it passes through untouched.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                if (type.equals("tag_goods_imgs")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                String deletePhotoId = intent.getStringExtra("deleteNoteId");
                int deletePosition = -1;
                // The loop has no break, so the last matching entry wins. With the id at indices 2
                // and 5, only index 5 is removed.
                for (int i = 0; i < mDataList.size(); i++) {
                    PhotoListInfo photoListInfo = mDataList.get(i);
                    if (TextUtils.equals(photoListInfo.photo_info.id, deletePhotoId)) {
                        deletePosition = i;
                    }
                }
                if (deletePosition >= 0) {
                    mDataList.remove(deletePosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };


    private HotAndTimeViewHolder.OnClick onHotClick = () -> {
        // Tapping the already active option does nothing, which avoids a redundant reload.
        if (searchType == 1) return;
        searchType = 1;
        mAdapter.setSearchType(String.valueOf(searchType));
        onRefresh();
    };

    private HotAndTimeViewHolder.OnClick onTimeClick = () -> {
        if (searchType == 2) return;
        searchType = 2;
        mAdapter.setSearchType(String.valueOf(searchType));
        onRefresh();
    };

    View.OnClickListener collectListener = v -> BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo);

    /**
     * Opens a tapped photo or video and first reports the item's index against this goods item.
     */
    View.OnClickListener onItemClickListener = view -> {
        // The whole current list is handed to PhotoCache before the item is opened.
        PhotoCache.getInstance().setPhotoList(mDataList);
        int position = (int) view.getTag(R.id.tag_position);
        FromAnalysisInfo fromAna = new FromAnalysisInfo();
        fromAna.act_from = "showGoods";
        //商品晒图
        PhotoListInfo item = (PhotoListInfo) view.getTag(R.id.tag_item);
        int index = (int) view.getTag(R.id.tag_position);
        AnalysisProxyFactory.create3(AnalysisAPI.class)
                .reportCorrelationIndex("goods_photo_more",
                mMallGoodsInfo.id,
                "goods",
                item.id, "photo",
                index);

        // Videos open in the quick video view; all other items open through Router by their
        // photo_info id.
        if (ContentInfo.isVideo(item)) {
            RouteNavigator.toVideoQuickViewByPhoto(getActivity().getClass().getSimpleName(),
                    item,fromAna);
        } else {
            Router.open(item.photo_info.id,
                    item, false, getActivity().getClass().getSimpleName(),fromAna);
        }

    };

    private void bindView(View view) {
        mVhTvTitle = (TextView) view.findViewById(R.id.vh_tv_title);
        mRecycleView = (BetterRecyclerView) view.findViewById(com.alvolia.commonui.R.id.recycleView);
        mSwipeRefresh = (BetterSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        mGoodsImage = (HhzImageView) view.findViewById(R.id.goods_image);
        mGoodsName = (TextView) view.findViewById(R.id.goods_name);
        mGoodsDescrip = (TextView) view.findViewById(R.id.goods_descrip);
        mGoodsPrice = (TextView) view.findViewById(R.id.goods_price);
        mLinShopcatProduct = (LinearLayout) view.findViewById(R.id.lin_shopcat_product);
    }

    /**
     * Must run before loadData, because loadData calls mMallDetailViewModel.
     */
    private void bindViewModel() {
        PublishSubject errorSubject
                = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        mMallDetailViewModel = new MallDetailViewModel(errorSubject);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        // pair.second is matched against photo ids. The adapter rows include headers, so the index
        // is shifted by getHeaderCount: the first photo with one header refreshes row 1.
        behaviorViewModel.favouriteLiveData.observe(getViewLifecycleOwner(), pair -> {
                    ToastUtil.show(getContext(), "收藏成功");
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoListInfo photoListInfo = mDataList.get(i);
                        if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                            photoListInfo.photo_info.is_favorited = 1;
                            photoListInfo.counter.favorite++;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }
                    DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), pair.first,pair.second,fromAnalysisInfo);
                });

        // Mirrors the favourite handler by clearing the flag, decrementing the count and
        // refreshing the row with the same payload.
        behaviorViewModel.disLikePhotoLiveData.observe(getViewLifecycleOwner(), pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoListInfo photoListInfo = mDataList.get(i);
                        if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                            photoListInfo.photo_info.is_favorited = 0;
                            photoListInfo.counter.favorite--;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }
                });

        // This fires when a request fails. The error view appears only when nothing has loaded yet,
        // and retrying requests the current mPage again.
        mMallDetailViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(request -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                    if (mDataList.isEmpty()) {
                        mLoadingView.showError(getString(R.string.error_msg),
                                v -> mMallDetailViewModel.loadPhotos(mMallGoodsInfo.id,mPage,searchType));
                    }

                });

        // Successful page results go to initResponseData.
        mMallDetailViewModel.photosObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<Rows<PhotoListInfo>>>(model -> initResponseData(model.data),
                        SafeConsumer.wrapError(e -> {
                            // Errors are routed into errorObs so the error view logic above
                            // also runs on failure.
                            mMallDetailViewModel.handleError(e,
                                    mMallDetailViewModel.errorObs);
                        })));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mall_goods_img;
    }

    /**
     * With null goods the header views stay unfilled.
     */
    private void initGoodsInfo(MallGoodsInfo mallGoodsInfo) {
        if (mallGoodsInfo == null) {
            return;
        }
        mGoodsName.setText(mallGoodsInfo.title);
        GoodsBrand goodsBrand = mallGoodsInfo.brand_info;
        if (goodsBrand != null) {
            mGoodsDescrip.setText(goodsBrand.name);
        } else {
            mGoodsDescrip.setText("");
        }
        BaseHhzImageLoader.loadImage(mGoodsImage, mallGoodsInfo.cover_img);
        setPrice(mGoodsPrice, mallGoodsInfo.actual_min_price, mallGoodsInfo.actual_max_price);
        // Tapping the product block closes the host activity.
        mLinShopcatProduct.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    /**
     * Equal prices show one value and different prices show a range. For example, min 99.0 and max
     * 199.0 give "¥99.0-199.0", while 99.0 and 99.0 give "¥99.0".
     */
    private void setPrice(TextView textView, double min, double max) {
        if(min == max){
            textView.setText("¥" + min);
        }else{
            textView.setText("¥" + min + "-" + max);
        }
    }

    /**
     * On page 1 the list is replaced and scrolled to the top; later pages append. mPage is raised
     * before updateLoadState, so the helper gets the number of the page to fetch next. A first
     * response moves mPage from 1 to 2.
     */
    private void initResponseData(Rows<PhotoListInfo> data) {
        mSwipeRefresh.setRefreshing(false);
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();
        if (mPage == 1) mRecycleView.smoothScrollToPosition(0);
        mPage++;
        mIsOver = data.is_over;
        loadMorePageHelper.updateLoadState(data.is_over, mPage);

        // PhotoCache gets only this page's rows here, whereas a tap hands it the whole list.
        PhotoCache.getInstance().setPhotoList(data.rows);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LogUtils.verboseFromContext(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());
        // An empty list after any page shows the empty state; otherwise the loading view is
        // dismissed.
        if (mDataList.size() == 0) {
            mLoadingView.showEmpty(R.mipmap.empty_search, "暂无晒图");
        } else {
            // Fewer than ten loaded photos triggers another page request right away, to fill the
            // grid.
            if (mDataList.size() < 10) loadMorePageHelper.loadMore();
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.loadingComplete();
        }
    }

    /**
     * bindView must come first because the steps after it use those views. The helper must exist
     * before loadData, because initResponseData calls updateLoadState on it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        initView();
        initGoodsInfo(mMallGoodsInfo);
        bindViewModel();
        // The helper's page argument is ignored; loadData always requests mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> loadData(), 1);
        loadMorePageHelper.addScrollListener(mRecycleView);
        mLoadingView.showLoading();
        loadData();
        // This action matches the one initResponseData broadcasts and is unique to this instance
        // through hashCode.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onViewCreated, so a recreated view does not leave a second
        // receiver registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        mVhTvTitle.setText("住友晒图");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mLoadingView.isEnabledNestedScrolling(true);

        // 设置RecyclerView 布局
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved between the two columns to close gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        mRecycleView.setLayoutManager(mLayoutManager);
        mAdapter = new PhotoAdapter(getActivity(), 1, mDataList, onHotClick, onTimeClick,
                collectListener, onItemClickListener, null, fromAnalysisInfo);
        mAdapter.setSearchType(String.valueOf(searchType));
        mRecycleView.setAdapter(mAdapter);

        mLoadingView.showLoading();
    }

    @Override
    public void onRefresh() {
        // The page and the helper's state are both reset before the reload, so the response takes
        // the page-1 path that replaces the list.
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    public void loadData() {
        mMallDetailViewModel.loadPhotos(mMallGoodsInfo.id,mPage,searchType);
    }

    /**
     * 初始化方法,接收相应数据
     */
    public static GoodsImgsFragment newInstance(MallGoodsInfo goodsInfo, int search_type, FromAnalysisInfo fromAnalysisInfo) {
        // These keys must match the ones onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable(GoodsImgsActivity.GOODS_INFO, goodsInfo);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        bundle.putInt(SEARCH_TYPE, search_type);
        GoodsImgsFragment goodsImgsFragment = new GoodsImgsFragment();
        goodsImgsFragment.setArguments(bundle);
        return goodsImgsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMallGoodsInfo = getArguments().getParcelable(GoodsImgsActivity.GOODS_INFO);
            searchType = getArguments().getInt(SEARCH_TYPE);

            try {
                // The fragment keeps a clone of the argument. When the argument is missing, clone
                // on null throws, and the catch falls back to a fresh FromAnalysisInfo.
                fromAnalysisInfo=((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo=new FromAnalysisInfo();
            }
        }

    }


    public void closeCollectDilog() {
        // Uses the child fragment manager, the same one the favourite handler uses to show the
        // collection dialog.
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }
}
