/*
 * Shows a brand's photo and note content in a two-column staggered grid with pull-to-refresh and
 * paged loading. The fragment owns photoList and shares it with BrandZonePhotoAdapter. photosObs
 * appends each page to that list and notifies the adapter, while the load-more helper requests
 * further pages by a string page key. Collect and mark results from BehaviorViewModel update the
 * matching entries, and item clicks open a video or note detail screen and send analytics.
 * bindViewModle has to run before the first request because it creates both view models.
 */
package com.lorroro.m.ui.trade.mall.brandzone.photo;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentFansBinding;
import com.lorroro.m.decorationTask.ContentDecorator;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.main.model.repository.CollectPhotoViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.CollectHelper;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class BrandZonePhotoFragment extends BaseFragment<FragmentFansBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The single backing list for the adapter. It is cleared on refresh and grown only by the
     * photos observer.
     */
    private ArrayList<ContentInfo> photoList = new ArrayList<>();
    private BrandZonePhotoAdapter ideaBookPhotoAdapter;
    /**
     * Page to request next. It starts at 1 and is incremented after every response except an empty
     * first page.
     */
    private int mPage = 1;//页码

    private CollectPhotoViewModel allCollectPhotoViewModel;
    private String brandId;

    private FromAnalysisInfo fromAnalysisInfo;

    private BehaviorViewModel behaviorViewModel;

    private StaggeredGridLayoutManager layoutManager;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private int mShowType = 1;

    /**
     * Puts the brand id and show type in the arguments so that onCreate can read them back.
     */
    public static BrandZonePhotoFragment newInstance(String brand_id, int showType) {

        Bundle args = new Bundle();

        args.putString("brand_id", brand_id);
        args.putInt("show_type", showType);

        BrandZonePhotoFragment fragment = new BrandZonePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("brand_id");
            mShowType = getArguments().getInt("show_type");
        }

        // Analytics source passed to navigation, the collect dialog and the collect helper; it
        // carries the brand id.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", brandId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // The cast requires the loading view to sit in a FrameLayout, otherwise it throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams = getViewBinding().loadingView.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        RecyclerViewHelper.init(getViewBinding().recyclerView);
        getViewBinding().recyclerView.setLayoutManager(layoutManager);
        // The listener fields are already assigned here, because field initializers run when the
        // fragment is constructed.
        ideaBookPhotoAdapter = new BrandZonePhotoAdapter(getActivity(), photoList, browsePhotoListener, collectListener);
        getViewBinding().recyclerView.setAdapter(ideaBookPhotoAdapter);
        // The helper keys pages as strings, and the lambda converts them back with
        // Integer.valueOf. The lambda reads allCollectPhotoViewModel only when the helper calls
        // it, so the helper can be created before bindViewModle runs.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> allCollectPhotoViewModel.getBrandPhotos(brandId, Integer.valueOf(page)), "");
        loadMorePageHelper.attachTo(getViewBinding().recyclerView);
        bindViewModle();

        // The first page is requested directly with mPage. showLoading still takes effect first,
        // since results are delivered through the main-thread scheduler after this method returns.
        allCollectPhotoViewModel.getBrandPhotos(brandId, mPage);
        getViewBinding().loadingView.showLoading();
    }

    @Override
    public void onRefresh() {
        // Clearing the list, hiding the footer and notifying before the request stop the adapter
        // from showing stale items while page 1 loads.
        photoList.clear();
        ideaBookPhotoAdapter.setBottomCount(0);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.reset();
        allCollectPhotoViewModel.getBrandPhotos(brandId, mPage);
    }

    private void bindViewModle() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        allCollectPhotoViewModel = new CollectPhotoViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(errorSubject);
        allCollectPhotoViewModel.photosObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    // The empty state appears only when nothing is loaded yet and this page is
                    // empty too; show type 2 uses its own icon and message.
                    if (photoList.size() == 0 && response.data.list.size() == 0) {
                        if (mShowType == 2) {
                            getViewBinding().loadingView.showEmpty(R.mipmap.empty_search, "品牌建设中，敬请期待");
                        } else {
                            getViewBinding().loadingView.showEmpty(R.mipmap.ic_mall_error, "没有相关内容");
                        }
                    } else {
                        // Any other result, even an empty later page, advances mPage and gives the
                        // helper the new value as the next key. For example, after page 1 arrives
                        // with 20 items, mPage becomes 2 and the helper receives 2 as a string.
                        mPage++;
                        loadMorePageHelper.onLoadSuccess(response.data.is_over, String.valueOf(mPage));
                        // Items are decorated before they enter photoList, so the adapter never
                        // binds an undecorated item.
                        ContentDecorator.decorate(response.data.list);
                        photoList.addAll(response.data.list);
                        // Once any content is shown, the footer row is switched on.
                        ideaBookPhotoAdapter.setBottomCount(1);
                        ideaBookPhotoAdapter.notifyDataSetChanged();
                        getViewBinding().loadingView.loadingComplete();
                    }
                }, SafeConsumer.wrapError(throwable -> {
                    // A failure while handling a response goes to dataErrorObs, which only stops
                    // the spinner and ends the loading view.
                    allCollectPhotoViewModel.dispatchError(throwable, allCollectPhotoViewModel.dataErrorObs);
                })));
        allCollectPhotoViewModel.loadPhotosErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    getViewBinding().loadingView.loadingComplete();
                    // With nothing loaded, a full-screen error offers a retry of the current mPage
                    // without resetting the helper. When content is on screen, the helper gets the
                    // failure instead.
                    if (photoList.isEmpty()) {
                        getViewBinding().loadingView.showError(getString(R.string.error_msg), v ->
                                allCollectPhotoViewModel.getBrandPhotos(brandId, mPage)
                        );
                    } else {
                        loadMorePageHelper.onLoadFailed();
                    }
                });
        allCollectPhotoViewModel.dataErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    getViewBinding().swipeRefresh.setRefreshing(false);
                    getViewBinding().loadingView.loadingComplete();
                });

        behaviorViewModel.collectPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    // The local count and flag are updated before the dialog opens;
                    // response.second is the photo id that initCollect matches.
                    initCollect(response.second, 1);
                    CollectDialogHelper.show(getChildFragmentManager(), getContext(), response.first, response.second, fromAnalysisInfo);
                }, SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.cancelCollectPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> initCollect(response.second, 0), SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.unmarkPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> CollectHelper.updatePhotoState(ideaBookPhotoAdapter, photoList, response.second, 2, 0, "brandDetail"), SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.markPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> CollectHelper.updatePhotoState(ideaBookPhotoAdapter, photoList, response.second, 2, 1, "brandDetail"), SafeConsumer.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));


    }

    /**
     * Reads behaviorViewModel at click time, so it works once bindViewModle has run in
     * onViewCreated.
     */
    View.OnClickListener collectListener = v -> CollectHelper.onCollectClick(behaviorViewModel, v, fromAnalysisInfo);

    View.OnClickListener browsePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View itemView) {
            // The clicked view carries its ContentInfo under R.id.tag_item, and clicks on a view
            // without that tag are ignored.
            ContentInfo model = (ContentInfo) itemView.getTag(R.id.tag_item);
            if (model == null) {
                return;
            }
            // A photo with video info opens the video detail screen, and any other opens the note
            // detail; both paths then send the same two analytics events.
            if (model.photo.photo_info.video_info != null) {
                Router.toVideoDetail("brandDetail", model.photo, fromAnalysisInfo);
            } else {
                Router.toNoteDetail(model.photo.photo_info.id, model.photo, false, "brandDetail", fromAnalysisInfo, model.statSign);
            }
            AnalysisProxyFactory.create3(AnalysisAPI.class)
                    .clickContent(model.photo.photo_info.id, model.type, "BrandDetail", brandId);
            ApiProxyFactory.getProxy(GioApi.class).trackContentClick("branddetail_photo_contents", model.photo.photo_info.id, "note");
        }
    };

    /**
     * Linear search by photo id that stops at the first match. A state of 1 adds one to the
     * favorite count and any other value subtracts one, so a count of 5 becomes 6 on collect and 4
     * on cancel.
     */
    public void initCollect(String id, int collectState) {
        int size = photoList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(id, photoList.get(i).photo.photo_info.id)) {
                if (collectState == 1) {
                    photoList.get(i).photo.counter.favorite++;
                } else {
                    photoList.get(i).photo.counter.favorite--;
                }
                photoList.get(i).photo.photo_info.is_favorited = collectState;
                // The list index is used as the adapter position because the adapter has no
                // headers; the payload marks this as a partial change.
                ideaBookPhotoAdapter.notifyItemChanged(i, "13");
                break;
            }
        }
    }
}
