/*
 * Connects the comment screen's view fields and click handlers to its layout, then lets them be
 * released later. bind looks up each required view by id through the Finder and casts it into the
 * matching field on the target. For the send and back views it installs a debouncing listener that
 * forwards to target.onClick, and keeps those two views in an InnerUnbinder. unbind clears the
 * fields and detaches those listeners once; a second call throws.
 */
package com.lorroro.m.ui.acitivty;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PublicCommentActivity$$ViewBinder<T extends PublicCommentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookups so the views that get click listeners can be
        // recorded on it as they are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
        target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
        view = finder.findRequiredView(source, R.id.etEditComment, "field 'etEditComment'");
        target.etEditComment = finder.castView(view, R.id.etEditComment, "field 'etEditComment'");
        view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
        target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
        // The description names both the field and the method, so a missing view is reported
        // against both of its uses.
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // Kept on the unbinder because unbind nulls target.tvSend before the listener could be
        // reached through the target.
        unbinder.viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh'");
        target.mRlRefresh = finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'");
        // The back button is bound only for its click and has no field on the activity.
        view = finder.findRequiredView(source, R.id.vh_iv_back, "method 'onClick'");
        unbinder.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PublicCommentActivity> implements Unbinder {
        private T target;

        View viewSend;
        View viewBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "still bound" flag: it is non-null only between bind and the
            // first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views held here, not through the activity's fields,
         * which are being nulled in the same pass.
         */
        protected void unbind(T target) {
            target.vhTvTitle = null;
            target.vhIvRight = null;
            target.etEditComment = null;
            target.rvComment = null;
            viewSend.setOnClickListener(null);
            target.tvSend = null;
            target.mRlRefresh = null;
            viewBack.setOnClickListener(null);
        }
    }
}
