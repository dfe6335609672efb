/*
 * Wires the one image view of BannerItemViewHolder. bind finds the view by id in the given source,
 * casts it to HhzImageView and stores it in the holder's field, then returns an unbinder that
 * later clears that field.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class BannerItemViewHolder$$ViewBinder<T extends BannerItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        ItemUnbinder<T> unbinder = createUnbinder(target);
        // This is a required lookup; the description string names the field in the error raised
        // when the id is absent.
        View view = (View) finder.findRequiredView(obj, R.id.iv_lantern, "field 'ivLantern'");
        target.ivLantern = (HhzImageView) finder.castView(view, R.id.iv_lantern, "field 'ivLantern'");
        return unbinder;
    }

    protected ItemUnbinder<T> createUnbinder(T t) {
        return new ItemUnbinder<>(t);
    }

    protected static class ItemUnbinder<T extends BannerItemViewHolder> implements Unbinder {
        private T target;

        protected void unbindViews(T t) {
            t.ivLantern = null;
        }

        protected ItemUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            // Unbinding works only once: it nulls the field and drops the target, so a second call
            // throws.
            if (t != null) {
                unbindViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
