/*
 * Handles the logo response by syncing two stored JSON entries, the now-play and next-play slots
 * in SpUtils, with the server's now_play and next_play. Files are fetched through
 * invokeDownloadAdvanceData, and stale cached files named advance_<id> under
 * AppConstants.advanceDir are deleted. The now-play section runs first and may move the stored
 * next entry into the now slot. The next-play section then reads the next slot afresh, so it sees
 * the state left by that move. Equality checks compare TimeUtils2.encrypt outputs on both sides
 * rather than the raw JSON.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.text.TextUtils
import com.entity.LogoEntity
import com.entity.LogoInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.app.JApplication
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.TimeUtils2
import java.io.File

internal class AppLogoSuccessHandler(
    private val viewModel: BackStageViewModel
) : (ApiModel<LogoEntity>) -> Unit {
    override fun invoke(it: ApiModel<LogoEntity>) {
        // Forwarding happens before the data check, so it also runs when data is null.
        viewModel.forwardApiModel(it)
        it.data?.let { data ->
            val appContext = JApplication.getInstance().applicationContext
            if (data.now_play == null) {
                // A missing now_play only clears the now slot; the next slot is left to the
                // section below.
                SpUtils.putString(appContext, AppConstants.logoNowPlayKey, null)
            } else {
                val gson = GsonFactory.getSingletonGson()
                val new = TimeUtils2.encrypt(gson.toJson(data.now_play))
                val currentString = SpUtils.getString(appContext, AppConstants.logoNowPlayKey)
                val current = if (TextUtils.isEmpty(currentString)) null else TimeUtils2.encrypt(currentString)
                val nextString = SpUtils.getString(appContext, AppConstants.logoNextPlayKey)
                val next = if (TextUtils.isEmpty(nextString)) null else TimeUtils2.encrypt(nextString)
                // With neither slot stored, the new now_play is downloaded without any comparison.
                if (TextUtils.isEmpty(currentString) && TextUtils.isEmpty(nextString)) {
                    viewModel.invokeDownloadAdvanceData(data, data.now_play.type, data.now_play.url, data.now_play.id)//下载新当前配置
                } else if (TextUtils.equals(new, current) || TextUtils.equals(new, next)) {
                    // A match with the current entry alone needs no work; a match with the stored
                    // next entry means the next period has started.
                    if (TextUtils.equals(new, next)) {
                        // 当前配置过期,替换下期配置成为当前
                        if (!TextUtils.isEmpty(currentString)) {
                            // The stored current JSON is parsed only to get the id that names its
                            // cached file.
                            val info = gson.fromJson(currentString, LogoInfo::class.java)
                            val oldFile = File(AppConstants.advanceDir + "/advance_" + info.id)
                            if (oldFile.exists()) {
                                oldFile.delete()
                            }
                        }

                        // The stored next string becomes current and the next slot is emptied.
                        // Example: stored next {id:7} equals the new now_play, so {id:7} moves to
                        // now and the section below finds no next entry.
                        SpUtils.putString(appContext, AppConstants.logoNowPlayKey, nextString)
                        SpUtils.putString(appContext, AppConstants.logoNextPlayKey, null)
                    }
                } else {
                    // The new now_play differs from both stored entries, so it is downloaded.
                    viewModel.invokeDownloadAdvanceData(data, data.now_play.type, data.now_play.url, data.now_play.id)//下载新当前配置
                }
            }

            // This is read after the block above, so after a promotion it is already empty.
            val currentString = SpUtils.getString(appContext, AppConstants.logoNextPlayKey)
            if (data.next_play == null) {
                SpUtils.putString(appContext, AppConstants.logoNextPlayKey, null)
            } else {
                // With nothing stored for the next period, any given next_play is downloaded
                // directly.
                if (TextUtils.isEmpty(currentString)) {
                    viewModel.invokeDownloadAdvanceData(data, data.next_play.type, data.next_play.url, data.next_play.id)
                } else {
                    val gson = GsonFactory.getSingletonGson()
                    val info = gson.fromJson(currentString, LogoInfo::class.java)
                    val new = TimeUtils2.encrypt(gson.toJson(data.next_play))
                    // The stored entry is re-serialized through LogoInfo, so both sides pass
                    // through gson.toJson before being compared.
                    val current = TimeUtils2.encrypt(gson.toJson(info))
                    if (!TextUtils.equals(new, current)) {
                        // 下载新下周期配置
                        val oldFile = File(AppConstants.advanceDir + "/advance_" + info.id)
                        // The old next file is deleted only when the server's next_play differs
                        // from the stored one.
                        if (oldFile.exists()) {
                            oldFile.delete()
                        }

                        viewModel.invokeDownloadAdvanceData(data, data.next_play.type, data.next_play.url, data.next_play.id)
                    }
                }
            }
        }
    }

}
