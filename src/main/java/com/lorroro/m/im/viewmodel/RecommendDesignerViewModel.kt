package com.lorroro.m.im.viewmodel

import com.entity.DecorationInfo
import com.entity.RecommendDesignerDecorationInfo
import com.google.gson.Gson
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitFactory
import com.lorroro.m.ui.viewModel.BaseViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The demand form's data: the saved decoration info goes to decorationInfoObs (a failure to loadErrorObs), a save's
 * answer to saveResultObs. Subscribe before calling; the subjects replay nothing.
 */
class RecommendDesignerViewModel(showErrorObs: PublishSubject<Throwable>?) : BaseViewModel(showErrorObs) {
    @JvmField
    val decorationInfoObs: PublishSubject<ApiModel<RecommendDesignerDecorationInfo>> = PublishSubject.create()
    @JvmField
    val saveResultObs: PublishSubject<ApiModel<String>> = PublishSubject.create()
    @JvmField
    val loadErrorObs: PublishSubject<Throwable> = PublishSubject.create()

    fun loadDecorationInfo() {
        RetrofitFactory.createYapiClass(Api.RecommendDesignerDecorationInfo::class.java).getDesignerRecommendForm()
            .subscribeOn(Schedulers.io())
            .subscribe({ analysisData(it, decorationInfoObs) }, { handleError(it, loadErrorObs) })
    }

    /** The styles go as a JSON array string. */
    fun saveDecorationInfo(area: String?, space: String?, budget: String?, status: String?, styleList: List<DecorationInfo.Style>?) {
        RetrofitFactory.createYapiClass(Api.RecommendDesignerDecorationInfo::class.java)
            .submitRecommendForm(area, space, budget, status, Gson().toJson(styleList))
            .subscribeOn(Schedulers.io())
            .subscribe({ analysisData(it, saveResultObs) }, { handleError(it) })
    }
}
