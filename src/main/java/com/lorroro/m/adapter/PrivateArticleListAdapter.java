/*
 * Binds one private article per row: the title text, a tinted cover image, and a label line built
 * from the item's type. Clicks route by the same type. Type 3 items show a guide label and open
 * guide detail by guide_id, while type 2 items show area and nickname and open article detail by
 * article_id. Other types get an empty label and a click that does nothing. The three views are
 * cached in a holder kept in the row's tag.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.PrivateArticleEntity.PrivateArticlesInfo.PrivateArticleInfo;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.DensityUtil;

import java.util.List;

public class PrivateArticleListAdapter extends BaseAdapter {


    private List<PrivateArticleInfo> mData;
    private LayoutInflater mInflater;

    public PrivateArticleListAdapter(Context _c, List<PrivateArticleInfo> list) {
        mInflater = LayoutInflater.from(_c);
        mData = list;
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
    public View getView(int position, View _convertView, ViewGroup arg2) {
        final PrivateArticleInfo info = mData.get(position);
        ViewHolder holder;

        if (_convertView == null) {
            _convertView = mInflater.inflate(R.layout.private_article_item, null);
            holder = new ViewHolder();

            holder.ivImage = (SimpleDraweeView) _convertView.findViewById(R.id.iv_bg);
            holder.iv_tag = (TextView) _convertView.findViewById(R.id.iv_tag);
            holder.iv_editer = (TextView) _convertView.findViewById(R.id.iv_editer);
            _convertView.setTag(holder);
        } else {
            holder = (ViewHolder) _convertView.getTag();
        }

        holder.iv_editer.setText(info.title);

        // The tint colour is resolved and applied on every bind, so recycled rows always carry the
        // same overlay.
        int imgShadow = holder.ivImage.getContext().getResources().getColor(R.color.image_checked_bg);
        holder.ivImage.setColorFilter(imgShadow);
        DensityUtil.fitViewForDisplayPart(holder.ivImage, 40, 13, 1);
        holder.ivImage.setTag(info.cover_pic_url);
        // The check compares against the value just stored, so the cover loads whenever
        // cover_pic_url is non-null. A null URL leaves the previous image in place.
        if (holder.ivImage.getTag() != null && holder.ivImage.getTag().equals(info.cover_pic_url)) {
            holder.ivImage.setImageURI(Uri.parse(info.cover_pic_url));
        }
        if (info.type == 3) {
            // Type 3 joins the issue number and subhead into a fixed guide label.
            holder.iv_tag.setText("/ 居住指南 第" + info.number + " 期" + info.subhead);
        } else if (info.type == 2) {
            // is_example is compared as the string "1"; calling equals on the literal also
            // tolerates a null field.
            if ("1".equals(info.is_example)) {
                holder.iv_tag.setText("/ 居住榜样 " + AreaUtil.getArea(info.area) + " " + info.nick);
            } else {
                holder.iv_tag.setText("/ " + AreaUtil.getArea(info.area) + " " + info.nick);
            }
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous item's
            // label.
            holder.iv_tag.setText("");
        }
        _convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (info.type == 3) {
                    // The caller's simple class name goes along as the source of the navigation.
                    RouteNavigator.toGuideDetail(v.getContext().getClass().getSimpleName(), info.guide_id, null);
                } else if (info.type == 2) {
                    RouteNavigator.toArticleDetail(v.getContext().getClass().getSimpleName(), null, info.article_id, null, false);
                }
            }
        });
        return _convertView;
    }


    private class ViewHolder {

        SimpleDraweeView ivImage;
        TextView iv_tag;
        TextView iv_editer;
    }

}
