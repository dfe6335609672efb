/*
 * Holds the views of one background-publish row: thumbnail, progress bar, retry text, close icon
 * and status text. They are looked up once by id when the row is inflated, so each bind reuses
 * them.
 */
package com.lorroro.m.ui.homepage.home.feed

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
    var retryView: TextView = view.findViewById(R.id.tvBgPubRetry)
    var closeView: ImageView = view.findViewById(R.id.ivBgPubClose)
    var publishView: TextView = view.findViewById(R.id.tvBgPubPublish)
}
