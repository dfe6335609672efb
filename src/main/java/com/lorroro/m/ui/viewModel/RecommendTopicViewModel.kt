/*
 * Fetches a recommended topic over Retrofit with RxJava and shows a topic in a snackbar whose link
 * opens through LinkRouter. loadTopic subscribes on the io scheduler, so a usable result reaches
 * topicLiveData through postValue, and errors are only printed. The two post methods run the
 * snackbar on the main thread and differ only in the source tag given to LinkRouter. Subscriptions
 * live in a CompositeDisposable that onCleared disposes.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.entity.RecoomendTopic
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.SnackBarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import analysis.AnalysisReporter

class RecommendTopicViewModel(application: Application) : AndroidViewModel(application) {

    val topicLiveData = MutableLiveData<RecoomendTopic>()
    /**
     * Holds every loadTopic subscription; once it is disposed, any subscription added later is
     * disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        // Takes the view model as a parameter because the companion has no instance of its own.
        private fun onTopicLoaded(viewModel: RecommendTopicViewModel, model: ApiModel<RecoomendTopic>) {
            // Any other code, or a null data field, leaves topicLiveData unchanged.
            if (model.code == 1) {
                model.data?.let { viewModel.topicLiveData.postValue(it) }
            }
        }

        private fun onLoadError(e: Throwable) {
            e.printStackTrace()
        }

        private fun showTopicInNewFeed(view: View, topic: RecoomendTopic) {
            SnackBarUtils.showTopicSnackbar(view, topic.name, topic.topicInfo.title, topic.topicInfo.cover_pic_url, topic.topicInfo.link, 5000, 68, object : SnackBarUtils.ActionBtnClickListener {
                // Opens only String links; if the topic has a statSign, it is reported after the
                // link opens.
                override fun onLinkClick(any: Any) {
                    if (any is String) {
                        LinkRouter.openLink(view.context, any, "NewFeed", null, null)
                        topic.statSign?.let { AnalysisReporter.reportStat(it) }
                    }
                }

                override fun onActionClick() {

                }
            })
        }

        private fun showTopicInTalkDetail(view: View, topic: RecoomendTopic) {
            SnackBarUtils.showTopicSnackbar(view, topic.name, topic.topicInfo.title, topic.topicInfo.cover_pic_url, topic.topicInfo.link, 5000, 68, object : SnackBarUtils.ActionBtnClickListener {
                override fun onLinkClick(any: Any) {
                    if (any is String) {
                        LinkRouter.openLink(view.context, any, "talkDetail", null, null)
                        topic.statSign?.let { AnalysisReporter.reportStat(it) }
                    }
                }

                override fun onActionClick() {

                }
            })
        }
    }

    fun loadTopic(obj_id: String) {
        compositeDisposable.add(RetrofitManager.createServiceDefaultTimeout(Api::class.java)
                .getTopicInfo(obj_id)
                .subscribeOn(Schedulers.io())
                .subscribe({ apiModel -> onTopicLoaded(this, apiModel) }, { onLoadError(it) }))
    }

    fun postShowNewFeedSnackBar(topic: RecoomendTopic, view: View) {
        // scheduleDirect moves the snackbar work onto the main thread, so callers can invoke this
        // from a background thread.
        AndroidSchedulers.mainThread().scheduleDirect(Runnable { showTopicInNewFeed(view, topic) })
    }

    fun postShowTalkDetailSnackBar(topic: RecoomendTopic, view: View) {
        AndroidSchedulers.mainThread().scheduleDirect(Runnable { showTopicInTalkDetail(view, topic) })
    }

    override fun onCleared() {
        // Stops any pending loadTopic callback from posting to topicLiveData after clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
