/*
 * Displays a row with a title and a horizontal strip of recommended article cards inside an
 * article detail list. The constructor builds the inner RecyclerView setup once, with a layout
 * manager, RecommendAdapter, scroll listener, snap helper and margin decoration, along with the
 * FromAnalysisInfo shared by all cards. bindData records details and the source pair, sets the
 * title and its click handler, and then replaces the adapter's items. RecommendAdapter depends on
 * the holder's details, analysisInfo and sourcePair when it creates and binds cards, so those are
 * set before setItems runs. bindDataAtPosition sets the divider's visibility and then calls
 * bindData.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.R;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendItemInfo;
import com.entity.BannerArticle;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;
import com.lorroro.m.utils.DensityUtil;

import fluent.stream.api.Amount;
import fluent.stream.api.Conditions;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendViewHolder3 extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.line)
    View line;
    private LinearLayoutManager layoutManager;
    private RecommendAdapter adapter;
    private FixLinearSnapHelper snapHelper;

    /**
     * Made once in the constructor and shared by every card holder the adapter creates.
     */
    private FromAnalysisInfo analysisInfo;
    /**
     * Assigned by bindData. A card holder keeps the value that was current when it was created,
     * while the title click reads the newest value.
     */
    private Pair<String, String> sourcePair;
    /**
     * Newest details from bindData. onBindViewHolder copies its ids onto cards only when it is
     * non-null.
     */
    private ArticleDetailsEntity.ArticleDetails details;

    public ArticleDetailsRecommendViewHolder3(View itemView, String articleId) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
        ScrollPauseFrescoListener frescoListener = new ScrollPauseFrescoListener();
        recyclerView.addOnScrollListener(frescoListener);
        snapHelper = new FixLinearSnapHelper(false);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every card gets a 15 dp left gap, and only the last adapter position also gets a
                // 15 dp right gap. With one item, position 0 gets 15 dp on both sides.
                int margin15 = DensityUtil.dpToPx(view.getContext(), 15.0f);
                outRect.left = margin15;
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = margin15;
                }
            }
        });
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        // Fixed at construction, so a recycled holder keeps reporting this article id.
        analysisInfo.act_params.put("aid", articleId);

    }

    public void bindData(ArticleDetailsRecommendItemInfo data, ArticleDetailsEntity.ArticleDetails details, Pair pair) {
        this.details = details;
        this.sourcePair = pair;
        // data is dereferenced here with no null check, so a null item throws.
        titleView.setText(data.title);
        // When tapped, the lambda uses this.details and sourcePair from the latest bind and the
        // data captured here for the link. openLink is given null rather than user_info.
        titleView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ServiceLocator.get(AnalyticsService.class).trackRecommendClick(this.details.user_info.uid, this.details.user_info.type, this.details.article_id, null, "整屋", sourcePair.second);
            LinkRouter.openLink(itemView.getContext(), data.link, v.getContext().getClass().getSimpleName(), null, null);
        });
        // show at most three recommended articles
        adapter.setItems(Amount.of(data.list).limit(3L).collect(Conditions.toList()), false);
    }

    class RecommendAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        List<BannerArticle> items = new ArrayList<>();
        boolean hasLimit;

        public RecommendAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Fully replaces the list contents and redraws all cards.
         */
        public void setItems(List<BannerArticle> items, boolean hasLimit) {
            this.hasLimit = hasLimit;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count is capped at 5 only when hasLimit is true. For example, 6 items give 5 and
            // 2 give 2.
            if (hasLimit) {
                return items.size() <= 5 ? items.size() : 5;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Each card is tagged with the current article id and author from details when
            // present. current_obj_type is always set.
            BannerArticle data = items.get(position);
            if (details != null) {
                data.current_obj_id = details.article_id;
                data.author_uid = details.user_info.uid;
                data.author_type = details.user_info.type;
            }
            data.current_obj_type = "整屋";
            ((MyAllHouseViewHolder) holder).bindArticle(data, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new card holder gets analysisInfo and the sourcePair value current at creation.
            return new MyAllHouseViewHolder(inflater.inflate(R.layout.item_myhome_all_home_layout, parent, false), analysisInfo, sourcePair);
        }
    }

    /**
     * The divider is hidden only at position 5. Other positions show it.
     */
    public void bindDataAtPosition(ArticleDetailsRecommendItemInfo articleDetailsRecommendItemInfo, ArticleDetailsEntity.ArticleDetails articleDetails, Pair<String, String> analysisInfoPair, int position) {
        // Visibility is set in both branches because the holder is recycled, so a hidden divider
        // is shown again at any other position.
        if (position == 5) {
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
        }
        bindData(articleDetailsRecommendItemInfo, articleDetails, analysisInfoPair);
    }


}
