/*
 * Loads the user's favourited photos, filtered by tag name and paged by start id, the intelligent
 * tags, and a brand's photos by page. The first two go through AllCollectPhotoModel and share
 * loadingExceptionObs for failures; the brand photos call the BrandZone Retrofit service directly
 * and report failures on loadFailedObs. Every reply passes through the base class's RxJava 2
 * analysisData, so a subject hears only replies with code 1.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.ui.model.AllCollectPhotoModel;
import com.lorroro.m.ui.photo.mapdepot.HotTagInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class AllCollectPhotoViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<Rows<PhotoListInfo>>> getAllCollectPhotoObs;   //获取所有收藏图片
    public PublishSubject<Throwable> loadingExceptionObs;    //toast 异常信息
    public PublishSubject<ApiModel<HotTagInfo>> getIntelligentTagObs;    //获取智能标签
    public PublishSubject<Throwable> toastExceptionObs;    //toast 异常信息

    private AllCollectPhotoModel allCollectPhotoModel;

    public AllCollectPhotoViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        allCollectPhotoModel = new AllCollectPhotoModel();
        getAllCollectPhotoObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        getIntelligentTagObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();

    }

    public void getAllCollectPhoto(String tag_name, String start_id) {
        Observable<ApiModel<Rows<PhotoListInfo>>> httpObs = allCollectPhotoModel.getAllFavoriteList(tag_name, start_id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, getAllCollectPhotoObs);
                }, e -> {
                    // Failures of both this call and getIntelligentTag go to the same
                    // loadingExceptionObs, so a subscriber can't tell which request failed.
                    handleError(e, loadingExceptionObs);
                });
    }

    public void getIntelligentTag() {
        Observable<ApiModel<HotTagInfo>> httpObs = allCollectPhotoModel.getIntelligentTag().subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, getIntelligentTagObs);
                }, e -> {
                    handleError(e, loadingExceptionObs);
                });
    }

    /** A brand's photos (the brand zone's 晒图 tab), by page. */
    public PublishSubject<ApiModel<com.entity.Rows<com.entity.ContentInfo>>> photoListObs = PublishSubject.create();
    /** A failed page of the brand's photos. */
    public PublishSubject<Throwable> loadFailedObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();

    /**
     * The page number goes to the service as given, so its starting value is up to the caller.
     * Field initializers above run before the constructor body, so photoListObs and loadFailedObs
     * already exist when this is called.
     */
    public void requestPhotoList(String brandId, int page) {
        RetrofitManager.createServiceB(MallApi.BrandZone.class).getBrandPhotoList(brandId, page)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, photoListObs), e -> handleError(e, loadFailedObs));
    }
}
