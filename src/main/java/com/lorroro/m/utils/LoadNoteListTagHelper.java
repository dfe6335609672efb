/*
 * Requests note tag info for photo items in a RecyclerView each time scrolling comes to rest. The
 * constructor adds a scroll listener that maps the visible adapter positions back into the content
 * list. It picks entries of type 0 whose tag was not yet requested and that pass the user's
 * show-tag check, and pushes their photo info into a subject that calls the view model.
 * initFirstScreenTag replays the idle event after a delay, so the first screen gets tags without
 * any scroll.
 */
package com.lorroro.m.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.entity.ContentInfo;
import com.entity.PhotoInfo;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.List;

import rx.subjects.PublishSubject;

public class LoadNoteListTagHelper {

    HhzRecyclerView recyclerView;
    RecyclerView.OnScrollListener onScrollListener;

    public LoadNoteListTagHelper(HhzRecyclerView recyclerView, LinearLayoutManager linearLayoutManager, BaseMultipleItemAdapter baseMultipleItemAdapter, List<ContentInfo> list, ImageDetailViewModel imageDetailViewModel) {
        this.recyclerView = recyclerView;
        // distinctUntilChanged only drops a photo equal to the one emitted just before it, so the
        // same photo can be requested again once another was emitted in between.
        PublishSubject<PhotoInfo> loadTagObs = PublishSubject.create();
        loadTagObs
                .distinctUntilChanged()
                .subscribe(photoInfo -> {
                    if (imageDetailViewModel != null) {
                        imageDetailViewModel.getNoteTagInfo(photoInfo.id, photoInfo);
                    }
                });
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager != null && baseMultipleItemAdapter != null && list != null && imageDetailViewModel != null) {
                    // Header rows are subtracted so positions index into list. For example, with 1
                    // header and visible adapter rows 1..4, list indices 0..3 are checked; a
                    // negative start while a header is visible is clamped to 0 in the loop.
                    int startPosition = linearLayoutManager.findFirstVisibleItemPosition() - baseMultipleItemAdapter.getHeaderCount();
                    int endPosition = linearLayoutManager.findLastVisibleItemPosition() - baseMultipleItemAdapter.getHeaderCount();

                    if (startPosition < list.size()) {
                        for (int i = Math.max(0, startPosition); i <= Math.min(list.size() - 1, endPosition); i++) {
                            if (list.get(i).type == 0
                                    && (JApplication.getInstance().getCurrentUserCache().getCurrentShowTagSetting() == 1
                                    || JApplication.getInstance().getCurrentUserCache().isCurrentUser(list.get(i).photo.user_info.uid))
                                    && !list.get(i).photo.photo_info.is_request_tag) {
                                loadTagObs.onNext(list.get(i).photo.photo_info);
                            }
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void initFirstScreenTag() {
        // Before layout the visible-position lookups return -1, which after the header subtraction
        // gives an empty range, so the 500 ms delay lets the first rows be placed before the check
        // runs.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
            }
        }, 500);
    }
}
