/*
 * Binds HomepageActivity's layout views to its fields and sends clicks on eleven of them into its
 * single onClick method. bind looks up each view through the Finder, casts and stores it on the
 * target, attaches a DebouncingOnClickListener that forwards to onClick, and keeps each clickable
 * view in an InnerUnbinder. Three views (viewNewFeedNotify, tvPublishHouse, tvPublishPhoto) are
 * bound without a listener, and two (llPublishPhoto, llPublishHouse) get a listener but no field.
 * The returned unbinder clears those listeners and fields, and it can be used once.
 */
package com.lorroro.m.ui.acitivty.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class HomepageActivity$$ViewBinder<T extends HomepageActivity> implements ViewBinder<T> {
    /**
     * Each view is looked up, assigned and given its listener in turn, and the InnerUnbinder
     * returned here is the only handle that can undo those bindings later.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string goes into the error findRequiredView raises when the layout has
        // no view with this id. The debouncing listener drops a second click that arrives before
        // the first has been handled, so a double tap reaches onClick once.
        view = finder.findRequiredView(source, R.id.llFeed, "field 'llFeed' and method 'onClick'");
        target.llFeed = finder.castView(view, R.id.llFeed, "field 'llFeed'");
        unbinder.view2131493143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id llDiscovery is stored in the llTopic field. The activity selects
        // llTopic for its discovery tab, so the id, the field and that tab code have to be changed
        // together.
        view = finder.findRequiredView(source, R.id.llDiscovery, "field 'llTopic' and method 'onClick'");
        target.llTopic = finder.castView(view, R.id.llDiscovery, "field 'llTopic'");
        unbinder.view2131493146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id llGallery is stored in the field named llDiscovery, which the activity
        // selects for its gallery tab.
        view = finder.findRequiredView(source, R.id.llGallery, "field 'llDiscovery' and method 'onClick'");
        target.llDiscovery = finder.castView(view, R.id.llGallery, "field 'llDiscovery'");
        unbinder.view2131493147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llMe, "field 'llMe' and method 'onClick'");
        target.llMe = finder.castView(view, R.id.llMe, "field 'llMe'");
        unbinder.view2131493148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is attached here, so the view is not kept on the unbinder; unbinding only
        // clears the field.
        view = finder.findRequiredView(source, R.id.viewNewFeedNotify, "field 'viewNewFeedNotify'");
        target.viewNewFeedNotify = view;
        view = finder.findRequiredView(source, R.id.ivPublishCover, "field 'ivPublishCover' and method 'onClick'");
        target.ivPublishCover = finder.castView(view, R.id.ivPublishCover, "field 'ivPublishCover'");
        unbinder.view2131493158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onClick'");
        target.ivPublish = finder.castView(view, R.id.ivPublish, "field 'ivPublish'");
        unbinder.view2131493150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPublishHouse, "field 'tvPublishHouse'");
        target.tvPublishHouse = finder.castView(view, R.id.tvPublishHouse, "field 'tvPublishHouse'");
        view = finder.findRequiredView(source, R.id.tvPublishPhoto, "field 'tvPublishPhoto'");
        target.tvPublishPhoto = finder.castView(view, R.id.tvPublishPhoto, "field 'tvPublishPhoto'");
        view = finder.findRequiredView(source, R.id.ibPublishHouse, "field 'ibPublishHouse' and method 'onClick'");
        target.ibPublishHouse = finder.castView(view, R.id.ibPublishHouse, "field 'ibPublishHouse'");
        unbinder.view2131493156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ibPublishPhoto, "field 'ibPublishPhoto' and method 'onClick'");
        target.ibPublishPhoto = finder.castView(view, R.id.ibPublishPhoto, "field 'ibPublishPhoto'");
        unbinder.view2131493153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onClick'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        unbinder.view2131493151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for its click: the activity has no field for it, so unbinding only removes
        // the listener.
        view = finder.findRequiredView(source, R.id.llPublishPhoto, "method 'onClick'");
        unbinder.view2131493152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llPublishHouse, "method 'onClick'");
        unbinder.view2131493155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target plus every view that received a click listener, so unbind can detach
     * listeners even after the target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends HomepageActivity> implements Unbinder {
        private T target;

        /**
         * Package-private so bind can assign them directly; each one is written exactly once in
         * bind.
         */
        View view2131493143;
        View view2131493146;
        View view2131493147;
        View view2131493148;
        View view2131493158;
        View view2131493150;
        View view2131493156;
        View view2131493153;
        View view2131493151;
        View view2131493152;
        View view2131493155;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after the first call, so that null check turns a second call into an
         * IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears listeners in the same order bind set them. Each anonymous listener captures the
         * target, so removing it stops the views from holding onto the activity; fields that had
         * no listener are simply nulled.
         */
        protected void unbind(T target) {
            view2131493143.setOnClickListener(null);
            target.llFeed = null;
            view2131493146.setOnClickListener(null);
            target.llTopic = null;
            view2131493147.setOnClickListener(null);
            target.llDiscovery = null;
            view2131493148.setOnClickListener(null);
            target.llMe = null;
            target.viewNewFeedNotify = null;
            view2131493158.setOnClickListener(null);
            target.ivPublishCover = null;
            view2131493150.setOnClickListener(null);
            target.ivPublish = null;
            target.tvPublishHouse = null;
            target.tvPublishPhoto = null;
            view2131493156.setOnClickListener(null);
            target.ibPublishHouse = null;
            view2131493153.setOnClickListener(null);
            target.ibPublishPhoto = null;
            view2131493151.setOnClickListener(null);
            target.llContainer = null;
            view2131493152.setOnClickListener(null);
            view2131493155.setOnClickListener(null);
        }
    }
}
