/*
 * Shows a titled, horizontally scrolling strip of at most three recommended articles below an
 * article's details. The constructor sets up the list, snapping, scroll listener and edge spacing,
 * and builds an analysis source tagged with the article id. bind stores the current article and
 * the recommendation pair, which both the title click and the inner adapter read later. The
 * adapter stamps each recommended article with the current article's id and author before handing
 * it to a card holder. The list starts empty, so no card is bound before bind has run.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendItemInfo;
import com.entity.BannerArticle;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendViewHolder3 extends RecyclerView.ViewHolder {

    private TextView title;
    private RecyclerView rv;
    private View line;

    private ArticleDetailsEntity.ArticleDetails details;
    private String articleId;

    private int topicId = 0;

    /**
     * Set in bind; its second value is reported as the source on title clicks, and the pair is
     * handed to each card holder when the adapter creates it.
     */
    private Pair<String, String> recommendPair;

    private LinearLayoutManager layoutManager;

    private RecommendArticleAdapter adapter;
    private FixLinearSnapHelper fixLinearSnapHelper;
    private FromAnalysisInfo analysisInfo;

    public ArticleDetailsRecommendViewHolder3(View itemView, String articleId) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        bindViews(itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        adapter = new RecommendArticleAdapter(itemView.getContext());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new ScrollPauseFrescoListener());
        fixLinearSnapHelper = new FixLinearSnapHelper(false);
        fixLinearSnapHelper.attachToRecyclerView(rv);
        // Every card gets a 15dp left gap, and only the last adapter position also gets a 15dp
        // right gap; with three cards, positions 0 to 2 get the left gap and position 2 also gets
        // the right one.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtils.dipToPx(view.getContext(), 15);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(view.getContext(), 15);
                }
            }
        });
        // One analysis source is shared by every card holder this adapter creates; it marks taps
        // as coming from "ArticleDetail" and carries the article id under "aid".
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.act_params.put("aid", articleId);
    }

    private void bindViews(View itemView) {
        title = itemView.findViewById(R.id.title);
        rv = itemView.findViewById(R.id.rv);
        line = itemView.findViewById(R.id.view_line);
    }

    /**
     * Reports the click against the current article's author, then opens this section's link;
     * details, its user_info and recommendPair must already have been set by bind, or this throws.
     */
    private void onTitleClick(ArticleDetailsRecommendItemInfo detailsRecommendItemInfo, View view) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).
                reportAuthorCorrelation(details.user_info.uid, details.user_info.type, details.article_id, null, "整屋", recommendPair.second);
        LinkRouter.openLink(itemView.getContext(), detailsRecommendItemInfo.link, view.getContext()
                .getClass().getSimpleName(), null, null);
    }

    public void bind(ArticleDetailsRecommendItemInfo detailsRecommendItemInfo, ArticleDetailsEntity.ArticleDetails details, Pair recommendPair) {
        this.details = details;
        this.recommendPair = recommendPair;
        title.setText(detailsRecommendItemInfo.title);
        title.setOnClickListener(view -> onTitleClick(detailsRecommendItemInfo, view));
        // Only the first three recommendations are kept and the count cap is turned off, so a list
        // of ten shows three cards and a list of two shows two.
        adapter.setArticles(Stream.of(detailsRecommendItemInfo.list).limit(3).collect(Collectors.toList()), false);
    }

    public void bindWithIndex(ArticleDetailsRecommendItemInfo detailsRecommendItemInfo, ArticleDetailsEntity.ArticleDetails details, Pair<String, String> recommendPair, int last_item) {
        bind(detailsRecommendItemInfo, details, recommendPair);
    }


    class RecommendArticleAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        boolean limitCount;
        List<BannerArticle> articles;

        public RecommendArticleAdapter(Context context) {
            articles = new ArrayList<>();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // With the cap on, the count is the list size up to 5, e.g. 7 articles give 5 and 4
            // give 4; with it off, the full size is used.
            if (limitCount) {
                return articles.size() <= 5 ? articles.size() : 5;
            } else {
                return articles.size();
            }
        }

        /**
         * Replaces the contents of the adapter's own list instead of keeping the caller's list,
         * then redraws every item.
         */
        public void setArticles(List<BannerArticle> houseInfo, boolean isLimitCount) {
            this.limitCount = isLimitCount;
            articles.clear();
            articles.addAll(houseInfo);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BannerArticle article = articles.get(position);
            // Writes into the BannerArticle itself so the card holder can report which article and
            // author it was recommended from; when details is null, the article keeps whatever
            // values it already had.
            if (details != null) {
                article.current_obj_id = details.article_id;
                article.author_uid = details.user_info.uid;
                article.author_type = details.user_info.type;
            }
            // The object type is set to "整屋" even when details is null.
            article.current_obj_type = "整屋";
            ((MyAllHouseViewHolder) holder).bindData(article, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each card holder receives the outer holder's analysis source and the recommendation
            // pair that is current when the holder is created.
            return new MyAllHouseViewHolder(inflater.inflate(R.layout.discovery_card_allhouse_new, parent, false)
                    , analysisInfo, recommendPair);
        }
    }
}
