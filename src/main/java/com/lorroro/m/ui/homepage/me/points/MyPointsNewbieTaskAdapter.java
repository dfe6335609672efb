/*
 * Lists newbie tasks from a MyPointsInfo in a RecyclerView, one row per entry of its task list.
 * Each row's holder saves the text colors and compound drawables its layout came with. That lets
 * bind gray out a completed task and restore the original look when a recycled row shows an
 * unfinished one. Unfinished rows open the task's link through LinkRouter on click, and completed
 * rows have no click listener.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MyPointsInfo;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MyPointsNewbieTaskAdapter extends RecyclerView.Adapter {

    /**
     * Public, and read on every count and bind. Assigning a new value does not notify the adapter
     * by itself.
     */
    public MyPointsInfo info;

    public MyPointsNewbieTaskAdapter(Context context, MyPointsInfo info) {
        this.info = info;
    }

    @Override
    public int getItemCount() {
        // info and its task list must be non-null; an empty list shows no rows.
        return info.getTask_list().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyPointsNewbieTaskViewHolder) holder).bind(info.getTask_list().get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MyPointsNewbieTaskViewHolder.create(parent);
    }

    static class MyPointsNewbieTaskViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView pointsView;
        TextView stateView;
        HhzImageView iconView;

        private RelativeLayout rootView;
        public MyPointsInfo.TaskListBean task;
        /**
         * Original colors from the inflated layout, kept so an unfinished task can undo the gray
         * that a completed task set on the same views.
         */
        private ColorStateList titleColors;
        private ColorStateList pointsColors;
        private ColorStateList stateColors;
        /**
         * The left, top, right and bottom drawables of stateView, in the order
         * setCompoundDrawables takes them back.
         */
        private Drawable[] stateDrawables;

        private MyPointsNewbieTaskViewHolder(View rootView) {
            super(rootView);
            titleView = (TextView) rootView.findViewById(R.id.task_title_tv);
            pointsView = (TextView) rootView.findViewById(R.id.task_points_tv);
            stateView = (TextView) rootView.findViewById(R.id.task_state_tv);
            iconView = (HhzImageView) rootView.findViewById(R.id.task_pic_iv);
            this.rootView = (RelativeLayout) rootView;
            titleColors = titleView.getTextColors();
            pointsColors = pointsView.getTextColors();
            stateColors = stateView.getTextColors();
            stateDrawables = stateView.getCompoundDrawables();
        }

        public static MyPointsNewbieTaskViewHolder create(ViewGroup parent) {
            View vh = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypoints_newbie_task, parent, false);
            return new MyPointsNewbieTaskViewHolder(vh);
        }

        public void bind(MyPointsInfo.TaskListBean task) {
            // Rebinding is skipped only when the held task is the same object as the new one.
            if (this.task != null && this.task == task) {
                return;
            }
            this.task = task;

            titleView.setText(task.getName());
            pointsView.setText(task.getPoint_remark());
            stateView.setText(task.getRemind_text());

            BaseHhzImageLoader.loadImage(iconView, task.getIcon());
            // A value of 1 marks a completed task. All three texts turn opaque gray, the state
            // drawables are removed and the row stops taking clicks.
            if (task.getIs_complete() == 1) {
                stateView.setTextColor(Color.parseColor("#ff999999"));
                pointsView.setTextColor(Color.parseColor("#ff999999"));
                titleView.setTextColor(Color.parseColor("#ff999999"));
                stateView.setCompoundDrawables(null, null, null, null);
                rootView.setOnClickListener(null);
            } else {
                stateView.setTextColor(stateColors);
                pointsView.setTextColor(pointsColors);
                titleView.setTextColor(titleColors);
                stateView.setCompoundDrawables(stateDrawables[0], stateDrawables[1], stateDrawables[2], stateDrawables[3]);
                // The lambda captures the task from this bind, so a recycled row opens the link of
                // the task it now shows.
                rootView.setOnClickListener(v -> {
                    LinkRouter.openLink(v.getContext(), task.getLink(), "", null, null);

                });
            }
        }
    }


}
