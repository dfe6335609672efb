/*
 * Generated ButterKnife binder for the filter row: it finds the required list by ID, stores it in
 * the holder and returns an unbinder that clears it.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DiscoveryTopicAdapter$FilterViewHolder$$ViewBinder<T extends DiscoveryTopicAdapter.FilterViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // Binding fails with the quoted field name in ButterKnife's message if the layout lacks
        // this ID or the view is not a RecyclerView.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DiscoveryTopicAdapter.FilterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * Calling unbind twice throws, because the target is set to null after the first run.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target2) {
            target2.recyclerView = null;
        }
    }
}
