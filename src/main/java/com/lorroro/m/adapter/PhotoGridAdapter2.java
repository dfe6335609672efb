/*
 * Lays out a flat photo list three per row, so row p shows items 3p, 3p+1 and 3p+2. getView binds
 * each cell's thumbnail and stores that cell's flat index in a view tag. The shared click listener
 * reads the index back, hands the whole list to JApplication and opens FlipImageActivity at that
 * index. getCount rounds up, so a partial last row still appears with its unused cells hidden.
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
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.acitivty.flipImage.FlipImageActivity;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class PhotoGridAdapter2 extends BaseAdapter {

    private LayoutInflater mInflater;
    private String mActFrom;
    private String mType;
    private List<RowsInfo> mData;

    public PhotoGridAdapter2(Context _c, List<RowsInfo> data, String type, String actFrom) {
        mData = data;
        mType = type;
        mActFrom = actFrom;
        mInflater = LayoutInflater.from(_c);
    }

    @Override
    public int getCount() {
        // Equals ceil(size / 3): 7 items give 7 / 3 + 1 = 3 rows, and 6 items give 2. The final 0
        // branch cannot be reached, since size % 3 is always 0, 1 or 2.
        return mData.size() % 3 == 0 ? mData.size() / 3 : mData.size() % 3 == 1 ? mData.size() / 3 + 1 : mData.size() % 3 == 2 ? mData.size() / 3 + 1 : 0;
    }


    @Override
    public RowsInfo getItem(int position) {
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
    public View getView(final int position, View _convertView, ViewGroup arg2) {

        ViewHolder holder;

        if (_convertView == null) {
            holder = new ViewHolder();
            _convertView = mInflater.inflate(R.layout.adapter_photo, null);
            holder.sdw1 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_1);
            holder.sdw2 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_2);
            holder.sdw3 = (SimpleDraweeView) _convertView.findViewById(R.id.sdv_3);

            // Cell sizing and view lookup happen only on first inflation; recycled rows reuse both
            // through the holder stored in the tag.
            int paddPX = DensityUtil.dip2px(_convertView.getContext(), 5);
            DensityUtil.fitViewDivide(holder.sdw1, paddPX, 3);
            DensityUtil.fitViewDivide(holder.sdw2, paddPX, 3);
            DensityUtil.fitViewDivide(holder.sdw3, paddPX, 3);
            _convertView.setTag(holder);
        } else {
            holder = (ViewHolder) _convertView.getTag();
        }
        // The first cell is always filled, because any row p below getCount has 3p < size.
        RowsInfo data1 = mData.get(3 * position);
        // Each cell carries three tags. vh_iv_back holds the flat index the click listener reads,
        // iv_tag holds the item, and the plain tag holds the full picture URL.
        holder.sdw1.setTag(R.id.vh_iv_back, position * 3);
        holder.sdw1.setTag(R.id.iv_tag, data1);
        holder.sdw1.setTag(data1.photo_info.pic_url);
        // The check compares against the value just stored, so the thumbnail loads whenever
        // pic_url is non-null. A null pic_url leaves getTag null, and the cell keeps whatever
        // image it had.
        if (holder.sdw1.getTag() != null && holder.sdw1.getTag().equals(data1.photo_info.pic_url)) {
            holder.sdw1.setImageURI(Uri.parse(data1.photo_info.thumb_pic_url));
        }
        holder.sdw1.setOnClickListener(listener);
        if (3 * position + 1 < mData.size()) {
            RowsInfo data2 = mData.get(3 * position + 1);
            holder.sdw2.setTag(R.id.vh_iv_back, position * 3 + 1);
            holder.sdw2.setTag(R.id.iv_tag, data2);
            holder.sdw2.setTag(data2.photo_info.pic_url);
            if (holder.sdw2.getTag() != null && holder.sdw2.getTag().equals(data2.photo_info.pic_url)) {
                holder.sdw2.setImageURI(Uri.parse(data2.photo_info.thumb_pic_url));
            }
            holder.sdw2.setOnClickListener(listener);
            holder.sdw2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so filled cells on the last
            // row keep the same width as in full rows.
            holder.sdw2.setVisibility(View.INVISIBLE);
        }

        if (3 * position + 2 < mData.size()) {
            RowsInfo data3 = mData.get(3 * position + 2);
            holder.sdw3.setTag(R.id.vh_iv_back, position * 3 + 2);
            holder.sdw3.setTag(R.id.iv_tag, data3);
            holder.sdw3.setTag(data3.photo_info.pic_url);
            if (holder.sdw3.getTag() != null && holder.sdw3.getTag().equals(data3.photo_info.pic_url)) {
                holder.sdw3.setImageURI(Uri.parse(data3.photo_info.thumb_pic_url));
            }
            holder.sdw3.setOnClickListener(listener);
            holder.sdw3.setVisibility(View.VISIBLE);
        } else {
            holder.sdw3.setVisibility(View.INVISIBLE);
        }
        int padding = (int) DensityUtil.dip2px(_convertView.getContext(), 5);
        // Pads 5 dp on the left, top and right with no bottom padding, so stacked rows are
        // separated by one 5 dp gap.
        _convertView.setPadding(padding, padding, padding, 0);
        return _convertView;
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reads the flat index set in getView; for example, the second cell of row 2 carries 2
            // * 3 + 1 = 7.
            int del_item = (int) v.getTag(R.id.vh_iv_back);
            // The full list is stored on the application object before the launch, and only the
            // index and strings go with the launch call.
            JApplication.getInstance().setPhotoList(mData);
            String act_params = "act_id=" + mData.get(del_item).activity.activity_id;
            FlipImageActivity.LaunchFilpImageActivity(v.getContext(), del_item, mType, mActFrom, act_params);

        }
    };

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
