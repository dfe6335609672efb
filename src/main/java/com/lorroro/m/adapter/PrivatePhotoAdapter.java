/*
 * Shows private photos three to a row in square cells and opens a photo's detail screen on tap.
 * Row p covers items 3p to 3p+2. getCount rounds the item count up to whole rows, and cells past
 * the end of the list are hidden. Each cell's plain tag carries its PrivatePhotoInfo, which the
 * click listener reads to get the photo_id.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.PrivatePhotoEntity.PrivatePhotosInfo.PrivatePhotoInfo;
import com.lorroro.m.router.RouteNavigator;

import java.util.List;

public class PrivatePhotoAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<PrivatePhotoInfo> mData;

    public PrivatePhotoAdapter(Context _c, List<PrivatePhotoInfo> data) {

        mData = data;
        mInflater = LayoutInflater.from(_c);
    }

    @Override
    public int getCount() {
        // Equals ceil(size / 3): 4 items give 4 / 3 + 1 = 2 rows. The trailing 0 is unreachable,
        // because the remainder is always 0, 1 or 2.
        return mData.size() % 3 == 0 ? mData.size() / 3 : mData.size() % 3 == 1 ? mData.size() / 3 + 1 : mData.size() % 3 == 2 ? mData.size() / 3 + 1 : 0;
    }


    @Override
    public PrivatePhotoInfo getItem(int position) {
        return mData.get(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View _convertView, ViewGroup arg2) {

        ViewHolder holder;

        if (_convertView == null) {
            holder = new ViewHolder();
            _convertView = mInflater.inflate(R.layout.three_drawable, null);
            holder.sdw1 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_1);
            holder.sdw2 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_2);
            holder.sdw3 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_3);

            // The square aspect ratio is set once at inflation and carries over to recycled rows.
            holder.sdw1.setAspectRatio(1.0f);
            holder.sdw2.setAspectRatio(1.0f);
            holder.sdw3.setAspectRatio(1.0f);
            _convertView.setTag(holder);
        } else {
            holder = (ViewHolder) _convertView.getTag();
        }
        // A new listener is built on each bind but holds no row state. Everything it uses comes
        // from the tapped view's tag, so the cast only works if each cell's tag is set to a
        // PrivatePhotoInfo.
        View.OnClickListener listener = v -> {
            PrivatePhotoInfo data = (PrivatePhotoInfo) v.getTag();
            RouteNavigator.toPhotoDetailSimple(data.photo_id, false, v.getContext().getClass().getSimpleName(), null);
        };
        // The first cell is always present, because any row p below getCount has 3p < size.
        PrivatePhotoInfo data1 = mData.get((position * 3));
        holder.sdw1.setImageURI(Uri.parse(data1.thumb_pic_url));
        holder.sdw1.setTag(data1);
        holder.sdw1.setOnClickListener(listener);

        if (((position * 3) + 1) < mData.size()) {
            PrivatePhotoInfo data2 = mData.get((position * 3) + 1);
            holder.sdw2.setImageURI(Uri.parse(data2.thumb_pic_url));
            holder.sdw2.setTag(data2);
            holder.sdw2.setOnClickListener(listener);
            holder.sdw2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so a partial last row keeps
            // the same cell widths as full rows.
            holder.sdw2.setVisibility(View.INVISIBLE);
        }

        if (((position * 3) + 2) < mData.size()) {
            PrivatePhotoInfo data3 = mData.get((position * 3) + 2);
            holder.sdw3.setImageURI(Uri.parse(data3.thumb_pic_url));
            holder.sdw3.setTag(data3);
            holder.sdw3.setOnClickListener(listener);
            holder.sdw3.setVisibility(View.VISIBLE);
        } else {
            holder.sdw3.setVisibility(View.INVISIBLE);
        }
        return _convertView;
    }

    class ViewHolder {

        SimpleDraweeView sdw1;
        SimpleDraweeView sdw2;
        SimpleDraweeView sdw3;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

}
