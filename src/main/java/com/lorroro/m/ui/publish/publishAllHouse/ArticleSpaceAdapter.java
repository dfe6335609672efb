/*
 * Feeds a RecyclerView that lists the spaces of a house article between a guide header row and a
 * footer row for adding a space, and lets the user reorder and delete spaces. Rows read from the
 * shared spaceList, and each row's container and delete button carry its list index as a tag.
 * Deleting asks for confirmation, then removes the entry and rebinds all rows. Dragging swaps
 * neighbouring entries one step at a time. Both paths report through OnSortChangeListener, and
 * updateHeadInfo replaces the header data and rebinds only the header row.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.HouseDetailInfo;
import com.entity.HouseSpaceInfo;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.HeadGuideViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ArticleSpaceAdapter extends BaseMultipleSwipeItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    private View.OnClickListener itemClickListener;
    private View.OnClickListener addClickListener;
    private View.OnClickListener headGuideListenerFirst;
    private View.OnClickListener headGuideListenerSecond;
    private View.OnClickListener headGuideListenerThird;
    private View.OnClickListener deleteClickListener;
    private ArrayList<HouseSpaceInfo> spaceList;
    private HouseDetailInfo.HouseHeadInfo headInfo;
    private OnSortChangeListener sortChangeListener;
    /**
     * Matching compares whole entries of this comma list, so only a name equal to an entry counts
     * as non-deletable.
     */
    private String nonDeletableSpaceNames = "户型图,餐厅,客厅,卫生间";

    public ArticleSpaceAdapter(Context context, HouseDetailInfo.HouseHeadInfo headInfo, ArrayList<HouseSpaceInfo> spaceList,
                               View.OnClickListener headGuideListenerFirst, View.OnClickListener headGuideListenerSecond,
                               View.OnClickListener headGuideListenerThird,
                               View.OnClickListener itemClickListener,
                               View.OnClickListener addClickListener,
                               OnSortChangeListener sortChangeListener) {
        super(context);
        this.spaceList = spaceList;
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
        this.sortChangeListener = sortChangeListener;
        this.headGuideListenerThird = headGuideListenerThird;
        this.headGuideListenerSecond = headGuideListenerSecond;
        this.headGuideListenerFirst = headGuideListenerFirst;
        this.headInfo = headInfo;
        // The tapped button's tag is read when the user confirms, not when the dialog opens. The
        // entry at that list index is removed and every row is rebound so tags and last-row
        // styling follow the shorter list. Only then is sortChangeListener told. Cancelling just
        // closes the dialog and leaves the list untouched.
        this.deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_confirm)
                        .setPositiveButton(R.string.delete, (dialog1, which) -> {
                            dialog1.dismiss();
                            spaceList.remove((int) v.getTag(R.id.tag_position));
                            ArticleSpaceAdapter.this.notifyDataSetChanged();
                            sortChangeListener.onSortChanged();
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                        .create();
                dialog.show();
            }
        };
        // There is one header row and one footer row, so adapter position 0 is the guide header
        // and list index i sits at adapter position i + 1.
        this.headerCount = 1;
        this.footerCount = 1;
    }

    /**
     * Position 0 is the header row while headerCount is 1, so only that row is rebound to show the
     * new data.
     */
    public void updateHeadInfo(HouseDetailInfo.HouseHeadInfo newHeadInfo) {
        this.headInfo = newHeadInfo;
        notifyItemChanged(0);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swlSpace;
    }

    @Override
    public int getContentItemCount() {
        return spaceList == null ? 0 : spaceList.size();
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) {
        return new ArticleSpaceAdapter.AddNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false), addClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new ArticleSpaceAdapter.SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_space, parent, false), itemClickListener, deleteClickListener);
    }

    @Override
    public HeadGuideViewHolder createHeadViewHolder(ViewGroup parent, int viewType) {
        return new HeadGuideViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_guide, parent, false),
                headGuideListenerFirst, headGuideListenerSecond, headGuideListenerThird);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpaceViewHolder) {
            position -= headerCount;
            ArticleSpaceAdapter.SpaceViewHolder vh = (ArticleSpaceAdapter.SpaceViewHolder) holder;
            HouseSpaceInfo info = this.spaceList.get(position);
            // Swiping is what reveals the delete button, so a listed name can't be removed. A null
            // name matches no entry of the split list and stays swipeable.
            vh.swipeLayout.setSwipeEnabled(!Arrays.asList(nonDeletableSpaceNames.split(",")).contains(info.name));
            vh.nameText.setText(info.name);
            // The count is followed by the unit character, so photo_count 5 shows as "5张".
            vh.picCountText.setText(info.photo_count + "张");
            vh.spaceContainer.setTag(R.id.tag_position, position);
            vh.deleteButton.setTag(R.id.tag_position, position);
            // A space with no thumbnail shows a bundled placeholder image instead of loading a
            // URL.
            if (TextUtils.isEmpty(info.thumb_pic_url)) {
                BaseHhzImageLoader.loadResourceImage(vh.coverImage, R.mipmap.icon_add_apce);
            } else {
                BaseHhzImageLoader.loadImage(vh.coverImage, info.thumb_pic_url);
            }
            // Only the last content row gets the card background and loses its divider.
            vh.swipeLayout.setBackgroundResource(position == getContentItemCount() - 1 ? R.drawable.card : R.color.white);
            vh.bottomLine.setVisibility(position == getContentItemCount() - 1 ? View.GONE : View.VISIBLE);
            mItemManger.bindView(vh.itemView, position);
        } else if (holder instanceof HeadGuideViewHolder) {
            ((HeadGuideViewHolder) holder).bind(headInfo);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Positions here are adapter positions, not list indices. With four spaces, 0 is the
        // header, 1 to 4 are spaces and 5 is the footer. A drag starting on the header or footer
        // does nothing.
        if (fromPosition == 0 || fromPosition >= spaceList.size() + headerCount || fromPosition >= spaceList.size() + headerCount)
            return;
        // A target past the last space is pulled back to it, and a target on the header becomes
        // the first space, so the header and footer never change place.
        if (toPosition >= spaceList.size() + headerCount) toPosition = spaceList.size() - 1 + headerCount;
        if (toPosition == 0) toPosition = 1;
        // Moves the entry by swapping neighbours one step at a time, which shifts every entry in
        // between by one. Dragging from 1 to 4 with four spaces swaps indices (0,1), (1,2) and
        // (2,3), so the first space ends last. onSortChanged fires once per swap, three times
        // here.
        if (fromPosition < toPosition) {
            for (int i = fromPosition - headerCount; i < toPosition - headerCount; i++) {
                Collections.swap(spaceList, i, i + 1);
                sortChangeListener.onSortChanged();
            }
        } else {
            for (int i = fromPosition - headerCount; i > toPosition - headerCount; i--) {
                Collections.swap(spaceList, i, i - 1);
                sortChangeListener.onSortChanged();
            }
        }
        // Animates the move, then rebinds both end rows so their tags and last-row background
        // match their new positions.
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    @Override
    public void onItemSwiped(int position) {
    }

    static class SpaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout spaceContainer;
        View bottomLine;
        ImageView deleteButton;
        SwipeLayout swipeLayout;
        TextView nameText;
        TextView picCountText;
        HhzImageView coverImage;

        /**
         * Views are looked up and listeners attached once at creation; per-entry text, image and
         * tags are set in onBindViewHolder.
         */
        SpaceViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnClickListener deleteClickListener) {
            super(itemView);
            bindViews(itemView);
            spaceContainer.setOnClickListener(itemClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        private void bindViews(View itemView) {
            spaceContainer = (LinearLayout) itemView.findViewById(R.id.llSpace);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swlSpace);
            picCountText = (TextView) itemView.findViewById(R.id.tvSpacePicCount);
            nameText = (TextView) itemView.findViewById(R.id.tvSpaceName);
            coverImage = (HhzImageView) itemView.findViewById(R.id.ivSpaceCover);
            deleteButton = (ImageView) itemView.findViewById(R.id.ivDeleteSpace);
        }

    }

    static class AddNewViewHolder extends RecyclerView.ViewHolder {
        TextView addNewText;

        AddNewViewHolder(View itemView, View.OnClickListener addClickListener) {
            super(itemView);
            addNewText = (TextView) itemView.findViewById(R.id.tvAddNew);
            addNewText.setOnClickListener(addClickListener);
            addNewText.setText(addNewText.getContext().getString(R.string.publish_article_add_space));
        }

    }

    /**
     * Called after each swap during a drag and after each confirmed delete, with no arguments. The
     * listener reads spaceList for the new order.
     */
    public interface OnSortChangeListener {
        void onSortChanged();
    }
}
