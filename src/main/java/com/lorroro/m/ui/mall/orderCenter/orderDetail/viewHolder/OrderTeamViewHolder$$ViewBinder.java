/*
 * Looks up the four views of the team status row, tvTeamStatus, timer, tvTeamReason and
 * llTeamStatus, assigns them to an OrderTeamViewHolder's fields, and returns an InnerUnbinder that
 * later clears them. The holder's constructor configures timer immediately after binding, so that
 * view must resolve here as a DigitalTimerView.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class OrderTeamViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTeamViewHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_team_status, "field 'tvTeamStatus'");
        target.tvTeamStatus = finder.<TextView>castView(view, R.id.tv_team_status, "field 'tvTeamStatus'");
        // castView checks the found view against DigitalTimerView, so a layout that puts a
        // different view type under R.id.timer fails at this step.
        view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
        target.timer = finder.<DigitalTimerView>castView(view, R.id.timer, "field 'timer'");
        view = finder.findRequiredView(source, R.id.tv_team_reason, "field 'tvTeamReason'");
        target.tvTeamReason = finder.<TextView>castView(view, R.id.tv_team_reason, "field 'tvTeamReason'");
        view = finder.findRequiredView(source, R.id.ll_team_status, "field 'llTeamStatus'");
        target.llTeamStatus = finder.<LinearLayout>castView(view, R.id.ll_team_status, "field 'llTeamStatus'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTeamViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears all four fields so the holder stops referencing the inflated views; unbind calls
         * this only while target is still set.
         */
        protected void unbindViews(T target) {
            target.tvTeamStatus = null;
            target.timer = null;
            target.tvTeamReason = null;
            target.llTeamStatus = null;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local first lets the null check and the clearing use the
            // same value.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

    }
}
