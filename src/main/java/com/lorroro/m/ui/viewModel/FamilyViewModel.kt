/*
 * Builds the first page by zipping page 1 of the activity list with the banner request; later
 * pages come from the activity list alone. The banner call runs in runBlocking inside
 * fromCallable, so it blocks the thread it is subscribed on, which is the io scheduler here. Both
 * loads go through analysisData, and thrown errors reach loadErrorObs through handleError. The
 * service is created once, lazily, on first use.
 */
package com.lorroro.m.ui.viewModel

import com.entity.BannerActivity
import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.activity.activityPage.FamilyBase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking

/**
 * The activity list page: page 1 comes with the page's banners (banner type "3"), later pages
 * are activities alone. Failures of both loads go to loadErrorObs.
 */
class FamilyViewModel(showErrorObs: PublishSubject<Throwable>) : BaseViewModel(showErrorObs) {

    @JvmField
    val loadDataObs: PublishSubject<ApiModel<FamilyBase>> = PublishSubject.create()

    @JvmField
    val loadMoreObs: PublishSubject<ApiModel<Rows<BannerActivity>>> = PublishSubject.create()

    @JvmField
    val loadErrorObs: PublishSubject<Throwable> = PublishSubject.create()

    private val api by lazy { RetrofitManager.createServiceDefaultTimeout(Api.TopicBanner::class.java) }

    fun loadData() {
        val banner = Observable.fromCallable { runBlocking { api.getRecommendBanner("3") } }
        // zip waits for both replies; data is filled only when both codes are 1, otherwise the
        // failing code and msg are passed on.
        Observable.zip(api.listBannerActivities(1), banner,
                BiFunction<ApiModel<Rows<BannerActivity>>, ApiModel<ContentInfo>, ApiModel<FamilyBase>> { list, bannerModel ->
                    val model = ApiModel<FamilyBase>()
                    if (list.code == 1 && bannerModel.code == 1) {
                        model.data = FamilyBase().apply {
                            bannerActivities = list.data.rows
                            is_over = list.data.is_over
                            // Missing banner data gives an empty banner list, so the page still
                            // shows.
                            bannerInfoList = bannerModel.data?.banner_list ?: arrayListOf()
                        }
                    } else {
                        // When both fail, the list's code and msg are reported, e.g. list code 0
                        // with banner code 0 reports the list's.
                        val failed = if (list.code != 1) list else bannerModel
                        model.code = failed.code
                        model.msg = failed.msg
                    }
                    model
                })
                .subscribeOn(Schedulers.io())
                .subscribe({ analysisData(it, loadDataObs) }, { handleError(it, loadErrorObs) })
    }

    fun loadMore(page: Int) {
        // Errors share loadErrorObs with loadData, so that subject alone can't tell a failed first
        // page from a failed later one.
        api.listBannerActivities(page)
                .subscribeOn(Schedulers.io())
                .subscribe({ analysisData(it, loadMoreObs) }, { handleError(it, loadErrorObs) })
    }
}
