/*
 * Loads designer areas and designer lists from FindDesignerModel and republishes the replies
 * through public PublishSubjects that a view subscribes to. Each call starts its request on a new
 * thread and passes the reply, together with the target subject, to Utility.analysisData. Errors
 * go through Utility.parseException before they are emitted. A PublishSubject does not replay
 * earlier items, so views must subscribe before calling a load method.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.DesignerAreaInfo;
import com.lorroro.m.ui.model.FindDesignerModel;
import com.lorroro.m.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FindDesignerViewModel {
    private FindDesignerModel findDesignerModel = new FindDesignerModel();
    public PublishSubject<ApiModel<DesignerAreaInfo>> designerAreaObs = PublishSubject.create();
    public PublishSubject<ApiModel<DayAdminEntity.DayAdminInfo>> designerListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<DayAdminEntity.DayAdminInfo>> designerListLoadMoreObs = PublishSubject.create();

    public FindDesignerViewModel() {
    }

    public void getDesignerAreas(String from) {
        Observable<ApiModel<DesignerAreaInfo>> httpObs = findDesignerModel.getDesignerAreas(from);
        // No observeOn is applied, so subscribers of the subjects are not moved back to the UI
        // thread here.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe((data) -> Utility.analysisData(data, designerAreaObs), (e) ->
                        loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getDesignerList(String from, String areaId) {
        // An empty page string is passed, and replies go to designerListObs rather than the
        // load-more subject.
        Observable<ApiModel<DayAdminEntity.DayAdminInfo>> httpObs = findDesignerModel.getDesignerList(from, "", areaId);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe((data) -> Utility.analysisData(data, designerListObs), (e) ->
                        loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    /**
     * This paged overload sends its results and errors to separate subjects, so a view can tell a
     * failed page load from a failed initial load.
     */
    public void getDesignerList(String from, String page, String areaId) {
        Observable<ApiModel<DayAdminEntity.DayAdminInfo>> httpObs = findDesignerModel.getDesignerList(from, page, areaId);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe((data) -> Utility.analysisData(data, designerListLoadMoreObs), (e) ->
                        loadMoreExceptionObs.onNext(Utility.parseException(e)));
    }
}
