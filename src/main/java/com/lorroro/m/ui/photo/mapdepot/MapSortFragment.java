/*
 * A bottom-anchored, full-width dialog that shows the tag groups in a swipe-to-refresh list.
 * onCreateDialog builds and positions the window, binds the views, creates the adapter over
 * mDataList, subscribes to the view model's streams and then requests the tags. A successful
 * response flattens the groups into mDataList, numbers every tag and refreshes the adapter. A
 * failure stops the spinners, and the retry error view appears only when nothing has loaded yet.
 * Pulling down reloads the tags.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.HotTagInfo;
import com.lorroro.m.R;
import com.lorroro.m.event.TagSelectedEvent;
import com.lorroro.m.statistics.ExposureHelper;
import com.lorroro.m.ui.viewModel.MapDepotViewModel;
import com.lorroro.m.utils.ApiSubscriber;
import com.lorroro.m.utils.LifecycleHelper;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.NpaLinearLayoutManager;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom dialog listing tag groups; picking a tag posts a selection event and closes the dialog.
 */
public class MapSortFragment extends RxDialogFragment implements SwipeRefreshLayout.OnRefreshListener {

    private MapSortAdapter mAdapter;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter on the old one.
     */
    private List<HotTagInfo.TagGroup> mDataList = new ArrayList<>();

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private NpaLinearLayoutManager mLayoutManager;
    @BindView(R.id.mSwipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    private MapDepotViewModel mMapDeportViewModel;

    @BindView(R.id.mLoadingView)
    HHZLoadingView mLoadingView;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MapSortFragment newInstance() {
        MapSortFragment fragment = new MapSortFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_map_sort);
        // Touching outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);

        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.dialog_bottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Gravity BOTTOM with MATCH_PARENT width pins the window across the bottom of the screen,
        // where the dialog_bottom animation plays.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        // Binding must come after setContentView, because the views are found in the dialog's
        // content; initView, which touches those views, must come after this.
        ButterKnife.bind(this, dialog);
        initView();
        bindViewModel();
        mMapDeportViewModel.loadTags();
        return dialog;
    }

    private void bindViewModel() {
        // The view model gets a lifecycle binding built from this fragment and its activity.
        mMapDeportViewModel = new MapDepotViewModel(LifecycleHelper.bindLifecycle(bindToLifecycle(), getActivity()), getActivity());
        mMapDeportViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                    // A failed refresh keeps any groups already shown; the error view with its
                    // retry action appears only when the list is still empty.
                    if(mDataList.isEmpty()) {
                        mLoadingView.showError(getString(R.string.loading_failed), retryView -> mMapDeportViewModel.loadTags());
                    }
                });
        // A success fills the list. Errors go through handleError into toastExceptionObs, whose
        // observer only ends the loading and refresh state.
        mMapDeportViewModel.tagsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<>(info -> {
                    // info.data is cast to HotTagInfo; the spinners stop inside initResponseData,
                    // and this stops the loading view.
                    initResponseData((HotTagInfo) info.data);
                    mLoadingView.loadingComplete();
                }, ApiSubscriber.wrapError(throwable -> mMapDeportViewModel.handleError(throwable, mMapDeportViewModel.toastExceptionObs))));


        mMapDeportViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(basicResult -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                });

    }

    /**
     * Each TagGroupBean in result.tags holds a tag_group list, and every TagGroup from it is added
     * to the flat list in order. For example, groups with 3 and 2 tags give indices 1, 2, 3 and
     * then 4, 5. A group with null tags is still listed but uses no numbers. result.tags and each
     * tag_group must be non-null.
     */
    private void initResponseData(HotTagInfo result) {
        mSwipeRefresh.setRefreshing(false);
        mDataList.clear();
        // tags are numbered consecutively across all groups, starting at 1
        int position = 0;
        for (int i = 0; i < result.tags.size(); i++) {
            HotTagInfo.TagGroupBean tagGroupBean = result.tags.get(i);
            for (int j = 0; j < tagGroupBean.tag_group.size(); j++) {
                mDataList.add(tagGroupBean.tag_group.get(j));
                HotTagInfo.TagGroup group = tagGroupBean.tag_group.get(j);
                for (int k = 0; group.tags != null && k < group.tags.size(); k++) {
                    HotTagInfo.TagItem tagItem = group.tags.get(k);
                    position++;
                    tagItem.index = position;
                }
            }
        }

        // A full refresh is needed because the whole list was rebuilt.
        mAdapter.notifyDataSetChanged();
        com.orhanobut.logger.Logger.t(MapSortFragment.class.getSimpleName()).e(result.toString());
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mLayoutManager = new NpaLinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLayoutManager);

        // getColor(int) on Resources is deprecated on newer APIs but still returns the color here.
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.bg_grey));

        // mClickListener is a field initializer, so it already exists when it is handed to the
        // adapter here.
        mAdapter = new MapSortAdapter(getActivity(), mDataList, mClickListener);

        mRecycleView.setAdapter(mAdapter);

        // The loading view stays visible until a response or an error ends it.
        mLoadingView.showLoading();
    }

    @OnClick({R.id.mFlRoot})
    public void onClick(View view) {
        if (view.getId() == R.id.mFlRoot) {
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is cleared once new data arrives or the request fails.
        mMapDeportViewModel.loadTags();
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only chips from bindGroup carry a TagItem under this key, and this listener is
            // attached only to those chips.
            HotTagInfo.TagItem tagItem = (HotTagInfo.TagItem) view.getTag(R.id.image_position);
            HashMap<String, String> map = new HashMap<>();

            // index is the 1-based position given in initResponseData, sent as a string for
            // tracking.
            map.put("index", String.valueOf(tagItem.index));
            map.put("tag", tagItem.tag);
            ExposureHelper.trackEvent("gallery_select_tag", "1", map);

            // The event carries the tag text and index; the dialog then closes.
            EventBus.getDefault().post(new TagSelectedEvent(tagItem.tag, tagItem.index));
            dismissAllowingStateLoss();

        }
    };
}
