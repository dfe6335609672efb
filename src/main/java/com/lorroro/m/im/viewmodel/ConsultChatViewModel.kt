/*
 * Reacts to an incoming consult chat message, handling only text messages. It parses the body if
 * needed and reads form data from its ext into formExt. msgType is set at once, but the type
 * reaches typeLiveData only after a one-second delay, and a non-empty button word follows half a
 * second later. Parse or access failures are printed and dropped, and the LiveData are not
 * updated.
 */
package com.lorroro.m.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.im.bean.ConsultFormTextExt
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConsultChatViewModel(application: Application) : BaseAndroidViewModel(application) {

    var msgType: Int = 0
    var formExt: ConsultFormTextExt? = null
    val typeLiveData = MutableLiveData<Int>()
    val buttonWordLiveData = MutableLiveData<String>()

    fun handleReceivedMessage(message: Message) {
        viewModelScope.launch(Dispatchers.Main) {
                try {
                    // The body type is compared with the ordinal of the TXT enum constant, so any
                    // other type ends the coroutine without touching state.
                    if (message.bodytype != Message.Type.TXT.ordinal) {
                        return@launch
                    }
                    if (message.getMessageBody() == null) {
                        message.messageBody = GsonFactory.getSingletonGson().fromJson(message.msgbody, MessageBody::class.java)
                    }
                    // Throws when the body could not be parsed; handled by the catch below
                    val messageExt = message.messageBody.ext
                    // formExt is only replaced when ext data is present, so a message without it
                    // leaves the previous form, and its button word, in place.
                    if (!messageExt?.data.isNullOrEmpty()) {
                        formExt = GsonFactory.getSingletonGson().fromJson(messageExt?.data, ConsultFormTextExt::class.java)
                    }
                    msgType = message.messageBody?.ext?.type ?: 0
                    // The delays run in viewModelScope, so clearing the ViewModel cancels any
                    // pending posts.
                    delay(1000)
                    typeLiveData.postValue(message.messageBody?.ext?.type ?: 0)
                    var buttonWord = formExt?.button_word ?: ""
                    if (buttonWord.isNotEmpty()) {
                        delay(500)
                        buttonWordLiveData.postValue(buttonWord)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }
}
