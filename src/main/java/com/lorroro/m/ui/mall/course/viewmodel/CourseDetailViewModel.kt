/*
 * Runs the network calls behind a course detail screen: fetching the course, checking its status,
 * submitting an order, getting a third-party payment string, reporting the payment result and
 * saving progress with a comment. Each call builds a service from ApiFactory, subscribes on the io
 * scheduler and hands its result or error to a LiveData the screen observes. The courseId field
 * starts as "2" and feeds loadCourse and saveChapterProgress, so it must be set before they run;
 * the other calls take their ids as arguments.
 */
package com.lorroro.m.ui.mall.course.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.CourseBean
import com.entity.PayCallBackInfo
import com.entity.SubmitOrderInfo
import com.entity.ThirdPlatformPayStrInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.m.net.api.ApiFactory
import com.lorroro.m.net.api.CourseApi
import com.lorroro.m.net.api.PayApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class CourseDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    val courseLiveData = MutableLiveData<ApiModel<CourseBean>>()
    val actionLiveData = MutableLiveData<ApiModel<Any>>()
    val submitOrderLiveData = MutableLiveData<ApiModel<SubmitOrderInfo>>()
    //课程状态
    val courseIdLiveData = MutableLiveData<String>()
    //三方支付
    val thirdPayLiveData = MutableLiveData<ApiModel<ThirdPlatformPayStrInfo>>()
    val thirdPayErrorLiveData = MutableLiveData<Throwable>()
    //错误回调
    val errorLiveData = MutableLiveData<Throwable>()
    val eventLiveData = MutableLiveData<ChapterActionState>()

    val payCallBackLiveData = MutableLiveData<ApiModel<PayCallBackInfo>>()
    val payErrorLiveData = MutableLiveData<Throwable>()

    var courseId = "2"

    /**
     * Disposes the subscriptions held by disposables() so requests still running stop delivering
     * results once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables().dispose()
    }

    fun submitOrder(courseId: String) {
        val flow = ApiFactory.create(PayApi::class.java).submitOrder(courseId)
            .subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            postResult(it, submitOrderLiveData)
        }, {
            handleError(it)
        }))
    }

    fun loadCourse() {
        val flow = ApiFactory.create(CourseApi::class.java).getCourseDetail(courseId).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            postResult(it, courseLiveData)
        }, {
            exceptionLiveData().postValue(it)
        }))
    }

    fun payOrder(orderId: String, tradeNo: String, payResult: String, payType: Int) {
        val flow = ApiFactory.create(PayApi::class.java).payCallBack(orderId, tradeNo, payResult, payType).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            postResult(it, payCallBackLiveData)
        }, {
            // Payment-callback failures go to payErrorLiveData rather than exceptionLiveData,
            // keeping them apart from course-loading errors.
            postError(it, payErrorLiveData)
        }))
    }

    fun requestThirdPartyPay(orderNo: String, channel: String, payType: Int) {
        val flow = ApiFactory.create(PayApi::class.java).getThirdPlatformPayStr(orderNo, channel, payType).subscribeOn(Schedulers.io())
        val subscribe = flow.subscribe({
            postResult(it, thirdPayLiveData)
        }, {
            postError(it, thirdPayErrorLiveData)
        })
        addDisposable(subscribe)
    }

    fun checkCourseStatus(courseId: String) {
        val flow = ApiFactory.create(CourseApi::class.java).checkCourse(courseId).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            // A code of 1 publishes the checked id; any other code goes to postResult with no
            // target LiveData, so courseIdLiveData stays unchanged.
            if (it.code == 1) {
                courseIdLiveData.postValue(courseId)
            } else {
                postResult(it, null)
            }
        }, {
            exceptionLiveData().postValue(it)
        }))
    }

    fun saveChapterProgress(courseStart: Int, teacherStart: Int, ueStart: Int, content: String) {
        val map = HashMap<String, String>()
        // Uses the courseId field, not a parameter; the three int values are sent as decimal
        // strings, so 5 becomes "5".
        map["course_id"] = courseId
        map["course_start"] = courseStart.toString()
        map["teacher_start"] = teacherStart.toString()
        map["ue_start"] = ueStart.toString()
        map["content"] = content
        val flow = ApiFactory.create(CourseApi::class.java).submitCourseComment(map).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            postResult(it, actionLiveData)
        }, {
            exceptionLiveData().postValue(it)
        }))
    }
}
