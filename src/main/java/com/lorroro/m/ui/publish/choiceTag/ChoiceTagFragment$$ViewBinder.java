/*
 * Connects a ChoiceTagFragment to its inflated layout. bind looks up five required views by id and
 * casts each into the matching fragment field. Clicks on the cancel and clear icons go through a
 * debouncing listener to the fragment's onClick. The returned unbinder keeps those two clickable
 * views so unbind can detach their listeners and null every bound field; it can be used once only.
 */
package com.lorroro.m.ui.publish.choiceTag;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class ChoiceTagFragment$$ViewBinder<T extends ChoiceTagFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as that view is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the description string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
        unbinder.ivCancelView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a single gesture does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
        unbinder.ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_recommend, "field 'listRecommend'");
        target.listRecommend = finder.castView(view, R.id.list_recommend, "field 'listRecommend'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoiceTagFragment> implements Unbinder {
        private T target;
        View ivCancelView;
        View ivClearView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind
            // throws instead of touching the fragment again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Works from the views stored at bind time. It removes each listener before nulling the
         * fields that bind set, and it leaves the fragment with no references to its old views.
         */
        protected void unbind(T target) {
            this.ivCancelView.setOnClickListener(null);
            target.ivCancel = null;
            target.etSearch = null;
            this.ivClearView.setOnClickListener(null);
            target.ivClear = null;
            target.listRecommend = null;
            target.loadingView = null;
        }
    }
}
