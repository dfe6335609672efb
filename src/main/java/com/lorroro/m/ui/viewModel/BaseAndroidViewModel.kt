/*
 * Gives Android view models shared handling for ApiModel responses and errors. Response handlers
 * post the result when code is 1, then turn msg into a throwable, which code 0 rethrows and any
 * other code sends to toastEvent. Error helpers convert throwables, allow at most one toast per
 * second through one shared timestamp, and optionally post to a caller's LiveData. Rx disposables
 * added here are disposed in onCleared.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.mobile.utils.ErrorUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Time of the last throttled toast, shared by postError, postErrorTo, postStatefulError and
     * postErrorPair, so a toast from any of them suppresses the others for a second.
     */
    private var lastToastTime = 0L
    /**
     * Starts as the same object as GlobalErrorHandler.errorEvent, so every instance posts into it
     * unless this property is reassigned.
     */
    var toastEvent: SingleLiveEvent<Throwable> = GlobalErrorHandler.errorEvent
    /**
     * Only postMessageError and postException post here, while the handle methods use toastEvent.
     */
    var errorData: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Once this is disposed in onCleared, CompositeDisposable disposes any later addition
     * immediately.
     */
    val disposables = CompositeDisposable()

    // RxJava支持
    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }



    // code为1时分发成功数据；msg可转为异常时，code为0则抛出，否则通过toastEvent提示
    @Suppress("UNCHECKED_CAST")
    fun <T, S> handleApiPair(data: Pair<out ApiModel<out T?>, out S?>, successObs: MutableLiveData<Pair<ApiModel<T>, S>>) {
        // Posting and the message check are independent, so a code-1 response whose msg converts
        // to a throwable is both posted and toasted.
        if (data.first.code == 1) {
            successObs.postValue(data as Pair<ApiModel<T>, S>)
        }
        val throwable = ErrorUtils.toThrowable(data.first.msg)
        throwable?.let {
            if (data.first.code == 0) {
                throw it
            } else {
                toastEvent.postValue(it)
            }
        }
    }

    /**
     * For null data, data?.code == 0 is false, so nothing is thrown and any throwable goes to
     * toastEvent. For example, code 2 with a convertible msg skips posting and toasts, while code
     * 0 throws out of this call.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> handleApiModel(data: ApiModel<out T?>?, data1: MutableLiveData<in ApiModel<T>>?) {
        if (data?.code == 1) {
            data1?.postValue(data as ApiModel<T>)
        }
        val throwable = ErrorUtils.toThrowable(data?.msg)
        throwable?.let {
            if (data?.code == 0) {
                throw it
            } else {
                toastEvent.postValue(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, S> handleKotlinPair(data: kotlin.Pair<ApiModel<out T?>, S?>, successObs: MutableLiveData<kotlin.Pair<ApiModel<T>, S>>) {
        if (data.first.code == 1) {
            successObs.postValue(data as kotlin.Pair<ApiModel<T>, S>)
            val mData = data.first.extend
        }
        val throwable = ErrorUtils.toThrowable(data.first.msg)
        throwable?.let {
            if (data.first.code == 0) {
                throw it
            } else {
                toastEvent.postValue(it)
            }
        }
    }

    /**
     * API数据处理方法
     */
    fun <T> handleApiData(data: ApiModel<T>, data1: MutableLiveData<T>?) {
        if (data.code == 1) {
            data1?.postValue(data.data)
        }
        val throwable = ErrorUtils.toThrowable(data.msg)
        throwable?.let {
            if (data.code == 0) {
                throw it
            } else {
                toastEvent.postValue(it)
            }
        }
    }

    /**
     * API成功处理方法
     */
    fun <T> handleApiSuccess(data: ApiModel<T>, successObs: (T?) -> Unit) {
        // successObs runs synchronously on the caller's thread, and if it throws, the msg check
        // below never runs.
        if (data.code == 1) {
            successObs(data.data)
        }
        val throwable = ErrorUtils.toThrowable(data.msg)
        throwable?.let {
            if (data.code == 0) {
                throw it
            } else {
                toastEvent.postValue(it)
            }
        }
    }

    protected fun <T> onApiResult(model: ApiModel<T>?) {
    }

    /**
     * 错误处理方法
     */
    fun postError(throwable: Throwable) {
        val userException = ErrorUtils.toUserException(throwable)
        
        // 简单的时间节流
        val currentTime = System.currentTimeMillis()
        // Suppose a toast at 5000 ms sets lastToastTime. A call at 5800 (gap 800) is then dropped
        // and one at 6001 is shown, and a gap of exactly 1000 is also dropped.
        if (currentTime - lastToastTime > 1000) { // 1秒内不重复
            lastToastTime = currentTime
            toastEvent.postValue(userException)
        }
    }

    fun postErrorTo(throwable: Throwable, data: MutableLiveData<in Throwable>?) {
        val userException = ErrorUtils.toUserException(throwable)
        
        // 简单的时间节流
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > 1000) { // 1秒内不重复
            lastToastTime = currentTime
            toastEvent.postValue(userException)
        }
        
        // The target LiveData gets the converted exception even when the toast was throttled away.
        data?.postValue(userException)
    }

    /**
     * From here through postResult, these overloads and extensions forward unchanged to
     * postErrorTo, postError, handleApiModel or handleKotlinPair.
     */
    fun postError(throwable: Throwable, data: MutableLiveData<in Throwable>?) = postErrorTo(throwable, data)

    fun handleError(throwable: Throwable) = postError(throwable)

    fun handleError(throwable: Throwable, data: MutableLiveData<in Throwable>?) = postErrorTo(throwable, data)

    /**
     * The extension's receiver becomes its first JVM parameter, so without JvmName it would clash
     * with the member postErrorTo(Throwable, MutableLiveData).
     */
    @JvmName("postErrorToData")
    fun Throwable.postErrorTo(data: MutableLiveData<in Throwable>?) = postErrorTo(this, data)

    @JvmName("handleApiModelTo")
    fun <T> ApiModel<out T?>.handleApiModel(data: MutableLiveData<in ApiModel<T>>?) = handleApiModel(this, data)

    fun <T> handleResult(data: ApiModel<out T?>?, data1: MutableLiveData<in ApiModel<T>>?) = handleApiModel(data, data1)

    fun <T> postApiResult(data: ApiModel<out T?>?, data1: MutableLiveData<in ApiModel<T>>?) = handleApiModel(data, data1)

    fun <T> postResult(data: ApiModel<out T?>?, data1: MutableLiveData<in ApiModel<T>>?) = handleApiModel(data, data1)

    @Suppress("UNCHECKED_CAST")
    fun <T, S> postResult(data: kotlin.Pair<ApiModel<out T?>, S?>, successObs: MutableLiveData<kotlin.Pair<ApiModel<T>, S>>) =
        handleKotlinPair(data as kotlin.Pair<ApiModel<T>, S>, successObs)

    /**
     * Disposing ends every Rx subscription added through addDisposable, and viewModelScope
     * coroutines are cancelled by the lifecycle library.
     */
    override fun onCleared() {
        // 清理RxJava资源
        disposables.dispose()
        super.onCleared()
    }

    protected fun checkModels(vararg apiModels: ApiModel<out Any>) {
        for (model in apiModels) {
        }
    }

    /**
     * This posts without throttling or toastEvent, and nothing is posted when the message yields
     * no throwable.
     */
    protected fun <T> postMessageError(model: ApiModel<T>?) {
        val message = model?.msg
        val throwable = ErrorUtils.toThrowable(message)
        throwable?.let {
            errorData.postValue(it)
        }
    }

    protected fun postException(data: Exception) {
        errorData.postValue(data)
    }

    /**
     * StatefulLiveData错误处理
     */
    fun <T> postStatefulError(throwable: Throwable, data: StatefulLiveData<T>?) {
        val userException = ErrorUtils.toUserException(throwable)
        
        // 简单的时间节流
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > 1000) { // 1秒内不重复
            lastToastTime = currentTime
            toastEvent.postValue(userException)
        }
        // The toast uses the converted exception, but showError receives the original throwable.
        data?.showError(throwable)
    }

    /**
     * Pair错误处理
     */
    fun <T> postErrorPair(data: kotlin.Pair<Throwable, T>, data1: MutableLiveData<kotlin.Pair<Throwable, T>>?) {
        val userException = ErrorUtils.toUserException(data.first)
        
        // 简单的时间节流
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastToastTime > 1000) { // 1秒内不重复
            lastToastTime = currentTime
            toastEvent.postValue(userException)
        }
        // The pair's throwable is replaced by the converted one, and its second value is kept.
        data1?.postValue(userException to data.second)
    }

    /**
     * 协程支持方法
     */
    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        // The caller suspends until block finishes on the IO dispatcher, and block's result is
        // discarded because this function returns Unit.
        withContext(Dispatchers.IO) {
            block()
        }
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // The block runs on viewModelScope, whose dispatcher is Dispatchers.Main.immediate, and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            block()
        }
    }

    /**
     * 重置Toast节流时间
     */
    fun resetThrottle() {
        // With zero stored, the next throttled error toast is shown at once.
        lastToastTime = 0L
    }
}
