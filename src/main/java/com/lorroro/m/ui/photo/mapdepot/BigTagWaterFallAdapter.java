/*
 * Feeds a staggered-grid list with an optional single header, one content row per ContentInfo, and
 * one footer that shows the loading state. Data rows take their view type from ContentInfo.type,
 * and onCreateDataViewHolder maps that type to a note, topic or generic waterfall holder.
 * onBindViewHolder makes the header and footer span the full width and every other row a single
 * column, and it shifts each data position by headerCount. A rebind that carries a payload only
 * refreshes favourite state.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.RollingLaternInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder;

import java.util.List;

public class BigTagWaterFallAdapter extends BaseMultipleItemAdapter {
    /**
     * Shared by reference with the caller. Counts and lookups read it directly, so changes to the
     * list show up at the next notify.
     */
    public List<ContentInfo> contents;
    private View.OnClickListener collectionClick;
    private View.OnClickListener itemClick;
    private View.OnClickListener topicClick;
    /**
     * 0 shows the loading animation, 12 the network error text, and any other value the normal
     * footer.
     */
    private int bottomState = 1;
    private ItemBannerInfo bannerInfo;
    private RollingLaternInfo carouselInfo;
    private FromAnalysisInfo fromAnalysis;

    public BigTagWaterFallAdapter(Context context, List<ContentInfo> contents,
                                  View.OnClickListener collectionClick,
                                  View.OnClickListener onClickItemListener,
                                  View.OnClickListener onClickTopicItemListener,
                                  FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.contents = contents;
        this.collectionClick = collectionClick;
        this.itemClick = onClickItemListener;
        this.topicClick = onClickTopicItemListener;
        this.fromAnalysis = fromAnalysisInfo;
        // Starts with no header and one footer; setHeaderInfo can raise headerCount to 1.
        headerCount = 0;
        footerCount = 1;
    }

    /**
     * A call with the same state does nothing. Otherwise only the footer, the last position, is
     * redrawn, and only when the count is above 1, meaning there is at least one row besides the
     * footer.
     */
    public void updateBottomState(int state) {
        if (bottomState != state) {
            bottomState = state;
            if (getItemCount() > 1) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 为数据项类型
        if (super.getItemViewType(position) == 9799) {
            // With one header, position 1 maps to contents[0].
            int dataPosition = position - headerCount;
            return contents.get(dataPosition).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getDataCount() {
        return contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list means a partial update. Note and generic holders only rebind
        // favourite state; any other holder gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int dataPosition = position - headerCount;
            if (holder instanceof NoteWaterFallViewHolder) {
                ((NoteWaterFallViewHolder) holder).bindFavoriteState(contents.get(dataPosition));
            } else if (holder instanceof BaseWaterFallViewHolder) {
                ((BaseWaterFallViewHolder) holder).bindFavoriteState(contents.get(dataPosition));
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a note holder and type 63 a topic holder. Any other type goes to the
        // generic holder, which receives the type itself.
        if (viewType == 0) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClick, collectionClick, fromAnalysis);
        } else if (viewType == 63) {
            return RecommendTopicWaterFallViewHolder.create(parent, topicClick);
        }
        return BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, itemClick, collectionClick, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return BigTagHeadViewHolder.create(parent);
    }

    /**
     * A banner with a URL or a carousel with a name turns on the single header. Nothing is
     * notified, so the new count appears after the next refresh. A call with both parts missing
     * leaves headerCount and the stored infos as they were.
     */
    public void setHeaderInfo(ItemBannerInfo bannerInfo, RollingLaternInfo carouselInfo) {
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.banner)) {
            this.bannerInfo = bannerInfo;
            headerCount = 1;
        }
        if (carouselInfo != null && !TextUtils.isEmpty(carouselInfo.name)) {
            this.carouselInfo = carouselInfo;
            headerCount = 1;
        }
    }

    /**
     * Unlike updateBottomState this does not notify, so it only takes effect at the next footer
     * bind.
     */
    public void setBottomState(int bottomState) {
        this.bottomState = bottomState;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the list uses a StaggeredGridLayoutManager; any other layout params
        // would throw ClassCastException.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        int dataPosition = position - headerCount;
        if (holder instanceof NoteWaterFallViewHolder) {
            params.setFullSpan(false);
            ContentInfo data = contents.get(dataPosition);
            ((NoteWaterFallViewHolder) holder).bindContent(data, headerCount, dataPosition, false);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            params.setFullSpan(false);
            ContentInfo data = contents.get(dataPosition);
            ((BaseWaterFallViewHolder) holder).bindContent(data, headerCount, dataPosition, false);
        } else if (holder instanceof BigTagHeadViewHolder) {
            // The header gets both infos and hides whichever part is missing.
            params.setFullSpan(true);
            ((BigTagHeadViewHolder) holder).bind(bannerInfo, carouselInfo);
        } else if (holder instanceof RecommendTopicWaterFallViewHolder) {
            params.setFullSpan(false);
            ContentInfo data = contents.get(dataPosition);
            ((RecommendTopicWaterFallViewHolder) holder).bind(data, headerCount, dataPosition);
        } else if (holder instanceof BottomViewHolder) {
            params.setFullSpan(true);
            if (bottomState == 0) {
                ((BottomViewHolder) holder).showLoadingAnimation();
            } else if (bottomState == 12) {
                ((BottomViewHolder) holder).showText("网络异常，继续上滑试试～");
            } else {
                ((BottomViewHolder) holder).showNormalTime();
            }
        }
    }
}
