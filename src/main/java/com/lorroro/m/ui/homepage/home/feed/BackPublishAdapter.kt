/*
 * Shows each pending background publish as a row with a thumbnail and a status. Failed rows show
 * retry and close controls with red failed text, and report a publish-failure event to analytics.
 * Rows still in progress show a progress bar instead. The list passed in is kept as the same
 * object, so changes the caller makes to it show up after the adapter is notified. Retry puts the
 * row back to the in-progress look, clears the item's fail flag and then hands the item to the
 * listener; close only hands the item to the listener.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.entity.BackPublishInfoDelegate
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * 后台发布Adapter
 */
class BackPublishAdapter(bgPublishList: ArrayList<BackPublishInfoDelegate>, backPublishClickListener: BackPublishClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val publishList: ArrayList<BackPublishInfoDelegate> = bgPublishList
    private val clickListener: BackPublishClickListener? = backPublishClickListener

    override fun getItemCount(): Int {
        return publishList.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BackPublishViewHolder) {
            if (publishList[position].isPublishFail()) {
                holder.progressBar.visibility = View.GONE
                holder.retryView.visibility = View.VISIBLE
                holder.closeView.visibility = View.VISIBLE
                holder.publishView.setText(R.string.tv_publish_failed)
                holder.publishView.setTextColor(holder.publishView.context.resources.getColor(R.color.red_color))
                // The event is "video_draft" for video items and "note_draft" otherwise. It fires
                // on every bind of a failed row, so rebinding the same row reports it again.
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackPublishFailed(if (publishList[position].isVideo()) "video_draft" else "note_draft")
            } else {
                holder.progressBar.visibility = View.VISIBLE
                holder.retryView.visibility = View.GONE
                holder.closeView.visibility = View.GONE
                holder.publishView.setText(R.string.tv_publish_loading)
                holder.publishView.setTextColor(holder.publishView.context.resources.getColor(R.color.comm_color))
            }

            if (publishList[position].isPhoto()) {
                // Prefer the uploaded picture url, fall back to the local cropped file
                if (!TextUtils.isEmpty(publishList[position].backgroundPublishInfo?.uploadNotePicInfos?.get(0)?.pic_url)) {
                    BaseHhzImageLoader.loadImage(holder.picView, publishList[position].backgroundPublishInfo?.uploadNotePicInfos?.get(0)?.pic_url)
                } else {
                    BaseHhzImageLoader.loadLocalImage(holder.picView, publishList[position].backgroundPublishInfo?.uploadNotePicInfos?.get(0)?.picFileInfo?.corpPath, true)
                }
                // Stores the item on the row view under tag_bg_publish_info, so code holding only
                // the view can reach the item.
                holder.itemView.setTag(R.id.tag_bg_publish_info, publishList[position])
            }
            if (publishList[position].isVideo()) {
                // Video thumbnails always come from the local video file's realPath; no uploaded
                // url is tried.
                val localPath = publishList[position].backgroundPublishVideoInfo?.video?.realPath
                BaseHhzImageLoader.loadLocalImage(holder.picView, localPath, true)
                holder.itemView.setTag(R.id.tag_bg_publish_info, publishList[position])
            }

            // throttleFirst drops taps for 3 seconds after one passes. For example, taps at 0s, 1s
            // and 3.5s give retries at 0s and 3.5s only.
            holder.retryView.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
                holder.progressBar.visibility = View.VISIBLE
                holder.retryView.visibility = View.GONE
                holder.closeView.visibility = View.GONE
                holder.publishView.setText(if (publishList[position].isVideo()) "发布视频" else "发布图片")
                holder.publishView.setTextColor(holder.publishView.context.resources.getColor(R.color.comm_color))
                // With the flag cleared, a later rebind of this row takes the in-progress branch
                // instead of showing failed again.
                publishList[position].setPublishFail(false)
                clickListener?.onRetry(publishList[position])
            }

            // The adapter changes neither the views nor the list here; whatever happens to the row
            // is left to the listener.
            holder.closeView.setOnClickListener {
                clickListener?.onClose(publishList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_background_publish, parent, false)
        return BackPublishViewHolder(view)
    }
}
