/*
 * Backs a list view with one row per HZUserInfo, showing nickname, user-sign styling, profile text
 * and the big avatar, and sends taps on a row to that user's center page. getView reuses rows
 * through a ViewHolder kept as the view tag, so inflating the layout and looking up child views
 * happen only when the list has no row to recycle. The adapter holds the caller's list itself, so
 * changes to that list show only after the adapter is told its data changed.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.DialogUtil;

import java.util.List;

public class BrandListAdapter extends BaseAdapter
{
    /**
     * The caller's list itself; getCount, getItem and getView all read from it directly.
     */
    private List<HZUserInfo> dataList;
    private LayoutInflater mInflater;

    public BrandListAdapter(Context context, List<HZUserInfo> gList)
    {
        this.dataList = gList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return dataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the row position, so ids do not stay with a user when the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one and cache its child
        // views in a ViewHolder set as its tag; otherwise take the cached holder back from the
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.base_user_info_brand,
                    null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.iv_icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_u_icon);
            holder.iv_attention = (ImageView) convertView.findViewById(R.id.iv_attention);
            holder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final HZUserInfo info = dataList.get(position);
        // A new listener is built on each bind so it captures this row's uid. It opens the user
        // center with the simple class name of the view's context as the source, and is attached
        // to both the attention icon and the whole row, so either tap behaves the same.
        final View.OnClickListener listener=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RouteNavigator.toUserCenter(info.uid, v.getContext().getClass().getSimpleName(), null, null, null);
            }
        };
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name,info.type);
            holder.tv_area.setText(info.profile);
            // A null or empty big_avatar clears the image explicitly, so a recycled row does not
            // keep the previous user's avatar.
            if(info.big_avatar!=null && info.big_avatar.length()>0){
                holder.iv_icon.setImageURI( Uri.parse(info.big_avatar));
            } else {
                holder.iv_icon.setImageURI((Uri) null);
            }

        }
        // Listeners are set again on every bind; otherwise a recycled row would still open the
        // user it showed before.
        holder.iv_attention.setOnClickListener(listener);
        convertView.setOnClickListener(listener);
        return convertView;
    }

    private class ViewHolder
    {
        TextView tv_name;
        TextView tv_area;
        SimpleDraweeView iv_icon;
        ImageView iv_attention;
        ImageView iv_tag;
    }


}
