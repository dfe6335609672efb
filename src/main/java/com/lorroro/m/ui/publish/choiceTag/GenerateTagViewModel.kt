/*
 * Runs tag generation for a screen. generateTag launches the repository call in viewModelScope,
 * which is cancelled when the view model is cleared. A success goes to tagResult and a failure to
 * generateTagError through the base class helpers, so observers must watch both.
 */
package com.lorroro.m.ui.publish.choiceTag

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.GoodsTag
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class GenerateTagViewModel(application: Application): BaseAndroidViewModel(application) {
    private val mGenerateTagRepository by lazy { GenerateTagModel() }
    @JvmField
    var tagResult = MutableLiveData<ApiModel<GoodsTag>>()
    @JvmField
    var generateTagError = MutableLiveData<Throwable>()

    fun generateTag(content: String?, type: String?) {
        viewModelScope.launch {
            mGenerateTagRepository.generateTag(content, type)
                .onSuccess {
                    postResult(it, tagResult)
                }
                .onError { postErrorTo(it,generateTagError) }
        }
    }
}
