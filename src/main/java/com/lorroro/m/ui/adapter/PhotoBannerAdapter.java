/*
 * Shows one cell per local image path. checkPosi holds the single marked position, with -1 meaning
 * none. A tap moves the mark, redraws the grid and posts the tapped path on EventBus.
 */
package com.lorroro.m.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorroro.m.R;
import com.lorroro.m.ui.eventbus.ImageEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * The banner picker's photo wall: one cell per image path; a tap marks the cell (checkPosi) and
 * posts an ImageEvent with its path.
 */
public class PhotoBannerAdapter extends BaseAdapter {
    private final ArrayList<String> list;
    /**
     * Public so the holder can read or reset the marked cell.
     */
    public int checkPosi = -1;

    public PhotoBannerAdapter(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells keep their old picture and mark until both are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_banner_item, parent, false);
        }
        String path = list.get(position);
        ((ImageView) convertView.findViewById(R.id.ivPhoto)).setImageURI(Uri.fromFile(new File(path)));
        // Only the cell at checkPosi shows the check, so at -1 no cell is marked.
        convertView.findViewById(R.id.iv_check).setVisibility(position == checkPosi ? View.VISIBLE : View.GONE);
        // Tapping cell 3 while checkPosi is 1 moves the mark from cell 1 to cell 3 on redraw, then
        // posts cell 3's path.
        convertView.setOnClickListener(v -> {
            checkPosi = position;
            notifyDataSetChanged();
            EventBus.getDefault().post(new ImageEvent(path));
        });
        return convertView;
    }
}
