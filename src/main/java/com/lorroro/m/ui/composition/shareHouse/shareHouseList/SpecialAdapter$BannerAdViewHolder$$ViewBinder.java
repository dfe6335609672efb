/*
 * Looks up the banner holder's two views by id in the source, casts them, and stores them in the
 * holder's fields. It returns an unbinder that later sets those fields back to null. Call bind
 * before unbind. An unbinder can be unbound only once, because a second call finds its target
 * cleared and throws.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class SpecialAdapter$BannerAdViewHolder$$ViewBinder<T extends SpecialAdapter.BannerAdViewHolder> implements ViewBinder<T> {
    public SpecialAdapter$BannerAdViewHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and keeps the same target whose fields are filled in below.
        SpecialAdapter$BannerAdViewHolder$$ViewBinder.ViewBinderUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when no view has the id, and the label string names the field in
        // that failure.
        target.banner = (ConvenientBanner)((ConvenientBanner)finder.castView((View)finder.findRequiredView(source, 2131361946, "field 'banner'"), 2131361946, "field 'banner'"));
        target.flRoot = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131362553, "field 'flRoot'"), 2131362553, "field 'flRoot'"));
        return unbinder;
    }

    protected SpecialAdapter$BannerAdViewHolder$$ViewBinder.ViewBinderUnbinder<T> createUnbinder(T target) {
        return new SpecialAdapter$BannerAdViewHolder$$ViewBinder.ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends SpecialAdapter.BannerAdViewHolder> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check together with clearing target afterwards makes each unbinder
            // single-use.
            Object target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields((T) target);
                this.target = null;
            }
        }

        /**
         * Called only from unbind while target is still set; protected so a subclass can release
         * more fields.
         */
        protected void releaseFields(T target) {
            target.banner = null;
            target.flRoot = null;
        }
    }
}
