/*
 * Download callback that, given a LogoEntity, stores the entry whose id matches the download and
 * writes the body to disk.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.text.TextUtils
import com.entity.LogoEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.FileUtils2
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.app.JApplication
import com.lorroro.mobile.utils.AppConstants
import okhttp3.ResponseBody

internal class DownAdvaceDataHandler(
    private val logoEntity: LogoEntity?,
    private val id: String?
) : (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        logoEntity?.run {
            val id = this@DownAdvaceDataHandler.id
            val gson = GsonFactory.getSingletonGson()
            // now_play is checked before next_play; the matching entry is saved as JSON under its
            // own key, and nothing is saved when neither matches.
            if (now_play != null && TextUtils.equals(id, now_play!!.id)) {
                SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.nowPlayLogoKey, gson.toJson(now_play))
            } else if (next_play != null && TextUtils.equals(id, next_play!!.id)) {
                SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.nextPlayLogoKey, gson.toJson(next_play))
            }
            // The file advance_<id> is written whether or not an entry matched; a null logoEntity
            // writes nothing.
            FileUtils2.writeResponseToFile(response, AppConstants.localDir, "/advance_$id")
        }
    }
}
