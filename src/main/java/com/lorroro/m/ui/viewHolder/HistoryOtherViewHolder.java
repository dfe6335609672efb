/*
 * Renders one history entry. bind tags the row with the entry for the shared click listener and
 * sets the user name. It then dispatches on info.type to a helper that fills title, content and
 * photo. Only articles show the other text, which every bind first hides.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticleInfo;
import com.entity.BlankInfoDetail;
import com.entity.HistoryContentInfo;
import com.entity.LiveGuideInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class HistoryOtherViewHolder extends RecyclerView.ViewHolder{

    HhzImageView photo;
    TextView title;
    TextView content;
    TextView other;
    UserNameTextView userName;

    public HistoryOtherViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        photo = (HhzImageView) itemView.findViewById(R.id.iv_photo);
        // The title id comes from com.lorroro.base.R, unlike the other ids.
        title = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        other = (TextView) itemView.findViewById(R.id.tv_other);
        userName = (UserNameTextView) itemView.findViewById(R.id.tv_name_user);

        itemView.setOnClickListener(onClickListener);
    }

    public void bind(HistoryContentInfo info) {
        // Stored as the untagged view tag, so the click listener reads it with getTag().
        itemView.setTag(info);

        // A null user_info leaves the previous name on this recycled row.
        if (info.user_info != null) {
            userName.setUser(info.user_info, true);
        }
        other.setVisibility(View.GONE);
        // An unknown type only hides other and updates the name; title, content and photo keep
        // their previous values.
        switch (info.type){
            case 27: //文章
                bindArticle(info.article_info);
                other.setVisibility(View.VISIBLE);
                break;

            case 37: //攻略
                bindLiveGuide(info.guide_info);
                break;

            case 57: //方案
                bindBlankDetail(info.blank_info);
                break;

            case 177: //美图
                bindPhoto(info.photo_info);
                break;
        }
    }

    private void bindPhoto(PhotoInfo info) {
        // A null topic gives an empty title.
        title.setText(null == info.topic ? "" : info.topic.title);

        content.setVisibility(View.VISIBLE);
        content.setText(info.remark);

        List<PicEntity> imageList = info.image_list;
        // A null or empty image_list hides the photo; otherwise only the first image is loaded.
        if (imageList == null || imageList.size() == 0) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(photo, info.image_list.get(0).pic_url);
        }
    }

    private void bindLiveGuide(LiveGuideInfo info) {
        title.setText(info.title);

        content.setVisibility(View.GONE);

        // Only a null URL hides the photo; an empty string is still handed to the loader.
        if (info.thumb_pic_url == null) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(photo, info.thumb_pic_url);
        }
    }

    private void bindBlankDetail(BlankInfoDetail info) {
        title.setText(info.title);

        content.setVisibility(View.GONE);

        if (info.thumb_pic_url == null) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(photo, info.thumb_pic_url);
        }
    }

    private void bindArticle(BannerArticleInfo data) {
        title.setText(data.title);

        content.setVisibility(View.GONE);
        // Appends the unit to the size, e.g. 120 -> "120m²".
        other.setText(data.house_size + "m²");

        if (data.thumb_pic_url == null) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(photo, data.thumb_pic_url);
        }
    }


}
