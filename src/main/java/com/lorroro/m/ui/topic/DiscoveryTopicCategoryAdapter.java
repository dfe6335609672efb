/*
 * Lists topic categories as selectable rows and creates neither header nor footer holders. Each
 * CategoryViewHolder shares one click listener and stores its adapter position under
 * R.id.tag_position, so the listener can find the tapped category. The selected flag on each
 * category decides how its row is styled. setCategories keeps the caller's list reference and
 * redraws every row, so a caller that changes the selected flags has to call it again for the
 * change to show.
 */
package com.lorroro.m.ui.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemTopicCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryTopicCategoryAdapter  extends BaseMultipleItemAdapter {
    private View.OnClickListener itemClickListener;
    private List<DiscoveryTopicFragment.TopicCategory> categories;

    public DiscoveryTopicCategoryAdapter(Context mContext, View.OnClickListener onClickItemListener) {
        super(mContext);
        categories = new ArrayList<>();
        itemClickListener = onClickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int dataViewtype) {
        return new CategoryViewHolder(inflater.inflate(R.layout.item_topic_category, parent, false),itemClickListener);
    }

    @Override
    public int getDataCount() {
        // Logs the current size on every count query before returning it.
        LogUtils.error("devuser",categories.size()+"xxx");
        return categories.size();
    }

    /**
     * Holds the view binding for one category row and wires the shared listener to the whole row
     * once, when the holder is created.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder{
        ItemTopicCategoryBinding binding;
        public CategoryViewHolder(View itemView,View.OnClickListener onClickItemListener) {
            super(itemView);
            binding=ItemTopicCategoryBinding.bind(itemView);
            itemView.setOnClickListener(onClickItemListener);
            // The root background is set only when the holder is created. bind later repaints
            // rlContent on every pass.
            binding.getRoot().setBackgroundColor(itemView.getResources().getColor(R.color.main_blue_color));
        }

        public void bind(DiscoveryTopicFragment.TopicCategory category,int i){
            binding.tvTitle.setText(category.category);
            // The styling is applied in both branches because holders are recycled. A selected row
            // gets blue text, a visible indicator and the default background; an unselected row
            // gets black text and a white background.
            if(category.selected){
                binding.tvTitle.setTextColor(binding.tvTitle.getResources().getColor(R.color.main_blue_color));
                binding.view.setVisibility(View.VISIBLE);
                binding.rlContent.setBackgroundColor(itemView.getResources().getColor(R.color.bg_default));
            }else{
                binding.tvTitle.setTextColor(binding.tvTitle.getResources().getColor(R.color.black));
                // INVISIBLE, not GONE, so the hidden indicator keeps its space and rows do not
                // shift when the selection moves.
                binding.view.setVisibility(View.INVISIBLE);
                binding.rlContent.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            }
            // Refreshed on every bind so a recycled row reports its current position to the click
            // listener.
            itemView.setTag(R.id.tag_position,i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder)holder).bind(categories.get(position),position);
    }

    public void setCategories(List<DiscoveryTopicFragment.TopicCategory> cs) {
        // Stores the given list itself rather than a copy. A null list would make getDataCount
        // throw.
        categories = cs;
        notifyDataSetChanged();
    }
}
