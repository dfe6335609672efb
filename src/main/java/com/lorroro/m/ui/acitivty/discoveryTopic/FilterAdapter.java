/*
 * Shows filter labels in a RecyclerView, always with a fixed leading label in front of the
 * non-empty labels passed to setData. The row whose position equals a static selected index,
 * shared by every adapter instance, is drawn in the highlight colour. Tapping a row stores its
 * position there and posts an UpdateEvent with that row's label on the default EventBus. reset
 * puts the selection back on the leading entry. An adapter built with isSend true sends one
 * broadcast on its first bind.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorroro.m.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private List<String> filterList = new ArrayList<>();
    /**
     * Static, so a selection made in one adapter carries over to the next until reset() or another
     * tap changes it.
     */
    private static int selectIndex = 0;
    private LayoutInflater layoutInflater;
    private Context context;
    private boolean isSendBroadCast;

    public FilterAdapter(Context context, boolean isSend) {
        layoutInflater = LayoutInflater.from(context);
        isSendBroadCast = isSend;
        this.context = context;
    }

    public void setData(List<String> typeList) {
        filterList.clear();
        // Empty strings are dropped before the fixed label is put at index 0, so ["a", "", "b"]
        // becomes [fixed, "a", "b"].
        Stream.of(typeList).filter(s -> !"".equals(s)).forEach(s -> filterList.add(s));
        filterList.add(0, "全部");
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(layoutInflater.inflate(R.layout.item_designer_choose_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position==0){
            ((FilterItemViewHolder)holder).textView.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder)holder).view.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
        }
        ((FilterItemViewHolder) holder).textView.setText(filterList.get(position));
        ((FilterItemViewHolder) holder).relativeLayout.setOnClickListener(v -> {
            // Nothing here calls notify, so the highlight moves only when rows are rebound.
            selectIndex = holder.getLayoutPosition();
            EventBus.getDefault().post(new UpdateEvent(filterList.get(position)));
        });
        // Both branches set both colours, so a recycled holder never keeps the colours from its
        // previous row.
        if (position == selectIndex) {
            ((FilterItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));

        } else {
            ((FilterItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.all_cont_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // One-shot: clearing the flag means later binds on this instance send no broadcast.
        if (isSendBroadCast) {
            Intent intent = new Intent();
            intent.setAction("com.lorroro.m.ui.acitivty.discoveryTopic");
            context.sendBroadcast(intent);
            isSendBroadCast = false;
        }
    }

    @Override
    public int getItemCount() {
        return filterList == null ? 0 : filterList.size();
    }

    /**
     * Holder fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    class FilterItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.base_layout)
        LinearLayout relativeLayout;
        @BindView(R.id.tv)
        TextView textView;
        @BindView(R.id.line)
        View view;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the shared selection to the leading entry, which affects every adapter instance.
     */
    public static void reset() {
        selectIndex = 0;
    }
}
