/*
 * Fills a grid of square photo thumbnails from a list of RowsInfo, reusing cells through a
 * ViewHolder stored as the tag and loading thumb_pic_url into each drawee. A tap on a cell first
 * checks for a login token. Without a token it opens the login screen. With one it shows a
 * BigMapFragment whose arguments are the tapped position and the adapter's date.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.LoginActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.entity.RecommendEntity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.fragment.BigMapFragment;

import java.util.List;

public class RecommGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<RowsInfo> mData;
    /**
     * Not used for display; it is only passed on to the BigMapFragment arguments.
     */
    private String date;
    public RecommGridAdapter(Context context, List<RowsInfo> list, String date) {
        mInflater = LayoutInflater.from(context);
        mData = list;
        this.date = date;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fresco_drawable, null);
            holder = new ViewHolder();
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_bg);
            // An aspect ratio of 1 makes each cell as tall as it is wide.
            holder.ivImage.setAspectRatio(1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RowsInfo info = mData.get(position);

        holder.ivImage.setTag(info.photo_info.thumb_pic_url);

        if (holder.ivImage.getTag() != null && holder.ivImage.getTag().equals(info.photo_info.thumb_pic_url)) {
            holder.ivImage.setImageURI(Uri.parse(info.photo_info.thumb_pic_url));
        }

        // A new listener per bind captures this cell's position for the fragment arguments.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null hhz_token counts as logged out: login opens and no fragment is shown.
                if (JApplication.hhz_token == null) {
                    LoginActivity.LaunchActivity(v.getContext());
                } else {
                    RecommendEntity.RecommendInfo recommendInfo = new RecommendEntity.RecommendInfo();
                    recommendInfo.rows = mData;
                    BigMapFragment fragment = new BigMapFragment();
                    Bundle b = new Bundle();
                    // position and date are the only arguments the fragment receives.
                    b.putInt("position",position);
                    b.putString("date",date);
                    fragment.setArguments(b);
                    // The cast requires the grid to sit in a FragmentActivity context; any other
                    // Context type throws ClassCastException.
                    FragmentManager fm = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    fragment.show(ft, "big");
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the cell's drawee so reused cells skip findViewById.
     */
    private class ViewHolder {
        SimpleDraweeView ivImage;
    }
}
