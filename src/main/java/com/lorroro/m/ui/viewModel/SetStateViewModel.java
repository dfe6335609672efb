/*
 * Records an analytics event, then sends the chosen decoration type, house type and start time
 * through SetStateModel. The response is paired with the decoration type that was sent, so the
 * subscriber of setState learns which type the result belongs to. Failures go to
 * toastExceptionObs.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.SetStateModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SetStateViewModel extends BaseViewModel  {
    SetStateModel model = new SetStateModel();
    public PublishSubject<Pair<ApiModel<String>, String>> setState= PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public SetStateViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }
    public void setState(String decorationType, String houseType, String startTime){
        AnalysisAPI analysisAPI = AnalysisFactory.create(AnalysisAPI.class);
        // The event is sent before the request and whether or not the request succeeds.
        analysisAPI.finishInitDecorationInfo();
        Observable<ApiModel<String>> httpObs = model.setState(decorationType,houseType,startTime).subscribeOn(Schedulers.io());
        Observable.zip(httpObs, Observable.just(decorationType),Pair::new)
                .subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data, setState), throwable -> handleError(throwable, toastExceptionObs));
    }
}
