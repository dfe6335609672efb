/*
 * Feeds a RecyclerView made of header rows, content rows and one footer. The header rows are
 * hotwords, a head block, a banner and a note/wiki tab switch, and each is picked by comparing the
 * view type with the matching type field. Content rows come from contentList, and getItemViewType
 * gives each one the item's own type: 1007 builds a goods card and 0 builds a note waterfall card.
 * Adapter positions are shifted by headerCount to index contentList. The footer exists only while
 * the list is non-empty.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter;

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
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateBannerViewHolder;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateHeadViewHolder;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateHotwordsViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.List;

public class DecorateAdapter extends BaseMultipleItemAdapter {
    private DecorateHeadEntity headEntity;
    private List<ContentInfo> contentList;
    private FromAnalysisInfo analysisInfo;
    private ContentInfo bannerInfo;
    private ContentInfo headInfo;
    private ContentInfo tabInfo;

    /**
     * The header view types are checked in order (hotwords, head, banner, tab) in
     * createHeaderViewHolder, so if two of them hold the same value the earlier one wins.
     */
    int hotwordsViewType;
    int headViewType;
    int bannerViewType;
    int tabViewType;

    /**
     * The listeners are passed to holders only when the holders are created, so a listener set
     * later does not reach holders that already exist.
     */
    private View.OnClickListener tabClickListener;
    private View.OnClickListener bannerClickListener;
    private View.OnClickListener headClickListener;
    private View.OnClickListener noteMoreListener;
    private View.OnClickListener noteClickListener;
    private View.OnClickListener goodsClickListener;
    private View.OnClickListener goodsMoreListener;


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // These are the item type values that getItemViewType returns for content rows. Any other
        // content type gets null here.
        if (viewType == 1007) {
            return MallGoodsListNewViewHolder.create(parent, 0, goodsClickListener, goodsMoreListener);
        } else if (viewType == 0) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, noteClickListener, noteMoreListener, analysisInfo);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // A header view type that matches none of the four fields returns null.
        if (viewType == hotwordsViewType) {
            return DecorateHotwordsViewHolder.createHotwordsViewHolder(parent);
        } else if (viewType == headViewType) {
            return DecorateHeadViewHolder.createHeadViewHolder(parent, headClickListener);
        } else if (viewType == bannerViewType) {
            return DecorateBannerViewHolder.createBannerViewHolder(parent, bannerClickListener);
        } else if (viewType == tabViewType) {
            return TabViewHolder.create(parent, tabClickListener);
        }
        return null;
    }

    // With a payload, goods items only refresh their data instead of a full rebind
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With a payload, a goods row only refreshes its collect state. For example, with
        // headerCount 3 and position 5 it reads contentList item 2. Any other holder, or an empty
        // payload list, falls back to the full two-argument bind.
        if(!payloads.isEmpty() && holder instanceof MallGoodsListNewViewHolder) {
            int pos = position - headerCount;
            ((MallGoodsListNewViewHolder) holder).refreshCollectState(contentList.get(pos).wiki_info);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getDataCount() {
        // The footer count is set here as a side effect. A non-empty list gets one footer row, and
        // an empty list shows no data rows and no footer.
        if (contentList.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // index is used only by the content holders. The header holders bind from the adapter's
        // own fields and ignore position.
        int index = position - headerCount;
        // The holder's class chooses the data. BottomViewHolder has nothing to bind, and the tab
        // row is redrawn from tabInfo and selectedTab on every bind.
        if (holder instanceof DecorateHeadViewHolder) {
            ((DecorateHeadViewHolder) holder).bindHead(headInfo);
        } else if (holder instanceof DecorateBannerViewHolder) {
            ((DecorateBannerViewHolder) holder).bindBanner(bannerInfo);
        } else if (holder instanceof BottomViewHolder) {

        } else if (holder instanceof TabViewHolder) {
            ((TabViewHolder) holder).bind(tabInfo, selectedTab);
        } else if (holder instanceof MallGoodsListNewViewHolder){
            ((MallGoodsListNewViewHolder) holder).bindGoods(contentList.get(index).wiki_info, index);
        } else if (holder instanceof NoteWaterFallViewHolder) {
            ((NoteWaterFallViewHolder) holder).bindContent(contentList.get(index), -1, index, false);
        } else if (holder instanceof DecorateHotwordsViewHolder) {
            ((DecorateHotwordsViewHolder) holder).bindHotwords(headEntity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the base type is 9799 the row is a content row, and its type is replaced by the
        // item's type field, which createContentViewHolder then matches. Every other row keeps the
        // base type unchanged.
        int type = super.getItemViewType(position);
        // content rows take their view type from the item itself
        if (type == 9799) {
            int index = position - headerCount;
            return contentList.get(index).type;
        } else {
            return super.getItemViewType(position);
        }

    }

    /**
     * A header row with two tabs, note and wiki, that share one click listener. The selected tab's
     * text is marked selected and only its underline is shown.
     */
    static class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_tab)
        LinearLayout llTab;
        @BindView(R.id.ll_note)
        LinearLayout llNote;
        @BindView(R.id.ll_wiki)
        LinearLayout llWiki;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_wiki)
        TextView tvWiki;
        @BindView(R.id.line_note)
        View lineNote;
        @BindView(R.id.line_wiki)
        View lineWiki;


        public TabViewHolder(View itemView, View.OnClickListener click) {
            super(itemView);
            // Full-span layout params make this row stretch across every column of a staggered
            // grid instead of taking a single cell.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
            // The fields are bound here, so the setup lines below must stay after this call or
            // they would hit null views.
            ButterKnife.bind(this, itemView);
            // Before any bind the note tab starts selected, which matches bind with hz_tab 0.
            tvWiki.setSelected(false);
            tvNote.setSelected(true);
            lineNote.setVisibility(View.VISIBLE);
            lineWiki.setVisibility(View.GONE);
            // Both tabs call the same listener, and it can tell them apart by the llwiki_or_note
            // tag that bind sets (0 for note, 1 for wiki).
            llWiki.setOnClickListener(click);
            llNote.setOnClickListener(click);
        }

        public static TabViewHolder create(ViewGroup parent, View.OnClickListener click) {
            return new TabViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_decorate_tab, parent, false), click);
        }

        /**
         * hz_tab 0 selects the note tab and any other value selects wiki. Null data hides both
         * tabs and leaves their tags as they were.
         */
        public void bind(ContentInfo data, int hz_tab) {
            if (data != null) {
                llNote.setVisibility(View.VISIBLE);
                llWiki.setVisibility(View.VISIBLE);
                if (hz_tab == 0) {
                    tvNote.setSelected(true);
                    tvWiki.setSelected(false);
                    lineNote.setVisibility(View.VISIBLE);
                    lineWiki.setVisibility(View.GONE);
                } else {
                    tvNote.setSelected(false);
                    tvWiki.setSelected(true);
                    lineNote.setVisibility(View.GONE);
                    lineWiki.setVisibility(View.VISIBLE);
                }
                // The tags are set on every non-null bind so the shared click listener can read
                // which tab was tapped.
                llWiki.setTag(R.id.llwiki_or_note, 1);
                llNote.setTag(R.id.llwiki_or_note, 0);
            } else {
                llNote.setVisibility(View.GONE);
                llWiki.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The selected tab passed to TabViewHolder.bind on every bind: 0 means note, and any other
     * value means wiki.
     */
    int selectedTab;

    /**
     * The list is kept by reference and read on each count and bind, so it must not be null
     * because getDataCount calls size() on it.
     */
    protected DecorateAdapter(Context context, List<ContentInfo> contentList) {
        super(context);
        this.contentList = contentList;
    }
}
