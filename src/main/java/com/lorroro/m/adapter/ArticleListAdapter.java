/*
 * Binds ArticleInfo items to rows. Each row shows a tinted cover image, a title built from the
 * author's area and nickname, an author line and the operation title. Rows are recycled through a
 * ViewHolder stored in the view's tag. Tapping anywhere on a row routes to the article detail
 * through RouteNavigator, passing the tapping context's class name.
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
import com.lorroro.m.entity.ArticleInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;

import java.util.List;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.router.RouteNavigator;

public class ArticleListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ArticleInfo> mData;

    public ArticleListAdapter(Context context, List<ArticleInfo> list) {
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered. Its child views are
        // looked up once and kept in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.live_example_item, null);
            holder = new ViewHolder();
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_bg);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.iv_tag = (TextView) convertView.findViewById(R.id.iv_tag);
            holder.iv_editer = (TextView) convertView.findViewById(R.id.iv_editer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArticleInfo info = mData.get(position);
        // For area text A from AreaUtil and nickname N, the title reads "/ 居住榜样 A N".
        String title = "/ 居住榜样" + " " + AreaUtil.getArea(info.user_info.area) + " " + info.user_info.nick;

        holder.iv_tag.setText(title);
        holder.tv_reason.setText("好好住屋主" + " " + info.user_info.nick);
        holder.iv_editer.setText(info.operation_title);

        // The transparent_20 color is applied as a filter over the cover on every bind, so
        // recycled rows keep the same tint.
        int defaultColor = holder.ivImage.getContext().getResources().getColor(R.color.transparent_20);
        holder.ivImage.setColorFilter(defaultColor);
        DensityUtil.fitViewForDisplayPart(holder.ivImage, 40, 13, 1);
        holder.ivImage.setTag(info.cover_pic_url);
        // The tag was just set to cover_pic_url, so the image loads whenever that URL is non-null.
        // A null URL skips loading, leaving the recycled view's earlier image.
        if (holder.ivImage.getTag() != null && holder.ivImage.getTag().equals(info.cover_pic_url)) {
			holder.ivImage.setImageURI(Uri.parse(info.cover_pic_url));
        }
        // A new listener is created on each bind and captures this row's info, so a recycled row
        // routes to the article it currently shows.
        View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouteNavigator.toArticleDetail(v.getContext().getClass().getSimpleName(), null, info.article_id, null, false);
			}
		};
		convertView.setOnClickListener(listener);
        return convertView;
    }

    private class ViewHolder {
        private SimpleDraweeView ivImage;
        private TextView tv_reason;
        private TextView iv_tag;
        private TextView iv_editer;
    }
}
