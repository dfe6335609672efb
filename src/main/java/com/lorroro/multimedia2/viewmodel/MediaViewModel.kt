/*
 * Loads media folders and the first page of a folder's items through a lazily built MediaLoader,
 * and publishes each result to LiveData. Each folder-loading method writes its own selection limit
 * to the shared config before it starts loading.
 */
package com.lorroro.multimedia2.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorroro.multimedia2.config.PictureSelectionConfig
import com.lorroro.multimedia2.config.SelectMode
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.multimedia2.entity.LocalMediaFolder
import com.lorroro.multimedia2.loader.MediaLoader
import listener.MediaQueryListener

class MediaViewModel(application: Application) : AndroidViewModel(application) {
    val folders: MutableLiveData<List<LocalMediaFolder>> = MutableLiveData()

    private val config = PictureSelectionConfig.getInstance()

    val selectedMedia: MediatorLiveData<ArrayList<LocalMedia>> = MediatorLiveData()

    /**
     * Built on first access, so these config writes are made before MediaLoader receives the
     * config.
     */
    val loader: MediaLoader by lazy {
        config.enableCrop = true
        config.recordSeconds = Int.MAX_VALUE
        MediaLoader(application, config)
    }

    fun loadFolders() {
        config.maxSelectCount = SelectMode.defaultMode()
        loader.loadAllFolders {
            // postValue lets the loader's callback run on any thread; LiveData delivers the value
            // on the main thread.
            folders.postValue(it)
        }
    }

    /**
     * 加载第二模式
     */
    fun loadFoldersSecond() {
        config.maxSelectCount = SelectMode.secondMode()
        loader.loadAllFolders {
            folders.postValue(it)
        }
    }

    /**
     * 加载第三模式
     */
    fun loadFoldersThird() {
        config.maxSelectCount = SelectMode.thirdMode()
        loader.loadAllFolders {
            folders.postValue(it)
        }
    }

    fun loadMedia(album: LocalMediaFolder) {
        // Only page 1 is requested; recordSeconds is read after loader is evaluated, so the lazy
        // setup block has already run by then.
        loader.loadPageMedia(album.bucketId, 1, PictureSelectionConfig.getInstance().recordSeconds, object : MediaQueryListener<LocalMedia>() {

            override fun onComplete(data: java.util.ArrayList<LocalMedia>?, isCache: Boolean) {
                super.onComplete(data, isCache)
                // Null results are dropped, so observers keep their previous list.
                if(data != null){
                    for (media in data) {
                        Log.e("photo", "onComplete: $media")
                    }
                    selectedMedia.postValue(data)
                }
            }
        })
    }
}
