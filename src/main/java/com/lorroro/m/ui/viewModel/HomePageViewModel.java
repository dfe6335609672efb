/*
 * Drives the home screen's background requests through HomeModel: feed and message counts, logo,
 * app and update info, collected activities, pictures and theme files, today's photo, settled
 * data, subscription state, follow list, bubbles and the hot patch url. Each method starts one
 * request on the io scheduler and forwards the result to its own subject, mostly through
 * analysisData. downLoadPicByUrl, downLoadFile, getAtFollowList and getHotPatchUrl send results
 * straight through onNext instead. Errors go to handleError with toastExceptionObs, to the
 * one-argument handleError, or into an empty handler so listeners get nothing. Nothing uses
 * observeOn, so all subjects emit on io threads.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.AppInfo;
import com.entity.AtFollowList;
import com.lorroro.m.entity.BubbleInfo;
import com.lorroro.m.entity.CountInfo;
import com.lorroro.m.entity.HomeWebPushBean;
import com.lorroro.m.entity.HotPatchUrl;
import com.lorroro.m.entity.InjoyActivityList;
import com.lorroro.m.entity.LogoInfo;
import com.entity.SubscribeInfo;
import com.lorroro.m.ui.model.HomeModel;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class HomePageViewModel extends BaseViewModel {
    private HomeModel homeModel = new HomeModel();
    public PublishSubject<ApiModel<CountInfo>> newFeedCountObs = PublishSubject.create();
    public PublishSubject<ApiModel<CountInfo>> messageCountObs = PublishSubject.create();
    public PublishSubject<ApiModel<LogoInfo>> appLogoObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo>> appInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<InjoyActivityList>> collectActivitiesObs = PublishSubject.create();
    /**
     * Shared by getCollectionActivity, getUpdateInfo, getAppInfo and downLoadPicByUrl for their
     * failures.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    /**
     * Carries the raw body of a downloaded picture; it is not wrapped in ApiModel or passed
     * through analysisData.
     */
    public PublishSubject<ResponseBody> downLoadPicObs = PublishSubject.create();
    public PublishSubject<ApiModel<HomeWebPushBean>> todayPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo>> settleDataObs = PublishSubject.create();
    public PublishSubject<ApiModel<SubscribeInfo>> isSubcribedObs = PublishSubject.create();
    /**
     * Each pair holds a downloaded file body and the type number given to downLoadFile.
     */
    public PublishSubject<Pair<ResponseBody, Integer>> downLoadFileObs = PublishSubject.create();
    public PublishSubject<ApiModel<AtFollowList>> atFollowListObs = PublishSubject.create();
    public PublishSubject<ApiModel<BubbleInfo>> getBubbleObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> clickBubbleObs = PublishSubject.create();
    public PublishSubject<ApiModel<HotPatchUrl>> getHotPatchUrlObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo.UpdateInfo>> updateInfoObs = PublishSubject.create();

    public HomePageViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * BackpressureStrategy.DROP discards values the subscriber is not ready for instead of buffering
     * them. Failures emit nothing, so listeners keep whatever count they last received.
     */
    public void getNewFeedCount(){
        Logger.t("devuser").d("获取Feed后台轮询");
        Observable<ApiModel<CountInfo>> getNewFeedCount = homeModel.getNewFeedCount().subscribeOn(Schedulers.io());
        getNewFeedCount.subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribe(data -> {
                    analysisData(data, newFeedCountObs);
                },e -> {

                });
    }

    /**
     * Works like getNewFeedCount, including the DROP strategy and the empty error handler, but
     * calls getMsgCount and reports to messageCountObs.
     */
    public void getMsgCount(){
        Logger.t("devuser").d("获取消息后台轮询");
        Observable<ApiModel<CountInfo>> getNewFeedCount = homeModel.getMsgCount().subscribeOn(Schedulers.io());
        getNewFeedCount.subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribe(data -> {
                    analysisData(data, messageCountObs);
                },e -> {

                });
    }

    public void getCollectionActivity(){
        Observable<ApiModel<InjoyActivityList>> getNewFeedCount = homeModel.getCollectionActivity().subscribeOn(Schedulers.io());
        getNewFeedCount.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, collectActivitiesObs);
                },e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    /**
     * Logo failures are dropped, so appLogoObs is only reached through analysisData after a reply
     * arrives.
     */
    public void getAppLogo(){
        Observable<ApiModel<LogoInfo>> getAppLogo = homeModel.getAppLogo().subscribeOn(Schedulers.io());
        getAppLogo.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, appLogoObs);
                },e -> {

                });
    }

    /**
     * mPlatform is forwarded to getUpdateInfo, and the reply goes to updateInfoObs, separate from
     * the appInfoObs used by getAppInfo.
     */
    public void getUpdateInfo(String mPlatform){
        Observable<ApiModel<AppInfo.UpdateInfo>> getAppInfo = homeModel.getUpdateInfo(mPlatform).subscribeOn(Schedulers.io());
        getAppInfo.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, updateInfoObs);
                },e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    public void getAppInfo(){
        Observable<ApiModel<AppInfo>> getAppInfo = homeModel.getAppInfo().subscribeOn(Schedulers.io());
        getAppInfo.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, appInfoObs);
                },e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    public void downLoadPicByUrl(String url){
        Observable<ResponseBody> downLoadPicByUrl = homeModel.downLoadPicByUrl(url).subscribeOn(Schedulers.io());
        downLoadPicByUrl.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    downLoadPicObs.onNext(data);
                },e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    public void getTodayPhoto(String newuser){
        Observable<ApiModel<HomeWebPushBean>> getTodayPhoto = homeModel.getTodayPhoto(newuser).subscribeOn(Schedulers.io());
        getTodayPhoto.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, todayPhotoObs),e -> {});
    }

    /**
     * Settled data uses the AppInfo type like getAppInfo but reports to settleDataObs, and its
     * failures are dropped.
     */
    public void getSettledData(){
        Observable<ApiModel<AppInfo>> getSettledData = homeModel.getSettledData().subscribeOn(Schedulers.io());
        getSettledData.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, settleDataObs),e -> {});
    }

    /**
     * The model observable gets its only subscribeOn here rather than where it is created; the
     * request still runs on the io scheduler.
     */
    public void reqIsSubscribed(){
        Observable<ApiModel<SubscribeInfo>> httpObs = homeModel.reqIsSubscribed();
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, isSubcribedObs);
                },e -> {});
    }

    public void downLoadFile(String url, int type){
        Logger.t("devuser").d("type" + url);
        Observable<ResponseBody> downloadTheme = homeModel.donwLoadTheme(url).subscribeOn(Schedulers.io());
        // zip pairs the body with the type. Because just(type) emits once, at most one pair is
        // produced, and a failed download emits nothing since the error handler is empty.
        Observable.zip(downloadTheme, Observable.just(type), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> downLoadFileObs.onNext(data),throwable -> {});
    }

    /**
     * The follow list is emitted directly on atFollowListObs without analysisData, and failures
     * are dropped.
     */
    public void getAtFollowList(){
        Observable<ApiModel<AtFollowList>> downloadTheme = homeModel.getAtFollowList().subscribeOn(Schedulers.io());
        downloadTheme.subscribeOn(Schedulers.io())
                .subscribe(data -> atFollowListObs.onNext(data),throwable -> {});
    }

    public void getBubble() {
        Observable<ApiModel<BubbleInfo>> httpObs = homeModel.getBubble().subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            analysisData(data, getBubbleObs);
                        },
                        throwable -> {
                            // Bubble failures go to the one-argument handleError, with no subject
                            // of this class.
                            handleError(throwable);
                        });
    }

    public void clickBubble(String id) {
        // The model returns a raw ApiModel, which is passed to analysisData with clickBubbleObs,
        // typed ApiModel<String>.
        Observable<ApiModel> httpObs = homeModel.clickBubble(id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            analysisData(data, clickBubbleObs);
                        },
                        throwable -> {
                            handleError(throwable);
                        });
    }

    public void getHotPatchUrl(String mPlatform) {
        Observable<ApiModel<HotPatchUrl>> getHotPatchUrl = homeModel.getHotPatchUrl(mPlatform).subscribeOn(Schedulers.io());
        getHotPatchUrl.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                            // The hot patch reply is sent as is, without analysisData, and
                            // failures are dropped.
                            getHotPatchUrlObs.onNext(data);
                        },
                        throwable -> {
                        });
    }
}
