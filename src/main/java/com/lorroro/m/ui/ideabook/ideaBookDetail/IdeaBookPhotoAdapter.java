/*
 * Feeds a staggered-grid RecyclerView with the contents of one idea book: no header, one
 * full-width footer showing an empty-state tip, and one row per ContentInfo. Each content row gets
 * a holder chosen from the content's own type, and type 0 gets a note holder without long click.
 * Before binding, the adapter copies its edit-mode and hide-collect flags into the content, so
 * setEditMode and setHideCollect take effect on rows bound afterwards. The footer tip depends on
 * ideaBook.book_type, so ideaBook must be set before the footer is created.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.mobile.utils.ContentInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookPhotoAdapter extends BaseMultipleItemAdapter {
    /**
     * The caller's list reference is kept as is, so changes to that list show once the adapter is
     * notified.
     */
    private List<ContentInfo> contents;
    private boolean editMode = false;
    private ArrayList<ContentInfo> selectedContents;
    private IdeaBookInfo ideaBook;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener photoClickListener;

    /**
     * When true, rows are bound with collecting hidden; each base-holder bind also overwrites
     * showCollect with its inverse.
     */
    private boolean hideCollect;
    private boolean showCollect= true;

    public void setIdeaBook(IdeaBookInfo ideaBook) {
        this.ideaBook = ideaBook;
    }

    public void setHideCollect(boolean hideCollect) {
        this.hideCollect = hideCollect;
    }


    public void setShowCollect(boolean showCollect) {

    }
    public IdeaBookPhotoAdapter(Context context, List<ContentInfo> contents, ArrayList<ContentInfo> selectedContents, IdeaBookInfo ideaBook, View.OnClickListener clickListener, View.OnClickListener photoClickListener, boolean showTop) {
        super(context);
        this.contents = contents;
        this.photoClickListener = photoClickListener;
        this.selectedContents = selectedContents;
        this.ideaBook = ideaBook;
        this.itemClickListener = clickListener;
        // no header row, one footer row for the bottom tip
        this.headerCount = 0;
        this.footerCount = 1;
    }


    /**
     * Returns null because headerCount is 0 and no header row is expected.
     */
    @Override public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * book_type 1 gets the tip for an editor book with no collections, and every other type gets
     * the plain empty-book tip. The image and text are set once here, while onBindViewHolder
     * passes the current data count to updateForSize.
     */
    @Override public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        BottomViewHolder bottomViewHolder = BottomViewHolder.create(parent);
        int tip;
        if (ideaBook.book_type == 1) {
            tip = R.string.tip_empty_editor_no_collect;
        } else {
            tip = R.string.tip_empty_ideabook;
        }
        bottomViewHolder.showEmpty(R.mipmap.empty_photo, parent.getContext().getString(tip));
        return bottomViewHolder;
    }

    @Override public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a note holder without long click and a fresh FromAnalysisInfo; any other
        // type is passed to BaseWaterFallViewHolder.create.
        if (viewType == 0) {
            return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClickListener, photoClickListener, new FromAnalysisInfo());
        }
        return BaseWaterFallViewHolder.create(viewType, parent, itemClickListener, photoClickListener, null);
    }

    @Override public int getDataCount() {
        // A null list counts as zero content rows.
        return contents != null ? contents.size() : 0;
    }

    @Override public int getItemViewType(int position) {
        // A base type of 9799 is replaced by the type of the content at position minus
        // headerCount, and createContentViewHolder then receives that as viewType; any other base
        // type is returned unchanged.
        if (super.getItemViewType(position) == 9799) {
            return contents.get(position - headerCount).type;
        }
        return super.getItemViewType(position);
    }

    /**
     * Only adjusts ideaBook.count; the contents list and the displayed rows are not changed here.
     */
    public void decreaseCount(int num) {
        ideaBook.count -= num;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int location) {
        // The cast requires a StaggeredGridLayoutManager. The span is reset to false first because
        // holders are recycled, and only the footer sets it back to full width.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        lp.setFullSpan(false);

        int position = location - headerCount;

        if (viewHolder instanceof BottomViewHolder) {
            lp.setFullSpan(true);
            ((BottomViewHolder) viewHolder).updateForSize(getDataCount());
        } else if (viewHolder instanceof NoteWaterFallViewHolder) {
            // Indexed by location rather than position; the two are equal while headerCount is 0.
            ContentInfo contentInfo = contents.get(location);

            // The flags are written into the ContentInfo itself, so they stay on the list item
            // after binding.
            contentInfo.photo.editMode = editMode;
            contentInfo.photo.showCollect = !hideCollect;

            ((NoteWaterFallViewHolder) viewHolder).bindContent(contentInfo, -1, position, false);
        } else if (viewHolder instanceof BaseWaterFallViewHolder) {
            ContentInfo contentInfo = contents.get(location);

            ContentInfoUtils.setEditMode(contentInfo, editMode);
            // The assignment inside the call also stores !hideCollect in the showCollect field.
            ContentInfoUtils.setShowCollect(contentInfo, showCollect  = !hideCollect);

            ((BaseWaterFallViewHolder) viewHolder).bindContent(contents.get(location), headerCount + 1, position, false);
        }

    }

    /**
     * No notify call is made here; the caller must refresh the list for visible rows to change.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return this.editMode;
    }


}
