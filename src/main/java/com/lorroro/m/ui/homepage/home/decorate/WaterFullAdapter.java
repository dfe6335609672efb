/*
 * Adapter for a staggered-grid feed of content items. getItemViewType turns content rows into each
 * item's own type, and onCreateContentViewHolder picks a holder for that type, handing it the
 * click listeners given to the constructor. Binding subtracts headerCount to index contents, keeps
 * known items to a single column and adds a bottom margin to today-recommend holders. A bind that
 * carries payloads lets waterfall holders update only part of their content.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterFullAdapter extends BaseMultipleItemAdapter {

    /**
     * Read by adapter position minus headerCount, so its indices start after any header rows.
     */
    private ArrayList<ContentInfo> contents;
    private FromAnalysisInfo       fromAnalysis;

    private View.OnClickListener topicClickListener;
    private View.OnClickListener waterFallClickListener;
    private View.OnClickListener itemClickListener;//点击item

    private View.OnClickListener   noteClickListener;
    private View.OnLongClickListener longClickListener;

    public WaterFullAdapter(Context context, ArrayList<ContentInfo> contents,
                            FromAnalysisInfo fromAnalysis,
                            View.OnClickListener topicClickListener,
                            View.OnClickListener waterFallClickListener, View.OnClickListener noteClickListener,
                            View.OnClickListener itemClickListener, View.OnLongClickListener longClickListener) {
        super(context);
        this.contents = contents;
        this.fromAnalysis = fromAnalysis;
        this.topicClickListener = topicClickListener;
        this.waterFallClickListener = waterFallClickListener;
        this.itemClickListener = itemClickListener;
        this.noteClickListener = noteClickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * 为今日推荐Item设置底部间距
     *
     * @param holder
     */
    private void addBottomSpacing(RecyclerView.ViewHolder holder) {
        // Converts 10dp to pixels for the device's screen density.
        int paddingBottom = DisplayUtils.dip2px(holder.itemView.getContext(), 10.0F);
        // The cast requires the item's layout params to be RecyclerView params, which carry
        // margins.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only today-recommend holders get the bottom margin, but the params are set back on every
        // holder.
        if (holder instanceof TodayRecommViewHolder) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                    layoutParams.rightMargin, paddingBottom);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }


    @Override
    public int getContentItemCount() {
        return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Type 63 maps to a topic holder and 0 to a note holder, while 1, 5, 2, 8 and 1018 map to
        // the general waterfall holder. Any other type gets the fallback holder.
        if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicClickListener);
        } else if (viewType == 0) {
            return NoteWaterFallViewHolder.create(parent, noteClickListener, itemClickListener, longClickListener, fromAnalysis);
        } else if (viewType == 1 || viewType == 5 || viewType == 2
                || viewType == 8 || viewType == 1018) {
            return BaseWaterFallViewHolder.create(viewType, parent, waterFallClickListener, itemClickListener, longClickListener, fromAnalysis);
        } else {
            // The fallback inflates a topic layout into ContentViewHolder, and onBindViewHolder
            // binds no data to it.
            View testView = inflater.inflate(R.layout.layout_recomm_home_topic, parent, false);
            ContentViewHolder viewHolder = new ContentViewHolder(testView);
            return viewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int listType = super.getItemViewType(position);
        if (listType == 9799) {
            // Example: with headerCount 1, position 3 returns contents.get(2).type, which
            // onCreateContentViewHolder then receives as viewType.
            return contents.get(position - headerCount).type;
        }
        return listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                .getLayoutParams();
        // Example: with 2 header rows, adapter position 5 reads contents index 3.
        int dataPosition = position - headerCount;


        if (holder instanceof BaseWaterFallViewHolder) {
            // The item takes one column instead of spanning the full row.
            layoutParams.setFullSpan(false);
            ((BaseWaterFallViewHolder) holder).bindData(contents.get(dataPosition), headerCount, dataPosition, true);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ((RecommendTopicWaterFallViewHolder) holder).bindData(contents.get(dataPosition), headerCount, dataPosition, true);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            ContentInfo contentInfo = contents.get(dataPosition);
            ((NoteWaterFallViewHolder) holder).bindData(contentInfo, headerCount, dataPosition, true);
        }

        // Runs for every holder, including the fallback.
        addBottomSpacing(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind. With payloads present, only waterfall holders do a
        // partial update, and every other holder is bound in full again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int dataPosition = position - headerCount;
            if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).partialUpdate(contents.get(dataPosition));
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;


        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
            // Sets the title's height to 1 pixel, so the fallback item's title takes up almost no
            // space.
            layoutParams.height = 1;
            tvTitle.setLayoutParams(layoutParams);
        }

    }
}
