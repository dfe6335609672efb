/*
 * Backs a RecyclerView of logistics messages with up to three kinds of rows: an optional
 * push-notification prompt at the top, one row per message, and one bottom row. The three create
 * methods build holders for these rows, and onBindViewHolder fills each holder according to its
 * type. Message rows share one click listener passed in from outside. The prompt's own listener
 * sets headerCount to zero and refreshes, so message positions are then computed without the
 * prompt.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SystemMsgEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class LogisticsMsgAdapter extends BaseMultipleItemAdapter {

    /**
     * Kept by reference, so later changes the caller makes to this list appear after the next
     * refresh.
     */
    private List<SystemMsgEntity.MsgListBean> msgList;

    private View.OnClickListener clickListener;

    public LogisticsMsgAdapter(Context context, List<SystemMsgEntity.MsgListBean> messages,
                               int pushStatus, View.OnClickListener clickListener) {
        super(context);
        this.msgList = messages;
        // pushStatus is used directly as the number of header rows, so 1 shows the push prompt and
        // 0 hides it. The same value offsets every message position below.
        this.headerCount = pushStatus;
        // One bottom row is counted after the messages.
        this.footerCount = 1;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createMsgViewHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(inflater.inflate(R.layout.item_list_notifications, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(inflater.inflate(R.layout.view_push_notification_head, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bottom row needs no data, so it is left as created.
        if (holder instanceof BottomViewHolder) {

        } else if (holder instanceof HeadViewHolder){
            bindHeadViewHolder((HeadViewHolder) holder);
        } else if (holder instanceof MsgHolder) {
            // message items come after the header rows
            int msgPosition = position - this.headerCount;
            // Example: with one header row, adapter position 3 maps to msgList index 2. After the
            // prompt is closed, headerCount is 0 and position 3 maps to index 3.
            SystemMsgEntity.MsgListBean message = msgList.get(msgPosition);

            ((MsgHolder)holder).bindMessage(message);
        }
    }

    private void bindHeadViewHolder(HeadViewHolder holder) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // headerCount is zeroed before notifyDataSetChanged so that the rebind no longer
                // counts the prompt, and message indexes move down by one.
                headerCount = 0;
                holder.itemView.setVisibility(View.GONE);
                notifyDataSetChanged();
                // Tapping the close icon only dismisses the prompt. A tap anywhere else on it also
                // opens the notification settings.
                if (v.getId() != R.id.ivClose) {
                    CollectDialogHelper.openNotificationSettings(v.getContext());
                }
            }
        };
        // One listener serves both the close icon and the whole row, and the id check above tells
        // the two apart.
        holder.mIvClose.setOnClickListener(onClickListener);
        holder.itemView.setOnClickListener(onClickListener);

        holder.mTvTitle.setText("打开推送通知");
        holder.mTvContent.setText("不错过任何一个家装妙计");
        holder.mTvOpen.setText("立即打开");
    }

    @Override
    public int getContentItemCount() {
        // With an empty list only the header, if any, and the bottom row are shown.
        return msgList.size();
    }

    static class MsgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_image)
        HhzImageView mGoodsImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_subTitle)
        TextView mTvSubTitle;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_uTime)
        TextView mTvUTime;
        @BindView(R.id.rl_detail)
        RelativeLayout mRlDetail;

        MsgHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same outside listener is set on every message row.
            itemView.setOnClickListener(clickListener);
        }

        private void bindMessage(SystemMsgEntity.MsgListBean message) {
            // The row view is tagged with its message, so a click handler, which receives only the
            // View, can read back which message was tapped.
            itemView.setTag(R.id.tag_logistics, message);
            this.mTvTitle.setText(message.title);
            this.mTvSubTitle.setText(message.detail);
            this.mTvRemark.setText(message.remark);
            this.mTvUTime.setText(CountDownUtils.formatTime(message.send_time));
            BaseHhzImageLoader.loadImage(mGoodsImage, message.img);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tvContent)
        TextView mTvContent;
        @BindView(R.id.ivClose)
        ImageView mIvClose;
        @BindView(R.id.tvOpen)
        TextView mTvOpen;

        HeadViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }
}
