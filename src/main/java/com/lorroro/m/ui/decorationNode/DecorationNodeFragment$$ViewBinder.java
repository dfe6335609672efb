/*
 * A view binder of the kind the ButterKnife library uses, which wires a DecorationNodeFragment to
 * its layout. bind looks up twelve required views by id in the given source, casts each one to its
 * field's type and assigns it straight to the fragment's field. It then returns an unbinder that
 * holds the fragment. Calling unbind once sets those same twelve fields back to null and drops the
 * fragment reference, so a second call throws.
 */
package com.lorroro.m.ui.decorationNode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class DecorationNodeFragment$$ViewBinder<T extends DecorationNodeFragment> implements ViewBinder<T> {

    /**
     * A protected hook, so a subclass binder can return its own unbinder subclass, for example one
     * that overrides unbindFields to clear extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only after all twelve
        // fields are assigned, so a failed lookup leaves no unbinder for the caller.
        ViewBinderUnbinder<T> result = createUnbinder(target);
        // Each quoted description names the field for the lookup's error message; the same id is
        // passed twice so the cast step can report which view had the wrong type.
        target.ivBanner = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingLayout = (CollapsingToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
        target.appbar = (AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.recycleView = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
        target.cl = (CoordinatorLayout) finder.castView(finder.findRequiredView(source, R.id.cl, "field 'cl'"), R.id.cl, "field 'cl'");
        target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivIconUser = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_icon_user, "field 'ivIconUser'"), R.id.iv_icon_user, "field 'ivIconUser'");
        target.header = (HhzToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        target.tvDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        return result;
    }

    protected static class ViewBinderUnbinder<T extends DecorationNodeFragment> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must clear exactly the fields that bind assigns, so that adding a view to bind also
         * means adding its null assignment here.
         */
        protected void unbindFields(T target) {
            target.ivBanner = null;
            target.toolbar = null;
            target.collapsingLayout = null;
            target.appbar = null;
            target.recycleView = null;
            target.cl = null;
            target.loadingView = null;
            target.tvTitle = null;
            target.ivIconUser = null;
            target.header = null;
            target.tvDesc = null;
            target.tvMore = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, because the success branch nulls the
            // reference after clearing the fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);
                this.target = null;
            }
        }
    }
}
