/*
 * Sends add and remove "behavior" requests through BehaviorModel on the io scheduler and reports
 * each success through its own LiveData. Every request is zipped with a key string (the object id,
 * the action, or sourceId falling back to objId), so observers learn which item a response belongs
 * to. A response is posted only when its code is 1. Other codes and errors produce no update, and
 * errors are only printed. All subscriptions go into one CompositeDisposable, which is disposed
 * when the ViewModel is cleared.
 */
package com.lorroro.m.ui.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.entity.FromAnalysisInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.model.BehaviorModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class NewBehaviorViewModel extends AndroidViewModel {

    /**
     * Holds every in-flight request so that onCleared can cancel them all at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each pair holds the server response first and the key string second; postValue is used
     * because the subscriber runs on an io thread, not the main thread.
     */
    public MutableLiveData<Pair<ApiModel<String>, String>> removeResult =
            new MutableLiveData<>();
    public MutableLiveData<Pair<ApiModel<String>, String>> addResult =
            new MutableLiveData<>();

    public MutableLiveData<Pair<ApiModel<String>, String>> removeSimpleResult = new MutableLiveData<>();
    public MutableLiveData<Pair<ApiModel<String>, String>> addSimpleResult = new MutableLiveData<>();


    public MutableLiveData<Pair<ApiModel<String>, String>> removeWithIdResult = new MutableLiveData<>();
    public MutableLiveData<Pair<ApiModel<String>, String>> addWithIdResult = new MutableLiveData<>();


    BehaviorModel behaviorModel = new BehaviorModel();

    public NewBehaviorViewModel(Application application) {
        super(application);
    }

    public void addBehavior(String action, String objId, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> addBehaviorInfo = behaviorModel.addBehavior(action, objId, fromAna)
        .subscribeOn(Schedulers.io());
        // Observable.just emits at once, so zip emits exactly one pair as soon as the request
        // emits; RxJava 2 rejects a null item, so a null objId throws here in the caller before
        // any request is sent.
        Observable<String> objIdObservable = Observable.just(objId);
        disposables.add(Observable.zip(addBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    // A code other than 1 is dropped silently: observers of addResult see nothing,
                    // not even the failure.
                    if (pair.first.code == 1) {
                        addResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }

    public void removeBehavior(String action, String objId, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> removeBehaviorInfo = behaviorModel.removeBehavior(action, objId, fromAna)
                .subscribeOn(Schedulers.io());
        Observable<String> objIdObservable = Observable.just(objId);
        disposables.add(Observable.zip(removeBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    if(pair.first.code == 1) {
                        removeResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onCleared() {
        // Disposing first cancels pending requests, so no result is posted after the ViewModel is
        // cleared.
        disposables.dispose();
        super.onCleared();
    }

    public void addSimpleBehavior(String action, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> addBehaviorInfo = behaviorModel.addSimpleBehavior(action, fromAna)
                .subscribeOn(Schedulers.io());
        // Simple behaviors carry no object id, so the action string itself is the key that
        // observers match on.
        Observable<String> objIdObservable = Observable.just(action);
        disposables.add(Observable.zip(addBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    if (pair.first.code == 1) {
                        addSimpleResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }

    public void removeSimpleBehavior(String action, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> removeBehaviorInfo = behaviorModel.removeSimpleBehavior(action, fromAna)
                .subscribeOn(Schedulers.io());
        Observable<String> objIdObservable = Observable.just(action);
        disposables.add(Observable.zip(removeBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    if(pair.first.code == 1) {
                        removeSimpleResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }

    public void addBehaviorWithId(String objInfo, String objId, String sourceId, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> addBehaviorInfo = behaviorModel.addBehaviorWithId(objInfo, objId, sourceId, fromAna)
                .subscribeOn(Schedulers.io());
        // The key prefers sourceId. With sourceId "7" and objId "42" the key is "7"; with sourceId
        // null or "" it falls back to "42".
        Observable<String> objIdObservable = Observable.just(TextUtils.isEmpty(sourceId) ? objId : sourceId);
        disposables.add(Observable.zip(addBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    if (pair.first.code == 1) {
                        addWithIdResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }

    public void removeBehaviorWithId(String objInfo, String objId, String sourceId, FromAnalysisInfo fromAna) {
        Observable<ApiModel<String>> addBehaviorInfo = behaviorModel.removeBehaviorWithId(objInfo, objId, sourceId, fromAna)
                .subscribeOn(Schedulers.io());
        // Uses the same key rule as addBehaviorWithId, so an add and its matching remove report
        // the same key.
        Observable<String> objIdObservable = Observable.just(TextUtils.isEmpty(sourceId) ? objId : sourceId);
        disposables.add(Observable.zip(addBehaviorInfo, objIdObservable, Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(pair -> {
                    if (pair.first.code == 1) {
                        removeWithIdResult.postValue(pair);
                    }
                }, Throwable::printStackTrace));
    }
}
