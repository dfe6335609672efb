/*
 * Shows the user's collected photos in a two-column staggered grid, pages them in from a view
 * model, and lets the user select up to three of them. onViewCreated builds the grid and adapter,
 * subscribes to the view model's streams, then requests the first page. Later pages are requested
 * by the load-more helper as the list scrolls. Each selection change posts a PhotoSelectEvent on
 * the default EventBus and is mirrored in selectedPhotoList. The adapter reads that same list.
 * clearStatus uses the adapter, so it must not run before onViewCreated.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.PhotoSelectEvent;
import com.lorroro.m.ui.ideabook.allCollectPhoto.AllCollectPhotoAdapter;
import com.lorroro.m.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.m.utils.ApiErrorUtils;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.PhotoItemDecoration;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class CollectPhotoFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.rv_list)
    HhzRecyclerView recyclerView;
    @BindView(R.id.v_loading)
    HHZLoadingView loadingView;

    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private AllCollectPhotoViewModel allCollectPhotoViewModel;
    private String lastId;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private AllCollectPhotoAdapter adapter;

    /**
     * Both lists are handed to the adapter as is, so every change here shows once
     * notifyDataSetChanged runs.
     */
    private ArrayList<ContentInfo> selectedPhotoList = new ArrayList<>();
    private ArrayList<ContentInfo> photoList = new ArrayList<>();

    private View.OnClickListener photoClickListener = v -> {
        ContentInfo photo = (ContentInfo) v.getTag(R.id.info);
        // At most three photos can be selected at once
        if (!photo.photo.isSelected && selectedPhotoList.size() >= 3) {
            // Hitting the limit leaves isSelected untouched and posts no event; dismissing the
            // dialog only redraws the list.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.new_dialog)
                    .setTitle(R.string.notice_prompt)
                    .setMessage(R.string.family_photo_limit)
                    .setPositiveButton(R.string.txt_i_know, (dialog, which) -> {
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    })
                    .create();
            alertDialog.show();
            return;
        }
        // The flag is flipped first, and the branch below reads the new value.
        photo.photo.isSelected = !photo.photo.isSelected;
        if (!photo.photo.isSelected) {
            PhotoSelectEvent event = new PhotoSelectEvent();
            event.putDeselected("photo", photo.photo);
            EventBus.getDefault().post(event);
            // Matches by id, not by object, and stops right after the removal, since going on
            // iterating after a remove would throw ConcurrentModificationException.
            for (ContentInfo tempPhoto : selectedPhotoList) {
                if (TextUtils.equals(tempPhoto.photo.id, photo.photo.id)) {
                    selectedPhotoList.remove(tempPhoto);
                    break;
                }
            }
        } else {
            PhotoSelectEvent event = new PhotoSelectEvent();
            event.putSelected("photo", photo.photo);
            EventBus.getDefault().post(event);
            selectedPhotoList.add(photo);
        }
        adapter.notifyDataSetChanged();
    };

    public static CollectPhotoFragment getInstance() {
        return new CollectPhotoFragment();
    }

    /**
     * Clears selection locally only; unlike a tap, it posts no deselect event.
     */
    public void clearStatus() {
        selectedPhotoList.clear();
        for (ContentInfo photo : photoList) {
            photo.photo.isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two vertical spans; GAP_HANDLING_NONE keeps items from being moved between spans to fill
        // gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        PhotoItemDecoration decoration = new PhotoItemDecoration(DisplayUtils.dipToPx(getActivity(), 3.0F), 3, 0, 1);
        recyclerView.addItemDecoration(decoration);
        adapter = new AllCollectPhotoAdapter(getActivity(), photoList, selectedPhotoList, null, photoClickListener, null, true);
        adapter.setSelectable(true);
        recyclerView.setAdapter(adapter);

        bindViewModel();
        // lastId is still null on this first call. The helper below starts from "" and passes its
        // own lastId, which shadows the field.
        allCollectPhotoViewModel.loadCollectPhotos("", lastId);
        // The helper is created after the first request. Results are observed on the main thread,
        // so they arrive after this method returns, when updateLoadState has a helper to call.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lastId -> allCollectPhotoViewModel.loadCollectPhotos("", lastId), "");
        loadMorePageHelper.addScrollListener(recyclerView);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_all_collect_photo;
    }

    private void bindViewModel() {
        allCollectPhotoViewModel = new AllCollectPhotoViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        allCollectPhotoViewModel.photoListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(photoModel -> {
                    // A response without data changes nothing, and the loading view stays as it
                    // was.
                    if (photoModel.data != null) {
                        // The empty state shows only when nothing is loaded yet and the page is
                        // empty. For example, a 0-row reply after 20 rows goes to the else branch:
                        // it appends nothing but still updates lastId and is_over.
                        if (photoList.size() == 0 && photoModel.data.rows.size() == 0) {
                            loadingView.showEmpty(R.mipmap.img_nocollection, "你还没有收藏过图片");
                        } else {
                            lastId = photoModel.data.last_id;
                            loadMorePageHelper.updateLoadState(photoModel.data.is_over, lastId);
                            photoList.addAll(photoModel.data.rows);
                            loadingView.loadingComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, ConsumerWrapper.errorConsumer(throwable -> allCollectPhotoViewModel.handleError(throwable, allCollectPhotoViewModel.requestErrorObs))));
        allCollectPhotoViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (ApiErrorUtils.shouldIgnore(throwable)) {
                        loadingView.loadingComplete();
                    } else if (adapter.getDataCount() <= 0) {
                        loadingView.showError(getString(R.string.network_error), view -> {
                            allCollectPhotoViewModel.loadCollectPhotos("", lastId);
                        });
                    } else {
                        loadingView.loadingComplete();
                    }
                    // The helper is told of the failure only when items exist, regardless of which
                    // branch ran above.
                    if (adapter.getDataCount() > 0) {
                        loadMorePageHelper.loadFailed();
                    }
                });
        // Errors from the photo stream's subscriber are routed here, and only the spinner is
        // hidden.
        allCollectPhotoViewModel.requestErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadingView.loadingComplete();
                });
    }
}
