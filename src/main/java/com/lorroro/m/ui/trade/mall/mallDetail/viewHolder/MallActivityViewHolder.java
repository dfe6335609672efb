/*
 * Renders a full-width row of four activity tiles from the first four banner entries. The
 * constructor makes the item span every column of a staggered grid and routes all four tile clicks
 * to one listener. bindData fills each tile's image, title and description, and stores the entry,
 * its 1-based slot and its statType as view tags, which the shared listener can read to tell the
 * tiles apart. With fewer than four entries the whole row is hidden.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallActivityBinding;
import com.lorroro.m.analysis.PageTracker;
import analysis.AnalysisReporter;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class MallActivityViewHolder extends RecyclerView.ViewHolder {

    AdapterMallActivityBinding binding;


    public MallActivityViewHolder(AdapterMallActivityBinding binding, View.OnClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Full-span params make this row take the whole width of a StaggeredGridLayoutManager
        // instead of a single column.
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);

        this.itemView.setLayoutParams(lp);

        // One listener serves all four tiles and can only tell them apart through the tags that
        // bindData sets on each one.
        this.binding.rlActivity1.setOnClickListener(listener);
        this.binding.rlActivity2.setOnClickListener(listener);
        this.binding.rlActivity3.setOnClickListener(listener);
        this.binding.rlActivity4.setOnClickListener(listener);
    }


    public void bindData(List<ItemBannerInfo> info) {
        // Entries past the fourth are ignored; with three or fewer nothing is bound and the row is
        // hidden, so an empty list hides it too, while a null list throws here.
        if (info.size() >= 4) {
            binding.rlItem.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivBg1, info.get(0).banner);
            binding.tvTitle1.setText(info.get(0).title);
            binding.tvDesc1.setText(info.get(0).banner_desc);
            binding.rlActivity1.setTag(R.id.tag_item, info.get(0));
            // Slots are 1-based, so the first tile is tagged 1, not 0.
            binding.rlActivity1.setTag(R.id.tag_position, 1);
            binding.rlActivity1.setTag(R.id.tag_type, info.get(0).statType);
            // Links the entry's statSign to this tile view through PageTracker; each tile gets the
            // same treatment with its own entry.
            PageTracker.bindStatSign(info.get(0).statSign, binding.rlActivity1);

            BaseHhzImageLoader.loadImage(binding.ivBg2, info.get(1).banner);
            binding.tvTitle2.setText(info.get(1).title);
            binding.tvDesc2.setText(info.get(1).banner_desc);
            binding.rlActivity2.setTag(R.id.tag_item, info.get(1));
            binding.rlActivity2.setTag(R.id.tag_position, 2);
            binding.rlActivity2.setTag(R.id.tag_type, info.get(1).statType);
            PageTracker.bindStatSign(info.get(1).statSign, binding.rlActivity2);

            BaseHhzImageLoader.loadImage(binding.ivBg3, info.get(2).banner);
            binding.tvTitle3.setText(info.get(2).title);
            binding.tvDesc3.setText(info.get(2).banner_desc);
            binding.rlActivity3.setTag(R.id.tag_item, info.get(2));
            binding.rlActivity3.setTag(R.id.tag_position, 3);
            binding.rlActivity3.setTag(R.id.tag_type, info.get(2).statType);
            PageTracker.bindStatSign(info.get(2).statSign, binding.rlActivity3);

            BaseHhzImageLoader.loadImage(binding.ivBg4, info.get(3).banner);
            binding.tvTitle4.setText(info.get(3).title);
            binding.tvDesc4.setText(info.get(3).banner_desc);
            binding.rlActivity4.setTag(R.id.tag_item, info.get(3));
            binding.rlActivity4.setTag(R.id.tag_position, 4);
            binding.rlActivity4.setTag(R.id.tag_type, info.get(3).statType);
            PageTracker.bindStatSign(info.get(3).statSign, binding.rlActivity4);
        } else {
            // Hiding rlItem leaves tags and images from an earlier bind on the tiles; they change
            // only when a later bind has four entries.
            binding.rlItem.setVisibility(View.GONE);
        }
    }
}
