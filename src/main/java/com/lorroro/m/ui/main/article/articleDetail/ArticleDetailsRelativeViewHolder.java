/*
 * Shows a fixed "相关专题" section: a horizontal, snapping row of banner images, each opening a
 * special-topic detail page when tapped. The outer holder owns the list and its adapter. setData
 * or setDataWithIndex gives the adapter the items and the current article, which each item holder
 * needs for its click report. Banner size depends on how many items the row holds: with several
 * items each banner is two-thirds of the screen wide, while a single item spans the screen width
 * minus margins.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendList;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRelativeViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private RecyclerView rv;
    private RelativeItemAdapter adapter;
    private View line;
    String articleId;

    public ArticleDetailsRelativeViewHolder(View itemView) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        bindViews(itemView);
        title.setText("相关专题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new RelativeItemAdapter();
        rv.setAdapter(adapter);

        FixLinearSnapHelper fixLinearSnapHelper = new FixLinearSnapHelper(false);
        fixLinearSnapHelper.attachToRecyclerView(rv);

        // Every item gets a 15dp left gap, and only the last adapter position also gets a 15dp
        // right gap; with two banners, position 1 gets both gaps.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtils.dipToPx(view.getContext(), 15);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(view.getContext(), 15);
                }
            }
        });
        this.articleId = articleId;
    }

    private void bindViews(View itemView) {
        title = itemView.findViewById(R.id.title);
        rv = itemView.findViewById(R.id.recycle_view);
        line = itemView.findViewById(R.id.view_line);
    }

    /**
     * A null list empties the row, because the adapter copies its input only when it is non-null.
     */
    public void setData(List<ArticleDetailsRecommendList.RelativeItem> relativeItems, ArticleDetailsEntity.ArticleDetails details) {
        adapter.setData(relativeItems, details);
    }


    /**
     * A last_item of 3 hides the divider line before the items are loaded.
     */
    public void setDataWithIndex(List<ArticleDetailsRecommendList.RelativeItem> relativeItems, ArticleDetailsEntity.ArticleDetails details, int last_item) {
        if (last_item == 3) {
            line.setVisibility(View.GONE);
        }

        adapter.setData(relativeItems, details);
    }

    class RelativeItemAdapter extends RecyclerView.Adapter {
        private List<ArticleDetailsRecommendList.RelativeItem> items;
        ArticleDetailsEntity.ArticleDetails details;

        public RelativeItemAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the article for click reporting and copies the items into the adapter's own list,
         * so the caller's later changes to its list are not seen until the next setData.
         */
        public void setData(List<ArticleDetailsRecommendList.RelativeItem> relativeItems, ArticleDetailsEntity.ArticleDetails details) {
            this.details = details;
            items.clear();
            if (relativeItems != null) {
                items.addAll(relativeItems);
            }
            notifyDataSetChanged();
        }

        /**
         * The total item count is passed along because each banner's size depends on it.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RelativeItemViewHolder) holder).bind(items.get(position), details, items.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer holder's itemView context, which is reachable because this adapter is
            // an inner class.
            return new RelativeItemViewHolder(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_banner_view, parent, false));
        }
    }

    static class RelativeItemViewHolder extends RecyclerView.ViewHolder {
        HhzImageView picView;

        /**
         * Every banner starts at the multi-item size, two-thirds of the screen wide and one-third
         * high, e.g. 720 by 360 px on a 1080 px wide screen; bind resizes it when needed.
         */
        public RelativeItemViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.ivPhoto);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth() * 2 / 3;
            layoutParams.height = (DisplayUtils.getScreenWidth() / 3);
        }

        /**
         * Reports the tap with the topic id and the source "sitem", then opens the topic detail
         * with the source "RelateSitem" and the article id; details and its user_info must be
         * non-null.
         */
        private void onItemClick(ArticleDetailsEntity.ArticleDetails details, ArticleDetailsRecommendList.RelativeItem relativeItem, View view) {
            AnalysisProxyFactory.create3(AnalysisAPI.class)
                    .reportAuthorCorrelation(details.user_info.uid, details.user_info.type, details.article_id, relativeItem.sitem_id, "整屋", "sitem");
            FromAnalysisInfo relatedInfo = new FromAnalysisInfo();
            relatedInfo.act_from = "RelateSitem";
            relatedInfo.act_params.put("aid", details.article_id);
            RouteNavigator.openSpecialDetail(itemView.getContext().getClass()
                    .getSimpleName(), relativeItem.sitem_id, relatedInfo, "");

        }

        public void bind(ArticleDetailsRecommendList.RelativeItem info, ArticleDetailsEntity.ArticleDetails details, int size) {
            // With more than one item, the banner keeps the 2:1 size at two-thirds of the screen
            // width. With exactly one, it fills the screen width minus 30dp, e.g. 1080 px minus 90
            // px at density 3 gives 990 by 495 px. size is items.size() and bind runs only for an
            // existing position, so zero never reaches here.
            if (size > 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth() * 2 / 3;
                layoutParams.height = (DisplayUtils.getScreenWidth() / 3);
                picView.setLayoutParams(layoutParams);
            } else if (size == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(30);
                layoutParams.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(30)) / 2;
                picView.setLayoutParams(layoutParams);
            }
            BaseHhzImageLoader.loadImage(picView, info.pic_url);
            // The listener is replaced on every bind, so a recycled view opens the topic it now
            // shows.
            picView.setOnClickListener(v -> onItemClick(details, info, v));
        }
    }

}
