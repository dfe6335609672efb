/*
 * Feeds a RecyclerView with one row per album name in albumList, reading each album's thumbnail
 * and photo count from folderMap. The row whose position equals chooseAlbumIndex is drawn in the
 * highlight color with its tag view shown, and all other rows use the normal color with the tag
 * hidden. Each row stores its position as a view tag under R.id.tag_position, so the single click
 * listener passed in can tell which album was tapped. Header and footer creation return null.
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

import java.util.ArrayList;
import java.util.Map;

public class ChooseAlbumAdapter extends BaseMultipleItemAdapter{
    /**
     * Keys are the entries of albumList, and each value needs at least one file because binding
     * reads element 0 for the row thumbnail.
     */
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap;
    ArrayList<String> albumList;
    View.OnClickListener onAlbumClickListener;
    public int getChooseAlbumIndex() {
        return chooseAlbumIndex;
    }

    public void setChooseAlbumIndex(int chooseAlbumIndex) {
        this.chooseAlbumIndex = chooseAlbumIndex;
    }

    /**
     * The value -1 matches no position, so no row is highlighted at first. The setter does not
     * refresh the list, so callers must notify the adapter after changing it.
     */
    int chooseAlbumIndex =-1;
    public ChooseAlbumAdapter(Context context,ArrayList<String> albumList,Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap,View.OnClickListener onAlbumClickListener) {
        super(context);
        this.albumList=albumList;
        this.folderMap=folderMap;
        this.onAlbumClickListener=onAlbumClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(mLayoutInflater.inflate(R.layout.item_choose_album, parent, false),onAlbumClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty, giving zero rows.
        return albumList != null ? albumList.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder instanceof AlbumViewHolder) {
            AlbumViewHolder holder = (AlbumViewHolder) viewholder;
            // The shared click listener reads this tag to map a tapped row back to an index in
            // albumList.
            holder.itemView.setTag(R.id.tag_position,position);
            holder.tvAbumPath.setText(albumList.get(position));
            FileUtils.showThumb(Uri.parse(folderMap.get(albumList.get(position)).get(0).getThumbnailUri()),holder.ivAlbum);
            // The empty-string prefix turns the int count into text, because passing an int to
            // setText would be taken as a string resource id.
            holder.tvPhotoCount.setText(""+folderMap.get(albumList.get(position)).size());
            // Both branches set the color and the visibility because a recycled holder keeps
            // whatever state its previous row left.
            if(position==chooseAlbumIndex){
                holder.tvAbumPath.setTextColor(holder.tvAbumPath.getContext().getResources().getColor(R.color.publish_anwser_blue));
                holder.viewChoosedTag.setVisibility(View.VISIBLE);
            }else{
                holder.tvAbumPath.setTextColor(holder.tvAbumPath.getContext().getResources().getColor(R.color.all_cont_color));
                holder.viewChoosedTag.setVisibility(View.GONE);
            }

        }
    }



    public static class AlbumViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivAlbum)
        SimpleDraweeView ivAlbum;
        @BindView(R.id.tvAbumPath)
        TextView tvAbumPath;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;

        @BindView(R.id.viewChoosedTag)
        View viewChoosedTag;

        public AlbumViewHolder(View itemView, View.OnClickListener onAlbumClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener instance serves every row and tells rows apart only through the
            // position tag set in onBindViewHolder.
            itemView.setOnClickListener(onAlbumClickListener);
        }
    }
}
