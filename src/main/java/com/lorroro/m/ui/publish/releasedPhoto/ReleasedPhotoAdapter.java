/*
 * Adapter for the published-picture picker. Data rows are PhotoDataHolder cells, plus one footer
 * row that exists only while the list is non-empty; no header is created. It keeps references to
 * the fragment's photo list and to the shared selection list. Changes made to those lists
 * therefore show on the next notifyDataSetChanged without passing the data in again.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.multimedia2.entity.LocalMedia;

import java.util.ArrayList;

public class ReleasedPhotoAdapter extends BaseMultipleItemAdapter {

    private View.OnClickListener photoClickListener;
    private ArrayList<LocalMedia> photos;
    private ArrayList<LocalMedia> selectedPhotos;
    private boolean singleChoose;
    private int alreadySelectCount;

    public ReleasedPhotoAdapter(Context context, ArrayList<LocalMedia> imgs,
                                ArrayList<LocalMedia> selectList, int oldSelectCount,
                                boolean singleChoose, View.OnClickListener photoClickListener) {
        super(context);
        this.photos = imgs;
        this.photoClickListener = photoClickListener;
        this.selectedPhotos = selectList;
        this.singleChoose = singleChoose;
        this.alreadySelectCount = oldSelectCount;
        this.footerCount = 1;
    }

    @Override
    public int getDataCount() {
        // footerCount is recomputed each time the data count is asked for. The footer therefore
        // disappears for an empty list and comes back as soon as the list gains items.
        if (photos.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new PhotoDataHolder(inflater.inflate(R.layout.item_choose_photo, parent, false),
                photoClickListener, singleChoose);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoDataHolder) {
            // pos is shifted by headerCount and is what the holder stores in its tags, while the
            // item itself is read at the raw adapter position.
            int pos = position - headerCount;
            ((PhotoDataHolder) holder).bind(photos.get(position), selectedPhotos, alreadySelectCount, pos);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showNormalTime();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
