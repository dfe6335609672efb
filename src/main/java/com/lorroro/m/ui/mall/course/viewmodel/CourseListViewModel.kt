/*
 * Loads pages of the course list from two endpoints and joins a course, with every request
 * subscribed on the io scheduler. Both list loaders post the list data only when the response code
 * is 1; otherwise the message becomes an exception on exceptionLiveData, the same place network
 * errors go. joinCourse instead routes its result and errors through postResult and postError.
 */
package com.lorroro.m.ui.mall.course.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.CourseBean
import com.lorroro.base.net.ApiModel
import com.lorroro.m.net.api.ApiFactory
import com.lorroro.m.net.api.CourseApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.LifecycleUtils
import io.reactivex.schedulers.Schedulers

class CourseListViewModel(application: Application) : BaseAndroidViewModel(application) {

    val courseListLiveData = MutableLiveData<ApiList<CourseBean>>()
    val actionLiveData = MutableLiveData<ApiModel<Any>>()
    val errorLiveData = MutableLiveData<Throwable>()

    override fun onCleared() {
        super.onCleared()
        disposables().dispose()
    }

    fun loadCourseList(page: Int) {
        val flow = ApiFactory.create(CourseApi::class.java).getCourseList(page).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            if (it.code == 1) {
                courseListLiveData.postValue(it.data)
            } else {
                // createException can return null, in which case the failed response posts nothing
                // and observers see no change.
                val throwable = LifecycleUtils.createException(it.msg)
                throwable?.let { throwable ->
                    exceptionLiveData().postValue(throwable)
                }
            }
        }, {
            exceptionLiveData().postValue(it)
        }))
    }

    /**
     * Same handling as loadCourseList, but requests getCourseListPaged; both write to
     * courseListLiveData, so an observer cannot tell which call produced a page.
     */
    fun loadCourseListPaged(page: Int) {
        val flow = ApiFactory.create(CourseApi::class.java).getCourseListPaged(page).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            if (it.code == 1) {
                courseListLiveData.postValue(it.data)
            } else {
                val throwable = LifecycleUtils.createException(it.msg)
                throwable?.let { throwable ->
                    exceptionLiveData().postValue(throwable)
                }
            }
        }, {
            exceptionLiveData().postValue(it)
        }))
    }

    fun joinCourse(courseId: String) {
        val flow = ApiFactory.create(CourseApi::class.java).joinCourse(courseId).subscribeOn(Schedulers.io())
        disposables().b(flow.subscribe({
            postResult(it, actionLiveData)
        }, {
            postError(it, errorLiveData)
        }))
    }
}
