/*
 * Adapts an idea book's content list for a staggered grid. Each content row's view type is that
 * content's own type: type 0 is drawn by a note holder and any other type by a waterfall holder,
 * and one full-width bottom row follows the content. The setters only store flags and do not
 * notify the list, so their effect appears on the next bind. The same IdeaBookInfo object decides
 * the bottom row's empty text and holds the count that decreaseCount lowers.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.utils.ContentInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookPhotoAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onLikeClickListener;
    private boolean hideCollect;
    private boolean collectVisible = true;
    private List<ContentInfo> contents;
    private ArrayList<ContentInfo> collectedContents;
    private boolean editMode = false;
    private IdeaBookInfo ideaBookInfo;
    private boolean footerEnabled;

    public IdeaBookPhotoAdapter(Context context, List<ContentInfo> contents
            , ArrayList<ContentInfo> collectedContents, IdeaBookInfo ideaBookInfo
            , View.OnClickListener onClickListener, View.OnClickListener onLikeClickListener
            , boolean footerEnabled) {
        super(context);
        this.contents = contents;
        this.onLikeClickListener = onLikeClickListener;
        this.collectedContents = collectedContents;
        this.ideaBookInfo = ideaBookInfo;
        this.onItemClickListener = onClickListener;
        // With no header rows, an adapter position equals its index in contents; the footer count
        // reserves the single bottom row.
        headerCount = 0;
        footerCount = 1;
        this.footerEnabled = footerEnabled;
    }

    public void setIdeaBookInfo(IdeaBookInfo ideaBookInfo) {
        this.ideaBookInfo = ideaBookInfo;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setHideCollect(boolean hideCollect) {
        this.hideCollect = hideCollect;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    public void setCollectVisible(boolean collectVisible) {
        this.collectVisible = collectVisible;
    }

    @Override
    public int getContentItemCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The base class answers 9799 for content rows. Those rows are given the content's own
        // type instead, which onCreateContentViewHolder then receives.
        if (super.getItemViewType(position) == 9799) {
            return contents.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    // 没有头部
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Holders are recycled, so full span is reset on every bind and set again only for the
        // bottom row.
        lp.setFullSpan(false);
        int realPosition = position - headerCount;
        if (holder instanceof BottomViewHolder) {   // 底部view，全屏显示
            lp.setFullSpan(true);
            ((BottomViewHolder) holder).bindCount(getContentItemCount());
        } else if (holder instanceof NoteWaterFallViewHolder) {
            // 日记
            ContentInfo contentInfo = contents.get(position);
            // Note rows follow only hideCollect and ignore collectVisible, unlike the waterfall
            // rows below.
            contentInfo.photo.editMode = editMode;
            contentInfo.photo.showCollect = !hideCollect;
            ((NoteWaterFallViewHolder) holder).bind(contentInfo, -1, realPosition, false);
        } else if (holder instanceof BaseWaterFallViewHolder) {
            ContentInfo contentInfo = contents.get(position);
            ContentInfoUtils.setEditMode(contentInfo, editMode);
            // Collect shows only when collectVisible is true and hideCollect is false. For
            // example, collectVisible false hides it even when hideCollect is false.
            ContentInfoUtils.setShowCollect(contentInfo, collectVisible && !hideCollect);
            ((BaseWaterFallViewHolder) holder).bind(contents.get(position), headerCount + 1, realPosition, false);
        }
    }

    /**
     * 数量减少size
     */
    public void decreaseCount(int size) {
        // Changes the shared IdeaBookInfo in place, so every holder of that object sees the new
        // count. For example, count 10 and size 3 leave 7. Nothing is redrawn here.
        ideaBookInfo.count -= size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        BottomViewHolder bottomViewHolder = BottomViewHolder.create(parent); // 底部为 data is null布局
        int text = R.string.ideabook_is_empty;
        // Type 1 books get the collection empty text, and other books get the idea book empty
        // text.
        if (ideaBookInfo.book_type == 1) {
            text = R.string.my_collection_is_empty;
        }
        bottomViewHolder.setEmptyView(R.mipmap.empty_photo, parent.getContext().getString(text));
        return bottomViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // viewType is the content type from getItemViewType. Only 0 gets the note holder, with a
        // fresh FromAnalysisInfo; any other type is passed on to BaseWaterFallViewHolder.create.
        return viewType == 0
            ? NoteWaterFallViewHolder.create(parent, onItemClickListener, onLikeClickListener, new FromAnalysisInfo())
            : BaseWaterFallViewHolder.create(viewType, parent, onItemClickListener, onLikeClickListener, null);
    }
}
