/*
 * Adapter for an editable, reorderable list of space pictures followed by a trailing add row. Each
 * picture row shows a cover image loaded from thumb_pic_url and a remark, and its container and
 * delete image carry the row's position as a tag, which the shared click listeners read to know
 * which entry was hit. Deleting removes the entry and refreshes the whole list, and dragging
 * through SimpleItemTouchHelperCallback reorders the backing list via onItemMove. Both changes are
 * reported through OnSpacePicChangedListener.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;

import java.util.ArrayList;
import java.util.Collections;

public class SpacePicAdapter extends BaseMultipleItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * Shared with the caller and changed in place by delete and move, so the caller's list sees
     * the deletions and the new order.
     */
    private ArrayList<HouseSpacePicInfo> spacePicInfos;
    private View.OnClickListener onSpacePicClickListener;
    private View.OnClickListener onSpacePicDeleteClickListener;
    private View.OnClickListener onAddSpacePicClickListener;
    private OnSpacePicChangedListener onSpacePicChangedListener;

    public SpacePicAdapter(Context context, ArrayList<HouseSpacePicInfo> spacePicInfos,
                           View.OnClickListener onSpacePicClickListener,
                           View.OnClickListener onAddSpacePicClickListener,
                           OnSpacePicChangedListener onSpacePicChangedListener) {
        super(context);
        this.spacePicInfos=spacePicInfos;
        this.onSpacePicClickListener = onSpacePicClickListener;
        this.onAddSpacePicClickListener =onAddSpacePicClickListener;
        this.onSpacePicChangedListener = onSpacePicChangedListener;
        // One listener instance serves every row and relies on the position tag set in
        // onBindViewHolder, so tags must be refreshed whenever rows shift. Example: deleting tag 2
        // from five pictures leaves four, and notifyDataSetChanged rebinds them so the tags run 0
        // to 3 again.
        onSpacePicDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_position);
                spacePicInfos.remove(position);
                notifyDataSetChanged();
                onSpacePicChangedListener.onSpacePicChanged();
            }
        };
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SpacePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic, parent, false),onSpacePicClickListener, onSpacePicDeleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new AddSpacePicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic_add, parent, false),onAddSpacePicClickListener);
    }

    @Override
    public int getContentItemCount() {
        return spacePicInfos == null?0: spacePicInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only picture rows are bound, and the add row needs no data; position is used directly as
        // the list index and as the tag.
        if (holder instanceof SpacePicViewHolder) {
            SpacePicViewHolder spacePicViewHolder = (SpacePicViewHolder) holder;
            spacePicViewHolder.ivSpacePicCover.setImageURI(Uri.parse(spacePicInfos.get(position).thumb_pic_url));
            spacePicViewHolder.tvSpaceRemark.setText(spacePicInfos.get(position).remark);
            // The tag goes on both clickable views so the open and delete listeners can each find
            // their entry.
            spacePicViewHolder.llAddSpacePic.setTag(R.id.tag_position, position);
            spacePicViewHolder.ivDeleteSpacePic.setTag(R.id.tag_position, position);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Drags that start beyond the pictures are ignored, and a drop on or past the end is
        // clamped to the last picture, so the add row stays last. Example: with pictures A, B, C,
        // moving 0 to 3 becomes 0 to 2, and two adjacent swaps give B, C, A.
        if (fromPosition < spacePicInfos.size()) {
            if (toPosition >= spacePicInfos.size()) {
                toPosition = spacePicInfos.size()-1;
            }
            if (fromPosition < toPosition) {
                // Adjacent swaps shift every entry between the two positions by one, matching what
                // notifyItemMoved shows; the change listener fires once per swap.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(spacePicInfos, i, i + 1);
                    onSpacePicChangedListener.onSpacePicChanged();
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(spacePicInfos, i, i - 1);
                    onSpacePicChangedListener.onSpacePicChanged();
                }
            }
            // Rebinding both ends and the rows between them refreshes their position tags for later
            // clicks.
            notifyItemMoved(fromPosition, toPosition);
            notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1);
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    static class SpacePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeleteSpacePic)
        ImageView ivDeleteSpacePic;
        @BindView(R.id.ivSpacePicCover)
        SimpleDraweeView ivSpacePicCover;
        @BindView(R.id.tvSpaceRemark)
        TextView tvSpaceRemark;
        @BindView(R.id.llAddSpacePic)
        LinearLayout llAddSpacePic;

        /**
         * Listeners are attached once per holder; which entry they act on comes from the tag, not
         * from the holder.
         */
        SpacePicViewHolder(View view, View.OnClickListener onSpacePicClickListener, View.OnClickListener onSpacePicDeleteListener) {
            super(view);
            ButterKnife.bind(this, view);
            llAddSpacePic.setOnClickListener(onSpacePicClickListener);
            ivDeleteSpacePic.setOnClickListener(onSpacePicDeleteListener);
        }
    }

    static class AddSpacePicViewHolder extends RecyclerView.ViewHolder {
        AddSpacePicViewHolder(View view, View.OnClickListener onAddSpacePicClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onAddSpacePicClickListener);
        }
    }

    public interface OnSpacePicChangedListener {
        void onSpacePicChanged();
    }
}
