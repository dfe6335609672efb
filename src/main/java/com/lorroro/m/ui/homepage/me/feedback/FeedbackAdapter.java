/*
 * Backs a feedback chat list of FeedbackInfo entries, showing the current user's entries with one
 * layout and all other entries with a service layout. Index 0 is the top row, and entries are
 * added singly at the top or in batches at either end. After each change the isShowTime flags are
 * recomputed by walking from the last entry toward index 0 with lastShowDate as the running day,
 * so an entry shows its time only when its day is later than that of the entry after it. The
 * header and footer holder factories return null.
 */
package com.lorroro.m.ui.homepage.me.feedback;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackAdapter extends BaseMultipleItemAdapter {
    /**
     * Running day number in yyyyMMdd form as a long, shared by isNewDate, addInfoToTop and
     * updateShowTimes; 0 means no day has been seen yet.
     */
    private Long lastShowDate = 0L;
    private List<FeedbackInfo> feedbackList = new ArrayList<>();
    private View.OnClickListener userClickListener;
    private View.OnClickListener usefulClickListener;
    public static final int TYPE_USER = -1;
    public static final int TYPE_SERVICE = -2;

    public FeedbackAdapter(Context context, View.OnClickListener userClickListener, View.OnClickListener usefulClickListener) {
        super(context);
        this.userClickListener = userClickListener;
        this.usefulClickListener = usefulClickListener;
    }

    /**
     * With all set, this resets the running day and walks from the last entry to index 0, so the
     * last entry always shows its time because any day exceeds 0. Otherwise only the entry at
     * index 0 is compared, against the day addInfoToTop left in lastShowDate.
     */
    private void updateShowTimes(boolean all) {
        if (all) {
            lastShowDate = 0L;
            for (int i = feedbackList.size() - 1; i >= 0; i--) {
                feedbackList.get(i).isShowTime = isNewDate(feedbackList.get(i).addtime);
            }
        } else {
            feedbackList.get(0).isShowTime = isNewDate(feedbackList.get(0).addtime);
        }
    }

    private boolean isNewDate(String time) {
        // addtime is a string of seconds; appending 000 turns it into milliseconds, so 1500
        // becomes 1500000. That value is formatted as yyyyMMdd in the default time zone and parsed
        // back, so later days compare as larger numbers.
        long date = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date((Long.valueOf(time + "000")))));
        if (date > lastShowDate) {
            lastShowDate = date;
            return true;
        }
        // The running day moves to this entry's day even when it is not newer, so each comparison
        // is against the neighbour just visited.
        lastShowDate = date;
        return false;
    }

    /**
     * Sets the running day to the current top entry's day, or to 0 for an empty list, so the new
     * top entry shows its time only when it falls on a later day. This method does not notify the
     * RecyclerView.
     */
    public void addInfoToTop(FeedbackInfo info) {
        if (feedbackList.size() == 0) {
            lastShowDate = 0L;
        } else {
            lastShowDate = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date((Long.valueOf(feedbackList.get(0).addtime + "000")))));
        }
        feedbackList.add(0, info);
        updateShowTimes(false);
    }

    public void appendInfos(List<FeedbackInfo> list) {
        if (list != null) {
            feedbackList.addAll(list);
        }
        updateShowTimes(true);
        notifyDataSetChanged();
    }

    public void prependInfos(List<FeedbackInfo> list) {
        if (list != null) {
            feedbackList.addAll(0, list);
        }
        updateShowTimes(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == 9799) {
            // When the base type is 9799, a row whose user_info.uid is the current account becomes
            // TYPE_USER and any other row becomes TYPE_SERVICE; the position indexes feedbackList
            // directly.
            if (HHZAccountKitKt.isCurrentUser(feedbackList.get(position).user_info.uid)) {
                return TYPE_USER;
            } else {
                return TYPE_SERVICE;
            }
        }
        return type;
    }

    @Override
    public int getDataCount() {
        return feedbackList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackInfo info = feedbackList.get(position);

        if (holder instanceof FeedbackItemViewHolder) {
            FeedbackItemViewHolder itemViewHolder = (FeedbackItemViewHolder) holder;
            // The holder is told whether it is the adapter's final item, measured against
            // getItemCount rather than the list size.
            boolean lastPosition = position == getItemCount()-1;
            itemViewHolder.bind(info, lastPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Only user rows get userClickListener and only service rows get usefulClickListener; any
        // view type other than TYPE_USER uses the service layout.
        if (viewType == TYPE_USER) {
            return new FeedbackItemViewHolder(inflater.inflate(R.layout.item_feedback_user, parent, false), true, userClickListener, null);
        } else {
            return new FeedbackItemViewHolder(inflater.inflate(R.layout.item_feedback_service, parent, false), false, null, usefulClickListener);
        }
    }

    private static boolean isFailedInfo(FeedbackInfo info) {
        return info.isFailed;
    }

    /**
     * Rebuilds the list in place, keeping only entries flagged isFailed in their existing order;
     * neither the show-time flags nor the RecyclerView are updated here.
     */
    public void retainFailedInfos() {
        List<FeedbackInfo> list = Stream.of(feedbackList)
                .filter(FeedbackAdapter::isFailedInfo)
                .collect(Collectors.toList());

        feedbackList.clear();
        feedbackList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }
}
