/*
 * Loads decoration bill types, trash-list items and a popup scene through RxJava calls to the
 * Decorate API, and publishes each successful payload to its own LiveData. Every load builds a
 * service, subscribes on the io scheduler and adds the subscription to one shared
 * CompositeDisposable, which onCleared disposes. A response reaches its LiveData only when its
 * code is 1 and its data casts to the expected type. Otherwise nothing is posted, and errors are
 * only printed.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.entity.DecorationTaskItem
import com.entity.DecorationTaskType
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DecorationKeepAccountsViewModel(application: Application) : AndroidViewModel(application) {

    val taskTypesLiveData = MutableLiveData<ArrayList<DecorationTaskType>>()

    val taskItemsLiveData = MutableLiveData<ArrayList<DecorationTaskItem>>()
    val sceneLiveData = MutableLiveData<String>()
    /**
     * Holds every subscription started by the three load methods so they can all be cancelled
     * together when the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    fun loadTaskTypes() {
        val apiService = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
        val observable = apiService.getBillTypes().subscribeOn(Schedulers.io())
        // The subscribe callbacks run on an io thread because there is no observeOn, so the
        // handlers use postValue rather than setValue.
        disposables.add(observable.subscribe({ onTaskTypesLoaded(it) }, { onTaskTypesError(it) }))
    }

    private fun onTaskTypesLoaded(response: ApiModel<*>) {
        // A code of 1 marks success here. Any other code, or data that is null or not an
        // ArrayList, leaves taskTypesLiveData untouched.
        if (response.code == 1) {
            (response.data as? ArrayList<DecorationTaskType>)?.let { data ->
                taskTypesLiveData.postValue(data)
            }
        }
    }

    private fun onTaskTypesError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun loadTaskItems(task_list_id: String) {
        val apiService = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
        val observable = apiService.getTrashList(task_list_id).subscribeOn(Schedulers.io())
        disposables.add(observable.subscribe({ onTaskItemsLoaded(it) }, { onTaskItemsError(it) }))
    }

    private fun onTaskItemsLoaded(response: ApiModel<*>) {
        if (response.code == 1) {
            (response.data as? ArrayList<DecorationTaskItem>)?.let { data ->
                taskItemsLiveData.postValue(data)
            }
        }
    }

    private fun onTaskItemsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onCleared() {
        // Disposing first stops pending callbacks from posting into the LiveData after the view
        // model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun loadScene(scenes_type: String) {
        val apiService = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
        val observable = apiService.clickPopup(scenes_type).subscribeOn(Schedulers.io())
        disposables.add(observable.subscribe({ onSceneLoaded(it) }, { onSceneError(it) }))
    }

    private fun onSceneLoaded(response: ApiModel<*>) {
        if (response.code == 1) {
            (response.data as? String)?.let { data ->
                sceneLiveData.postValue(data)
            }
        }
    }

    private fun onSceneError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
