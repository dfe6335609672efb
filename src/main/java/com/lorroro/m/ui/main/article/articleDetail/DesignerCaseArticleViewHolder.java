/*
 * Shows one designer's latest case article as a three-image card with a title and a description.
 * create inflates the row and builds the holder, and the constructor wires the given click
 * listener to the whole row. bind fills the images and text from a LastPhoto and stores the user,
 * the article id and the position as view tags, so that listener can tell which card was tapped.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class DesignerCaseArticleViewHolder extends RecyclerView.ViewHolder {
    HhzImageView leftImage;
    HhzImageView topRightImage;
    HhzImageView bottomRightImage;
    TextView title;
    TextView description;

    public DesignerCaseArticleViewHolder(View itemView, View.OnClickListener aritcleListener) {
        super(itemView);
        leftImage = itemView.findViewById(R.id.ivImageLeft);
        topRightImage = itemView.findViewById(R.id.ivImageTopRight);
        bottomRightImage = itemView.findViewById(R.id.ivImageBottomRight);
        title = itemView.findViewById(R.id.tvTitle);
        description = itemView.findViewById(R.id.tvDec);
        itemView.setOnClickListener(aritcleListener);
    }

    public static DesignerCaseArticleViewHolder create(ViewGroup parent, View.OnClickListener aritcleListener) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView itself.
        return new DesignerCaseArticleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_find_designer_article_test, parent, false), aritcleListener);
    }

    public void bind(HZUserInfo info, HZUserInfo.LastPhoto lastPhoto, int position){
        BaseHhzImageLoader.loadImage(leftImage, lastPhoto.pic_url);
        List<String> imageBesideInfos = lastPhoto.image_beside;
        // Both side images come from image_beside only when it holds at least two entries. A
        // one-entry list, an empty list or null all fall back to first_pic_url and second_pic_url.
        if (imageBesideInfos != null && imageBesideInfos.size() > 1){
            BaseHhzImageLoader.loadImage(topRightImage, imageBesideInfos.get(0));
            BaseHhzImageLoader.loadImage(bottomRightImage, imageBesideInfos.get(1));
        }else {
            BaseHhzImageLoader.loadImage(topRightImage, lastPhoto.first_pic_url);
            BaseHhzImageLoader.loadImage(bottomRightImage, lastPhoto.second_pic_url);
        }
        title.setText(lastPhoto.title);
        description.setText(lastPhoto.desc);
        itemView.setTag(R.id.tag_userinfo, info);
        itemView.setTag(R.id.tag_id, lastPhoto.article_id);
        itemView.setTag(R.id.tag_position, position);
    }
}
