/*
 * Binds a full-width section that shows the goods' user photos in a nested horizontal list, or a
 * placeholder when there are none. The constructor sets full span and attaches the share listener
 * to the placeholder; the image and more listeners are stored and attached during bind. Each bind
 * first clears the more row's listener. It then either shows the placeholder or builds a new
 * horizontal layout manager and adapter over the given list. The more arrow and its listener
 * appear only with three or more photos.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.PhotoListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsImgsAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.List;

public class MallGoodsImgsViewHolder extends RecyclerView.ViewHolder {

    BetterRecyclerView photoList;

    ImageView moreImage;
    LinearLayout shareLayout, baseLayout, moreLayout;
    RelativeLayout noImageLayout;
    View lineView;
    View.OnClickListener imageClickListener;
    View.OnClickListener moreClickListener;

    public MallGoodsImgsViewHolder(View itemView, View.OnClickListener shareClickListener, View.OnClickListener imgClickListener, View.OnClickListener moreClickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        findViews(itemView);
        this.imageClickListener = imgClickListener;
        this.moreClickListener = moreClickListener;
        noImageLayout.setOnClickListener(shareClickListener);
    }

    public void bind(List<PhotoListInfo> photoListInfos) {
        // Cleared first so a reused holder that last bound three or more photos is no longer
        // tappable here when it now has fewer.
        moreLayout.setOnClickListener(null);
        if (photoListInfos.size() == 0) {
            photoList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(photoList, View.GONE);
            noImageLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noImageLayout, View.VISIBLE);
            // With no photos, the more row and divider stay visible, but the row has no arrow and
            // no listener.
            moreImage.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(moreLayout, View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(moreLayout, View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            // For example, two photos show the more row without an arrow and leave it untappable.
            // Three or more show the arrow and make the row call moreClickListener.
            if (photoListInfos.size() < 3) {
                moreImage.setVisibility(View.GONE);
            } else {
                moreImage.setVisibility(View.VISIBLE);
                moreLayout.setOnClickListener(moreClickListener);
            }
            photoList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(photoList, View.VISIBLE);
            noImageLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noImageLayout, View.GONE);
            // A new layout manager and adapter are created on every bind, so the nested list is
            // built from the list passed in this time. The adapter also receives the stored image
            // listener.
            LinearLayoutManager layoutManager = new NpaLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            MallGoodsImgsAdapter spuDetailPhotoAdapter = new MallGoodsImgsAdapter(itemView.getContext(), photoListInfos, imageClickListener);
            photoList.setLayoutManager(layoutManager);
            photoList.setAdapter(spuDetailPhotoAdapter);
        }
    }

    /**
     * All look-ups must be done before the constructor attaches the share listener to
     * noImageLayout.
     */
    private void findViews(View itemView) {
        lineView = itemView.findViewById(R.id.view_line);
        moreImage = itemView.findViewById(R.id.iv_more);
        moreLayout = itemView.findViewById(R.id.ll_more_imgs);
        photoList = itemView.findViewById(R.id.rl_photo);
        shareLayout = itemView.findViewById(R.id.ll_share);
        noImageLayout = itemView.findViewById(R.id.ll_no_img);
        baseLayout = itemView.findViewById(R.id.ll_base);
    }
}
