/*
 * Binds seven views from a BadgeManagerFragment's layout onto its fields and returns an unbinder
 * that later sets them back to null. bind looks up each required view by resource id in source
 * through the Finder, casts it to the field's type and assigns it. The unbinder holds the fragment
 * until unbind runs, and only one unbind call is allowed per bind.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BadgeManagerFragment$$ViewBinder<T extends BadgeManagerFragment>
        implements ViewBinder<T> {
    /**
     * Being protected, this can be overridden by a subclass to return a FragmentUnbinder that
     * clears further fields.
     */
    protected BadgeManagerFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T fragment) {
        return new BadgeManagerFragment$$ViewBinder.FragmentUnbinder<>(fragment);
    }

    @Override
    public Unbinder bind(Finder finder, final T fragment, Object source) {
        BadgeManagerFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(fragment);
        // Each lookup passes the field description so a missing or mistyped view is reported by
        // field name; the id is given to both the find and the cast.
        fragment.mRecyclerView = (BetterRecyclerView)finder.castView(finder.findRequiredView(source, 2131363843, "field 'mRecyclerView'"), 2131363843, "field 'mRecyclerView'");
        fragment.mLoadingView = (HHZLoadingView)finder.castView(finder.findRequiredView(source, 2131363382, "field 'mLoadingView'"), 2131363382, "field 'mLoadingView'");
        fragment.ivIcon = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131362724, "field 'ivIcon'"), 2131362724, "field 'ivIcon'");
        fragment.tvName = (TextView)finder.castView(finder.findRequiredView(source, 2131364596, "field 'tvName'"), 2131364596, "field 'tvName'");
        fragment.ivBadge = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131362650, "field 'ivBadge'"), 2131362650, "field 'ivBadge'");
        fragment.ivBack = (ImageView)finder.castView(finder.findRequiredView(source, 2131362649, "field 'ivBack'"), 2131362649, "field 'ivBack'");
        // tvSave is held as an ImageView, so its view in the layout must be one.
        fragment.tvSave = (ImageView)finder.castView(finder.findRequiredView(source, 2131364701, "field 'tvSave'"), 2131364701, "field 'tvSave'");
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends BadgeManagerFragment> implements
            Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears exactly the seven fields bind assigns; both lists must change together when a
         * binding is added.
         */
        protected void unbindViews(T fragment) {
            fragment.mRecyclerView = null;
            fragment.mLoadingView = null;
            fragment.ivIcon = null;
            fragment.tvName = null;
            fragment.ivBadge = null;
            fragment.ivBack = null;
            fragment.tvSave = null;
        }

        @Override
        public final void unbind() {
            T fragment = this.target;
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(fragment);
                // Nulling target drops the fragment reference and makes any second unbind throw.
                this.target = null;
            }
        }
    }
}
