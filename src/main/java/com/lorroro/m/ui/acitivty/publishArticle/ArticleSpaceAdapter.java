/*
 * Feeds a RecyclerView with a list of house spaces followed by one add-new row, and reorders or
 * removes entries in the list the caller passed in. Content rows bind name, photo count and cover
 * from spaceInfos by position. They also tag their clickable views with that position so the click
 * and delete listeners can find the entry. Drag moves arrive through onItemMove and swap entries
 * in place, while deletes remove the tagged entry. Both kinds of change report to
 * OnSortChangeListener, and because the caller's own list object is edited, the caller sees the
 * new order.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.HouseSpaceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 文章空间列表适配器
 */

public class ArticleSpaceAdapter extends BaseMultipleItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    private View.OnClickListener onSpaceClickListener; // 空间点击事件

    private View.OnClickListener onSpaceDeleteListener; // 空间删除事件

    private View.OnClickListener onAddSpaceClickListener; // 添加空间点击事件

    private OnSortChangeListener onSortChangeListener; // 空间列表变动事件

    private ArrayList<HouseSpaceInfo> spaceInfos; // 空间列表

    /**
     * Matching compares whole entries of this comma list, so only a name equal to an entry keeps
     * swipe-to-delete disabled.
     */
    private String officialSpace = "户型图,门厅,客厅,厨房,餐厅,卫生间,卧室,书房,儿童房,衣帽间,阳台,走廊"; // 官方空间名称,不可滑动删除

    public interface OnSortChangeListener {
        void onSortChanged();
    }

    public ArticleSpaceAdapter(Context context, ArrayList<HouseSpaceInfo> spaceInfos, View.OnClickListener onSpaceClickListener, View.OnClickListener onAddSpaceClickListener, OnSortChangeListener onSortChangeListener) {
        super(context);
        this.spaceInfos = spaceInfos;
        this.onSpaceClickListener = onSpaceClickListener;
        this.onAddSpaceClickListener = onAddSpaceClickListener;
        this.onSortChangeListener = onSortChangeListener;
        // Reads the position stored on ivDeleteSpace at bind time. notifyDataSetChanged rebinds
        // every row so later rows get their shifted positions; for example, deleting index 1 of 3
        // leaves the old index 2 tagged 1.
        onSpaceDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spaceInfos.remove(((int) v.getTag(R.id.tag_position)));
                notifyDataSetChanged();
                onSortChangeListener.onSortChanged();
            }
        };

        // Sets the base adapter's bottom count to 1, matching the single add-new row that
        // onCreateBottomView builds.
        mBottomCount = 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // A drag from a position at or past spaceInfos.size() is ignored, and a target past the
        // last space is clamped; for example, with size 4, a move from 2 to 5 becomes 2 to 3.
        if (fromPosition < spaceInfos.size()) {
            if (toPosition >= spaceInfos.size()) {
                toPosition = spaceInfos.size() - 1;
            }
            // Adjacent swaps shift every entry between the two positions by one, so moving 0 to 2
            // in [A,B,C] gives [B,C,A]. onSortChanged fires once per swap.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(spaceInfos, i, i + 1);
                    onSortChangeListener.onSortChanged();
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(spaceInfos, i, i - 1);
                    onSortChangeListener.onSortChanged();
                }
            }
            notifyItemMoved(fromPosition, toPosition);

            // Both end rows are rebound so their position tags and the last-row styling set in
            // onBindViewHolder follow the new order.
            notifyItemChanged(fromPosition);
            notifyItemChanged(toPosition);
        }
    }

    /**
     * Swipe dismiss does nothing here; removal happens through the delete icon's listener instead.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int itemType) {
        return new ArticleSpaceAdapter.SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_space, parent, false),
                onSpaceClickListener,onSpaceDeleteListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new AddNewBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false), onAddSpaceClickListener);

    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero spaces.
        return spaceInfos == null ? 0 : spaceInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ArticleSpaceAdapter.SpaceViewHolder) {
            SpaceViewHolder spaceViewHolder = (SpaceViewHolder) holder;
            // position indexes spaceInfos directly, so content rows have to start at adapter
            // position 0.
            HouseSpaceInfo spaceInfo = spaceInfos.get(position);

            spaceViewHolder.swlSpace.setSwipeEnabled(!Arrays.asList(officialSpace.split(",")).contains(spaceInfo.name));
            spaceViewHolder.tvSpaceName.setText(spaceInfo.name);
            spaceViewHolder.tvSpacePicCount.setText(spaceInfo.photo_count + "张");
            spaceViewHolder.llSpace.setTag(R.id.tag_position,position);
            spaceViewHolder.ivDeleteSpace.setTag(R.id.tag_position,position);

            // A null or empty thumbnail URL falls back to a bundled resource image.
            if (TextUtils.isEmpty(spaceInfo.thumb_pic_url)) {
                spaceViewHolder.ivSpaceCover.setImageURI(Uri.parse("res://com.lorroro.m/2130903107"));
            } else {
                spaceViewHolder.ivSpaceCover.setImageURI(Uri.parse(spaceInfo.thumb_pic_url));
            }

            // Only the last space gets the card background and hides its divider; with 3 spaces,
            // that is position 2.
            spaceViewHolder.swlSpace.setBackgroundResource(position == getContentItemCount() - 1 ? R.drawable.card: R.color.white);
            spaceViewHolder.bottomLine.setVisibility(position == getContentItemCount()-1 ? View.GONE:View.VISIBLE);

        }
    }

    static class SpaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSpaceCover)
        SimpleDraweeView ivSpaceCover;

        @BindView(R.id.tvSpaceName)
        TextView tvSpaceName;

        @BindView(R.id.tvSpacePicCount)
        TextView tvSpacePicCount;

        @BindView(R.id.swlSpace)
        SwipeLayout swlSpace;

        @BindView(R.id.ivDeleteSpace)
        ImageView ivDeleteSpace;

        @BindView(R.id.bottomLine)
        View bottomLine;

        @BindView(R.id.llSpace)
        LinearLayout llSpace;

        SpaceViewHolder(View view, View.OnClickListener onSpaceClickListener,View.OnClickListener onAddSpaceClickListener) {
            super(view);
            ButterKnife.bind(this, view);

            llSpace.setOnClickListener(onSpaceClickListener);
            // Whatever arrives as the second argument handles taps on the delete icon;
            // onCreateContentView passes onSpaceDeleteListener here.
            ivDeleteSpace.setOnClickListener(onAddSpaceClickListener);

        }
    }

    static class AddNewBottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAddNew)
        TextView tvAddNew;

        AddNewBottomViewHolder(View view, View.OnClickListener onAddQustionClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvAddNew.setOnClickListener(onAddQustionClickListener);
            // The label is set here on every add-new row, replacing any text the layout holds.
            tvAddNew.setText(tvAddNew.getContext().getString(R.string.publish_article_add_space));
        }
    }
}
