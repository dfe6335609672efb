/*
 * Shows a titled, horizontally scrolling strip of related-item pictures inside article details.
 * The outer holder does all its setup once, in its constructor: it binds its views, sets the
 * title, and attaches a horizontal LinearLayoutManager, the inner RelativeItemAdapter, a snap
 * helper and a spacing decoration. bindData hides the divider for type 3 and passes the item list
 * and article details to the adapter, which copies the list and refreshes. Each inner
 * RelativeViewHolder sizes its picture by the item count and loads the image. On click it tracks
 * the event and routes to the item's detail page, using the details from the last bindData.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import com.lorroro.m.router.RouteNavigator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.R;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendList;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRelativeViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.title)
    TextView titleView;
    @BindView(2131363864)
    RecyclerView recyclerView;
    @BindView(2131365923)
    View line;
    private RelativeItemAdapter adapter;
    String label;

    public ArticleDetailsRelativeViewHolder(View itemView) {
        super(itemView);
        // The views must be bound before any of them are used below; this fills titleView,
        // recyclerView and line.
        ButterKnife.bind(this, itemView);
        titleView.setText("相关专题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RelativeItemAdapter();
        recyclerView.setAdapter(adapter);
        FixLinearSnapHelper fixLinearSnapHelper = new FixLinearSnapHelper(false);
        fixLinearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 15 dp gap on the left, and only the last adapter position also
                // gets 15 dp on the right. With three items the strip reads 15|A|15|B|15|C|15, so
                // both outer edges match.
                outRect.left = DensityUtil.dp2px(view.getContext(), 15.0F);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.right = DensityUtil.dp2px(view.getContext(), 15.0F);
                }
            }
        });
        this.label = label;
    }

    public void bindData(List<ArticleDetailsRecommendList.RelativeItem> items, ArticleDetailsEntity.ArticleDetails details, int type) {
        // Only type 3 touches the divider, and nothing here sets it back to visible.
        if (type == 3){
            line.setVisibility(View.GONE);
            // The visibility change is reported to VdsAgent in addition to the setVisibility call
            // above.
            VdsAgent.onSetViewVisibility(line, View.GONE);
        }
        adapter.setItems(items, details);
    }


    /**
     * This adapter is a non-static inner class, so onCreateViewHolder can use the outer holder's
     * itemView context. It keeps its own list and copies the items into it, so later changes to
     * the caller's list do not reach it.
     */
    class RelativeItemAdapter extends RecyclerView.Adapter {
        private List<ArticleDetailsRecommendList.RelativeItem> items;
        ArticleDetailsEntity.ArticleDetails details;

        public RelativeItemAdapter() {
            items = new ArrayList<>();
        }

        public void setItems(List<ArticleDetailsRecommendList.RelativeItem> items, ArticleDetailsEntity.ArticleDetails details) {
            // details is stored before the refresh, so every rebound child gets the new article
            // for its click handler.
            this.details = details;
            this.items.clear();
            // The old items are always cleared first; a null list leaves the adapter empty instead
            // of throwing.
            if (items != null)
                this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RelativeViewHolder viewHolder = (RelativeViewHolder) holder;
            // The total item count is passed so that each child can choose its picture size.
            viewHolder.bindItem(items.get(position), details, items.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against parent without attaching it, because RecyclerView
            // attaches rows itself.
            return new RelativeViewHolder(LayoutInflater.from(itemView.getContext()).inflate(2131559168, parent, false));
        }
    }


    static class RelativeViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362951)
        HhzImageView picView;

        public RelativeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // picView's layout params must be LinearLayout params, or this cast fails. The default
            // box is two thirds of the display width by one third, a 2:1 ratio; a 1080 px display
            // gives 720 x 360.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
            layoutParams.width = JApplication.displayWidth * 2 / 3;
            layoutParams.height = JApplication.displayWidth / 3;
        }

        public void bindItem(ArticleDetailsRecommendList.RelativeItem item, ArticleDetailsEntity.ArticleDetails details, int size) {
            // Both branches set the size again because a recycled holder may still carry the other
            // layout. With several items each picture gets the 2:1 two-thirds box. With exactly
            // one item it spans the display width minus 30 dp (the two 15 dp decoration gaps) at
            // half that height: 1080 px with 30 dp = 90 px gives 990 x 495. A size of 0 leaves the
            // params unchanged.
            if (size > 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
                layoutParams.width = JApplication.displayWidth * 2 / 3;
                layoutParams.height = JApplication.displayWidth / 3;
                picView.setLayoutParams(layoutParams);
            } else if (size == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
                layoutParams.width = JApplication.displayWidth - DensityUtil.dp2px(picView.getContext(), 30.0F);
                layoutParams.height = (JApplication.displayWidth - DensityUtil.dp2px(picView.getContext(), 30.0F)) / 2;
                picView.setLayoutParams(layoutParams);
            }
            BaseHhzImageLoader.loadImage(picView, item.pic_url);
            // The listener captures the item and details of this bind and replaces any earlier
            // one. It reads details.user_info, so details and its user info must be non-null when
            // the picture is clicked.
            picView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ServiceLocator.get(AnalyticsService.class)
                        .trackClick(details.user_info.uid, details.user_info.type, details.article_id, item.sitem_id, "整屋", "sitem");
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "RelateSitem";
                fromAnalysisInfo.act_params.put("aid", details.article_id);
                // The source page name passed to the router is the simple class name of the
                // hosting context.
                RouteNavigator.toSpecialDetail(itemView.getContext().getClass().getSimpleName(), item.sitem_id, fromAnalysisInfo,"");
            });
        }
    }
}
