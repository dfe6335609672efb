/*
 * Binds the three BetterRecyclerView fields of an ImageBrowerListFilterViewHolder to views found
 * by id in a source, and returns an Unbinder that clears them. bind does a required lookup, a cast
 * and an assignment for each field in turn. createUnbinder is the hook that supplies the Unbinder.
 * That Unbinder works once, and a second unbind throws.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ImageBrowerListFilterViewHolder$$ViewBinder<T extends ImageBrowerListFilterViewHolder> implements ViewBinder<T> {
    /**
     * The description string names the field in the Finder's error message. A missing id or a
     * wrong type stops binding before the later fields are set.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        ImageBrowerListUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_space, "field 'listSpace'");
        finder.castView(view, R.id.list_space, "field 'listSpace'");
        target.listSpace = (BetterRecyclerView) view;
        view = finder.findRequiredView(source, R.id.list_style, "field 'listStyle'");
        finder.castView(view, R.id.list_style, "field 'listStyle'");
        target.listStyle = (BetterRecyclerView) view;
        view = finder.findRequiredView(source, R.id.list_user, "field 'listUser'");
        finder.castView(view, R.id.list_user, "field 'listUser'");
        target.listUser = (BetterRecyclerView) view;
        return unbinder;
    }

    /**
     * Subclasses can override this to return an Unbinder that also clears their own fields.
     */
    protected ImageBrowerListUnbinder<T> createUnbinder(T target) {
        return new ImageBrowerListUnbinder(target);
    }

    protected static class ImageBrowerListUnbinder<T extends ImageBrowerListFilterViewHolder> implements Unbinder {
        private T target;

        protected ImageBrowerListUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after unbindViews, which makes the check above reject a repeated call
         * with IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);

                this.target = null;
            }
        }

        /**
         * Nulls exactly the three fields that bind assigns.
         */
        protected void unbindViews(T target) {
            target.listSpace = null;
            target.listStyle = null;
            target.listUser = null;
        }
    }
}
