/*
 * Shows each background publish task, photo or video, as a row with a thumbnail, status text,
 * progress bar and retry and close buttons. onCreateViewHolder inflates the row layout into a
 * BackPublishViewHolder. onBindViewHolder reads the task at that position to choose the failed or
 * in-progress state, load the thumbnail and wire both buttons. Retry and close are passed to the
 * optional listener, and the list is shared by reference with the caller.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.entity.BackPublishInfoDelegate
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class BackPublishAdapter(bgPublishList: ArrayList<BackPublishInfoDelegate>,
                         private val clickListener: BackPublishClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's ArrayList itself, not a copy, so the caller's later changes show up once
     * the adapter is notified.
     */
    private val publishList: ArrayList<BackPublishInfoDelegate> = bgPublishList

    companion object {
        // Videos larger than 150 MB get a dedicated loading text
        private const val VIDEO_LARGE_SIZE = 157286400L
    }

    override fun getItemCount(): Int {
        return publishList.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is BackPublishViewHolder) {
            // A failed task shows the retry and close buttons in place of the progress bar and
            // logs a draft event: "video_draft" for videos, otherwise "note_draft". This runs
            // again on every bind while the task stays failed.
            if (publishList[position].isPublishFail()) {
                holder.progressBar.visibility = View.GONE
                // Each visibility change is also passed to VdsAgent so its tracking matches the
                // view.
                VdsAgent.onSetViewVisibility(holder.progressBar, View.GONE)
                holder.retryView.visibility = View.VISIBLE
                holder.closeView.visibility = View.VISIBLE
                holder.publishView.setText(R.string.tv_publish_failed)
                holder.publishView.setTextColor(holder.publishView.context.resources.getColor(R.color.color_303030))
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeOnly(if (publishList[position].isVideo()) "video_draft" else "note_draft")
            } else {
                holder.progressBar.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(holder.progressBar, View.VISIBLE)
                holder.retryView.visibility = View.GONE
                holder.closeView.visibility = View.GONE
                holder.publishView.setText(R.string.tv_publish_loading)
                // Only videos can get the large text; if the video info or its video is null, the
                // text set just above stays.
                if (publishList[position].isVideo()) {
                    val backVideo = publishList[position].getBackgroundPublishVideoInfo()
                    if (backVideo != null && backVideo.video != null) {
                        // For example, a 200 MB video (209715200 bytes) is above the limit and
                        // gets the large text, while exactly 157286400 bytes does not.
                        if (backVideo.video!!.size > VIDEO_LARGE_SIZE) {
                            holder.publishView.setText(R.string.tv_publish_large_loading)
                        } else {
                            holder.publishView.setText(R.string.tv_publish_loading)
                        }
                    }

                } else {
                    holder.publishView.setText(R.string.tv_publish_loading)
                }
            }

            if (publishList[position].isPhoto()) {
                // A non-empty remote URL for the first picture is used first; otherwise the first
                // picture's local crop path is loaded through the cache loader.
                if (!TextUtils.isEmpty(publishList.get(position).getBackgroundPublishInfo()?.uploadNotePicInfos?.get(0)?.pic_url)) {
                    BaseHhzImageLoader.loadImage(holder.picView, publishList.get(position).getBackgroundPublishInfo()?.uploadNotePicInfos?.get(0)?.pic_url)
                } else {
                    BaseHhzImageLoader.loadImageWithCache(holder.picView, publishList.get(position).getBackgroundPublishInfo()?.uploadNotePicInfos?.get(0)?.picFileInfo?.corpPath, true)
                }
                // The task is stored on the item view under tag_bg_publish_info so code that
                // receives the view can get the task back.
                holder.itemView.setTag(R.id.tag_bg_publish_info, publishList[position])
            }

            if (publishList[position].isVideo()) {
                BaseHhzImageLoader.loadImageWithCache(holder.picView, publishList[position].getBackgroundPublishVideoInfo()?.video?.path, true)
                holder.itemView.setTag(R.id.tag_bg_publish_info, publishList[position])
            }

            // throttleFirst passes the first click and drops any more clicks in the next 3
            // seconds. Retry puts the row back in the in-progress look, clears the fail flag and
            // then calls the listener with the task. The position is the one captured at bind
            // time.
            holder.retryView.clicks()
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe {
                        holder.progressBar.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(holder.progressBar, View.VISIBLE)
                        holder.retryView.visibility = View.GONE
                        holder.closeView.visibility = View.GONE
                        holder.publishView.setText(if (publishList[position].isVideo()) "发布视频" else "发布图片")
                        holder.publishView.setTextColor(holder.publishView.context.resources.getColor(R.color.comm_color))
                        publishList[position].setPublishFail(false)
                        clickListener?.onPublishClick(publishList[position])
                    }

            // Close only tells the listener; the adapter itself neither removes the task nor
            // notifies any change.
            holder.closeView.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                clickListener?.onCloseClick(publishList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BackPublishViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_background_publish, parent, false))
    }
}
