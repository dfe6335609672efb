/*
 * Holds wiki translation state as LiveData: whether translating is running, and the translated
 * text with its success flag.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

/**
 *
 * Describe:百科翻译
 */
class FindWikiTranslateViewModel(application: Application) : BaseAndroidViewModel(application) {

    val translating = MutableLiveData<Boolean>() // true,正在翻译
    val translateResult = MutableLiveData<Pair<String, Boolean>>() // second true 翻译成功
}
