/*
 * Backs a scrolling list of comments. getView reuses row views through a ViewHolder kept in each
 * row's tag, then fills in the avatar, nickname, relative time and body text, and wires up the
 * row's listeners. Tapping the avatar or the name opens the commenter's user center. Tapping the
 * body or the row broadcasts the row position and mType. The see-more label broadcasts a load-more
 * request for mMainId. For a reply, addClickablePart makes the replied-to nickname a clickable
 * span.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.List;

public class PublicCommAdapter extends BaseAdapter {
    private List<CommentInfo> dataList;
    private LayoutInflater mInflater;
    /**
     * Id of the item these comments belong to; it is only sent out in the load-more broadcast.
     */
    private String mMainId;
    /**
     * Sent with each reply broadcast and starts as "1". The reply listener reads this field when
     * clicked, not when bound, so a setType call also affects rows already on screen.
     */
    private String mType = "1";
    public PublicCommAdapter(Context context, List<CommentInfo> gList,String mainId){
        this.dataList=gList;
        mMainId = mainId;
        mInflater=LayoutInflater.from(context);
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so notifyDataSetChanged must follow any change to that
        // list.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. A new row is inflated and
        // its child views are cached in a ViewHolder stored as the tag, so later binds skip
        // findViewById.
        if(convertView == null){
            convertView=mInflater.inflate(R.layout.item_details_comm_filp, null);
            holder=new ViewHolder();
            holder.tv_name=(TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area=(TextView) convertView.findViewById(R.id.tv_u_area);
            holder.tv_time=(TextView) convertView.findViewById(R.id.tv_u_time);
            holder.tv_see_more = (TextView) convertView.findViewById(R.id.tv_see_more);
            holder.iv_icon= (SimpleDraweeView) convertView.findViewById(R.id.iv_u_icon);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        final CommentInfo info = dataList.get(position);
        // A new listener is made on each bind and captures this row's info, so a reused view's
        // listeners always refer to the comment it now shows.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_u_icon:
                    // The avatar and the name share one case, and both open the user center for
                    // info.uid.
                    case R.id.tv_u_name: {
                        UserCenterActivity.LaunchUserCenterActivity(v.getContext(), info.uid);
                    }
                    break;
                    // Sends mainId and loadMore=true on the same action as the reply broadcast
                    // below, but with no position or type.
                    case R.id.tv_see_more: {
                        Intent intent = new Intent("com.zhuqu.m.comment.rceiver");
                        intent.putExtra("mainId", mMainId);
                        intent.putExtra("loadMore", true);
                        v.getContext().sendBroadcast(intent);
                    }
                }
            }
        };

        // Only the first row can show see-more, and only when its comment reports hasMore. The
        // else branch hides the label again on reused rows that had it visible.
        if (position == 0 && info.hasMore) {
            holder.tv_see_more.setVisibility(View.VISIBLE);
        } else {
            holder.tv_see_more.setVisibility(View.GONE);
        }

        SpannableStringBuilder content = new SpannableStringBuilder();
        // The reply form needs both to_uid and sub_user_nick. For example, nickname "abc" and
        // content "hi" give "回复 abc : hi", with "abc" linked to to_uid.
        if (info.to_uid != null && info.sub_user_nick != null) {
            String str = "回复 " + info.sub_user_nick + " : " + info.content;
            content.append(addClickablePart(holder.tv_area.getContext(), str, info.sub_user_nick, info.to_uid));
        } else {
            content.append(info.content);
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps. It is set on every bind,
        // including plain comments.
        holder.tv_area.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv_area.setText(content, TextView.BufferType.SPANNABLE);

        holder.iv_icon.setImageURI(Uri.parse(info.avatar));
        holder.tv_name.setText(info.user_nick);
        holder.tv_time.setText(TimeUtils.formatRelativeTime(info.addtime));


        holder.iv_icon.setOnClickListener(listener);
        holder.tv_name.setOnClickListener(listener);
        holder.tv_see_more.setOnClickListener(listener);

        // A long press on the row opens the dialog for the row's body TextView. Returning true
        // consumes the press, so the row's click listener does not also run.
        convertView.setOnLongClickListener(v -> {
            TextView tv = (TextView) v.findViewById(R.id.tv_u_area);
            DialogUtil.showLongClickDialog(v.getContext(), tv);
            return true;
        });

        holder.tv_area.setOnLongClickListener(v -> {
            DialogUtil.showLongClickDialog(v.getContext(), (TextView) v);
            return true;
        });

        // Tapping the body or the row sends the row position and mType on the same action as
        // load-more, without the loadMore extra.
        View.OnClickListener replay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.zhuqu.m.comment.rceiver");
                intent.putExtra("position", position);
                intent.putExtra("type", mType);
                v.getContext().sendBroadcast(intent);
            }
        };
        holder.tv_area.setOnClickListener(replay);
        convertView.setOnClickListener(replay);
        return convertView;
    }


    /**
     * Cached child views of one row, stored as that row's tag.
     */
    private class ViewHolder{
        TextView tv_name;
        TextView tv_area;
        TextView tv_time;
        TextView tv_see_more;
        SimpleDraweeView iv_icon;
    }

    /**
     * Copies str into a SpannableStringBuilder and makes the first occurrence of tag clickable: it
     * is drawn in comm_color without underline and opens the user center for uid. If tag is
     * absent, no span is added. For "回复 abc : abc", indexOf gives 3, so the span covers 3 to 6 and
     * only the first "abc" is covered.
     */
    public static SpannableStringBuilder addClickablePart(final Context context, String str, final String tag, final String uid) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        int start = str.indexOf(tag);
        if (str.contains(tag)) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UserCenterActivity.LaunchUserCenterActivity(context,uid);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.comm_color));
                    ds.setUnderlineText(false);
                }
            }, start, start + tag.length(), 0);
        }
        return ssb;
    }
}
