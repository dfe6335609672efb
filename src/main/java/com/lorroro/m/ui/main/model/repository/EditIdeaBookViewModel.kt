/*
 * Each public call wraps one suspend repository call in request, runs it on an RxJava IO thread
 * and passes the reply to analysisData with its result subject, or the failure to handleError with
 * an error subject. Nothing reaches a subject until that call's reply or failure comes back.
 */
package com.lorroro.m.ui.main.model.repository

import android.util.Pair
import com.entity.UserIdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.viewModel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking

/**
 * The idea-book edit requests on Rx subjects, for the edit screen and the idea-book list: load
 * failures go to loadInfoErrorObs, edit and delete failures to errorObs.
 */
class EditIdeaBookViewModel(showErrorObs: PublishSubject<Throwable>) : BaseViewModel(showErrorObs) {

    /**
     * Built on first use, which happens inside the first request's block on an IO thread.
     */
    private val repository by lazy { EditCollectionRepository() }

    @JvmField
    val ideaBookInfoObs: PublishSubject<ApiModel<UserIdeaBookInfo>> = PublishSubject.create()

    @JvmField
    val loadInfoErrorObs: PublishSubject<Throwable> = PublishSubject.create()

    @JvmField
    val editSuccessObs: PublishSubject<ApiModel<String>> = PublishSubject.create()

    /**
     * Each reply travels with the id of the deleted book.
     */
    @JvmField
    val deleteIdeaBookObs: PublishSubject<Pair<ApiModel<String>, Long>> = PublishSubject.create()

    @JvmField
    val errorObs: PublishSubject<Throwable> = PublishSubject.create()

    fun getIdeaBookInfo(ideabookId: Long, bookType: Int) {
        request { repository.getIdeaBookInfoById(ideabookId, bookType) }
                .subscribe({ analysisData(it, ideaBookInfoObs) }, { handleError(it, loadInfoErrorObs) })
    }

    fun editIdeaBook(ideabookId: Long, description: String?, name: String?, isPrivate: Int, bookType: Int) {
        request { repository.editIdeaBookById(ideabookId, description, name, isPrivate, bookType) }
                .subscribe({ analysisData(it, editSuccessObs) }, { handleError(it, errorObs) })
    }

    fun deleteIdeaBook(ideabookId: Long, bookType: Int) {
        // The id comes from the argument, not from the reply; a failed delete reaches errorObs
        // without it.
        request { repository.delIdeaBookById(ideabookId, bookType) }
                .map { Pair(it, ideabookId) }
                .subscribe({ analysisData(it, deleteIdeaBookObs) }, { handleError(it, errorObs) })
    }

    /**
     * runBlocking holds the IO thread until the suspend call ends. Success yields its data, Error
     * rethrows its exception into onError, and any other Result becomes an IllegalStateException.
     * T : Any keeps the data non-null, which RxJava 2 requires of emitted values. The call runs
     * afresh on each subscription.
     */
    private fun <T : Any> request(call: suspend () -> Result<T>): Observable<T> =
            Observable.fromCallable<T> {
                when (val result = runBlocking { call() }) {
                    is Result.Success -> result.data
                    is Result.Error -> throw result.exception
                    else -> throw IllegalStateException("no reply")
                }
            }.subscribeOn(Schedulers.io())
}
