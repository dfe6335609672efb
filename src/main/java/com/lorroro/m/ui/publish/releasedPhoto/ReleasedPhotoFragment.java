/*
 * Fragment page that lists pictures the user has already published, page by page, and lets them be
 * picked alongside other media. Requests go through GetOldPhotoViewModel. Each result is wrapped
 * as MediaDataDelegate and appended to mPhotoInfos, the list the adapter reads, and mPage is
 * advanced for the next load-more request. Selection lives in the activity-scoped
 * ChoosePhotoViewModel; each tap updates it and the visible cells are then redrawn from it. In
 * onViewCreated the adapter must exist before bindViewModel's observers can fire, and entryParams
 * and the shared view model must already be set in onCreate.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.content.Intent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.entity.ApiList;
import com.entity.MediaDataDelegate;
import com.entity.PicEntity;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.multimedia.adapter.PhotoSelectionRefresher;
import com.lorroro.m.multimedia.viewmodel.ChoosePhotoViewModel;
import com.lorroro.m.ui.viewModel.GetOldPhotoViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class ReleasedPhotoFragment extends BaseLifeCycleSupportFragment {

    HHZLoadingView loadingView;
    HhzRecyclerView rvPhotoList;
    private WrapContentGridLayoutManager gridLayoutManager;
    private ReleasedPhotoAdapter releasedPhotoAdapter;
    private ArrayList<LocalMedia> mPhotoInfos = new ArrayList<>();
    public ChoosePhotoEntryParams entryParams;
    private ChoosePhotoViewModel mediaViewModel;
    private GetOldPhotoViewModel getOldPhotoViewModel;
    int mPage = 1;
    ArrayList<LocalMedia> mediaDataArrayList = new ArrayList<>();
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Tap handler for both the whole cell and the badge; the item comes from the tag_item tag. An
     * already selected item is removed. When entryParams.isMultiSelect() is true, the tap replaces
     * the whole selection with this one item. Otherwise only MediaDataDelegate items are added,
     * and only while the selection is below the maximum minus the earlier selected count. For
     * example, a maximum of 9 with 3 selected earlier leaves 6 slots, so the seventh tap opens the
     * prompt dialog instead.
     */
    private View.OnClickListener photoOnClickListener = v -> {
        LocalMedia lm = (LocalMedia) v.getTag(R.id.tag_item);
        if (mediaViewModel.containsMedia(lm)) {
            mediaViewModel.removeMedia(lm);
        } else {
            if (entryParams.isMultiSelect()) {
                ArrayList<LocalMedia> l = new ArrayList<>();
                l.add(lm);
                mediaViewModel.replaceSelectedList(l);
            } else {
                if (lm instanceof MediaDataDelegate) {
                    if (mediaViewModel.getSelectedList().size() < entryParams.getMaxCount() - entryParams.getSelectedCount()) {
                        // remember which published picture this selection comes from
                        ((MediaDataDelegate) lm).getOldPic().from_pic_id = ((MediaDataDelegate) lm).getOldPic().pic_id;
                        mediaViewModel.addMedia(lm);
                    } else {
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("最多不超过9张图片")
                                .setPositiveButton(R.string.i_know, (dialog1, which) -> dialog1.dismiss()).create();
                        dialog.show();
                    }
                }
            }
        }
        // After every tap the cells are redrawn with the remaining capacity and a flag for earlier
        // selections, so the numbers and overlays on other cells stay in step.
        PhotoSelectionRefresher.refreshSelectionState(rvPhotoList, mPhotoInfos, mediaViewModel,
                entryParams.getMaxCount() - entryParams.getSelectedCount(),
                entryParams.getSelectedCount() > 0, false);
    };

    private void bindViewModel() {
        getOldPhotoViewModel = new ViewModelProvider(this).get(GetOldPhotoViewModel.class);
        // On success the loader is hidden and the page is fed into the list. A failure inside the
        // pics observer is forwarded into the error LiveData, so every failure goes through the
        // single handler below.
        HhzBizExtKt.observeSafely(getOldPhotoViewModel.pics, getViewLifecycleOwner(), picEntityApiModel -> {
            loadingView.loadingComplete();
            initListData(picEntityApiModel.data);
            return null;
        }).onError(e -> {
            getOldPhotoViewModel.postErrorTo(e, getOldPhotoViewModel.error);
            return null;
        });

        HhzBizExtKt.observeSafely(getOldPhotoViewModel.error, getViewLifecycleOwner(), e -> {
            // If data is already shown, a failure only resets the load-more helper. If nothing is
            // shown, a full-page error appears whose retry asks for the same mPage again, since
            // mPage only advances on success.
            if (releasedPhotoAdapter.getDataCount() > 0) {
                loadMorePageHelper.refresh();
            } else {
                loadingView.showError(getString(R.string.error_msg),v->{
                    checkIsVideoOrPic(mPage);
                });
            }
            return null;
        }).onError(e -> {
            return null;
        });
        mediaViewModel.getCountLive().observe(getViewLifecycleOwner(), c -> {
            // While this page is not the visible one, selection changes made elsewhere are applied
            // to its cells here. When the page is visible, the tap handler does the refresh
            // itself.
            if (!getUserVisibleHint()) {
                PhotoSelectionRefresher.refreshSelectionState(rvPhotoList, mPhotoInfos, mediaViewModel, entryParams.getMaxCount() - entryParams.getSelectedCount(), entryParams.getSelectedCount() > 0, false);
            }
        });

    }

    private void checkIsVideoOrPic(int page) {
        getOldPhotoViewModel.getOldPics(page);
    }

    /**
     * mediaDataArrayList holds only the current page. Page 1 replaces the earlier contents and
     * later pages append to them. For example, with mPage 1 a 20-item response clears the list,
     * appends the 20 items and raises mPage to 2 for the next request. The empty state is shown
     * only when the combined list is empty, so an empty later page keeps the grid.
     */
    private void initListData(ApiList<PicEntity> info) {
        mediaDataArrayList.clear();

        for (int i = 0; i < info.list.size(); i++) {
            MediaDataDelegate mediaData = new MediaDataDelegate(info.list.get(i));
            mediaDataArrayList.add(mediaData);
        }
        if (mPage == 1) {
            mPhotoInfos.clear();
        }
        mPhotoInfos.addAll(mediaDataArrayList);
        if (mPhotoInfos.size() == 0) {
            loadingView.showEmpty(R.mipmap.empty_photo, loadingView.getContext().getString(R.string.old_pic_is_empty));
        } else {
            loadMorePageHelper.updateLoadState(info.is_over, ++mPage);
            releasedPhotoAdapter.notifyDataSetChanged();
        }
    }

    private void initViewAndClick(View view) {
        loadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
        rvPhotoList = (HhzRecyclerView) view.findViewById(R.id.rvPhotoList);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_released_photo;
    }

    /**
     * The params travel in the arguments bundle under "entryParams" so that they survive fragment
     * recreation; onCreate reads them back.
     */
    public static ReleasedPhotoFragment newInstance(ChoosePhotoEntryParams entryParams) {
        ReleasedPhotoFragment photoFragment = new ReleasedPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
        }
        // The view model is scoped to the activity, so the selection is shared with the hosting
        // activity and its other fragments.
        mediaViewModel = new ViewModelProvider(getActivity())
                .get(ChoosePhotoViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The activity's results reach the fragment's own onActivityResult through here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        BaseHhzImageLoader.clearMemoryCache();
        gridLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);

        // Header and footer rows span all 4 columns, and each photo takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return releasedPhotoAdapter.isHeaderPosition(position) || releasedPhotoAdapter.isFooterPosition(position)
                        ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        // mPhotoInfos and the selected list are passed by reference. isMultiSelect fills the
        // adapter's single-choice flag, which matches the tap handler replacing the whole
        // selection in that mode.
        releasedPhotoAdapter = new ReleasedPhotoAdapter(getActivity(), mPhotoInfos, mediaViewModel.getSelectedList(), entryParams.getSelectedCount(), entryParams.isMultiSelect(), photoOnClickListener);

        rvPhotoList.setAdapter(releasedPhotoAdapter);
        rvPhotoList.setLayoutManager(gridLayoutManager);
        rvPhotoList.addItemDecoration(
                new PhotoItemDecoration(DisplayUtils.dipToPx(getActivity(), 3.0F), 4, 0, 0));
        bindViewModel();

        loadingView.showLoading();
        // When the list scrolls near its end, the helper requests mPage, which initListData has
        // already advanced. The first request below is sent only after the helper exists, because
        // initListData calls the helper.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(maxId -> {
            checkIsVideoOrPic(mPage);
        }, mPage);

        loadMorePageHelper.addScrollListener(rvPhotoList);
        checkIsVideoOrPic(mPage);
    }


}
