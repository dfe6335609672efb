/*
 * Forwards a location fix to UpdateLocationModel from viewModelScope. The app config cache is
 * marked as having a location before the upload, and all LocationCenter update listeners are
 * cleared once the upload succeeds.
 */
package com.lorroro.m.location

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class UpdateLocationViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mUpdateLocationRepository by lazy { UpdateLocationModel() }

    fun updateLocation(location: BDLocation?, networkType: String?, carrier: String?) {
        // A null location is dropped before the cache flag is set, so the flag is only set for a
        // real fix.
        if (location == null) return
        AppConfigCache.getInstance().setHasLocation(true)
        viewModelScope.launch {
            mUpdateLocationRepository.updateLocation(location, networkType, carrier).onSuccess {
                // Listeners are cleared only after a successful upload; a failed upload leaves
                // them registered.
                LocationCenter.getInstance().clearUpdateListeners()
            }
        }
    }
}
