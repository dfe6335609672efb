package com.lorroro.m.utils;

import android.view.View;
import android.widget.ImageView;

import com.entity.PhotoListInfo;
import com.lorroro.m.R;

/**
 * 图集角标
 */
public class AlbumIconHelper {

    /**
     * Shows the more-pictures mark on a photo of an album (photo_info.is_album 1) and hides it
     * for any other photo.
     */
    public static void showAlbumIcon(PhotoListInfo info, ImageView albumIcon) {
        if (info != null && info.photo_info != null && info.photo_info.is_album == 1) {
            albumIcon.setImageResource(R.mipmap.icon_morepic);
            albumIcon.setVisibility(View.VISIBLE);
        } else {
            albumIcon.setVisibility(View.GONE);
        }
    }
}
