/*
 * Backs the area chooser: loadDesignerAreas fetches the area list through ChooseAreaModel and
 * exposes either the data or a failure flag as LiveData, while saveSearchTag stores a chosen area
 * locally and on the server. Both jobs run in viewModelScope on the IO dispatcher, so they are
 * cancelled with the ViewModel and must post values rather than set them.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.DesignerSearchEntity
import com.lorroro.app.cache.AreaCache
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseAreaViewModel(application: Application) : BaseAndroidViewModel(application){

    private val areaModel: ChooseAreaModel = ChooseAreaModel()

    val designerAreaLiveData = MutableLiveData<ChooseDesignerEntity>()
    /**
     * Receives true on each failed fetch and is never reset to false here.
     */
    val errorLiveData = MutableLiveData<Boolean>()

    fun loadDesignerAreas(){
        viewModelScope.launch(Dispatchers.IO) {
            val result = areaModel.fetchDesignerAreas()
            // postValue is needed because this coroutine runs off the main thread; a result that
            // is neither Success nor Error posts nothing.
            if(result is Result.Success){
                handleApiData(result.data, designerAreaLiveData)
            }else if(result is Result.Error){
                errorLiveData.postValue(true)
            }
        }
    }

    fun saveSearchTag(designerSearchEntity: DesignerSearchEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Store locally first, then report the chosen area to the server
            AreaCache.save(designerSearchEntity)
            // The returned Result is not inspected, so observers learn nothing about this call's
            // outcome.
            areaModel.saveSearchTag(designerSearchEntity.area_name)
        }
    }

}
