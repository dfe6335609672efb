/*
 * Holds the network calls for one course screen: course detail, order creation, order
 * confirmation, the third-party pay string, the pay callback and progress upload. Each call builds
 * its service through ApiClientFactory and subscribes on the IO scheduler. Results are posted to
 * the matching LiveData field, or to one of several error streams. Every subscription is kept in
 * the base class's disposables, so it is cancelled when the ViewModel is cleared.
 */
package com.lorroro.m.ui.trade.mall.course.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ConfirmOrderInfo
import com.entity.CourseBean
import com.entity.PayCallBackInfo
import com.entity.SubmitOrderInfo
import com.entity.ThirdPlatformPayStrInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.ApiClientFactory
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class CourseDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    val courseLiveData = MutableLiveData<ApiModel<CourseBean>>()
    val voidResult = MutableLiveData<ApiModel<Any?>>()
    val submitOrderResult = MutableLiveData<ApiModel<SubmitOrderInfo>>()
    val confirmOrderResult = MutableLiveData<ApiModel<ConfirmOrderInfo>>()
    val courseIdLiveData = MutableLiveData<String>()
    val thirdPayResult = MutableLiveData<ApiModel<ThirdPlatformPayStrInfo>>()
    val courseError = MutableLiveData<Throwable>()
    val detailError = MutableLiveData<Throwable>()
    val settlementResult = MutableLiveData<CourseEvent>()
    val statusLiveData = MutableLiveData<Int>()
    val payCallBackResult = MutableLiveData<ApiModel<PayCallBackInfo>>()
    val orderError =  MutableLiveData<Throwable>()
    /**
     * courseType is sent as the detail request's argument, and updateCourseProgress sends it as
     * course_id. It must be set before either call.
     */
    var courseType = "2"

    /**
     * Failures of the pay callback go to orderError rather than the shared errorLiveData.
     */
    fun payOrder(order: String, payType: String?, pay_result: String, type: Int){
        val ob = ApiClientFactory.create(MallApi.Settlement::class.java).payCallBack(order, payType, pay_result, type).subscribeOn(Schedulers.io())
        compositeDisposable().add(ob.subscribe( { handleApiResult(it, payCallBackResult) },{ handleError(it, orderError) })
        )
    }
    /**
     * There is no observeOn, so the callbacks run on an IO thread. That is why results reach the
     * UI through postValue or the base handlers.
     */
    fun loadCourseDetail() {
        val ob = ApiClientFactory.create(MallApi.Course::class.java).getCourseDetail(courseType).subscribeOn(Schedulers.io())
        compositeDisposable().add(ob.subscribe({ handleApiResult(it, courseLiveData) }, { errorLiveData().postValue(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        // The disposables are disposed here, which stops any request still in flight once the
        // screen goes away.
        compositeDisposable().dispose()
    }

    /**
     * create order
     */
    fun submitOrder(course_id: String){
        val ob = ApiClientFactory.create(MallApi.Settlement::class.java).submitOrder(course_id).subscribeOn(Schedulers.io())
        // Errors from order creation go through handleThrowable rather than a dedicated error
        // LiveData.
        compositeDisposable().add(ob.subscribe( { handleApiResult(it, submitOrderResult) },{ handleThrowable(it) }) )
    }


    fun payThirdPlatform(order_sn: String?, pay_type: String?, price: Int) {
        // This subscription is registered through addDisposable instead of
        // compositeDisposable().add. Its failures are posted to courseError.
        val ob = ApiClientFactory.create(MallApi.Settlement::class.java).getThirdPlatformPayStr(order_sn, pay_type, price).subscribeOn(Schedulers.io()).subscribe({ handleApiResult(it, thirdPayResult) }, { handleError(it, courseError) })
        addDisposable(ob)
    }

    /**
     * posts the course id when the request succeeds
     */
    fun confirmCourseOrder(course_id: String) {
        val ob = ApiClientFactory.create(MallApi.Course::class.java).confirmCourse(course_id).subscribeOn(Schedulers.io())
        compositeDisposable().add(ob.subscribe({
            // Only code 1 counts as success, and then the id passed in is posted rather than
            // anything from the response. Other codes go to handleApiResult with no target
            // LiveData.
            if (it.code == 1) {
                courseIdLiveData.postValue(course_id)
            } else {
                handleApiResult(it, null)
            }
        }, { errorLiveData().postValue(it) }))
    }

    fun updateCourseProgress(courseProgress: Int, teacherProgress: Int, ueProgress: Int, content: String){
        // Each progress value is sent as a string form field, for example 30 becomes "30".
        val paramsMap = HashMap<String, String>()
        paramsMap["course_id"] = courseType
        paramsMap["course_start"] = courseProgress.toString()
        paramsMap["teacher_start"] = teacherProgress.toString()
        paramsMap["ue_start"] = ueProgress.toString()
        paramsMap["content"] = content
        val ob = ApiClientFactory.create(MallApi.Course::class.java).postCourseInfo(paramsMap).subscribeOn(Schedulers.io())
        compositeDisposable().add(ob.subscribe({ handleApiResult(it, voidResult) }, { errorLiveData().postValue(it) }))
    }


}
