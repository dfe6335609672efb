/*
 * Shows a content block with a title, an optional "more" label and up to three photos, one large
 * and two small. The whole row is one click target. The constructor attaches the listener, and
 * bindData stores bean.more in the row's tag so the listener can read it.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import com.lorroro.m.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorationNodeContent;
import com.entity.PhotoListInfo;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class PicViewHolder extends RecyclerView.ViewHolder{

    @BindView(2131365627)
    TextView tvHead;
    @BindView(2131365686)
    TextView tvMore;
    @BindView(2131363217)
    HhzImageView ivSmall1;
    @BindView(2131363218)
    HhzImageView ivSmall2;
    @BindView(2131363111)
    HhzImageView ivBig;
    @BindView(2131365551)
    TextView tvCount;

    public PicViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        // The whole row is clickable; the listener tells rows apart only through the target_item
        // tag set in bindData.
        view.setOnClickListener(clickListener);
    }

    public void bindData(DecorationNodeContent bean) {
        // The tag may be null when the content has no "more" entry.
        itemView.setTag(R.id.target_item, bean.more);

        tvHead.setText(bean.title);
        // The text is cleared when "more" is missing, so a recycled row does not keep the label
        // from earlier content.
        if (bean.more != null) {
            tvMore.setText(bean.more.text);
        } else {
            tvMore.setText("");
        }

        // Index 0 goes to the large image and indices 1 and 2 to the small ones. Photos past the
        // third are skipped. photo_data must not be null.
        for (int i = 0; i < bean.photo_data.size(); i++) {
            PhotoListInfo photoListInfo = bean.photo_data.get(i);
            switch (i) {
                case 0:
                    BaseHhzImageLoader.loadImage(ivBig, ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 1));
                    break;
                case 1:
                    BaseHhzImageLoader.loadImage(ivSmall1, ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 1));
                    break;
                case 2:
                    BaseHhzImageLoader.loadImage(ivSmall2, ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 1));
                    break;
            }
        }
    }
}
