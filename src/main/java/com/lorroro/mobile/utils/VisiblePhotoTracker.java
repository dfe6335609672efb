/*
 * Watches a RecyclerView and, each time scrolling stops, finds the content items on screen and
 * asks a view model to load tag info for their photos. Each constructor builds its own
 * PublishSubject filtered by distinctUntilChanged and subscribes a handler that calls the view
 * model's getNoteTagInfo. It also adds a scroll listener that maps visible adapter positions to
 * contentList indices by subtracting the header count. A photo is sent only if its item has type
 * 0, its is_request_tag is false, and the current user either has is_pic_tag set to 1 or owns the
 * photo. triggerScrollCheck reruns the same pass without a scroll.
 */
package com.lorroro.mobile.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.PhotoInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.NoteTagInfoViewModel;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class VisiblePhotoTracker {
    /**
     * Set by whichever constructor ran; triggerScrollCheck calls it directly.
     */
    RecyclerView.OnScrollListener scrollListener;
    RecyclerView recyclerView;

    /**
     * Takes the header count as a fixed number instead of reading it from the adapter, and is the
     * only constructor that also hands contentList to the view model.
     */
    public VisiblePhotoTracker(RecyclerView recyclerView, LinearLayoutManager layoutManager, RecyclerView.Adapter adapter, List<ContentInfo> contentList, NoteTagInfoViewModel viewModel, int headerCount) {
        this.recyclerView = recyclerView;
        PublishSubject<PhotoInfo> photoInfoPublishSubject = PublishSubject.create();
        viewModel.setContentList(contentList);
        // distinctUntilChanged drops only an emission equal to the one just before it, not every
        // repeat. If one photo is the only candidate in two idle passes in a row, the second
        // request is dropped, but with photos A and B visible in both passes the sequence A, B, A,
        // B passes through in full.
        photoInfoPublishSubject.distinctUntilChanged().subscribe(photoInfo -> onNoteTagPhoto(viewModel, photoInfo));
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are read only once scrolling has stopped, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // These are captured constructor arguments, so the result of this check is the
                    // same on every pass; one null argument disables them all.
                    if (layoutManager != null && adapter != null && contentList != null && viewModel != null) {
                        // Converts adapter positions to contentList indices. With headerCount 2
                        // and adapter positions 1 to 5 visible, this gives -1 and 3; the loop then
                        // clamps to indices 0 to 3, or to 0 to 1 if the list holds two items.
                        int firstPosition = layoutManager.findFirstVisibleItemPosition() - headerCount;
                        int lastPosition = layoutManager.findLastVisibleItemPosition() - headerCount;
                        // Skips the pass when only rows past the list are visible. An empty
                        // RecyclerView reports -1 for both positions, which gives a negative last
                        // index and so a loop with no iterations.
                        if (firstPosition < contentList.size()) {
                            for (int i = Math.max(0, firstPosition); i <= Math.min(contentList.size() - 1, lastPosition); i++) {
                                // The type check comes first, so photo, user_info and photo_info
                                // are dereferenced only for type 0 items, which must carry them.
                                if(contentList.get(i).type == 0 && (HHZAccountKitKt.currentUserInfo().is_pic_tag == 1 || HHZAccountKitKt.isCurrentUser(contentList.get(i).photo.user_info.uid)) && !contentList.get(i).photo.photo_info.is_request_tag){
                                    photoInfoPublishSubject.onNext(contentList.get(i).photo.photo_info);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The four handlers differ only in view model type; each passes the photo's id and the photo
     * itself to getNoteTagInfo.
     */
    private static void onNoteTagPhoto(NoteTagInfoViewModel viewModel, PhotoInfo photoInfo) throws Exception {
        if (viewModel != null) {
            viewModel.getNoteTagInfo(photoInfo.id, photoInfo);
        }
    }

    private static void onImageDetailPhoto(ImageDetailViewModel viewModel, PhotoInfo photoInfo) throws Exception {
        if (viewModel != null) {
            viewModel.getNoteTagInfo(photoInfo.id, photoInfo);
        }
    }

    private static void onNoCatchPhoto(NoCatchViewModel viewModel, PhotoInfo photoInfo) throws Exception {
        if (viewModel != null) {
            viewModel.getNoteTagInfo(photoInfo.id, photoInfo);
        }
    }

    private static void onStaggeredImageDetailPhoto(ImageDetailViewModel viewModel, PhotoInfo photoInfo) throws Exception {
        if (viewModel != null) {
            viewModel.getNoteTagInfo(photoInfo.id, photoInfo);
        }
    }

    /**
     * Waits 500 ms on the view's message queue, then calls the listener with state 0, which equals
     * SCROLL_STATE_IDLE, so the photos already on screen are checked without any scroll.
     */
    public void triggerScrollCheck() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollListener.onScrollStateChanged(recyclerView, 0);
            }
        }, 500);
    }

    /**
     * Runs the same pass as the first constructor, but reads the header count from the adapter on
     * each pass.
     */
    public VisiblePhotoTracker(RecyclerView recyclerView, LinearLayoutManager layoutManager, BaseMultipleItemAdapter adapter, List<ContentInfo> contentList, ImageDetailViewModel viewModel) {
        this.recyclerView = recyclerView;
        PublishSubject<PhotoInfo> photoInfoPublishSubject = PublishSubject.create();
        photoInfoPublishSubject.distinctUntilChanged().subscribe(photoInfo -> onImageDetailPhoto(viewModel, photoInfo));
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null && adapter != null && contentList != null && viewModel != null) {
                        int firstPosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
                        int lastPosition = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderCount();
                        if (firstPosition < contentList.size()) {
                            for (int i = Math.max(0, firstPosition); i <= Math.min(contentList.size() - 1, lastPosition); i++) {
                                if(contentList.get(i).type == 0 && (HHZAccountKitKt.currentUserInfo().is_pic_tag == 1 || HHZAccountKitKt.isCurrentUser(contentList.get(i).photo.user_info.uid)) && !contentList.get(i).photo.photo_info.is_request_tag){
                                    photoInfoPublishSubject.onNext(contentList.get(i).photo.photo_info);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Identical to the previous constructor except that it takes an HhzRecyclerView and reports to
     * a NoCatchViewModel.
     */
    public VisiblePhotoTracker(HhzRecyclerView recyclerView, LinearLayoutManager layoutManager, BaseMultipleItemAdapter adapter, List<ContentInfo> contentList, NoCatchViewModel viewModel) {
        this.recyclerView = recyclerView;
        PublishSubject<PhotoInfo> photoInfoPublishSubject = PublishSubject.create();
        photoInfoPublishSubject.distinctUntilChanged().subscribe(photoInfo -> onNoCatchPhoto(viewModel, photoInfo));
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null && adapter != null && contentList != null && viewModel != null) {
                        int firstPosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
                        int lastPosition = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderCount();
                        if (firstPosition < contentList.size()) {
                            for (int i = Math.max(0, firstPosition); i <= Math.min(contentList.size() - 1, lastPosition); i++) {
                                if(contentList.get(i).type == 0 && (HHZAccountKitKt.currentUserInfo().is_pic_tag == 1 || HHZAccountKitKt.isCurrentUser(contentList.get(i).photo.user_info.uid)) && !contentList.get(i).photo.photo_info.is_request_tag){
                                    photoInfoPublishSubject.onNext(contentList.get(i).photo.photo_info);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Staggered-grid variant: the grid reports one first and one last visible position per span,
     * so each pass first reduces those to a single range.
     */
    public VisiblePhotoTracker(HhzRecyclerView recyclerView, StaggeredGridLayoutManager layoutManager, BaseMultipleItemAdapter adapter, List<ContentInfo> contentList, ImageDetailViewModel viewModel) {
        this.recyclerView = recyclerView;
        PublishSubject<PhotoInfo> photoInfoPublishSubject = PublishSubject.create();
        // Filled in place by both position queries on each pass; its two slots hold one position
        // per span, and the loops read slots up to spanCount - 1.
        int[] visiblePositions = new int[2];
        photoInfoPublishSubject.distinctUntilChanged().subscribe(photoInfo -> onStaggeredImageDetailPhoto(viewModel, photoInfo));
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null && adapter != null && contentList != null && viewModel != null) {
                        // The lowest first and highest last visible positions across all spans bound the range.
                        int spanCount = layoutManager.getSpanCount();
                        int first = layoutManager.findFirstVisibleItemPositions(visiblePositions)[0];
                        for (int s = 1; s < spanCount; s++) {
                            // Keeps the smallest non-negative position; -1 from an empty span is
                            // skipped, and a -1 in span 0 is replaced by any valid one. Spans
                            // reporting [-1, 4] give 4, and [6, 5] give 5.
                            if (visiblePositions[s] >= 0 && (first < 0 || visiblePositions[s] < first)) {
                                first = visiblePositions[s];
                            }
                        }
                        int last = layoutManager.findLastVisibleItemPositions(visiblePositions)[0];
                        for (int s = 1; s < spanCount; s++) {
                            // A plain maximum is enough here because -1 from an empty span never
                            // beats a valid position; [7, 8] gives 8.
                            last = Math.max(last, visiblePositions[s]);
                        }
                        // From here the pass matches the linear constructors.
                        int firstPosition = first - adapter.getHeaderCount();
                        int lastPosition = last - adapter.getHeaderCount();
                        if (firstPosition < contentList.size()) {
                            for (int i = Math.max(0, firstPosition); i <= Math.min(contentList.size() - 1, lastPosition); i++) {
                                if(contentList.get(i).type == 0 && (HHZAccountKitKt.currentUserInfo().is_pic_tag == 1 || HHZAccountKitKt.isCurrentUser(contentList.get(i).photo.user_info.uid)) && !contentList.get(i).photo.photo_info.is_request_tag){
                                    photoInfoPublishSubject.onNext(contentList.get(i).photo.photo_info);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
