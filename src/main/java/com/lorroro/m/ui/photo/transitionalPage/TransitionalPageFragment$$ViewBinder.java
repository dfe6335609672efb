/*
 * Binds the five views of TransitionalPageFragment from a layout source into the fragment's
 * fields, and returns an unbinder that sets them back to null. bind looks up each view by its
 * resource id as a required view and casts it to the field's type. The returned FragmentUnbinder
 * holds the fragment until unbind clears the same five fields.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.m.R;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;
import com.lorroro.piclooker.ui.LargeImageView;

public class TransitionalPageFragment$$ViewBinder<T extends TransitionalPageFragment> implements ViewBinder<T> {
    /**
     * Protected so that a subclass binder can return an unbinder that clears more fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given field description when the id is absent, so every
        // bound field is non-null once bind returns.
        target.ivBigImg = (LargeImageView) finder.castView(finder.findRequiredView(source, R.id.iv_big_img, "field 'ivBigImg'"), R.id.iv_big_img, "field 'ivBigImg'");
        target.circleProgress = (CircleProgress) finder.castView(finder.findRequiredView(source, R.id.circleProgress, "field 'circleProgress'"), R.id.circleProgress, "field 'circleProgress'");
        target.tagView = (DraggableRootView) finder.castView(finder.findRequiredView(source, R.id.tag_view, "field 'tagView'"), R.id.tag_view, "field 'tagView'");
        target.flFollow = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_follow, "field 'flFollow'"), R.id.fl_follow, "field 'flFollow'");
        target.flParent = (DragDismissLayout) finder.castView(finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'"), R.id.fl_parent, "field 'flParent'");
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends TransitionalPageFragment> implements Unbinder {
        private T fragment;

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds the fragment already dropped and throws instead of
            // clearing the fields twice.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.fragment);
            // Dropping the reference lets the fragment be collected and marks the bindings as
            // cleared.
            this.fragment = null;
        }

        protected void clearFields(T fragment) {
            fragment.ivBigImg = null;
            fragment.circleProgress = null;
            fragment.tagView = null;
            fragment.flFollow = null;
            fragment.flParent = null;
        }
    }
}
