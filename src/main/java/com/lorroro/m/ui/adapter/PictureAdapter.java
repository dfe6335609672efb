/*
 * Shows photo thumbnails followed by a caller-chosen number of footer rows; tapping a thumbnail
 * opens FlipImageActivity at that photo. The adapter and every PhotoHolder share one list
 * reference. Binding reads a RowsInfo by position and stores that position as a view tag. The
 * holder's click handler reads the tag back, publishes the whole list through JApplication and
 * passes the position on, so a holder must be bound before its click is handled.
 */
package com.lorroro.m.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.flipImage.FlipImageActivity;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class PictureAdapter extends BaseMultipleItemAdapter{

    private List<RowsInfo> list;

    public PictureAdapter(Context context, List<RowsInfo> list ,int mBottomCount) {
        super(context);
        this.list = list;
        // The caller's footer count goes straight into the base adapter's mBottomCount field.
        this.mBottomCount = mBottomCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Each holder gets the adapter's own list, so later edits to that list are seen by both
        // the adapter and its holders.
        return new PhotoHolder(mLayoutInflater.inflate(R.layout.adapter_photo_new, parent,false) , list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent,false));
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            RowsInfo pictureInfo = list.get(position);
            // The thumbnail URL is preferred. TextUtils.isEmpty treats null and empty alike, so
            // either one falls back to the full-size pic_url.
            String real_url = pictureInfo.photo_info.thumb_pic_url;

            if(TextUtils.isEmpty(real_url)){
                real_url = pictureInfo.photo_info.pic_url;
            }
            ((PhotoHolder) holder).sdv1.setImageURI(Uri.parse(real_url));
            ((PhotoHolder) holder).itemView.setTag(R.id.vh_iv_back, position);

        }
    }
    /**
     * Holds one thumbnail and handles its own clicks instead of taking a listener from outside.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sdv_1)
        SimpleDraweeView sdv1;
        /**
         * Hides RecyclerView.ViewHolder's itemView field. Both fields point to the same view
         * because the constructor assigns this one from the same argument.
         */
        View itemView;
        List<RowsInfo> list;
        public PhotoHolder(View itemView , List<RowsInfo> lists) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Sizes the cell with DensityUtil from a 5 dp spacing and the value 3. The pixel value
            // of the spacing depends on screen density.
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 5), 3);
            itemView.setOnClickListener(this);
            list = lists;
        }

        @Override
        public void onClick(View v) {
            // The full list is handed to the application object before launch, and the index
            // passed below points into it.
            JApplication.getInstance().setPhotoList(list);
            // Reads the position stored by onBindViewHolder under R.id.vh_iv_back, which is the
            // position at the last bind. For example, a photo bound at position 3 opens at index 3
            // of the shared list.
            int position = (int) v.getTag(R.id.vh_iv_back);

            // The tapped photo's owner uid goes to the launched screen as a "uid=..." parameter
            // string.
            String act_params = "uid=" + list.get(position).user_info.uid;//参数
            FlipImageActivity.LaunchFilpImageActivity(v.getContext(), position, "tag_my_photo", "leftright-userGrid", act_params);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }

}
