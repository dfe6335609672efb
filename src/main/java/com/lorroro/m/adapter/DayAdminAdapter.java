/*
 * Binds HZUserInfo rows with nickname, area, avatar, up to three recent photo thumbnails and a
 * follow toggle, and sends follow or unfollow requests through a caller-supplied Volley queue.
 * Tapping the attention icon opens login when there is no token, asks for confirmation in
 * showDialog when the user is already followed, and otherwise calls actionAttention directly. On a
 * successful response actionAttention redraws the icon, records the change on JApplication,
 * updates is_follow_new on every matching entry through setFollowState and, when isMe is true,
 * sends a broadcast. actFrom and actParams go into the same request map as the target uid, and
 * only when they are non-empty.
 */
package com.lorroro.m.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;
import java.util.List;
import com.lorroro.m.utils.AreaUtil;

public class DayAdminAdapter extends BaseAdapter
{
    /**
     * Public switch: when true, a successful follow change also sends the broadcast built in
     * actionAttention; setting it false skips only that broadcast.
     */
    public boolean isMe=true;
    private List<HZUserInfo> dataList;
    private LayoutInflater mInflater;
    /**
     * Every follow or unfollow request is added to this queue, which the caller provides.
     */
    private RequestQueue mQueue;
    /**
     * Optional values sent with each follow request; null or empty means the key is left out of
     * the map.
     */
    private String actFrom;
    private String actParams;
    public DayAdminAdapter(Context context, List<HZUserInfo> gList,RequestQueue queue,String actFrom,String actParams)
    {
        this.dataList = gList;
        this.mQueue = queue;
        this.actFrom=actFrom;
        this.actParams=actParams;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Same recycling as a plain holder pattern; the three thumbnails get a 1.0 aspect ratio
        // once, at inflation, so they always draw square.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_day_admin,
                    null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.iv_icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_u_icon);
            holder.iv_attention = (ImageView) convertView.findViewById(R.id.iv_attention);
            holder.three_drawable=(LinearLayout) convertView.findViewById(R.id.lin_three_drawable);
            holder.llUser=(LinearLayout) convertView.findViewById(R.id.llUser);
            holder.sdw1=(SimpleDraweeView) convertView.findViewById(R.id.sdv_1);
            holder.sdw2=(SimpleDraweeView) convertView.findViewById(R.id.sdv_2);
            holder.sdw3=(SimpleDraweeView) convertView.findViewById(R.id.sdv_3);
            holder.sdw1.setAspectRatio(1.0f);
            holder.sdw2.setAspectRatio(1.0f);
            holder.sdw3.setAspectRatio(1.0f);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final HZUserInfo info=dataList.get(position);
        // Dispatches on the clicked view's id: the attention icon changes follow state and llUser
        // opens the user center. The same listener is attached to both views.
        final View.OnClickListener listener=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.iv_attention:
                        // A null token means no logged-in user, so the tap opens login and no
                        // request is sent.
                        if(JApplication.hhz_token==null){
                            RouteNavigator.openLogin();
                            return;
                        }
                        // is_follow_new of 1 means already followed, so unfollowing needs
                        // confirmation first; any other value follows at once through
                        // Interaction/follow.
                        if(info.is_follow_new==1){
                            showDialog(info.uid,(ImageView)v);
                        }else{
                            actionAttention(info.uid,Constant.URL_MAIN+"Interaction/follow",(ImageView)v);
                        }
                        break;
                    case R.id.llUser:
                        RouteNavigator.toUserCenter(info.uid, v.getContext().getClass().getSimpleName(), null, null, null);
                        break;
                }
            }
        };
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name,info.type);
            holder.tv_area.setText(AreaUtil.getArea(info.area));
            // A null or empty avatar clears the image so a recycled row does not show the previous
            // user's picture.
            if(info.avatar!=null && info.avatar.length()>0){
                holder.iv_icon.setImageURI(Uri.parse(info.avatar));
            }else{
                holder.iv_icon.setImageURI((Uri) null);
            }
            // sdw2 and sdw3 are hidden first and shown only when a photo exists for them. For
            // example, with 2 photos sdw1 and sdw2 show and sdw3 stays INVISIBLE, which keeps its
            // space. Each thumbnail's tag stores its photo id.
            if(info.last_photos!=null && info.last_photos.size()>0) {
                holder.three_drawable.setVisibility(View.VISIBLE);
                holder.sdw2.setVisibility(View.INVISIBLE);
                holder.sdw3.setVisibility(View.INVISIBLE);
                int photoSize=info.last_photos.size();
                if (photoSize > 0) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(0);
                    holder.sdw1.setImageURI( Uri.parse(lp.pic_url));
                    holder.sdw1.setTag(lp.id);
                }
                if (photoSize > 1) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(1);
                    holder.sdw2.setImageURI( Uri.parse(lp.pic_url));
                    holder.sdw2.setTag(lp.id);
                    holder.sdw2.setVisibility(View.VISIBLE);
                }
                if (photoSize > 2) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(2);
                    holder.sdw3.setImageURI( Uri.parse(lp.pic_url));
                    holder.sdw3.setTag(lp.id);
                    holder.sdw3.setVisibility(View.VISIBLE);
                }
            }else{
                // With no photos the whole strip is GONE, so it takes no space in the row.
                holder.three_drawable.setVisibility(View.GONE);
            }
            // The follow icon is hidden on the row whose uid equals JApplication.uid; on every
            // other row it is drawn from is_follow_new.
            if(!info.uid.equals(JApplication.uid))
            {
                holder.iv_attention.setVisibility(View.VISIBLE);
                DialogUtil.initAttention(info.is_follow_new,holder.iv_attention);
            }else{
                holder.iv_attention.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind so a recycled row acts on its current user.
        holder.iv_attention.setOnClickListener(listener);
        holder.llUser.setOnClickListener(listener);
        return convertView;
    }
    /**
     * Builds the confirmation dialog: tv_one closes it and then sends Interaction/cancel_follow
     * for the same uid and icon, while tv_two only closes it.
     */
    private void showDialog(final String uid,final ImageView iv)
    {
        View v = View.inflate(iv.getContext(),
                R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(iv.getContext(), v);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tv_one.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
                actionAttention(uid,Constant.URL_MAIN+"Interaction/cancel_follow",iv);
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /**
     * Posts to url with the target uid under befollowed_uid. Whether this was a follow or an
     * unfollow is decided later only by whether url contains cancel_follow, so any other URL
     * passed here is handled as a follow.
     */
    void actionAttention(final String follow_uid,final String url,final ImageView iv)
    {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("befollowed_uid",follow_uid);
        if(!TextUtils.isEmpty(actFrom)){
            headers.put("act_from",actFrom);
        }
        if(!TextUtils.isEmpty(actParams)){
            headers.put("act_params",actParams);
        }
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, url,
                BaseEntity.class, headers, new Response.Listener<BaseEntity>()
        {

            @Override
            public void onResponse(BaseEntity response)
            {
                // Only code 1 counts as success; the icon and the list state change only after the
                // server confirms.
                if(response.code==1)
                {

                    // The broadcast carries per_tab 1 and action -1 for an unfollow or 1 for a
                    // follow.
                    Intent intent=new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    intent.putExtra("per_tab",1);
                    if(url.contains("cancel_follow"))
                    {
                        DialogUtil.initAttention(0,iv);
                        // The change is recorded on JApplication as unfollow or follow_from_other,
                        // and setNeedRefreshUserInfo marks user info to be reloaded.
                        JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.unfollow);
                        setFollowState(follow_uid,0);
                        intent.putExtra("action",-1);
                    }else{
                        DialogUtil.initAttention(1,iv);
                        JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.follow_from_other);
                        setFollowState(follow_uid,1);
                        intent.putExtra("action",1);
                    }
                    JApplication.getInstance().setNeedRefreshUserInfo(true);
                    if(isMe){
                        iv.getContext().sendBroadcast(intent);
                    }

                }else if(!response.msg.contains("m:")){
                    ToastUtil.show(iv.getContext(), "失败！");
                }
            }
        }, new Response.ErrorListener()
        {

            // Network errors are only printed; the icon and is_follow_new stay as they were.
            @Override
            public void onErrorResponse(VolleyError arg0)
            {

                arg0.printStackTrace();
            }
        });
        mQueue.add(fastJson);
    }
    /**
     * Sets state on every non-null entry with this uid, duplicates included, so rows show the new
     * state when they are bound again. It does not call notifyDataSetChanged; the tapped icon has
     * already been redrawn in onResponse.
     */
    private void setFollowState(String uid,int state)
    {
        for(HZUserInfo u:dataList){
            if(u!=null && uid.equals(u.uid)){
                u.is_follow_new=state;
            }
        }
    }
    private class ViewHolder
    {
        TextView tv_name,tv_area;
        SimpleDraweeView  iv_icon,sdw1,sdw2,sdw3;
        ImageView iv_attention;
        LinearLayout three_drawable,llUser;
    }
}
