/*
 * Backs a RecyclerView of space pictures made of one hint header row, one row per PicEntity in
 * picList, and one footer row for adding a picture. Adapter positions map to list indexes by
 * subtracting headerCount. Each bound row stores its list index as the tag_position tag, and the
 * delete dialog reads that tag to remove the entry. Drags arrive through onItemMove, which
 * reorders picList in place. Both moves and deletions report through OnSpacePicChangedListener so
 * the owner can react to the edited list.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.PicEntity;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @Description: 空间图片列表
 */

public class SpacePicAdapter extends BaseMultipleSwipeItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * Footer row: the whole item view triggers the add-picture listener, and onBindViewHolder does
     * not bind it.
     */
    public static class AddSpacePicViewHolder extends RecyclerView.ViewHolder {
        AddSpacePicViewHolder(View view, View.OnClickListener onAddSpacePicClickListener) {
            super(view);
            this.itemView.setOnClickListener(onAddSpacePicClickListener);
        }
    }

    /**
     * Data row whose item layout and delete icon carry the tag_position list index written in
     * onBindViewHolder, so the shared listeners can tell which picture was tapped.
     */
    static class SpacePicViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout itemLayout;
        TextView remarkText;
        HhzImageView coverImage;
        ImageView deleteButton;

        SpacePicViewHolder(View view, View.OnClickListener onSpacePicClickListener, View.OnClickListener onSpacePicDeleteListener) {
            super(view);
            initView(view);
            itemLayout.setOnClickListener(onSpacePicClickListener);
            deleteButton.setOnClickListener(onSpacePicDeleteListener);
        }

        private void initView(View view) {
            swipeLayout = view.findViewById(R.id.swipeSpacePic);
            itemLayout = view.findViewById(R.id.llAddSpacePic);
            remarkText = view.findViewById(R.id.tvSpaceRemark);
            coverImage = view.findViewById(R.id.ivSpacePicCover);
            deleteButton = view.findViewById(R.id.ivDeleteSpacePic);
        }
    }

    /**
     * Called after picList has been changed by a confirmed delete or by each swap step of a drag.
     */
    public interface OnSpacePicChangedListener{
        void onSpacePicChanged();
    }
    private View.OnClickListener deleteClickListener;

    private ArrayList<PicEntity> picList;
    private View.OnClickListener onPicClickListener;
    private View.OnClickListener onAddPicClickListener;

    private OnSpacePicChangedListener changedListener;

    public SpacePicAdapter(Context context, ArrayList<PicEntity> picList, View.OnClickListener onSpacePicClickListener,
                           View.OnClickListener onAddSpacePicClickListener,final OnSpacePicChangedListener changedListener) {
        super(context);
        this.picList = picList;
        this.onPicClickListener = onSpacePicClickListener;
        this.onAddPicClickListener = onAddSpacePicClickListener;
        this.changedListener = changedListener;
        // One listener serves the delete icon of every row; it asks for confirmation and touches
        // the list only when the delete button is pressed.
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_confirm)
                        .setPositiveButton(R.string.delete, (dialog1, which) -> {
                            dialog1.dismiss();
                            // The tag is read at confirmation time and is already a list index, so
                            // no headerCount offset is subtracted here; the cast unboxes it to
                            // int, which selects remove(int index) rather than remove(Object).
                            picList.remove(((int) v.getTag(R.id.tag_position)));
                            // A full refresh rebinds every row so the remaining tags match the
                            // shifted indexes.
                            notifyDataSetChanged();
                            changedListener.onSpacePicChanged();
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            dialog1.dismiss();
                        })
                        .create();
                dialog.show();
            }
        };
        // One header row and one footer row surround the data rows, so list index i sits at
        // adapter position i + 1.
        headerCount = 1;
        footerCount = 1;
    }

    @Override
    public void onItemMove(int src, int dest) {
        // Position 0 is the header hint row, which cannot be dragged.
        if (src==0){
            return;
        }

        // Only a source above the footer position is handled; a drag that starts on the footer is
        // ignored.
        if (src<picList.size()+headerCount&&src<picList.size()+headerCount){
            // keep the target inside the data rows, below the header
            if (dest>=picList.size()+headerCount){
                dest = picList.size()-1+headerCount;
            }
            if (dest==0){
                dest = 1;
            }
            // The item travels by adjacent swaps, shifting the rows in between by one. Example
            // with three pictures at positions 1 to 3 and the footer at 4: dragging 1 onto 4
            // clamps dest to 3, then swaps indexes 0-1 and 1-2, so the first picture ends up last
            // and the listener fires twice.
            if (src<dest){
                for (int i = src - headerCount; i < dest - headerCount; i++) {
                    Collections.swap(picList, i, i+1);
                    changedListener.onSpacePicChanged();
                }
            }else{
                for (int i = src - headerCount; i > dest - headerCount; i--) {
                    Collections.swap(picList, i, i-1);
                    changedListener.onSpacePicChanged();
                }
            }

            notifyItemMoved(src, dest);
            // Rebinding both ends and the rows between them refreshes their tags to the new data
            // indices.
            notifyItemRangeChanged(Math.min(src, dest), Math.abs(dest - src) + 1);
        }
    }

    @Override
    public void onItemSwiped(int position) {

    }

    @Override
    public int getDataCount() {
        return picList == null ? 0 : picList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeSpacePic;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpacePicViewHolder){
            // Convert the adapter position to an index into picList by skipping the header row.
            int dataPosition = position - headerCount;
            SpacePicViewHolder viewHolder = (SpacePicViewHolder) holder;
            BaseHhzImageLoader.loadImage(viewHolder.coverImage,picList.get(dataPosition).thumb_pic_url);
            viewHolder.remarkText.setText(picList.get(dataPosition).remark);
            viewHolder.itemLayout.setTag(R.id.tag_position,dataPosition);
            viewHolder.deleteButton.setTag(R.id.tag_position,dataPosition);
            mItemManger.bindView(viewHolder.itemView, dataPosition);
        }else if (holder instanceof EditHeadViewHolder){
            ((EditHeadViewHolder)holder).setHintText("长按排序，左滑可删除");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return new SpacePicAdapter.AddSpacePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic_add,parent,false),onAddPicClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // All data rows share the same click and delete listeners, which identify the row through
        // its tags.
        return new SpacePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic,parent,false),onPicClickListener,deleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return new  EditHeadViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_publish_article_title,parent, false));
    }
}
