/*
 * Runs diary-related network calls for the decoration task screens and exposes their outcomes as
 * LiveData. Each public method launches a coroutine in viewModelScope, so a pending request is
 * cancelled when the view model is cleared. It then calls the repository and, on success, passes
 * the response to a base-class helper that writes it into one of the LiveData fields below; any
 * failure goes to postError.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DecorationTaskDiaryList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.decorationTask.repository.DiaryRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class DecorationTaskToolViewModelNew(application: Application) : BaseAndroidViewModel(application) {
    /**
     * repository
     */
    private val mRepository by lazy {
        DiaryRepository()
    }
    /**
     * 结果返回 删除账单
     */
    val billDeleteResult = MutableLiveData<Pair<ApiModel<Any?>, String>>()

    /**
     * 已用预算 结果
     */
    val usedBudgetResult = MutableLiveData<ApiModel<DecorationTaskDiaryList>>()

    fun deleteBill(billId: String){
        viewModelScope.launch {
            mRepository
                .deleteDecorationBill(billId)
                .onSuccess {
                    // The bill id travels with the response so that observers can tell which
                    // deleted bill the result refers to.
                    handleApiPair(Pair(it, billId), billDeleteResult)
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * 已用预算
     */
    fun updateUsedBudget(billListId: String) {
        viewModelScope.launch {
            mRepository
                .updateUsedBudget(billListId)
                .onSuccess {
                    handleApiModel(it, usedBudgetResult)
                }
                .onError { postError(it) }

        }
    }
}
