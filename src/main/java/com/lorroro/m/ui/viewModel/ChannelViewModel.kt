/*
 * On construction, and only for one specific device channel, this queries an app-market content
 * provider on an IO coroutine for this package's row and passes the values it reads to the channel
 * repository's subcontracting call. How many values are read depends on the cursor's column count.
 * Exceptions are printed, and the cursor is closed in finally whenever one was returned.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.ui.model.ChannelRepositiory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelViewModel(application: Application) : BaseAndroidViewModel(application) {
    companion object {
        const val APP_MARKET_URI = "content://com.huawei.appmarket.commondata/item/5"

        const val HZHU_PACKAGE_NAME = "com.lorroro.m"
        /**
         * These are column indexes into the provider's row; index 3 is never read.
         */
        const val COLUMN_TRACK_ID = 0
        const val COLUMN_FIELD_ONE = 1
        const val COLUMN_FIELD_TWO = 2
        const val COLUMN_APP_ID = 4
    }
    private val channelRepository by lazy { ChannelRepositiory() }

    init {
        if (DeviceInfo2.getChannel(application) == "huawei") {
            fetchTrackId(application)
        }
    }

    private fun fetchTrackId(application: Application) {
        viewModelScope.launch(Dispatchers.IO) {
            var cursor: Cursor? = null
            try {
                val resolver = application.contentResolver
                // The package name is passed as a selection argument with a null selection. A null
                // cursor ends the coroutine early, with nothing to close.
                cursor =
                    resolver.query(Uri.parse(APP_MARKET_URI), null, null, arrayOf(HZHU_PACKAGE_NAME), null)
                        ?: return@launch
                var trackId: String? = null
                var fieldOne: String? = null
                var fieldTwo: String? = null
                var appId: String? = null
                cursor.moveToFirst()
                if (cursor.columnCount > 4) {
                    trackId = cursor.getString(COLUMN_TRACK_ID)
                    appId = cursor.getString(COLUMN_APP_ID)
                    fieldOne = cursor.getString(COLUMN_FIELD_ONE)
                    fieldTwo = cursor.getString(COLUMN_FIELD_TWO)
                } else if (cursor.columnCount > 2) {
                    trackId = cursor.getString(COLUMN_TRACK_ID)
                }
                // With five or more columns, all four values are sent, but only when appId is
                // non-empty. With three or four columns, only trackId is sent, when non-empty.
                // With two or fewer, nothing is sent.
                if (cursor.columnCount > 4) {
                    if (!appId.isNullOrEmpty()) {
                        channelRepository.subcontracting(trackId, fieldOne, fieldTwo, appId)
                    }
                } else if (cursor.columnCount > 2) {
                    if (!trackId.isNullOrEmpty()) {
                        channelRepository.subcontracting(trackId, null, null, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }
}
