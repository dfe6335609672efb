/*
 * Drives page-by-page loading for a RecyclerView by pushing the current start cursor into a
 * PublishSubject whenever the user scrolls down near the end of the list, or when requestLoad,
 * restartLoading or emitInitialStart is called. The subject passes through distinctUntilChanged,
 * so the same cursor emitted twice in a row reaches dispatchRequest only once. dispatchRequest
 * then calls the listener with the cursor and the loadType set by whatever triggered the emit.
 * Scroll and requestLoad triggers fire only while state is 0, so the caller must call
 * updateState(0, nextStart) after each page arrives to enable the next load.
 */
package com.lorroro.m.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorroro.app.cache.StatLogCache;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class HhzLoadMorePageHelperPullAndDrop<T>{
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Created in the constructor and never replaced; distinctUntilChanged on it means a repeated
     * identical cursor does not trigger a second request.
     */
    private PublishSubject<T> requestSubject;

    /**
     * Cursor given at construction; restartLoading and emitInitialStart go back to it, and
     * dispatchRequest compares against it.
     */
    private final T initialStart;
    private T currentStart;
    /**
     * Set to 1 by the constructor and by restartLoading, which blocks scroll and requestLoad
     * triggers until a caller sets it back to 0 through updateState or directly.
     */
    public int state;

    public static final int TYPE_FIRST_PAGE = 1;
    public static final int TYPE_RESTART = 2;
    public static final int TYPE_REFRESH = 3;
    public static final int TYPE_LOAD_MORE = 4;
    
    /**
     * Written by each trigger just before emitting and read when dispatchRequest forwards the
     * request to the listener.
     */
    private int loadType;

    private OnLoadMorePageListener<T> loadMorePageListener;



    /**
     * The parameter is always the constructor's start, so a request goes out only when the field
     * currentStart is non-null and differs from the first cursor. Example with Integer cursors:
     * start 0, then updateState(0, 20) and a scroll emits 20, so onLoadMore(20, TYPE_FIRST_PAGE)
     * runs; while the field is still 0, nothing is dispatched.
     */
    private void dispatchRequest(T currentStart, T t) throws Exception {
        T t1 = this.currentStart;
        if(t1!=null&& !t1.equals(currentStart)){
            StatLogCache.getInstance().flush();
            loadMorePageListener.onLoadMore(t,loadType);
        }
    }

    public void attachScrollListener(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(scrollListener);
    }
    
    /**
     * The argument becomes loadType. Nothing is emitted unless state is 0.
     */
    public void requestLoad(int state){
        if(this.state==0&&requestSubject!=null){
            loadType = state;
            requestSubject.onNext(currentStart);
        }
    }

    public void detachScrollListener(RecyclerView recyclerView){
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Emitting the first cursor makes it the last value seen by distinctUntilChanged, so the next
     * different cursor can pass again. That emit is not forwarded, because currentStart now equals
     * the first cursor. loadType is set only after the emit.
     */
    public void restartLoading() {
        state = 1;
        currentStart = initialStart;
        if(requestSubject!=null){
            requestSubject.onNext(currentStart);
           loadType = TYPE_RESTART;
        }
        StatLogCache.getInstance().flush();
    }

    /**
     * Emits the first cursor without touching state or currentStart. It is forwarded only if
     * currentStart has moved away from the first cursor.
     */
    public void emitInitialStart() {
        if(requestSubject!=null){
            requestSubject.onNext(initialStart);
        }
    }

    /**
     * Callers use this after a page loads to store the next cursor and usually reopen loading with
     * state 0.
     */
    public void updateState(int state,T start){
        this.state = state;
        this.currentStart = start;
    }

    public interface OnLoadMorePageListener<T> {

        void onLoadMore(T startId,int loadType);
    }

    public HhzLoadMorePageHelperPullAndDrop(OnLoadMorePageListener<T> listener,T start){
        this(listener,start,true);
    }

    public HhzLoadMorePageHelperPullAndDrop(final OnLoadMorePageListener<T> listener, final T start,boolean isInvalidateSpanAssignments){
        initialStart = start;
        this.currentStart = start;
        this.loadMorePageListener = listener;
        this.state = 1;
        requestSubject = PublishSubject.create();
        // The subscription has no error handler and lives for the helper's whole life. Emits run
        // dispatchRequest on the caller's thread.
        requestSubject.distinctUntilChanged().subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                dispatchRequest(start, t);
            }
        });

        // Request the next page when scrolling down close to the end of the list
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so it is excluded here to reach
                // its own branch.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager linearLayoutManager =  (LinearLayoutManager)recyclerView.getLayoutManager() ;
                    // Fires when one of the last four items is visible while scrolling down. With
                    // 20 items, last visible position 16 or more triggers.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 4&& dy > 0&&state==0) {
                        loadType = TYPE_FIRST_PAGE;
                        requestSubject.onNext(currentStart);
                    }
                }else if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                    GridLayoutManager gridLayoutManager =  (GridLayoutManager)recyclerView.getLayoutManager() ;
                    // The margin scales with columns. With 3 spans and 30 items, last visible
                    // position 18 or more triggers.
                    if (gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - gridLayoutManager.getSpanCount()*4&& dy > 0&&state==0) {
                        loadType = TYPE_FIRST_PAGE;
                        requestSubject.onNext(currentStart);
                    }
                }else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
                    StaggeredGridLayoutManager staggeredGridLayoutManager =  (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // Done on every scroll event when the constructor flag is true, which is the
                    // two-argument default.
                    if(isInvalidateSpanAssignments){
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }
                      int[]  lastVisible=  staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                     int itemCount = staggeredGridLayoutManager.getItemCount();;

                      // Only the position reported for the last span is checked, with a fixed
                      // margin of 8. With 40 items, a value of 32 or more triggers.
                      if(lastVisible[staggeredGridLayoutManager.getSpanCount()-1]>=itemCount-8&& dy > 0&&state==0){
                          loadType = TYPE_FIRST_PAGE;
                          requestSubject.onNext(currentStart);
                      }
                }
            }
        };
    }
}
