/*
 * Wires a DesignersChildTagHolder to its layout: bind finds the tv_tag and rl_tag views in the
 * source, stores them in the holder, then returns an unbinder that nulls those same two fields.
 * Unbinding works once, and a second call throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignersChildTagHolder$$ViewBinder<T extends DesignersChildTagHolder> implements ViewBinder<T> {
    protected HolderUnbinder<T> createUnbinder(T target) { return new HolderUnbinder<>(target); }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, so a subclass that overrides createUnbinder
        // can supply one whose releaseViews also clears its own fields.
        HolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
        target.rlTag = finder.castView(view, R.id.rl_tag, "field 'rlTag'");
        return unbinder;
    }

    protected static class HolderUnbinder<T extends DesignersChildTagHolder> implements Unbinder {
        private T target;
        protected HolderUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, because target is cleared right after the
            // views are released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.tvTag = null;
            target.rlTag = null;
        }
    }
}
