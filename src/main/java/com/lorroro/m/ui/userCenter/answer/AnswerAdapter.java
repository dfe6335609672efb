/*
 * Feeds a staggered grid RecyclerView with one full-width header holding the hot and time sort
 * tabs, a run of photo items, and one full-width footer. The items live in a local list.
 * updatePhotos appends to it or replaces it, and removePhoto filters it, with each change followed
 * by a full notifyDataSetChanged. Adapter positions are shifted by headerCount to index into that
 * list. setSearchType must be called before the header is created, because the header holder
 * receives the search type only when it is constructed.
 */
package com.lorroro.m.ui.userCenter.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 问答adapter
 */

public class AnswerAdapter extends BaseMultipleItemAdapter {

    /**
     * Backing data for the item rows. With one header, adapter position p maps to photos.get(p -
     * 1).
     */
    private List<PhotoListInfo> photos = new ArrayList<>();

    View.OnClickListener itemClickListener;         //item跳转点击事件
    View.OnClickListener itemCollectListener;       //item收藏按钮点击事件

    HotAndTimeViewHolder.OnClick[] clickListeners;
    FromAnalysisInfo analysisInfo;


    public AnswerAdapter(Context context, HotAndTimeViewHolder.OnClick hot, HotAndTimeViewHolder.OnClick time, View.OnClickListener listener, View.OnClickListener collectListener, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        // Index 0 holds the hot-sort callback and index 1 the time-sort callback, and the header
        // holder receives the array as a whole.
        clickListeners = new HotAndTimeViewHolder.OnClick[2];
        clickListeners[0] = hot;
        clickListeners[1] = time;
        itemClickListener = listener;
        itemCollectListener = collectListener;
        // These counts give the offset used when binding: position 0 is the header and position 1
        // is photos[0].
        headerCount = 1;
        footerCount = 1;
        this.analysisInfo = fromAnalysisInfo;
    }

    /**
     * When isClearData is true the list is replaced, as for a refresh; otherwise the new page is
     * appended. A null list leaves the data cleared or unchanged, but the view is still refreshed.
     */
    public void updatePhotos(List<PhotoListInfo> photos, boolean isClearData) {
        if (isClearData) {
            this.photos.clear();
        }
        if (photos != null) {
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return new HotAndTimeViewHolder(inflater.inflate(R.layout.fragment_photo_new_head, parent, false), searchType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return NoteWaterFallViewHolder.createWithoutLongClick(parent, itemClickListener, itemCollectListener, analysisInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty one is a partial update that
        // refreshes only the item's state through bindPhotoListState.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        int itemPosition = position - headerCount;

        // Header and footer have no partial state, so they fall back to a full bind.
        if (!(holder instanceof NoteWaterFallViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            NoteWaterFallViewHolder itemViewHolder = (NoteWaterFallViewHolder) holder;
            itemViewHolder.bindPhotoListState(photos.get(itemPosition));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a StaggeredGridLayoutManager. The header and footer span all columns,
        // while each item takes one column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof HotAndTimeViewHolder) {
            layoutParams.setFullSpan(true);
            HotAndTimeViewHolder hotAndTimeViewHolder = (HotAndTimeViewHolder) holder;
            hotAndTimeViewHolder.setOnClicks(clickListeners);
            hotAndTimeViewHolder.setSecondTabPadding();
        } else if (holder instanceof NoteWaterFallViewHolder) {
            // Items are bound with their data index, so position 3 binds photos[2].
            layoutParams.setFullSpan(false);
            ((NoteWaterFallViewHolder) holder).bindPhoto(photos.get(position - headerCount), position - headerCount, null, -1, false);
        } else if (holder instanceof BottomViewHolder) {
            layoutParams.setFullSpan(true);
            ((BottomViewHolder) holder).showNormalTime();
        }
    }

    /**
     * Removes every photo whose photo_info.id equals photoId, notifying once per match. It returns
     * the remaining count so the caller can tell when the list has become empty.
     */
    public int removePhoto(String photoId) {
        Iterator<PhotoListInfo> iterator = photos.iterator();
        while (iterator.hasNext()) {
            PhotoListInfo photo = iterator.next();
            if (photo.photo_info.id.equals(photoId)) {
                iterator.remove();
                notifyDataSetChanged();
            }
        }
        return photos.size();
    }


    /**
     * Read only in onCreateHeaderViewHolder, so a later change does not reach a header that
     * already exists.
     */
    private String searchType;

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

}
