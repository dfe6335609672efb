/*
 * Sets a corner badge ImageView from photo data: the history and photo-list binders unwrap their
 * photo_info, and every path ends in bindPhotoIcon, which shows a goods or video image or hides
 * the view.
 */
package com.lorroro.mobile.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.entity.HistoryContentInfo;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.VideoInfo;
import com.lorroro.m.R;

import org.jetbrains.annotations.Nullable;

public final class WaterfallIconUtils {
   public static final void bindHistoryIcon(@Nullable HistoryContentInfo info, @Nullable ImageView icon) {
      if (info != null && icon != null) {
         bindPhotoIcon(info.photo_info, icon);
      }

   }

   public static final void bindPhotoIcon(@Nullable PhotoInfo info, @Nullable ImageView icon) {
      if (info != null && icon != null) {
         int showType = info.show_type;
         boolean hasVideo;
         // A show_type of 2 counts as video regardless of video_info; otherwise a non-empty
         // gif_url is needed.
         if (showType != 2) {
            VideoInfo videoInfo = info.video_info;
            if (videoInfo != null && !TextUtils.isEmpty(videoInfo.gif_url)) {
               hasVideo = true;
            } else {
               hasVideo = false;
            }
         } else {
            hasVideo = true;
         }

         // 0 and 8 are View.VISIBLE and View.GONE; when both goods and video apply, the video
         // image is set last and wins.
         icon.setVisibility(info.has_goods == 1 || hasVideo ? 0 : 8);
         icon.setBackgroundResource(R.drawable.bg_white_30_corner_90);
         if (info.has_goods == 1) {
            icon.setImageResource(R.mipmap.ich_waterfalls_goods);
         }

         if (hasVideo) {
            icon.setImageResource(R.mipmap.ich_waterfalls_video);
         }
      }

   }

   public static final void bindPhotoListIcon(@Nullable PhotoListInfo info, @Nullable ImageView icon) {
      if (info != null && icon != null) {
         PhotoDeedInfo counter = info.counter;
         if (counter != null && counter.wiki > 0) {
            // This writes into the caller's PhotoInfo, so after a positive wiki counter later
            // bindings of the same item also show the goods image.
            info.photo_info.has_goods = 1;
         }

         bindPhotoIcon(info.photo_info, icon);
      }

   }
}
