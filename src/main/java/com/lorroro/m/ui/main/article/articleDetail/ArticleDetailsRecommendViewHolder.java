/*
 * Binds a recommendation row in an article detail list: a clickable title above a horizontal,
 * snapping list of up to three recommended articles. The constructor builds the list once, with
 * its layout manager, adapter, scroll listener, snap helper and spacing, plus an analytics info
 * tagged with the given article id. bind stores the article and the source pair in fields before
 * passing the items to RecommendAdapter, because the adapter reads those fields when it creates
 * and binds item holders, each drawn by MyAllHouseViewHolder. The overload that takes a position
 * also sets the divider.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.appsflyer.R;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendItemInfo;
import com.entity.BannerArticle;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;

    private RecommendAdapter adapter;
    private RecyclerView rvList;
    private LinearLayoutManager layoutManager;
    private FixLinearSnapHelper snapHelper;

    private Pair<String, String> sourcePair;

    private ArticleDetailsEntity.ArticleDetails articleDetails;
    private View viewLine;
    private FromAnalysisInfo analysisInfo;
    private String aid;
    private int position;

    public ArticleDetailsRecommendViewHolder(View itemView, String aid) {
        super(itemView);
        initViews(itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter(itemView.getContext());
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new ScrollPauseFrescoListener());
        snapHelper = new FixLinearSnapHelper(false);
        snapHelper.attachToRecyclerView(rvList);
        // Each item gets 15 dp of space on its left, and only the last item also gets 15 dp on its
        // right; with three items, positions 0 and 1 get left space only, while position 2 gets
        // both.
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtils.dp2px(view.getContext(), 15.0F);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dp2px(view.getContext(), 15.0F);
                }
            }
        });

        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.act_params.put("aid", aid);
    }

    public void bind(ArticleDetailsRecommendItemInfo recommendItemInfo, ArticleDetailsEntity.ArticleDetails articleDetails, Pair sourcePair) {
        this.articleDetails = articleDetails;
        this.sourcePair = sourcePair;

        tvTitle.setText(recommendItemInfo.title);
        // The listener reads this.sourcePair at click time, so a later bind changes what is
        // reported; articleDetails.user_info must be non-null when the title is tapped.
        tvTitle.setOnClickListener(v -> {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportAuthorCorrelation(articleDetails.user_info.uid, articleDetails.user_info.type,
                    articleDetails.article_id, null, "整屋", this.sourcePair.second);
            LinkRouter.openLink(itemView.getContext(), recommendItemInfo.link, v.getContext().getClass().getSimpleName(), null, articleDetails.user_info);
        });
        // At most the first three items are kept, and false turns off the five-item cap; a list of
        // seven therefore shows three.
        adapter.setData(Stream.of(recommendItemInfo.list).limit(3L).collect(Collectors.toList()), false);
    }

    public void bind(ArticleDetailsRecommendItemInfo recommendItemInfo, ArticleDetailsEntity.ArticleDetails articleDetails, Pair<String, String> sourcePair, int position) {
        // Hides the divider only at position 4. Other positions show it.
        if (position == 4) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        bind(recommendItemInfo, articleDetails, sourcePair);
    }

    private void initViews(View view) {
        tvTitle = (TextView) view.findViewById(R.id.title);
        rvList = (RecyclerView) view.findViewById(com.lorroro.base.R.id.rv);
        viewLine = view.findViewById(com.lorroro.m.R.id.view_line);
    }

    class RecommendAdapter extends RecyclerView.Adapter {
        List<BannerArticle> items;
        LayoutInflater inflater;

        /**
         * When true, getItemCount caps the count at five, so eight items report 5 and four items
         * report 4.
         */
        boolean limitToFive;

        public RecommendAdapter(Context context) {
            items = new ArrayList<>();
            inflater = LayoutInflater.from(context);
        }

        //limit：true 局数没有五个显示全部，如果局数大于五，显示前五 false：全部显示
        public void setData(List<BannerArticle> items, boolean limit) {
            limitToFive = limit;
            // Items are copied into the adapter's own list, so later changes to the caller's list
            // have no effect until setData runs again.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (limitToFive) {
                return items.size() <= 5 ? items.size() : 5;
            } else {
                return items.size();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            BannerArticle bannerArticle = items.get(i);
            // Stamps the current article's id and author onto each item before it is bound;
            // whenever articleDetails is set, its user_info must be non-null. The object type is
            // set even when no article is present.
            if (articleDetails != null) {
                bannerArticle.current_obj_id = articleDetails.article_id;
                bannerArticle.author_uid = articleDetails.user_info.uid;
                bannerArticle.author_type = articleDetails.user_info.type;
            }
            bannerArticle.current_obj_type = "整屋";
            ((MyAllHouseViewHolder) holder).bindData(bannerArticle, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
            // analysisInfo and sourcePair are read when the holder is created, so each item holder
            // keeps the values that were current at that moment.
            return new MyAllHouseViewHolder(inflater.inflate(com.lorroro.m.R.layout.discovery_card_allhouse_new, p, false),
                    analysisInfo, sourcePair);
        }
    }
}
