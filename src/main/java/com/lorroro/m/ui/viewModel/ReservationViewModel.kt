/*
 * Runs reservation requests off the main thread. sendSmsCode goes through ReservationRepository,
 * and submitReservation calls the DecoCompany Retrofit API directly. Both subscribe on
 * Schedulers.io() and publish results with postValue, which is safe from background threads. The
 * server result code goes to codeLiveData or statusLiveData, and errors go to errorLiveData or
 * errorData. Every subscription is registered with addDisposable so that onCleared can dispose it.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitFactory
import com.lorroro.m.ui.model.ReservationRepository
import com.lorroro.mobile.utils.ErrorUtils

import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ReservationViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = ReservationRepository()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Receives the SMS request's response code, or 0 when the request itself fails.
     */
    val codeLiveData = MutableLiveData<Int>()
    /**
     * Receives the reservation response code; a failed request posts nothing here.
     */
    val statusLiveData = MutableLiveData<Int>()

    fun sendSmsCode(country_code: String, phone: String, type: Int) {
        val q = repository.sendSmsCode(country_code, phone, type).subscribeOn(Schedulers.io())
        addDisposable(q.subscribe({
            codeLiveData.postValue(it.code)
            // Only code 1 counts as success. Other codes are still posted, and an error is raised
            // only when toThrowable returns one.
            if (it.code != 1) {
                ErrorUtils.toThrowable(it.msg)?.let { error ->
                    handleError(error, errorLiveData)
                }
            }

        }){
            // Posting 0 lets observers of codeLiveData see a non-success code even when no
            // response arrived.
            codeLiveData.postValue(0)
            handleError(it, errorLiveData)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending requests from posting to LiveData after the ViewModel is
        // gone.
        disposables.dispose()
    }

    fun submitReservation(code: String, phone: String, uid: String, type: String) {
        val paramsMap: HashMap<String, String> = hashMapOf()
        paramsMap["uid"] = uid
        // An empty code is left out of the request. For example, code "" sends only uid, phone and
        // type.
        if (code.isNotEmpty()) paramsMap["code"] = code
        paramsMap["phone"] = phone
        paramsMap["type"] = type
        val q = RetrofitFactory.createClass(Api.DecoCompany::class.java)
                .reserveDecoCompany(paramsMap).subscribeOn(Schedulers.io())

        // Unlike sendSmsCode, errors here go to errorData, not errorLiveData.
        addDisposable(q.subscribe({
            statusLiveData.postValue(it.code)
            if (it.code != 1) {
                ErrorUtils.toThrowable(it.msg)?.let { error ->
                    errorData.postValue(error)
                }
            }
        }) {
            errorData.postValue(it)
        })
    }
}
