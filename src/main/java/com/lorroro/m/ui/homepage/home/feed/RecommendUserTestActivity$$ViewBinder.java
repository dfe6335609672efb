/*
 * Binds the title bar, title text, back icon, shade and divider views of the recommended-user test
 * activity by resource id, and returns an unbinder that clears them. The three typed fields are
 * cast to their declared types, while the shade and divider stay plain Views. Calling unbind a
 * second time throws.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class RecommendUserTestActivity$$ViewBinder<T extends com.lorroro.m.ui.homepage.home.feed.RecommendUserTestActivity>
        implements butterknife.internal.ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        final RecommendUserTestActivityUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup requires the view to be present, and the quoted field name appears in the
        // error if the id is missing or the cast fails.
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field \'rlTitle\'"), R.id.rl_title, "field \'rlTitle\'");
        target.vhTvTitle = finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field \'vhTvTitle\'"), R.id.vh_tv_title, "field \'vhTvTitle\'");
        target.vhIvBack = finder.castView(finder.findRequiredView(source, R.id.vh_iv_back, "field \'vhIvBack\'"), R.id.vh_iv_back, "field \'vhIvBack\'");
        // vShade and viewLine are plain View fields, so they are assigned without a cast.
        target.vShade = finder.findRequiredView(source, R.id.viewShade, "field \'vShade\'");
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field \'viewLine\'");
        return unbinder;
    }

    protected RecommendUserTestActivityUnbinder<T> createUnbinder(T target) {
        return new RecommendUserTestActivityUnbinder<>(target);
    }

    protected static class RecommendUserTestActivityUnbinder<T extends com.lorroro.m.ui.homepage.home.feed.RecommendUserTestActivity> implements Unbinder {
        private T target;

        protected RecommendUserTestActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The stored target is nulled after the first unbind, which makes any repeated call
            // throw here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * This must list the same five fields that bind assigns.
         */
        protected void clearFields(T target) {
            target.rlTitle = null;
            target.vhTvTitle = null;
            target.vhIvBack = null;
            target.vShade = null;
            target.viewLine = null;
        }
    }
}
