/*
 * Fetches a note's stickers through the Note service, passing a possibly null note_id straight to
 * getNoteStickers inside safeApiCall.
 */
package com.lorroro.m.ui.repository

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class NoteTagInfoRepository : BaseRepository() {
    suspend fun getNoteTag(note_id: String?) = safeApiCall {
        val api =
            RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
        executeResponse(api.getNoteStickers(note_id))
    }
}
