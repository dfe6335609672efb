/*
 * Counts the current user's drafts and reports the totals. On the IO dispatcher it queries
 * Document rows for the uid with type 4, newest update first, and parses each row's JSON into a
 * NoteDocument. Each parsed row is sorted into diary or note and picture or video buckets in a
 * DocumentLog. A second IO block runs only after the first finishes, then sends the five counts to
 * GioApi.logNoteDraft and logs them.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.DocumentLog
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.sqLite.DatabaseManager
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.sqLite.entity.DocumentDao
import com.lorroro.m.sqLite.entity.NoteDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackStageViewModel.getDraft() {
    val gson = GsonFactory.getSingletonGson()
    val documentsLog = DocumentLog()
    //统计草稿箱内草稿数量
    withContext(Dispatchers.IO) {
        val documents = DatabaseManager.getInstance().daoSession.queryBuilder(Document::class.java).where(DocumentDao.Properties.Uid.eq(currentUserUid()), DocumentDao.Properties.Type.eq(4)).orderDesc(DocumentDao.Properties.UpdateTime).build()
        if (documents != null) {
            val dataList = documents.list()
            if (dataList != null) {
                // The total is the raw row count, set before parsing. Rows that fail to parse or
                // lack photoInfo count toward it but toward no bucket. Example: three rows, one
                // unparsable, one diary video and one note picture give all=3, diaryVideo=1,
                // notePic=1.
                documentsLog.setAllCount(dataList.size)
                for (document in dataList) {
                    val excerciseDoc: NoteDocument
                    try {
                        excerciseDoc = gson.fromJson(document.document, NoteDocument::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A row whose JSON cannot be parsed is skipped, and the loop continues
                        // with the next one.
                        continue
                    }

                    if (excerciseDoc.photoInfo != null) {
                        // A present diary_info puts the draft in a diary bucket, otherwise in a
                        // note bucket; draftIsVideo then picks video or picture.
                        if (excerciseDoc.photoInfo.diary_info != null) {
                            if (excerciseDoc.draftIsVideo()) {
                                documentsLog.setDiaryVideoCount(documentsLog.getDiaryVideoCount() + 1)
                            } else {
                                documentsLog.setDiaryPicCount(documentsLog.getDiaryPicCount() + 1)
                            }
                        } else {
                            if (excerciseDoc.draftIsVideo()) {
                                documentsLog.setNoteVideoCount(documentsLog.getNoteVideoCount() + 1)
                            } else {
                                documentsLog.setNotePicCount(documentsLog.getNotePicCount() + 1)
                            }
                        }
                    }
                }
            }
        }
    }
    // The report uses the counts filled in by the block above, since withContext suspends until
    // that block completes.
    withContext(Dispatchers.IO) {
        ApiProxyFactory.getProxy(GioApi::class.java).logNoteDraft(
            documentsLog.getAllCount(),
            documentsLog.getNotePicCount(),
            documentsLog.getNoteVideoCount(),
            documentsLog.getDiaryPicCount(),
            documentsLog.getDiaryVideoCount()
        )
        LogUtils.verbose("devuser", documentsLog.toString())
    }
}
