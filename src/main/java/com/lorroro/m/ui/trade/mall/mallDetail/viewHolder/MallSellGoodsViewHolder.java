/*
 * Renders one of three mall goods modules, picked by type code 1031, 1029 or 1030, as a full-width
 * staggered-grid cell. The cell holds a header row, an optional banner and a nested RecyclerView
 * of goods. The constructor fixes the nested list's layout manager, decorations and padding from
 * viewType. bindContent later fills the header, banner and adapter from the matching module of a
 * ContentInfo, so the type given at construction has to match contentInfo.type at bind. Header
 * taps go through TitleClickListener, which reads the ContentInfo back from the header's tag;
 * banner and goods taps go to the listener passed in.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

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

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallPageActivity;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallSellGoodsBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.PageTracker;
import analysis.AnalysisReporter;
import com.lorroro.m.ui.trade.mall.mallDetail.MallGroupBookingdAdapter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallSellGoodsViewHolder extends RecyclerView.ViewHolder {
    AdapterMallSellGoodsBinding binding;
    private MallGroupBookingdAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private FromAnalysisInfo fromAnalysisInfo;

    public MallSellGoodsViewHolder(View itemView, int viewType, View.OnClickListener clickListener) {
        super(itemView);
        binding = AdapterMallSellGoodsBinding.bind(itemView);

        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        binding.ivBanner.setOnClickListener(clickListener);
        // One dp in pixels; every offset and padding below is a multiple of it, so 15 *
        // spaceValue1 is 15dp.
        final int spaceValue1 = DisplayUtils.dp2px(1);
        if (viewType == 1031) {
            layoutManager = new LinearLayoutManager(itemView.getContext());
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
            // Horizontal list: every item gets a 15dp left gap and only the last item an extra
            // 18dp right gap. The decoration reads the adapter field, which is assigned below
            // before any layout can call getItemOffsets.
            binding.rlView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = 15 * spaceValue1;
                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                        outRect.right = 18 * spaceValue1;
                    }
                }
            });
        } else if (viewType == 1029) {
            binding.rlView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Three-column grid: each cell gets 8dp on both sides, and layout positions
                    // above 2 (the second row onward, e.g. position 3) get a 15dp top gap, so the
                    // first row sits flush at the top.
                    int itemPosition = parent.getChildLayoutPosition(view);
                    if (itemPosition < parent.getLayoutManager().getItemCount()) {
                        outRect.left = 8 * spaceValue1;
                        outRect.right = 8 * spaceValue1;
                        outRect.top = (itemPosition > 2) ? 15 * spaceValue1 : 0;
                        outRect.bottom = 0;
                    }
                }
            });
            layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            // With the 8dp cell offsets, the outer edge of a cell's content sits 12 + 8 = 20dp
            // from the list's edge.
            binding.rlView.setPadding(12 * spaceValue1, 15 * spaceValue1, 12 * spaceValue1, 0);
        } else if (viewType == 1030) {
            // The 1030 grid leaves its item offsets to RecycleItemDecoration and pads the list
            // 10dp on both sides with no top padding.
            RecycleItemDecoration recycleItemDecoration = new RecycleItemDecoration(0, 18 * spaceValue1, 3, 0, 0);
            binding.rlView.addItemDecoration(recycleItemDecoration);
            layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            binding.rlView.setPadding(10 * spaceValue1, 0, 10 * spaceValue1, 0);
        }
        binding.rlView.setLayoutManager(layoutManager);
        // The same viewType and click listener are handed to the nested adapter, which is built
        // once per holder and only refilled through setItems on each bind.
        this.adapter = new MallGroupBookingdAdapter(itemView.getContext(), viewType, clickListener);
        binding.rlView.setAdapter(adapter);
        fromAnalysisInfo = new FromAnalysisInfo();
    }

    /**
     * Shows and sizes the header icon: an empty url hides it; otherwise its size is a third of the
     * image's stored dimensions, taken as dp. The params come from ivMore and are cast to
     * RelativeLayout.LayoutParams, so ivMore must sit in a RelativeLayout; every caller passes
     * ivMore. Example: a 120×60 image becomes 40dp × 20dp, i.e. 120×60px at density 3; integer
     * division truncates first, so 100 becomes 33dp.
     */
    private void bindBannerImage(HhzImageView image, String url) {
        image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            RelativeLayout.LayoutParams 	layoutParams = (RelativeLayout.LayoutParams) binding.ivMore.getLayoutParams();
            layoutParams.height =DisplayUtils.dp2px(image.getContext(),BitmapUtils.getImageHeight(url) / 3);
            layoutParams.width = DisplayUtils.dp2px(image.getContext(), BitmapUtils.getImageWidth(url) / 3);
            image.setLayoutParams(layoutParams);
            BaseHhzImageLoader.load(image, url);
        }
    }

    public void bindContent(ContentInfo contentInfo) {
        // Each branch reads a different module field of contentInfo, so the module for the bound
        // type must be present.
        if (contentInfo.type == 1031) {
            MallPageActivity data = contentInfo.pintuan_module;
            if (TextUtils.isEmpty(data.banner)) {
                binding.ivBg.setVisibility(View.GONE);
            } else {
                binding.ivBg.setVisibility(View.VISIBLE);
                loadImage(binding.ivBg, data.banner);
            }
            // The 1031 header uses a fixed title string rather than module data.
            binding.tvTitle.setText("超值拼团");
            binding.ivMore.setVisibility(View.GONE);
            int num = data.goods_list.size();
            // ivMore is first shown only when there are more than three goods, but bindBannerImage
            // runs next and sets visibility again from whether icon is empty, so the icon decides
            // the final state.
            binding.ivMore.setVisibility(num > 3 ? View.VISIBLE : View.GONE);
            bindBannerImage(binding.ivMore, data.icon);
            // TitleClickListener casts this tag back to ContentInfo to find the link.
            binding.relaTitle.setTag(R.id.tag_item, contentInfo);
            adapter.setItems(data.goods_list);

        } else if (contentInfo.type == 1029) {
            MallPageActivity data = contentInfo.goods_list_module;
            // An empty title hides the whole header row, icon included; a non-empty one also sizes
            // the icon.
            if (TextUtils.isEmpty(data.title)) {
                binding.relaTitle.setVisibility(View.GONE);
            } else {
                binding.relaTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(data.title);
                bindBannerImage(binding.ivMore, data.icon);
            }
            setTextOrHide(binding.tvSubTitle, data.banner_desc);
            // This tag is replaced near the end of the branch with contentInfo, which is the type
            // TitleClickListener casts to.
            binding.relaTitle.setTag(R.id.tag_item, data.link);
            boolean lineDisplay = !TextUtils.isEmpty(data.banner);
            binding.ivBanner.setVisibility(lineDisplay ? View.VISIBLE : View.GONE);
            binding.ivBanner.setTag(R.id.tag_item, data);
            if (lineDisplay) {
                // The banner fills the screen width less 40dp, matching the 20dp side margins set
                // below, and keeps its aspect ratio: at 1080px and density 3, realWidth is 960,
                // and a 750×300 banner gets height 300 × 960 / 750 = 384.
                int width = BitmapUtils.getImageWidth(data.banner);
                int height = BitmapUtils.getImageHeight(data.banner);
                int realWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40);
                int realHeight = height * realWidth / width;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivBanner.getLayoutParams();
                lp.width = realWidth;
                lp.height = realHeight;
                binding.ivBanner.setLayoutParams(lp);
            }
            // Loading runs even when the banner is hidden, in which case data.banner is empty.
            BaseHhzImageLoader.load(binding.ivBanner, data.banner);
            PageTracker.bindStatSign(data.statSign, binding.ivBanner);
            int spaceValue1 = DisplayUtils.dp2px(1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivBanner.getLayoutParams();
            // The banner needs its own 15dp top gap only when the header is hidden; otherwise it
            // follows the header directly.
            int top = (TextUtils.isEmpty(data.title)) ? 15 * spaceValue1 : 0;
            layoutParams.setMargins(20 * spaceValue1, top, 20 * spaceValue1, 0);
            // The goods list gets a 15dp top pad in every case but one: header shown with no
            // banner, where it starts right under the header. Only the shown-banner case reports
            // the stat sign.
            if (TextUtils.isEmpty(data.banner)) {
                if (TextUtils.isEmpty(data.title)) {
                    binding.rlView.setPadding(10 * spaceValue1, 15 * spaceValue1, 10 * spaceValue1, 0);
                } else {
                    binding.rlView.setPadding(10 * spaceValue1, 0, 10 * spaceValue1, 0);
                }
            } else {
                binding.rlView.setPadding(10 * spaceValue1, 15 * spaceValue1, 10 * spaceValue1, 0);
                AnalysisReporter.reportStat(data.statSign);
            }
            binding.relaTitle.setTag(R.id.tag_item, contentInfo);
            adapter.setItems(data.goods_list);

        } else if (contentInfo.type == 1030) {
            // The 1030 module fills the nested list from banner_list rather than goods_list and
            // sets no header tag, so TitleClickListener does nothing for its header.
            MallPageActivity data = contentInfo.three_position_module;
            binding.tvTitle.setText(data.title);
            setTextOrHide(binding.tvSubTitle, data.banner_desc);
            bindBannerImage(binding.ivMore, data.icon);
            adapter.setItems(data.banner_list);
        }

        // A new listener replaces any set by an earlier bind, so repeated binds do not pile up
        // listeners.
        binding.relaTitle.setOnClickListener(new TitleClickListener());
    }

    /**
     * Handles header taps only for 1031 and 1029. Each opens the module's link, passing the
     * hosting context's simple class name, then logs a click event; a null tag or any other type
     * does nothing.
     */
    class TitleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
                if (contentInfo.type == 1031) {
                    MallPageActivity data = contentInfo.pintuan_module;
                    LinkRouter.openLink(itemView.getContext(), data.link, v.getContext().getClass().getSimpleName(), null, null);
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickPintuanGoodsMore();
                } else if (contentInfo.type == 1029) {
                    MallPageActivity data = contentInfo.goods_list_module;
                    LinkRouter.openLink(itemView.getContext(), data.link, v.getContext().getClass().getSimpleName(), null, null);
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickGoodsListModule(data.id, data.statType, "more_icon");
                }
            }
        }
    }

    /**
     * Clearing the text as well as hiding keeps a recycled view from showing the previous bind's
     * text if it is made visible later.
     */
    private void setTextOrHide(TextView textview, String content) {
        boolean isEmpty = TextUtils.isEmpty(content);
        int visible = isEmpty ? View.GONE : View.VISIBLE;
        textview.setVisibility(visible);
        textview.setText(isEmpty ? "" : content);
    }

    private void loadImage(HhzImageView rectangle_old_transform_v2_transform_v2, String url) {
        BaseHhzImageLoader.load(rectangle_old_transform_v2_transform_v2, url);
    }
}
