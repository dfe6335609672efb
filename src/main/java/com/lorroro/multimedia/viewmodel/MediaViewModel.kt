/*
 * Connects an Activity to picker, album-loader and previewer helpers and republishes their
 * callback results as LiveData. The open*Picker methods set up the picker with a media type code
 * (0 images, 1 video, 2 mixed) and record that code in mediaType. loadAlbum passes the stored code
 * to the loader, so a picker should be opened before an album is loaded. The callbacks post albums
 * or media items, or post null on failure. All three helpers are released in onCleared.
 */
package com.lorroro.multimedia.viewmodel

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.lorroro.multimedia.loader.AlbumLoader
import com.lorroro.multimedia.loader.MediaPicker
import com.lorroro.multimedia.loader.MediaPreviewer
import com.lorroro.multimedia.entity.Album
import com.lorroro.multimedia.entity.MediaData

class MediaViewModel : AndroidViewModel, AlbumLoader.LoaderCallback, MediaPicker.PickerCallback {

    /**
     * Starts at 0, so loadAlbum asks for images when no picker has been opened yet.
     */
    private var mediaType: Int = 0
    private val albumsLiveData = MutableLiveData<ArrayList<Album>>()
    private val chooser = MediaPicker()
    private val loader = AlbumLoader()
    private val mediaLiveData = MediatorLiveData<List<MediaData>>()
    /**
     * Every loaded batch is appended here and nothing removes entries, so the list grows across
     * loads for the life of the view model.
     */
    private val selectedMedia = ArrayList<MediaData>()
    private val previewer = MediaPreviewer()

    constructor(application: Application) : super(application)

    //打开图片picker
    fun openImagePicker(act: Activity) {
        chooser.setup(act, this, 0)
        chooser.start()
        mediaType = 0
    }

    //打开视频picker
    fun openVideoPicker(act: Activity) {
        mediaType = 1
        chooser.setup(act, this, 1)
        chooser.start()

    }

    //打开混合picker
    fun openMixedPicker(act: Activity) {
        chooser.setup(act, this, 2)
        chooser.start()
        mediaType = 2
    }

    fun getAlbumsLiveData(): MutableLiveData<ArrayList<Album>> {
        return albumsLiveData
    }

    fun getMediaLiveData() = mediaLiveData

    /**
     * Releases the helpers when the owning scope is destroyed, so callbacks should not arrive
     * after this point.
     */
    override fun onCleared() {
        super.onCleared()
        loader.release()
        chooser.release()
        previewer.release()
    }

    fun openPreview(act: Activity) {
        previewer.setup(act)
        previewer.start()
    }

    /**
     * postValue is used because the callbacks may arrive off the main thread, and null signals a
     * failure to observers.
     */
    override fun onAlbumsLoaded(data: ArrayList<Album>) {
        albumsLiveData.postValue(data)
    }

    override fun onAlbumsFailed() {
        albumsLiveData.postValue(null)
    }

    override fun onMediaFailed() {
        mediaLiveData.postValue(null)
    }

    /**
     * The loader is set up again on every call with the current Activity and the last picker type.
     */
    fun loadAlbum(act: Activity, album: Album) {
        loader.setup(act, this, mediaType)
        loader.load(album)
    }

    override fun onMediaLoaded(itemList: List<MediaData>) {
        selectedMedia.addAll(itemList)
        mediaLiveData.postValue(itemList)
    }
}
