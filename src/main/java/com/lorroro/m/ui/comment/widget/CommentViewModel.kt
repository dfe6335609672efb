package com.lorroro.m.ui.comment.widget

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.CommentInfo
import com.lorroro.m.ui.repository.CommentRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

/**
 * Holds one LiveData per comment event, plus toast text and loading state, for the comment views
 * to observe.
 */
class CommentViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first access, so the repository is never created unless something uses it.
     */
    private val commentRepo: CommentRepository by lazy {
        CommentRepository()
    }

    private val parentComment = MutableLiveData<CommentInfo>()
    private val rootComment = MutableLiveData<CommentInfo>()
    private val deleteComment = MutableLiveData<CommentInfo>()
    private val replyComment = MutableLiveData<CommentInfo>()
    private val likeComment = MutableLiveData<CommentInfo>()
    private val toastMessage = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * postValue can be called from any thread; observers get the value later on the main thread,
     * and quick repeated calls may keep only the last.
     */
    fun setLoading(b: Boolean) {
        loading.postValue(b)
    }

    /**
     * These getters return the mutable holders, so callers can set values as well as observe them.
     */
    fun getParentComment(): MutableLiveData<CommentInfo> {
        return parentComment
    }

    fun getRootComment(): MutableLiveData<CommentInfo> {
        return rootComment
    }

    fun getToastMessage(): MutableLiveData<String> {
        return toastMessage
    }

    fun getDeleteComment(): MutableLiveData<CommentInfo> {
        return deleteComment
    }

    fun getReplyComment(): MutableLiveData<CommentInfo> {
        return replyComment
    }

    fun getLikeComment(): MutableLiveData<CommentInfo> {
        return likeComment
    }
}
