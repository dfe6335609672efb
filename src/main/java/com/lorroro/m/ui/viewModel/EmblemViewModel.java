package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.EmblemAdorn;
import com.lorroro.m.ui.model.EmblemModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Emblem requests. Results arrive on an io thread, since no observeOn is applied. Listeners must
 * subscribe before a request is made, because PublishSubject does not replay.
 */
public class EmblemViewModel extends BaseViewModel {
    public EmblemViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }
    public EmblemModel emblemModel = new EmblemModel();
    public PublishSubject<ApiModel<List<EmblemAdorn>>> designerEmblemObs = PublishSubject.create();
    public PublishSubject<ApiModel<List<EmblemAdorn>>> userEmblemObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> getEmblemObs = PublishSubject.create();
    /**
     * Each item pairs the server reply with the adorn that was managed, so the listener knows
     * which emblem the reply belongs to.
     */
    public PublishSubject<Pair<ApiModel<String>, EmblemAdorn>> managerEmblemObs = PublishSubject.create();

    /**
     * Shared by all four requests, so a listener cannot tell from it which request failed.
     */
    public PublishSubject<Throwable> excObs = PublishSubject.create();

    public void getDesignerEmblemInfo(String uid) {
        Observable<ApiModel<List<EmblemAdorn>>> httpObs = emblemModel.getDesignerEmblemInfo(uid).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, designerEmblemObs), exc -> handleError(exc, excObs));
    }

    public void getUserEmblemInfo(String status) {
        Observable<ApiModel<List<EmblemAdorn>>> httpObs = emblemModel.getUserEmblemInfo(status).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, userEmblemObs), exc -> handleError(exc, excObs));
    }

    public void gerEmblem(String emblemType, String isDynamic) {
        Observable<ApiModel<String>> httpObs = emblemModel.getEmblem(emblemType, isDynamic).subscribeOn
                (Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, getEmblemObs), exc -> handleError(exc, excObs));

    }

    /**
     * adorn must be non-null, because its emblem_type is read before any request starts.
     */
    public void managerEmblem(EmblemAdorn adorn){
        Observable<ApiModel<String>> httpobs = emblemModel.managerEmblem(adorn.emblem_type).subscribeOn(Schedulers.io());
        // just(adorn) emits once, so zip emits at most one pair, when the response arrives. If the
        // request fails, no pair is emitted and the error goes to excObs.
        Observable.zip(httpobs, Observable.just(adorn), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, managerEmblemObs);
                },e -> handleError(e, excObs));
    }
}
