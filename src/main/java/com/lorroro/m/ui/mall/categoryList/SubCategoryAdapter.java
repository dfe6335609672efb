/*
 * Lays out one category of the all-category screen as a staggered list with a full-width header, a
 * grid of goods and a full-width footer. setData supplies the GoodsCategory and turns on one
 * header and one footer; until then the header count is 0 and the goods count is 0. The header
 * holder shows the category banner, a three-column grid of sub-categories driven by
 * SubCategoryItemAdapter and a title. Goods rows use MallGoodsListViewHolder and the footer opens
 * the category's link. The three click listeners from the constructor are routed to the header,
 * the sub-category grid and the goods rows.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.entity.GoodsCategory;
import com.lorroro.m.entity.ItemBannerInfo;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.HhzRecyclerView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SubCategoryAdapter extends BaseMultipleItemAdapter {
    /**
     * Shared by the footer's click handler, which reads its link and id when tapped.
     */
    private GoodsCategory data;
    private View.OnClickListener onClickItemListener;
    private View.OnClickListener onClickGoodsItemListener;
    private View.OnClickListener onClickBannerItemListener;

    public SubCategoryAdapter(Context context, View.OnClickListener onClickItemListener, View.OnClickListener onClickBannerItemListener, View.OnClickListener onClickGoodsItemListener) {
        super(context);
        mHeaderCount = 0;
        this.onClickItemListener = onClickItemListener;
        this.onClickGoodsItemListener = onClickGoodsItemListener;
        this.onClickBannerItemListener = onClickBannerItemListener;

    }

    public void setData(GoodsCategory data) {
        // One header and one footer are added only once data exists, so an empty adapter shows no
        // header or footer.
        mHeaderCount = 1;
        mBottomCount = 1;
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        return new ItemViewHolder(this.mLayoutInflater.inflate(R.layout.item_allcategory_sub, parent, false), onClickBannerItemListener, onClickItemListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // The 2 is passed straight to MallGoodsListViewHolder along with the goods click listener.
        return new MallGoodsListViewHolder(this.mLayoutInflater.inflate(R.layout.adapter_mall_goods_goods, parent, false), 2, onClickGoodsItemListener, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return new BottomViewHolder(this.mLayoutInflater.inflate(R.layout.item_allcategory_sub_bottom, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Only goods rows count here; with no data or no goodsInfoList the count is 0 and only the
        // header and footer are shown.
        return this.data != null && this.data.goodsInfoList != null ? this.data.goodsInfoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; setFullSpan below
        // decides whether a row spans every column.
        StaggeredGridLayoutManager.LayoutParams clp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof MallGoodsListViewHolder) {

            clp.setFullSpan(false);
            // Goods positions follow the header, e.g. adapter position 1 with one header maps to
            // goodsInfoList index 0.
            int realPosition = position - this.mHeaderCount;
            MallGoodsListViewHolder mallGoodsListViewHolder = (MallGoodsListViewHolder) holder;
            mallGoodsListViewHolder.setData(this.data.goodsInfoList.get(realPosition), realPosition);
        } else if (holder instanceof ItemViewHolder) {
            // Header and footer span the full width, while goods rows share the columns.
            clp.setFullSpan(true);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.initView(this.data);
        } else if (holder instanceof BottomViewHolder) {
            clp.setFullSpan(true);
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.initView(this.data);
        }
    }


    class BottomViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivBanner;

        public BottomViewHolder(View itemView) {
            super(itemView);
            this.ivBanner = (ImageView) itemView.findViewById(R.id.iv_bottom);
            // The footer image is fixed here once; initView only toggles its visibility.
            this.ivBanner.setImageResource(R.mipmap.ich_category_more);
            itemView.setOnClickListener((v) -> {
                // Reads data at click time, so a tap after setData opens the link of the category
                // that is current then, and reports that category's id to analytics.
                InteriorRouter.checkLink(v.getContext(), SubCategoryAdapter.this.data.link, v.getContext().getClass().getSimpleName(), null, null);
                AnalysisFactory.create(AnalysisAPI.class).clickCategoryGoodsList("" + SubCategoryAdapter.this.data.id);
            });
        }

        public void initView(GoodsCategory data) {
            // The footer image shows only when the category has at least one goods item; null or
            // empty lists hide it.
            if (data.goodsInfoList != null && data.goodsInfoList.size() != 0) {
                this.ivBanner.setVisibility(View.VISIBLE);
            } else {
                this.ivBanner.setVisibility(View.GONE);
            }

        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        HhzImageView ivBanner;
        @BindView(R.id.rv_category_sub)
        HhzRecyclerView rvCategorySub;
        @BindView(R.id.tvTitle)
        TextView             tvTitle;
        SubCategoryItemAdapter mSubAdapter;

        /**
         * The header item's own click goes to the banner listener, while taps on sub-category
         * cells go to onClickSubItemListener through mSubAdapter.
         */
        public ItemViewHolder(View view, View.OnClickListener onClickBannerListener, View.OnClickListener onClickSubItemListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView.setOnClickListener(onClickBannerListener);
            // Sub-categories are laid out in a vertical grid of three columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            mSubAdapter = new SubCategoryItemAdapter(rvCategorySub.getContext(), onClickSubItemListener);
            this.rvCategorySub.setLayoutManager(layoutManager);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Integer division floors before multiplying, e.g. displayWidth 1080 gives 1079 / 4 =
            // 269 and 269 * 3 = 807 pixels.
            layoutParams.width = (JApplication.displayWidth - 1) / 4 * 3; //实际宽度设置为3/4
            itemView.setLayoutParams(layoutParams);
            this.rvCategorySub.setAdapter(mSubAdapter);
        }

        public void initView(GoodsCategory subCateBean) {
            // The banner is set before the sub-categories are handed to mSubAdapter, which
            // refreshes its grid.
            setBannerInfoForAllCategory(subCateBean.banner_info);
            mSubAdapter.setData(subCateBean);
            // The title shows only when the category has goods, matching the footer's rule.
            tvTitle.setVisibility(subCateBean.goodsInfoList != null && subCateBean.goodsInfoList.size() > 0 ? View.VISIBLE : View.GONE);

        }

        private void setBannerInfoForAllCategory(ItemBannerInfo bannerInfo) {

            // A banner is shown only when bannerInfo exists and its banner string is non-empty.
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.banner)) {
                String banner = bannerInfo.banner;
                ivBanner.setVisibility(View.VISIBLE);
                // The banner's width and height come from BitmapUtils reading the banner string.
                int width = BitmapUtils.getWidth(banner);
                int height = BitmapUtils.getHeight(banner);
                // Sizes the view from the image's width and height together with displayWidth / 4
                // plus 30dp converted to pixels.
                DensityUtil.setViewSizeForDisplay(ivBanner, width, height,
                        JApplication.displayWidth / 4 + DensityUtil.dip2px(ivBanner.getContext(), 30f));
                HhzImageLoader.loadImageUrlTo(ivBanner, banner);

                // The tag is what the header's banner click listener gets with the item; it is
                // cleared to null when there is no banner, so a recycled holder keeps no stale
                // banner.
                itemView.setTag(R.id.tag_item, bannerInfo);
                itemView.setPadding(0, 0, 0, 0);

                // A banner view is reported to statistics each time it is bound with a banner.
                AnalysisUtil.addStatisticalResShow(bannerInfo.statSign);
            } else {
                // Without a banner the item gets a 15dp top padding; with one the padding is reset
                // to zero, so recycled holders never keep the other case's padding.
                itemView.setPadding(0, DensityUtil.dip2px(itemView.getContext(), 15f), 0, 0);
                ivBanner.setVisibility(View.GONE);
                itemView.setTag(R.id.tag_item, null);
            }
        }
    }
}
