/*
 * Binds BrandZoneFragment's views and its brand-link click. bind finds each required view in the
 * source by id, casts it to the field's type and assigns it to the fragment. It also routes clicks
 * on frame_linkBrand to the fragment's onClick through a debouncing listener. It returns a
 * ViewBinderUnbinder that holds the target and that clicked view, so a later unbind can null every
 * bound field and detach the listener. bind must run before unbind, and unbind works once per
 * binding.
 */
package com.lorroro.m.ui.mall.brandzone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * T is bounded by BrandZoneFragment, and the fragment's fields are package-private, so this class
 * in the same package can assign and clear them directly.
 */
public class BrandZoneFragment$$ViewBinder<T extends BrandZoneFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup, so the click view can be stored in it as soon as
        // it is found.
        ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the view is not of the field's type; the quoted text names the field in that failure's
        // message.
        target.ttIvBg = (com.lorroro.m.widget.imageView.HhzImageView) finder.castView(finder.findRequiredView(source, R.id.tt_iv_bg, "field 'ttIvBg'"), R.id.tt_iv_bg, "field 'ttIvBg'");
        target.ivUIcon = (com.lorroro.m.widget.imageView.HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'"), R.id.iv_u_icon, "field 'ivUIcon'");
        target.tvUName = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'"), R.id.tv_u_name, "field 'tvUName'");
        target.tvDesc = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvJoiner = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_joiner, "field 'tvJoiner'"), R.id.tv_joiner, "field 'tvJoiner'");
        target.tvNick = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
        target.tvAttentNum = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'"), R.id.tv_attent_num, "field 'tvAttentNum'");
        target.rvBanner = (com.lorroro.m.widget.recyclerview.BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvBanner, "field 'rvBanner'"), R.id.rvBanner, "field 'rvBanner'");
        View view;
        // This view gets both a field and a click handler, so it is kept in a local for the cast,
        // the unbinder and the listener.
        view = finder.findRequiredView(source, R.id.frame_linkBrand, "field 'frameLinkBrand' and method 'onClick'");
        target.frameLinkBrand = (android.widget.FrameLayout) finder.castView(view, R.id.frame_linkBrand, "field 'frameLinkBrand'");
        // Kept so clearFields can remove the listener; otherwise the view would keep reaching the
        // fragment through the anonymous listener after unbind.
        viewBinderUnbinder.clickView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ttFrameBarPic = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.tt_frame_bar_pic, "field 'ttFrameBarPic'"), R.id.tt_frame_bar_pic, "field 'ttFrameBarPic'");
        target.header = (com.lorroro.m.widget.HhzToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'"), R.id.collapsingToolbar, "field 'collapsingToolbar'");
        target.tabLayout = (com.google.android.material.tabs.TabLayout) finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.appbar = (com.google.android.material.appbar.AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.viewPager = (androidx.viewpager.widget.ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.loadingView = (com.lorroro.m.widget.HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        return viewBinderUnbinder;
    }

    /**
     * Protected so a subclass of this binder can return its own unbinder.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    /**
     * Holds the target until unbind; a null target marks the bindings as already cleared.
     */
    protected static class ViewBinderUnbinder<T extends BrandZoneFragment> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        View clickView;

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropped after clearFields so the unbinder no longer references the fragment.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.ttIvBg = null;
            target.ivUIcon = null;
            target.tvUName = null;
            target.tvDesc = null;
            target.tvJoiner = null;
            target.tvNick = null;
            target.tvAttentNum = null;
            target.rvBanner = null;


            // clickView is set in bind, so this relies on bind having run for this unbinder.
            clickView.setOnClickListener(null);
            target.frameLinkBrand = null;


            target.ttFrameBarPic = null;
            target.header = null;
            target.toolbar = null;
            target.collapsingToolbar = null;
            target.tabLayout = null;
            target.appbar = null;
            target.viewPager = null;
            target.loadingView = null;
        }
    }
}
