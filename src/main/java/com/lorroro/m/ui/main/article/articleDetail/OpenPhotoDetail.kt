/*
 * Opens the full-screen image browser for an article picture and wires its top and bottom covers
 * to the browsing state. A view model builds the browse config, and its callback fills the top
 * title list and bottom cover, attaches a browse listener and analytics parameters, then launches
 * the browser activity. An event-bus observer then follows group-position events: it scrolls the
 * title list and sends the viewer to the first image of the chosen group. The opening flag is
 * cleared 800 ms after the config request returns.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.text.TextUtils
import android.view.LayoutInflater
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.AnalysisManager
import com.lorroro.analysis.entity.BaseAnalysisParams
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.LayoutPhotoArticleDetailCoverTopBinding
import com.lorroro.piclooker.entity.AnalysisParam
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import app.device.info.DeviceInfo
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

/**
 * Most recently opened top cover; observers from earlier opens compare against it and ignore
 * events, so only the newest cover reacts, and the weak reference does not keep an old binding
 * alive.
 */
private var latestBrowseCoverTop: WeakReference<LayoutPhotoArticleDetailCoverTopBinding>? = null

suspend fun ArticleDetailsFragment.openPhotoDetail(nowShowPicUrl: String) {
    val coverTop = LayoutPhotoArticleDetailCoverTopBinding.inflate(LayoutInflater.from(context))

    val coverBottom = HHZBaseImageBrowseCover(requireContext()).also {
        it.setBackgroundResource(R.drawable.bg_article_bottom_cover)
    }
    userOperationViewModel?.createImageBrowseConfig(
        articleDetails,
        nowShowPicUrl,
        coverTop,
        coverBottom
    ) { selectedPosition, selectedIndex, normalGroupId, groupMap, config ->
        groupMap?.let {
            // The title list is only populated when a group map is supplied; otherwise the adapter
            // read below can be null.
            initTopCover(coverTop, groupMap, selectedPosition, selectedIndex)
        }
        val adapter = coverTop.titleRecyclerView.adapter as PhotoArticleTopCoverAdapter?
        val listData = adapter?.groupedImages?.keys?.toList()
        photoDetailScroll(
            normalGroupId,
            adapter,
            listData,
            coverTop.titleRecyclerView
        )
        initBottomCover(coverBottom)
        config.setImageBrowseListener(
            imageBrowListener(
                adapter,
                listData,
                coverTop
            )
        )
        // Analytics context handed to the browser, mixing user, app timestamps, page identity and
        // the pages that led here.
        val analysisParams = AnalysisParam()
        analysisParams.uid = mHZUserInfo?.uid
        analysisParams.serverTime = JApplication.getInstance().firstTimeStamp
        analysisParams.nativeTime = JApplication.getInstance().lastTimeStamp
        analysisParams.apiUrl = "https://logcollector.example/v1/text/event_tracking"
        analysisParams.objId = articleId
        analysisParams.pageName = "article_midpic_page"
        analysisParams.from = (activity as BaseActivity).obj_type
        analysisParams.sessionId = JApplication.getInstance().sourceChannel
        analysisParams.fromCid = (JApplication.getInstance().resumedActivity as BaseActivity).pageRecordId
        analysisParams.statSign = (JApplication.getInstance().resumedActivity as BaseActivity).obj_statSign
        val baseAnalysisParams = BaseAnalysisParams(
            AnalysisManager.userId,
            AnalysisManager.osVersion,
            AnalysisManager.appVersionName,
            DeviceInfo.platformName,
            DeviceInfo.osVersion,
            AnalysisManager.deviceModel,
            DeviceInfo.networkType,
            DeviceInfo.timestampSeconds,
            DeviceInfo.deviceModel,
            AnalysisManager.deviceBrand,
            AnalysisManager.deviceLevel,
            DeviceInfo.osName!!
        )
        // Device and app details are sent as a single JSON string rather than separate fields.
        analysisParams.base = GsonFactory.getSingletonGson().toJson(baseAnalysisParams)
        // Source is only overwritten when a stat sign exists, so an empty one leaves the
        // parameter's default in place.
        if (!TextUtils.isEmpty(mStatSign)) {
            analysisParams.source = mStatSign
        }
        config.setAnalysis(analysisParams)
        HHZImageBrowseActivity.launch(context, config)
        // Recorded after launching so the observer below treats this cover as current.
        latestBrowseCoverTop = WeakReference(coverTop)
        HHZEventBus.observeKeyClassWith(
            "article_detail_image_browse_to_position", Int::class.java
        ).observeForever(viewLifecycleOwner) {
            // Reference identity check, so a stale observer from a previous open does nothing even
            // though it still receives events.
            if (latestBrowseCoverTop?.get() !== coverTop) return@observeForever
            // The event value is a group position in the title list; if that item is not laid out,
            // no view is found and the event is skipped.
            coverTop.titleRecyclerView.layoutManager?.findViewByPosition(it)
                ?.let { itemView ->
                    val (dx, dy) = getScrollAmount(
                        coverTop.titleRecyclerView,
                        itemView
                    )
                    coverTop.titleRecyclerView.smoothScrollBy(dx, dy)
                    listData?.get(it)?.let { group ->
                        adapter?.groupedImages?.get(group)?.get(0)?.let { entity ->
                            val position = config.getImageUrlList()?.indexOf(entity) ?: return@observeForever
                            coverTop.root.coverListener?.scrollToPosition(position)
                            if (groupMap != null) {
                                // Resets the cover to the group's start, for example a group of 5
                                // images gives selected position 0 and count 5; a missing group
                                // counts as 1.
                                initTopCover(
                                    coverTop,
                                    groupMap,
                                    0,
                                    groupMap[group]?.size ?: 1
                                )
                            }
                        }
                    }
                }
        }
    }
    // The wait keeps the flag set for a moment so repeated taps do not open the browser twice.
    delay(800)
    openIngPhotoDetailFlag = false
}
