/*
 * Shows a two-column staggered grid of photos for a keyword, loaded page by page from a view
 * model, with pull-to-refresh, load-more, retry on error and favourite toggling. onViewCreated
 * wires the views, subscribes to the view model streams in bindViewModel, builds the adapter and
 * page helper, requests page 1 and registers a local broadcast receiver. Each non-empty page
 * result adds rows to mData, which the adapter reads directly, and advances mPage. reload resets
 * mPage to 1 so the next result replaces the list. Favourite changes update the matching mData
 * entry in place, and broadcasts on a per-instance action can trigger load-more or remove a photo.
 */
package com.lorroro.m.ui.decorationNode;

import android.content.Context;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.cache.ContentCache;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewModel.DecorationNodeSecondViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.FlowTagViews;
import com.utils.LogUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;


import java.util.ArrayList;
import java.util.List;


/**
 * 功能描述:装修笔记中间次级页,相关照片
 */
public class DecorationNodePhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These views are assigned by the companion view binder when the layout is bound and nulled
     * again when it is unbound.
     */
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.recyclerView)
    BetterRecyclerView recyclerView;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    //头部视图
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.numView)
    TextView numView;

    private BehaviorViewModel behaviorViewModel;
    private DecorationNodeSecondViewModel decorationNodeSecondViewModel;

    /**
     * Drives page-based load-more: it calls back with a page number, which is passed to the view
     * model together with the keyword.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    private PhotoAdapter mAdapter;
    /**
     * Next page to request. It starts at 1, advances only in checkData after a non-empty page, and
     * returns to 1 on reload.
     */
    private int mPage = 1;
    /**
     * Backing list for the adapter, which reads its size and items directly. It is changed by the
     * page-result, favourite and broadcast handlers.
     */
    public List<PhotoListInfo> mData = new ArrayList<>();
    private String keyword;
    /**
     * Puts the keyword into the arguments bundle, and onCreate reads those arguments back, so the
     * fragment expects to be built with them present.
     */
    public static DecorationNodePhotoFragment getInstance(String keyword) {
        Bundle b = new Bundle();
        b.putString("keyword",keyword);
        DecorationNodePhotoFragment fragment = new DecorationNodePhotoFragment();
        fragment.setArguments(b);
        return fragment;
    }
    private FromAnalysisInfo fromAnalysisInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing keyword key becomes an empty string, which is then used both as the search
        // keyword and as the tag parameter.
        keyword = getArguments().getString("keyword","");
        // The same analysis info object is passed to the adapter's holders, favourite calls,
        // navigation and the collect dialog, so it must exist before onViewCreated builds the
        // adapter.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "TagTogetherPhoto";
        fromAnalysisInfo.act_params.put("tag", keyword);
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558815;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration at the end of onViewCreated, so each view lifetime registers
        // and unregisters the receiver once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click handler builds a join point from a static part and hands it to the aspect in
        // finally, so the aspect runs even if the click body throws.
        backView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                getActivity().finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        // The count view stays hidden and the title stays blank until a page result supplies a
        // title.
        numView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(numView, View.GONE);
        titleView.setText("");
        rlRefresh.setColorSchemeResources(2131100018);
        rlRefresh.setOnRefreshListener(this);
        // bindViewModel creates the view model that the page-helper callback and the first request
        // below use, so it has to run before them.
        bindViewModel();

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PhotoAdapter(getActivity(), collectListener, onItemClickListener, fromAnalysisInfo);
        recyclerView.setAdapter(mAdapter);
        FlowTagViews.setRecyclerPadding(recyclerView);
        // The helper starts at page 1 and requests the page it holds when scrolling asks for more.
        // checkData keeps it in step by passing it the next mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> {
            decorationNodeSecondViewModel.getPhotoList(keyword,page);
        }, mPage);
        loadMorePageHelper.addScrollListener(recyclerView);
        loadingView.showLoading();
        decorationNodeSecondViewModel.getPhotoList(keyword,mPage);

        // The action ends with this instance's hashCode, so only receivers registered with the
        // same suffixed action get these broadcasts.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void bindViewModel(){
        // One lifecycle-bound error subject is shared: the photo view model reports through it,
        // and behaviour view model exceptions are forwarded into it.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(),getActivity());
        decorationNodeSecondViewModel = new DecorationNodeSecondViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(getActivity().getApplication());
        behaviorViewModel.exceptionLiveData.observe(getViewLifecycleOwner(), errorSubject::onNext);

        // Both error streams are handled the same way. With items already shown, the failure goes
        // to the page helper and the list stays; with no items, the full-screen error view offers
        // a retry.
        Observable.merge(
            decorationNodeSecondViewModel.loadingExceptionObs,
            decorationNodeSecondViewModel.toastExceptionObs
        ).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(s -> {
            rlRefresh.setRefreshing(false);
            if(mAdapter.getContentItemCount() > 0){
                loadMorePageHelper.loadFailed();
            }else{
                // Retry shows the loading view and reloads from page 1, which also resets the page
                // helper.
                loadingView.showError(getString(2131886493), new View.OnClickListener() {
                    @Override
                    public void onClick(View retryView) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, DecorationNodePhotoFragment.this, DecorationNodePhotoFragment.this, retryView);
                        try {
                            VdsAgent.lambdaOnClick(retryView);
                            loadingView.showLoading();
                            reload();
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                        }
                    }
                });
            }
        });

        // SafeConsumer wraps the handler, and its errors go to handleError together with the toast
        // stream that the error subscription above listens to.
        decorationNodeSecondViewModel.getPhotoListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(new SafeConsumer<>(data -> {
                rlRefresh.setRefreshing(false);
                loadingView.loadingComplete();
                if(data.getData()!=null){
                    titleView.setText(data.getData().title);
                }
                if (data.getData() != null) {
                    ContentCache.getInstance().cacheRows(data.data.rows);
                }
                // Every result, empty pages included, sends a needRefreshVp broadcast on this
                // instance's action. The receiver below acts only on the loadMore and deleteNoteId
                // extras, so it ignores this one.
                Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
                intent.putExtra("needRefreshVp",true);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                LogUtil.logDebug(getActivity(), "将新数据同步到横滑页 hashCode "+hashCode());

                // An empty page leaves mPage and the helper unchanged. An empty first page clears
                // the list and shows the empty view; an empty later page keeps the list.
                if (data.getData() != null && data.getData().rows != null && data.getData().rows.size() > 0) {
                    // After a reload mPage is 1, so the first non-empty result replaces the list
                    // and later pages append to it.
                    if (mPage == 1) {
                        mData.clear();
                    }
                    mData.addAll(data.getData().rows);

                    // Example: a first page of 20 rows with mPage 1 clears mData and adds the 20
                    // rows. checkData then makes mPage 2 and passes is_over and 2 to the helper.
                    checkData(data.getData().is_over);
                } else {
                    if (mPage == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if(mData.size() == 0){
                        loadingView.showEmpty(2131689581, "");
                    }
                }
            }, SafeConsumer.errorConsumer(e -> decorationNodeSecondViewModel.handleError(e, decorationNodeSecondViewModel.toastExceptionObs))));

        // pair.second is compared with photo ids, and only the first matching item is updated. Its
        // adapter position is shifted by the header count, and the collect dialog opens even when
        // no item matches.
        behaviorViewModel.favouriteLiveData.observe(getViewLifecycleOwner(), pair -> {

            for(int position = 0; position < mData.size(); position++){
                PhotoListInfo photoListInfo = mData.get(position);
                if(!TextUtils.equals(photoListInfo.photo_info.id,pair.second)){
                    continue;
                }
                photoListInfo.photo_info.is_favorited = 1;
                // The favourite count is changed locally; nothing refetches the page.
                photoListInfo.counter.favorite ++;
                // A non-empty payload sends onBindViewHolder down its partial path, which rebinds
                // just this photo row.
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(),"13");
                break;
            }

            DialogUtils.showCollectDialog(getChildFragmentManager(),
                getContext(),
                pair.first,
                pair.second,fromAnalysisInfo);
        });
        // Mirrors the favourite handler: it clears the flag and decrements the count of the first
        // matching item, without opening a dialog.
        behaviorViewModel.disFavouriteLiveData.observe(getViewLifecycleOwner(), pair -> {
            for(int position = 0; position < mData.size(); position++){
                PhotoListInfo photoListInfo = mData.get(position);
                if(!TextUtils.equals(photoListInfo.photo_info.id,pair.second)){
                    continue;
                }
                photoListInfo.photo_info.is_favorited = 0;
                photoListInfo.counter.favorite --;
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount(),"13");
                break;
            }
        });
    }
    /**
     * Called only for non-empty pages. It advances mPage so the helper's next request asks for the
     * page after the one just shown.
     */
    private void checkData(int is_over) {
        mAdapter.notifyDataSetChanged();
        mPage++;
        loadMorePageHelper.updateLoadState(is_over, mPage);
    }

    /**
     * Used by pull-to-refresh and the error retry. The next result then sees mPage 1 and replaces
     * mData instead of appending to it.
     */
    private void reload() {
        mPage = 1;
        loadMorePageHelper.reset();
        decorationNodeSecondViewModel.getPhotoList(keyword,mPage);
    }
    @Override
    public void onRefresh() {
        reload();
    }

    /**
     * Content rows come straight from mData, followed by one footer row. A content row's mData
     * index is its adapter position minus headerCount.
     */
    private class PhotoAdapter extends BaseMultipleItemAdapter {
        private View.OnClickListener collectListener;
        private View.OnClickListener itemClickListener;
        private FromAnalysisInfo fromAnalysisInfo;

        public PhotoAdapter(Context context, View.OnClickListener collectListener, View.OnClickListener itemClickListener,FromAnalysisInfo fromAnalysisInfo) {
            super(context);
            this.collectListener = collectListener;
            this.itemClickListener = itemClickListener;
            this.fromAnalysisInfo = fromAnalysisInfo;
            // Reserves the single footer row that onCreateBottomViewHolder fills.
            footerCount=1;
        }
        @Override
        public int getContentItemCount() {
            return mData.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClickListener, collectListener,fromAnalysisInfo);
        }

        @Override
        public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
            return BottomViewHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // With a payload, photo rows are rebound in place without touching their span
            // settings; any other row takes the full bind.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                int realPosition = position - headerCount;
                if (holder instanceof NoteWaterFallViewHolder) {
                    ((NoteWaterFallViewHolder) holder).bindPhoto(mData.get(realPosition), realPosition, null, -1, false);
                } else {
                    onBindViewHolder(holder, position);
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StaggeredGridLayoutManager.LayoutParams p;
            // The footer spans both columns, while each photo takes one column.
            if (holder instanceof BottomViewHolder) {
                p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                p.setFullSpan(true);
            } else if (holder instanceof NoteWaterFallViewHolder) {
                p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                p.setFullSpan(false);
                int realPosition = position - headerCount;
                PhotoListInfo photoListInfo = mData.get(realPosition);
                ((NoteWaterFallViewHolder) holder).bindPhoto(photoListInfo,realPosition,null,-1,false);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
    }

    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, DecorationNodePhotoFragment.this, DecorationNodePhotoFragment.this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                // The item view carries its PhotoListInfo under key_data, and is_favorited picks
                // favourite or unfavourite. The list changes only when the view model's live data
                // reports back.
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.key_data);
                if (photoListInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.favourite("1", photoListInfo.photo_info.id,fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("1", photoListInfo.photo_info.id,fromAnalysisInfo);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        }
    };

    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, DecorationNodePhotoFragment.this, DecorationNodePhotoFragment.this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                // pos is used directly as an index into mData, with no header offset applied.
                int pos = (int) v.getTag(R.id.key_position);
                // Videos open the quick video view and all other items open the photo detail; both
                // pass this screen's analysis info.
                if (ContentInfo.isVideo(mData.get(pos))) {
                    RouteNavigator.toVideoQuickViewByPhoto(WaterFallFragment.class.getSimpleName(), mData.get(pos),fromAnalysisInfo);
                } else {
                    RouteNavigator.toPhotoDetail(mData.get(pos).photo_info.id, mData.get(pos), false, WaterFallFragment.class.getSimpleName(),fromAnalysisInfo);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        }
    };



    // 用于接收广播
    private android.content.BroadcastReceiver mBroadcastReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Load-more runs only when both extras are present and type is tag_search. It asks the
            // page helper to load its next page.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                if (type.equals("tag_search") ) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                // The loop keeps scanning after a match, so the last item with that id is removed.
                // With no match, the list is left unchanged.
                int deletePosition = -1;
                String noteId = intent.getStringExtra("deleteNoteId");
                for (int position = 0; position < mData.size(); position++) {
                    if (TextUtils.equals(mData.get(position).photo_info.id, noteId)) {
                        deletePosition = position;
                    }
                }
                if (deletePosition >= 0) {
                    mData.remove(deletePosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Static join point parts, one for each click handler, filled in by the static initializer and
     * used to build the join point for every click.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1 = null;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2 = null;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3 = null;

    static {
        initJoinPoints();
    }

    /**
     * tjp_0 serves the item click, tjp_1 the collect click, tjp_2 the error retry and tjp_3 the
     * back button. Each describes a method execution that takes one View.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DecorationNodePhotoFragment.java", DecorationNodePhotoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002","lambda$new$11", "com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment", "android.view.View", "view", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002","lambda$new$10", "com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1002","lambda$null$2", "com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment", "android.view.View", "retryView", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1002","lambda$onViewCreated$0", "com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment", "android.view.View", "v", "", "void"), 0);
    }

}
