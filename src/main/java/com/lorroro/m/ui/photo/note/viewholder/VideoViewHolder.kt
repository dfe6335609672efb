/*
 * Binds a video item into a list row. It hands the click listener and setAnaData data to
 * PreVideoPlayer, shows at most one of a reserve or a consult button for the author, fetches the
 * 500 cover into the player's thumbnail and starts playback. The reserve button is used when the
 * author's special_deco_company is "1" and the consult button otherwise. Neither button shows when
 * comment_text is null or empty.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.entity.PhotoListInfo
import com.entity.VideoInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.m.R
import com.lorroro.m.ui.publish.video.PreVideoPlayer
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val videoPlayer: PreVideoPlayer = itemView.findViewById<View>(R.id.videoPlayer) as PreVideoPlayer
    private val consultLayout: View = itemView.findViewById(R.id.llConsult)
    private val reserveLayout: View = itemView.findViewById(R.id.ll_reserve)
    /**
     * Latest id bound; the cover callback checks it so a bitmap fetched for an earlier item is not
     * set after the row is rebound.
     */
    private var videoId: String? = null

init {


        // The bottom progress bar that PreVideoPlayer hides is shown again, and playback replays on completion.
        videoPlayer.hideBottomProgress(false)
        videoPlayer.needReplay(true)// 播放完成需要replay
    }



    fun bind(id: String, info: PhotoListInfo, videoInfo: VideoInfo, renovationBtnSwitch: Boolean = false, listenner: PreVideoPlayer.OnVideoCilckListenner?,  listener: OnNoteHeadClickListener?) {
        videoId = id
        videoPlayer.visibility = View.VISIBLE
        videoPlayer.showTitle(false)
        videoPlayer.setOnClickListener(listenner)
        videoPlayer.setAnaData(videoId, videoInfo, null)

        // Both buttons are hidden first so a recycled row never keeps a button from its previous
        // item.
        reserveLayout.visibility = View.GONE
        consultLayout.visibility = View.GONE
        if (!info.comment_text.isNullOrEmpty()) {
            val isReverses = info.user_info.special_deco_company.equals("1")

            if (isReverses) {
                // User info and tag_type are stored as tags on the button so the listener, given
                // only the view, can read them.
                reserveLayout.setTag(R.id.tag_item,info.user_info)
                reserveLayout.setTag(R.id.tag_type,info.photo_info.id)
                reserveLayout.setTag(R.id.tag_type,"im_reserve")

                // Reserve taps go to onCollectClick; consult taps go to onMoreClick.
                reserveLayout.setOnClickListener {
                    listener?.onCollectClick(it)
                }

                val isHzht = (HZUserInfo.isCertifiedDesignerIncludeCompany(info.user_info) ||
                        HZUserInfo.isDesignerCompany(info.user_info))

               // The button shows only when renovationBtnSwitch is true, the author is a certified
               // designer or designer company, and the user has user_permission_show_call_button.
               val resultVisibility =  if (renovationBtnSwitch && isHzht && hasPermission("user_permission_show_call_button")) View.VISIBLE else View.GONE
                reserveLayout.visibility = resultVisibility

            } else {
                consultLayout.setTag(R.id.tag_item,info.user_info)
                consultLayout.setTag(R.id.tag_type,info.photo_info.id)
                consultLayout.setOnClickListener {
                    listener?.onMoreClick(it)
                }

                val isHzht = (HZUserInfo.isCertifiedDesignerIncludeCompany(info.user_info) ||
                        HZUserInfo.isDesignerCompany(info.user_info))
                val resultVisibility =  if (renovationBtnSwitch && isHzht && hasPermission("user_permission_show_call_button")) View.VISIBLE else View.GONE
                consultLayout.visibility = resultVisibility
            }

        }

        // A failed fetch is ignored, leaving the player's thumbnail as it was.
        BaseHhzImageLoader.fetchBitmap(videoPlayer!!.getContext(), videoInfo!!.o_500_url, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
            override fun onFinish(bitmap: Bitmap?) {
                if (bitmap != null && !bitmap.isRecycled && id == videoId) {
                    videoPlayer!!.thumbImageView.setImageBitmap(bitmap)
                }
            }

            override fun onFailed() {}
        })
        // setUp receives the play URL and status before startVideo, so playback begins as soon as
        // the row is bound.
        videoPlayer!!.setUp(videoInfo.play_url, 0, videoInfo!!.videoStatus, videoInfo, "")
        videoPlayer!!.startVideo()
    }
}
