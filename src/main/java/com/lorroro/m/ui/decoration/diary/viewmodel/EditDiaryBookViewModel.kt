/*
 * Keeps the diary book being edited and signals display changes through stateEvent, where reset,
 * hide and show each post one of the three state codes.
 */
package com.lorroro.m.ui.decoration.diary.viewmodel

import android.app.Application

import com.entity.UserDiaryBook
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class EditDiaryBookViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    companion object {
        const val STATE_RESET = 0
        const val STATE_SHOW = 1
        const val STATE_HIDE = 2

    }

    /**
     * Never null: it starts as a freshly built UserDiaryBook until a caller assigns the real one.
     */
    var diaryBook: UserDiaryBook = UserDiaryBook()

    val stateEvent = SingleLiveEvent<Int>()
    val dataEvent = SingleLiveEvent<Any>()
    val closeEvent = SingleLiveEvent<Any>()


    fun reset() {
        stateEvent.postValue(STATE_RESET)
    }

    fun hide() {
        stateEvent.postValue(STATE_HIDE)
    }

    fun show() {
        stateEvent.postValue(STATE_SHOW)
    }


}
