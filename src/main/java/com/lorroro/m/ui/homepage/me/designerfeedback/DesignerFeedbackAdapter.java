/*
 * Chat-style list of feedback messages, each shown with a user layout or a service layout
 * depending on whether the sender is the current user. The adapter owns the list and decides which
 * messages show a time stamp. isNewDay turns a message's second-based addtime into a yyyyMMdd
 * number and compares it with lastDay, the day of the message checked just before it. Full loads
 * recompute every flag, while addFeedback flags only the new head. Only addFeedbacksAtHead and
 * addFeedbacks call notifyDataSetChanged.
 */
package com.lorroro.m.ui.homepage.me.designerfeedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.entity.FeedbackInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.me.feedback.FeedbackItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DesignerFeedbackAdapter extends BaseMultipleItemAdapter {
    public static final int TYPE_SERVICE_ITEM = -2;
    public static final int TYPE_USER_ITEM = -1;
    private List<FeedbackInfo> feedbacks = new ArrayList();
    private View.OnClickListener itemClickListener;
    /**
     * Day number, as yyyyMMdd digits, of the last message passed to isNewDay; 0 means none has
     * been checked yet.
     */
    private Long lastDay = 0L;

    public DesignerFeedbackAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.itemClickListener = listener;
    }

    private void refreshShowTime(boolean isAll) {
        if (isAll) {
            this.lastDay = 0L;
            // Walks from the tail toward the head. The tail message always shows its time, since
            // any day beats 0. Each later message shows its time when its day number is greater
            // than that of the message visited just before.
            for (int i = this.feedbacks.size() - 1; i >= 0; i--) {
                this.feedbacks.get(i).isShowTime = isNewDay(this.feedbacks.get(i).addtime);
            }
            return;
        }
        List<FeedbackInfo> list = this.feedbacks;
        // Assumes a non-empty list. addFeedback has already inserted the head and set lastDay to
        // the old head's day.
        list.get(0).isShowTime = isNewDay(list.get(0).addtime);
    }

    private boolean isNewDay(String addtime) {
        // Appending three zeros turns seconds into milliseconds, and the day is taken in the
        // default time zone. Because yyyyMMdd digits grow with the date, comparing plain numbers
        // orders the days. A non-numeric addtime throws NumberFormatException.
        long t = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(Long.valueOf(addtime + "000").longValue())));
        if (t > this.lastDay.longValue()) {
            this.lastDay = Long.valueOf(t);
            return true;
        }
        // lastDay moves even when the day is not newer, so each message is compared only with the
        // one just before it.
        this.lastDay = Long.valueOf(t);
        return false;
    }

    public void addFeedback(FeedbackInfo bean) {
        if (this.feedbacks.size() == 0) {
            this.lastDay = 0L;
        } else {
            this.lastDay = Long.valueOf(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(Long.valueOf(this.feedbacks.get(0).addtime + "000").longValue()))));
        }
        this.feedbacks.add(0, bean);
        refreshShowTime(false);
    }

    public void clearData() {
        this.feedbacks.clear();
    }

    public void addFeedbacksAtHead(List<FeedbackInfo> newFeedbacks) {
        if (newFeedbacks != null) {
            this.feedbacks.addAll(0, newFeedbacks);
        }
        refreshShowTime(true);
        notifyDataSetChanged();
    }

    public void addFeedbacks(List<FeedbackInfo> newFeedbacks) {
        if (newFeedbacks != null) {
            this.feedbacks.addAll(newFeedbacks);
        }
        refreshShowTime(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int super_position = super.getItemViewType(position);
        // Any base-class type other than 9799 is returned as is. For 9799, position indexes
        // feedbacks directly, and the sender's uid picks -1 for the current user or -2 for anyone
        // else.
        if (super_position != 9799) {
            return super_position;
        }
        if (HHZAccountKitKt.isCurrentUser(this.feedbacks.get(position).user_info.uid)) {
            return -1;
        }
        return -2;
    }

    @Override
    public int getDataCount() {
        return this.feedbacks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackItemViewHolder viewHolder;
        FeedbackInfo feedbackBean = this.feedbacks.get(position);
        if (holder instanceof FeedbackItemViewHolder) {
            boolean isLastOne = position == getItemCount() - 1;
            viewHolder = (FeedbackItemViewHolder) holder;
            viewHolder.bind(feedbackBean, isLastOne);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Only the user layout gets the click listener. Any other type falls back to the service
        // layout.
        if (viewType == -1) {
            return new FeedbackItemViewHolder(this.inflater.inflate(R.layout.item_feedback_user, parent, false), true, this.itemClickListener, null);
        }
        return new FeedbackItemViewHolder(this.inflater.inflate(R.layout.item_feedback_service, parent, false), false, null, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    private static boolean isFailed(FeedbackInfo f) {
        return f.isFailed;
    }

    public void removeFailedFeedbacks() {
        // Keeps the surviving messages in order and refills the same list. Neither the time flags
        // nor the view are refreshed here.
        List<FeedbackInfo> filtered = Stream.of(this.feedbacks).filterNot(info -> isFailed(info)).collect(Collectors.toList());
        this.feedbacks.clear();
        this.feedbacks.addAll(filtered);
    }
}
