/*
 * Binds a waterfall card for a single category: a square background image, a tag line, a title, up
 * to three avatars and a description line. The constructor looks up the views, routes clicks on
 * the base layout to the WaterFullListener, and sizes the image once per holder. bind copies the
 * fields of contentInfo.category_info into the views and stores that object on the base layout for
 * the click handler.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.ContentInfo;
import com.entity.WikiClassifyMoreInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class WikiSingleWalterFallViewHolder extends WaterFullViewHolder {
    HhzImageView ivBg;
    TextView tvTag;
    TextView tvTitle;
    HhzImageView ivAvatar1;
    HhzImageView ivAvatar2;
    HhzImageView ivAvatar3;
    TextView tvCount;
    LinearLayout llBase;



    public WikiSingleWalterFallViewHolder(View itemView, final WaterFullListener waterFullListener) {
        super(itemView);
        // The image is sized here rather than in bind, so the size is worked out once per holder.
        ivBg = itemView.findViewById(R.id.iv_bg);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivAvatar1 = itemView.findViewById(R.id.iv_avatar_1);
        ivAvatar2 = itemView.findViewById(R.id.iv_avatar_2);
        ivAvatar3 = itemView.findViewById(R.id.iv_avatar_3);
        tvCount = itemView.findViewById(R.id.tv_count);
        llBase = itemView.findViewById(R.id.ll_base);
        llBase.setOnClickListener(v -> waterFullListener.onItemClick(v));
        // The cast requires ivBg's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBg.getLayoutParams();
        // The width and height get the same value, so the image is square. For a 1080 px screen
        // where dipToPx returns 120 for 40, each side is 540 − 120 = 420 px.
        layoutParams.width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(llBase.getContext(),40.0F);
        layoutParams.height = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(llBase.getContext(),40.0F);
        ivBg.setLayoutParams(layoutParams);
    }

    public static WikiSingleWalterFallViewHolder createViewHolder(ViewGroup parent, WaterFullListener waterFullListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_fall_single_wiki, parent, false);
        return new WikiSingleWalterFallViewHolder(view , waterFullListener);
    }

    @Override
    public void bind(ContentInfo contentInfo) {
        super.bind(contentInfo);
        // When category_info is null, nothing is rebound, so a recycled holder keeps the previous
        // card's image, texts and tag.
        WikiClassifyMoreInfo category_info = contentInfo.category_info;
        if (category_info != null){
            BaseHhzImageLoader.loadImage(ivBg,category_info.category_img);
            tvTag.setText(category_info.title);
            tvTitle.setText(category_info.category_name);
            List<String> avatar_list = category_info.avatar_list;
            // An avatar view is loaded only if a URL exists for it, up to three. Avatar views past
            // the list size are hidden.
            if (avatar_list != null){
                if (avatar_list.size() > 0) {
                    BaseHhzImageLoader.loadImage(ivAvatar1,category_info.avatar_list.get(0));
                }
                if (category_info.avatar_list.size() > 1) {
                    BaseHhzImageLoader.loadImage(ivAvatar2,category_info.avatar_list.get(1));
                }
                if (category_info.avatar_list.size() > 2) {
                    BaseHhzImageLoader.loadImage(ivAvatar3,category_info.avatar_list.get(2));
                }
            }
            // Visibility is set outside the null check, so a null avatar_list hides all three
            // avatars. For a list of size 1, only the first avatar is shown.
            ivAvatar1.setVisibility(avatar_list != null && avatar_list.size() > 0 ? View.VISIBLE : View.GONE);
            ivAvatar2.setVisibility(avatar_list != null && avatar_list.size() > 1 ? View.VISIBLE : View.GONE);
            ivAvatar3.setVisibility(avatar_list != null && avatar_list.size() > 2 ? View.VISIBLE : View.GONE);
            tvCount.setText(category_info.description);
            // The click listener receives llBase as v and reads this tag to find which category
            // was tapped.
            llBase.setTag(R.id.tag_item, category_info);
        }
    }
}
