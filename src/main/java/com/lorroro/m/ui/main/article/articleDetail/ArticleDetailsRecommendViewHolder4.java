/*
 * Shows a titled, horizontally scrolling row of a designer's recent works below an article's
 * details, with ChooseDesignerContentInfoAdapter supplying the items. The constructor sets up the
 * horizontal list, snapping, scroll listener and edge spacing. bind stores the current article and
 * the recommendation pair, sets the title and its click action, and passes the designer's last
 * photos to the adapter. bindWithIndex may hide the divider line and then delegates to bind.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRelaRecommendList;
import com.entity.FromAnalysisInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;

public class ArticleDetailsRecommendViewHolder4 extends RecyclerView.ViewHolder {
    private TextView title;
    private RecyclerView rv;
    private View line;


    private ArticleDetailsEntity.ArticleDetails details;

    private Pair<String, String> recommendPair;

    private LinearLayoutManager layoutManager;
    private ChooseDesignerContentInfoAdapter adapter;

    private FixLinearSnapHelper fixLinearSnapHelper;
    private FromAnalysisInfo analysisInfo;

    public ArticleDetailsRecommendViewHolder4(ViewGroup parent, View itemView, String articleId) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        bindViews(itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        adapter = new ChooseDesignerContentInfoAdapter();
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new ScrollPauseFrescoListener());
        fixLinearSnapHelper = new FixLinearSnapHelper(false);
        fixLinearSnapHelper.attachToRecyclerView(rv);
        // Every item gets a 15dp left gap, and only the final adapter position also gets a 15dp
        // right gap, so both ends of the row keep the same margin.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtils.dipToPx(view.getContext(), 15);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(view.getContext(), 15);
                }
            }
        });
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
     * Reports the click against the current article's author, using the second value of
     * recommendPair as the source, then opens the section link with the author's user info; bind
     * must already have set details and recommendPair.
     */
    private void onTitleClick(ArticleDetailsRelaRecommendList.RecommendMoreList detailsRecommendItemInfo, View view) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).
                reportAuthorCorrelation(details.user_info.uid, details.user_info.type, details.article_id, null, "整屋", recommendPair.second);
        LinkRouter.openLink(itemView.getContext(), detailsRecommendItemInfo.getLink(), view.getContext().getClass().getSimpleName(), null, details.user_info);
    }

    public void bind(ArticleDetailsRelaRecommendList.RecommendMoreList detailsRecommendItemInfo,
                     ArticleDetailsEntity.ArticleDetails details, Pair recommendPair) {
        this.details = details;
        this.recommendPair = recommendPair;
        title.setText(detailsRecommendItemInfo.getTitle());
        title.setOnClickListener(view -> onTitleClick(detailsRecommendItemInfo, view));
        // getDesigner() must return non-null here: the adapter's setData catches its own failures,
        // but this call runs outside that guard.
        adapter.setData(detailsRecommendItemInfo.getDesigner().getLast_photos(), details, recommendPair);
    }


    public void bindWithIndex(ArticleDetailsRelaRecommendList.RecommendMoreList detailsRecommendItemInfo,
                              ArticleDetailsEntity.ArticleDetails details, Pair<String, String> recommendPair, int last_item) {
        // A last_item of 4 hides the divider line below the row before the data is bound.
        if (last_item == 4) {
            line.setVisibility(View.GONE);
        }
        bind(detailsRecommendItemInfo, details, recommendPair);
    }
}
