/*
 * Applies the config response to app-wide settings. APM switches go to SpUtils, web and AB config
 * go to AppConfigCache, and upload domains and size limits go to AppConstants and RetrofitManager.
 * Video limits go to AppConstants, and player source info goes to HHZPlayerAPI. Each section runs
 * only when its part of the data is non-null and does not depend on the others.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.text.TextUtils
import com.entity.ConfBean
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.WebConfig2
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.DomainCache
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.video.api.HHZPlayerAPI
import com.lorroro.video.entity.VideoSourceInfo

internal class ConfigSuccessHandler(
    private val viewModel: BackStageViewModel
) : (ApiModel<ConfBean>) -> Unit {
    override fun invoke(it: ApiModel<ConfBean>) {
        viewModel.forwardApiModel(it)
        it.data?.apm?.let { apm ->
            SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.apmOpenKey, apm.apm_open == 1)
            SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.apmJsonOpenKey, apm.json_open == 1)
            SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.apmCrashOpenKey, apm.crash_open == 1)
            SpUtils.putBoolean(JApplication.getInstance().appContext, AppConstants.apmMatrixOpenKey, apm.matirx_open == 1)
        }

        it.data?.config?.let { config ->
            AppConfigCache.getInstance().webConfig = config
        }

        it.data?.ab?.let { ab ->
            AppConfigCache.getInstance().setAbConfig(ab)
            // The status handler receives upload_async read back from the AB config that was just
            // stored.
            viewModel.handleStatusCode((AppConfigCache.getInstance().abConfig.getUpload_async()))
        }

        it.data?.img?.let { img ->
            if (!TextUtils.isEmpty(img.upload_domain) && !TextUtils.equals(AppConstants.uploadBaseUrl, img.upload_domain)) {
                // The primary upload URL and the Retrofit image URL switch only while DomainCache
                // holds no URL. The alternate URL is updated either way.
                if (TextUtils.isEmpty(DomainCache.getInstance().url)) {
                    AppConstants.uploadBaseUrl = img.upload_domain
                    RetrofitManager.setImageUrl(img.upload_domain)
                }
                AppConstants.uploadBaseUrlAlt = img.upload_domain
            }
            if (!TextUtils.isEmpty(img.goUploadCallbackDomain) && !TextUtils.equals(AppConstants.imgUploadBaseUrl, img.goUploadCallbackDomain)) {
                AppConstants.imgUploadBaseUrl = img.goUploadCallbackDomain
                RetrofitManager.setApiUrl(img.goUploadCallbackDomain)
            }

            // The size limits are assigned whenever img is present, with no check for zero.
            AppConstants.uploadImageSize = img.upload_image_size
            AppConstants.uploadCompressSize = img.upload_compress_size
        }

        it.data?.video?.let { video ->
            AppConstants.svideoBaseUrl = video.video_url
            // Called right after svideoBaseUrl is assigned.
            RetrofitManager.setImDomain()
            AppConstants.videoMaxTime = video.video_max_time
            AppConstants.videoMinTime = video.video_min_time
            AppConstants.uploadMaxTime = video.upload_max_time
            AppConstants.compressMinSize = video.compress_min_size
            val format = video.format
            val definition = video.definition
            val isTest = AppConstants.apiBaseUrl.contains("haohaoce")
            HHZPlayerAPI.setVideoInfo(VideoSourceInfo(video.region, definition, format))
            // Zero from the server keeps the current timeout. A changed timeout triggers
            // setImDomain a second time, after WebConfig2.timeoutSeconds holds the new value.
            if (WebConfig2.timeoutSeconds != video.upload_video_max_time && video.upload_video_max_time != 0) {
                WebConfig2.timeoutSeconds = (video.upload_video_max_time)
                RetrofitManager.setImDomain()
            }
        }
    }

}
