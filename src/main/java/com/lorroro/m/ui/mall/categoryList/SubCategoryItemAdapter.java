/*
 * Shows one category's sub-categories as a grid of icon-and-title cells inside the header of
 * SubCategoryAdapter. setData replaces the GoodsCategory and refreshes the grid. Each cell stores
 * its SubCateBean as a tag so the shared click listener can tell which sub-category was tapped.
 * There is no header or footer, so adapter positions index sub_cate directly.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.entity.GoodsCategory;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SubCategoryItemAdapter extends BaseMultipleItemAdapter {
    private GoodsCategory data;
    private View.OnClickListener onClickItemListener;

    public SubCategoryItemAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context);
        // With no header, a position needs no offset before it indexes sub_cate.
        mHeaderCount = 0;
        onClickItemListener = itemClickListener;
    }

    /**
     * Must be called with a non-null category before the grid is counted, since
     * getContentItemCount reads data.sub_cate.
     */
    public void setData(GoodsCategory data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        // No header or footer holder is built; the header count set to 0 in the constructor keeps
        // these rows out.
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.mLayoutInflater.inflate(R.layout.item_allcategory_sub_item, parent, false), onClickItemListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null or empty sub_cate list gives 0 cells.
        return (this.data.sub_cate != null && this.data.sub_cate.size() != 0) ? this.data.sub_cate.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // position indexes sub_cate directly, e.g. position 2 binds the third sub-category.
        itemViewHolder.initView(this.data.sub_cate.get(position));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCate)
        HhzImageView ivCate;
        @BindView(R.id.tvCate)
        TextView     tvCate;


        public ItemViewHolder(View view, View.OnClickListener onClickItemListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Every cell shares one listener; the tag set in initView identifies the cell.
            this.itemView.setOnClickListener(onClickItemListener);
        }

        public void initView(GoodsCategory.SubCateBean subCateBean) {
            tvCate.setText(subCateBean.title);
            HhzImageLoader.loadImageUrlTo(ivCate, subCateBean.icon);
            // Set on each bind, so a recycled cell always carries the sub-category it currently
            // shows.
            itemView.setTag(R.id.tag_item, subCateBean);
        }
    }
}
