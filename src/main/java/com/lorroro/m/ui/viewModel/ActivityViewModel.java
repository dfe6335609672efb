/*
 * Loads the activity screen: getFamily fetches list page 1 and a banner set together and merges
 * them into one FamilyBase reply on loadBase, while getList fetches any page alone into loadList.
 * Both run on RxJava 1 and use the base class's RxJava 1 overloads, so failures go to
 * loadingExceptionObs and, throttled, to the shared error stream.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.BannerActivity;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.activity.activityPage.FamilyBase;
import com.lorroro.m.ui.model.ActivityModel;
import com.lorroro.m.ui.model.ItemBannerModel;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ActivityViewModel extends BaseViewModel {
    private ActivityModel activityModel;
    private ItemBannerModel itemBannerModel;

    public PublishSubject<ApiModel<Rows<BannerActivity>>> loadList;
    public PublishSubject<ApiModel<FamilyBase>> loadBase;
    public PublishSubject<Throwable> loadingExceptionObs;    //toast 异常信息

    public ActivityViewModel(PublishSubject<Throwable> onError) {
        super(onError);
        activityModel = new ActivityModel();
        itemBannerModel = new ItemBannerModel();
        loadList = PublishSubject.create();
        loadBase = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
    }

    public void getFamily() {
        Observable<ApiModel<Rows<BannerActivity>>> getList = activityModel.LoadList(1).subscribeOn(Schedulers.io());
        Observable<ApiModel<ContentInfo>> getBannser = itemBannerModel.getBanner30("3").subscribeOn(Schedulers.io());

        // Zip waits for one reply from each request before calling the merger; if either request
        // fails, the error skips the merger and reaches handleError, and no combined reply is
        // sent.
        Observable<ApiModel<FamilyBase>> combineObservable = Observable.zip(getList, getBannser, new Func2<ApiModel<Rows<BannerActivity>>, ApiModel<ContentInfo>, ApiModel<FamilyBase>>() {
            @Override
            public ApiModel<FamilyBase> call(ApiModel<Rows<BannerActivity>> listApiModel, ApiModel<ContentInfo> bannerApiModel) {
                ApiModel<FamilyBase> apiModel = new ApiModel<>();
                // Only when both codes are 1 is a FamilyBase built; otherwise the list's failure
                // wins over the banner's. For example, list code 1 and banner code 0 gives a reply
                // with code 0 and the banner's msg, and its data is never assigned.
                if (listApiModel.code == 1 && bannerApiModel.code == 1) {
                    FamilyBase base = new FamilyBase();
                    base.bannerActivities = listApiModel.data.rows;
                    base.is_over = listApiModel.data.is_over;
                    base.bannerInfoList = bannerApiModel.data.banner_list;
                    apiModel.data = base;
                    apiModel.code = 1;
                } else if (listApiModel.code != 1) {
                    apiModel.code = listApiModel.code;
                    apiModel.msg = listApiModel.msg;
                } else if (bannerApiModel.code != 1) {
                    apiModel.code = bannerApiModel.code;
                    apiModel.msg = bannerApiModel.msg;
                }
                return apiModel;
            }
        });

        combineObservable.subscribe(familyBaseApiModel -> {
            analysisData(familyBaseApiModel, loadBase);
        }, throwable -> {
            handleError(throwable, loadingExceptionObs);
        });
    }

    /**
     * Skips the banner request, so these pages carry only rows and go to loadList instead of
     * loadBase.
     */
    public void getList(int page) {
        Observable<ApiModel<Rows<BannerActivity>>> getList = activityModel.LoadList(page).subscribeOn(Schedulers.io());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    analysisData(data, loadList);
                }, throwable -> {
                    handleError(throwable, loadingExceptionObs);
                });
    }
}
