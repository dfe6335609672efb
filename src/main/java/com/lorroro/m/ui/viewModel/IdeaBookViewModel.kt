/*
 * Loads and acts on idea books through repositories and publishes the outcomes to MutableLiveData
 * fields for the UI to observe. Each public method launches a coroutine in viewModelScope, so it
 * is cancelled when the ViewModel is cleared. Each calls one repository and passes a success to
 * handleApiModel or handleApiPair with the target LiveData. On error, two of the three methods
 * post the Throwable to errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.entity.IdeaBookList
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollectionRepository
import com.lorroro.m.ui.model.IdeaBookModel

import kotlinx.coroutines.launch

class IdeaBookViewModel( application: Application): BaseAndroidViewModel(application) {

    /**
     * Created lazily on first use, then reused by readIdeabook and getAllIdeaBookList.
     */
    private val mIdeaBookRepository: IdeaBookModel by lazy { IdeaBookModel() }

    @JvmField
    var ideaBookList = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    /**
     * The Int is the position given to readIdeabook, so an observer can tell which list item the
     * result belongs to.
     */
    @JvmField
    var ideaBookActionResult = MutableLiveData<Pair<ApiModel<Any>, Int>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()
    /** A user's idea books (IdeaBookListFragment). */
    @JvmField
    var userIdeaBookList = MutableLiveData<ApiModel<IdeaBookList>>()

    /**
     * position is not sent to the repository; it only rides along in the Pair that reaches
     * ideaBookActionResult.
     */
    fun readIdeabook(position:Int){
        viewModelScope.launch {
            mIdeaBookRepository.readIdeabook()
                    .let {
                        it.onSuccess {
                            handleApiPair(Pair(it, position), ideaBookActionResult)
                        }.onError {
                            // failures are ignored here
                        }}
        }
    }

    /**
     * uid may be null and is passed to the repository unchanged; page selects the page of results.
     */
    fun getAllIdeaBookList(uid: String?, page: Int){
        viewModelScope.launch {
            mIdeaBookRepository.getAllIdeaBookList(uid, page)
                    .let {
                        it.onSuccess {
                            handleApiModel(it, ideaBookList)
                        }.onError {
                            postErrorTo(it, errorLiveData)
                        }}
        }
    }

    /**
     * The idea books that uid made, in sort order; results go to userIdeaBookList and failures
     * to errorLiveData.
     */
    fun getIdeaBookList(uid: String?, sort: String?, page: String?, bookType: Int) {
        viewModelScope.launch {
            // A new CreateCollectionRepository is built on every call, unlike the lazily held
            // mIdeaBookRepository.
            CreateCollectionRepository().myFavoriteList(uid, sort, page, bookType).onSuccess {
                handleApiModel(it, userIdeaBookList)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
