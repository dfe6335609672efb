/*
 * Adapter for the tag picker list. It has up to two header rows (a cover banner and the recent-tag
 * row), then a recommend section and a bought section, each a title row followed by its tag rows.
 * updateData stores the lists and headerCount, then calls notifyDataSetChanged.
 * getContentItemCount recomputes the section counts and footerCount from the lists.
 * getItemViewType and onBindViewHolder turn a position into a section and an index with those
 * counts, so their answers are correct only after getContentItemCount has run on the current
 * lists.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.MergedTabList;
import com.entity.PhotoTag;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.publish.noteTag.NoteTagItemHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class SelectTagAdapter extends BaseMultipleItemAdapter{
    private ContentInfo coverInfo;
    private boolean recentEnabled;
    private List<PhotoTag> recentTags;
    private List<PhotoTag> recommendTags;
    private List<PhotoTag> boughtTags;

    /**
     * Section sizes recomputed in getContentItemCount. Each header count is 1 when its list is
     * non-empty and 0 otherwise.
     */
    private int boughtHeaderCount;
    private int boughtCount;
    private int recommendCount;
    private int recommendHeaderCount;

    /**
     * tagClickListener serves recent and bought tag rows, and userTagClickListener serves
     * recommend tag rows (type -2).
     */
    private View.OnClickListener tagClickListener;
    private View.OnClickListener userTagClickListener;
    private View.OnClickListener coverClickListener;

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Types -1 and -3 are title rows. Every other type is a tag row, and type -2 gets
        // userTagClickListener (the recommend-tag handler) instead of tagClickListener.
        if (viewType == -1 || viewType == -3) {
            return new TitleViewHolder(inflater.inflate(R.layout.module_select_tag_header_item_layout, parent, false));
        } else {
            View.OnClickListener listener = viewType == -2 ? userTagClickListener : this.tagClickListener;
            // The chosen handler is passed for both listener arguments of the holder.
            return NoteTagItemHolder.Companion.create(parent, listener, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // With recent tags enabled, viewType 1 gives the recent row when there are two headers,
        // and viewType 0 does when there is one. updateData sets headerCount to 2 only when both a
        // cover and recent tags exist. Every other header becomes a CoverViewHolder.
        if (recentEnabled && (((headerCount == 2 && viewType == 1) ||
                (headerCount == 1 && viewType == 0)))) {
            return new RecentTagViewHolder(inflater.inflate(R.layout.module_select_recent_tag_layout, parent, false), this.tagClickListener);
        }
        return CoverViewHolder.create(parent,this.coverClickListener);
    }

    // -1: recommend title, -2: recommend tag, -3: bought title, -4: bought tag
    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // Only positions for which super returns 9799 are remapped. With headerCount 2, 3
        // recommend and 4 bought tags: position 2 gives -1, 3 to 5 give -2, 6 gives -3, and 7 to
        // 10 give -4.
        if(itemViewType == 9799){
            if(position == headerCount && recommendHeaderCount > 0){
                return -1;
            }else if(position >= headerCount+recommendHeaderCount && position < headerCount + recommendHeaderCount+ recommendCount){
                return -2;
            }else if(position == headerCount+ recommendHeaderCount + recommendCount && boughtCount > 0){
                return -3;
            }else if(position >= headerCount+ recommendHeaderCount + recommendCount + boughtHeaderCount && position < headerCount + recommendHeaderCount + recommendCount + boughtHeaderCount +boughtCount){
                return -4;
            }
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof RecentTagViewHolder){
            ((RecentTagViewHolder)holder).bindTags(recentTags);
        }else if(holder instanceof TitleViewHolder){
            // A title row is matched by the position just before its section's first tag. With
            // headerCount 2 and 3 recommend tags, position 2 shows title -1 and position 6 shows
            // title -3.
            if(position == headerCount+ recommendHeaderCount -1){
                ((TitleViewHolder)holder).showTitle(-1);
            }else if(position==headerCount+ recommendHeaderCount + recommendCount + boughtHeaderCount -1){
                ((TitleViewHolder)holder).showTitle(-3);
            }
        }else if(holder instanceof NoteTagItemHolder){
            if(position >= headerCount+ recommendHeaderCount && position < headerCount+ recommendHeaderCount+ recommendCount){
                // Position 4 with headerCount 2 maps to recommend index 4 - 2 - 1 = 1. fromWhere
                // is overwritten on the shared PhotoTag.
                PhotoTag tag = recommendTags.get(position-headerCount- recommendHeaderCount);
                tag.fromWhere = "Recommend";
                ((NoteTagItemHolder)holder).bindTag(tag);
            }else if(position >= headerCount + recommendHeaderCount + recommendCount + boughtHeaderCount && position < headerCount + recommendHeaderCount + recommendCount + boughtHeaderCount +boughtCount){
                // With headerCount 2 and 3 recommend tags, position 8 maps to bought index 8 - 2 -
                // 1 - 3 - 1 = 1.
                PhotoTag tag = boughtTags.get(position-headerCount - recommendHeaderCount - recommendCount - boughtHeaderCount);
                tag.fromWhere = "Bought";
                ((NoteTagItemHolder)holder).bindTag(tag);
            }
        }else if(holder instanceof CoverViewHolder){
            ((CoverViewHolder)holder).bindBanner(coverInfo);
        }else if(holder instanceof BottomViewHolder){
            ((BottomViewHolder)holder).showNormalTime();
        }
    }

    @Override
    public int getContentItemCount() {
        // Besides returning the total, this resets all four section counts and footerCount, which
        // every position calculation reads. For example, 3 recommend and 4 bought tags give 1 + 3
        // + 1 + 4 = 9 with footerCount 1. Without bought tags, footerCount is 0.
        if(recommendTags != null && recommendTags.size() > 0){
            recommendHeaderCount = 1;
            recommendCount = recommendTags.size();
        }else{
            recommendHeaderCount = 0;
            recommendCount = 0;
        }
        if(boughtTags != null && boughtTags.size() > 0){
            boughtHeaderCount = 1;
            boughtCount = boughtTags.size();
            footerCount = 1;
        }else{
            footerCount = 0;
            boughtHeaderCount = 0;
            boughtCount = 0;
        }
        return recommendCount + recommendHeaderCount + boughtCount + boughtHeaderCount;
    }

    protected SelectTagAdapter() {
        super(null);
    }

    public SelectTagAdapter(Context context, View.OnClickListener tagClickListener, View.OnClickListener userTagClickListener) {
        super(context);
        this.tagClickListener = tagClickListener;
        this.userTagClickListener = userTagClickListener;
    }

    /**
     * The banner (when given) is header 0 and the recent tags the next header; the bought goods
     * follow the (empty) recommend section.
     */
    public void updateData(MergedTabList mergedTabList) {
        // mergedTabList must be non-null. A missing history or bought group becomes a null list,
        // which the counts treat as empty.
        coverInfo = mergedTabList.generate_tag_banner;
        recentTags = mergedTabList.add_tag_history == null ? null : mergedTabList.add_tag_history.list;
        boughtTags = mergedTabList.have_buy_goods == null ? null : mergedTabList.have_buy_goods.list;
        recentEnabled = recentTags != null && recentTags.size() > 0;
        // A banner plus recent tags gives headerCount 2. Recent tags alone give 1, and neither
        // gives 0. The section counts are only refreshed later, in getContentItemCount.
        headerCount = (coverInfo != null ? 1 : 0) + (recentEnabled ? 1 : 0);
        notifyDataSetChanged();
    }
}
