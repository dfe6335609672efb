/*
 * Row showing a designer's latest case. create inflates the layout, and the constructor binds the
 * views and attaches the caller's listener to the whole row. bindData loads a main image and two
 * side images, sets the title and description, and stores the designer, article id and position as
 * tags for that listener to read.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.List;

public class ChooseDesignerArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image_left)
    HhzImageView ivImageLeft;
    @BindView(R.id.iv_image_top_right)
    HhzImageView ivImageTopRight;
    @BindView(R.id.iv_image_bottom_right)
    HhzImageView ivImageBottomRight;
    @BindView(2131365472)
    TextView tvTitle;
    @BindView(R.id.tv_dec)
    TextView tvDec;

    /**
     * Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
     */
    public static ChooseDesignerArticleViewHolder create(ViewGroup parent, View.OnClickListener itemClickListener) {
        return new ChooseDesignerArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_case_style, parent, false), itemClickListener);
    }

    public ChooseDesignerArticleViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // One listener can serve every row, and it tells rows apart only by the tags set in
        // bindData.
        itemView.setOnClickListener(itemClickListener);
    }

    public void bindData(HZUserInfo entity, HZUserInfo.LastPhoto lastCase, int position) {

        ImageLoader.loadImage(ivImageLeft, lastCase.pic_url);
        List<String> list = lastCase.image_beside;
        // The side images come from image_beside only when it has at least two entries. With one
        // entry or null, both fall back to first_pic_url and second_pic_url.
        if (list != null && list.size() > 1) {
            ImageLoader.loadImage(ivImageTopRight, list.get(0));
            ImageLoader.loadImage(ivImageBottomRight, list.get(1));
        } else {
            ImageLoader.loadImage(ivImageTopRight, lastCase.first_pic_url);
            ImageLoader.loadImage(ivImageBottomRight, lastCase.second_pic_url);
        }
        tvTitle.setText(lastCase.title);
        tvDec.setText(lastCase.desc);
        // Tags are rewritten on each bind, so a recycled row reports its current data when
        // clicked.
        itemView.setTag(R.id.tag_designer_entity, entity);
        itemView.setTag(R.id.tag_articleId, lastCase.article_id);
        itemView.setTag(R.id.tag_position, position);
    }

}
