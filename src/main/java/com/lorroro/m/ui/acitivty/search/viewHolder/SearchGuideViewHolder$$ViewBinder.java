/*
 * Binds the icon, title, tag flow layout and count views of a SearchGuideViewHolder and returns an
 * Unbinder that releases them. bind finds each ID in source, casts it to the field's type and
 * assigns it to the target. It returns the InnerUnbinder from createUnbinder, whose unbind clears
 * all four fields once.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class SearchGuideViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchGuideViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created up front, but handed out only when every lookup has succeeded.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // castView must produce a FlowLayout here; a different view class at fl_layout fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
        target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
        // Each required lookup throws if its ID is missing from source, so all four IDs must be
        // present in the item layout.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        return viewBinder;
    }

    /**
     * Overridable so that a subclass binder can clear additional fields on unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchGuideViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice; the second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling the reference both frees the holder and records that unbinding is done.
            target = null;
        }

        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvTitle = null;
            target.flLayout = null;
            target.tvNum = null;
        }
    }
}
