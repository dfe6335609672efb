/*
 * Loads one page of albums for a classification id on the IO dispatcher. The list goes into a
 * stateful live data with loading, success and error states, and the response's is_over flag goes
 * into a separate live data.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AlbumInfo
import com.entity.content.HhzContentExtend
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindAlbumFragmentViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val brandRepository by lazy {
        AlbumRepository()
    }

    /**
     * Holds only the list of the most recently loaded page, because each success replaces the
     * value rather than appending to it.
     */
    val albumList = StatefulLiveData<ArrayList<HhzContentExtend<AlbumInfo>>>()
    /**
     * Set only on success, so an error keeps the previous is_over value.
     */
    val isOver = MutableLiveData<Int>()

    fun getAlbumList(page: Int, classifyId: Int) {
        // The work runs on the IO dispatcher, which is why isOver is set with postValue instead of
        // a direct assignment.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first page shows the loading state
            if (page == 1) {
                albumList.showLoading()
            }
            brandRepository.getAlbumList(page, classifyId).onSuccess {
                albumList.showSuccess(it.data.list)
                isOver.postValue(it.data.is_over)
            }.onError {
                // The error reaches albumList alone, and isOver is not touched.
                albumList.showError(it)
            }
        }
    }
}
