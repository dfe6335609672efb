/*
 * Runs the network calls of a course detail screen: loading the course, rating it, claiming a free
 * course, confirming an order, creating a payment and reporting its result. Each call builds a
 * Retrofit service through RetrofitManager, subscribes on the IO scheduler and hands the response
 * to a private handler. That handler posts into one LiveData, mostly via handleApiModel, while
 * failures go to toastEvent, postError or a dedicated error LiveData. Posting happens off the main
 * thread, hence postValue. loadCourse and submitCourseRecord read the courseId field, so it must
 * be set before either is called.
 */
package com.lorroro.m.ui.trade.course.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.ConfirmOrderInfo
import com.entity.CourseBean
import com.entity.PayCallBackInfo
import com.entity.SubmitOrderInfo
import com.entity.ThirdPlatformPayStrInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

/**
 *
 * @description 1=免费（可直接播放），2=试看（可试看），
 * 3=VIP专享（可试看），4=收费（不可试看），5=VIP专享和收费（不可试看）
 */
class CourseDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    val courseLiveData = MutableLiveData<ApiModel<CourseBean>>()
    /**
     * Receives the result of submitCourseRecord.
     */
    val actionLiveData = MutableLiveData<ApiModel<Any>>()
    /**
     * Both branches of submitOrder post here, so observers cannot tell which endpoint answered.
     */
    val submitOrderLiveData = MutableLiveData<ApiModel<SubmitOrderInfo?>>()
    val confirmOrderLiveData = MutableLiveData<ApiModel<ConfirmOrderInfo?>>()
    /**
     * Gets the claimed course id only when receiveFreeCourse answers with code 1.
     */
    val courseIdLiveData = MutableLiveData<String>()
    val thirdPayLiveData = MutableLiveData<ApiModel<ThirdPlatformPayStrInfo>>()
    val settlementErrorLiveData = MutableLiveData<Throwable>()
    val errorLiveData = MutableLiveData<Throwable>()
    val playStatusLiveData = MutableLiveData<PlayStatus>()
    val indexLiveData = MutableLiveData<Int>()//四级页选择章节
    val payCallbackLiveData = MutableLiveData<ApiModel<PayCallBackInfo?>>()
    val payCallbackErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Shared by loadCourse and submitCourseRecord; callers overwrite it before either runs.
     */
    var courseId = "2"

    /**
     * The three ratings are sent as strings under the keys shown. Success goes to actionLiveData
     * and failures go to toastEvent.
     */
    fun submitCourseRecord(course_start: Int, teacher_start: Int, ue_start: Int, content: String) {
        val params = HashMap<String, String>()
        params["course_id"] = courseId.toString()
        params["course_start"] = course_start.toString()
        params["teacher_start"] = teacher_start.toString()
        params["ue_start"] = ue_start.toString()
        params["content"] = content
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).evaluateCourse(params)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleNoteResult(it) }, { postNoteError(it) }))
    }

    fun loadCourse() {
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).getCourseDetail(courseId)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleCourseResult(it) }, { postCourseError(it) }))
    }

    /**
     * Failures go to settlementErrorLiveData rather than toastEvent, so the screen can react to a
     * failed payment order on its own.
     */
    fun loadSettlement(cart_id: String?, goods_info: String?, pay_type: Int) {
        RetrofitManager.createServiceB(MallApi.Settlement::class.java)
            .createPayOrder(cart_id, goods_info, pay_type)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleSettlementResult(it) }, { handleSettlementError(it) })
            .let { addDisposable(it) }
    }

    /**
     * Reports a payment outcome back to the server. The response lands in payCallbackLiveData and
     * failures land in payCallbackErrorLiveData.
     */
    fun submitPayResult(order: String, pay_order_id: String?, pay_result: String, is_creating_order: Int) {
        disposables.add(
            RetrofitManager.createServiceB(MallApi.Settlement::class.java)
                .reportPayResult(order, pay_order_id, pay_result, is_creating_order)
                .subscribeOn(Schedulers.io())
                .subscribe({ handlePayCallbackResult(it) }, { handlePayCallbackError(it) })
        )
    }

    /**
     * Claims a free course. The id passed here, not the courseId field, is what gets posted on
     * success.
     */
    fun checkCourse(course_id: String) {
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).receiveFreeCourse(course_id).subscribeOn(Schedulers.io())
            .subscribe({ handleCourseCheckResult(it, course_id) }, { postCourseCheckError(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by the methods above, so no handler posts after the
        // ViewModel is cleared.
        disposables.dispose()
    }

    fun submitOrder(course_id: String, type: Int) {
        // Type 3 confirms a single course order, and any other type confirms a package order. Both
        // feed submitOrderLiveData and report failures through postError.
        if (type == 3) {
            disposables.add(
                RetrofitManager.createServiceB(MallApi.Settlement::class.java)
                    .confirmCourseOrder(course_id).subscribeOn(Schedulers.io())
                    .subscribe({ handleOrderSubmitResult(it) }, { handleOrderSubmitError(it) })
            )
        } else {
            disposables.add(
                RetrofitManager.createServiceB(MallApi.Settlement::class.java)
                    .confirmPackageOrder(course_id).subscribeOn(Schedulers.io())
                    .subscribe({ handleOrderCreateResult(it) }, { handleOrderCreateError(it) })
            )
        }
    }

    private fun handleNoteResult(it: ApiModel<*>) {
        handleApiModel(it, actionLiveData)
    }

    private fun postNoteError(it: Throwable) {
        toastEvent.postValue(it)
    }

    private fun handleCourseResult(it: ApiModel<CourseBean>) {
        handleApiModel(it, courseLiveData)
    }

    private fun postCourseError(it: Throwable) {
        toastEvent.postValue(it)
    }

    private fun handleSettlementResult(model: ApiModel<ThirdPlatformPayStrInfo>) {
        handleApiModel(model, thirdPayLiveData)
    }

    private fun handleSettlementError(e: Throwable) {
        postErrorTo(e, settlementErrorLiveData)
    }

    private fun handlePayCallbackResult(it: ApiModel<PayCallBackInfo>) {
        handleApiModel(it, payCallbackLiveData)
    }

    private fun handlePayCallbackError(e: Throwable) {
        postErrorTo(e, payCallbackErrorLiveData)
    }

    private fun handleOrderCreateResult(model: ApiModel<SubmitOrderInfo>) {
        handleApiModel(model, submitOrderLiveData)
    }

    private fun handleOrderCreateError(e: Throwable) {
        postError(e)
    }

    private fun handleOrderSubmitResult(model: ApiModel<SubmitOrderInfo>) {
        handleApiModel(model, submitOrderLiveData)
    }

    private fun handleOrderSubmitError(e: Throwable) {
        postError(e)
    }

    private fun handleCourseCheckResult(model: ApiModel<*>, courseId: String) {
        // Only code 1 counts as success; any other code is passed to handleApiModel with no target
        // LiveData.
        if (model.code == 1) {
            courseIdLiveData.postValue(courseId)
        } else {
            handleApiModel(model, null)
        }
    }

    private fun postCourseCheckError(error: Throwable) {
        toastEvent.postValue(error)
    }

    companion object {
        const val TYPE_TRY = 3//试看
        const val TYPE_LOCKED = 7//需要升级
        const val TYPE_NORMAL = 1//免费,已购买
    }
}
