/*
 * Drives a staggered-grid feed of ContentInfo entries and picks a holder by each entry's type
 * field: topic, note, several article-style types, album, or a fallback title row. A draft header
 * row is counted once setHeaderState receives a positive count. The footer is a Tab5HomeViewHolder
 * spanning all columns. Bind positions are shifted by headerCount to index the list, and a bind
 * that carries payloads refreshes only the favorite state of article-style rows. The listeners and
 * FromAnalysisInfo given to the constructor are handed to the holders built from them.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemWaterfullAlbumLayoutBinding;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.Tab5DraftViewHolder;
import com.lorroro.m.ui.viewHolder.Tab5HomeViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder;
import com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WaterFullAdapter extends BaseMultipleItemAdapter {

    /**
     * Draft count passed to the header holder on bind; only setHeaderState changes it.
     */
    private int headerState = 0;
    private FromAnalysisInfo fromAnalysisInfo;
    private View.OnClickListener topicClickListener;
    private View.OnClickListener articleClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener collectClickListener;
    private View.OnLongClickListener longClickListener;
    private ArrayList<ContentInfo> dataList;
    private final WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener albumClickListener;

    public WaterFullAdapter(Context context, ArrayList<ContentInfo> dataList,
                            FromAnalysisInfo fromAnalysisInfo,
                            View.OnClickListener onClickTopicItemListener,
                            View.OnClickListener openArticleDetailClickListener,
                            View.OnClickListener openPhotoDetailClickListener,
                            View.OnClickListener collectListener,
                            View.OnLongClickListener longClickListener,
                            WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener onWaterFallAlbumClickListener) {
        super(context);
        this.dataList = dataList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.topicClickListener = onClickTopicItemListener;
        this.articleClickListener = openArticleDetailClickListener;
        this.collectClickListener = collectListener;
        this.photoClickListener = openPhotoDetailClickListener;
        this.longClickListener = longClickListener;
        this.albumClickListener = onWaterFallAlbumClickListener;
        // Starts with no header row; setHeaderState is the only place that raises this to 1.
        headerCount = 0;
    }

    /**
     * Tags each given view with the position, the content and its recomm_sugrsn so a click handler
     * can read them back. A null or empty array does nothing, while a null content or a null view
     * inside the array throws.
     */
    public static void setRecommendTags(int position, ContentInfo content, View... views) {
        if (views != null && views.length != 0) {
            for (View v : views) {
                v.setTag(R.id.tag_recommend_position, position);
                v.setTag(R.id.tag_recommend_content, content);
                v.setTag(R.id.tag_contents, content.recomm_sugrsn);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        if (viewType == 9799) {
            // Example: with the draft header counted (headerCount 1), adapter position 4 takes
            // list entry 3's type.
            return dataList.get(position - headerCount).type;
        } else {
            return viewType;
        }
    }

    @Override
    public int getDataCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only under a StaggeredGridLayoutManager; with another layout manager it
        // throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int relPosition = position - headerCount;
        if (holder instanceof BaseWaterFallViewHolder) {
            // Content cards fill one column, and the footer branch is the only one that spans all
            // columns. The draft header and album branches leave the span as it was last set on
            // that holder's params.
            lp.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindContent(dataList.get(relPosition), headerCount, relPosition, true);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            lp.setFullSpan(false);
            ((RecommendTopicWaterFallViewHolder) holder).bindWithFeedFlag(dataList.get(relPosition), headerCount, relPosition, true);
        }else if (holder instanceof NoteWaterFallViewHolder) {
            lp.setFullSpan(false);
            ContentInfo content = dataList.get(relPosition);
            ((NoteWaterFallViewHolder) holder).bindContent(content, headerCount, relPosition, true);
        }else if(holder instanceof Tab5HomeViewHolder){
            lp.setFullSpan(true);
        }else if (holder instanceof Tab5DraftViewHolder) {
            ((Tab5DraftViewHolder) holder).setDraftCount(headerState);
        } else if(holder instanceof WaterFallAlbumViewHolder){
            ((WaterFallAlbumViewHolder) holder).bindData(dataList.get(position - headerCount), true);
        }
        // Runs for every holder, but only TodayRecommViewHolder rows get their bottom margin
        // changed.
        applyBottomMargin(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer is always a Tab5HomeViewHolder; bottomPosition is not used.
        return Tab5HomeViewHolder.Tab5HomeFactory.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 63 builds a topic holder, and 0 builds a note holder. 1, 2, 5, 8 and 1018 share the
        // article-style holder, which is also given the type. 12 builds an album holder through
        // view binding. Any other type gets ContentViewHolder.
        if (viewType == 63) {
            holder = RecommendTopicWaterFallViewHolder.create(parent, topicClickListener);
        } else if (viewType == 0) {
            holder = NoteWaterFallViewHolder.create(parent, photoClickListener, collectClickListener, longClickListener,fromAnalysisInfo);
        } else if (viewType == 1 || viewType == 5 || viewType == 2 || viewType == 8 || viewType == 1018) {
            holder = BaseWaterFallViewHolder.create(viewType, parent, articleClickListener, collectClickListener, longClickListener, fromAnalysisInfo);
        } else if (viewType == 12) {
            holder = new WaterFallAlbumViewHolder(ItemWaterfullAlbumLayoutBinding.inflate(inflater, parent, false), albumClickListener);
        } else {
            holder = new ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false));
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // The header is always the draft holder and is counted only while headerCount is 1.
        return Tab5DraftViewHolder.Tab5DraftFactory.create(parent);
    }

    /**
     * A positive count raises headerCount to 1 so the draft row is counted; zero or below only
     * stores the count and leaves headerCount as it is. Row 0 is rebound in either case, which
     * refreshes the header when it sits at position 0.
     */
    public void setHeaderState(int i) {
        headerState = i;
        if (i > 0) {
            headerCount = 1;
        }
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The payload contents are not inspected: any non-empty list makes article-style rows
        // refresh only their favorite state, and every other holder takes the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int relPosition = position - headerCount;
            if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(dataList.get(relPosition));
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }


    /**
     * Converts 10dp to pixels for TodayRecommViewHolder rows' bottom margin; other holders keep
     * their margins, but their layout params are still set again.
     */
    private void applyBottomMargin(RecyclerView.ViewHolder viewHolder) {
        int bottomMargin = DisplayUtils.dipToPxSystem(10.0F);
        // This cast works under the staggered grid because StaggeredGridLayoutManager.LayoutParams
        // extends RecyclerView.LayoutParams.
        RecyclerView.LayoutParams rv = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (viewHolder instanceof TodayRecommViewHolder) {
            rv.setMargins(rv.leftMargin, rv.topMargin, rv.rightMargin, bottomMargin);
        }
        viewHolder.itemView.setLayoutParams(rv);
    }

    /**
     * Fallback row for types onCreateDataViewHolder does not recognise. Its title view is cut to 1
     * pixel high, so the row takes almost no space, and onBindViewHolder binds nothing into it.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams lp = titleView.getLayoutParams();
            lp.height = 1;
            titleView.setLayoutParams(lp);
        }

    }
}
