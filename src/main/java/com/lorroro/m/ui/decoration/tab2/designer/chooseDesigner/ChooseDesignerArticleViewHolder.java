/*
 * Binds one article card in a designer's horizontal photo strip, with one large image on the left,
 * two smaller images on the right, and a title and description. The strip adapter built in
 * ChooseDesignerTestViewHolder creates it through create and calls bind for each entry of the
 * user's last_photos. The click listener it receives goes on the whole card, and that listener
 * reads back the tags that bind stores.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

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

public class ChooseDesignerArticleViewHolder extends RecyclerView.ViewHolder {
    HhzImageView imageLeft;
    HhzImageView imageTopRight;
    HhzImageView imageBottomRight;
    TextView titleView;
    TextView descView;

    public ChooseDesignerArticleViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        imageLeft = (HhzImageView) itemView.findViewById(R.id.ivImageLeft);
        imageTopRight = (HhzImageView) itemView.findViewById(R.id.ivImageTopRight);
        imageBottomRight = (HhzImageView) itemView.findViewById(R.id.ivImageBottomRight);
        titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tvTitle);
        descView = (TextView) itemView.findViewById(R.id.tvDec);
        itemView.setOnClickListener(clickListener);
    }

    public static ChooseDesignerArticleViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ChooseDesignerArticleViewHolder(inflater.inflate(R.layout.adapter_find_designer_article_test, parent, false), clickListener);
    }

    public void bind(HZUserInfo userInfo, HZUserInfo.LastPhoto lastPhoto, int position) {
        BaseHhzImageLoader.load(imageLeft, lastPhoto.pic_url);
        List<String> list = lastPhoto.image_beside;
        // The side images come from image_beside only when it has at least two entries. With one
        // entry or none, both fall back to first_pic_url and second_pic_url; for example, a list
        // holding a single URL ignores that URL.
        if (list != null && list.size() > 1) {
            BaseHhzImageLoader.load(imageTopRight, list.get(0));
            BaseHhzImageLoader.load(imageBottomRight, list.get(1));
        } else {
            BaseHhzImageLoader.load(imageTopRight, lastPhoto.first_pic_url);
            BaseHhzImageLoader.load(imageBottomRight, lastPhoto.second_pic_url);
        }
        titleView.setText(lastPhoto.title);
        descView.setText(lastPhoto.desc);

        // These three tags let the one shared click listener set in the constructor find the user,
        // the article id and the strip position from the tapped view.
        itemView.setTag(R.id.tag_userinfo, userInfo);
        itemView.setTag(R.id.tag_id, lastPhoto.article_id);
        itemView.setTag(R.id.tag_position, position);
    }
}
