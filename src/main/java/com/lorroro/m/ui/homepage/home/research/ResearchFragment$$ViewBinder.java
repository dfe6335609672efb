/*
 * Binds the views and click handlers of a ResearchFragment from its source layout, and returns an
 * Unbinder that later releases them. bind looks up each required view by its R.id, casts it to the
 * field's type and assigns it to the target. The three clickable views are also kept on the
 * unbinder so that their listeners can be detached later. unbind may run only once: a second call
 * throws, because the fragment reference has already been set to null.
 */
package com.lorroro.m.ui.homepage.home.research;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Generic over T so the same binder serves any ResearchFragment subtype; the target's fields have
 * package access, so they are assigned directly here.
 */
public class ResearchFragment$$ViewBinder<T extends ResearchFragment> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the click views found below can be recorded on it as
        // they are bound.
        ResearchFragmentUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure; castView converts the found view to the field's declared
        // type.
        target.rl_base = finder.castView(finder.findRequiredView(source, R.id.rl_base, "field 'rl_base'"), R.id.rl_base, "field 'rl_base'");
        target.search_ll = finder.castView(finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'"), R.id.search_ll, "field 'search_ll'");
        target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'"), R.id.ivSearch, "field 'ivSearch'");
        // transView is declared as a plain View, so it needs no cast.
        target.transView = finder.findRequiredView(source, R.id.transView, "field 'transView'");
        target.tvMsgCountTitle = finder.castView(finder.findRequiredView(source, R.id.tvMsgCountTitle, "field 'tvMsgCountTitle'"), R.id.tvMsgCountTitle, "field 'tvMsgCountTitle'");
        View view;
        view = finder.findRequiredView(source, R.id.ivMessageTitle, "field 'ivMessageTitle' and method 'onClick'");
        target.ivMessageTitle = finder.castView(view, R.id.ivMessageTitle, "field 'ivMessageTitle'");
        unbinder.messageButton = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to the fragment's
        // onClick(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(p0); }
        });
        target.tvNoticeNumNotify = finder.findRequiredView(source, R.id.tvNoticeNumNotify, "field 'tvNoticeNumNotify'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'");
        target.loadAnimationView = finder.castView(finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
        // publish_button has two @OnClick methods, so its listener calls the no-argument onClick
        // first and then onClick(View); it has no field on the fragment, so only the unbinder
        // keeps the view.
        view = finder.findRequiredView(source, R.id.publish_button, "method 'onClick' and method 'onClick'");
        unbinder.publishButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(); target.onClick(p0); }
        });
        view = finder.findRequiredView(source, R.id.share_button, "method 'onClick'");
        unbinder.shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(p0); }
        });

        return unbinder;
    }

    protected ResearchFragmentUnbinder<T> createUnbinder(T target) {
        return new ResearchFragmentUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the three click views whose listeners must be removed.
     */
    protected static class ResearchFragmentUnbinder<T extends ResearchFragment> implements Unbinder {
        private T fragment;

        View messageButton;
        View publishButton;
        View shareButton;

        protected ResearchFragmentUnbinder(T target) {
            this.fragment = target;
        }

        /**
         * Sets every bound field to null and removes the listeners set in bind; it is protected so
         * a subtype's unbinder can clear extra fields.
         */
        protected void clearFields(T target) {
            target.rl_base = null;
            target.search_ll = null;
            target.ivSearch = null;
            target.transView = null;
            target.tvMsgCountTitle = null;
            messageButton.setOnClickListener(null);
            target.ivMessageTitle = null;
            target.tvNoticeNumNotify = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.tvSearch = null;
            target.loadAnimationView = null;
            publishButton.setOnClickListener(null);
            shareButton.setOnClickListener(null);
        }

        /**
         * final, so the once-only check always runs; a second call throws IllegalStateException
         * before any field is touched.
         */
        @Override public final void unbind() {
            T target = this.fragment;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);

            // Clearing the reference marks the bindings as released and stops a retained unbinder
            // from keeping the fragment reachable.
            this.fragment = null;
        }
    }
}
