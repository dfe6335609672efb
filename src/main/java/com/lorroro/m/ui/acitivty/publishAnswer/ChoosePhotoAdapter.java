/*
 * Shows the photos in photoList as cells with thumbnails and marks those that also appear in
 * selectPhotoList. Selected cells are inset with padding and labelled with their 1-based place in
 * the selection order, so the first photo chosen shows 1. Each cell keeps its position as a tag
 * and shares one click listener with all other cells. A change to the selection shows up only when
 * the adapter is rebound.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.localalbum.common.LocalImageHelper;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChoosePhotoAdapter extends BaseMultipleItemAdapter{
    ArrayList<LocalImageHelper.LocalFile> photoList;
    /**
     * Its order sets the numbers shown on selected cells, and contains and indexOf find photos
     * here by LocalFile equality.
     */
    ArrayList<LocalImageHelper.LocalFile> selectPhotoList;
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap;
    View.OnClickListener onPhotoClickListener;

    public ChoosePhotoAdapter(Context context,ArrayList<LocalImageHelper.LocalFile> photoList,ArrayList<LocalImageHelper.LocalFile> selectPhotoList,Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap,View.OnClickListener onPhotoClickListener) {
        super(context);
        this.photoList=photoList;
        this.selectPhotoList=selectPhotoList;
        this.folderMap=folderMap;
        this.onPhotoClickListener=onPhotoClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mLayoutInflater.inflate(R.layout.item_choose_photo, parent, false),onPhotoClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty, giving zero cells.
        return photoList != null ? photoList.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder instanceof PhotoViewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) viewholder;
            // Both branches set the label visibility and the padding because a recycled holder
            // keeps the previous cell's state.
            if(selectPhotoList.contains(photoList.get(position))){
                holder.tvSelectIndex.setVisibility(View.VISIBLE);
                // The 12 dp value is converted to pixels for the screen density and then applied
                // on all four sides, which shrinks the selected thumbnail inside its cell.
                int padding= DensityUtil.dip2px(holder.ivPhoto.getContext(),12);
                holder.ivPhoto.setPadding(padding,padding,padding,padding);
                // indexOf is 0-based, so the third photo chosen gets index 2 and shows 3. The
                // empty-string prefix keeps setText from treating the int as a resource id.
                holder.tvSelectIndex.setText(""+(selectPhotoList.indexOf(photoList.get(position))+1));
            }else{
                holder.tvSelectIndex.setVisibility(View.GONE);
                holder.ivPhoto.setPadding(0,0,0,0);
            }
            // The shared click listener reads this tag to turn a tapped cell back into an index in
            // photoList.
            holder.itemView.setTag(R.id.tag_position,position);
            FileUtils.showThumb(Uri.parse(photoList.get(position).getThumbnailUri()),holder.ivPhoto);

        }
    }



    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivPhoto)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.tvSelectIndex)
        TextView tvSelectIndex;
        public PhotoViewHolder(View itemView, View.OnClickListener onPhotoClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs once per created holder, not on every bind, so whatever it applies to
            // itemView stays with the view through recycling.
            DensityUtil.fitViewDivide(itemView,DensityUtil.dip2px(itemView.getContext(),3),3);

            itemView.setOnClickListener(onPhotoClickListener);
        }
    }
}
