/*
 * Fetches commodity home data through Retrofit services with RxJava and publishes the results
 * through LiveData fields that the UI observes. Channel 1 loads the channel head and its content
 * list together and merges them into one page result. Every other channel loads only its content
 * list. Rankings are memoised per class id for the life of the view model. No observeOn is
 * applied, so callbacks run on the IO scheduler, which is why values are posted rather than set.
 */
package com.lorroro.m.ui.homepage.home.commodity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.CommodityPageEntity
import com.entity.ContentInfo
import com.entity.WikiChannelHeadEntity
import com.entity.WikiChannelRankingEntity
import com.lorroro.base.net.ApiModel
import com.lorroro.m.net.api.CategoryViewModel
import com.lorroro.m.net.api.RetrofitFactory
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CommodityViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Receives the merged head and content result for channel 1 only.
     */
    val commodityPageLiveData = MutableLiveData<ApiModel<CommodityPageEntity>>()
    val rankingLiveData = MutableLiveData<WikiChannelRankingEntity>()
    /**
     * Receives content lists for channels other than 1.
     */
    val contentLiveData = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    /**
     * Posted only when channel 1 is requested, before its page load starts.
     */
    val channelLiveData = MutableLiveData<Int>()
    /**
     * Filled only by successful ranking responses and never cleared in this class.
     */
    val rankingCache = hashMapOf<Int, WikiChannelRankingEntity>()

    /**
     * Channel 1 is the only id that gets the combined head-plus-content page.
     */
    fun loadChannel(channelId: Int) {
        if (channelId != 1) {
            loadContentPage(channelId)
        } else {
            channelLiveData.postValue(channelId)
            loadCommodityPage()
        }
    }

    private fun loadContentPage(channelId: Int) {
        val contentObservable = RetrofitFactory.create(CategoryViewModel::class.java).getContentList(channelId).subscribeOn(
            Schedulers.io()
        )
        compositeDisposable.add(
            contentObservable.subscribeOn(Schedulers.io()).subscribe(
                { mallPageApiModel -> deliverResult(mallPageApiModel, contentLiveData) }
            ) { throwable -> handleException(throwable, mLockView) }
        )
    }

    private fun loadCommodityPage() {
        val channelObservable = RetrofitFactory.create(CategoryViewModel::class.java).getChannelHead().subscribeOn(
            Schedulers.io()
        )
        val contentObservable = RetrofitFactory.create(CategoryViewModel::class.java).getContentList(1).subscribeOn(
            Schedulers.io()
        )
        // zip emits only after both requests have produced a value, pairing them through the
        // combiner; an error from either request goes to handleException instead.
        compositeDisposable.add(
            Observable.zip<ApiModel<ApiList<ContentInfo>>, ApiModel<WikiChannelHeadEntity>, ApiModel<CommodityPageEntity>>(
                contentObservable, channelObservable, CommodityPageCombiner.instance
            )
                .subscribe({ mallPageBaseApiModel -> deliverResult(mallPageBaseApiModel, commodityPageLiveData) }) { e -> handleException(e, mLockView) }
        )
    }

    fun loadRanking(classId: Int) {
        // A cache hit is posted right away and makes no network call.
        if (rankingCache.containsKey(classId)) {
            rankingLiveData.postValue(rankingCache[classId])
        } else {
            val model = RetrofitFactory.create(CategoryViewModel::class.java).getRanking(classId).subscribeOn(
                Schedulers.io()
            )
            compositeDisposable.add(
                model.subscribeOn(Schedulers.io()).subscribe(
                    { ranking ->
                        rankingCache[classId] = ranking.data
                        // The response data is cached as returned and then posted from the cache.
                        rankingLiveData.postValue(rankingCache[classId])
                    },
                    NoOpErrorHandler.instance
                )
            )
        }
    }

    /**
     * A shared Consumer that drops ranking errors; nothing is posted and the cache is left
     * unchanged, so a later loadRanking for the same id tries the network again.
     */
    private class NoOpErrorHandler private constructor() : Consumer<Throwable> {

        companion object {
            val instance = NoOpErrorHandler()
        }

        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Merges the two responses into a single ApiModel so the UI observes one result.
     */
    private class CommodityPageCombiner : BiFunction<ApiModel<ApiList<ContentInfo>>, ApiModel<WikiChannelHeadEntity>, ApiModel<CommodityPageEntity>> {

        companion object {
            val instance = CommodityPageCombiner()
        }

        override fun apply(contentListApiModel: ApiModel<ApiList<ContentInfo>>, headChannelApiModel: ApiModel<WikiChannelHeadEntity>): ApiModel<CommodityPageEntity> {
            val out = ApiModel<CommodityPageEntity>()
            // Success needs both codes equal to 1; otherwise data stays unset and the head's code
            // takes precedence, so head 0 with content 1 gives 0, and head 2 with content 0 gives
            // 2.
            if (headChannelApiModel.code == 1 && contentListApiModel.code == 1) {
                out.data = CommodityPageEntity(contentListApiModel.data, headChannelApiModel.data)
                out.code = 1
            } else {
                // Report the first failing response's code
                if (headChannelApiModel.code != 1) {
                    out.code = headChannelApiModel.code
                } else if (contentListApiModel.code != 1) {
                    out.code = contentListApiModel.code
                }
            }
            return out
        }
    }

}
