/*
 * Connects each view in the user center layout to a field of the fragment, looking it up by
 * resource id, and sends clicks on nine of those views to the fragment's single onClick method.
 * bind finds each required view in source and casts it to the field's type before storing it on
 * target. For each clickable view it also keeps the raw view in the unbinder and attaches a
 * debouncing click listener. The unbinder that bind returns later clears those listeners and nulls
 * every field. It can be used once, and only after bind has run.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Type-bound to UserCenterFragment so the package-visible fields and onClick can be set and called
 * directly on the target.
 */
public class UserCenterFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.userCenter.UserCenterFragment>
        implements ViewBinder<T> {
    /**
     * Views are resolved in layout order, one after another. The shared local view is reused for
     * each lookup, so each assignment must follow its own findRequiredView call. A missing id
     * makes findRequiredView throw, with the description string naming the field in the message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Goes through the protected factory so that a subclass could return its own unbinder
        // type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon_user, "field 'ivIconUser' and method 'onClick'");
        target.ivIconUser = finder.castView(view, R.id.iv_icon_user, "field 'ivIconUser'");
        // The raw view is kept so that unbind can still detach the listener after the typed field
        // on target has been set to null.
        unbinder.ivIconUserView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debouncing listener is still pending. This keeps a double tap from, for example,
        // launching two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onClick, which branches on the view's id.
                target.onClick(p0);
            }
        });
        // Display-only views get no listener, so the unbinder does not keep them.
        view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
        target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        unbinder.tvGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pic_user, "field 'tvPicUser'");
        target.tvPicUser = finder.castView(view, R.id.tv_pic_user, "field 'tvPicUser'");
        view = finder.findRequiredView(source, R.id.tv_private_user, "field 'tvPrivateUser' and method 'onClick'");
        target.tvPrivateUser = finder.castView(view, R.id.tv_private_user, "field 'tvPrivateUser'");
        unbinder.tvPrivateUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fans_user, "field 'tvFansUser' and method 'onClick'");
        target.tvFansUser = finder.castView(view, R.id.tv_fans_user, "field 'tvFansUser'");
        unbinder.tvFansUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
        target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
        view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
        target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
        view = finder.findRequiredView(source, R.id.tv_info_user, "field 'tvInfoUser'");
        target.tvInfoUser = finder.castView(view, R.id.tv_info_user, "field 'tvInfoUser'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
        target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
        unbinder.vhIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare' and method 'onClick'");
        target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
        unbinder.vhIvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate' and method 'onClick'");
        target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
        unbinder.vhIvPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The field is typed as a plain View, so no cast is needed.
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
        target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
        unbinder.tvPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
        target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
        unbinder.tvFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
        target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
        target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
        return unbinder;
    }

    /**
     * Creates the unbinder before any views are bound, so bind can record clickable views into it
     * as it goes.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the clickable views. Together they are what must be released when the
     * fragment's view goes away.
     */
    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.userCenter.UserCenterFragment>
            implements Unbinder{
        /**
         * A null target marks the binding as already cleared.
         */
        private T target;

        /**
         * One field for each view that received a click listener in bind. Each is written exactly
         * once there.
         */
        View ivIconUserView;

        View tvGenderView;

        View tvPrivateUserView;

        View tvFansUserView;

        View vhIvBackView;

        View vhIvShareView;

        View vhIvPrivateView;

        View tvPrivateView;

        View tvFansView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails instead of acting on a target that has already been
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The protected hook runs first, while the target is still available. The reference is
            // dropped only after that.
            unbind(target);
            target = null;
        }

        /**
         * Detaching each listener removes the anonymous listener's reference to the target from
         * the view. Nulling the fields lets the fragment drop its references to the destroyed
         * views. The view fields are assumed non-null, which holds only after a full bind.
         */
        protected void unbind(T target) {
            ivIconUserView.setOnClickListener(null);
            target.ivIconUser = null;
            target.tvNameUser = null;
            tvGenderView.setOnClickListener(null);
            target.tvGender = null;
            target.tvPicUser = null;
            tvPrivateUserView.setOnClickListener(null);
            target.tvPrivateUser = null;
            tvFansUserView.setOnClickListener(null);
            target.tvFansUser = null;
            target.llNum = null;
            target.tvAddressUser = null;
            target.tvInfoUser = null;
            target.tabLayout = null;
            target.viewPager = null;
            vhIvBackView.setOnClickListener(null);
            target.vhIvBack = null;
            target.vhTvTitle = null;
            vhIvShareView.setOnClickListener(null);
            target.vhIvShare = null;
            vhIvPrivateView.setOnClickListener(null);
            target.vhIvPrivate = null;
            target.rlBase = null;
            target.viewLine = null;
            tvPrivateView.setOnClickListener(null);
            target.tvPrivate = null;
            tvFansView.setOnClickListener(null);
            target.tvFans = null;
            target.coordinator = null;
            target.appbar = null;
        }
    }
}
