/*
 * Binds CrossOutAttentionFragment's text view and sends clicks on back and next to its onClick.
 * bind stores the TextView on the fragment and keeps the two clickable views on the returned
 * unbinder, so that unbind can remove their listeners. unbind runs once and throws on a second
 * call.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CrossOutAttentionFragment$$ViewBinder<T extends CrossOutAttentionFragment> implements ViewBinder<T> {
    protected AttentionUnbinder<T> createUnbinder(T target) {
        return new AttentionUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AttentionUnbinder<T> unbinder = createUnbinder(target);
        target.tvAttention = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");
        // The description names the method whose binding fails if this view is missing.
        unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener forwards to doClick and ignores rapid repeat clicks. Both
        // views call the same onClick, which branches on the view id.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.nextView = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        unbinder.nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected static class AttentionUnbinder<T extends CrossOutAttentionFragment> implements Unbinder {
        /**
         * These views are kept here rather than on the fragment so that their listeners can be
         * removed during unbind.
         */
        View backView;
        View nextView;
        private T target;

        protected AttentionUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tvAttention = null;
            // Removing the listeners drops their references to the target fragment.
            this.backView.setOnClickListener(null);
            this.nextView.setOnClickListener(null);
        }
    }
}
