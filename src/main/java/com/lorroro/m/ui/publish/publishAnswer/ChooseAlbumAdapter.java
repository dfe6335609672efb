/*
 * Shows the list of local media folders as rows, one per name in albumList. Each row shows the
 * folder name, a 100x100 cover taken from the folder's first MediaData in folderMap, and the
 * folder's item count. The row at chooseAlbumIndex is drawn in the highlight colour with its tag
 * view shown. Every row shares one click listener supplied by the caller. That listener reads the
 * row position from the itemView's tag_position tag.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.ArrayList;
import java.util.Map;

public class ChooseAlbumAdapter extends BaseMultipleItemAdapter {

    /**
     * Folder names in display order; each name is also the key into folderMap for that folder's
     * media.
     */
    ArrayList<String> albumList;
    Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap;
    View.OnClickListener onAlbumClickListener;
    /**
     * -1 matches no adapter position, so no row is highlighted until a caller sets an index.
     */
    int chooseAlbumIndex = -1;

    public int getChooseAlbumIndex() {
        return chooseAlbumIndex;
    }

    /**
     * Only stores the index; the caller must trigger a rebind for the highlight to move.
     */
    public void setChooseAlbumIndex(int chooseAlbumIndex) {
        this.chooseAlbumIndex = chooseAlbumIndex;
    }

    public ChooseAlbumAdapter(Context mContext, ArrayList<String> albumList, Map<String, ArrayList<LocalMediaHelper.MediaData>> folderMap, View.OnClickListener onAlbumClickListener) {
        super(mContext);
        this.albumList = albumList;
        this.folderMap = folderMap;
        this.onAlbumClickListener = onAlbumClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        // Returns null; this adapter builds no header rows of its own.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        View contentView = mLayoutInflater.inflate(R.layout.item_choose_album, parent, false);
        return new AlbumViewHolder(contentView, onAlbumClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null album list counts as zero rows.
        return albumList != null ? albumList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            // The shared click listener cannot tell rows apart by itself, so each bind stamps the
            // current position on the row.
            albumViewHolder.itemView.setTag(R.id.tag_position, position);
            albumViewHolder.tvAbumPath.setText(albumList.get(position));
            // The cover is drawn only when the folder has at least one item; otherwise the image
            // view keeps whatever it showed before.
            if (folderMap.get(albumList.get(position)) != null && folderMap.get(albumList.get(position)).size() > 0) {
                LocalMediaHelper.MediaData mediaData = folderMap.get(albumList.get(position)).get(0);
                // Images load from their own path, and videos load from their thumbnail path, both
                // scaled to 100x100.
                if (mediaData.isImage()) {
                    HhzImageLoader.resizeImagePathTo(albumViewHolder.ivAlbum, folderMap.get(albumList.get(position)).get(0).getPath(), 100, 100);
                } else {
                    HhzImageLoader.resizeImagePathTo(albumViewHolder.ivAlbum, folderMap.get(albumList.get(position)).get(0).getVideo().getThumbPath(), 100, 100);
                }
            }
            albumViewHolder.tvPhotoCount.setText(folderMap.get(albumList.get(position)).size() + "");
            // For example, with chooseAlbumIndex 2, only the third row gets the blue text and the
            // visible tag, and every other row is reset to the normal colour with the tag gone.
            // Both branches matter because the holders are recycled.
            if (position == chooseAlbumIndex) {
                albumViewHolder.tvAbumPath.setTextColor(albumViewHolder.tvAbumPath.getContext().getResources().getColor(R.color.main_blue_color));
                albumViewHolder.viewChoosedTag.setVisibility(View.VISIBLE);
            } else {
                albumViewHolder.tvAbumPath.setTextColor(albumViewHolder.tvAbumPath.getContext().getResources().getColor(R.color.all_cont_color));
                albumViewHolder.viewChoosedTag.setVisibility(View.GONE);
            }
        }
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAlbum)
        HhzImageView ivAlbum;
        @BindView(R.id.tvAbumPath)
        TextView tvAbumPath;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.viewChoosedTag)
        View viewChoosedTag;

        public AlbumViewHolder(View itemView, View.OnClickListener onAlbumClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind, so the position tag is
            // what identifies the row.
            itemView.setOnClickListener(onAlbumClickListener);
        }
    }
}
