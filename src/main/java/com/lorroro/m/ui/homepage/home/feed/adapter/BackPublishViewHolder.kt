/*
 * Holds the thumbnail, progress bar, retry, close and status views of one inflated background
 * publish row. They are looked up once, when the holder is created, so that BackPublishAdapter can
 * set them on every bind without searching again.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView

class BackPublishViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var picView: HhzImageView = view.findViewById(R.id.ivBgPubPic)
    var progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    var retryView: ImageView = view.findViewById(R.id.tvBgPubRetry)
    var closeView: ImageView = view.findViewById(R.id.ivBgPubClose)
    var publishView: TextView = view.findViewById(R.id.tvBgPubPublish)

}
