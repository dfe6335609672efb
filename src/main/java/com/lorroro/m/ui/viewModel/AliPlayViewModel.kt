/*
 * Fetches a video play auth and a playback token, merges both into one PlayInfo result and
 * publishes it through LiveData. getPlayInfo wraps each repository call in a callbackFlow that
 * emits once and then closes. It combines the two flows and copies successful data onto the
 * CourseVideoInfo passed in. The merged model goes to handleApiModel, and exceptions that reach
 * catch go to errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.AliPlayModel
import com.lorroro.m.ui.trade.course.viewmodel.PlayStatus
import com.lorroro.video.entity.CourseVideoInfo
import com.entity.PlayAuth
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AliPlayViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository: AliPlayModel by lazy {
        AliPlayModel()
    }

    var playInfoLiveData: MutableLiveData<ApiModel<PlayInfo?>?> = MutableLiveData()

    var errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    fun getPlayInfo(uid: String?, videoId: String?, type: String?, course_id: String?, chapter_id: String?, courseVideoInfo: CourseVideoInfo?, playStatus: PlayStatus?) {
        viewModelScope.launch {
            val playAuthHttpObs = callbackFlow<ApiModel<PlayAuth?>> {
                // Precondition: uid and videoId must be non-null, since the !! throws
                // NullPointerException inside the flow otherwise.
                repository.getPlayAuth(uid!!, videoId!!)
                    .onSuccess { model ->
                        // 发送事件
                        trySend(model)
                        // Closing after the single emission completes this flow, which lets
                        // awaitClose return.
                        close()
                    }.onError {
                        it.printStackTrace()
                        postError(it)
                        // close(it) fails the flow with the error, so the downstream catch also
                        // receives it after postError has already reported it.
                        close(it)
                    }

                // awaitClose keeps the producer suspended until close is called; callbackFlow
                // throws IllegalStateException if the block returns without it.
                awaitClose {
                    LogUtil.e(this@callbackFlow, "callbackFlow close")
                }
            }

            val createTokenHttpObs = callbackFlow<ApiModel<String?>> {
                repository.createToken(type, course_id, chapter_id)
                    .onSuccess { model ->
                        // 发送事件
                        trySend(model)
                        close()
                    }.onError {
                        it.printStackTrace()
                        postError(it)
                        close(it)
                    }

                awaitClose {
                    LogUtil.e(this@callbackFlow, "callbackFlow close")
                }
            }

            // combine emits only after both flows have produced a value; with one value each, this
            // lambda runs once.
            playAuthHttpObs.combine(createTokenHttpObs) { playInfoModel, tokenModel ->
                val infoModel: ApiModel<PlayInfo?> = ApiModel()
                val data = PlayInfo().apply {
                    this.courseVideoInfo = courseVideoInfo
                    this.playStatus = playStatus
                }
                infoModel.data = data
                // A code other than 1 marks failure. Because the token check runs second, its
                // failing code overrides the auth one: auth code 1 and token code 0 give result
                // code 0, with playAuth set and no token.
                if (playInfoModel.code != 1) {
                    infoModel.code = playInfoModel.code
                } else {
                    // courseVideoInfo must be non-null whenever a call succeeds, or the !! throws
                    // and catch reports it.
                    data.courseVideoInfo!!.playAuth = playInfoModel.data
                }

                if (tokenModel.code != 1) {
                    infoModel.code = tokenModel.code
                } else {
                    data.courseVideoInfo!!.token = tokenModel.data
                }
                return@combine infoModel
            }.catch {
                LogUtil.c(this, "hhz app occur exception")
                postErrorTo(it, errorLiveData)
            }.collect {
                handleApiModel(it, playInfoLiveData)
            }
        }
    }

    inner class PlayInfo {
        var courseVideoInfo: CourseVideoInfo? = null
        var playStatus: PlayStatus? = null
    }
}
