/*
 * A full-width list row that shows one mall module, chosen by the type code 1031, 1029 or 1030, as
 * a title bar, an optional banner and a nested RecyclerView of items. The constructor binds the
 * views and picks a layout manager and item spacing from fromSource. It also creates the one
 * MallGroupBookingdAdapter that every bindData call reuses. bindData reads the module field
 * matching info.type, fills the header through bindText and bindSizedImage, and hands a list to
 * the adapter. It then attaches a listener to the title bar that casts the bar's tag_first value
 * to ContentInfo and opens that module's link.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallPageActivity;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.mall.mallDetail.MallGroupBookingdAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallSellGoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivBg)
    HhzImageView ivBg;

    @BindView(R.id.rela_title)
    RelativeLayout mRelaTitle;
    @BindView(R.id.iv_banner)
    HhzImageView mIvBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.iv_more)
    HhzImageView mIvMore;
    @BindView(R.id.rl_view)
    RecyclerView mRlView;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Assigned only when fromSource is 1031, 1029 or 1030; for any other value it is still null
     * when passed to setLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Built once in the constructor and reused by every bind; the 1031 decoration reads its item
     * count during layout, after it has been assigned.
     */
    private MallGroupBookingdAdapter adapter;

    public MallSellGoodsViewHolder(View view, int fromSource, View.OnClickListener clickListener) {
        super(view);
        // Full-span params make this row cover every column when the outer list uses a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // Must run before the calls below, which dereference the bound fields.
        ButterKnife.bind(this, itemView);
        mIvBanner.setOnClickListener(clickListener);
        // The pixel size DensityUtil.dip2px returns for 1; every padding and offset in this holder
        // is a multiple of it.
        final int unit = DensityUtil.dip2px(itemView.getContext(), 1);

        if (fromSource == 1031) {
            layoutManager = new LinearLayoutManager(view.getContext());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Horizontal strip: every item gets a 15-unit left gap, and only the last
                    // adapter position also gets an 18-unit right gap, leaving space after the
                    // final card.
                    outRect.left = 15 * unit;
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition == adapter.getItemCount() - 1) {
                        outRect.right = 18 * unit;
                    }
                }
            });
        } else if (fromSource == 1029) {
            mRlView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // With three columns, positions 0 to 2 form the first row, so only positions
                    // from 3 on get a 15-unit top gap; for example, position 4 starts the second
                    // row's spacing, and each item keeps 8 units on both sides.
                    int position = parent.getChildLayoutPosition(view);

                    if (position < parent.getLayoutManager().getItemCount()) {
                        outRect.left = 8 * unit;
                        outRect.right = 8 * unit;
                        outRect.top = position > 2 ? 15 * unit : 0;
                        outRect.bottom = 0;
                    }
                }
            });
            layoutManager = new GridLayoutManager(view.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);

            // The row padding adds to each item's 8-unit side offsets to set the grid's edge
            // spacing.
            mRlView.setPadding(12 * unit, 15 * unit, 12 * unit, 0);
        } else if (fromSource == 1030) {
            RecycleItemDecoration decoration = new RecycleItemDecoration(0, 18 * unit, 3, 0, 0);
            mRlView.addItemDecoration(decoration);
            layoutManager = new GridLayoutManager(view.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            // Three-column vertical grid padded by 10 units on the left and right only.
            mRlView.setPadding(10 * unit, 0, 10 * unit, 0);
        }
        mRlView.setLayoutManager(layoutManager);
        adapter = new MallGroupBookingdAdapter(view.getContext(), fromSource, clickListener);
        mRlView.setAdapter(adapter);
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    }

    /**
     * Hides the view and returns on a null or empty url. Otherwise it sizes the view to one third
     * of the image size reported by BitmapUtils, passed through dip2px, and then loads the image.
     * For example, a 100 by 60 image gives dip2px(20) for height and dip2px(33) for width. The
     * layout params are read from mIvMore, which is also the view every caller passes.
     */
    private void bindSizedImage(HhzImageView img, String url) {
        img.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvMore.getLayoutParams();
        int h = BitmapUtils.getImageHeight(url) / 3;
        int w = BitmapUtils.getImageWidth(url) / 3;

        params.height = DensityUtil.dip2px(img.getContext(), h);
        params.width = DensityUtil.dip2px(img.getContext(), w);
        img.setLayoutParams(params);
        loadImage(img, url);
    }


    /**
     * Type 1031 reads pintuan_module, 1029 reads goods_list_module and 1030 reads
     * three_position_module. Any other type changes no views, but the title bar listener is still
     * replaced.
     */
    public void bindData(final ContentInfo info) {
        if (info.type == 1031) {

            MallPageActivity mallPageActivity = info.pintuan_module;
            // ivBg shows a background banner only in the 1031 layout.
            if (TextUtils.isEmpty(mallPageActivity.banner)) {
                ivBg.setVisibility(View.GONE);
            } else {
                ivBg.setVisibility(View.VISIBLE);
                loadImage(ivBg, mallPageActivity.banner);
            }

            mTvTitle.setText("超值拼团");
            mIvMore.setVisibility(View.GONE);

            // The count rule shows the icon only for more than three goods, but bindSizedImage
            // then sets visibility again from the icon url, so the final state depends on the
            // icon.
            mIvMore.setVisibility(mallPageActivity.goods_list.size() > 3 ? View.VISIBLE : View.GONE);
            bindSizedImage(mIvMore, mallPageActivity.icon);

            // The click listener below casts this tag and dispatches on its type.
            mRelaTitle.setTag(R.id.tag_first, info);
            adapter.setItems(mallPageActivity.goods_list);
        } else if (info.type == 1029) {

            MallPageActivity mallPageActivity = info.goods_list_module;

            if (TextUtils.isEmpty(mallPageActivity.title)) {
                mRelaTitle.setVisibility(View.GONE);
            } else {
                mRelaTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mallPageActivity.title);
                bindSizedImage(mIvMore, mallPageActivity.icon);
            }
            bindText(mTvSubTitle, mallPageActivity.banner_desc);

            mRelaTitle.setTag(R.id.tag_first, mallPageActivity.link);

            boolean bannerNull = TextUtils.isEmpty(mallPageActivity.banner);
            mIvBanner.setVisibility(bannerNull ? View.GONE : View.VISIBLE);
            // Stores the module on the banner so the clickListener given to the constructor can
            // read it on click.
            mIvBanner.setTag(R.id.tag_first, mallPageActivity);
            if (!bannerNull) {
                int bannerWidth = BitmapUtils.getImageWidth(mallPageActivity.banner);
                int bannerHeight = BitmapUtils.getImageHeight(mallPageActivity.banner);
                // Scales the banner to the screen width less 40 dp and keeps its aspect ratio. For
                // example, a 750 by 300 image with maxW 1000 gives maxH 300 * 1000 / 750 = 400.
                // The reported width is the divisor here.
                int maxW = JApplication.displayWidth - DensityUtil.dip2px(mIvBanner.getContext(), 40);
                int maxH = bannerHeight * maxW / bannerWidth;
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIvBanner.getLayoutParams();
                layoutParams1.width = maxW;
                layoutParams1.height = maxH;
                mIvBanner.setLayoutParams(layoutParams1);
            }
            // Runs even when the banner is empty, in which case the view is already GONE.
            BaseHhzImageLoader.loadImage(mIvBanner, mallPageActivity.banner);

            StatHelper.bindStatView(mallPageActivity.statSign, mIvBanner);

            int unit = DensityUtil.dip2px(itemView.getContext(), 1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvBanner.getLayoutParams();
            // Without a title, the banner gets a 15-unit top margin. The 20-unit side margins add
            // up to the 40 dp subtracted from maxW above.
            int top = TextUtils.isEmpty(mallPageActivity.title) ? (15 * unit) : 0;
            params.setMargins(20 * unit, top, 20 * unit, 0);

            // The nested list's top padding is 0 only when there is a title but no banner; every
            // other case gets 15 units.
            if (TextUtils.isEmpty(mallPageActivity.banner)) {
                if (TextUtils.isEmpty(mallPageActivity.title)) {
                    mRlView.setPadding(10 * unit, 15 * unit, 10 * unit, 0);
                } else {
                    mRlView.setPadding(10 * unit, 0, 10 * unit, 0);
                }
            } else {
                mRlView.setPadding(10 * unit, 15 * unit, 10 * unit, 0);
                // The stat sign is reported on every bind that shows a banner.
                StatHelper.reportStatSign(mallPageActivity.statSign);
            }

            // Replaces the link tag set earlier under the same key, so the title bar's click
            // handler gets the ContentInfo it casts.
            mRelaTitle.setTag(R.id.tag_first, info);

            adapter.setItems(mallPageActivity.goods_list);
        } else if (info.type == 1030) {
            MallPageActivity mallPageActivity = info.three_position_module;

            mTvTitle.setText(mallPageActivity.title);

            bindText(mTvSubTitle, mallPageActivity.banner_desc);

            bindSizedImage(mIvMore, mallPageActivity.icon);

            // This type feeds the grid with banner_list instead of goods_list.
            adapter.setItems(mallPageActivity.banner_list);

        }

        // A new listener is built on each bind. For both handled types it opens the module link
        // through LinkRouter, passing the view context's class simple name as the source, then
        // logs a separate analytics event for each type.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag(R.id.tag_first) != null) {
                    ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_first);
                    if (contentInfo.type == 1031) {//横向滚动
                        MallPageActivity mallPageActivity = contentInfo.pintuan_module;
                        LinkRouter.open(itemView.getContext(), mallPageActivity.link, v.getContext().getClass().getSimpleName(), null, null);

                        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
                        analyticsService.clickGroupBookingMore();
                    } else if (contentInfo.type == 1029) {
                        // 利用 实体类里面type区分统计
                        MallPageActivity mallPageActivity = contentInfo.goods_list_module;
                        LinkRouter.open(itemView.getContext(), mallPageActivity.link, v.getContext().getClass().getSimpleName(), null, null);

                        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
                        analyticsService.clickMallModule(mallPageActivity.id, mallPageActivity.statType, "more_icon");
                    }
                }
            }
        };
        mRelaTitle.setOnClickListener(listener);
    }

    /**
     * Hides and clears the view on null or empty text, so a recycled row never shows the previous
     * row's text.
     */
    private void bindText(TextView text, String string) {
        boolean textNull = TextUtils.isEmpty(string);
        text.setVisibility(textNull ? View.GONE : View.VISIBLE);
        text.setText(textNull ? "" : string);

    }

    private void loadImage(HhzImageView imageView, String url) {

        BaseHhzImageLoader.loadImage(imageView, url);
    }
}
