/*
 * Shows the user's own photos and videos in a two-column staggered grid, loading pages through
 * PhotoListViewModel and swapping to a single-column recommendation list when an empty result
 * carries recommendations. onViewCreated wires the views, the view models, a local broadcast
 * receiver and the load-more helper, then requests page 1. Results reach handlerPhotoList through
 * the photoList LiveData; it fills rows via checkData, hands the page to PhotoCache and broadcasts
 * a refresh keyed by the activity's hash. mPage holds the next page to request, and rows is the
 * one list the adapter renders, changed only in place. Like and favorite events from the
 * activity-scoped BehaviorViewModel update matching rows.
 */
package com.lorroro.m.ui.homepage.me.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.Recommend;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.PhotoListViewModel;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.GuideDialog;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment
        extends BaseLifeCycleSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_USER_INFO = "user_info";

    /**
     * Total reported by the server for the latest page, shown in the num text view.
     */
    int count;
    private ImageView ivBack;
    private HhzRecyclerView listPic;

    /**
     * Passed by reference to PictureAdapter, so it must be mutated in place (clear, addAll,
     * remove) and never reassigned, or the adapter would keep rendering the old list.
     */
    private List<PhotoListInfo> rows = new ArrayList<>();
    private NpaLinearLayoutManager listManager;
    /**
     * Non-null only while the recommendation empty state is on screen; checkData uses it as the
     * signal to switch back to the grid.
     */
    private EmptyContentAdapter emptyAdapter;
    private TextView vhTvTitle;
    private SwipeRefreshLayout rlRefresh;
    /**
     * Next page to request; while it is 1, the next successful result replaces rows instead of
     * appending to them.
     */
    private int mPage;
    private HHZLoadingView loading;
    private TextView num;
    private PictureAdapter photoAdapter;
    private StaggeredGridLayoutManager mLayoutManager;

    private GuideDialog guideDialog;
    private View.OnClickListener dialogClickListener = v -> {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    };

    /**
     * Built in onCreate, before onViewCreated runs, and passed to every navigation and behavior
     * call as the source info.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    PhotoListViewModel viewModel;
    BehaviorViewModel behaviorViewModel;
    public static final String ARG_COUNT = "count";

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo_new;
    }

    private void bindView(View v) {
        ivBack = (ImageView) v.findViewById(R.id.iv_back);
        vhTvTitle = (TextView) v.findViewById(R.id.vh_tv_title);
        listPic = (HhzRecyclerView) v.findViewById(R.id.list_pic);
        rlRefresh = (SwipeRefreshLayout) v.findViewById(R.id.rl_refresh);
        num = (TextView) v.findViewById(R.id.article_tv_num);
        loading = (HHZLoadingView) v.findViewById(R.id.loading);
        ivBack.setOnClickListener(view -> {
            getActivity().finish();
        });
    }

    private void bindViewModle() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new ViewModelProvider(this).get(PhotoListViewModel.class);
        // Scoped to the activity rather than this fragment, so like and favorite events posted by
        // other screens in the same activity reach these observers.
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), it -> handlerError(it));
        viewModel.photoList.observe(getViewLifecycleOwner(), it -> handlerPhotoList(it));
        //收藏等行为
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, getViewLifecycleOwner(), disFavouritePhotoPair -> {
            // Marks the first row whose photo id equals the pair's second element as not liked and
            // lowers its like count by one.
            for (int i = 0; i < rows.size(); i++) {
                PhotoListInfo photoListInfo = rows.get(i);
                if (TextUtils.equals(disFavouritePhotoPair.second, photoListInfo.photo_info.id)) {
                    photoListInfo.photo_info.is_liked = 0;
                    photoListInfo.counter.like--;
                    break;
                }
            }
            return null;
        }).onError((error) -> {
            behaviorViewModel.postError(error);
            return null;
        });
        // Mirror of the observer above: the matching row becomes liked and its like count rises by
        // one.
        HhzBizExtKt.observeSafely(behaviorViewModel.clocsAdLiveData, getViewLifecycleOwner(), clocsListPair -> {
            for (int i = 0; i < rows.size(); i++) {
                PhotoListInfo photoListInfo = rows.get(i);
                if (TextUtils.equals(clocsListPair.second, photoListInfo.photo_info.id)) {
                    photoListInfo.photo_info.is_liked = 1;
                    photoListInfo.counter.like++;
                    break;
                }
            }
            return null;
        }).onError((error) -> {
            behaviorViewModel.postError(error);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, getViewLifecycleOwner(), collectPair -> {
            for (int i = 0; i < rows.size(); i++) {
                PhotoListInfo photoListInfo = rows.get(i);
                if (TextUtils.equals(photoListInfo.photo_info.id, collectPair.second)) {
                    photoListInfo.photo_info.is_favorited = 1;
                    photoListInfo.counter.favorite++;
                    // rows indexes data only, so the header count is added to get the adapter
                    // position; the payload lets the holder rebind part of the item.
                    photoAdapter.notifyItemChanged(photoAdapter.getHeaderCount() + i, "13");
                    break;
                }
            }
            // The collection dialog opens for the collected id even when that photo is not among
            // the loaded rows.
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), collectPair.first, collectPair.second, fromAnalysisInfo);
            return null;
        }).onError((error) -> {
            behaviorViewModel.postError(error);
            return null;
        });

        // Undoes a favorite: clears the flag, lowers the favorite count and rebinds the item with
        // the same payload.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, getViewLifecycleOwner(), photoId -> {
            for (int i = 0; i < rows.size(); i++) {
                PhotoListInfo photoListInfo = rows.get(i);
                if (TextUtils.equals(photoListInfo.photo_info.id, photoId.second)) {
                    photoListInfo.photo_info.is_favorited = 0;
                    photoListInfo.counter.favorite--;
                    photoAdapter.notifyItemChanged(photoAdapter.getHeaderCount() + i, "13");
                    break;
                }
            }
            return null;
        }).onError((error) -> {
            behaviorViewModel.postError(error);
            return null;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        bindViewModle();
        BaseHhzImageLoader.clearMemoryCache();
        // The action is suffixed with the activity's hashCode, so only broadcasts sent for this
        // activity instance arrive; handlerPhotoList sends on the same action, and onDestroyView
        // unregisters.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("com.zhuqu.m.flip.rceiver" + this.getActivity().hashCode()));
        vhTvTitle.setText("我的图片与视频");


        // The view can be recreated while this fragment instance and its rows survive, so paging
        // and data start over here.
        mPage = 1;
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // Linear layout used only for the recommendation empty state; the grid below is the normal
        // layout.
        listManager = new NpaLinearLayoutManager(view.getContext());
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listPic.setLayoutManager(mLayoutManager);
        View.OnClickListener itemClickListener = itemview -> {
            // The holder stores its data index under tag_position, and it is used directly as the
            // index into rows.
            int position = (int) itemview.getTag(R.id.tag_position);
            // Videos open the quick video viewer and are tracked only when video_info is present;
            // all other items open the photo detail screen.
            if (ContentInfo.isVideo(rows.get(position))) {
                RouteNavigator.toVideoQuickViewByPhoto("myPhotoList", rows.get(position), fromAnalysisInfo);
                if (rows.get(position).photo_info.video_info!=null) {
                    ApiProxyFactory.getProxy(GioApi.class)
                            .trackObjectParentNote("myphotolist_video", rows.get(position).photo_info.video_info.video_id, "video", rows.get(position).photo_info.id, "note");
                }
            } else {
                String photoId = rows.get(position).photo_info.id;
                RouteNavigator.openPhotoDetailDefault(photoId, rows.get(position), false, "myPhotoList", fromAnalysisInfo);
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("myphotolist_contents", photoId,"note");
            }
        };
        photoAdapter = new PictureAdapter(view.getContext(), rows, true, collectToIdeaBookListClickListener, itemClickListener);
        listPic.setAdapter(photoAdapter);
        // The helper calls back with the page it wants, starting from mPage; the number is sent as
        // a string.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((page) -> {
            viewModel.getPhotoList(page + "");
        }, mPage);
        loadMorePageHelper.addScrollListener(listPic);
        loading.showLoading();
        // The loading view stays until handlerPhotoList or handlerError completes it.
        viewModel.getPhotoList(mPage + "");
    }

    /**
     * Applies one page result. Example: page 1 returns 20 items, so rows is cleared and refilled
     * and mPage becomes 2; if page 2 then returns an empty list with no recommend, nothing changes
     * and mPage stays 2.
     */
    private void checkData(ApiModel<ApiList<PhotoListInfo>> photoListInfoApiModel) {
        count = photoListInfoApiModel.data.total;
        num.setText(getString(R.string.photo_num, count + ""));
        if (!(photoListInfoApiModel.data.list == null || photoListInfoApiModel.data.list.size() == 0)) {
            // Coming back from the empty state, the grid layout and photo adapter must be restored
            // before new rows are shown.
            if (emptyAdapter != null) {
                listPic.setLayoutManager(mLayoutManager);
                listPic.setAdapter(photoAdapter);
            }
            emptyAdapter = null;
            Logger.t("zouxipu").d("列表" + rows.size());
            // Clearing only on page 1 lets a pull-to-refresh replace the list while later pages
            // append.
            if (mPage == 1) rows.clear();
            rows.addAll(photoListInfoApiModel.data.list);
            if (photoAdapter != null) photoAdapter.notifyDataSetChanged();
            // Advances only after a non-empty page, so an empty page never moves the counter.
            mPage++;
        } else {
            // An empty result with a recommend block swaps in the linear recommendation list; with
            // no recommend block the screen is left as it is.
            Recommend recommend = photoListInfoApiModel.data.recommend;
            if (recommend != null) {
                emptyAdapter = new EmptyContentAdapter(getContext(), recommend.activity, recommend.recommend_title, 1);
                listPic.setLayoutManager(listManager);
                listPic.setAdapter(emptyAdapter);
            }
        }
    }

    /**
     * Stops both progress indicators; the load-more helper is refreshed only once at least one
     * page has loaded (mPage above 1).
     */
    private void handlerError(Throwable it) {
        if (getActivity() != null) {
            rlRefresh.setRefreshing(false);
            loading.loadingComplete();
            if (mPage > 1) loadMorePageHelper.refresh();
        }
    }

    private void handlerPhotoList(ApiModel<ApiList<PhotoListInfo>> photoListInfoApiModel) {
        // Runs before the activity check, so the loading view is completed even while the fragment
        // is detached.
        loading.loadingComplete();
        if (getActivity() != null) {
            rlRefresh.setRefreshing(false);
            Logger.t( "photo").d( "getPhotoListObs:is_over:" + photoListInfoApiModel.data.is_over);
            checkData(photoListInfoApiModel);
            // The cache receives only the list of the page just loaded, not the accumulated rows.
            PhotoCache.getInstance().setPhotoList(photoListInfoApiModel.data.list);
            // This fragment's own receiver ignores this intent, since it carries neither loadMore
            // with type nor deleteNoteId.
            Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
            intent.putExtra("needRefreshVp", true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            // Called after checkData so the helper sees the already-advanced mPage as the next
            // page.
            loadMorePageHelper.updateLoadState(photoListInfoApiModel.data.is_over, mPage);
            // The guide dialog is built and shown only when GuideDialog.needShowDialog allows it
            // for the show_my_photo_guide key.
            if (GuideDialog.needShowDialog(getContext(), "show_my_photo_guide")) {
                guideDialog = new GuideDialog.Builder().setTitle("如何编辑自己的图片").setSubtitle("点击进入大图，右上角可编辑自己的图片").setImageResIds(new int[]{R.mipmap.guide_my_photo}).setShowConfirm(true).setConfirmListener(dialogClickListener).setLayoutRes(R.layout.dialog_guide_my_photo).create();
                GuideDialog.showDialog(guideDialog, getContext(), getChildFragmentManager(), "myPhotoList", "show_my_photo_guide");
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each recreated view registers once and
        // unregisters once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Handles two requests on the activity-keyed action: load the next page when type is
     * tag_my_photo, or drop the row whose photo id equals deleteNoteId.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                if (type.equals("tag_my_photo")) loadMorePageHelper.loadMore();
            } else if (intent.hasExtra("deleteNoteId")) {
                String id = intent.getStringExtra("deleteNoteId");
                // The loop does not break, so with duplicate ids the last match is removed; -1
                // means the id was not found and nothing changes.
                int postion = -1;
                for (int i = 0; i < rows.size(); i++) {
                    PhotoListInfo photoListInfo = rows.get(i);
                    if (TextUtils.equals(photoListInfo.photo_info.id, id)) {
                        postion = i;
                    }
                }
                if (postion >= 0) {
                    rows.remove(postion);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 关闭收藏dilog
     */
    public void closeCollectDilog() {
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }

    /**
     * Toggles the favorite state of the row stored under tag_item: an unfavorited photo is tracked
     * and passed to likePhoto, any other value goes to disLikePhoto.
     */
    View.OnClickListener collectToIdeaBookListClickListener = view -> {
        PhotoListInfo photo = (PhotoListInfo) view.getTag(R.id.tag_item);
        PhotoInfo info = photo.photo_info;
        if (info.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("myphotolist_favorite", photo.photo_info.id,"note");
            behaviorViewModel.likePhoto(photo.photo_info.id, fromAnalysisInfo);
        } else {
            behaviorViewModel.disLikePhoto(info.id, fromAnalysisInfo);
        }
    };

    /**
     * Arguments are attached but empty; nothing reads ARG_USER_INFO or ARG_COUNT here.
     */
    public static PhotoFragment newInstance() {

        Bundle args = new Bundle();
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the page counter and the helper are reset here; the old rows stay visible until
     * checkData clears them when page 1 arrives.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.getPhotoList(mPage + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "PersonalCenter";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
