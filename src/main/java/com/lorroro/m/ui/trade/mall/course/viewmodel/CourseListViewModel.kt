/*
 * Loads and refreshes pages of courses and runs a per-course action. All three calls subscribe on
 * the IO scheduler and keep their subscriptions in the shared disposables, which are disposed in
 * onCleared. Page loads and refreshes both post into courseListResult, so observers get either
 * kind of result on the same field.
 */
package com.lorroro.m.ui.trade.mall.course.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.CourseBean
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.ApiClientFactory
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.ErrorSubjectFactory
import io.reactivex.schedulers.Schedulers

class CourseListViewModel(application: Application) : BaseAndroidViewModel(application) {

    val courseListResult =  MutableLiveData<ApiList<CourseBean>>()
    val operationResult =  MutableLiveData<ApiModel<Any?>>()
    val listError =  MutableLiveData<Throwable>()

    fun requestCourseAction(course_id: String){
        val ob = ApiClientFactory.create(MallApi.Course::class.java).courseAction(course_id).subscribeOn(Schedulers.io())
        // Failures of the course action go to listError, not the shared errorLiveData.
        compositeDisposable().add(ob.subscribe( { handleApiResult(it, operationResult) },{ handleError(it, listError)}))
    }

    fun loadCourseList(page: Int){
        val ob = ApiClientFactory.create(MallApi.Course::class.java).getCourseList(page).subscribeOn(Schedulers.io())
        compositeDisposable().add(ob.subscribe( {
            // Any code other than 1 is a failure. The server message is turned into an error
            // through ErrorSubjectFactory and posted only when that returns a non-null value.
            // Otherwise the failure is dropped silently and courseListResult is left unchanged.
            if (it.code != 1) {
                ErrorSubjectFactory.createError(it.msg)?.let { it1 -> errorLiveData().postValue(it1) }
            } else {
                courseListResult.postValue(it.data)
            }
        },{ errorLiveData().postValue(it) } ))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable().dispose()
    }

    fun refreshCourseList(page: Int){
        val ob = ApiClientFactory.create(MallApi.Course::class.java).refreshCourseList(page).subscribeOn(Schedulers.io())
        // This uses the same code check and error path as loadCourseList but calls the refresh
        // endpoint.
        compositeDisposable().add(ob.subscribe( { if (it.code != 1) {
            ErrorSubjectFactory.createError(it.msg)?.let { it1 -> errorLiveData().postValue(it1) }
        } else {
            courseListResult.postValue(it.data)
        } },{ errorLiveData().postValue(it) }))
    }



}
