/*
 * Loads course lists and claims a course for a course list screen. getCourseList and getMyCourses
 * both feed courseListLiveData through handlers that post the data only on code 1 and otherwise
 * turn the message into a toast. An observer therefore sees the latest answer of either call.
 * receiveCourse goes through handleApiModel into actionLiveData, with its failures in
 * errorLiveData. Subscriptions are disposed in onCleared.
 */
package com.lorroro.m.ui.trade.course.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.ApiList
import com.entity.CourseBean
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.ErrorUtils

import io.reactivex.schedulers.Schedulers

class CourseListViewModel(application: Application) : BaseAndroidViewModel(application) {
    val courseListLiveData = MutableLiveData<ApiList<CourseBean>>()
    val actionLiveData = MutableLiveData<ApiModel<Any>>()
    val errorLiveData = MutableLiveData<Throwable>()
    fun loadCourseList(course_id: Int) {
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).getCourseList(course_id)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleCourseListResult(it) }, { postCourseListError(it) }))
    }

    /**
     * This asks for getMyCourses and shares courseListLiveData with loadCourseList.
     */
    fun loadCourseDetail(course_id: Int) {
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).getMyCourses(course_id)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleCourseDetailResult(it) }, { postCourseDetailError(it) }))
    }

    fun loadCourseById(course_id: String) {
        disposables.add(RetrofitManager.createServiceB(MallApi.Course::class.java).receiveCourse(course_id)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleCourseActionResult(it) }, { postCourseActionError(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun handleCourseListResult(it: ApiModel<*>) {
        if (it.code != 1) {
            // If ErrorUtils returns null for the message, nothing is posted and the screen gets no
            // signal.
            ErrorUtils.toThrowable(it.msg)?.let {
                toastEvent.postValue(it)
            }
        } else {
            // Unchecked cast: only the ApiList class is checked at runtime, not its element type.
            courseListLiveData.postValue(it.data as ApiList<CourseBean>)
        }

    }

    private fun postCourseListError(it: Throwable) {
        toastEvent.postValue(it)
    }

    private fun handleCourseDetailResult(it: ApiModel<*>) {
        if (it.code != 1) {
            ErrorUtils.toThrowable(it.msg)?.let {
                toastEvent.postValue(it)
            }
        } else {
            courseListLiveData.postValue(it.data as ApiList<CourseBean>)
        }

    }

    private fun postCourseDetailError(it: Throwable) {
        toastEvent.postValue(it)
    }

    private fun handleCourseActionResult(it: ApiModel<*>) {
        handleApiModel(it, actionLiveData)
    }

    private fun postCourseActionError(it: Throwable) {
        // Unlike the list calls, claim failures go to errorLiveData instead of toastEvent.
        postErrorTo(it, errorLiveData)
    }
}
