/*
 * Binds the logistics message list for a RecyclerView. Its rows are an optional
 * notification-prompt header, one row per message, and a single footer, with the header and footer
 * counts kept in the base adapter. Each message row carries its MsgListBean as a view tag and uses
 * the one click listener supplied by the owner, which reads that tag. Tapping the header sets the
 * header count to 0 and redraws the list.
 */
package com.lorroro.m.ui.main.msg.logistics.msglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMsgLogisticsBinding;
import com.lorroro.m.databinding.ItemSysmsgHeadBinding;
import com.lorroro.m.ui.main.model.entity.MsgListBean;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class LogisticsMsgAdapter extends BaseMultipleItemAdapter {
    private List<MsgListBean> mMsgList;
    private View.OnClickListener mClickListener;

    /**
     * The list is kept by reference, so the owner can append to it and call notifyDataSetChanged.
     * hasHeaderCount sets how many header rows come before the messages.
     */
    public LogisticsMsgAdapter(Context context, List<MsgListBean> msgList, int hasHeaderCount, View.OnClickListener clickListener) {
        super(context);
        mMsgList = msgList;
        headerCount = hasHeaderCount;
        // There is always one footer row, a BottomViewHolder that onBindViewHolder leaves
        // untouched.
        footerCount = 1;
        mClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_msg_logistics, parent, false);
        return new ItemViewHolder(view, mClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sysmsg_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public int getContentItemCount() {
        return mMsgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottomViewHolder) {
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bindHeadView();
        } else if (holder instanceof ItemViewHolder) {
            // Shifts the adapter position past the header rows. With one header, position 1 maps
            // to message 0; after the header is dismissed, position 0 maps to message 0.
            final int pos = position - headerCount;
            MsgListBean msgBean = mMsgList.get(pos);

            ((ItemViewHolder) holder).bindItem(msgBean);
        }
    }

    /**
     * Static because it needs nothing from the adapter; clicks go to the listener passed in.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemMsgLogisticsBinding binding;

        ItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            binding = ItemMsgLogisticsBinding.bind(itemView);

            itemView.setOnClickListener(clickListener);
        }

        private void bindItem(MsgListBean msgBean) {
            // The click listener reads the message back from this tag. Holders are reused, so the
            // tag must be reset on every bind.
            itemView.setTag(R.id.tag_item, msgBean);

            binding.tvTitle.setText(msgBean.getTitle());

            binding.tvSubTitle.setText(msgBean.getDetail());
            binding.tvRemark.setText(msgBean.getRemark());

            String time = TimeUtils.formatRelativeTimeWithDefault(msgBean.getSend_time());
            binding.tvUTime.setText(time);

            BaseHhzImageLoader.load(binding.goodsImage, msgBean.getImg());
        }
    }

    /**
     * Not static, because its click handler changes the adapter's headerCount and calls
     * notifyDataSetChanged.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        ItemSysmsgHeadBinding binding;

        HeadViewHolder(View itemView) {
            super(itemView);
            binding = ItemSysmsgHeadBinding.bind(itemView);
        }

        private void bindHeadView() {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap drops the header from the count and hides its row.
                    headerCount = 0;
                    itemView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                    // The close icon only dismisses the header; a tap anywhere else on it also
                    // opens the system notification settings.
                    if (v.getId() != R.id.iv_close) {
                        NotificationUtils.openNotificationSettings(v.getContext());
                    }
                }
            };

            binding.ivClose.setOnClickListener(onClickListener);
            itemView.setOnClickListener(onClickListener);

            binding.tvTitle.setText("打开推送通知");
            binding.tvOpen.setText("立即打开");
        }
    }
}
