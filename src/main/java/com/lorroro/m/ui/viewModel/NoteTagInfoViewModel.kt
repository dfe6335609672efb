/*
 * Fetches the picture tags of a note and copies them onto the pictures of a PhotoInfo that have
 * the same pic_id. If at least one matched picture received a non-empty tag list, it then finds
 * that photo in the content list and posts the photo's index to positionLiveData. setContentList
 * has to be called before the response arrives, or no index is posted, although the tags are still
 * copied.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.PicTagEntity
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.repository.NoteTagInfoRepository
import kotlinx.coroutines.launch

class NoteTagInfoViewModel(app: Application) : BaseAndroidViewModel(app) {
    private val mRepository: NoteTagInfoRepository by lazy { NoteTagInfoRepository() }

    private var contentList: List<ContentInfo>? = null
    val positionLiveData: MutableLiveData<Int?> = MutableLiveData()

    fun getNoteTagInfo(noteId: String?, info: PhotoInfo?) {
        // A null info is replaced by a new PhotoInfo that no caller holds, so the copied tags are
        // not visible to the caller.
        val tempInfo = info ?: PhotoInfo()
        viewModelScope.launch {
            mRepository.getNoteTag(noteId)
                .onSuccess {
                    // The info is marked as soon as the call succeeds, even when no picture
                    // matches.
                    tempInfo.is_request_tag = true
                    val list: List<PicTagEntity> = it.data.pic_tag_list
                    val list2: List<PicEntity> = tempInfo.image_list
                    var has = false
                    // Each tag entry updates only the first picture with the same pic_id. has
                    // turns true once any match brings tags, so one tagged picture among several
                    // untagged ones is enough.
                    for (info in list) {
                        for (info2 in list2) {
                            if (info2.pic_id == info.pic_id) {
                                val pic_tag_list = info.img_tags
                                info2.img_tags = pic_tag_list
                                info2.note_id = it.data.note_id
                                if (pic_tag_list != null && pic_tag_list.size > 0) {
                                    has = true
                                }
                                break
                            }
                        }
                    }
                    // Nothing is posted when the list was never set, when it is empty, or when no
                    // match carried tags.
                    if (null == contentList || !has || contentList!!.size <= 0) {
                        return@onSuccess
                    }

                    // position of this photo among the photo items of the content list
                    var index = -1
                    val size = contentList!!.size
                    for (i in 0 until size) {
                        // Only items of type 0 are compared. TextUtils.equals also treats two null
                        // ids as equal.
                        if (contentList!![i].type == 0 && TextUtils.equals(contentList!![i].photo.photo_info.id, tempInfo.id)) {
                            index = i
                            break
                        }
                    }
                    // index stays -1 when no item matches, so a missing photo posts nothing.
                    if (index >= 0) {
                        positionLiveData.postValue(index)
                    }
                }
        }
    }

    /**
     * The list is kept by reference and read later inside the success callback, so changes the
     * caller makes afterwards are also seen.
     */
    fun setContentList(list: List<ContentInfo>) {
        contentList = list
    }
}
