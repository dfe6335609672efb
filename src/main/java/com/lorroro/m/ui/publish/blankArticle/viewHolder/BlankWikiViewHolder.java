/*
 * Binds one product card in the blank-article content list: it loads the cover image, builds the
 * title, picks the price text, and prepares the iv_delete icon for a click listener shared by all
 * cards. create inflates the card and hands that listener to the constructor. bind then tags the
 * icon with the card's position and a fixed type, so the shared handler can tell which item and
 * card kind was clicked. For price, tips text wins over numbers, a zero maximum shows nothing, and
 * otherwise a single price or a min-max range is shown.
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankContentEntity;
import com.entity.MallGoodsInfo;
import com.entity.WikiTips;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class BlankWikiViewHolder extends RecyclerView.ViewHolder {
    HhzImageView ivWiki;
    TextView tvTitle;
    TextView tvPrice;
    ImageView ivDelete;

    public BlankWikiViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ivWiki = itemView.findViewById(R.id.iv_wiki);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPrice = itemView.findViewById(R.id.tv_price);
        ivDelete = itemView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(listener);
    }

    /**
     * viewType and contentEntities are not read here; the view is inflated with attachToRoot false
     * because RecyclerView attaches it itself.
     */
    public static BlankWikiViewHolder create(ViewGroup parent, int viewType, List<BlankContentEntity>contentEntities, View.OnClickListener contentOnClickListener) {
        // 构造视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_content_wiki, parent, false);
        // 返回 ViewHolder
        return new BlankWikiViewHolder(view, contentOnClickListener);
    }

    /**
     * 绑定数据
     */
    public void bind(BlankContentEntity blankContentEntity, int position) {
        // 获取数据
        MallGoodsInfo wiki_info = blankContentEntity.wiki_info;
        //设置点击事件绑定的数据
        ivDelete.setTag(R.id.tag_position, position);
        BaseHhzImageLoader.loadImage(ivWiki, wiki_info.cover_img);
        // The shared listener reads tag_type together with tag_position; this holder always stores
        // 6.
        ivDelete.setTag(R.id.tag_type, 6);

        // 填充数据
        if(wiki_info.brand_info != null) {
            // The brand name goes before the title with one space, and only when brand_info
            // exists.
            tvTitle.setText(wiki_info.brand_info.name + " " + wiki_info.title);
        } else {
            tvTitle.setText(wiki_info.title);
        }
        WikiTips tips = wiki_info.tips;
        if (tips != null) {
            tvPrice.setText(tips.text);
        } else {
            // A maximum of 0 means no price and clears the text, so a recycled view drops its old
            // value.
            if (wiki_info.actual_max_price == 0) {
                tvPrice.setText("");
            } else {
                // For example, min 100 and max 250 give formatPriceSmart(100) + "-" +
                // formatPriceSmart(250) as the one argument to wiki_card_price, while equal values
                // format just the maximum.
                if (wiki_info.actual_max_price != wiki_info.actual_min_price) {
                    tvPrice.setText(tvPrice.getContext().getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(wiki_info.actual_min_price) + "-" + PriceUtils.formatPriceSmart(wiki_info.actual_max_price)));
                } else {
                    tvPrice.setText(tvPrice.getContext().getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(wiki_info.actual_max_price)));
                }
            }
        }
    }
}
