/*
 * Lays a flat photo list out as a grid, three thumbnails to each list row. getCount rounds the
 * photo count divided by 3 upward, and getView maps row p to data indices 3p, 3p+1 and 3p+2,
 * hiding any cell that falls past the end of the list. Each thumbnail keeps its data index as a
 * tag. The shared click listener reads that tag, hands the whole list to the application singleton
 * and opens FlipImageActivity at that index. Row views are reused through a ViewHolder kept as the
 * row's tag.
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

/**
 * 设计：每行item显示3个图片,getItem()方法返回图片资源的对象，getCount()方法返回itemCount（总行数）.
 */
public class FindAdapter2 extends BaseAdapter {
    /**
     * Held by reference as passed in, not copied; its size decides the row count and its indices
     * are what the thumbnails carry.
     */
    private List<RowsInfo> mData;
    /**
     * Not read here, only passed on to FlipImageActivity when a thumbnail is tapped.
     */
    private String mType;

    public FindAdapter2(Context context, List<RowsInfo> data,String type) {
        mData = data;
        mType = type;
    }

    /**
     * A partial last row still counts as a row: 7 photos give 7 / 3 = 2 plus one for the remainder
     * 1, so 3 rows; an empty or null list gives 0.
     */
    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        if (mData.size() % 3 == 0) {
            return mData.size() / 3;
        } else if (mData.size() % 3 == 1) {
            return mData.size() / 3 + 1;
        } else if (mData.size() % 3 == 2) {
            return mData.size() / 3 + 1;
        }
        return 0;
    }

    /**
     * Returns only the first photo of the row, at index position * 3.
     */
    @Override
    public RowsInfo getItem(int position) {
        return mData.get(position * 3);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Sizing runs only for a newly inflated row, because a reused row keeps its cell sizes.
        // Each cell is given a third of the width minus 5dp of padding.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo, null);
            vh.sdw1 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_1);
            vh.sdw2 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_2);
            vh.sdw3 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_3);
            int paddPX = DensityUtil.dip2px(convertView.getContext(), 5);
            DensityUtil.fitViewDivide(vh.sdw1, paddPX, 3);
            DensityUtil.fitViewDivide(vh.sdw2, paddPX, 3);
            DensityUtil.fitViewDivide(vh.sdw3, paddPX, 3);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // 设置item控件的数据,
        // 图片
        RowsInfo info1 = mData.get(position * 3);
        // The index tag under R.id.vh_iv_back is what the click listener casts to int, so it is
        // set on every cell that gets the listener.
        vh.sdw1.setTag(R.id.vh_iv_back, position * 3);
        vh.sdw1.setTag(R.id.iv_tag, info1);
        vh.sdw1.setTag(info1.photo_info.thumb_pic_url);
        if (vh.sdw1.getTag() != null && vh.sdw1.getTag().equals(info1.photo_info.thumb_pic_url)) {
            vh.sdw1.setImageURI(Uri.parse(info1.photo_info.thumb_pic_url));
        }
        vh.sdw1.setOnClickListener(listener);

        // With 7 photos, row 2 asks for indices 7 and 8. Both are at least 7, so cells 2 and 3
        // become INVISIBLE. INVISIBLE keeps their space, so the first cell keeps its third of the
        // width.
        int position_2 = position * 3 + 1;
        if (position_2 < mData.size()) {
            RowsInfo info2 = mData.get(position_2);
            vh.sdw2.setTag(R.id.vh_iv_back, position * 3 + 1);
            vh.sdw2.setTag(R.id.iv_tag, info2);
            vh.sdw2.setTag(info2.photo_info.thumb_pic_url);
            if (vh.sdw2.getTag() != null && vh.sdw2.getTag().equals(info2.photo_info.thumb_pic_url)) {
                vh.sdw2.setImageURI(Uri.parse(info2.photo_info.thumb_pic_url));
            }

            vh.sdw2.setOnClickListener(listener);
            // Visibility is restored on every bind because a reused row may have been a short last
            // row with this cell hidden.
            vh.sdw2.setVisibility(View.VISIBLE);
        } else {
            vh.sdw2.setVisibility(View.INVISIBLE);
        }

        int position_3 = position * 3 + 2;
        if (position_3 < mData.size()) {
            RowsInfo info3 = mData.get(position_3);
            vh.sdw3.setTag(R.id.vh_iv_back, position * 3 + 2);
            vh.sdw3.setTag(R.id.iv_tag, info3);

            vh.sdw3.setTag(info3.photo_info.thumb_pic_url);
            if (vh.sdw3.getTag() != null && vh.sdw3.getTag().equals(info3.photo_info.thumb_pic_url)) {
                vh.sdw3.setImageURI(Uri.parse(info3.photo_info.thumb_pic_url));
            }
            vh.sdw3.setOnClickListener(listener);
            vh.sdw3.setVisibility(View.VISIBLE);
        } else {
            vh.sdw3.setVisibility(View.INVISIBLE);
        }
        // The 5dp left and right padding is set on every bind, for new and reused rows alike.
        int paddP = DensityUtil.dip2px(convertView.getContext(), 5);
        convertView.setPadding(paddP, 0, paddP, 0);
        return convertView;
    }

    /**
     * A single listener serves all cells. The list is stored on JApplication before the launch,
     * and the clicked photo's position in that list is passed along with mType.
     */
    View.OnClickListener listener = v -> {
        int del_item = (int) v.getTag(R.id.vh_iv_back);
        JApplication.getInstance().setPhotoList(mData);
        FlipImageActivity.LaunchFilpImageActivity(v.getContext(), del_item, mType,"leftrigh-findRandom", "");
    };

    /**
     * Caches the three cells so findViewById runs only when a row view is first inflated.
     */
    static class ViewHolder {
        SimpleDraweeView sdw1;
        SimpleDraweeView sdw2;
        SimpleDraweeView sdw3;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
