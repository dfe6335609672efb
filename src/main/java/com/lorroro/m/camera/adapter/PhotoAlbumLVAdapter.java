/*
 * Feeds the picker's album list straight from the caller's list of PhotoAlbumLVItem, which it
 * holds by reference rather than copying. Rows are recycled through convertView, and item ids are
 * the row positions.
 */
package com.lorroro.m.camera.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.camera.model.PhotoAlbumLVItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The album list of the picker: each row shows an album's cover, its folder name and its image
 * count.
 */
public class PhotoAlbumLVAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PhotoAlbumLVItem> list;

    public PhotoAlbumLVAdapter(Context context, ArrayList<PhotoAlbumLVItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PhotoAlbumLVItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id matches a row only for the list's current order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every field is set again below, so nothing from its
        // earlier album stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_lv_item, parent, false);
        }
        PhotoAlbumLVItem item = list.get(position);
        ((ImageView) convertView.findViewById(R.id.select_img_gridView_img)).setImageURI(Uri.fromFile(new File(item.getFirstImagePath())));
        // Only the last path segment is shown. For /sdcard/DCIM/Camera, lastIndexOf finds the
        // final separator and substring returns Camera. A path with no separator gives -1 + 1 = 0,
        // which is the whole string.
        String path = item.getPathName();
        ((TextView) convertView.findViewById(R.id.select_img_gridView_path)).setText(path.substring(path.lastIndexOf(File.separator) + 1));
        ((TextView) convertView.findViewById(R.id.select_img_gridView_count)).setText(item.getFileCount() + "");
        return convertView;
    }
}
