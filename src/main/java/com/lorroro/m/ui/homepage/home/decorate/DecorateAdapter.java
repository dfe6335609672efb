/*
 * Feeds a staggered-grid RecyclerView with a page of header rows followed by content rows of notes
 * and goods, and a footer. updateHeaderData fills a fixed list of four header types and keeps the
 * data each header shows. getItemViewType takes the view type of a content row from the items
 * list, offset by headerCount. The create methods build a holder for each type, and
 * onBindViewHolder picks what to bind by the holder's class. The adapter and the tab holder share
 * tabPosition, which decides which tab is drawn as selected on the next bind.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.DecorateHeadEntity;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DecorateAdapter extends BaseMultipleItemAdapter {
    /**
     * Content rows. The constructor keeps the caller's list by reference, so changes made to that
     * list are seen here.
     */
    private List<ContentInfo> items = new ArrayList<>();
    private DecorateHeadEntity headEntity;
    private ContentInfo headInfo, bannerInfo, tabInfo;
    private View.OnClickListener noteClickListener, bannerClickListener, headClickListener, noteItemListener, tabClickListener, goodsClickListener, goodsAddListener;
    private FromAnalysisInfo analysisInfo;
    /**
     * 0 selects the note tab. Any other value selects the wiki tab when the tab row is bound.
     */
    int tabPosition = 0;
    /**
     * Header view types used in headerTypes and createTopViewHolder. Content rows take their types
     * from ContentInfo.type.
     */
    int TYPE_HOTWORDS = 1, TYPE_HEAD = 2, TYPE_BANNER = 3, TYPE_TAB = 4;

    public DecorateAdapter(Context context, ArrayList<ContentInfo> items, View.OnClickListener noteClickListener, View.OnClickListener bannerClickListener, View.OnClickListener headClickListener,
                           View.OnClickListener noteItemListener, View.OnClickListener tabClickListener, View.OnClickListener goodsClickListener, View.OnClickListener goodsAddListener, FromAnalysisInfo analysisInfo) {
        super(context);
        this.items = items;
        this.noteClickListener = noteClickListener;
        this.bannerClickListener = bannerClickListener;
        this.headClickListener = headClickListener;
        this.noteItemListener = noteItemListener;
        this.tabClickListener = tabClickListener;
        this.goodsClickListener = goodsClickListener;
        this.goodsAddListener = goodsAddListener;
        this.analysisInfo = analysisInfo;
        // No header and no footer until updateHeaderData and getContentItemCount set them.
        bottomCount = 0;
        headerCount = 0;
    }

    public void updateHeaderData(DecorateHeadEntity entity, int tabPosition, ContentInfo headInfo, ContentInfo bannerInfo, ContentInfo tabInfo) {
        this.tabPosition = tabPosition;
        headerCount = 0;
        // Clearing first means a repeated call rebuilds the list rather than appending to it.
        // headerCount always ends at 4.
        headerTypes.clear();

        // The order of these adds is the top-to-bottom order of the header rows.
        headerTypes.add(TYPE_HOTWORDS);
        headerCount++;
        headEntity = entity;

        headerTypes.add(TYPE_HEAD);
        headerCount++;
        this.headInfo = headInfo;

        headerTypes.add(TYPE_BANNER);
        headerCount++;
        this.bannerInfo = bannerInfo;

        headerTypes.add(TYPE_TAB);
        headerCount++;
        this.tabInfo = tabInfo;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Type 1007 builds a goods holder and type 0 builds a note waterfall holder. Any other
        // content type gets null.
        if (viewType == 1007) {
            return MallGoodsListNewViewHolder.create(parent, 0, goodsClickListener,goodsAddListener);
        } else if (viewType == 0) {
            return NoteWaterFallViewHolder.create(parent, noteClickListener,noteItemListener, analysisInfo);
        }

        return null;
    }

    @Override
    public RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent, int viewType) {
        // Maps the four header types to their holders. Each click listener given to the
        // constructor goes to the holder that uses it.
        if (viewType == TYPE_HOTWORDS) {
            return DecorateHotwordsViewHolder.create(parent);
        } else if (viewType == TYPE_HEAD) {
            return DecorateHeadViewHolder.create(parent, headClickListener);
        } else if (viewType == TYPE_BANNER) {
            return DecorateBannerViewHolder.create(parent, bannerClickListener);
        } else if (viewType == TYPE_TAB) {
            return TabViewHolder.create(parent, tabClickListener);
        }
        return null;
    }

    @Override
    public int getItemViewType(int i) {
        // When the base class returns 9799 for a position, the type comes from the content item
        // instead. For example, with 4 headers, position 6 reads items.get(2).type.
        if (super.getItemViewType(i) == 9799) {
            int pos = i - headerCount;
            return items.get(pos).type;
        }
        return super.getItemViewType(i);
    }

    /**
     * Changes only the stored index. The tab row shows the change the next time it is bound.
     */
    public void setTabPosition(int position) {
        this.tabPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A partial update with a payload refreshes only the goods data of a goods row. Every
        // other case falls through to a full bind.
        if (!payloads.isEmpty() && holder instanceof MallGoodsListNewViewHolder) {
            int pos = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).refreshGoods(items.get(pos).wiki_info);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getContentItemCount() {
        // Sets the footer count as a side effect, so the footer row exists only when there is at
        // least one content item.
        if (items.size() > 0) {
            bottomCount = 1;
        } else {
            bottomCount = 0;
        }

        return items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // pos is used only by the two content holders. For header and footer holders it is unused
        // and may be negative.
        int pos = i - headerCount;
        if (viewHolder instanceof DecorateHeadViewHolder) {
            ((DecorateHeadViewHolder) viewHolder).bindContent(headInfo);
        } else if (viewHolder instanceof DecorateBannerViewHolder) {
            ((DecorateBannerViewHolder) viewHolder).bindBanner(bannerInfo);
        } else if (viewHolder instanceof BottomViewHolder) {
            // the footer needs no binding
        } else if (viewHolder instanceof TabViewHolder) {
            ((TabViewHolder) viewHolder).bindTab(tabInfo, tabPosition);
        } else if (viewHolder instanceof MallGoodsListNewViewHolder) {
            ((MallGoodsListNewViewHolder) viewHolder).bindGoods(items.get(pos).wiki_info, pos);
        } else if (viewHolder instanceof NoteWaterFallViewHolder) {
            ((NoteWaterFallViewHolder) viewHolder).bindNote(items.get(pos), -1, pos, false);
        } else if (viewHolder instanceof DecorateHotwordsViewHolder) {
            ((DecorateHotwordsViewHolder) viewHolder).bindEntity(headEntity);
        }
    }

    /**
     * Holds the two tabs, note and wiki. Each tab has a label and an underline view, and both tabs
     * share one click listener.
     */
    static class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llTab)
        LinearLayout llTab;
        @BindView(R.id.llNote)
        LinearLayout llNote;
        @BindView(R.id.llWiki)
        LinearLayout llWiki;
        @BindView(R.id.tvNote)
        TextView tvNote;
        @BindView(R.id.tvWiki)
        TextView tvWiki;
        @BindView(R.id.lineNote)
        View lineNote;
        @BindView(R.id.lineWiki)
        View lineWiki;

        public TabViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // The full span makes the tab row cover every column of the staggered grid instead of
            // a single column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
            // The bind has to come before the lines below, because the view fields are null until
            // it runs.
            ButterKnife.bind(this, itemView);
            // Starts with the note tab selected and its underline showing, the same state that
            // bindTab draws for position 0. Each visibility change is also reported to VdsAgent.
            tvWiki.setSelected(false);
            tvNote.setSelected(true);
            lineNote.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineNote, View.VISIBLE);
            lineWiki.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineWiki, View.GONE);
            // Both tabs get the same listener. The tags set in bindTab tell it which tab was
            // tapped.
            llWiki.setOnClickListener(listener);
            llNote.setOnClickListener(listener);
        }

        public static TabViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558552, parent, false);
            return new TabViewHolder(itemView, listener);
        }

        /**
         * With null info, both tabs are hidden and no tags are set. Otherwise both tabs are shown
         * and the selection follows position.
         */
        public void bindTab(ContentInfo info, int position) {
            if(info != null){
                llNote.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llNote, View.VISIBLE);
                llWiki.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llWiki, View.VISIBLE);
                // Position 0 highlights the note label and its underline. Any other value
                // highlights the wiki label and its underline instead.
                if (position == 0) {
                    tvNote.setSelected(true);
                    tvWiki.setSelected(false);
                    lineNote.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(lineNote, View.VISIBLE);
                    lineWiki.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(lineWiki, View.GONE);
                } else {
                    tvNote.setSelected(false);
                    tvWiki.setSelected(true);
                    lineNote.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(lineNote, View.GONE);
                    lineWiki.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(lineWiki, View.VISIBLE);
                }
                // Tag 1 marks the wiki tab and tag 0 marks the note tab. These match the
                // tabPosition values that bindTab reads.
                llWiki.setTag(R.id.tagId, 1);
                llNote.setTag(R.id.tagId, 0);
            }else{
                llNote.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llNote, View.GONE);
                llWiki.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llWiki, View.GONE);
            }

        }
    }
}
