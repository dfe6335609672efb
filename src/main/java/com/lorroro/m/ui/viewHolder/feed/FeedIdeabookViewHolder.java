/*
 * Binds a feed card announcing that followed collections were updated. bindData chooses between
 * two layouts: exactly one collection shows a single row with a 55 dp cover, and more than one
 * shows a horizontal RecyclerView. That list is fed by the inner IdeabookMultiItemAdapter, which
 * creates a FeedIdeabookMultiItemViewHolder per entry. Taps on the label, the single row and every
 * tile share one listener, built per bind, that reports an exposure for the card's statSign and
 * then calls the listener passed to the constructor. The card id and position are stored as tags
 * on the label's triangle.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FeedIdeabook;
import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.List;

import analysis.AnalysisReporter;

public class FeedIdeabookViewHolder extends RecyclerView.ViewHolder {

    FeedLableView feedLable;
    BetterRecyclerView rvIdeabook;
    TextView tvTotalNum;
    HhzImageView ivCover;
    TextView tvIdeaBookName;
    TextView tvIdeaBookDesc;
    RelativeLayout rlIdeabookSingle;
    /**
     * One dp in pixels. The item decoration multiplies it to get its margins.
     */
    private int spacing;
    private View.OnClickListener itemClickListener;
    /**
     * Rebuilt on every bindData so that it captures the ContentInfo currently bound.
     */
    private View.OnClickListener singleClickListener;

    /**
     * Supplies the horizontal list. The row count is the size of info.ideabook.list, and each row
     * is bound with that entry plus the card's card_id.
     */
    public class IdeabookMultiItemAdapter extends BaseMultipleItemAdapter {
        ContentInfo info;
        View.OnClickListener clickListener;

        public IdeabookMultiItemAdapter(Context context, ContentInfo info, View.OnClickListener clickListener) {
            super(context);
            this.info = info;
            this.clickListener = clickListener;
        }

        @Override
        public int getDataCount() {
            // Reads the live list of the ContentInfo given at construction. bindData creates a new
            // adapter whenever the holder is rebound.
            return info.ideabook.list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return FeedIdeabookMultiItemViewHolder.createViewHolder(parent, clickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FeedIdeabookMultiItemViewHolder) {
                FeedIdeabookMultiItemViewHolder viewHolder = (FeedIdeabookMultiItemViewHolder) holder;
                // The adapter position is used directly as the index into info.ideabook.list.
                viewHolder.bindData(info.card_id, info.ideabook.list.get(position));
            }
        }
    }

    public FeedIdeabookViewHolder(View itemView, View.OnClickListener onClickIdeaBookItemListener, View.OnClickListener onClickCloseIdeaBookItemListener) {
        super(itemView);
        feedLable = itemView.findViewById(R.id.rlFeedLable);
        ivCover = itemView.findViewById(R.id.ivCover);
        tvIdeaBookName = itemView.findViewById(R.id.tvIdeaBookName);
        tvIdeaBookDesc = itemView.findViewById(R.id.tvIdeaBookDesc);
        rlIdeabookSingle = itemView.findViewById(R.id.rlIdeabookSingle);
        rvIdeabook = itemView.findViewById(R.id.rvIdeabook);
        tvTotalNum = itemView.findViewById(R.id.tvTotalNum);
        spacing = DisplayUtils.dipToPx(itemView.getContext(), 1.0F);
        itemClickListener = onClickIdeaBookItemListener;
    }

    public static FeedIdeabookViewHolder createViewHolder(ViewGroup parent, View.OnClickListener onClickIdeaBookItemListener, View.OnClickListener onClickCloseIdeaBookItemListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_ideabook, parent, false);
        return new FeedIdeabookViewHolder(view, onClickIdeaBookItemListener, onClickCloseIdeaBookItemListener);
    }

    /**
     * Reports the exposure first and then forwards the same view, so the outer listener can still
     * read the tags on the tapped view.
     */
    private void onItemClick(ContentInfo info, View view) {
        AnalysisReporter.reportViewExpose(info.statSign, view);
        itemClickListener.onClick(view);
    }

    public void bindData(ContentInfo info, int position) {
        FeedIdeabook ideabook = info.ideabook;
        // A missing or empty list returns before anything is rebound, so the card keeps its
        // previous content.
        if (ideabook == null || ideabook.list == null || ideabook.list.size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(info.statSign)) {
            AnalysisReporter.reportStatSign(info.statSign);
        }
        singleClickListener = v -> {
            onItemClick(info, v);
        };
        feedLable.setOnItemClickListener(singleClickListener);
        feedLable.setText(2, "你关注的收藏夹更新了");
        feedLable.showTriangle(true, R.mipmap.ich_feed_close);

        // Exactly one collection uses the single-row layout. Two or more switch to the scrolling
        // list and the "view all" line.
        if (info.ideabook.list.size() == 1) {
            FeedIdeabook.IdeaBookInfoList infoList = info.ideabook.list.get(0);
            rvIdeabook.setVisibility(View.GONE);
            tvTotalNum.setVisibility(View.GONE);
            rlIdeabookSingle.setVisibility(View.VISIBLE);

            List<String> cover_img = infoList.ideabook_info.cover_img;
            if (cover_img.size() > 0) {
                String url = cover_img.get(0);
                SimpleHhzImageView.RoundingOptions options = ivCover.getRoundParams();
                options.setRoundedCornerRadius(DisplayUtils.dipToPx(itemView.getContext(), 3.0F));
                options.setRoundBottomLeft(true);
                options.setRoundBottomRight(true);
                options.setRoundTopLeft(true);
                options.setRoundTopRight(true);
                ivCover.setRoundParams(options);
                // The single-row cover is requested at 55 dp square, smaller than the 130 dp tiles
                // in the list.
                BaseHhzImageLoader.loadImageSized(ivCover, url, DisplayUtils.dipToPx(itemView.getContext(), 55.0F), DisplayUtils.dipToPx(itemView.getContext(), 55.0F));
            }
            tvIdeaBookName.setText(infoList.ideabook_info.name);
            tvIdeaBookDesc.setText("更新了" + infoList.counter.update + "个内容 >");

            // The single row carries the same two tags as a list tile, so one click listener can
            // handle both layouts.
            rlIdeabookSingle.setTag(R.id.tag_item, infoList);
            rlIdeabookSingle.setTag(R.id.tag_id, info.card_id);
            rlIdeabookSingle.setOnClickListener(singleClickListener);
        } else {
            rvIdeabook.setVisibility(View.VISIBLE);
            tvTotalNum.setVisibility(View.VISIBLE);
            rlIdeabookSingle.setVisibility(View.GONE);

            // A new LinearLayoutManager is set on each bind of the multi layout.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvIdeabook.setLayoutManager(mLayoutManager);
            // The decoration is added only when none exists, because each bind of a recycled
            // holder would otherwise stack another set of offsets. With spacing 3 px, the first
            // tile gets 60 px on the left and 45 px on the right, and every later tile gets 45 px
            // on the right.
            if (rvIdeabook.getItemDecorationCount() <= 0) {
                rvIdeabook.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // the first item also gets a leading margin
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = spacing * 20;
                            outRect.right = spacing * 15;
                        } else {
                            outRect.right = spacing * 15;
                        }
                    }
                });
            }

            // A fresh adapter is built for every bind so it holds the current info and the current
            // singleClickListener.
            IdeabookMultiItemAdapter ideabookMultiItemAdapter = new IdeabookMultiItemAdapter(itemView.getContext(), info, singleClickListener);
            rvIdeabook.setAdapter(ideabookMultiItemAdapter);

            // The label uses ideabook.count, not the number of list entries. For example, a count
            // of 8 gives "8个收藏夹更新 查看全部 >".
            tvTotalNum.setText(info.ideabook.count + "个收藏夹更新 查看全部 >");
            tvTotalNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the current user's favorites, passing the tapped view's class name as
                    // the first argument.
                    RouteNavigator.openUserFavorites(v.getClass().getSimpleName(), 1, 0, HHZAccountKitKt.currentUserUid());
                }
            });
        }
        // These tags are set on both layout paths. They give any handler of the triangle the card
        // id and the adapter position passed to bindData.
        feedLable.setTriangleTag(R.id.tag_id, info.card_id);
        feedLable.setTriangleTag(R.id.tag_position, position);
    }

}
