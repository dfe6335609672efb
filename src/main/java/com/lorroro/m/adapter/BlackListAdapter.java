/*
 * Lists blocked users and lets the user unblock them. Each row shows a nickname with a type mark,
 * an area and an avatar. Tapping the avatar or name opens that user's profile, and tapping the
 * attention button posts to interaction/cancelBan through the shared Volley queue. On a response
 * with code 1, the first entry with that uid is removed from the list the adapter shares with its
 * caller, and the view is refreshed. Errors are only printed.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<HZUserInfo> dataList;
    private RequestQueue mQueue;

    public BlackListAdapter(Context context, RequestQueue queue, List<HZUserInfo> gList) {
        dataList = gList;
        mQueue = queue;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // The item is fetched before the holder so the listener below can capture it as a final
        // variable.
        final HZUserInfo info = dataList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.black_user_info, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.iv_icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_u_icon);
            holder.iv_attention = (TextView) convertView.findViewById(R.id.iv_attention);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // One listener serves all three views and dispatches on the view id. The avatar and the
        // name share the profile case.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.uid);
                    break;

                case R.id.iv_attention:
                    // actionBlack finds the row to remove by uid when the response arrives, not by
                    // this position.
                    actionBlack(info.uid, Constant.URL_MAIN + "interaction/cancelBan", position);
                    break;

                default:
                    break;
                }

            }
        };
        // A null entry skips binding, so the recycled row keeps its earlier text and avatar.
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name, info.type);
            holder.tv_area.setText(DialogUtil.getArea(info.area));
            // A null or empty avatar clears the image with a null Uri, so a recycled row does not
            // show another user's picture.
            if (info.avatar != null && info.avatar.length() > 0) {
                holder.iv_icon.setImageURI(Uri.parse(info.avatar));
            } else {
                holder.iv_icon.setImageURI((Uri) null);
            }
        }

        holder.iv_attention.setOnClickListener(listener);
        holder.tv_name.setOnClickListener(listener);
        holder.iv_icon.setOnClickListener(listener);
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private SimpleDraweeView iv_icon;
        private TextView iv_attention;
        private TextView tv_area;
    }

    void actionBlack(final String beblacked_uid, String url, final int position) {
        // The uid is sent in the map named headers that is passed to FastJsonRequest.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("beblacked_uid", beblacked_uid);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, url, BaseEntity.class, headers, new Response.Listener<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity response) {
                // Only code 1 removes a row. The loop stops at the first uid match and notifies
                // the list to redraw. Example: unblocking u2 in [u1, u2, u3] removes index 1 and
                // leaves [u1, u3].
                if (response.code == 1) {
                    for (int i = 0; i < dataList.size(); i++) {
                        HZUserInfo item = dataList.get(i);
                        if (item != null && beblacked_uid != null && beblacked_uid.equals(item.uid)) {
                            dataList.remove(i);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // On failure the stack trace is printed and the list stays unchanged.
                arg0.printStackTrace();
            }
        });
        // The request runs asynchronously on the queue passed to the constructor; removal happens
        // later in onResponse.
        mQueue.add(fastJson);
    }
}
