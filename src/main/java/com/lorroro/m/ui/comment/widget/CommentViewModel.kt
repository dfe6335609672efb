/*
 * Holds LiveData slots that comment widgets share: parent, root, deleted, replied-to and liked
 * comments, toast text, and a loading flag.
 */
package com.lorroro.m.ui.comment.widget

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.CommentInfo
import com.lorroro.m.ui.repository.CommentRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class CommentViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val commentRepo: CommentRepository by lazy {
        CommentRepository()
    }

    val parentComment = MutableLiveData<CommentInfo>()
    val rootComment = MutableLiveData<CommentInfo>()
    val deleteComment = MutableLiveData<CommentInfo>()
    val replyComment = MutableLiveData<CommentInfo>()
    val likeComment = MutableLiveData<CommentInfo>()
    val toastMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * postValue lets any thread call this; rapid calls may deliver only the last value.
     */
    fun setLoading(b: Boolean) {
        loading.postValue(b)
    }
}
