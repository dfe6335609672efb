/*
 * Tracks the media a user has picked in a photo chooser and hands folder and media loading to a
 * shared MediaViewModel. Each selection is stored twice: selectedList keeps pick order and
 * selectedMap gives lookups by the key from getMediaKey. countLive is posted with the list size
 * after each add, replace or successful remove. bindMediaViewModel must run first, because
 * onAction and selectFolder do nothing while mediaViewModel is null.
 * replaceOldPicsWithPlaceholders and replaceSelectedList work as a pair: the first moves
 * MediaDataDelegate items into originalList, and the second puts them back in order.
 */
package com.lorroro.m.multimedia.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.entity.MediaDataDelegate
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.multimedia2.entity.LocalMediaFolder
import com.lorroro.multimedia2.viewmodel.MediaViewModel

class ChoosePhotoViewModel(application: Application) : BaseAndroidViewModel(application) {
    val folderListLive = MutableLiveData<List<LocalMediaFolder>>()
    var folderName: String = ""
    val selectedMediaLive = MediatorLiveData<List<LocalMedia>>()
    val countLive = MediatorLiveData<Int>()

    val selectedList = arrayListOf<LocalMedia>()
    val selectedMap = hashMapOf<String, LocalMedia>()

    /**
     * Old pictures are keyed by note id followed by pic id, web videos by their video's id, and
     * plain media by path. The same key drives both the map lookup and the list search.
     */
    private fun getMediaKey(media: LocalMedia): String {
        // Delegates that are not old pictures and have no web video all get the same empty key, so
        // they overwrite one another in selectedMap.
        return if (media is MediaDataDelegate) {
            if (media.isOldPic) {
                media.oldPic.note_id + media.oldPic.pic_id
            } else media.webVideo?.id ?: ""
        } else {
            media.path
        }
    }

    /**
     * Duplicates are not checked. Adding media whose key is already present replaces its map entry
     * but adds a second list entry, and the count rises by one.
     */
    fun addMedia(media: LocalMedia) {
        selectedMap[getMediaKey(media)] = media
        selectedList.add(media)
        countLive.postValue(selectedList.size)
    }

    fun containsMedia(media: LocalMedia): Boolean {
        return selectedMap.containsKey(getMediaKey(media))
    }

    /**
     * The position returned is 1-based: the first selected item gives 1, and null means no entry
     * has the same key. The search scans the list rather than the map.
     */
    fun indexOfMedia(media: LocalMedia): Int? {
        val aimKey = getMediaKey(media)
        selectedList.forEachIndexed { index, media ->
            if (TextUtils.equals(getMediaKey(media), aimKey)) {
                return index + 1
            }
        }
        return null
    }

    /**
     * Actions 0 and 1 both call loadFoldersSecond, 2 calls loadFoldersThird and 3 calls
     * loadFolders. Any other value does nothing, and activity is not used.
     */
    fun onAction(action: Int, activity: Activity) {
        when (action) {
            0 ->
                mediaViewModel?.loadFoldersSecond()
            1 ->
                mediaViewModel?.loadFoldersSecond()
            2 ->
                mediaViewModel?.loadFoldersThird()
            3 ->
                mediaViewModel?.loadFolders()
        }
    }

    var mediaViewModel: MediaViewModel? = null
    /**
     * Copies folders and selected media from the shared model into this model's own LiveData for
     * as long as the given lifecycle is active.
     */
    fun bindMediaViewModel(activity: LifecycleOwner, owner: ViewModelStoreOwner) {
        mediaViewModel = ViewModelProvider(owner).get(MediaViewModel::class.java)
        mediaViewModel?.folders?.observe(activity) {
            folderListLive.postValue(it)
        }
        mediaViewModel?.selectedMedia?.observe(activity) {
            selectedMediaLive.postValue(it)
        }
    }

    /**
     * The folder name is recorded before the album is loaded. The activity and position arguments
     * are not used.
     */
    fun selectFolder(activity: Activity, album: LocalMediaFolder, position: Int) {
        folderName = album.name
        mediaViewModel?.loadMedia(album)
    }

    // Swaps old pictures for empty placeholders and keeps the originals in originalList
    fun replaceOldPicsWithPlaceholders(): ArrayList<LocalMedia> {
        // Clearing first means only the originals from the latest call are kept for
        // replaceSelectedList.
        originalList.clear()
        selectedList.forEachIndexed { index, media ->
            if (media is MediaDataDelegate) {
                // Setting by index inside forEachIndexed is allowed because the list size does not
                // change.
                selectedList[index] = LocalMedia()
                originalList.add(media)
            }
        }
        // This returns selectedList itself, not a copy, so changes the caller makes also change
        // the selection.
        return selectedList
    }

    /**
     * Rebuilds the list and map from newList, and each entry that is neither image nor video takes
     * the next item from originalList. For example, originalList [A, B] and newList [placeholder,
     * photo, placeholder] give [A, photo, B]. There must be no more such entries than originalList
     * holds, or indexing past its end throws.
     */
    fun replaceSelectedList(newList: ArrayList<LocalMedia>) {
        selectedList.clear()
        selectedList.addAll(newList)
        selectedMap.clear()
        var originalIndex = 0
        selectedList.forEachIndexed { index, media ->
            if (originalList.isNotEmpty() && !media.isImage && !media.isVideo) {
                selectedList[index] = originalList[originalIndex]
                originalIndex++
            }
            selectedMap[getMediaKey(selectedList[index])] = selectedList[index]
        }
        countLive.postValue(selectedList.size)
    }

    /**
     * Removes the map entry and only the first list entry with that key. Returning right after
     * removeAt stops the loop over the changed list, and no count is posted when nothing in the
     * list matches.
     */
    fun removeMedia(media: LocalMedia) {
        val aimKey = getMediaKey(media)
        selectedMap.remove(aimKey)
        selectedList.forEachIndexed { index, localMedia ->
            if (TextUtils.equals(getMediaKey(localMedia), aimKey)) {
                selectedList.removeAt(index)
                countLive.postValue(selectedList.size)
                return
            }
        }

    }

    /**
     * Filled by replaceOldPicsWithPlaceholders and read in order by replaceSelectedList.
     */
    private val originalList = arrayListOf<LocalMedia>()

}
