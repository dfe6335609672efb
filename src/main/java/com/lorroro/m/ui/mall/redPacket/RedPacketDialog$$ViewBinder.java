/*
 * Binds RedPacketDialog's seven views from a source by id and sends clicks on three of them to its
 * onViewClicked. As bind goes, it stores those three clickable views on the unbinder, so
 * clearFields can remove their click listeners before nulling the fields. Each unbinder can be
 * unbound only once.
 */
package com.lorroro.m.ui.mall.redPacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RedPacketDialog$$ViewBinder<T extends RedPacketDialog> implements ViewBinder<T> {
    protected RedPacketDialogUnbinder<T> createUnbinder(T target) {
        return new RedPacketDialogUnbinder(target);
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        RedPacketDialogUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvTitle = finder.<TextView>castView(finder.findRequiredView(source, 2131365757, "field 'tvTitle'"), 2131365757, "field 'tvTitle'");
        // For a clickable field the view is looked up once and used three times: for the cast, for
        // the unbinder reference and for the listener. The description names both the field and
        // the method for the failure message.
        View view = finder.findRequiredView(source, 2131365500, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = finder.<TextView>castView(view, 2131365500, "field 'tvDesc'");
        unbinder.descView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, 2131365702, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = finder.<TextView>castView(view, 2131365702, "field 'tvRule'");
        unbinder.ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, 2131365460, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = finder.<ImageView>castView(view, 2131365460, "field 'tvClose'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOpen = finder.<LinearLayout>castView(finder.findRequiredView(source, 2131363622, "field 'llOpen'"), 2131363622, "field 'llOpen'");
        target.tvPrice = finder.<TextView>castView(finder.findRequiredView(source, 2131365666, "field 'tvPrice'"), 2131365666, "field 'tvPrice'");
        target.llOpening = finder.<LinearLayout>castView(finder.findRequiredView(source, 2131363623, "field 'llOpening'"), 2131363623, "field 'llOpening'");
        return unbinder;
    }

    protected static class RedPacketDialogUnbinder<T extends RedPacketDialog> implements Unbinder {
        /**
         * These references are kept only so clearFields can detach the listeners. The target's
         * fields point to the same views.
         */
        View ruleView;
        View closeView;
        View descView;
        private T target;

        protected RedPacketDialogUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target is nulled after the first one.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are removed through the held views rather than through target. Each anonymous
         * listener holds target, so the views no longer keep the dialog reachable.
         */
        protected void clearFields(T target) {
            target.tvTitle = null;
            this.descView.setOnClickListener(null);
            target.tvDesc = null;
            this.ruleView.setOnClickListener(null);
            target.tvRule = null;
            this.closeView.setOnClickListener(null);
            target.tvClose = null;
            target.llOpen = null;
            target.tvPrice = null;
            target.llOpening = null;
        }
    }
}
