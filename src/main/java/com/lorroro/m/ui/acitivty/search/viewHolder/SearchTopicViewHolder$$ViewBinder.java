/*
 * Binds the title, tag flow layout and count views of a SearchTopicViewHolder and returns an
 * Unbinder for them. bind resolves each ID in source, casts the view and stores it in the target.
 * It then returns the InnerUnbinder from createUnbinder, which nulls the three fields on its
 * single permitted unbind.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class SearchTopicViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchTopicViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before the lookups, but returned only if all three succeed.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the field name when an ID is missing, so tv_title,
        // fl_layout and tv_num must all exist in the item layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
        // The view at fl_layout must be a FlowLayout or the cast fails.
        target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        return viewBinder;
    }

    /**
     * A subclass may override this to clear more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchTopicViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Releasing the target also marks the bindings as cleared.
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.flLayout = null;
            target.tvNum = null;
        }
    }
}
