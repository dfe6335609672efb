/*
 * Binds a waterfall card that shows a title and up to four category tiles, each with an image and
 * a name. createViewHolder inflates the card layout and the constructor finds the views and makes
 * each tile forward its clicks to the shared WaterFullListener. bind fills tile i only when the
 * category list has more than i entries and hides the rest. Each visible tile carries its category
 * object as a tag, so a click handler that receives the tile view can tell which category was
 * tapped.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.ContentInfo;
import com.entity.WikiClassifyInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class WikiClassWalterFallViewHolder extends WaterFullViewHolder {

    TextView tvTitle;
    HhzImageView ivGoods1;
    TextView tvGoods1;
    HhzImageView ivGoods2;
    TextView tvGoods2;
    HhzImageView ivGoods3;
    TextView tvGoods3;
    HhzImageView ivGoods4;
    TextView tvGoods4;
    LinearLayout llCategory1;
    LinearLayout llCategory2;
    LinearLayout llCategory3;
    LinearLayout llCategory4;

    public WikiClassWalterFallViewHolder(View itemView , final WaterFullListener waterFullListener) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivGoods1 = itemView.findViewById(R.id.iv_goods_1);
        tvGoods1 = itemView.findViewById(R.id.tv_goods_1);
        ivGoods2 = itemView.findViewById(R.id.iv_goods_2);
        tvGoods2 = itemView.findViewById(R.id.tv_goods_2);
        ivGoods3 = itemView.findViewById(R.id.iv_goods_3);
        tvGoods3 = itemView.findViewById(R.id.tv_goods_3);
        ivGoods4 = itemView.findViewById(R.id.iv_goods_4);
        tvGoods4 = itemView.findViewById(R.id.tv_goods_4);
        llCategory1 = itemView.findViewById(R.id.ll_category_1);
        llCategory2 = itemView.findViewById(R.id.ll_category_2);
        llCategory3 = itemView.findViewById(R.id.ll_category_3);
        llCategory4 = itemView.findViewById(R.id.ll_category_4);

        // The listener gets the tile itself as v, so it reads the category from that view's
        // R.id.tag_item tag, which bind sets.
        llCategory1.setOnClickListener(v -> waterFullListener.onItemClick(v));
        llCategory2.setOnClickListener(v -> waterFullListener.onItemClick(v));
        llCategory2.setOnClickListener(v -> waterFullListener.onItemClick(v));
        llCategory3.setOnClickListener(v -> waterFullListener.onItemClick(v));
        llCategory4.setOnClickListener(v -> waterFullListener.onItemClick(v));
    }

    public static WikiClassWalterFallViewHolder createViewHolder(ViewGroup parent, WaterFullListener waterFullListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_fall_classify, parent, false);
        return new WikiClassWalterFallViewHolder(view,waterFullListener);
    }

    @Override
    public void bind(ContentInfo contentInfo) {
        super.bind(contentInfo);
        // If category_classify or its list is null, bind leaves the title, tiles and visibility as
        // the last bind set them. Recycled holders can therefore still show the previous card's
        // content.
        WikiClassifyInfo wikiClassifyInfo = contentInfo.category_classify;
        if (wikiClassifyInfo != null){
            tvTitle.setText(wikiClassifyInfo.title);
            List<WikiClassifyInfo.CategoryClassify> category_list = wikiClassifyInfo.category_list;
            if (category_list != null){
                // Each tile index i is shown only when size > i. For example, a list of 2 shows
                // tiles 1 and 2 and sets tiles 3 and 4 to GONE. A list of 0 hides all four tiles.
                // Entries past the fourth are never displayed.
                if (category_list.size() > 0) {
                    BaseHhzImageLoader.loadImage(ivGoods1,wikiClassifyInfo.category_list.get(0).category_img);
                    tvGoods1.setText(wikiClassifyInfo.category_list.get(0).category_name);
                    // The tag is replaced on every visible bind, so a click always reports the
                    // category currently drawn in that tile.
                    llCategory1.setTag(R.id.tag_item, wikiClassifyInfo.category_list.get(0));
                    llCategory1.setVisibility(View.VISIBLE);
                }else {
                    llCategory1.setVisibility(View.GONE);
                }
                if (wikiClassifyInfo.category_list.size() > 1) {
                    BaseHhzImageLoader.loadImage(ivGoods2,wikiClassifyInfo.category_list.get(1).category_img);
                    tvGoods2.setText(wikiClassifyInfo.category_list.get(1).category_name);
                    llCategory2.setTag(R.id.tag_item, wikiClassifyInfo.category_list.get(1));
                    llCategory2.setVisibility(View.VISIBLE);
                }else{
                    llCategory2.setVisibility(View.GONE);
                }
                if (wikiClassifyInfo.category_list.size() > 2) {
                    BaseHhzImageLoader.loadImage(ivGoods3,wikiClassifyInfo.category_list.get(2).category_img);
                    tvGoods3.setText(wikiClassifyInfo.category_list.get(2).category_name);
                    llCategory3.setTag(R.id.tag_item, wikiClassifyInfo.category_list.get(2));
                    llCategory3.setVisibility(View.VISIBLE);
                }else {
                    llCategory3.setVisibility(View.GONE);
                }
                // The fourth tile is the last slot. Any categories beyond index 3 are ignored.
                if (wikiClassifyInfo.category_list.size() > 3) {
                    BaseHhzImageLoader.loadImage(ivGoods4,wikiClassifyInfo.category_list.get(3).category_img);
                    tvGoods4.setText(wikiClassifyInfo.category_list.get(3).category_name);
                    llCategory4.setTag(R.id.tag_item, wikiClassifyInfo.category_list.get(3));
                    llCategory4.setVisibility(View.VISIBLE);
                }else {
                    llCategory4.setVisibility(View.GONE);
                }
            }
        }

    }
}
