/*
 * Turns a list of content items into note cards in a RecyclerView, with an optional bottom row and
 * no header rows. The list is held by reference and read on every bind and count, so items the
 * owner adds appear after a notify call. Every card shares the browse and collect listeners given
 * to the constructor. setBottomState switches the bottom row on or off through the inherited
 * footer count.
 */
package com.lorroro.m.ui.mall.brandzone.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.List;

public class BrandZonePhotoAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener browseListener;

    private View.OnClickListener collectListener;

    /**
     * Held by reference, so changes the owner makes to the same list are seen here;
     * getContentItemCount treats a null list as zero items.
     */
    private List<ContentInfo> contentList;

    public BrandZonePhotoAdapter(Context context, List<ContentInfo> list, View.OnClickListener browseListener, View.OnClickListener collectListener) {
        super(context);
        this.contentList = list;
        this.collectListener = collectListener;
        this.browseListener = browseListener;
        // With no header rows, adapter positions line up with list indexes, which onBindViewHolder
        // relies on when it calls contentList.get(i).
        this.headerCount = 0;
        this.footerCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup viewGroup, int i) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        // Each content card gets the two shared listeners and its own new FromAnalysisInfo.
        return NoteWaterFallViewHolder.createWithoutLongClick(viewGroup, this.browseListener, this.collectListener, new FromAnalysisInfo());
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The bottom row binds no data; only note cards receive an item, passed along with -1 and
        // the position.
        if (viewHolder instanceof BottomViewHolder) {
        } else if (viewHolder instanceof NoteWaterFallViewHolder) {
            ((NoteWaterFallViewHolder) viewHolder).bindContent(this.contentList.get(i), -1, i, false);
        }
    }

    @Override
    public int getContentItemCount() {
        List<ContentInfo> list = this.contentList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /** 1 shows the loading footer below the notes, 0 none. */
    public void setBottomState(int bottomShowType) {
        this.footerCount = bottomShowType;
    }
}
