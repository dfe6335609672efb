/*
 * Runs two separate paged loads from the brand-zone service, each on an io thread. Replies go
 * through analysisData to brandArticleObs or activityListObs, and thrown errors go through
 * handleError to the paired error subject, so the two tabs report failures separately.
 * PublishSubjects deliver only to observers that are already subscribed.
 */
package com.lorroro.m.ui.viewModel;

import com.entity.DiscoveryAndBannerInfo;
import com.entity.ExperienceInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The brand zone's 案例 (articles) and 活动 (activities) tabs, by brand and page. A failed page goes
 * to loadingExceptionObs (articles) or errorObs (activities).
 */
public class BrandZoneArticleViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<DiscoveryAndBannerInfo>> brandArticleObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<ExperienceInfo>>> activityListObs = PublishSubject.create();
    public PublishSubject<Throwable> errorObs = PublishSubject.create();

    public BrandZoneArticleViewModel(PublishSubject<Throwable> onError) {
        super(onError);
    }

    public void getBrandArticles(String brandId, int page) {
        RetrofitManager.createServiceB(MallApi.BrandZone.class).getBrandArticles(brandId, page)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, brandArticleObs), e -> handleError(e, loadingExceptionObs));
    }

    /**
     * Activity failures go to errorObs, not loadingExceptionObs, so they never reach the article
     * tab's error observer.
     */
    public void loadActivities(String brandId, int page) {
        RetrofitManager.createServiceB(MallApi.BrandZone.class).getBrandActivities(brandId, page)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, activityListObs), e -> handleError(e, errorObs));
    }
}
