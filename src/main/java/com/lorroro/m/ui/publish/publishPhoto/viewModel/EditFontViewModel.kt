/*
 * Relays font choices between screens of the text-sticker editor through six separate event
 * streams, each carrying a FontEntity. Callers pass a TextSticker, and each post method forwards
 * that sticker's fontEntity to the stream named for the action. Observers therefore tell an add,
 * replace, edit or delete apart only by which stream fires.
 */
package com.lorroro.m.ui.publish.publishPhoto.viewModel

import android.app.Application

import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.piclooker.entity.FontEntity
import com.lorroro.piclooker.ui.sticker.TextSticker

class EditFontViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * These fields are var, so reassigning one leaves observers attached to the old instance while
     * later posts go to the new one.
     */
    var entityFontLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()
    var stickerFontLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()
    var fontAddLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()
    var fontReplaceLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()
    var fontEditLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()
    var fontDeleteLiveData: SingleLiveEvent<FontEntity> = SingleLiveEvent()


    /**
     * This is the only method that takes a FontEntity directly and the only one that accepts null,
     * which it posts unchanged.
     */
    fun postEntityFont(fontEntity: FontEntity?) {
        entityFontLiveData.postValue(fontEntity)
    }

    fun postFontEdit(textSticker: TextSticker) {
        fontEditLiveData.postValue(textSticker.fontEntity)
    }

    fun postFontDelete(textSticker: TextSticker) {
        fontDeleteLiveData.postValue(textSticker.fontEntity)
    }

    fun postStickerFont(textSticker: TextSticker) {
        stickerFontLiveData.postValue(textSticker.fontEntity)
    }

    fun postFontAdd(textSticker: TextSticker) {
        fontAddLiveData.postValue(textSticker.fontEntity)
    }

    fun postFontReplace(textSticker: TextSticker) {
        fontReplaceLiveData.postValue(textSticker.fontEntity)
    }

}
