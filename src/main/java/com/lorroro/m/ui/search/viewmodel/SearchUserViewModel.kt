/*
 * Fetches pages of user search results through SearchRepository and publishes them to userList or
 * error. Each loadUserList call runs in viewModelScope on the main dispatcher, and currentType
 * records the type of the latest request.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.Rows
import com.entity.SearchUserInfo
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.search.repository.SearchRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchUserViewModel(application: Application) : BaseAndroidViewModel(application) {

    val userList = MutableLiveData<Rows<SearchUserInfo>>()
    val error = MutableLiveData<Throwable>()

    var keyword: String = ""
    private var currentType: Int = -1

    private val searchRepository by lazy { SearchRepository() }

    fun loadUserList(
        keyword: String?,
        page: Int,
        type: Int,
        from: String?,
        tab: String?,
        pageSize: Int,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // This is set before the request suspends, so a later call overwrites it. Loading type
            // 1 and then type 2 makes currentType 2, and the type 1 success is dropped.
            currentType = type
            val result = searchRepository.getUserResult(
                keyword,
                page,
                type.toString(),
                from,
                tab,
                pageSize,
                this@SearchUserViewModel.keyword
            )
            // Results of an outdated type request are dropped
            if (result is Result.Success && type == currentType) {
                handleApiData(result.data, userList)
            }
            // Unlike a success, an error is posted whatever its type, so a stale request's failure
            // still reaches error.
            if (result is Result.Error) {
                postErrorTo(result.exception, error)
            }
        }
    }
}
