/*
 * Butter Knife binder for LogisticsTabFragment. bind resolves eight required views by id and casts
 * each to its field's type: ImageView, TextView, RelativeLayout, TabLayout, AppBarLayout or
 * ViewPager. It then returns an unbinder. The unbinder nulls all eight fields on its one allowed
 * unbind call. A second call throws, because the unbinder drops its target after clearing.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LogisticsTabFragment$$ViewBinder<T extends LogisticsTabFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first, so the object returned after all lookups succeed is the
        // one that will clear these fields.
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        // The description string lets the finder name the field in its error if this id is missing
        // or has the wrong view type.
        view = finder.findRequiredView(source, 2131365859, "field 'mVhIvBack'");
        target.mVhIvBack = (android.widget.ImageView) finder.castView(view, 2131365859, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, 2131365864, "field 'mVhTvTitle'");
        target.mVhTvTitle = (android.widget.TextView) finder.castView(view, 2131365864, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, 2131365861, "field 'mVhIvRight'");
        target.mVhIvRight = (android.widget.ImageView) finder.castView(view, 2131365861, "field 'mVhIvRight'");
        view = finder.findRequiredView(source, 2131365863, "field 'mVhTvRight'");
        target.mVhTvRight = (android.widget.TextView) finder.castView(view, 2131365863, "field 'mVhTvRight'");
        view = finder.findRequiredView(source, 2131365922, "field 'mViewHead'");
        target.mViewHead = (android.widget.RelativeLayout) finder.castView(view, 2131365922, "field 'mViewHead'");
        view = finder.findRequiredView(source, 2131364422, "field 'mTabLayout'");
        target.mTabLayout = (com.google.android.material.tabs.TabLayout) finder.castView(view, 2131364422, "field 'mTabLayout'");
        view = finder.findRequiredView(source, 2131361917, "field 'mAppbar'");
        target.mAppbar = (com.google.android.material.appbar.AppBarLayout) finder.castView(view, 2131361917, "field 'mAppbar'");
        view = finder.findRequiredView(source, 2131365899, "field 'mViewPager'");
        target.mViewPager = (androidx.viewpager.widget.ViewPager) finder.castView(view, 2131365899, "field 'mViewPager'");
        return unbinder;
    }

    /**
     * Subclasses may override this to return an unbinder that clears more fields.
     */
    protected TabFragmentUnbinder<T> createUnbinder(T target) {
        return new TabFragmentUnbinder<T>(target);
    }

    @SuppressWarnings("unchecked")
    protected static class TabFragmentUnbinder<T extends LogisticsTabFragment> implements Unbinder {
        private T target;

        protected TabFragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * The fields cleared here must match the eight that bind assigns. Any field left out would
         * still reference its view after unbind.
         */
        protected void clearFields(T target) {
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mViewHead = null;
            target.mTabLayout = null;
            target.mAppbar = null;
            target.mViewPager = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once target is null, any further unbind call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
