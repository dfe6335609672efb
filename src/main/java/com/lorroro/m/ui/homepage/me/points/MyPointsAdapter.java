/*
 * Lays out the points page as a header at position 0, the task strip at 1, one row for each
 * point-block entry, and the footer last. Both getItemCount and getItemViewType derive from
 * detailCount, and a detail row maps back to its list index by subtracting 2. updateData swaps the
 * whole MyPointsInfo and redraws every row.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MyPointsInfo;
import com.lorroro.m.databinding.MyPointsBottomViewBinding;
import com.lorroro.m.databinding.MyPointsHeaderViewBinding;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.viewHolder.HorizontalScrollingViewHolder;
import com.lorroro.m.ui.viewHolder.MyPointsDetailsViewHolder;

/**
 * The points overview: the balance, the strip of newbie tasks (it hides itself when none is left to do), the entries
 * of the first point block, and a footer that opens the full details.
 */
public class MyPointsAdapter extends RecyclerView.Adapter {

    /**
     * View types; the numbers only have to differ from each other.
     */
    private static final int HEADER = 0;
    private static final int TASKS = 1;
    private static final int DETAILS = 2;
    private static final int BOTTOM = 3;

    private final Context context;
    private MyPointsInfo info;

    public MyPointsAdapter(Context context, MyPointsInfo info) {
        this.context = context;
        this.info = info;
    }

    public void updateData(MyPointsInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    /**
     * A missing block or list counts as zero entries, so the page still shows the header, the
     * tasks and the footer.
     */
    private int detailCount() {
        MyPointsInfo.PointBlockBean block = info.getPoint_block();
        return block == null || block.getPoint_list() == null ? 0 : block.getPoint_list().size();
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus the entries. With 4 entries the count is 7: the entries take
        // positions 2 to 5 and the footer takes 6.
        return detailCount() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }
        if (position == 1) {
            return TASKS;
        }
        // With no entries the count is 3, so position 2 is the footer and no DETAILS row exists.
        return position == getItemCount() - 1 ? BOTTOM : DETAILS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            return new BindingHolder(MyPointsHeaderViewBinding.inflate(inflater, parent, false));
        }
        if (viewType == TASKS) {
            return HorizontalScrollingViewHolder.create(parent);
        }
        if (viewType == BOTTOM) {
            MyPointsBottomViewBinding bottom = MyPointsBottomViewBinding.inflate(inflater, parent, false);
            // The footer passes the simple class name of the context this adapter was built with
            // to toMyPointsDetails.
            bottom.my_points_read_all_details_tv.setOnClickListener(v ->
                    RouterBase.toMyPointsDetails(context.getClass().getSimpleName()));
            return new BindingHolder(bottom);
        }
        return MyPointsDetailsViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == HEADER) {
            // A missing point_info shows 0. The task row builds a new MyPointsNewbieTaskAdapter on
            // each bind. DETAILS rows exist only when detailCount found a list, and position 2
            // binds entry 0.
            MyPointsInfo.PointInfoBean pointInfo = info.getPoint_info();
            ((MyPointsHeaderViewBinding) ((BindingHolder) holder).binding).user_points_sum_tv
                    .setText(String.valueOf(pointInfo == null ? 0 : pointInfo.getAmount()));
        } else if (viewType == TASKS) {
            ((HorizontalScrollingViewHolder) holder).bind("新手任务", new MyPointsNewbieTaskAdapter(context, info));
        } else if (viewType == DETAILS) {
            ((MyPointsDetailsViewHolder) holder).bind(info.getPoint_block().getPoint_list().get(position - 2));
        }
    }

    /**
     * Holds the header or footer binding so that onBindViewHolder can cast it back to its concrete
     * binding type.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {
        final androidx.viewbinding.ViewBinding binding;

        BindingHolder(androidx.viewbinding.ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
