/*
 * Shows the user's collected photos in a two-column staggered grid and lets them pick up to three
 * to share, loading further pages as the list scrolls. onViewCreated builds the grid, binds the
 * view-model observers, asks for the first page and then attaches a load-more helper that requests
 * each next page by its last id. A tap on a photo toggles its selection at once when it already
 * has share info; otherwise the share info is fetched first and its observer attaches it and
 * toggles the photo then. Each toggle is posted on the EventBus as a TabDataDispatcher.
 * clearStatus resets every selection.
 */
package com.lorroro.m.im.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.ShareInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TabDataDispatcher;
import com.lorroro.m.ui.ideabook.allCollectPhoto.AllCollectPhotoAdapter;
import com.lorroro.m.ui.main.model.repository.AllCollectPhotoViewModel;
import com.lorroro.m.ui.viewModel.ShareInfoViewModel;
import com.lorroro.mobile.utils.ExceptionDialogHandler;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 收藏图片
 */
public class CollectPhotoFragment extends BaseLifeCycleSupportFragment {
    HhzRecyclerView recyclerView;
    HHZLoadingView loadingView;

    /**
     * Photos currently picked, at most three; the adapter receives this same list, so edits here
     * show up after notifyDataSetChanged.
     */
    private ArrayList<ContentInfo> selectedPhotoList = new ArrayList<>();
    /**
     * All photos loaded so far, page after page, shared by reference with the adapter.
     */
    private ArrayList<ContentInfo> photoList = new ArrayList<>();

    /**
     * Paging cursor from the last response; it is null until the first page arrives and is sent
     * with retries.
     */
    private String lastId;

    private AllCollectPhotoViewModel allCollectPhotoViewModel;
    private ShareInfoViewModel shareInfoViewModel;

    private AllCollectPhotoAdapter adapter;

    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    public static CollectPhotoFragment getInstance() {
        return new CollectPhotoFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_im_collect_photo;
    }

