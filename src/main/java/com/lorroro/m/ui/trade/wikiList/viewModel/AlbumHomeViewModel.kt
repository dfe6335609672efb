/*
 * Loads a user's album home summary and pages of their built or favourited albums, publishing each
 * result to its own LiveData and sending failures to postError. Every request runs in
 * viewModelScope with userId, or an empty string when it is null, so userId should be set before
 * loading. Only getAlbumHome sets the build flag, so isBuildAlbumAllowed stays false until that
 * call succeeds.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.bean.AlbumHomeEntity
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class AlbumHomeViewModel(application: Application) : BaseAndroidViewModel(application) {
    var userId: String? =null

    private val repository by lazy { AlbumRepository() }

    var favAlbumLiveData = MutableLiveData<ApiList<HhzContentExtend<AlbumDetailEntity>>>()
    var buildAlbumLiveData = MutableLiveData<ApiList<HhzContentExtend<AlbumDetailEntity>>>()
    var albumHomeLiveData = MutableLiveData<AlbumHomeEntity>()

    var canBuildAlbum=false

    private fun getBuildAlbumList(page:Int) {
        viewModelScope.launch {
            // Each page replaces the previous LiveData value rather than being appended to it.
            repository.getBuildAlbumList(userId?:"",page).onSuccess { cloudValue ->
                buildAlbumLiveData.postValue(cloudValue.data)
            }.onError {
                postError(it)
            }
        }
    }

    private fun getFavAlbumList(start_id:String) {
        viewModelScope.launch {
            repository.getFavAlbumList(userId?:"",start_id).onSuccess { cloudValue ->
                favAlbumLiveData.postValue(cloudValue.data)
            }.onError {
                postError(it)
            }
        }
    }

    fun getAlbumHome(){
        viewModelScope.launch {
            repository.getHomeAlbum(userId?:"").onSuccess {cloudValue->
                canBuildAlbum=cloudValue.data.is_can_built_album==true
                albumHomeLiveData.postValue(cloudValue.data)
            }.onError {
                postError(it)
            }
        }
    }

    // type 2 pages the favourited albums by start id, any other type pages the built albums
    fun loadAlbumList(start_id:String,page:Int,type:Int){
        // start_id is ignored for built albums, and page is ignored for favourites.
        if (type==2){
            getFavAlbumList(start_id)
        }else{
            getBuildAlbumList(page)
        }
    }

    /**
     * True only when the home response allowed building and userId is the current account.
     */
    fun isBuildAlbumAllowed()=canBuildAlbum&&isCurrentUser(userId?:"")
}
