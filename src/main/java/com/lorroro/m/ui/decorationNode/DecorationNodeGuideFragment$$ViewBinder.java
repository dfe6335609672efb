/*
 * Binds six views from the fragment's layout into its fields and returns an unbinder that later
 * nulls those same fields. bind looks up each id through the Finder, casts the view to the field's
 * type and assigns it; the description string names the field for the Finder's own messages. The
 * unbinder keeps the fragment until unbind is called, and a second call fails.
 */
package com.lorroro.m.ui.decorationNode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class DecorationNodeGuideFragment$$ViewBinder<T extends DecorationNodeGuideFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder only stores the target here, so creating it before the fields are assigned
        // changes nothing.
        final FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.rlRefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"),
                R.id.rl_refresh, "field 'rlRefresh'");
        target.recyclerView = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'");
        target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"),
                R.id.loading_view, "field 'loadingView'");
        target.backView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'backView'"),
                R.id.iv_back, "field 'backView'");
        target.titleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleView'"),
                R.id.title, "field 'titleView'");
        target.numView = (TextView) finder.castView(finder.findRequiredView(source, R.id.num, "field 'numView'"),
                R.id.num, "field 'numView'");
        return unbinder;
    }

    /**
     * A subclass can override this to return a FragmentUnbinder subclass whose clearFields also
     * clears its own fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends DecorationNodeGuideFragment> implements Unbinder {

        /**
         * A null value means the bindings have already been cleared.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Calling unbind twice throws instead of clearing quietly a second time.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the reference releases the fragment and lets a repeat call be detected.
            this.target = null;
        }

        /**
         * Resets the same six fields that bind assigns.
         */
        protected void clearFields(T target) {
            target.rlRefresh = null;
            target.recyclerView = null;
            target.loadingView = null;
            target.backView = null;
            target.titleView = null;
            target.numView = null;
        }
    }
}
