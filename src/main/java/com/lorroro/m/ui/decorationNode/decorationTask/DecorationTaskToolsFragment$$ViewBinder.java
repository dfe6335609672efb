/*
 * Binds the task-list fragment's views and click handlers and returns an object that undoes that
 * binding. bind looks up the recycler view, the two tab labels and the loading view by id and
 * stores them in the target's fields. It then routes clicks on the two tabs, the submit view and
 * the back view to the target's single onClick through debouncing listeners. The returned
 * ViewUnbinder keeps those four clickable views so it can detach their listeners and clear the
 * fields; it may be unbound only once.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class DecorationTaskToolsFragment$$ViewBinder<T extends DecorationTaskToolsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // findRequiredView fails if the id is absent from the layout; the text names the field and
        // method for that error message.
        view = finder.findRequiredView(source, R.id.tvUnComplete, "field 'tvUnComplete' and method 'onClick'");
        target.tvUnComplete = finder.castView(view, R.id.tvUnComplete, "field 'tvUnComplete'");
        unbinder.tvUnCompleteView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still pending, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
        unbinder.tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadAnimationView = finder.castView(finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
        // Submit and back have no field on the fragment, so only the unbinder keeps a reference to
        // them for clearing later.
        unbinder.addTaskView = finder.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        unbinder.addTaskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder subclass.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends DecorationTaskToolsFragment> implements Unbinder {
        private T target;

        View tvUnCompleteView;
        View tvCompleteView;
        View addTaskView;
        View backView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbindViews(target);

            this.target = null;
        }

        /**
         * Listeners are cleared before the fields so the views stop holding lambdas that reach the
         * fragment; this assumes bind completed, since otherwise the stored views would be null.
         */
        protected void unbindViews(T target) {
            tvUnCompleteView.setOnClickListener(null);
            tvCompleteView.setOnClickListener(null);
            addTaskView.setOnClickListener(null);
            backView.setOnClickListener(null);
            target.recyclerView = null;
            target.tvUnComplete = null;
            target.tvComplete = null;
            target.loadAnimationView = null;

        }
    }
}
