/*
 * Feeds a RecyclerView laid out as a staggered grid from a flat list of typed entries.
 * getItemViewType replaces the base adapter's data marker with each entry's own object type.
 * onCreateContentViewHolder turns that type into a title, banner or sub-category holder, and
 * onBindViewHolder casts the entry's data to the matching class. Title and banner rows span every
 * column, while sub-category rows take a single cell. Row clicks go to the two listeners given at
 * construction, and bound rows are tagged with their data under view_expose_target.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.GoodsCategory;
import com.entity.ItemBannerInfo;
import com.entity.ItemObjBean;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.List;

public class NewSubCategoryAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference; the item count and each row's type and data are read from this list at
     * the moment they are needed.
     */
    private List<ItemObjBean> items;

    private View.OnClickListener headClickListener;

    private View.OnClickListener itemClickListener;

    public NewSubCategoryAdapter(Context context, List<ItemObjBean> items, View.OnClickListener itemClickListener, View.OnClickListener headClickListener) {
        super(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.headClickListener = headClickListener;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // -1: category title, -3: top banner, -2: sub category
        if (viewType == -1) {
            return new TitleViewHolder(layoutInflater.inflate(2131559593,
                    parent, false));

        } else if (viewType == -3) {
            return new HeadViewHolder(layoutInflater.inflate(2131559145,
                    parent, false), headClickListener);

        } else if (viewType == -2) {
            return new ItemViewHolder(layoutInflater.inflate(2131559146,
                    parent, false), itemClickListener);

        }
        // Any type other than -1, -2 and -3 produces no holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9799 marks a data item in the base adapter
        if (viewType == 9799) {
            // Each entry's object type is expected to be one of the three values that
            // onCreateContentViewHolder handles.
            return items.get(position).getObjType();
        }
        return viewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; any other layout
        // manager's params make it throw.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();


        if (holder instanceof TitleViewHolder) {
            // 类目分组
            layoutParams.setFullSpan(true);
            // The entry's data has to be the class that matches the holder kind, otherwise this
            // cast throws.
            GoodsCategory.CateBean cateBean = (GoodsCategory.CateBean) items.get(position).getObjData();
            ((TitleViewHolder) holder).bind(cateBean);
            ((TitleViewHolder) holder).getBrandSettled().setOnClickListener(v -> {
                // Only records the tracking event; every bind attaches a fresh lambda, which
                // replaces the previous one.
                Router.trackEvent("Category", CommonUtils.categoryEventId);
            });
        } else if (holder instanceof ItemViewHolder) {
            // 子类目
            layoutParams.setFullSpan(false);
            GoodsCategory.SubCateBean subCateBean = (GoodsCategory.SubCateBean) items.get(position).getObjData();
            ((ItemViewHolder) holder).bindItem(subCateBean);
        } else if (holder instanceof HeadViewHolder) {
            // 顶部banner
            layoutParams.setFullSpan(true);
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) items.get(position).getObjData();
            ((HeadViewHolder) holder).bindBanner(itemBannerInfo);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cate)
        HhzImageView ivCate;
        @BindView(R.id.tv_cate)
        TextView tvCate;

        public ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every sub-category row shares this one listener, which receives the row view whose
            // view_expose_target tag holds the bound SubCateBean.
            itemView.setOnClickListener(listener);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            itemView.setLayoutParams(params);
        }

        public void bindItem(GoodsCategory.SubCateBean subCateBean) {
            tvCate.setText(subCateBean.title);
            ImageLoader.load(ivCate, subCateBean.icon);
            itemView.setTag(R.id.view_expose_target, subCateBean);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        HhzImageView ivBanner;

        public HeadViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Integer arithmetic: with displayWidth 1080, (1079 / 4) * 3 = 269 * 3 = 807 pixels.
            params.width = (JApplication.displayWidth - 1) / 4 * 3;
            itemView.setLayoutParams(params);
        }

        private void bindBanner(ItemBannerInfo itemBannerInfo) {
            // A null info or an empty banner string hides the image and adds top padding instead
            // of showing an empty frame.
            if (itemBannerInfo != null && !TextUtils.isEmpty(itemBannerInfo.banner)) {
                String banner = itemBannerInfo.banner;
                // Padding, visibility and tag are set in both branches, because a recycled holder
                // can carry state from the other branch.
                itemView.setPadding(0, 0, 0, 0);
                ivBanner.setVisibility(View.VISIBLE);
                int w = BitmapUtils.getImageWidth(banner);
                int h = BitmapUtils.getImageHeight(banner);
                // Passes the image's own width and height, read from the banner string, and a
                // bound of a quarter of the screen plus 30 dp; at displayWidth 1080 that is 270 px
                // plus the converted 30 dp.
                DensityUtil.setImageSize(ivBanner, w, h, JApplication.displayWidth / 4 + DensityUtil.dpToPx(ivBanner.getContext(), 30.0f));
                ImageLoader.load(ivBanner, banner);
                itemView.setTag(R.id.view_expose_target, itemBannerInfo);
                StatHelper.bind(itemBannerInfo.statSign, itemView);
            } else {
                itemView.setPadding(0, DensityUtil.dpToPx(itemView.getContext(), 15.0f), 0, 0);
                // Clearing the tag stops a recycled row from still carrying the previous banner
                // info.
                itemView.setTag(R.id.view_expose_target, null);
                ivBanner.setVisibility(View.GONE);
            }
        }
    }
}
