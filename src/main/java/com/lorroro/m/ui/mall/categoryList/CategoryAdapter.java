/*
 * Lists goods categories as a single kind of row, each showing its title. A category marked
 * selected also gets a highlight color and a visible indicator. The one click listener passed to
 * the constructor is attached to every row, and each row stores its position as a tag so that
 * listener can tell which row was tapped. setData swaps in a new list and redraws everything.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.GoodsCategory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseMultipleItemAdapter {

    private List<GoodsCategory> data = new ArrayList<>();
    private View.OnClickListener clickListener;


    public CategoryAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        return data.size();
    }

    /**
     * No header or footer holders are supplied, and both factory methods return null.
     */
    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(R.layout.item_category_goods, parent, false);
        return new ItemViewHolder(view, clickListener);
    }

    /**
     * The position indexes data directly, so row n shows the nth category.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(data.get(position), position);
    }

    /**
     * The given list is kept by reference and not copied, so later changes to it appear on the
     * next redraw.
     */
    public void setData(List<GoodsCategory> list) {
        this.data = list;
        notifyDataSetChanged();
    }




    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view)
        View view;

        public ItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        public void bind(GoodsCategory categoryBean, int position) {
            tvTitle.setText(categoryBean.title);
            if (categoryBean.isSelecet) {
                tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.c_2e9c93));
                view.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(tvTitle.getResources().getColor(R.color.c_404040));
                // INVISIBLE rather than GONE keeps the indicator's space, so selected and
                // unselected rows keep the same layout.
                view.setVisibility(View.INVISIBLE);
            }
            // This is rewritten on each bind because a recycled holder can move to a different
            // position.
            itemView.setTag(R.id.position, position);
        }
    }
}
