/*
 * Shows a titled horizontal strip of up to three recommended articles under an article detail. The
 * constructor builds the horizontal list once: the adapter, a snap helper, a Fresco
 * pause-on-scroll listener, and 15dp side spacing. It also creates an analysisInfo carrying the
 * article id. bind stores the article and recommend pair in fields that the inner adapter and the
 * title click read later. It then hands the first three recommended articles to the adapter.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendViewHolder2 extends RecyclerView.ViewHolder {

    private TextView title;
    private RecyclerView recyclerView;
    private View divider;

    private RecommendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FixLinearSnapHelper snapHelper;

    private ArticleDetailsEntity.ArticleDetails articleDetails;
    private Pair<String, String> recommendPair;
    private String articleId;
    private int lastItemIndex;
    private FromAnalysisInfo analysisInfo;
    public ArticleDetailsRecommendViewHolder2(View itemView,String articleId) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        bindViews(itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollPauseFrescoListener());
        snapHelper = new FixLinearSnapHelper(false);
        snapHelper.attachToRecyclerView(recyclerView);
        // Every item gets a 15dp left offset and only the last adapter position also gets 15dp on
        // the right; with three items, position 2 has both.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = DisplayUtils.dipToPx(view.getContext(), 15.0F);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1)
                    outRect.right = DisplayUtils.dipToPx(view.getContext(), 15.0F);
            }
        });

        // Built once per holder with the constructor's article id and shared with every item
        // holder the adapter creates.
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.act_params.put("aid", articleId);
    }

    private void bindViews(View view) {
        title = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.rv);
        divider = view.findViewById(R.id.view_line);
    }

    /**
     * A null itemInfo returns early and leaves the previous content and fields as they were. The
     * raw Pair is stored into the typed field without a check.
     */
    public void bind(ArticleDetailsRecommendItemInfo itemInfo, ArticleDetailsEntity.ArticleDetails articleDetails, Pair recommendPair) {
        if (itemInfo == null){
            return;
        }
        this.articleDetails = articleDetails;
        this.recommendPair = recommendPair;
        title.setText(TextUtils.isEmpty(itemInfo.title) ? "" : itemInfo.title);
        title.setOnClickListener(v -> onTitleClick(itemInfo, v));
        // The first three entries are taken here, and limitCount false means getItemCount returns
        // that list's size, so at most three cards appear.
        adapter.setArticles(Stream.of(itemInfo.list).limit(3L).collect(Collectors.toList()), false);
    }

    public void bindWithPosition(ArticleDetailsRecommendItemInfo itemInfo, ArticleDetailsEntity.ArticleDetails articleDetails, Pair<String, String> recommendPair, int position) {
        bind(itemInfo, articleDetails, recommendPair);
    }

    private void onTitleClick(ArticleDetailsRecommendItemInfo itemInfo, View v) {
        VdsAgent.lambdaOnClick(v);
        // Depends on bind having set articleDetails and recommendPair; recommendPair.second is
        // sent as the last report argument.
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportAuthorCorrelation(articleDetails.user_info.uid, articleDetails.user_info.type, articleDetails.article_id, null, "整屋", recommendPair.second);
        LinkRouter.openLink(itemView.getContext(), itemInfo.link, v.getContext().getClass().getSimpleName(),null,null);
    }

    /**
     * Non-static inner class so it can read the holder's articleDetails, analysisInfo and
     * recommendPair.
     */
    class RecommendAdapter extends RecyclerView.Adapter {
        boolean limitCount;
        List<BannerArticle> articles = new ArrayList<>();
        LayoutInflater inflater;

        public RecommendAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setArticles(List<BannerArticle> houseInfo, boolean limitCount) {
            // The articles are copied into the adapter's own list, and the whole list is redrawn
            // each call.
            this.limitCount = limitCount;
            this.articles.clear();
            this.articles.addAll(houseInfo);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // With limitCount true the count is capped at 5, so 8 articles show 5; otherwise the
            // full list size is used.
            if (limitCount) {
                return articles.size() > 5 ? 5 : articles.size();
            } else
                return articles.size();

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BannerArticle article = articles.get(position);
            // Writes context into the shared BannerArticle objects, which are the same references
            // as in itemInfo.list. Author fields are filled only when articleDetails is set, while
            // the object type is set either way.
            if (articleDetails != null) {
                article.current_obj_id = articleDetails.article_id;
                article.author_uid = articleDetails.user_info.uid;
                article.author_type = articleDetails.user_info.type;
            }
            article.current_obj_type = "整屋";
            ((MyAllHouseViewHolder) holder).bindData(article,position);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item holder gets the recommendPair current at creation time, so holders created
            // before a later bind keep the earlier pair.
            return new MyAllHouseViewHolder(inflater.inflate(R.layout.discovery_card_allhouse_new, parent, false),analysisInfo,recommendPair);
        }

    }
}