    private void bindViewModel() {
        allCollectPhotoViewModel = new ViewModelProvider(this).get(AllCollectPhotoViewModel.class);
        shareInfoViewModel = new ViewModelProvider(this).get(ShareInfoViewModel.class);

        HhzBizExtKt.observeSafely(allCollectPhotoViewModel.allCollectPhotos, getViewLifecycleOwner(), it -> {
            if (it.data == null) return null;

            // The empty page is shown only when nothing has been loaded yet and the response also
            // has no rows; an empty later page just appends nothing.
            if (photoList.size() == 0 && it.data.rows.size() == 0) {
                //展示空页面
                loadingView.showEmpty(R.mipmap.empty_photo, "你还没有收藏过图片");
                return null;
            }

            lastId = it.data.last_id;
            loadMorePageHelper.updateLoadState(it.data.is_over, lastId);
            photoList.addAll(it.data.rows);
            loadingView.loadingComplete();
            adapter.notifyDataSetChanged();
            return null;
        }).onError(it -> {
            allCollectPhotoViewModel.postErrorTo(it, allCollectPhotoViewModel.tagErrorData);
            return null;
        });

        HhzBizExtKt.observeSafely(allCollectPhotoViewModel.errorData3, getViewLifecycleOwner(), it -> {
            if (ExceptionDialogHandler.isUserFacingError(it)) {
                loadingView.loadingComplete();
            } else if (adapter.getDataCount() <= 0) {
                // The retry button re-requests with the current lastId, so it repeats the page
                // that failed rather than starting over.
                loadingView.showError(getString(R.string.error_msg), v -> allCollectPhotoViewModel.getAllCollectPhoto("", lastId, 0));
            } else {
                loadingView.loadingComplete();
            }
            // The load-more helper is refreshed only when some items are already shown, so a
            // failed later page leaves the loaded photos in place.
            if (adapter.getDataCount() > 0) {
                loadMorePageHelper.refresh();
            }
            return null;
        }).onError(it -> {
            allCollectPhotoViewModel.postErrorTo(it, allCollectPhotoViewModel.tagErrorData);
            return null;
        });

        HhzBizExtKt.observeSafely(allCollectPhotoViewModel.tagErrorData, getViewLifecycleOwner(), it -> {
            loadingView.loadingComplete();
            return null;
        });

        // 照片share_info的获取成功与失败
        HhzBizExtKt.observeSafely(shareInfoViewModel.getErrorData(), getViewLifecycleOwner(), it -> {
            loadingView.loadingComplete();
            return null;
        });

        HhzBizExtKt.observeSafely(shareInfoViewModel.getShareWithContent(), getViewLifecycleOwner(), it -> {
            loadingView.loadingComplete();
            Pair<ApiModel<ShareInfo>, ContentInfo> pair = it;
            ContentInfo ci = pair.second;
            // Stores the fetched share data on the photo itself, so a later tap on it skips the
            // network request and goes straight to parseData.
            ci.photo.share_info = pair.first.data.share;
            parseData(ci);
            return null;
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        loadingView = rootView.findViewById(R.id.loading_view);

        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to fill gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        PhotoItemDecoration decoration = new PhotoItemDecoration(DisplayUtils.dipToPx(getActivity(), 3), 3, 0, 1);
        recyclerView.addItemDecoration(decoration);

        adapter = new AllCollectPhotoAdapter(getActivity(), photoList, selectedPhotoList, null, photoClickListener, null, true);
        // Edit mode is switched on from the start, since this grid exists to pick photos.
        adapter.setEditMode(true);
        recyclerView.setAdapter(adapter);

        // Observers are bound before the first request so its result is not missed.
        bindViewModel();
        allCollectPhotoViewModel.getAllCollectPhoto("", lastId, 0);
        // The helper passes its own cursor to each call, starting from an empty string.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((lastId) -> allCollectPhotoViewModel.getAllCollectPhoto("", lastId, 0), "");
        loadMorePageHelper.addScrollListener(recyclerView);
    }

    private View.OnClickListener photoClickListener = v -> {
        // The clicked view carries its ContentInfo under R.id.tag_item.
        ContentInfo ci = (ContentInfo) v.getTag(R.id.tag_item);
        if (ci.photo.share_info != null) {
            parseData(ci);
        } else {
            loadingView.showLoading();
            shareInfoViewModel.getShareInfoBackWithContent(ci);
        }
    };

    private void parseData(ContentInfo ci) {
        // A photo that is already selected skips this check, so deselecting always works; with
        // three picked, a fourth tap shows the limit alert and changes nothing.
        if (!ci.photo.isSelected &&
                selectedPhotoList.size() >= 3) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt).setMessage(R.string.alert_choose_photo_max2).setPositiveButton(R.string.i_know, (d, which) -> {
                        // Redraws the grid when the alert is dismissed.
                        adapter.notifyDataSetChanged();
                        d.dismiss();
                    }).create();
            dialog.show();
            VdsAgent.showDialog(dialog);
            return;
        }

        ci.photo.isSelected = !ci.photo.isSelected;
        if (!ci.photo.isSelected) {
            TabDataDispatcher dispatcher = new TabDataDispatcher();
            // A deselection is posted through setPhotoListDataSilently, while a selection below
            // uses setPhotoListData.
            dispatcher.setPhotoListDataSilently("photo", ci.photo);
            EventBus.getDefault().post(dispatcher);

            // Matches by photo id, not by reference, and stops after the first removal, so the
            // loop never steps on after changing the list.
            for (ContentInfo selectedPhoto : selectedPhotoList) {
                if (TextUtils.equals(selectedPhoto.photo.id, ci.photo.id)) {
                    selectedPhotoList.remove(selectedPhoto);
                    break;
                }
            }
        } else {
            TabDataDispatcher dispatcher = new TabDataDispatcher();
            dispatcher.setPhotoListData("photo", ci.photo);
            EventBus.getDefault().post(dispatcher);

            selectedPhotoList.add(ci);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the selection and clears every loaded photo's flag, so the grid returns to an
     * unselected state.
     */
    public void clearStatus() {
        selectedPhotoList.clear();
        for (ContentInfo contentInfo : photoList) {
            contentInfo.photo.isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }
}
