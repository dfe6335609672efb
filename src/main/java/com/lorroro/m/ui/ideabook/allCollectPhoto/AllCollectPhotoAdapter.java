/*
 * Binds a list of idea-book photos into a staggered grid with no header and one full-width bottom
 * item. Content rows use NoteWaterFallViewHolder with the photo and collect click listeners passed
 * in. Before each bind, the current edit-mode flag is written into the photo model and its collect
 * marker is turned off. A bind with payloads refreshes only a photo's list state instead of
 * rebinding the whole row.
 */
package com.lorroro.m.ui.ideabook.allCollectPhoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllCollectPhotoAdapter extends BaseMultipleItemAdapter {
    /**
     * The list is held by reference, so changes the caller makes to it show up after the next
     * notify, and binding writes flags back into its items.
     */
    private List<ContentInfo> photos;

    private boolean editMode = false;

    private ArrayList<ContentInfo> collectedPhotos;

    private IdeaBookInfo ideaBookInfo;

    private View.OnClickListener photoClickListener;
    private View.OnClickListener collectClickListener;

    public AllCollectPhotoAdapter(Context context, List<ContentInfo> _photos,
                                  ArrayList<ContentInfo> collectedPhotos,
                                  IdeaBookInfo ideaBookInfo,
                                  View.OnClickListener photoClickListener,
                                  View.OnClickListener collectClickListener,
                                  boolean selectable
    ) {
        super(context);
        // no header, a single bottom item
        headerCount = 0;
        // The one footer row is the bottom view, which is sized from the photo count.
        footerCount = 1;

        this.photos = _photos;

        this.collectClickListener = collectClickListener;

        this.collectedPhotos = collectedPhotos;

        this.ideaBookInfo = ideaBookInfo;

        this.photoClickListener = photoClickListener;
    }

    /**
     * Only stores the flag, which reaches visible rows on their next bind, so the caller has to
     * trigger a rebind for it to show.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return NoteWaterFallViewHolder.createWithoutLongClick(parent, photoClickListener, collectClickListener, new FromAnalysisInfo());
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void setSelectable(boolean selectable) {

    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager would fail here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof BottomViewHolder) {
            // The bottom item spans every column so it sits alone under the grid.
            layoutParams.setFullSpan(true);
            ((BottomViewHolder) holder).updateForSize(getDataCount());
        } else if (holder instanceof NoteWaterFallViewHolder) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);
            // The position is used directly as the index into photos, which lines up because no
            // header rows come before the content.
            photos.get(position).photo.editMode = editMode;
            photos.get(position).photo.showCollect = false;
            ((NoteWaterFallViewHolder) holder).bindContent(photos.get(position), -1, position, false);
        }

    }

    @Override
    public int getDataCount() {
        // A null list counts as zero items rather than failing.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, while any payload only refreshes the photo's
        // list state and skips the edit-mode and collect updates.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The cast assumes payload updates are only sent for photo rows, never for the bottom
            // item.
            NoteWaterFallViewHolder simpleNoteViewHolder = (NoteWaterFallViewHolder) holder;
            ContentInfo contentInfo = photos.get(position);
            simpleNoteViewHolder.bindPhotoListState(contentInfo.photo);
        }
    }
}
