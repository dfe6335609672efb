/*
 * Fetches the emoji list inside viewModelScope on the IO dispatcher. A successful payload goes to
 * EmojiManager.update, which caches it and reinstalls the provider; any other result is ignored.
 */
package com.lorroro.m.emoji

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.Result
import com.lorroro.m.emoji.repository.EmojiRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmojiViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val emojiRepository: EmojiRepository by lazy {
        EmojiRepository()
    }

    fun getEmojiList(): Job = viewModelScope.launch(Dispatchers.IO) {
        when (val result = emojiRepository.getEmojiList()) {
            is Result.Success -> {
                val entity = result.data.data
                // The payload is asserted non-null; update runs on the IO thread, so the
                // categories setter and init run there too.
                EmojiManager.update(entity!!)
            }
            else -> {}
        }
    }

}
