/*
 * Holds the LiveData a search result screen observes and fetches the search type info for a
 * keyword. loadSearchTypeInfo runs the repository call in viewModelScope on the main dispatcher,
 * so the call is cancelled when the ViewModel is cleared. A success goes to searchTypeInfo and a
 * failure goes to error.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.SearchTypeInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.event.ListFilterEvent
import com.lorroro.m.ui.search.entity.NewKeywordBean
import com.lorroro.m.ui.search.repository.SearchRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultViewModel(application: Application) : BaseAndroidViewModel(application) {

    val searchTypeInfo = MutableLiveData<SearchTypeInfo>()
    val error = MutableLiveData<Throwable>()
    val event = MutableLiveData<ListFilterEvent>()
    val index = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val total = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val newKeyword = MutableLiveData<NewKeywordBean>()
    val position = MutableLiveData<Int>()

    var keyword: String? = ""

    /**
     * Created on first use, so a ViewModel that never loads builds no repository.
     */
    private val searchRepository by lazy { SearchRepository() }

    fun setPosition(position: Int){
        // postValue may be called from any thread; if several positions are posted before the main
        // thread dispatches them, observers see only the last one.
        this.position.postValue(position)
    }


    fun loadSearchTypeInfo(
        keyword: String?,
        tabName: String?,
        preSearchId: String?,
        statSign: String?,
        from: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
             searchRepository.getSearchTypeInfo(keyword, tabName, preSearchId, statSign, from)
                .onSuccess {
                    handleApiData(it, searchTypeInfo)
                }.onError {
                    postErrorTo(it, error)
                }
        }
    }

}
