/*
 * Loads emblem lists and changes emblem settings through EmblemModel, running each request on the
 * io scheduler. Every success is handed to analysisData with the subject for that request. Every
 * failure goes to handleError with the shared errors subject, so one listener sees the failures of
 * all four methods. saveAdorn differs by pairing the server reply with the EmblemAdorn that was
 * sent, so a listener of adornChanged can tell which adorn the reply belongs to.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.entity.EmblemAdorn;
import com.lorroro.m.ui.model.EmblemModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class EmblemViewModel extends BaseViewModel {
    public EmblemViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }
    public EmblemModel emblemModel = new EmblemModel();
    public PublishSubject<ApiModel<List<EmblemAdorn>>> userEmblems = PublishSubject.create();
    public PublishSubject<ApiModel<List<EmblemAdorn>>> emblems = PublishSubject.create();
    public PublishSubject<ApiModel<String>> observable = PublishSubject.create();
    /**
     * Each value pairs the server reply with the adorn passed to saveAdorn, built by Pair::new in
     * zip.
     */
    public PublishSubject<Pair<ApiModel<String>, EmblemAdorn>> adornChanged = PublishSubject.create();

    public PublishSubject<Throwable> errors = PublishSubject.create();

    /**
     * The uid is forwarded to getDesignerEmblemInfo, and the result goes to userEmblems, not
     * emblems.
     */
    public void loadUserEmblems(String uid) {
        Observable<ApiModel<List<EmblemAdorn>>> httpObs = emblemModel.getDesignerEmblemInfo(uid).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, userEmblems), exc -> handleError(exc, errors));
    }

    public void loadEmblems(String status) {
        Observable<ApiModel<List<EmblemAdorn>>> httpObs = emblemModel.getUserEmblemInfoObservable(status).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, emblems), exc -> handleError(exc, errors));
    }

    /**
     * Both strings are forwarded to getEmblemObservable, and the reply goes to the subject named
     * observable.
     */
    public void updateChecked(String emblemType, String isDynamic) {
        Observable<ApiModel<String>> httpObs = emblemModel.getEmblemObservable(emblemType, isDynamic).subscribeOn
                (Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, observable), exc -> handleError(exc, errors));

    }

    public void saveAdorn(EmblemAdorn adorn){
        // Only adorn.emblem_type is sent in the request; the whole adorn object comes back in the
        // pair.
        Observable<ApiModel<String>> httpobs = emblemModel.managerEmblemObservable(adorn.emblem_type).subscribeOn(Schedulers.io());
        // just(adorn) emits once, so zip emits at most one pair, when the response arrives. If the
        // request fails, no pair is emitted and the error goes to errors.
        Observable.zip(httpobs, Observable.just(adorn), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, adornChanged);
                },e -> handleError(e, errors));
    }
}
